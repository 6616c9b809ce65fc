/*
 * Shows an avatar image and lets the user replace it. The presenter decides what to show and calls
 * back into this activity to display an Image, open the picker dialog, start a square crop, or
 * post an AvatarChangedEvent and close. onCreate sets the layout, injects a Kodein container built
 * from AvatarModule with this activity as every argument, and then starts the presenter. Menu
 * taps, picker results and crop results are all routed back to the presenter. The page name, image
 * view, presenter and picker builder are resolved lazily through property delegates, so their
 * first reads must follow setContentView and initModules.
 */
package com.cynefen.up.avatar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.ButterKnifeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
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
import com.squareup.picasso.RequestCreator;
import com.cynefen.up.R;
import com.cynefen.up.data.entity.Image;
import com.cynefen.up.ui.base.BaseActivity;
import com.cynefen.up.ui.widget.ImagePickerDialogBuilder;
import com.cynefen.up.util.ImageLoader;
import com.soundcloud.android.crop.Crop;

import org.greenrobot.eventbus.EventBus;

public final class AvatarActivity extends BaseActivity implements AvatarContract.AvatarView, KodeinInjectedBase {
    /**
     * Property metadata handed to each delegate, in this order: page name, avatar image view,
     * presenter, picker builder. The getters below index into it by that position.
     */
    static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AvatarActivity.class), "statPageName", "getStatPageName()Ljava/lang/String;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AvatarActivity.class), "avatarImageView", "getAvatarImageView()Landroid/widget/ImageView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AvatarActivity.class), "presenter", "getPresenter()Lcom/cynefen/up/avatar/AvatarContract$Presenter;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AvatarActivity.class), "imgPickerDialogBuilder", "getImgPickerDialogBuilder()Lcom/cynefen/up/ui/widget/ImagePickerDialogBuilder;"))};
    /**
     * Reads the page-name string only on first access, when the activity can already resolve
     * resources.
     */
    private final Lazy statPageLazy = LazyKt.lazy(new StatPageName());
    private final KodeinInjector injectorInstance = new KodeinInjector();
    /**
     * ButterKnife looks up R.id.iv_avatar when the view is first read, so it needs the layout that
     * onCreate sets.
     */
    private final ReadOnlyProperty avatarImageView$delegate = ButterKnifeKt.bindView(this, R.id.iv_avatar);
    /**
     * Declares the presenter as injected; it has no value until initModules injects a container
     * into injectorInstance.
     */
    private final InjectedProperty presenterLazy = getInjector().getTyped().instance(new AvatarPresenterToken(), null);
    /**
     * Created once on first use. The same builder also turns picker results into Images in
     * onActivityResult.
     */
    private final Lazy imgPickerDialogBuilderLazy = LazyKt.lazy(new ImagePickerDialogBuilderFactory());

    @Override
    public String getStatPageName() {
        Lazy lazy = this.statPageLazy;
        KProperty kProperty = delegates[0];
        return (String) lazy.getValue();
    }

    @Override
    public KodeinInjector getInjector() {
        // There is one injector per activity; initModules injects into it, and every injected
        // property reads through it.
        return this.injectorInstance;
    }

    private final ImageView getAvatarImageView() {
        return (ImageView) this.avatarImageView$delegate.getValue(this, delegates[1]);
    }

    private final AvatarContract.AvatarPresenter getPresenter() {
        return (AvatarContract.AvatarPresenter) this.presenterLazy.getValue(this, delegates[2]);
    }

    private final ImagePickerDialogBuilder getImgPickerDialogBuilder() {
        Lazy lazy = this.imgPickerDialogBuilderLazy;
        KProperty kProperty = delegates[3];
        return (ImagePickerDialogBuilder) lazy.getValue();
    }

    /**
     * A null image or a null source falls back to the placeholder resource. "cynefen" and
     * "qiniu" leave the switch and load from the image URL. "resource" uses the resource id, and
     * "localStorage" parses the path as a Uri.
     */
    @Override
    public void showAvatar(Image image) {
        RequestCreator requestCreator;
        String from = image != null ? image.getFrom() : null;
        if (from != null) {
            switch (from) {
                case "cynefen":
                    break;
                case "resource":
                    requestCreator = ImageLoader.instance.loadResource(image.getResId(), this);
                    // The placeholder shows while loading, and the error drawable replaces it if
                    // the load fails; every branch uses the same pair.
                    requestCreator.placeholder(R.drawable.pic_avatar_placeholder).error(R.drawable.pic_avatar_error).into(getAvatarImageView());
                    return;
                case "qiniu":
                    break;
                case "localStorage": {
                    ImageLoader instance = ImageLoader.instance;
                    Uri parse = Uri.parse(image.getPath());
                    Intrinsics.checkExpressionValueIsNotNull(parse, "Uri.parse(image.path)");
                    requestCreator = instance.loadUri(parse, this);
                    requestCreator.placeholder(R.drawable.pic_avatar_placeholder).error(R.drawable.pic_avatar_error).into(getAvatarImageView());
                    return;
                }
                default: {
                    // Any source value not listed above loads the placeholder drawable as the
                    // image itself.
                    RequestCreator placeholderCreator = ImageLoader.instance.loadResource(R.drawable.pic_avatar_placeholder, this);
                    placeholderCreator.placeholder(R.drawable.pic_avatar_placeholder).error(R.drawable.pic_avatar_error).into(getAvatarImageView());
                    return;
                }
            }
            // remote images are loaded from their url
            ImageLoader instance = ImageLoader.instance;
            // Both remote sources reach this branch, because their cases only break out of the
            // switch.
            Uri parse = Uri.parse(image.getUrl());
            Intrinsics.checkExpressionValueIsNotNull(parse, "Uri.parse(image.url)");
            requestCreator = instance.loadUri(parse, this);
            requestCreator.placeholder(R.drawable.pic_avatar_placeholder).error(R.drawable.pic_avatar_error).into(getAvatarImageView());
            return;
        }
        requestCreator = ImageLoader.instance.loadResource(R.drawable.pic_avatar_placeholder, this);
        requestCreator.placeholder(R.drawable.pic_avatar_placeholder).error(R.drawable.pic_avatar_error).into(getAvatarImageView());
    }

    @Override
    public void showImagePicker() {
        // Builds a fresh dialog from the shared builder on each call and shows it.
        getImgPickerDialogBuilder().build().show();
    }

    @Override
    public void cropImage(Uri input, Uri output) {
        Intrinsics.checkParameterIsNotNull(input, "input");
        Intrinsics.checkParameterIsNotNull(output, "output");
        // Crop launches its own activity for a square region written to output; its result arrives
        // in onActivityResult under request code 6709.
        Crop.of(input, output).asSquare().start((Activity) this);
    }

    @Override
    public void postAvatarChangedAndFinish(Image image) {
        Intrinsics.checkParameterIsNotNull(image, "image");
        // The event goes out before finish, so subscribers receive the new image while this screen
        // closes.
        EventBus.getDefault().post(new AvatarChangedEvent(image));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 6709 is the crop request, -1 is RESULT_OK
        if (requestCode == 6709) {
            // Only a successful crop reaches the presenter; any other result code is dropped.
            if (resultCode == -1) {
                getPresenter().onCropResult();
            }
        } else if (requestCode == ImagePickerDialogBuilder.RequestCodes.getPickRequestCode() || requestCode == ImagePickerDialogBuilder.RequestCodes.getCropRequestCode()) {
            Image imageFromResult = getImgPickerDialogBuilder().getImageFromResult(requestCode, resultCode, data);
            if (imageFromResult != null) {
                getPresenter().onImageSelected(imageFromResult);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before anything reads the avatar view. initModules must run
        // before start, because the presenter only gets its value there.
        setContentView((int) R.layout.avatar_act);
        setTitleRes(R.string.text_apply_job_photo);
        initModules();
        getPresenter().start();
    }

    @Override
    public void initModules() {
        // Builds a new container from AvatarModuleConfig and injects it, which gives every
        // injected property of this activity its value.
        getInjector().inject(Kodein.Companion.invoke$default(Kodein.Companion, false, (Function1) new AvatarModuleConfig(), 1, null));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        getMenuInflater().inflate(R.menu.avatar_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        switch (menuItem.getItemId()) {
            case R.id.menu_edit:
                // The edit item is consumed here; any other item falls through to the default
                // handling.
                getPresenter().onEditMenuSelected();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Passes this activity for all three module arguments; the activity is both the view and the
     * lifecycle owner (KodeinInjectedBase).
     */
    private final class AvatarModuleConfig extends Lambda<Unit> implements Function1<Kodein.Builder, Unit> {
        AvatarModuleConfig() {
            super(1);
        }

        public final void configure(Kodein.Builder configBuilder) {
            Intrinsics.checkParameterIsNotNull(configBuilder, "$receiver");
            // Imports the avatar module into the container under construction.
            Kodein.Builder.import$default(configBuilder, AvatarModule.createAvatarModule(AvatarActivity.this, AvatarActivity.this, AvatarActivity.this), false, 2, null);
        }

        @Override
        public Unit invoke(Kodein.Builder configBuilder) {
            configure(configBuilder);
            return Unit.INSTANCE;
        }
    }

    /**
     * Lazy initializer behind getStatPageName; it runs at most once, on first read.
     */
    public final class StatPageName extends Lambda<String> implements Function0<String> {
        StatPageName() {
            super(0);
        }

        public final String getName() {
            return AvatarActivity.this.getString(R.string.stat_page_avatar);
        }

        @Override
        public String invoke() {
            return getName();
        }
    }

    /**
     * Lazy initializer behind getImgPickerDialogBuilder; it builds one builder tied to this
     * activity.
     */
    public final class ImagePickerDialogBuilderFactory extends Lambda<ImagePickerDialogBuilder> implements Function0<ImagePickerDialogBuilder> {
        ImagePickerDialogBuilderFactory() {
            super(0);
        }

        public final ImagePickerDialogBuilder create() {
            return new ImagePickerDialogBuilder(AvatarActivity.this);
        }

        @Override
        public ImagePickerDialogBuilder invoke() {
            return create();
        }
    }
}
