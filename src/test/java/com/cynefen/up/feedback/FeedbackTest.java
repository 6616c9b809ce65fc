/*
 * Tests the feedback form in two parts. One binds a FeedbackPresenter into feedback_act through
 * data binding with a view that records each enable or disable of submit. The other uses
 * FeedbackService to post to a StandIn server started in setUp. The first test types into the
 * bound fields, follows submitEnabled after each change, then sends the presenter's contact and
 * content and expects result code 200. The second sends empty content straight through the service
 * and expects the server's refusal as an ApiException.
 */
package com.cynefen.up.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;

import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.data.source.FeedbackService;
import com.cynefen.up.data.source.remote.FeedbackApiImpl;
import com.cynefen.up.databinding.FeedbackActBinding;
import com.cynefen.up.error.ApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandinServer;

/** The feedback form's presenter bound through FeedbackActBinding, and FeedbackService posting to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private StandinServer server;
    private Activity activity;
    /**
     * Boxed and null until the presenter calls enableSubmit or disableSubmit. assertFalse on a
     * null Boolean throws on unboxing, so the first setText must already produce a call.
     */
    private Boolean submitEnabled;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Only the two submit callbacks record anything. Messages, toasts and finish do nothing, so
     * the presenter can call them freely.
     */
    private final FeedbackContract.FeedbackView view = new FeedbackContract.FeedbackView() {
        public void enableSubmit() { submitEnabled = true; }
        public void disableSubmit() { submitEnabled = false; }
        public void showMessage(String message) { }
        public void finish() { }
        public void toastMessage(CharSequence message, boolean isLong) { }
        public void toastResource(int messageResId, boolean isLong) { }
        public void setToastLong(boolean isLong) { }
    };

    @Test
    public void submitIsEnabledOnlyWithContentAndContactAndTheFeedbackReachesTheServer() {
        FeedbackService service = new FeedbackService(new FeedbackApiImpl(activity));
        // The null last argument is the only collaborator the test does not supply.
        FeedbackPresenter presenter = new FeedbackPresenter(activity, view, service, null);
        FeedbackActBinding binding = DataBindingUtil.setContentView(activity, R.layout.feedback_act);
        binding.setVariable(com.cynefen.up.BR.presenter, presenter);
        // executePendingBindings applies the presenter variable now, so the fields are bound
        // before any text is set.
        binding.executePendingBindings();

        binding.contentEdit.setText("The feed is slow");
        // Content alone is not enough: contact is still empty.
        assertFalse(submitEnabled);
        binding.contactEdit.setText("demo@example.com");
        assertTrue(submitEnabled);
        assertEquals("The feed is slow", presenter.getContent());
        // Whitespace-only content counts as empty and disables submit again.
        binding.contentEdit.setText(" ");
        assertFalse(submitEnabled);
        binding.contentEdit.setText("The feed is slow");

        // Content is restored before sending, so the service posts the presenter's contact and the
        // non-blank content.
        assertEquals(200, service.sendFeedback(presenter.getContact(), presenter.getContent()).toBlocking().first().getResultCode());
    }

    @Test
    public void feedbackWithoutContentIsRefused() {
        FeedbackService service = new FeedbackService(new FeedbackApiImpl(activity));
        Throwable error = service.sendFeedback("demo@example.com", "").materialize().toBlocking().first().getThrowable();
        // The error's string form is the failure message, so an unexpected error type shows what
        // arrived.
        assertTrue(String.valueOf(error), error instanceof ApiException);
    }
}
