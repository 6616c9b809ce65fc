package com.cynefen.up.avatar;

import com.c.a.a.x;
import com.cynefen.up.data.source.FileUploadService;

/**
 * Binding type for FileUploadService, whose factory returns QiniuFileUploadService instances.
 */
public final class FileUploadServiceTypeToken extends x<FileUploadService> {
    FileUploadServiceTypeToken() {}
}
