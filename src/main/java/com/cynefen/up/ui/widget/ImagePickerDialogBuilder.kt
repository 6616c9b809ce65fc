package com.cynefen.up.ui.widget

import android.app.Activity
import android.content.Intent
import android.support.v7.app.AlertDialog
import com.cynefen.up.R
import com.cynefen.up.data.entity.Image
import com.cynefen.up.imagepick.ImagePickerActivity
import com.cynefen.up.util.UUIDGenerator
import com.soundcloud.android.crop.Crop
import java.io.File

/**
 * The dialog asking where a new image comes from: the app's gallery (ImagePickerActivity, one
 * image) or another app (android-crop's picker). The activity hands the result to
 * getImageFromResult, which gives the image as a local file.
 */
class ImagePickerDialogBuilder(private val activity: Activity) {

    object RequestCodes {
        @JvmStatic
        val pickRequestCode = 2401

        @JvmStatic
        val cropRequestCode = Crop.REQUEST_PICK
    }

    fun build(): AlertDialog = AlertDialog.Builder(activity)
            .setItems(arrayOf(activity.getString(R.string.text_pick_from_gallery), activity.getString(R.string.text_pick_from_other_apps))) { _, which ->
                if (which == 0) {
                    val intent = Intent(activity, ImagePickerActivity::class.java).putExtra(ImagePickerActivity.EXTRA_TOTAL_IMAGE_LIMIT, 1)
                    activity.startActivityForResult(intent, RequestCodes.pickRequestCode)
                } else {
                    Crop.pickImage(activity, RequestCodes.cropRequestCode)
                }
            }
            .create()

    fun getImageFromResult(requestCode: Int, resultCode: Int, data: Intent?): Image? {
        if (resultCode != Activity.RESULT_OK || data == null) return null
        if (requestCode == RequestCodes.pickRequestCode) {
            return data.getParcelableArrayListExtra<Image>(ImagePickerActivity.EXTRA_RESULT_IMAGES)?.firstOrNull()
        }
        // Another app hands a content Uri: its bytes are copied into the cache directory.
        val uri = data.data ?: return null
        val file = File(activity.cacheDir, UUIDGenerator.INSTANCE.generateNextRandomUUID())
        activity.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return null
        return Image("localStorage", null, file.path, 0, null)
    }
}
