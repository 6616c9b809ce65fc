package com.cynefen.up.settings;

import com.c.a.a.x;
import com.cynefen.up.data.source.FileDownloadService;

public final class SettingsFileDownloadProviderToken extends x<FileDownloadService> {
    SettingsFileDownloadProviderToken() {}
}
