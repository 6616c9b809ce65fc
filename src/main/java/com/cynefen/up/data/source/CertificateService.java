/*
 * Forwards certificate list requests to CertificateApi. Unlike most services here, the result is
 * returned without going through validateResponse.
 */
package com.cynefen.up.data.source;

import com.cynefen.up.data.entity.Certificate;
import com.cynefen.up.data.source.remote.CertificateApi;

import java.util.List;

import rx.Observable;

public final class CertificateService {
    private final CertificateApi certificateApi;

    public CertificateService(CertificateApi certificateApi) {
        this.certificateApi = certificateApi;
    }

    public final Observable<List<Certificate>> getCertificates() {
        return this.certificateApi.getCertificates();
    }
}
