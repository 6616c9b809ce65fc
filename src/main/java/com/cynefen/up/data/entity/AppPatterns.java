/*
 * Holds app configuration parsed from JSON by fastjson: login URL patterns, the web-view login
 * API, data versions, a job-apply tip and named groups of native-mapping patterns. Static defaults
 * built from DefaultPatterns and WebUrls are exposed through the Companion instance.
 * setNativeMappingPatterns also rebuilds nativeMappingPatternsMap, a name-keyed index of the same
 * groups, so the list and the map agree after that setter runs.
 */
package com.cynefen.up.data.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.cynefen.up.util.WebUrls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppPatterns {

    /**
     * Single holder through which the static defaults are read.
     */
    public static final Companion Companion = new Companion();
    /**
     * Single-entry maps from Collections are immutable, so put on them throws
     * UnsupportedOperationException.
     */
    private static final Map<String, List<String>> defaultUrlPatterns = Collections.singletonMap(
            "app_login", Collections.singletonList(DefaultPatterns.INSTANCE.getLOGIN()));
    private static final Map<String, String> defaultApiUrls = Collections.singletonMap(
            "webview_login_api", WebUrls.instance.getLoginUrl());
    /**
     * A mutable HashMap filled once in the static block below with one "feedback" group; the
     * Companion hands out this same instance.
     */
    private static final HashMap<String, List<NativeMappingPattern>> defaultNativeMappingPatterns = new HashMap<>();

    static {
        List<NativeMappingPattern> feedbackPatterns = new ArrayList<>();
        feedbackPatterns.add(new NativeMappingPattern(DefaultPatterns.INSTANCE.getFEEDBACK()));
        defaultNativeMappingPatterns.put("feedback", feedbackPatterns);
    }

    @JSONField(name = "app_login_patterns")
    private List<String> appLoginPattern;

    @JSONField(name = "webview_login_api")
    private String webviewLoginApi;

    @JSONField(name = "province_and_city_data_version")
    private int provinceAndCityDataVersion;

    @JSONField(name = "country_data_version")
    private int countryDataVersion;

    /**
     * Starts as an empty string, so it is non-null unless set to null.
     */
    @JSONField(name = "job_apply_tips")
    private String jobApplyTips = "";

    @JSONField(name = "native_mapping_patterns")
    private List<NativeMappings> nativeMappingPatterns;

    /**
     * Not tied to a JSON key; it is built by setNativeMappingPatterns or assigned directly.
     */
    private HashMap<String, List<NativeMappingPattern>> nativeMappingPatternsMap;

    public final List<String> getAppLoginPattern() {
        return this.appLoginPattern;
    }

    public final int getCountryDataVersion() {
        return this.countryDataVersion;
    }

    public final String getJobApplyTips() {
        return this.jobApplyTips;
    }

    public final List<NativeMappings> getNativeMappingPatterns() {
        return this.nativeMappingPatterns;
    }

    public final HashMap<String, List<NativeMappingPattern>> getNativeMappingPatternsMap() {
        return this.nativeMappingPatternsMap;
    }

    public final int getProvinceAndCityDataVersion() {
        return this.provinceAndCityDataVersion;
    }

    public final String getWebviewLoginApi() {
        return this.webviewLoginApi;
    }

    public final void setAppLoginPattern(List<String> appLoginPattern) {
        this.appLoginPattern = appLoginPattern;
    }

    public final void setCountryDataVersion(int countryDataVersion) {
        this.countryDataVersion = countryDataVersion;
    }

    public final void setJobApplyTips(String jobApplyTips) {
        this.jobApplyTips = jobApplyTips;
    }

    public final void setNativeMappingPatterns(List<NativeMappings> nativeMappingPatterns) {
        this.nativeMappingPatterns = nativeMappingPatterns;
        // A new map replaces the old one on each call, so groups from an earlier list do not
        // linger; a null list leaves an empty map.
        this.nativeMappingPatternsMap = new HashMap<String, List<NativeMappingPattern>>();
        if (nativeMappingPatterns != null) {
            for (NativeMappings mappings : nativeMappingPatterns) {
                // Groups without a name are skipped, and a later group with a duplicate name
                // replaces the earlier one; for example, of two "feedback" groups the second one's
                // patterns are kept.
                if (mappings.getName() != null) {
                    this.nativeMappingPatternsMap.put(mappings.getName(), mappings.getPatterns());
                }
            }
        }
    }

    /**
     * Sets only the map; nativeMappingPatterns keeps its previous value, which may then differ
     * from the map.
     */
    public final void setNativeMappingPatternsMap(HashMap<String, List<NativeMappingPattern>> nativeMappingPatternsMap) {
        this.nativeMappingPatternsMap = nativeMappingPatternsMap;
    }

    public final void setProvinceAndCityDataVersion(int provinceAndCityDataVersion) {
        this.provinceAndCityDataVersion = provinceAndCityDataVersion;
    }

    public final void setWebviewLoginApi(String webviewLoginApi) {
        this.webviewLoginApi = webviewLoginApi;
    }

    public static final class Companion {
        private Companion() {
        }

        public final Map<String, String> getDefaultApiUrls() {
            return AppPatterns.defaultApiUrls;
        }

        public final Map<String, List<String>> getDefaultUrlPatterns() {
            return AppPatterns.defaultUrlPatterns;
        }

        public final HashMap<String, List<NativeMappingPattern>> getDefaultNativeMappingPatterns() {
            return AppPatterns.defaultNativeMappingPatterns;
        }
    }

}
