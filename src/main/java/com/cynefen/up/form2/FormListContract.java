package com.cynefen.up.form2;

import com.cynefen.up.data.entity.form.Form;
import com.cynefen.up.data.entity.form.FormInstance;
import com.cynefen.up.message.ToastView;

/**
 * 填表类型列表契约
 */

public interface FormListContract {

    /**
     * Receives the list screen's events. FormListBaseActivity sends create results to
     * onInstanceCreated2, edit results to onInstanceEdited, and deletions to deleteInstance.
     */
    interface FormListPresenter {

        /**
         * load forms
         */
        void loadForms();

        /**
         * delete instance
         */
        void confirmDeleteInstance();

        /**
         * open instance
         *
         * @param form form
         */
        void openInstance(Form form);

        /**
         * delete instance
         *
         * @param form       form
         * @param instanceId instance id
         */
        void deleteInstance(Form form, String instanceId);

        /**
         * 当填表实例被创建（方式1）
         *
         * @param form         表单
         * @param formInstance 表单实例
         */
        void onInstanceCreated(Form form, FormInstance formInstance);

        /**
         * 当填表实例被创建(方式2)
         *
         * @param form         表单
         * @param formInstance 表单实例
         */
        void onInstanceCreated2(Form form, FormInstance formInstance);

        /**
         * FormListBaseActivity calls this when the edit screen returns RESULT_OK with a result
         * intent.
         */
        void onInstanceEdited(Form form, FormInstance formInstance);

        void onInstanceRemoved(Form form, FormInstance formInstance);
    }

    /**
     * Screen side. FormListBaseActivity implements navigation to the create and edit screens and
     * the delete dialog.
     */
    interface FormListView extends ToastView {
        /**
         * 打开新的表单实例创建页
         *
         * @param formId 表单id
         */
        void openCreateForm(String formId);

        /**
         * @param instanceId 表单实例id
         */
        void openEditForm(String instanceId);

        /**
         * @param title 表单实例名称
         */
        void confirmDelete(String title);

        /**
         * FormListBaseActivity leaves this empty, so the loading state shows nothing there.
         */
        void setLoading(boolean show);
    }

}
