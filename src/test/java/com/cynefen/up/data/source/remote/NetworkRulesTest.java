/*
 * Checks the request signature that ParamsBuilder computes and how the remote APIs classify
 * authentication failures. setUp starts the server and registers this test on the default
 * EventBus, so any String event posted during a test is recorded in events. tearDown unregisters
 * it before stopping the server. The signature test compares against an MD5 computed here. The
 * error test logs in twice, keeping the first token, and calls JobService with a valid token, an
 * unknown token and the first token.
 */
package com.cynefen.up.data.source.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.data.entity.Account;
import com.cynefen.up.data.entity.job.ListDTO;
import com.cynefen.up.data.source.JobService;
import com.cynefen.up.data.source.local.AppPreference;
import com.cynefen.up.error.RequestException;
import com.cynefen.up.error.ResponseException;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled only by onEvent, in the order the events arrive; the second test compares the whole
     * list.
     */
    private final List<Object> events = new ArrayList<>();
    private StandinServer server;

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // BigInteger with signum 1 reads the digest as a positive number, and %032x pads the
        // result to 32 hex digits so that leading zero bytes are not lost.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void signatureCoversTheSortedParamsAndTheToken() throws Exception {
        ParamsBuilder builder = new ParamsBuilder(context, "u1", "tok");
        builder.unaryPlus(TuplesKt.to("b", "2"));
        builder.unaryPlus(TuplesKt.to("a", null));
        // The expected input is ab2uidu1tok: the keys a, b and uid in sorted order, each followed
        // by its value (the null value of a adds nothing), and the token appended at the end.
        Map<String, String> signed = builder.calcSignature().getBuilder().get();
        assertEquals(md5("ab2uidu1tok"), signed.get("sig"));

        ParamsBuilder anonymous = new ParamsBuilder(context, null, "tok");
        anonymous.unaryPlus(TuplesKt.to("b", "2"));
        // With a null uid and the token left out, only b2 is hashed.
        assertEquals(md5("b2"), anonymous.calcSignatureWithoutToken().getBuilder().get().get("sig"));
    }

    @Test
    public void a401IsARequestErrorAnd403IsLoginElsewhereWithItsEvent() throws Exception {
        AppPreference preference = new AppPreference(context);
        LoginApiImpl login = new LoginApiImpl(context);
        JobService jobs = new JobService(new JobApiImpl(context), new CompanyApiImpl(context));

        // The token from this first login is kept and set again later. That is the case the test
        // expects to end as a login-elsewhere error.
        String first = login.login("demo", "secret123", "xiaomi", "").toBlocking().first().getAccount().getToken();
        Account account = login.login("demo", "secret123", "xiaomi", "").toBlocking().first().getAccount();
        preference.setUid(account.getId());
        preference.setToken(account.getToken());
        List<ListDTO> page = jobs.getJobs(0, 2).toBlocking().first();
        // With the current uid and token the request is accepted and returns a page of size 2.
        assertEquals(2, page.size());

        preference.setToken("not-a-token");
        // An unknown token gives a RequestException, the 401 case in the test name.
        Throwable unsigned = jobs.getJobs(0, 2).materialize().toBlocking().first().getThrowable();
        assertTrue(unsigned instanceof RequestException);

        preference.setToken(first);
        Throwable elsewhere = jobs.getJobs(0, 2).materialize().toBlocking().first().getThrowable();
        // The first login's token is rejected differently: a ResponseException rather than a
        // RequestException.
        assertTrue(elsewhere instanceof ResponseException);
        // process turns this error into the login-elsewhere message. By this point exactly one
        // event, login_elsewhere, has been recorded, and the RequestException above added none.
        assertEquals(context.getString(R.string.errormsg_login_elsewhere), HttpResponseThrowableHelperKt.process(elsewhere, context));
        assertEquals(List.of("login_elsewhere"), events);
    }
}
