package com.cynefen.up.avatar;

import com.c.a.a.x;
import com.cynefen.up.data.source.QiniuFileUploadService;

/**
 * Key type for the file upload factory; it names the concrete class.
 */
public final class QiniuFileUploadServiceType extends x<QiniuFileUploadService> {
    QiniuFileUploadServiceType() {}
}
