/*
 * Type reference for UploadManager, used by the upload service factory's lookup.
 */
package com.cynefen.up.avatar;

import com.github.salomonbrys.kodein.TypeReference;
import com.qiniu.android.storage.UploadManager;

public final class UploadManagerType extends TypeReference<UploadManager> {
    UploadManagerType() {}
}
