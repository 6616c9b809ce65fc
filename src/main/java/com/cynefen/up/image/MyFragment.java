/*
 * Drives a screen whose rows, header image and pull-to-refresh gesture forward to an injected
 * ImageContract.Presenter. Its ImageContract.ImageUploadView callbacks do one of four things:
 * update header and hint texts, toggle overlay views, load the avatar image, or start other
 * activities. The constructor registers the presenter as an injected property on the fragment's
 * KodeinInjector. onLazyLoad later supplies a Kodein built from MyModule, with this fragment
 * acting as both the view and the lifecycle provider. Every widget is reached through a
 * ButterKnifeKt.bindView delegate keyed by a layout id, so widgets are usable only once the
 * content view exists.
 */
package com.cynefen.up.image;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnifeKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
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
import com.cynefen.up.avatar.AvatarActivity;
import com.cynefen.up.blocklist.BlockListActivity;
import com.cynefen.up.data.entity.Image;
import com.cynefen.up.jobcategory.ExpectJobCategoryActivity;
import com.cynefen.up.jobrequirements.JobRequirementsActivity;
import com.cynefen.up.profile.ProfileActivity;
import com.cynefen.up.settings.SettingsActivity;
import com.cynefen.up.ui.fragment.LazyLoadFragment;
import com.cynefen.up.util.ImageLoader;
import com.cynefen.up.util2.ViewUtils;

public final class MyFragment extends LazyLoadFragment implements KodeinInjectedBase, ImageContract.ImageUploadView {

    /**
     * Function object of arity one handed to Anko's onClick for the settings row. invoke casts the
     * clicked view and returns Unit because Function1 must return a value. A click calls
     * presenter.attachView.
     */
    private final class SettingClickListener extends Lambda implements Function1 {

        public final void onClick(View it) {
            MyFragment.getPresenterFor(MyFragment.this).attachView();
        }

        SettingClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object arg) {
            this.onClick((View) arg);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same pattern as SettingClickListener; a click on the header row calls presenter.detachView.
     */
    private final class HeaderClickListener extends Lambda implements Function1 {

        public final void onClick(View it) {
            MyFragment.getPresenterFor(MyFragment.this).detachView();
        }

        HeaderClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object arg) {
            this.onClick((View) arg);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same pattern; a click on the header image calls presenter.pickImage.
     */
    private final class AvatarClickListener extends Lambda implements Function1 {

        public final void onClick(View it) {
            MyFragment.getPresenterFor(MyFragment.this).pickImage();
        }

        AvatarClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object arg) {
            this.onClick((View) arg);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same pattern; a click on the job-requirements row calls presenter.takePhoto.
     */
    private final class JobRequirementsClickListener extends Lambda implements Function1 {

        public final void onClick(View it) {
            MyFragment.getPresenterFor(MyFragment.this).takePhoto();
        }

        JobRequirementsClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object arg) {
            this.onClick((View) arg);
            return Unit.INSTANCE;
        }
    }


    /**
     * Same pattern; a click on the expect-job-category row calls presenter.chooseFromGallery.
     */
    private final class ExpectJobCategoryClickListener extends Lambda implements Function1 {

        public final void onClick(View it) {
            MyFragment.getPresenterFor(MyFragment.this).chooseFromGallery();
        }

        ExpectJobCategoryClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object arg) {
            this.onClick((View) arg);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same pattern; a click on the block-list row calls presenter.removeImage.
     */
    private final class BlockListClickListener extends Lambda implements Function1 {

        public final void onClick(View it) {
            MyFragment.getPresenterFor(MyFragment.this).removeImage();
        }

        BlockListClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object arg) {
            this.onClick((View) arg);
            return Unit.INSTANCE;
        }
    }

    /**
     * The one injector instance links the constructor, which registers the presenter property on
     * it, to onLazyLoad, which injects the Kodein that resolves that property.
     */
    private final KodeinInjector injector = new KodeinInjector();
    /**
     * Inflates my_frag with attachToRoot false, so the returned root is not yet attached to
     * viewGroup. A null inflate result throws NullPointerException rather than being returned.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle b) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.my_frag, viewGroup, false);
        if(view == null) {
            Intrinsics.throwNpe();
        }

        return view;
    }

    /**
     * Property descriptors for the delegates below. Each getter passes a fixed index into this
     * array: 0 is scrollContainer and 16 is presenter, in declaration order. Inserting or removing
     * a property therefore means shifting every later index in both places.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyFragment.class), "scrollContainer", "getScrollContainer()Landroid/support/v4/widget/NestedScrollView;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyFragment.class), "headerImage", "getHeaderImage()Landroid/widget/ImageView;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyFragment.class), "headerPrimaryText", "getHeaderPrimaryText()Landroid/widget/TextView;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyFragment.class), "headerSecondaryText", "getHeaderSecondaryText()Landroid/widget/TextView;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyFragment.class), "settingRl", "getSettingRl()Landroid/widget/RelativeLayout;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyFragment.class), "headerRl", "getHeaderRl()Landroid/view/View;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyFragment.class), "jobRequirementsRl", "getJobRequirementsRl()Landroid/widget/RelativeLayout;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyFragment.class), "jobRequirementsHintTv", "getJobRequirementsHintTv()Landroid/widget/TextView;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyFragment.class), "expectJobCategoryRl", "getExpectJobCategoryRl()Landroid/widget/RelativeLayout;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyFragment.class), "expectJobCategoryHintTv", "getExpectJobCategoryHintTv()Landroid/widget/TextView;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyFragment.class), "blockListRl", "getBlockListRl()Landroid/widget/RelativeLayout;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyFragment.class), "swipeRefreshLayout", "getSwipeRefreshLayout()Landroid/support/v4/widget/SwipeRefreshLayout;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyFragment.class), "modalForheader1", "getModalForheader1()Landroid/view/View;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyFragment.class), "modalForheader2", "getModalForheader2()Landroid/view/View;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyFragment.class), "greenFinger", "getGreenFinger()Landroid/view/View;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyFragment.class), "greenFingerHint", "getGreenFingerHint()Landroid/view/View;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyFragment.class), "presenter", "getPresenter()Lcom/cynefen/up/my/MyContract$Presenter;"))};
    /**
     * Each delegate finds its view by the given id in the fragment's view when read. Reading one
     * before createContentView has produced a view that contains the id fails.
     */
    private final ReadOnlyProperty scrollContainer$delegate = ButterKnifeKt.bindView(this, R.id.sv_container);
    private final ReadOnlyProperty headerImage$delegate = ButterKnifeKt.bindView(this, R.id.iv_header_image);
    private final ReadOnlyProperty headerPrimaryText$delegate = ButterKnifeKt.bindView(this, R.id.tv_header_primary_text);
    private final ReadOnlyProperty headerSecondaryText$delegate = ButterKnifeKt.bindView(this, R.id.tv_header_secondary_text);
    private final ReadOnlyProperty settingRl$delegate = ButterKnifeKt.bindView(this, R.id.fl_setting);
    private final ReadOnlyProperty headerRl$delegate = ButterKnifeKt.bindView(this, R.id.fl_header);
    private final ReadOnlyProperty jobRequirementsRl$delegate = ButterKnifeKt.bindView(this, R.id.fl_job_requirements);
    private final ReadOnlyProperty jobRequirementsHintTv$delegate = ButterKnifeKt.bindView(this, R.id.tv_job_requirements_hint);
    private final ReadOnlyProperty expectJobCategoryRl$delegate = ButterKnifeKt.bindView(this, R.id.fl_expect_job_category);
    private final ReadOnlyProperty expectJobCategoryHintTv$delegate = ButterKnifeKt.bindView(this, R.id.tv_expect_job_category_hint);
    private final ReadOnlyProperty blockListRl$delegate = ButterKnifeKt.bindView(this, R.id.fl_block_list);
    private final ReadOnlyProperty swipeRefreshLayout$delegate = ButterKnifeKt.bindView(this, R.id.swipe_refresh_layout);
    private final ReadOnlyProperty modalForheader1$delegate = ButterKnifeKt.bindView(this, R.id.modal_for_header_1);
    private final ReadOnlyProperty modalForheader2$delegate = ButterKnifeKt.bindView(this, R.id.modal_for_header_2);
    private final ReadOnlyProperty greenFinger$delegate = ButterKnifeKt.bindView(this, R.id.iv_green_finger);
    private final ReadOnlyProperty greenFingerHint$delegate = ButterKnifeKt.bindView(this, R.id.tv_green_finger_hint);
    /**
     * Assigned in the constructor from the injector. It resolves to a presenter only after
     * onLazyLoad has injected a Kodein.
     */
    private final InjectedProperty presenter$delegate;

    /**
     * Order matters here. onLazyLoad injects the Kodein before presenter.start() reads the
     * presenter and before any click handler can. Reversing these steps would read the presenter
     * uninjected.
     */
    @Override
    public void onFirstVisible() {
        ViewUtils.show((View) this.getScrollContainer());
        this.onLazyLoad();
        // Six click targets map to six presenter calls through the listener classes above; each
        // handler reads the presenter at click time, not now.
        org.jetbrains.anko.Sdk15ListenersKt.onClick((View) this.getSettingRl(), (Function1) (new SettingClickListener()));
        org.jetbrains.anko.Sdk15ListenersKt.onClick(this.getHeaderRl(), (Function1) (new HeaderClickListener()));
        org.jetbrains.anko.Sdk15ListenersKt.onClick((View) this.getHeaderImage(), (Function1) (new AvatarClickListener()));
        org.jetbrains.anko.Sdk15ListenersKt.onClick((View) this.getJobRequirementsRl(), (Function1) (new JobRequirementsClickListener()));
        org.jetbrains.anko.Sdk15ListenersKt.onClick((View) this.getExpectJobCategoryRl(), (Function1) (new ExpectJobCategoryClickListener()));
        org.jetbrains.anko.Sdk15ListenersKt.onClick((View) this.getBlockListRl(), (Function1) (new BlockListClickListener()));
        // Pulling to refresh calls presenter.uploadImage. SwipeRefreshLayout keeps its spinner
        // showing until setUploading(false) clears it.
        this.getSwipeRefreshLayout().setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) (new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                MyFragment.getPresenterFor(MyFragment.this).uploadImage();
            }
        }));
        // The refresh spinner cycles through these four color resources.
        this.getSwipeRefreshLayout().setColorSchemeResources(new int[]{R.color.md_blue_500, R.color.md_teal_500, R.color.md_amber_500, R.color.md_pink_500});
        this.getPresenter().start();
    }

    /**
     * Required by KodeinInjectedBase. It returns the same injector on every call, so registration
     * and injection act on one object.
     */
    @Override
    public KodeinInjector getInjector() {
        return this.injector;
    }

    /**
     * Builds a fresh Kodein whose only bindings come from MyModule, with the host activity as
     * context. checkExpressionValueIsNotNull throws if getActivity() returns null, so this must
     * run while the fragment is attached to an activity.
     */
    @Override
    public void onLazyLoad() {
        this.getInjector().inject(Kodein.Companion.invoke$default(Kodein.Companion, false, (Function1) (new Function1() {
            @Override
            public Object invoke(Object arg) {
                this.configure((Kodein.Builder) arg);
                return Unit.INSTANCE;
            }

            public final void configure(Kodein.Builder $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                // The fragment itself is passed both as the upload view and, through the cast
                // below, as the LifecycleProvider that MyModule binds.
                ImageContract.ImageUploadView view = MyFragment.this;
                FragmentActivity activity = MyFragment.this.getActivity();
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
                Kodein.Builder.import$default($receiver, MyModule.createModule(view, (Context) activity, (LifecycleProvider) MyFragment.this), false, 2, (Object) null);
            }
        }), 1, (Object) null));
    }

    /**
     * This callback and the next five each start one activity by class with an empty Pair array,
     * giving an explicit intent with no extras; showProgress opens ProfileActivity.
     */
    @Override
    public void showProgress() {
        startActivity(org.jetbrains.anko.internals.AnkoInternals.createIntent(getContext(), ProfileActivity.class, new Pair[0]));
    }

    @Override
    public void hideProgress() {
        startActivity(org.jetbrains.anko.internals.AnkoInternals.createIntent(getContext(), AvatarActivity.class, new Pair[0]));
    }

    @Override
    public void finishUpload() {
        startActivity(org.jetbrains.anko.internals.AnkoInternals.createIntent(getContext(), SettingsActivity.class, new Pair[0]));
    }

    @Override
    public void clearImage() {
        startActivity(org.jetbrains.anko.internals.AnkoInternals.createIntent(getContext(), JobRequirementsActivity.class, new Pair[0]));
    }

    @Override
    public void hidePicker() {
        startActivity(org.jetbrains.anko.internals.AnkoInternals.createIntent(getContext(), BlockListActivity.class, new Pair[0]));
    }

    @Override
    public void showPicker() {
        startActivity(org.jetbrains.anko.internals.AnkoInternals.createIntent(getContext(), ExpectJobCategoryActivity.class, new Pair[0]));
    }

    /**
     * Shows both header overlays and both green-finger views together. showGallery hides the same
     * four views, so the two callbacks toggle one group.
     */
    @Override
    public void showCamera() {
        ViewUtils.show(this.getModalForheader1());
        ViewUtils.show(this.getModalForheader2());
        ViewUtils.show(this.getGreenFinger());
        ViewUtils.show(this.getGreenFingerHint());
    }

    @Override
    public void showGallery() {
        ViewUtils.gone(this.getModalForheader1());
        ViewUtils.gone(this.getModalForheader2());
        ViewUtils.gone(this.getGreenFinger());
        ViewUtils.gone(this.getGreenFingerHint());
    }

    /**
     * Picks one of three loads into the header image. A null image shows the placeholder drawable.
     * A "qiniu" image asks the image for a resized Uri, passing my_avatar_size in pixels as both
     * width and height. Any other source, including a null from, goes through loadImage with
     * resizeDimen to the same dimension. Example: from equal to "qiniu" with a non-null Uri ends
     * in loadUri and returns early.
     */
    @Override
    public void showImage(Image image) {
        if(image == null) {
            ImageLoader imageLoader = ImageLoader.instance;
            FragmentActivity activity = this.getActivity();
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
            imageLoader.loadResource(R.drawable.pic_avatar_placeholder, (Context) activity).into(this.getHeaderImage());
        } else {
            String from = image.getFrom();
            // This null check is required because a switch on a null String throws
            // NullPointerException.
            if(from != null) {
                switch(from) {
                    case "qiniu": {
                        Uri uri = image.toQiniuResizedUri(org.jetbrains.anko.DimensionsKt.dimen((Context) this.getActivity(), R.dimen.my_avatar_size), org.jetbrains.anko.DimensionsKt.dimen((Context) this.getActivity(), R.dimen.my_avatar_size));
                        // If toQiniuResizedUri returns null, nothing is loaded, and the header
                        // image keeps whatever it showed before.
                        if(uri != null) {
                            ImageLoader imageLoader = ImageLoader.instance;
                            FragmentActivity activity = this.getActivity();
                            Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
                            imageLoader.loadUri(uri, (Context) activity).placeholder(R.drawable.pic_avatar_placeholder).error(R.drawable.pic_avatar_error).into(this.getHeaderImage());
                        }
                        // Returning here, even when uri was null, keeps the general loader below
                        // from starting a second load for the same image.
                        return;
                    }
                    default:
                        break;
                }
            }
            ImageLoader imageLoader = ImageLoader.instance;
            FragmentActivity activity = this.getActivity();
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
            imageLoader.loadImage(image, (Context) activity).placeholder(R.drawable.pic_avatar_placeholder).error(R.drawable.pic_avatar_error).resizeDimen(R.dimen.my_avatar_size, R.dimen.my_avatar_size).into(this.getHeaderImage());
        }

    }

    /**
     * Writes the message into the primary header text. A null msg makes the intrinsic check throw
     * before any text changes.
     */
    @Override
    public void showUploadError(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "text");
        this.getHeaderPrimaryText().setText((CharSequence)msg);
    }

    /**
     * Drives the same spinner that the pull gesture starts; passing false is what stops it.
     */
    @Override
    public void setUploading(boolean uploading) {
        this.getSwipeRefreshLayout().setRefreshing(uploading);
    }

    /**
     * Writes into the expect-job-category hint text, while showName writes into the
     * job-requirements hint text. A null argument to either makes the intrinsic check throw.
     */
    @Override
    public void showPath(String imageName) {
        Intrinsics.checkParameterIsNotNull(imageName, "hint");
        this.getExpectJobCategoryHintTv().setText((CharSequence)imageName);
    }

    @Override
    public void showName(String imageName) {
        Intrinsics.checkParameterIsNotNull(imageName, "hint");
        this.getJobRequirementsHintTv().setText((CharSequence)imageName);
    }

    /**
     * Sets the secondary header text, the counterpart of showUploadError on the primary header
     * text.
     */
    @Override
    public void showUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "text");
        this.getHeaderSecondaryText().setText((CharSequence)url);
    }

    /**
     * Each getter reads its delegate with the descriptor at its own index and casts the result to
     * the declared widget type. A view of another class under that id would fail the cast with
     * ClassCastException.
     */
    private final NestedScrollView getScrollContainer() {
        return (NestedScrollView)this.scrollContainer$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final ImageView getHeaderImage() {
        return (ImageView)this.headerImage$delegate.getValue(this, $$delegatedProperties[1]);
    }

    private final TextView getHeaderPrimaryText() {
        return (TextView)this.headerPrimaryText$delegate.getValue(this, $$delegatedProperties[2]);
    }

    private final TextView getHeaderSecondaryText() {
        return (TextView)this.headerSecondaryText$delegate.getValue(this, $$delegatedProperties[3]);
    }

    private final RelativeLayout getSettingRl() {
        return (RelativeLayout)this.settingRl$delegate.getValue(this, $$delegatedProperties[4]);
    }

    private final View getHeaderRl() {
        return (View)this.headerRl$delegate.getValue(this, $$delegatedProperties[5]);
    }

    private final RelativeLayout getJobRequirementsRl() {
        return (RelativeLayout)this.jobRequirementsRl$delegate.getValue(this, $$delegatedProperties[6]);
    }

    private final TextView getJobRequirementsHintTv() {
        return (TextView)this.jobRequirementsHintTv$delegate.getValue(this, $$delegatedProperties[7]);
    }

    private final RelativeLayout getExpectJobCategoryRl() {
        return (RelativeLayout)this.expectJobCategoryRl$delegate.getValue(this, $$delegatedProperties[8]);
    }

    private final TextView getExpectJobCategoryHintTv() {
        return (TextView)this.expectJobCategoryHintTv$delegate.getValue(this, $$delegatedProperties[9]);
    }

    private final RelativeLayout getBlockListRl() {
        return (RelativeLayout)this.blockListRl$delegate.getValue(this, $$delegatedProperties[10]);
    }

    private final SwipeRefreshLayout getSwipeRefreshLayout() {
        return (SwipeRefreshLayout)this.swipeRefreshLayout$delegate.getValue(this, $$delegatedProperties[11]);
    }

    private final View getModalForheader1() {
        return (View)this.modalForheader1$delegate.getValue(this, $$delegatedProperties[12]);
    }

    private final View getModalForheader2() {
        return (View)this.modalForheader2$delegate.getValue(this, $$delegatedProperties[13]);
    }

    private final View getGreenFinger() {
        return (View)this.greenFinger$delegate.getValue(this, $$delegatedProperties[14]);
    }

    private final View getGreenFingerHint() {
        return (View)this.greenFingerHint$delegate.getValue(this, $$delegatedProperties[15]);
    }

    /**
     * Resolves through the injector on read, so before onLazyLoad has run this throws
     * KodeinInjector.UninjectedException.
     */
    private final ImageContract.Presenter getPresenter() {
        return (ImageContract.Presenter)this.presenter$delegate.getValue(this, $$delegatedProperties[16]);
    }

    /**
     * Static accessor the inner listener classes and the refresh listener use to reach the private
     * getPresenter.
     */
    public static final ImageContract.Presenter getPresenterFor(MyFragment receiver) {
        return receiver.getPresenter();
    }

    /**
     * super.onDestroy runs first. If the fragment was never shown, this may be the first read of
     * the presenter. Only KodeinInjector.UninjectedException is caught, so any other exception still propagates.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Pairs with the presenter.start() call in onFirstVisible.
            this.getPresenter().stop();
        } catch (KodeinInjector.UninjectedException ignored) {
            // ignored
        }

    }

    /**
     * Only registers the presenter request on the injector; no Kodein exists yet, so nothing is
     * resolved here. MyPresenterToken keys the lookup by ImageContract.Presenter, which matches
     * PresenterToken's binding in MyModule.
     */
    public MyFragment() {
        this.presenter$delegate = this.getInjector().getTyped().instance(new MyPresenterToken(), null);
    }
}
