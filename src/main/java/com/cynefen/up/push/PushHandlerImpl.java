/*
 * Acts on incoming push content in two ways. dispatch turns an invitation push into an
 * InvitationEvent posted on the default EventBus, and route picks the screen the navigator should
 * open. Both methods first apply the same target filter against the account service's uid. Both
 * act only on the type "invitation" and ignore any other type or a null type. route also reads the
 * application's current foreground activity through a weak reference and opens nothing when that
 * activity already matches the pushed id.
 */
package com.cynefen.up.push;

import android.app.Activity;

import com.cynefen.up.Application;
import com.cynefen.up.data.entity.PushContent;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.invitation.AcceptInvitationActivity;
import com.cynefen.up.invitation.InvitationActivity;
import com.cynefen.up.invitation2.InvitationEvent;
import com.cynefen.up.invitationmessages.InvitationMessagesActivity;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PushHandlerImpl implements PushContract.PushHandler {
    /**
     * Supplies the current-activity reference that route reads.
     */
    private final Application application;

    /**
     * Receives the navigation calls chosen by route.
     */
    private final PushContract.PushNavigator view;

    /**
     * Supplies the uid that each push's target is compared with.
     */
    private final AccountService accountService;

    public PushHandlerImpl(Application application, PushContract.PushNavigator view, AccountService accountService) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(accountService, "accountService");
        this.application = application;
        this.view = view;
        this.accountService = accountService;
    }

    @Override
    public void dispatch(PushContent content) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        // Only pushes without a target or aimed at the current user are handled
        if (content.getTarget() == null || StringsKt.isBlank(content.getTarget()) || Intrinsics.areEqual(accountService.getUid(), content.getTarget())) {
            // The null check is needed because a switch on a null String throws
            // NullPointerException.
            String type = content.getType();
            if (type != null) {
                switch(type) {
                    case "invitation":
                        // The event carries the push id exactly as received. Any other type falls
                        // through to the return without effect.
                        EventBus.getDefault().post(new InvitationEvent(content.getId()));
                }
            }
            return;
        }

    }

    @Override
    public void route(PushContent content) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        // Uses the same filter as dispatch. For example, target "u7" with uid "u7" passes, and a
        // blank target such as "   " passes. Target "u7" with uid "u8" makes route do nothing.
        if (content.getTarget() == null || StringsKt.isBlank(content.getTarget()) || Intrinsics.areEqual(accountService.getUid(), content.getTarget())) {
            String type = content.getType();
            if (type != null) {
                boolean inInvitation = false;
                boolean inInvitationMessages = false;
                boolean inAcceptInvitation = false;
                switch(type) {
                    case "invitation":
                        // An invitation push without an id opens the home page on its
                        // "invitations" tab instead of a specific invitation.
                        if (content.getId() == null) {
                            view.navigateToHomePage("invitations");
                            return;
                        }

                        Activity activity = null;
                        // The reference, or the object it points to, may be null. In that case
                        // activity stays null, every instanceof test below fails, and navigation
                        // goes ahead.
                        WeakReference<Activity> reference = application.getCurrentActivityReference();
                        if (reference != null) {
                            activity = reference.get();
                        }

                        // No navigation if the foreground activity already shows this invitation
                        if (activity instanceof InvitationActivity && Intrinsics.areEqual(((InvitationActivity)activity).getViewModel().getErrorText(), content.getId())) {
                            inInvitation = true;
                        }

                        if (activity instanceof InvitationMessagesActivity && Intrinsics.areEqual(((InvitationMessagesActivity)activity).getPresenter().getTitle(), content.getId())) {
                            inInvitationMessages = true;
                        }

                        if (activity instanceof AcceptInvitationActivity && Intrinsics.areEqual(((AcceptInvitationActivity)activity).getViewModel().getInvitationId(), content.getId())) {
                            inAcceptInvitation = true;
                        }

                        // Navigation happens only when none of the three checks matched. Otherwise
                        // the method returns without opening anything.
                        if (!inInvitation && !inInvitationMessages && !inAcceptInvitation) {
                            PushContract.PushNavigator navigator = view;
                            String id = content.getId();
                            // The id is read again and checked here before it is passed on as a
                            // non-null argument.
                            if (id == null) {
                                Intrinsics.throwNpe();
                            }

                            navigator.navigateToInvitation(id);
                            return;
                        }

                        return;
                }
            }

        }
    }
}
