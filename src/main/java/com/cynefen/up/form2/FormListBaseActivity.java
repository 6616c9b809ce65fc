/*
 * Base activity that carries out the form list view's navigation and confirm dialog, and sends
 * their outcomes to the presenter a subclass supplies through getPresenter. Create and edit
 * requests open FormInstanceActivity for a result under separate request codes. onActivityResult
 * tells these codes apart and forwards the returned form and instance data to the matching
 * presenter callback. The delete dialog's confirm button calls confirmDeleteInstance, and
 * setLoading does nothing here.
 */
package com.cynefen.up.form2;

import android.content.DialogInterface;
import android.content.Intent;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import com.cynefen.up.R;
import com.cynefen.up.data.entity.form.Form;
import com.cynefen.up.data.entity.form.FormInstance;
import com.cynefen.up.form.FormInstanceActivity;
import com.cynefen.up.ui.base.BaseActivity;

public abstract class FormListBaseActivity extends PresenterActivity implements FormListContract.FormListView {
    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void openCreateForm(String formId) {
        Intent intent = AnkoInternals.createIntent(this, FormInstanceActivity.class, new Pair[]{
                TuplesKt.to("FormInstanceActivity.EXTRA_FORM_ID", formId)
        });
        intent.setAction("FormInstanceActivity.ACTION_CREATE");
        // Request code 3550 marks a create; onActivityResult acts on it only when the result is
        // RESULT_OK and data is present.
        startActivityForResult(intent, 3550);
    }

    @Override
    public void openEditForm(String instanceId) {
        Intent intent = AnkoInternals.createIntent(this, FormInstanceActivity.class, new Pair[]{
                TuplesKt.to("FormInstanceActivity.EXTRA_INSTANCE_ID", instanceId)
        });
        intent.setAction("FormInstanceActivity.ACTION_EDIT");
        // Request code 9423 marks an edit, whose result is handled for two codes: 128 and
        // RESULT_OK.
        startActivityForResult(intent, 9423);
    }

    @Override
    public void confirmDelete(String title) {
        String message = getString(R.string.text_do_you_confirm_deleting_form_instance_with_placeholder, new Object[]{title});
        String confirmText = getString(R.string.text_confirm);
        String cancelText = getString(R.string.text_cancel);
        // No instance id is passed to confirmDeleteInstance, so which instance gets deleted
        // depends on state the presenter already holds.
        showConfirmDialog(message, confirmText, cancelText, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                getPresenter().confirmDeleteInstance();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 9423:
                switch (resultCode) {
                    // Result code 128 from the edit screen leads to deleteInstance with the
                    // returned form and instance id; other result codes, RESULT_OK aside, are
                    // ignored.
                    case 128:
                        if (data != null) {
                            String instanceId = data.getStringExtra("FormInstanceActivity.EXTRA_INSTANCE_ID");
                            Form form = data.getParcelableExtra("FormInstanceActivity.EXTRA_FORM");
                            FormListContract.FormListPresenter presenter = getPresenter();
                            presenter.deleteInstance(form, instanceId);
                        }
                        break;
                    case RESULT_OK:
                        if (data != null) {
                            FormInstance formInstance = data.getParcelableExtra("FormInstanceActivity.EXTRA_FORM_INSTANCE");
                            Form form = data.getParcelableExtra("FormInstanceActivity.EXTRA_FORM");
                            getPresenter().onInstanceEdited(form, formInstance);
                        }
                        break;
                }
                break;
            case 3550:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        FormInstance formInstance = data.getParcelableExtra("FormInstanceActivity.EXTRA_FORM_INSTANCE");
                        Form form = data.getParcelableExtra("FormInstanceActivity.EXTRA_FORM");
                        // Creation results go to onInstanceCreated2, not to onInstanceCreated, the
                        // other creation callback in the contract.
                        getPresenter().onInstanceCreated2(form, formInstance);
                    }
                }
                break;
        }
    }

    public abstract FormListContract.FormListPresenter getPresenter();
}
