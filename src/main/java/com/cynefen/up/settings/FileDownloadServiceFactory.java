package com.cynefen.up.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.c.a.a.j;
import com.cynefen.up.data.source.FileDownloadService;

final class FileDownloadServiceFactory extends Lambda implements Function1 {
    public static final FileDownloadServiceFactory INSTANCE = new FileDownloadServiceFactory();

    FileDownloadServiceFactory() {
        super(1);
    }

    public final FileDownloadService create(j scope) {
        return new FileDownloadService();
    }

    @Override
    public Object invoke(Object o) {
        return create((j) o);
    }
}
