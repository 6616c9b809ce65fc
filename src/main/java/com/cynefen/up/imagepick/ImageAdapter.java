/*
 * Backs a RecyclerView grid of images, each cell holding a thumbnail and a checkable badge.
 * Tapping the thumbnail asks the listener for a preview. Tapping the badge's container toggles
 * selection, which is kept in selectedPositions as adapter positions in the order they were
 * picked, so a position's index plus one is the number drawn in its badge. New picks are capped at
 * remainingCount unless maxSelectCount equals ImagePickerActivity.NO_LIMIT, and every change is
 * reported to the listener. updatePhotos swaps in a new list and rebuilds the positions from
 * selectedImages.
 */
package com.cynefen.up.imagepick;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.ButterKnifeKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import com.cynefen.up.R;
import com.cynefen.up.data.entity.Image;
import com.cynefen.up.util.ImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.anko.Sdk15ListenersKt;

public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    private final Context context;
    private final int maxSelectCount;
    private final List<Image> selectedImages;
    private List<Image> images;
    private final ImageSelectListener listener;
    /**
     * Holds adapter positions in selection order; each one's index in this list gives the number
     * shown in that cell's badge.
     */
    private final LinkedList<Integer> selectedPositions;
    /**
     * Computed once from the size of selectedImages at construction, e.g. a limit of 9 with 3
     * images already chosen allows 6 more picks; later changes to that list do not update it.
     */
    private final int remainingCount;

    public ImageAdapter(Context context, int maxSelectCount, List<Image> selectedImages, List<Image> images, ImageSelectListener listener) {
        super();
        this.context = context;
        this.maxSelectCount = maxSelectCount;
        this.selectedImages = selectedImages;
        this.images = images;
        this.listener = listener;
        this.remainingCount = maxSelectCount - selectedImages.size();
        this.selectedPositions = new LinkedList<>();
    }

    /**
     * Rebinds every selected cell so badge numbers follow the current order, e.g. picks at
     * positions 5, 2 and 8 show 1, 2 and 3, and after 5 is removed, 2 shows 1 and 8 shows 2.
     */
    private final void refreshSelectedItems() {
        for (Integer id : selectedPositions) {
            notifyItemChanged(id);
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View convertView = inflater.inflate(R.layout.image_picker_item, parent, false);
        return new ImageViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, final int position) {
        final Image image = images.get(position);
        Sdk15ListenersKt.onClick(holder.getImage(), new Function1<View, Unit>() {
            // Preview when Image Clicked
            @Override
            public Unit invoke(View view) {
                listener.onImagePreview(image);
                return Unit.INSTANCE;
            }
        });
        final CheckedTextView checkedView = holder.getCheckedView();
        // The int position is boxed, so indexOf compares by value; -1 means this cell is not
        // selected.
        int indexOfItem = selectedPositions.indexOf(position);
        if (indexOfItem != -1) {
            checkedView.setChecked(true);
            checkedView.setText(String.valueOf(indexOfItem + 1));
        } else {
            checkedView.setChecked(false);
            checkedView.setText("");
        }
        // The branch is chosen from the badge's checked state set during binding, and the position
        // used is the one captured when this cell was bound.
        holder.getCheckedContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (!checkedView.isChecked()) {
                    // Toggle checked true
                    if (maxSelectCount != ImagePickerActivity.NO_LIMIT && selectedPositions.size() >= remainingCount) {
                        // Reach the select limit
                        listener.onLimitReached(maxSelectCount);
                    } else {
                        selectedPositions.add(position);
                        listener.onImageSelectionChanged(image, true);
                        // The new position is already in the list, so this pass also rebinds its
                        // own cell and draws its number.
                        refreshSelectedItems();
                    }
                } else {
                    // Toggle checked false
                    selectedPositions.remove(Integer.valueOf(position));
                    listener.onImageSelectionChanged(image, false);
                    // The removed position is no longer in selectedPositions, so
                    // refreshSelectedItems would not rebind it; this call clears its badge.
                    notifyItemChanged(position);
                    refreshSelectedItems();
                }
            }
        });
        // Thumbnails are resized to 400 by 400 and center-cropped, showing a loading drawable
        // until the image arrives and a failure drawable if loading fails.
        ImageLoader.instance.loadImage(image, context)
                .resize(400, 400)
                .centerCrop()
                .placeholder(R.drawable.pic_loading)
                .error(R.drawable.pic_loading_fail)
                .into(holder.getImage());
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Replaces the whole list and finds each already-selected image in it using indexOf, which
     * relies on Image equality. Images not found (-1) are skipped. Found positions replace those in
     * selectedPositions.
     */
    public final void updatePhotos(List<Image> photos) {
        this.images = photos;
        // Old positions refer to the previous list, so they are dropped before being rebuilt
        // against the new one.
        selectedPositions.clear();
        List<Image> selected = this.selectedImages;
        // Sized to selectedImages when it is a Collection, otherwise to 10.
        Collection indices = new ArrayList(CollectionsKt.collectionSizeOrDefault(selected, 10));
        for (Image image : selected) {
            indices.add(images.indexOf(image));
        }
        Iterable indexList = (List) indices;
        Collection positions = selectedPositions;
        // Positions are added in selectedImages order, so badge numbers follow that order, not the
        // order within the new list.
        for (Object index : indexList) {
            int it = ((Number) index).intValue();
            if (it != -1) {
                positions.add(index);
            }
        }
        // The whole list changed, so every cell is rebound rather than single items.
        notifyDataSetChanged();
    }

    /**
     * Views are looked up lazily through the delegates, each getter passing the matching entry of
     * propertyDelegates.
     */
    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Entries 0, 1 and 2 must stay in the order the getters read them: image, checkedView,
         * checkedContainer.
         */
        static final KProperty[] propertyDelegates = {
                Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ImageViewHolder.class), "image", "getImage()Landroid/widget/ImageView;")),
                Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ImageViewHolder.class), "checkedView", "getCheckedView()Landroid/widget/CheckedTextView;")),
                Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ImageViewHolder.class), "checkedContainer", "getCheckedContainer()Landroid/view/ViewGroup;"))
        };
        private final ReadOnlyProperty image$delegate = ButterKnifeKt.bindView(this, R.id.image_view);
        private final ReadOnlyProperty checkedView$delegate = ButterKnifeKt.bindView(this, R.id.checked_text_view);
        private final ReadOnlyProperty checkedContainer$delegate = ButterKnifeKt.bindView(this, R.id.checked_container);

        public ImageViewHolder(View view) {
            super(view);

        }

        public final ImageView getImage() {
            return (ImageView) this.image$delegate.getValue(this, propertyDelegates[0]);
        }

        public final CheckedTextView getCheckedView() {
            return (CheckedTextView) this.checkedView$delegate.getValue(this, propertyDelegates[1]);
        }

        public final ViewGroup getCheckedContainer() {
            return (ViewGroup) this.checkedContainer$delegate.getValue(this, propertyDelegates[2]);
        }
    }


    /**
     * Receives every preview tap, selection change and refused pick; onLimitReached is given
     * maxSelectCount.
     */
    public interface ImageSelectListener {
        void onImageSelectionChanged(Image image, boolean isSelected);
        void onImagePreview(Image image);
        void onLimitReached(int limit);
    }

}
