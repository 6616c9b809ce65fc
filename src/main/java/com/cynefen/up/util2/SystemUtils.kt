/*
 * Stateless helpers over Android system services: the input method manager hides or shows the soft
 * keyboard, the telephony manager supplies a device id, and the context supplies the cache
 * directory and a pictures folder in internal app storage.
 */
package com.cynefen.up.util2

import android.app.Activity
import android.content.Context
import android.os.Environment
import android.telephony.TelephonyManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import java.io.File

/**
 * System Utils
 */
public object SystemUtils {

    /**
     * Needs the window token of whichever view holds focus, so nothing happens when no view in the
     * activity is focused.
     */
    public fun hideKeyboard(activity: Activity) {
        val im =  activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var view = activity.getCurrentFocus();
        if (view != null) {
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public fun hideKeyboard(context: Context , editText : EditText) {
        val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Lets Java callers write SystemUtils.showKeyboard without going through INSTANCE.
     */
    @JvmStatic
    public fun showKeyboard(view: View) {
        val inputManager = view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(view, 0)
    }

    public fun getCacheDirectory(context: Context): File {
        return context.cacheDir
    }

    /**
     * Callers must handle null, which is returned whenever reading the id throws
     * SecurityException.
     */
    public fun getDeviceId2(context: Context): String? {
        var deviceId: String? = null
        try {
            deviceId = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).getDeviceId()
        } catch (e: SecurityException) {
            // no permission to read the device id, fall back to null
        }
        return deviceId
    }

    public fun getPicturesDirectory(context: Context) : File {
        // The folder sits under the app's internal files directory, not shared external storage,
        // and mkdir creates only this one level.
        val dir =  File(context.filesDir, Environment.DIRECTORY_PICTURES);
        if(!dir.exists()){
            dir.mkdir()
        }
        return dir
    }
}
