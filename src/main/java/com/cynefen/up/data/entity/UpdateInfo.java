/*
 * Holds the server's update offer as plain fields with getters and setters; nothing is checked or
 * derived here.
 */
package com.cynefen.up.data.entity;

/**
 * The newest app version the server offers. isLatestVersion is not sent: UpdateService sets it
 * after comparing versionCode with the installed one.
 */
public final class UpdateInfo {
    private String version;
    /**
     * The number that is compared with the installed version code. It is 0 when it is never set.
     */
    private int versionCode;
    private String description;
    private String absoluteUrl;
    private boolean allowAppUpdate;
    /**
     * Starts false, so an instance reads as not the latest until UpdateService sets it.
     */
    private boolean isLatestVersion;

    public final String getVersion() {
        return this.version;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getAbsoluteUrl() {
        return this.absoluteUrl;
    }

    public final void setAbsoluteUrl(String absoluteUrl) {
        this.absoluteUrl = absoluteUrl;
    }

    public final boolean getAllowAppUpdate() {
        return this.allowAppUpdate;
    }

    public final void setAllowAppUpdate(boolean allowAppUpdate) {
        this.allowAppUpdate = allowAppUpdate;
    }

    /**
     * A bean-style reader sees this getter and setLatestVersion as one property named
     * latestVersion, not isLatestVersion.
     */
    public final boolean isLatestVersion() {
        return this.isLatestVersion;
    }

    public final void setLatestVersion(boolean latestVersion) {
        this.isLatestVersion = latestVersion;
    }
}
