/*
 * Lets the user pick images from device storage, grouped into buckets, and returns the choice to
 * the calling activity. onCreate reads the image limit and any earlier selection from the intent,
 * builds the views, and sets up a Kodein injector that creates the presenter. It then requests
 * storage read permission, and a grant calls loadPhotos(true); every onResume also calls
 * loadPhotos(false). The presenter reports back through showBuckets, showImages and
 * showSelectedCount, while spinner picks and grid selection changes are passed to it. The done
 * button returns the presenter's selection with RESULT_OK.
 */
package com.cynefen.up.imagepick

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.Spinner
import butterknife.bindView
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjector
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.cynefen.mvp.imagepick.ImagePickPresenter
import com.cynefen.mvp.imagepick.createPhotoStore
import com.cynefen.up.R
import com.cynefen.up.data.common.media.Bucket
import com.cynefen.up.data.common.media.BucketRepository
import com.cynefen.up.data.common.media.PhotoRepository
import com.cynefen.up.data.entity.Image
import com.cynefen.up.data.source.BucketsService
import com.cynefen.up.data.source.PhotoService
import com.cynefen.up.message.ToastView
import com.cynefen.up.ui.base.BaseActivity
import com.cynefen.up.ui.widget.UniformSpaceDecoration
import com.tbruyelle.rxpermissions.RxPermissions
import org.jetbrains.anko.onItemSelectedListener

class ImagePickerActivity : BaseActivity(), ImagePickContract.ImagePickView {

    override val statPageName: String by lazy { getString(R.string.stat_page_image_picker) }
    private val injector = KodeinInjector()

    private val emptyView: View by bindView(R.id.tv_empty_view)
    private val recyclerView: RecyclerView by bindView(R.id.recycler_view)
    private val spinner: Spinner by bindView(R.id.spinner)
    private val btnComplete: Button by bindView(R.id.btn_complete)

    /**
     * Stays at NO_LIMIT (-1) unless the starting intent supplies a limit.
     */
    private var totalImageLimit = NO_LIMIT
    private var selectedImages = emptyList<Image>()

    /**
     * This is lazy because it reads totalImageLimit and selectedImages. Its first use, in
     * setupViews, must come after onCreate has filled both from the intent.
     */
    private val adapter by lazy {
        ImageAdapter(this@ImagePickerActivity, totalImageLimit,
                selectedImages, emptyList(), listener)
    }
    private val bucketAdapter = BucketAdapter(emptyList())

    /**
     * This comes from the injector, so it must not be read before injectDependencies has run. The
     * listeners set up in setupViews only touch it later, when the user acts.
     */
    private val presenter: ImagePickContract.ImagePickPresenter by injector.instance()

    private val listener = object : ImageAdapter.ImageSelectListener {
        override fun onImageSelectionChanged(photo: Image, isSelected: Boolean) {
            presenter.selectImage(photo, isSelected)
        }

        override fun onImagePreview(photo: Image) {
        }

        // ImageAdapter passes the limit it enforces, and it is shown in a formatted toast.
        override fun onLimitReached(limit: Int) {

            toastMessage(
                    getString(R.string.text_already_select_x_images, limit))
        }
    }

    private fun injectDependencies() {
        injector.inject(Kodein {
            import(createPhotoStore(this@ImagePickerActivity))
            bind() from provider {
                BucketsService(BucketRepository(this@ImagePickerActivity))
            }
            bind() from provider {
                PhotoService(PhotoRepository(this@ImagePickerActivity))
            }
            // The three instance() arguments are resolved from this container by parameter type.
            // The presenter also gets the activity as its view and the starting selection.
            bind<ImagePickContract.ImagePickPresenter>() with provider {
                ImagePickPresenter(this@ImagePickerActivity, instance(), instance(), instance(), selectedImages, this@ImagePickerActivity)
            }
        })
    }

    private fun setupViews() {
        val toolbar = findViewById(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        spinner.adapter = bucketAdapter
        spinner.onItemSelectedListener {
            onItemSelected { adapterView, view, position, id ->
                presenter.selectBucket(bucketAdapter.getBucket(position))
            }
        }
        val layoutManager = GridLayoutManager(this, 3)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(UniformSpaceDecoration(this, 4))
        // Show how many images are already selected
        showSelectedCount(selectedImages.size)
        btnComplete.setOnClickListener {
            val intent = Intent()
            // The list is copied into an ArrayList because putParcelableArrayListExtra takes only
            // that type.
            val list = ArrayList<Image>(presenter.getSelectedImages())
            intent.putParcelableArrayListExtra(EXTRA_RESULT_IMAGES, list)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * A true result loads photos with the flag set. A denial and an error from the permission
     * stream both show the same failure toast.
     */
    private fun requestStoragePermission() {
        RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe({
                    if (it) {
                        presenter.loadPhotos(true)
                    } else {
                        toastResource(R.string.text_request_permission_failed)
                    }
                }, {
                    toastResource(R.string.text_request_permission_failed)
                })
    }

    override fun showBuckets(buckets: List<Bucket>) {
        bucketAdapter.setBuckets(buckets)
    }

    override fun showImages(photos: List<Image>) {
        // Either the grid or the empty view is shown. The adapter still gets the list, so an empty
        // result also clears the old images.
        if (photos.isEmpty()) {
            recyclerView.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
        adapter.updatePhotos(photos)
    }

    override fun showSelectedCount(count: Int) {
        // The selected count and the limit are formatted into the button label. For example, 2
        // selected with a limit of 9 passes 2 and 9, and with no limit the -1 is passed unchanged.
        btnComplete.text = getString(R.string.text_done_with_num, count, totalImageLimit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.image_picker_act)
        totalImageLimit = intent.getIntExtra(ImagePickerActivity.EXTRA_TOTAL_IMAGE_LIMIT, ImagePickerActivity.NO_LIMIT)
        val intentSelectedImages = intent.getParcelableArrayListExtra<Image>(EXTRA_SELECTED_IMAGES)
        // A missing extra becomes an empty list, so the adapter and the presenter always get a
        // non-null selection.
        selectedImages = intentSelectedImages ?: emptyList()
        setupViews()
        injectDependencies()
        requestStoragePermission()
    }

    override fun onResume() {
        super.onResume()
        presenter.loadPhotos(false)
    }

    companion object {

        @JvmField
        val EXTRA_RESULT_IMAGES = "extra_result_images"
        @JvmField
        val EXTRA_TOTAL_IMAGE_LIMIT = "extra_total_image_limit"
        @JvmField
        val EXTRA_SELECTED_IMAGES = "extra_selected_images"
        @JvmField
        val NO_LIMIT = -1
    }
}
