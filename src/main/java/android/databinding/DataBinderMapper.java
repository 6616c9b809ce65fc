/*
 * Resolves a binding layout's resource id or its root view's tag to the generated binding, and a
 * bindable property id to its name. getLayoutId turns a root tag such as "layout/job_act_0" into
 * R.layout.job_act, and getDataBinder then calls that layout's binding bind with the view and
 * component. convertBrIdToString reads BR_NAMES by index, so its order must match the ids in BR:
 * index 8 is "job", as BR.job is 8.
 */
package android.databinding;

import android.view.View;

import com.cynefen.up.R;
import com.cynefen.up.databinding.AcceptInvitationActBinding;
import com.cynefen.up.databinding.ChangePasswordActBinding;
import com.cynefen.up.databinding.FeedbackActBinding;
import com.cynefen.up.databinding.IncludeInvitationCompanyBinding;
import com.cynefen.up.databinding.IncludeInvitationJobBinding;
import com.cynefen.up.databinding.InvitationInterviewActBinding;
import com.cynefen.up.databinding.JobActBinding;
import com.cynefen.up.databinding.PortalActBinding;
import com.cynefen.up.databinding.SplashScreenActBinding;

/**
 * What the data-binding compiler generates beside the binding classes: DataBindingUtil's map from
 * a binding layout to its binding class. Each binding's own bind method checks the root tag
 * (layout/NAME_0) and throws on any other.
 */
public class DataBinderMapper {
    /** The app's minSdkVersion (AndroidManifest.xml); ViewDataBinding reads it. */
    static final int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Compares layoutId with each of the nine binding layouts in turn, and binds the view through
     * the first layout's binding class that matches, passing bindingComponent along.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.splash_screen_act) {
            return SplashScreenActBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.portal_act) {
            return PortalActBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.job_act) {
            return JobActBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.invitation_interview_act) {
            return InvitationInterviewActBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.accept_invitation_act) {
            return AcceptInvitationActBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.change_password_act) {
            return ChangePasswordActBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.feedback_act) {
            return FeedbackActBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.include_invitation_company) {
            return IncludeInvitationCompanyBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.include_invitation_job) {
            return IncludeInvitationJobBinding.bind(view, bindingComponent);
        }
        // A layout id that is none of the nine, such as a layout with no data binding, gives null
        // rather than an exception.
        return null;
    }

    /** No binding layout has a merge root, so none binds several root views. */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * The tag is "layout/" plus the layout name plus "_0", so "layout/feedback_act_0" gives
     * R.layout.feedback_act.
     */
    public int getLayoutId(String tag) {
        if (tag == null) {
            // A view with no tag is not a binding root, and 0 is never a valid Android resource
            // id, so callers can treat 0 as no match.
            return 0;
        }
        switch (tag) {
            case "layout/splash_screen_act_0": return R.layout.splash_screen_act;
            case "layout/portal_act_0": return R.layout.portal_act;
            case "layout/job_act_0": return R.layout.job_act;
            case "layout/invitation_interview_act_0": return R.layout.invitation_interview_act;
            case "layout/accept_invitation_act_0": return R.layout.accept_invitation_act;
            case "layout/change_password_act_0": return R.layout.change_password_act;
            case "layout/feedback_act_0": return R.layout.feedback_act;
            case "layout/include_invitation_company_0": return R.layout.include_invitation_company;
            case "layout/include_invitation_job_0": return R.layout.include_invitation_job;
            // Any other tag also gives 0, including a known layout name with another suffix such
            // as "_1".
            default: return 0;
        }
    }

    /**
     * For example 18 gives "presenter"; an id below 0, or at or beyond the table's 19 entries,
     * gives null instead of an index exception.
     */
    public String convertBrIdToString(int id) {
        if (id < 0 || id >= BR_NAMES.length) {
            return null;
        }
        return BR_NAMES[id];
    }

    /** The names of com.cynefen.up.BR, indexed by id. */
    private static final String[] BR_NAMES = {
            "_all", "badgeText", "company", "confirmPassword", "content", "contact", "locationText",
            "timeText", "job", "account", "password", "reason", "newPassword", "oldPassword",
            "agreementText", "registPassword", "phone", "code", "presenter"};
}
