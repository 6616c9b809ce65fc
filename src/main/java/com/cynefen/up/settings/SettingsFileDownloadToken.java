/*
 * Captures the FileDownloadService type the settings presenter provider uses to fetch a download
 * service.
 */
package com.cynefen.up.settings;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.FileDownloadService;

public final class SettingsFileDownloadToken extends TypeReference<FileDownloadService> {
    SettingsFileDownloadToken() {}
}
