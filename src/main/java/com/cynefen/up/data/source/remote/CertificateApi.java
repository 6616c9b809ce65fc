/*
 * Contract for fetching the list of certificates as an Observable.
 */
package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.entity.Certificate;

import java.util.List;

import rx.Observable;

public interface CertificateApi {
    Observable<List<Certificate>> getCertificates();
}
