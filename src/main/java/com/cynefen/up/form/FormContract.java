/*
 * Defines the two sides of the form screen. FormView is what gets driven: form and field display,
 * titles, operation dialogs, the date picker, loading and saving state and the empty, retry and
 * content panels. FormPresenter takes the view's events: loading, clicks per field kind, text and
 * checkbox changes, tab choice, save, submit, cancel and refresh, and the addition of a picked
 * certificate, major, region, skill or university. Every field event carries the Field and an int
 * position. The DefaultImpls classes let Java callers use methods that have default arguments,
 * with a bit mask marking which arguments take their defaults.
 */
package com.cynefen.up.form;

import com.cynefen.up.data.entity.Certificate;
import com.cynefen.up.data.entity.Major;
import com.cynefen.up.data.entity.Region;
import com.cynefen.up.data.entity.Skill;
import com.cynefen.up.data.entity.University;
import com.cynefen.up.data.entity.form.Field;
import com.cynefen.up.data.entity.form.Form;
import com.cynefen.up.data.entity.form.FormInstance;
import com.cynefen.up.message.MessageView;
import com.cynefen.up.ui.base.IntentHandler;
import com.cynefen.up.ui.base.PresenterLifecycle;

public interface FormContract {

    /**
     * Builds on MessageView, whose showMessage and setToastLong back the default methods below.
     */
    interface FormView extends MessageView {

        void showForm(Form form, FormInstance formInstance);

        void showError(String message);

        void showFormTitle(Form mForm, String title);

        void showField(Field field);

        /**
         * Callers that leave some flags out go through DefaultImpls.showOperationDialog$default.
         */
        void showOperationDialog(String positive, boolean showCancel, boolean showOk, boolean showNeutral);

        void showToast(String message);

        void setLoading(boolean loading);

        void setSaving(boolean saving);

        void showDatePicker(String title, String dateFormat, String defaultDate, int min, int mid, int max);

        void finishForm();

        void hideDialog();

        void showEmpty();

        void hideEmpty();

        void showRetry();

        void hideRetry();

        void showContent();

        void hideContent();

        // The presenter's title call: the toolbar title, as BaseActivity sets it
        default void setTitle(String title) { showMessage(title); }

        String getStatPageName2();

        // The presenter's progress calls: the loading dialog (setToastLong shows or hides it)
        default void setProgress(boolean show) { setToastLong(show); }

        /**
         * Default-argument bridge for showOperationDialog.
         */
        final class DefaultImpls {
            // Calls showOperationDialog with false for every flag marked in mask.
            public static void showOperationDialog$default(FormView view, String positive, boolean showCancel, boolean showOk,
                                                           boolean showNeutral, int mask, Object handler) {
                // A non-null handler is refused with UnsupportedOperationException, so callers
                // pass null.
                if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showOperationDialog");
                }
                // Bit 1 of the mask is not read, so positive is always passed through; for example
                // mask 6 with all flags true calls showOperationDialog(positive, false, false,
                // true).
                view.showOperationDialog(positive, (mask & 2) != 0 ? false : showCancel, (mask & 4) != 0 ? false : showOk,
                        (mask & 8) != 0 ? false : showNeutral);
            }
        }

    }

    /**
     * Also carries the PresenterLifecycle and IntentHandler members, so one object takes lifecycle
     * and intent calls as well as these events.
     */
    interface FormPresenter extends PresenterLifecycle, IntentHandler {

        void loadForm();

        /**
         * Both flags are nullable Booleans; null is what the default-argument path passes.
         */
        void onDateFieldClicked(Field field, int position, Boolean ignoreEmpty, Boolean isSecondary);

        void onListFieldClicked(Field field, int position);

        void onChoiceFieldClicked(Field field, int position);

        void onDialogFieldClicked(Field field, int position);

        void onIdSelected(Long selectId);

        void onTextChanged(String s);

        void onCareerFieldClicked(Field field, int position);

        void onEditFieldClicked(Field field, int position);

        void onTextFieldChanged(Field field, int position);

        void onCheckboxChanged(Field field, int position);

        void onFieldClicked(Field field, int position);

        void onClearForm();

        void onRefresh();

        void onCancel();

        void onSubmit();

        void onSave();

        void onDestroy();

        void onResume();

        void selectTab(int selectTab);

        /**
         * Each add method takes one picked entity.
         */
        void addCertificate(Certificate certificate);

        void addMajor(Major major);

        void addRegion(Region region);

        void addSkill(Skill skill);

        void addUniversity(University university);

        /**
         * Default-argument bridge for onDateFieldClicked.
         */
        final class DefaultImpls {
            // Calls onDateFieldClicked with null for every flag marked in mask.
            public static void onDateFieldClicked$default(FormPresenter presenter, Field field, int position, Boolean ignoreEmpty,
                                                          Boolean isSecondary, int mask, Object handler) {
                // A non-null handler is refused with UnsupportedOperationException, so callers
                // pass null.
                if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onDateFieldClicked");
                }
                // Bits 1 and 2 are not read, so field and position always pass through; mask 12
                // nulls both flags, and mask 4 nulls only ignoreEmpty.
                presenter.onDateFieldClicked(field, position, (mask & 4) != 0 ? (Boolean) null : ignoreEmpty,
                        (mask & 8) != 0 ? (Boolean) null : isSecondary);
            }
        }

    }
}
