/*
 * Manages the splash-screen ad: it fetches the ad from AdApi, caches it as JSON in AppPreference,
 * reads the cached copy back with an expiry check, and downloads the ad's image.
 * fetchSplashScreenAd is the only writer of the cache that getLocalSplashScreenAd reads, apart
 * from the expiry reset. getSplashScreenAdImageLocalFile maps each image URL to a fixed file in
 * the pictures directory. downloadSplashScreenAdImage uses that file both to skip an existing
 * download and as the download target.
 */
package com.cynefen.up.data.source;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.cynefen.up.data.entity.SplashScreenAd;
import com.cynefen.up.data.response.SplashScreenAdResponse;
import com.cynefen.up.data.source.local.AppPreference;
import com.cynefen.up.data.source.remote.AdApi;
import com.cynefen.up.network.DownloadHelper;
import com.cynefen.up.util2.ExpiryChecker;
import com.cynefen.up.util2.SystemUtils;
import com.cynefen.up.rx.RxExtensionsKt;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;

import kotlin.text.StringsKt;
import rx.Observable;
import rx.functions.Func1;

public final class AdService {
    private final AdApi adApi;
    private final AppPreference appPreference;
    private final Context context;

    public AdService(Context context, AdApi adApi, AppPreference appPreference) {
        this.context = context;
        this.adApi = adApi;
        this.appPreference = appPreference;
    }

    /**
     * Emits an error instead of downloading when the URL is null or empty, or when its local file
     * already exists. Otherwise it hands the file's URI to DownloadHelper as the destination.
     */
    public final Observable<String> downloadSplashScreenAdImage(String url) {
        boolean exists;
        boolean isEmpty;
        if (url == null) {
            isEmpty = true;
        } else {
            isEmpty = url.length() == 0;
        }
        if (isEmpty) {
            Observable<String> error = Observable.error(new IllegalArgumentException("image url is empty"));
            return error;
        }
        // The same URL always gives the same file name, so a second call after a finished download
        // takes the file-exists error branch.
        File localFile = getSplashScreenAdImageLocalFile(url);
        if (localFile != null) {
            exists = localFile.exists();
        } else {
            exists = false;
        }
        if (exists) {
            Observable<String> error = Observable.error(new IllegalStateException("file already exists"));
            return error;
        }
        DownloadHelper fileDownloader = DownloadHelper.instance;
        Uri fromFile = Uri.fromFile(localFile);
        return fileDownloader.download(url, fromFile);
    }

    public final Observable<SplashScreenAd> fetchSplashScreenAd() {
        // The result is serialized with fastjson before it is stored, which matches the
        // JSON.parseObject call in getLocalSplashScreenAd.
        Observable<SplashScreenAd> observable = RxExtensionsKt.validateResponse(this.adApi.getSplashScreenAd()).map(new Func1<SplashScreenAdResponse, SplashScreenAd>() {
            @Override
            public SplashScreenAd call(SplashScreenAdResponse response) {
                // cache the latest ad so it can be shown on the next launch
                if (response.getResult() != null) {
                    AppPreference preference = AdService.this.appPreference;
                    String json = JSON.toJSONString(response.getResult());
                    preference.setSplashScreenJSON(json);
                }
                // A null result is returned downstream but not stored, so an earlier cached ad
                // stays in place.
                return response.getResult();
            }
        });
        return observable;
    }

    /**
     * Returns null when nothing usable is cached. Any exception while parsing or reading the
     * expiry is caught and also yields null, including the one from dereferencing a null parse
     * result.
     */
    public final SplashScreenAd getLocalSplashScreenAd() {
        SplashScreenAd splashScreenAd;
        String splashScreenJSON = this.appPreference.getSplashScreenJSON();
        try {
            splashScreenAd = JSON.parseObject(splashScreenJSON, SplashScreenAd.class);
            Long expireDate = splashScreenAd.getExpireDate();
            // Only a non-null, positive expiry date is checked; a null or 0 expiry means the ad is
            // returned as is.
            if (expireDate != null) {
                if (expireDate > 0) {
                    ExpiryChecker expiryChecker = ExpiryChecker.instance;
                    Long checkedExpireDate = splashScreenAd.getExpireDate();
                    // an expired ad is dropped from the cache
                    if (!expiryChecker.isAfterNow(checkedExpireDate)) {
                        // Writing an empty string means the stale JSON is not parsed again on
                        // later calls.
                        this.appPreference.setSplashScreenJSON("");
                        splashScreenAd = null;
                    }
                }
            }
        } catch (Exception e) {
            splashScreenAd = null;
        }
        return splashScreenAd;
    }

    public final File getSplashScreenAdImageLocalFile(String url) {
        File file;
        boolean blank;
        if (url == null) {
            blank = true;
        } else {
            blank = StringsKt.isBlank(url);
        }
        // Blank URLs, including whitespace-only ones, get no file, and null is returned.
        if (blank) {
            return null;
        }
        try {
            String format = String.format("ad_%s.jpg", Arrays.copyOf(new Object[]{URLEncoder.encode(url, "UTF-8")}, 1));
            file = new File(SystemUtils.INSTANCE.getPicturesDirectory(this.context), format);
        } catch (UnsupportedEncodingException e) {
            file = null;
        }
        return file;
    }
}
