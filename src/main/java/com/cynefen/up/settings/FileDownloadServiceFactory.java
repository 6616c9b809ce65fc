/*
 * A Kodein provider function that ignores the container it is given and returns a new
 * FileDownloadService on each call. Its single shared instance holds no state, so the settings
 * module reuses it for every lookup.
 */
package com.cynefen.up.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.github.salomonbrys.kodein.Kodein;
import com.cynefen.up.data.source.FileDownloadService;

final class FileDownloadServiceFactory extends Lambda implements Function1 {
    public static final FileDownloadServiceFactory INSTANCE = new FileDownloadServiceFactory();

    FileDownloadServiceFactory() {
        super(1);
    }

    public final FileDownloadService create(Kodein scope) {
        return new FileDownloadService();
    }

    @Override
    public Object invoke(Object o) {
        return create((Kodein) o);
    }
}
