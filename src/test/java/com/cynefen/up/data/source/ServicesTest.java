package com.cynefen.up.data.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cynefen.up.StandIn;
import com.cynefen.up.data.entity.Account;
import com.cynefen.up.data.entity.form.Form;
import com.cynefen.up.data.entity.invitation.Message;
import com.cynefen.up.data.source.local.AppPreference;
import com.cynefen.up.data.source.remote.CompanyApiImpl;
import com.cynefen.up.data.source.remote.FormApiImpl;
import com.cynefen.up.data.source.remote.InvitationApiImpl;
import com.cynefen.up.data.source.remote.JobApiImpl;
import com.cynefen.up.data.source.remote.LoginApiImpl;
import com.cynefen.up.data.source.remote.RegionApiImpl;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandinServer;

/** The services, as the screens call them, against the stand-in server, logged in as the seeded demo account. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        Account account = new LoginApiImpl(context).login("demo", "secret123", "xiaomi", "").toBlocking().first().getAccount();
        AppPreference preference = new AppPreference(context);
        preference.setUid(account.getId());
        preference.setToken(account.getToken());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void jobFeedPagesAndFavouritesAreListed() {
        JobService jobs = new JobService(new JobApiImpl(context), new CompanyApiImpl(context));
        int total = jobs.getJobs(0, 100).toBlocking().first().size();
        assertEquals(total - 3, jobs.getJobs(3, 100).toBlocking().first().size());
        String id = jobs.getJobs(0, 1).toBlocking().first().get(0).getJob_id();
        int favourites = jobs.getFavoriteJobs(null, null, 50).toBlocking().first().size();
        jobs.favoriteJob(id).toBlocking().first();
        assertEquals(favourites + 1, jobs.getFavoriteJobs(null, null, 50).toBlocking().first().size());
        jobs.cancelFavoriteJob(id).toBlocking().first();
        assertEquals(favourites, jobs.getFavoriteJobs(null, null, 50).toBlocking().first().size());
    }

    @Test
    public void invitationMessagesAreSentAndTheBadgeClears() {
        InvitationService invitations = new InvitationService(new InvitationApiImpl(context));
        String id = invitations.getInvitations().toBlocking().first().get(0).getId();
        int before = invitations.getInvitationMessages(id).toBlocking().first().size();
        Message sent = invitations.sendTextMessage(id, "hello").toBlocking().first();
        assertEquals("hello", sent.getText());
        assertEquals(before + 1, invitations.getInvitationMessages(id).toBlocking().first().size());
        invitations.clearInvitationBadge(id).toBlocking().first();
        assertEquals(0, (int) invitations.getInvitationsBadge(id).toBlocking().first());
    }

    @Test
    public void formsAndLookUpsAnswer() {
        List<Form> forms = new FormService(context, new FormApiImpl(context)).getForms("job").toBlocking().first();
        assertFalse(forms.isEmpty());
        RegionService regions = new RegionService(new RegionApiImpl(context));
        assertTrue(regions.getRegions("zzzz-none", false).toBlocking().first().isEmpty());
        assertEquals("Haidian", regions.getRegions("haid", false).toBlocking().first().get(0).getName());
    }
}
