/*
 * Holds fixed base URLs for the app's servers and builds request URLs from them. Each getter
 * passes its base through standIn, which can point every host at one server named by the up.server
 * system property while keeping the path. buildUrl joins a base and a path and lets absolute links
 * through. The static block runs the private constructor, which publishes instance and writes the
 * same values the field initializers already hold.
 */
package com.cynefen.up.network;

public final class ServerUrls {
    public static ServerUrls instance = null;
    private static String cvRestUrl = "https://cv.company.example/rest/app/";
    private static String cvApiUrl = "https://cv.company.example/api/";
    private static String wwwUrl = "https://www.company.example/";
    private static String wwwAppUrl = "https://www.company.example/app/";
    private static String wwwRestAppUrl = "https://www.company.example/rest/app/";
    private static String liveRestAppUrl = "http://live.company.example/rest/app/";
    private static String jobAppUrl = "http://job.company.example/app/";
    private static String cvHostUrl = "http://cv.company.example";
    private static String imHostUrl = "http://im.company.example";
    private static String uploadRestAppUrl = "http://upload.company.example/rest/app/";
    private static String apiUpAppUrl = "https://api-up.company.example/app/";
    private static String apiUpOpenUrl = "https://api-up.company.example/open/";

    /**
     * Runs once, from the static block; it reassigns the values set by the field initializers and
     * sets instance.
     */
    private ServerUrls() {
        instance = this;

        cvRestUrl = "https://cv.company.example/rest/app/";
        cvApiUrl = "https://cv.company.example/api/";
        wwwUrl = "https://www.company.example/";
        wwwAppUrl = "https://www.company.example/app/";
        wwwRestAppUrl = "https://www.company.example/rest/app/";
        liveRestAppUrl = "http://live.company.example/rest/app/";
        jobAppUrl = "http://job.company.example/app/";
        cvHostUrl = "http://cv.company.example";
        imHostUrl = "http://im.company.example";
        uploadRestAppUrl = "http://upload.company.example/rest/app/";
        apiUpAppUrl = "https://api-up.company.example/app/";
        apiUpOpenUrl = "https://api-up.company.example/open/";
    }

    /**
     * The system property "up.server" (scheme, host and port, e.g. http://localhost:8080) replaces
     * those of a base, keeping its path; unset, the base is returned as it is.
     */
    private static String standIn(String url) {
        String server = System.getProperty("up.server");
        return server == null || server.isEmpty() ? url : url.replaceFirst("^https?://[^/]+", server.replaceFirst("/+$", ""));
    }

    // Absolute paths (starting with "http") are returned unchanged.
    private final String resolveUrl(String base, String path) {
        StringBuilder builder = new StringBuilder(base);
        if (path.startsWith("http")) {
            return path;
        } else {
            String result = builder.append(path).toString();
            return result;
        }
    }

    /**
     * The property is read on each call, so setting it later changes later results; the getters
     * never modify the stored fields.
     */
    public final String getCvRestUrl() {
        return standIn(cvRestUrl);
    }

    /**
     * The domain is not passed through standIn, so up.server has no effect on URLs built here.
     */
    public final String buildUrl(String domain, String path) {
        return resolveUrl(domain, path);
    }

    public final String getWwwUrl() {
        return standIn(wwwUrl);
    }

    public final String getUploadRestAppUrl() {
        return standIn(uploadRestAppUrl);
    }

    public final String getApiUpAppUrl() {
        return standIn(apiUpAppUrl);
    }

    public final String getApiUpOpenUrl() {
        return standIn(apiUpOpenUrl);
    }

    static {
        new ServerUrls();
    }

}
