/*
 * Contract for uploading a local avatar file and emitting an UploadResult.
 */
package com.cynefen.up.data.source;

import java.io.File;

import rx.Observable;

public interface FileUploadService {
    Observable<UploadResult> uploadAvatar(File file);
}
