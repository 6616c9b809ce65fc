// Stand-in for Bugly's CrashReport (com.tencent.bugly.crashreport), a crash-reporting service: the
// served crashreport 2.6.6 AAR holds no classes. Nothing is reported.
package com.tencent.bugly.crashreport;

public final class CrashReport {
    private CrashReport() {
    }

    public static void setUserId(String id) {
    }
}
