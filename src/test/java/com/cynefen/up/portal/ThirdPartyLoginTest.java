/*
 * Checks that a third-party login resolves to an account by the provider's open id, against a
 * server started fresh for each test. Repeating the same login returns the same account id, and
 * another token with another open id returns a different one. The first login also leaves the
 * service reporting that a phone must be bound.
 */
package com.cynefen.up.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.cynefen.up.StandIn;
import com.cynefen.up.data.source.AccountService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandinServer;

/** AccountService.thirdPartyLogin: the provider's open id names the account (a new one must bind a phone). */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theOpenIdNamesTheAccount() {
        AccountService accounts = StandIn.accountService();
        String first = accounts.thirdPartyLogin("wechat", "tok1", "", "wx-1").toBlocking().first().getAccount().getId();
        // This is checked right after the first login, before the repeat and the second account's
        // login run.
        assertTrue(accounts.needToBindPhone());
        String again = accounts.thirdPartyLogin("wechat", "tok1", "", "wx-1").toBlocking().first().getAccount().getId();
        // Both the token and the open id differ here, so only the pair as a whole is shown to
        // yield a second account.
        String other = accounts.thirdPartyLogin("wechat", "tok2", "", "wx-2").toBlocking().first().getAccount().getId();
        assertEquals(first, again);
        assertNotEquals(first, other);
    }
}
