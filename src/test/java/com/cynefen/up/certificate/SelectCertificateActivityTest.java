/*
 * Opens SelectCertificateActivity as the demo user and walks the certificate tree that fills the
 * container view once it has loaded. Clicking the Language group must keep the activity open, and
 * clicking the CET-6 leaf must return a Certificate with id cert-cet6 in the result intent. Each
 * test gets a fresh server, which is stopped afterwards.
 */
package com.cynefen.up.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.cynefen.up.PickersTestSupport;
import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.data.entity.Certificate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class SelectCertificateActivityTest {
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("demo");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The form's certificate field shows the tree; a group only expands, a leaf is returned. */
    @Test
    public void pickACertificateFromTheTree() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCertificateActivity.class);
        SelectCertificateActivity activity = Robolectric.buildActivity(SelectCertificateActivity.class, intent).setup().get();
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.container);
        // The tree loads asynchronously, so nodes can be clicked only once the container has
        // children.
        StandIn.await(() -> container.getChildCount() > 0);

        assertTrue(PickersTestSupport.clickNode(container, "Language"));
        // The screen is still open after the group click, so the CET-6 node under it can now be
        // reached.
        assertFalse(activity.isFinishing());
        assertTrue(PickersTestSupport.clickNode(container, "CET-6"));
        // The chosen leaf comes back as a parcelable extra under EXTRA_CERTIFICATE.
        Certificate certificate = PickersTestSupport.result(activity).getParcelableExtra(SelectCertificateActivity.EXTRA_CERTIFICATE);
        assertEquals("cert-cet6", certificate.getId());
    }
}
