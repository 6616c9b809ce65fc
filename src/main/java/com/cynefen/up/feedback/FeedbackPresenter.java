/*
 * Holds the feedback text and the contact the user entered as observable data, and keeps the
 * view's submit button in step with them. Each setter stores its value and then calls
 * updateSubmitState. Both fields start empty and the constructor does not touch the view, so the
 * button state first changes when a setter runs.
 */
package com.cynefen.up.feedback;

import android.content.Context;

import kotlin.text.StringsKt;

import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.source.FeedbackService;

/**
 * feedback view model
 */

public final class FeedbackPresenter extends android.databinding.BaseObservable {
    public FeedbackPresenter(Context context, FeedbackContract.FeedbackView view, FeedbackService feedbackService, LifecycleProvider lifeCycleProvider) {
        super();

        this.context = context;
        this.view = view;
        this.feedbackService = feedbackService;
        this.lifeCycleProvider = lifeCycleProvider;

        this.content = "";
        this.contact = "";
    }

    private final Context context;
    private final FeedbackContract.FeedbackView view;
    private final FeedbackService feedbackService;

    private final LifecycleProvider lifeCycleProvider;

    /**
     * Blank means empty or whitespace only, so a contact of "   " keeps submit disabled;
     * enableSubmit runs only when both fields hold visible text.
     */
    private void updateSubmitState() {
        if (StringsKt.isBlank(content) || StringsKt.isBlank(contact)) {
            view.disableSubmit();
        } else {
            view.enableSubmit();
        }
    }

    private String content;

    /**
     * set content
     * @param value value
     */
    public final void setContent(String value) {
        this.content = value;
        updateSubmitState();
    }

    /**
     * get content
     */
    public final String getContent() {
        return this.content;
    }

    private String contact;

    /**
     * set contact
     *
     * @param value value
     */
    public final void setContact(String value) {
        this.contact = value;
        updateSubmitState();
    }

    /**
     * get contact
     */
    public final String getContact() {
        return this.contact;
    }

}
