package com.cynefen.up

import android.app.Activity
import android.os.Bundle
import com.github.salomonbrys.kodein.InstanceBinding
import com.github.salomonbrys.kodein.TypeReference
import com.cynefen.up.data.entity.AppPatterns
import com.cynefen.up.data.source.local.AppPreference
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.provider
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.xiaomi.mipush.sdk.MiPushClient
import java.lang.ref.WeakReference

/**
 * The app's start class: holds the application Kodein (what `context.appKodein()` returns),
 * the fetched app patterns, the splash screen's enabled flag and the activities on screen.
 */
class Application : android.app.Application(), KodeinAware {

    override val kodein: Kodein by lazy {
        Kodein {
            bind<Application>() with InstanceBinding(object : TypeReference<Application>() {}.type, this@Application)
            bind<AppPreference>() with InstanceBinding(object : TypeReference<AppPreference>() {}.type, AppPreference(this@Application))
            bind<UploadManager>() with provider { createUploadManager() }
        }
    }

    /** Set once the splash screen has been through its delay, so that it navigates at once after. */
    var enabledFlag = false

    /** Patterns from the server's config, null until fetched. */
    var appPatterns: AppPatterns? = null

    /** The activity last resumed; empty when none is. */
    var currentActivityReference: WeakReference<Activity> = WeakReference<Activity>(null)
        private set

    private var homePageActivity = WeakReference<Activity>(null)

    override fun onCreate() {
        super.onCreate()
        instance = this
        com.liulishuo.filedownloader.FileDownloader.setup(this)
        // The push service hands its registration id to push/MiPushMessageReceiver, which uploads it once logged in.
        MiPushClient.registerPush(this, getString(R.string.mipush_app_id), getString(R.string.mipush_app_key))
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                currentActivityReference = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                if (currentActivityReference.get() === activity) currentActivityReference = WeakReference<Activity>(null)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun setHomePageActivity(activity: Activity) {
        homePageActivity = WeakReference(activity)
    }

    fun clearHomePageActivity() {
        homePageActivity = WeakReference<Activity>(null)
    }

    fun isHomePageAlive(): Boolean = homePageActivity.get() != null

    /** Qiniu's uploader; with the system property up.server set, it posts to that server over http. */
    private fun createUploadManager(): UploadManager {
        val server = System.getProperty("up.server") ?: return UploadManager()
        val uri = android.net.Uri.parse(server)
        return UploadManager(Configuration.Builder().zone(FixedZone(arrayOf("${uri.host}:${uri.port}"))).useHttps(false).build())
    }

    companion object {
        lateinit var instance: Application
            private set

        fun get(): Application = instance
    }
}
