/*
 * Captures the FileDownloadService type used as the key for the settings download binding.
 */
package com.cynefen.up.settings;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.FileDownloadService;

public final class SettingsFileDownloadProviderToken extends TypeReference<FileDownloadService> {
    SettingsFileDownloadProviderToken() {}
}
