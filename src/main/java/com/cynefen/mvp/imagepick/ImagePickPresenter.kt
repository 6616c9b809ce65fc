package com.cynefen.mvp.imagepick

import android.content.Context
import com.github.salomonbrys.kodein.InstanceBinding
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.TypeReference
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.data.common.media.Bucket
import com.cynefen.up.data.entity.Image
import com.cynefen.up.data.source.BucketsService
import com.cynefen.up.data.source.PhotoService
import com.cynefen.up.data.source.remote.process
import com.cynefen.up.imagepick.ImagePickContract
import com.cynefen.up.rx.bindLifecycle
import com.github.salomonbrys.kodein.bind
import rx.Subscription

/** The module of the device's photo store: the context its media store is read through. */
fun createPhotoStore(context: Context) = Kodein.Module(false) {
    bind<Context>() with InstanceBinding(object : TypeReference<Context>() {}.type, context)
}

/**
 * The gallery picker's presenter: buckets, the photos of the chosen bucket (all photos until one
 * is chosen), and the images selected, in the order picked, starting with those passed in.
 */
class ImagePickPresenter(private val view: ImagePickContract.ImagePickView, private val bucketsService: BucketsService,
        private val photoService: PhotoService, private val context: Context, selected: List<Image>,
        private val lifecycleProvider: LifecycleProvider) : ImagePickContract.ImagePickPresenter {

    private val selectedImages = ArrayList<Image>(selected)
    private var bucket: Bucket? = null
    private var subscription: Subscription? = null

    override fun getSelectedImages(): List<Image> = selectedImages

    override fun selectBucket(bucket: Bucket) {
        this.bucket = bucket
        loadPhotos(false)
    }

    override fun selectImage(image: Image, select: Boolean) {
        if (select) selectedImages.add(image) else selectedImages.remove(image)
        view.showSelectedCount(selectedImages.size)
    }

    /** Loads the photos of the current bucket; with bucket true, the list of buckets first. */
    override fun loadPhotos(bucket: Boolean) {
        cancel()
        val photos = photoService.getPhotos(this.bucket)
        subscription = (if (bucket) bucketsService.getBuckets().doOnNext { view.showBuckets(it) }.flatMap { photos } else photos)
                .bindLifecycle(lifecycleProvider)
                .subscribe({ view.showImages(it) }, { view.toastMessage(it.process(context)) })
    }

    override fun cancel() {
        subscription?.unsubscribe()
    }
}
