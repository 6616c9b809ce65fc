/*
 * Type reference for FileUploadService, used when the presenter factory retrieves the upload
 * service.
 */
package com.cynefen.up.avatar;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.FileUploadService;

public final class FileUploadServiceType extends TypeReference<FileUploadService> {
    FileUploadServiceType() {}
}
