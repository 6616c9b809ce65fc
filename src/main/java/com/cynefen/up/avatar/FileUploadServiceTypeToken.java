/*
 * Type reference for FileUploadService, used when the module opens the upload service binding.
 */
package com.cynefen.up.avatar;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.FileUploadService;

public final class FileUploadServiceTypeToken extends TypeReference<FileUploadService> {
    FileUploadServiceTypeToken() {}
}
