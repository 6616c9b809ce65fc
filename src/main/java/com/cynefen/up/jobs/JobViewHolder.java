/*
 * Fills one RecyclerView row from a job listing (ListDTO): an image, the title, subtitle and "at"
 * texts, an applied label, and a marker for jobs not yet viewed. Each view is found by id through
 * a ButterKnife delegate, and each getter pairs its delegate with one entry of
 * $$delegatedProperties by index. bind stores the job and redraws the whole row. The click
 * listener registered in the constructor reads that stored job, so a click before the first bind
 * does nothing. A click passes the job to the presenter and flags it viewed on the DTO itself,
 * which hides the marker without a rebind.
 */
package com.cynefen.up.jobs;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnifeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import com.cynefen.up.R;
import com.cynefen.up.data.entity.Image;
import com.cynefen.up.data.entity.job.ListDTO;
import com.cynefen.up.util.ImageLoader;
import com.cynefen.up.util2.ViewUtils;

import org.jetbrains.anko.DimensionsKt;
import org.jetbrains.anko.Sdk15ListenersKt;

public final class JobViewHolder extends RecyclerView.ViewHolder {

    /**
     * Used both to turn the image size dimension into pixels and to run every ImageLoader request.
     */
    private final Context context;

    /**
     * Job from the last bind call; it stays null until bind first runs, which is why the click
     * handler checks it.
     */
    private ListDTO job;

    /**
     * Each delegate looks up its view by id when first read, through the getter that passes it the
     * matching $$delegatedProperties entry.
     */
    private final ReadOnlyProperty imageIv$delegate = ButterKnifeKt.bindView(this, R.id.iv_image);

    private final ReadOnlyProperty titleTv$delegate = ButterKnifeKt.bindView(this, R.id.tv_title);

    private final ReadOnlyProperty subtitleTv$delegate = ButterKnifeKt.bindView(this, R.id.tv_subtitle);

    private final ReadOnlyProperty atTv$delegate = ButterKnifeKt.bindView(this, R.id.tv_at);

    private final ReadOnlyProperty appliedTv$delegate = ButterKnifeKt.bindView(this, R.id.tv_applied);

    private final ReadOnlyProperty viewedIv$delegate = ButterKnifeKt.bindView(this, R.id.iv_viewed);

    /**
     * The getters read these entries by fixed index 0 to 5, so reordering the array changes which
     * property reference each delegate receives.
     */
    static final KProperty[] $$delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(JobViewHolder.class), "imageIv", "getImageIv()Landroid/widget/ImageView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(JobViewHolder.class), "titleTv", "getTitleTv()Landroid/widget/TextView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(JobViewHolder.class), "subtitleTv", "getSubtitleTv()Landroid/widget/TextView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(JobViewHolder.class), "atTv", "getAtTv()Landroid/widget/TextView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(JobViewHolder.class), "appliedTv", "getAppliedTv()Landroid/widget/TextView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(JobViewHolder.class), "viewedIv", "getViewedIv()Landroid/widget/ImageView;"))
    };

    /**
     * Registers one click listener per holder; it reads whichever job is bound when the click
     * happens, so a recycled holder needs no new listener.
     */
    public JobViewHolder(View v, Context context, final JobsContract.Presenter presenter) {
        super(v);
        this.context = context;
        Sdk15ListenersKt.onClick(v, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // Hand the job to the presenter and mark it as viewed
                ListDTO dto = getJob();
                if (dto != null) {
                    presenter.loadJob(dto);
                    // Because bind reads the DTO's viewed flag, setting it here keeps the marker
                    // hidden when the same item is bound again later.
                    dto.setViewed(true);
                    ViewUtils.gone(getViewedIv());
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The cast is checked only at run time, so a layout whose iv_image is not an ImageView fails
     * here with ClassCastException.
     */
    final private ImageView getImageIv() {
        return (ImageView) imageIv$delegate.getValue(this, $$delegatedProperties[0]);
    }

    final private TextView getTitleTv() {
        return (TextView) titleTv$delegate.getValue(this, $$delegatedProperties[1]);
    }

    final private TextView getSubtitleTv() {
        return (TextView) subtitleTv$delegate.getValue(this, $$delegatedProperties[2]);
    }

    final private TextView getAtTv() {
        return (TextView) atTv$delegate.getValue(this, $$delegatedProperties[3]);
    }

    final private TextView getAppliedTv() {
        return (TextView) appliedTv$delegate.getValue(this, $$delegatedProperties[4]);
    }

    final private ImageView getViewedIv() {
        return (ImageView) viewedIv$delegate.getValue(this, $$delegatedProperties[5]);
    }

    final public ListDTO getJob() {
        return this.job;
    }

    /**
     * Sets every view on each call, including both visibility branches, because a recycled holder
     * still shows the previous job's state.
     */
    final public void bind(ListDTO data) {
        this.job = data;
        Image image = data.getImage();
        // A job without an image gets a blank Image, so the code below needs no null checks and
        // still issues a load with the placeholder.
        if (image == null) {
            image = new Image();
        }

        String from = image.getFrom();
        // A null source becomes an empty string because switching on a null String throws
        // NullPointerException; it then falls to the default branch.
        switch (from != null ? from : "") {
            case "qiniu":
                // Width and height both use jobs_image_size in pixels, so the resized Qiniu image
                // is square.
                Uri qiniuUri = image.toQiniuResizedUri(DimensionsKt.dimen(context, R.dimen.jobs_image_size), DimensionsKt.dimen(context, R.dimen.jobs_image_size));
                // With a null URI the image goes through the plain loader, so the row never keeps
                // the previous job's picture.
                (qiniuUri != null ? ImageLoader.instance.loadUri(qiniuUri, context) : ImageLoader.instance.loadImage(image, context))
                        .placeholder(R.drawable.pic_up_logo_grey_70dp)
                        .error(R.drawable.pic_up_logo_grey_70dp)
                        .into(getImageIv());
                break;
            // Any other or empty source loads the Image as it is, with the same placeholder and
            // error drawable as the Qiniu branch.
            default:
                ImageLoader.instance.loadImage(image, context)
                        .placeholder(R.drawable.pic_up_logo_grey_70dp)
                        .error(R.drawable.pic_up_logo_grey_70dp)
                        .into(getImageIv());
        }

        getTitleTv().setText(data.getTitle());
        getSubtitleTv().setText(data.getSubtitle());
        getAtTv().setText(data.getAt());

        if (data.getApplied()) {
            ViewUtils.show(getAppliedTv());
        } else {
            ViewUtils.gone(getAppliedTv());
        }

        // The marker is the inverse of the flag: it shows only while the job is unviewed.
        if (data.getViewed()) {
            ViewUtils.gone(getViewedIv());
        } else {
            ViewUtils.show(getViewedIv());
        }
    }
}
