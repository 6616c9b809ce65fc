/*
 * Type reference for QiniuFileUploadService, the key of the upload service's provider binding.
 */
package com.cynefen.up.avatar;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.QiniuFileUploadService;

public final class QiniuFileUploadServiceType extends TypeReference<QiniuFileUploadService> {
    QiniuFileUploadServiceType() {}
}
