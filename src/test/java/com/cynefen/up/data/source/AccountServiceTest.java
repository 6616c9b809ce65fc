/*
 * Logs the demo account in through AccountService against a StandIn server that each test starts
 * in setUp and stops in tearDown. It checks that the returned account's id and token are stored in
 * AppPreference and that no phone binding is required. It then checks that a wrong password comes
 * back as an ApiException.
 */
package com.cynefen.up.data.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cynefen.up.Application;
import com.cynefen.up.StandIn;
import com.cynefen.up.data.response.LoginResponse;
import com.cynefen.up.data.source.local.AppPreference;
import com.cynefen.up.error.ApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {
    private StandinServer server;
    private AccountService service;
    private AppPreference preference;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        Application app = (Application) RuntimeEnvironment.getApplication();
        service = StandIn.accountService();
        // This AppPreference is built on the same application the service writes to, so its
        // getters read back what login stored.
        preference = new AppPreference(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginStoresTheAccountAndAWrongPasswordIsAnApiError() {
        LoginResponse response = service.login("demo", "secret123").toBlocking().first();
        assertEquals(response.getAccount().getId(), preference.getUid());
        assertEquals(response.getAccount().getToken(), preference.getToken());
        assertFalse(service.needToBindPhone());

        // materialize turns the failure into a notification, so first() returns that notification
        // instead of throwing, and getThrowable gives the error.
        Throwable error = service.login("demo", "wrong").materialize().toBlocking().first().getThrowable();
        assertTrue(error instanceof ApiException);
    }
}
