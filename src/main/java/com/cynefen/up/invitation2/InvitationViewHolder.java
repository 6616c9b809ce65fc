/*
 * RecyclerView row that shows one invitation list item as an image, a title, a subtitle, an "at"
 * text and a numeric badge. The constructor sets up ButterKnife-Kotlin property delegates for the
 * views, and each delegate is tied by index to a KProperty in the static properties array. bind
 * stores the item and fills the views. The click listener set in the constructor sends the last
 * bound item to the presenter, so a click before the first bind does nothing.
 */
package com.cynefen.up.invitation2;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnifeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import com.cynefen.up.R;
import com.cynefen.up.data.entity.Image;
import com.cynefen.up.data.entity.invitation.ListDTO;
import com.cynefen.up.util.ImageLoader;

public final class InvitationViewHolder extends RecyclerView.ViewHolder {
    private final ReadOnlyProperty imageIv$delegate;

    /**
     * The getters read this array by fixed index: 0 image, 1 title, 2 subtitle, 3 at, 4 badge.
     * Reordering these entries would pair the delegates with the wrong property descriptors.
     */
    static final KProperty[] properties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InvitationViewHolder.class), "imageIv", "getImageIv()Landroid/widget/ImageView;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InvitationViewHolder.class), "titleTv", "getTitleTv()Landroid/widget/TextView;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InvitationViewHolder.class), "subtitleTv", "getSubtitleTv()Landroid/widget/TextView;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InvitationViewHolder.class), "atTv", "getAtTv()Landroid/widget/TextView;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InvitationViewHolder.class), "badgeTv", "getBadgeTv()Landroid/widget/TextView;"))};
    private final ReadOnlyProperty titleTv$delegate;
    private final ReadOnlyProperty subtitleTv$delegate;
    private final ReadOnlyProperty atTv$delegate;
    private final ReadOnlyProperty badgeTv$delegate;
    private final Context context;
    /**
     * Holds the last item passed to bind; it stays null until the first bind, which the click
     * handler checks.
     */
    private ListDTO dto;

    private final ImageView getImageIv() {
        return (ImageView)this.imageIv$delegate.getValue(this, properties[0]);
    }

    private final TextView getTitleTv() {
        return (TextView)this.titleTv$delegate.getValue(this, properties[1]);
    }

    private final TextView getSubtitleTv() {
        return (TextView)this.subtitleTv$delegate.getValue(this, properties[2]);
    }

    private final TextView getAtTv() {
        return (TextView)this.atTv$delegate.getValue(this, properties[3]);
    }

    private final TextView getBadgeTv() {
        return (TextView)this.badgeTv$delegate.getValue(this, properties[4]);
    }

    public final ListDTO getDto() {
        return this.dto;
    }

    /**
     * Every view is set on each call, including hiding the badge, so a reused row keeps nothing
     * from the item it showed before.
     */
    public final void bind(ListDTO data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.dto = data;
        Image image = data.getImage();
        // A missing image becomes an empty Image, so the loader still runs and shows its
        // placeholder or error drawable in place of a stale picture.
        if(image == null) {
            image = new Image();
        }

        // Only a "qiniu" source is requested as a resized URI, with both width and height set to
        // the invitations_image_size dimension in pixels. A null source or any other source loads
        // the image unchanged.
        String from = image.getFrom();
        // This null check is needed because a switch on a null String throws NullPointerException.
        if (from != null) {
            switch (from) {
                case "qiniu":
                    Uri uri = image.toQiniuResizedUri(
                            org.jetbrains.anko.DimensionsKt.dimen(context, R.dimen.invitations_image_size),
                            org.jetbrains.anko.DimensionsKt.dimen(context, R.dimen.invitations_image_size));
                    // With no URI the image goes through the plain loader, so the image view never keeps the previous row's image.
                    (uri != null ? ImageLoader.instance.loadUri(uri, context) : ImageLoader.instance.loadImage(image, context))
                            .placeholder(R.drawable.pic_up_logo_grey_70dp).error(R.drawable.pic_up_logo_grey_70dp).into(this.getImageIv());
                    break;
                default:
                    ImageLoader.instance.loadImage(image, context).placeholder(R.drawable.pic_up_logo_grey_70dp)
                            .error(R.drawable.pic_up_logo_grey_70dp).into(this.getImageIv());
            }
        } else {
            ImageLoader.instance.loadImage(image, context).placeholder(R.drawable.pic_up_logo_grey_70dp)
                    .error(R.drawable.pic_up_logo_grey_70dp).into(this.getImageIv());
        }
        // Text fields are set straight from the item; a null value leaves that TextView empty.
        this.getTitleTv().setText(( CharSequence)data.getTitle());
        this.getSubtitleTv().setText(( CharSequence)data.getSubtitle());
        this.getAtTv().setText(( CharSequence)data.getAt());
        // Badge rule: a count of 0 or less hides the badge (GONE, 8). A count from 1 to 99 shows
        // the number, so 42 shows "42". A count above 99, such as 150, shows the text_apostrophe
        // string. A shown badge is set to VISIBLE (0).
        if(data.getBadge() > 0) {
            if(data.getBadge() > 99) {
                this.getBadgeTv().setText(( CharSequence)this.context.getString(R.string.text_apostrophe));
            } else {
                this.getBadgeTv().setText(( CharSequence)String.valueOf(data.getBadge()));
            }

            TextView badgeTv = this.getBadgeTv();
            badgeTv.setVisibility(0);
        } else {
            TextView badgeTv = this.getBadgeTv();
            badgeTv.setVisibility(8);
        }

    }

    /**
     * The view delegates and one click listener are set up once per holder. The listener reads the
     * dto at click time, so it follows each rebind without being registered again.
     */
    public InvitationViewHolder(View v, Context context, final InvitationContract.Presenter presenter) {
        super(v);
        Intrinsics.checkParameterIsNotNull(v, "v");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        this.context = context;
        this.imageIv$delegate = ButterKnifeKt.bindView(this, R.id.iv_image);
        this.titleTv$delegate = ButterKnifeKt.bindView(this, R.id.tv_title);
        this.subtitleTv$delegate = ButterKnifeKt.bindView(this, R.id.tv_subtitle);
        this.atTv$delegate = ButterKnifeKt.bindView(this, R.id.tv_at);
        this.badgeTv$delegate = ButterKnifeKt.bindView(this, R.id.tv_badge);
        // Passes the bound item to the presenter when the row is clicked.
        final class OnClick extends Lambda implements Function1 {
            OnClick() {
                super(1);
            }

            /**
             * A click before any bind finds a null dto and is ignored.
             */
            public final void onClick(View it) {
                ListDTO dto = InvitationViewHolder.this.getDto();
                if (dto != null) {
                    presenter.onItemClick(dto);
                }
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }
        }
        // Anko's onClick turns the Kotlin function into the view's click listener.
        org.jetbrains.anko.Sdk15ListenersKt.onClick(v, (Function1)(new OnClick()));
    }

}
