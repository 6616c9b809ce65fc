/*
 * Shows job categories as a checkable tree and asks the presenter to save when the screen closes.
 * onCreate sets the layout, injects a Kodein container built from ExpectJobCategoryModuleKt into
 * this activity's injector, and starts the presenter, which then pushes category lists back
 * through showCategories. Each Category becomes a TreeNode whose selected flag comes from
 * getExpect. Top-level nodes use a header layout and deeper nodes a plain layout, and every node's
 * view holder receives the presenter. finish saves through the presenter before closing, and
 * onDestroy stops it.
 */
package com.cynefen.up.jobcategory;

import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.ButterKnifeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import com.github.salomonbrys.kodein.InjectedProperty;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.KodeinInjectedBase;
import com.github.salomonbrys.kodein.KodeinInjector;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.R;
import com.cynefen.up.data.entity.job.Category;
import com.cynefen.up.ui.base.BaseActivity;

import java.util.List;

public final class EditExpectJobCategoryActivity extends BaseActivity implements KodeinInjectedBase, EditExpectJobCategoryContract.View {

    public static final Companion Companion = new Companion(null);
    // Metadata of the delegated properties, indexed by the getters below
    static final KProperty[] $$delegatedProperties =
            new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditExpectJobCategoryActivity.class), "statPageName",
                    "getStatPageName()Ljava/lang/String;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditExpectJobCategoryActivity.class), "container",
                    "getContainer()Landroid/widget/RelativeLayout;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditExpectJobCategoryActivity.class), "presenter",
                    "getPresenter()Lcom/cynefen/up/jobcategory/EditExpectJobCategoryContract$Presenter;"))};
    /**
     * Tree built by the latest showCategories call. It is null until the first call, and each
     * later call replaces it rather than updating it.
     */
    private com.unnamed.b.atv.view.AndroidTreeView treeView;
    /**
     * Page name read from resources on the first getStatPageName call, then cached by the Lazy.
     */
    private final Lazy statPageName = LazyKt.lazy((Function0) new StatPageNameLambda());
    private final KodeinInjector injector = new KodeinInjector();
    /**
     * Finds the R.id.container view when it is read, so it only works after setContentView in
     * onCreate has run.
     */
    private final ReadOnlyProperty container = ButterKnifeKt.bindView(this, R.id.container);
    private final InjectedProperty presenter;

    public EditExpectJobCategoryActivity() {
        // Registers the presenter lookup with the injector. The value exists only after
        // initModules has injected a container, so getPresenter must not be called before that.
        // The lookup key is the untagged EditExpectJobCategoryContract.Presenter type, which
        // matches the presenter binding in ExpectJobCategoryModuleKt.
        this.presenter = getInjector().getTyped().instance(new PresenterTypeToken(), null);
    }

    /**
     * Builds the node for one top-level category with the header layout. It is marked selected
     * when the category is expected, and all of its descendants are attached under it through
     * addChildNode.
     */
    private final com.unnamed.b.atv.model.TreeNode createHeaderNode(Category category) {
        com.unnamed.b.atv.model.TreeNode node = new com.unnamed.b.atv.model.TreeNode(category).setViewHolder(new CheckableCategoryViewer((Context) this, R.layout.item_selectable_header_node, getPresenter()));
        node.setSelected(category.getExpect());
        for (Category child : category.getChildren()) {
            Intrinsics.checkExpressionValueIsNotNull(node, "node");
            addChildNode(child, node);
        }
        Intrinsics.checkExpressionValueIsNotNull(node, "node");
        return node;
    }

    /**
     * Adds one non-top-level node under parent, then recurses into its children, so the tree
     * mirrors the category hierarchy at any depth. Example: A with children B and C, where C has
     * child D, yields A→B, A→C and C→D. Siblings keep the order of getChildren.
     */
    private final void addChildNode(Category category, com.unnamed.b.atv.model.TreeNode parent) {
        com.unnamed.b.atv.model.TreeNode node = new com.unnamed.b.atv.model.TreeNode(category).setViewHolder(new CheckableCategoryViewer((Context) this, R.layout.item_selectable_node, getPresenter()));
        node.setSelected(category.getExpect());
        parent.addChild(node);
        for (Category child : category.getChildren()) {
            Intrinsics.checkExpressionValueIsNotNull(node, "node");
            addChildNode(child, node);
        }
    }

    private final RelativeLayout getContainer() {
        return (RelativeLayout) this.container.getValue(this, $$delegatedProperties[1]);
    }

    private final EditExpectJobCategoryContract.Presenter getPresenter() {
        return (EditExpectJobCategoryContract.Presenter) this.presenter.getValue(this, $$delegatedProperties[2]);
    }

    /**
     * Saves through the presenter before the activity closes. Any exit that goes through finish,
     * including the default back action, therefore triggers a save first.
     */
    @Override
    public void finish() {
        getPresenter().saveChanges();
        super.finish();
    }

    @Override
    public KodeinInjector getInjector() {
        return this.injector;
    }

    @Override
    public String getStatPageName() {
        Lazy lazy = this.statPageName;
        KProperty property = $$delegatedProperties[0];
        return (String) lazy.getValue();
    }

    @Override
    public void setResultOk() {
        // -1 is Activity.RESULT_OK.
        setResult(-1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_expect_job_category_act);
        setTitleRes(R.string.text_edit_expect_job_category);
        initModules();
        getPresenter().start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the presenter's work that began with start in onCreate.
        getPresenter().stop();
    }

    @Override
    public void showCategories(List<Category> categories) {
        Intrinsics.checkParameterIsNotNull(categories, "categories");
        // Without this, a second call would add a new tree next to the previous one.
        if (getContainer().getChildCount() > 0) {
            getContainer().removeAllViews();
        }
        com.unnamed.b.atv.model.TreeNode root = com.unnamed.b.atv.model.TreeNode.root();
        for (Category category : categories) {
            root.addChild(createHeaderNode(category));
        }
        this.treeView = new com.unnamed.b.atv.view.AndroidTreeView((Context) this, root);
        com.unnamed.b.atv.view.AndroidTreeView tree = this.treeView;
        if (tree == null) {
            Intrinsics.throwNpe();
        }
        tree.setDefaultAnimation(true);
        com.unnamed.b.atv.view.AndroidTreeView styledTree = this.treeView;
        if (styledTree == null) {
            Intrinsics.throwNpe();
        }
        styledTree.setDefaultContainerStyle((int) R.style.TreeNodeStyleDivided, true);
        com.unnamed.b.atv.view.AndroidTreeView configuredTree = this.treeView;
        if (configuredTree == null) {
            Intrinsics.throwNpe();
        }
        configuredTree.setSelectionModeEnabled(true);
        RelativeLayout layout = getContainer();
        com.unnamed.b.atv.view.AndroidTreeView shownTree = this.treeView;
        if (shownTree == null) {
            Intrinsics.throwNpe();
        }
        layout.addView(shownTree.getView());
    }

    @Override
    public void initModules() {
        final class ModulesLambda extends Lambda implements Function1 {
            ModulesLambda() {
                super(1);
            }

            public final void configure(Kodein.Builder $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                Kodein.Builder.import$default($receiver,
                        ExpectJobCategoryModuleKt.createModule((EditExpectJobCategoryContract.View) EditExpectJobCategoryActivity.this,
                        (Context) EditExpectJobCategoryActivity.this,
                        (LifecycleProvider) EditExpectJobCategoryActivity.this), false, 2, null);
            }

            @Override
            public Object invoke(Object argument) {
                configure((Kodein.Builder) argument);
                return Unit.INSTANCE;
            }
        }
        getInjector().inject(Kodein.Companion.invoke$default(Kodein.Companion, false, (Function1) new ModulesLambda(), 1, null));
    }

    /**
     * Initializer behind statPageName. getString needs the activity's resources, so it runs on
     * first access rather than at construction.
     */
    private final class StatPageNameLambda extends Lambda implements Function0 {
        StatPageNameLambda() {
            super(0);
        }

        public final String compute() {
            return EditExpectJobCategoryActivity.this.getString(R.string.stat_page_edit_expect_job_category);
        }

        @Override
        public Object invoke() {
            return compute();
        }
    }

    /**
     * Holder with no members. The marker constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
