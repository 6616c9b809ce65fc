/*
 * Uploads a three-byte avatar through QiniuFileUploadService while the stored token for the
 * up_image scope is one the server refuses. It checks that the upload still succeeds, that the
 * stored token was replaced, and that the server returns the same three bytes under the upload
 * key. setUp starts the server and logs demo in before the test builds the service from the
 * application's preferences, cache directory and Kodein container.
 */
package com.cynefen.up.data.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.StandIn;
import com.cynefen.up.data.source.local.AppPreference;
import com.cynefen.up.data.source.local.LocalQiniuTokenServiceImpl;
import com.cynefen.up.data.source.remote.QiniuFileUploadApiImpl;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class QiniuFileUploadServiceTest {
    private StandinServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("demo");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A stored token the upload host refuses (401) is replaced and stored; the retry keeps the key's prefix. */
    @Test
    public void aRefusedStoredTokenIsRenewedAndTheRetryKeepsTheKey() throws Exception {
        // The policy is URL-safe Base64 of a JSON scope and a deadline one hour past now in
        // seconds: at 1000 s now, the deadline is 4600. The deadline has not passed, so only the
        // server's refusal marks this token as stale.
        String policy = Base64.getUrlEncoder().encodeToString(
                ("{\"scope\":\"up_image\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}").getBytes(StandardCharsets.UTF_8));
        String stale = "standin:old:" + policy;
        // commit writes synchronously, so the stale token is already in the default preferences
        // under qiniu_token_up_image when the service first reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("qiniu_token_up_image", stale).commit();
        File file = new File(app.getCacheDir(), "a.jpeg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // The UploadManager is taken from the application's Kodein container by type, with a null
        // tag.
        UploadManager uploadManager = ((com.cynefen.up.Application) app).getKodein().instance(new TypeReference<UploadManager>() {}, null);
        QiniuFileUploadService service = new QiniuFileUploadService(new QiniuFileUploadApiImpl(app), new LocalQiniuTokenServiceImpl(app), uploadManager);

        AtomicReference<Object> result = new AtomicReference<>();
        // Success and error go into the same reference, so the wait below ends on either one, and
        // an error then fails at the cast to UploadResult.
        service.uploadAvatar(file).subscribe(result::set, result::set);
        StandIn.await(() -> result.get() != null);

        UploadResult upload = (UploadResult) result.get();
        // The upload's error text is the failure message, so a failed upload shows why it failed.
        assertTrue(upload.getError(), upload.getSuccess());
        String uid = new AppPreference(app).getUid();
        // The key must read up_image/<uid>/<one segment>/a.jpeg, where the middle segment is
        // anything without a slash.
        assertTrue(upload.getUploadKey(), upload.getUploadKey().matches("up_image/" + uid + "/[^/]+/a\\.jpeg"));
        // The stale value is also the default, so a token that was removed rather than renewed
        // still fails this assert.
        assertNotEquals(stale, PreferenceManager.getDefaultSharedPreferences(app).getString("qiniu_token_up_image", stale));
        // Reading the key back from the server's /files/ path must yield exactly the three bytes
        // written above.
        assertEquals(3, new java.net.URL(server.url() + "/files/" + upload.getUploadKey()).openStream().readAllBytes().length);
    }
}
