package com.cynefen.up.avatar;

import com.c.a.a.x;
import com.qiniu.android.storage.UploadManager;

/**
 * Identifies UploadManager when the file upload factory resolves it from the injector.
 */
public final class UploadManagerType extends x<UploadManager> {
    UploadManagerType() {}
}
