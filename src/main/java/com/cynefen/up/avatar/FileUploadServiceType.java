package com.cynefen.up.avatar;

import com.c.a.a.x;
import com.cynefen.up.data.source.FileUploadService;

/**
 * Lookup type for FileUploadService; it matches FileUploadServiceTypeToken, not the Qiniu class.
 */
public final class FileUploadServiceType extends x<FileUploadService> {
    FileUploadServiceType() {}
}
