/*
 * Sets up the application process: it builds the Dagger component, and in the main process it
 * initializes utilities, settings, analytics, remote config, WorkManager, background scheduling
 * and ad SDKs. Startup is guarded by isMainProcess, so secondary processes skip all of it, and
 * isInitialized and instance are set only there. The shared preferences hold a flag recording that
 * location permission was handled, and onCreate reads it to decide whether to request an immediate
 * weather update. Memory callbacks forward to Glide's caches.
 */
package com.evbebex.weather

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.os.Process
import androidx.multidex.MultiDex
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.evbebex.ad.manager.Configuration
import com.evbebex.ad.manager.MyToolsAd
import com.evbebex.commonutil.Utils
import com.evbebex.weather.ad.AdmobInterstitialAdManager
import com.evbebex.weather.curve.AnalyticsTracker
import com.evbebex.weather.di.component.AppComponent
import com.evbebex.weather.di.component.DaggerAppComponent
import com.evbebex.weather.extensions.RunnableExtensionsKt.delayRun
import com.evbebex.weather.purchase.AdRepository
import com.evbebex.weather.config.RemoteConfigRepository
import com.evbebex.weather.service.NotificationService
import com.evbebex.weather.service.brief.DailyBriefScheduler
import com.evbebex.weather.setting.AppSettings
import com.evbebex.weather.work.WeatherWorkScheduler
import com.network.best.weather.forecast.R
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import javax.inject.Inject

class App : DaggerApplication() {
    /**
     * Stays null if the injector built in applicationInjector cannot be cast to AppComponent.
     */
    var appComponent: AppComponent? = null
        private set

    /**
     * Filled by the injector from applicationInjector; onCreate reads it only after
     * super.onCreate().
     */
    @Inject
    lateinit var firebaseConfigRepository: RemoteConfigRepository

    /**
     * Opened on first access and reused afterwards.
     */
    val preferences: SharedPreferences by lazy {
        getSharedPreferences(
            "com.weather.channel.shared.preferences",
            MODE_PRIVATE
        )
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        val injector = DaggerAppComponent.builder().create(this)
        // A safe cast, so a non-AppComponent injector leaves appComponent null rather than
        // throwing.
        appComponent = injector as? AppComponent
        return injector
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    fun initAd() {
        MobileAds.initialize(this)
        MobileAds.setAppMuted(true)
        AudienceNetworkAds.initialize(this)
        // The no-ad state from AdRepository is passed into both ad managers, so they start with
        // the same purchase state.
        AdmobInterstitialAdManager.INSTANCE.init(this, AdRepository.isNoAd(), true)
        MyToolsAd.init(
            Configuration.Builder()
                .context(this)
                .admobAppId(getString(R.string.admob_app_id))
                .isNoAd(AdRepository.isNoAd())
                .build()
        )
        AdSettings.setVideoAutoplay(false)
    }

    /**
     * Returns on the first process whose importance is 100, true only if that process name equals
     * packageName; a null or empty list gives false.
     */
    fun isAppForeground(): Boolean {
        var appProcesses = (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses
        if (appProcesses != null && appProcesses.size != 0) {
            for (runningAppProcessInfo in appProcesses) {
                if (runningAppProcessInfo.importance == 100) {
                    return if (runningAppProcessInfo.processName == packageName) true else false
                }
            }
        }
        return false
    }

    /**
     * True only when the current pid matches an entry with the fixed process name; any exception
     * while scanning gives false.
     */
    fun isMainProcess(): Boolean {
        val appProcesses = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        var int = Process.myPid()
        try {
            for (runningProcess: ActivityManager.RunningAppProcessInfo in appProcesses) {
                if (runningProcess.pid == int && "com.network.best.weather.forecast" == runningProcess.processName) {
                    return true
                }
            }
        } catch (e0: Exception) {
            e0.printStackTrace()
        }
        return false
    }

    /**
     * A missing key reads as false, but if the read throws, the initial true is returned.
     */
    fun isRecordLocationPermission(): Boolean {
        var result = true
        try {
            result = preferences.getBoolean("record_location_permisson", false)
        } catch (e0: Exception) {
        }
        return result
    }


    fun recordLocationPermission() {
        try {
            preferences.edit().putBoolean("record_location_permisson", true)
                .apply()
        } catch (e0: Exception) {
            e0.printStackTrace()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Every step below runs only in the main process, so instance and isInitialized stay unset
        // elsewhere.
        if (isMainProcess()) {
            instance = this
            Utils.init(this)
            // Runs before AppSettings.isDailyWeather is read below.
            AppSettings.settingInit()
            AnalyticsTracker.INSTANCE.initAnalytics(this, "")
            firebaseConfigRepository.fetchConfig()
            try {
                // Sets the scheduler limit to 99 before the scheduling calls below; exceptions and
                // OutOfMemoryError are both swallowed, so startup continues even if initialization
                // fails.
                WorkManager.initialize(this, androidx.work.Configuration.Builder()
                    .setMaxSchedulerLimit(99).build())
            } catch (e0: Exception) {
            } catch (e0: OutOfMemoryError) {
            }
            // Starts the service 3000 ms later on the current thread's looper; the !! assumes
            // onCreate runs on a looper thread.
            delayRun({ NotificationService.startServiceSafely(this@App) }, 3000, Looper.myLooper()!!)
            if (isRecordLocationPermission()) {
                WeatherWorkScheduler.INSTANCE.requestUpdate(true, false)
            }
            WeatherWorkScheduler.INSTANCE.schedulePeriodicTasks()
            if(AppSettings.isDailyWeather){
                DailyBriefScheduler.reschedule(this)
            }
            initAd()
            // Set last, so it reads true only after every main-process step above has run.
            isInitialized = true
        }
    }


    override fun onLowMemory() {
        super.onLowMemory()
        try {
            Glide.get(this).clearMemory()
        } catch (e0: Exception) {
        }
    }

    override fun onTrimMemory(i: Int) {
        super.onTrimMemory(i)
        try {
            // Level 20 empties Glide's memory cache completely; every level is then also passed to
            // trimMemory.
            if (i == 20) {
                Glide.get(this).clearMemory()
            }
            Glide.get(this).trimMemory(i)
        } catch (e0: Exception) {
        }
    }


    companion object {
        lateinit var instance: App
            private set

        var isInitialized = false
    }
}
