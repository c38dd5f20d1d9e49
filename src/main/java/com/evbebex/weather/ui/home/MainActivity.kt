/*
 * Hosts the home screen: onCreate logs the launch intent's action, adds MainFragment under the tag
 * "MainFragment", then places a splash fragment over it unless the intent sets keyShowSplash to
 * false. When the splash reports through SplashCallback, it is removed, the launch count picks
 * one-off dialogs, and background services and work are scheduled. Without a splash, services
 * start at once. HomeViewModel's VIP LiveData switches ad blocking, an EventBus IntValue of 0
 * starts a purchase, and back presses pass through a fixed chain of handlers before the activity
 * finishes.
 */
package com.evbebex.weather.ui.home

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.evbebex.ad.manager.MyToolsAd
import com.evbebex.ad.manager.NativeAdManager
import com.evbebex.weather.App
import com.evbebex.weather.AppConfig
import com.evbebex.weather.WeatherStore
import com.evbebex.weather.ad.AdmobInterstitialAdManager
import com.evbebex.weather.ads.AdManager
import com.evbebex.weather.curve.AnalyticsTracker
import com.evbebex.weather.curve.FragmentArgs
import com.evbebex.weather.curve.InstallTime
import com.evbebex.weather.extensions.RunnableExtensionsKt.delayRun
import com.evbebex.weather.rx.IntValue
import com.evbebex.weather.rx.Live
import com.evbebex.weather.service.NotificationService
import com.evbebex.weather.service.brief.DailyBriefScheduler
import com.evbebex.weather.setting.AppSettings
import com.evbebex.weather.ui.base.ContainerActivity
import com.evbebex.weather.work.WeatherWorkScheduler
import com.network.best.weather.forecast.R
import base.common.rx.EventBus
import base.common.rx.RxSchedulers
import com.bumptech.glide.Glide
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MainActivity : ContainerActivity(), SplashCallback {
    companion object {
        /**
         * Action strings that handleAction matches against the launching intent to choose an
         * analytics label.
         */
        const val actionNotification = "ACTION_NOTIFICATION"
        const val actionWidget = "ACTION_WIDGET"
        const val actionPushNotification = "ACTION_PUSH_NOTIFICATION"
        const val actionAlertNotification = "ACTION_ALERT_NOTIFCATION"
        const val actionWeatherBriefing = "ACTION_WEATHER_BRIEFING"
        const val keyShowSplash = "KEY_SHOW_SPLASH"

        fun createIntent(context: Context, action: String): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.action = action
            return intent
        }

        /**
         * NEW_TASK plus CLEAR_TASK makes the launch replace any existing task. Request code 0 with
         * FLAG_UPDATE_CURRENT means two calls with the same action share one PendingIntent, and
         * the later call updates it; different actions give distinct intents.
         */
        fun createPendingIntent(context: Context, action: String): PendingIntent {
            val intent = createIntent(context, action)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return PendingIntent.getActivity(
                    context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        fun start(context: Context, action: String) {
            context.startActivity(createIntent(context, action))
        }
    }

    private lateinit var viewModel: HomeViewModel

    private var splashFragment: SplashFragment? = null
    /**
     * True during the 2000 ms window after the first back press; a second press inside that window
     * finishes the activity.
     */
    private var shownExitDialog = false

    private var isReadyToExit = false

    /**
     * Set to true once the exit ad dialog is shown, so onBackPressed shows it at most once per
     * activity instance.
     */
    private var vip = false

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Set when a rate dialog is shown or scheduled; it blocks both the rate dialog and the exit ad
     * dialog in onBackPressed.
     */
    private var isShowenRateDilaog = false

    /**
     * Removes the splash first, then counts the launch, which also schedules services.
     */
    override fun onSplashFinished() {
        removeSplash()
        handleAppLauncherNum()
    }

    private fun loadSplash() {
        // A missing extra defaults to true, so only an explicit false skips the splash. That path
        // sets isReady and starts services here, because onSplashFinished will never run.
        val showSplash = intent.getBooleanExtra(keyShowSplash, true)
        if (!showSplash) {
            startServices()
            window.setBackgroundDrawable(null)
            AppConfig.isReady = true
            return
        }

        // Added after MainFragment in the same container, so the splash draws on top of it.
        splashFragment = FragmentArgs.INSTANCE.create(SplashFragment::class.java)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.container, splashFragment!!)
        transaction.commit()

        window.setBackgroundDrawable(null)
    }

    /**
     * isReady is set even if the splash was already removed. Nulling the field before commit makes
     * later back presses skip the splash.
     */
    private fun removeSplash() {
        AppConfig.isReady = true
        splashFragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(0, R.anim.trans_splash_out)
            transaction.remove(it)
            splashFragment = null
            transaction.commit()
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // handleAction runs before any fragment work, so analytics reflect the action of the
        // launching intent.
        super.onCreate(savedInstanceState)
        handleAction()

        // Reset to false on every creation of this activity.
        AppConfig.isAdRemoved = false

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.container, FragmentArgs.INSTANCE.create(MainFragment::class.java), "MainFragment")
        transaction.commit()
        loadSplash()

        // factory is read here, so it must be injected before this line; the lateinit property
        // throws otherwise.
        viewModel = ViewModelProviders.of(this,
                factory)[HomeViewModel::class.java]

        // A true value stops interstitial loading and blocks ads; a false value turns both back
        // on.
        viewModel.vipLiveData.observe(this, Observer { isVip ->
            isReadyToExit = isVip
            AdmobInterstitialAdManager.INSTANCE.isNotLoadedAd = isVip
            MyToolsAd.setBlockAds(isVip)
        })

        AdmobInterstitialAdManager.INSTANCE.requestInterstitialAd()

        // Preloads the native ad that onBackPressed looks up by slot_app_finish before it offers
        // the exit dialog.
        NativeAdManager.getInstance(
                getString(R.string.slot_app_finish),
                getString(R.string.admob_app_finish),
                getString(R.string.fb_app_finish)).preloadAd()

        NativeAdManager.getInstance(
                getString(R.string.slot_two_holder),
                getString(R.string.admob_two_holder),
                getString(R.string.fb_two_holder))

        // True when getInstallTime returns at most 5 hours in milliseconds (18,000,000).
        AdmobInterstitialAdManager.INSTANCE.fbNormalLoading = InstallTime.INSTANCE.getInstallTime(
                this) <= TimeUnit.HOURS.toMillis(5)

        //订阅
        EventBus.observe(IntValue::class.java)
                .compose(with(Live.Companion) { create<IntValue>(this@MainActivity) })
                .compose(RxSchedulers.ioToMain())
                .subscribe { value ->
                    if (value.value == 0) {
                        // An IntValue of 0 posted on EventBus starts a purchase. The subscription is
                        // bound to this activity's lifecycle.
                        billing()
                    }
                }
    }

    private fun startServices() {
        NotificationService.startServiceSafely(this)
        // All work is cancelled before the periodic tasks are scheduled again, so repeated
        // launches do not stack duplicates.
        WeatherWorkScheduler.INSTANCE.cancelAll(this)
        WeatherWorkScheduler.INSTANCE.schedulePeriodicTasks()
        // A location update is requested only when the app has recorded location permission.
        if (App.instance.isRecordLocationPermission()) {
            WeatherWorkScheduler.INSTANCE.requestUpdate(false, false)
        }
        WeatherWorkScheduler.INSTANCE.scheduleLocationPush()

        if (AppSettings.isDailyWeather) {
            DailyBriefScheduler.reschedule(this)
        }
    }

    /**
     * The count is incremented before it is read, so the first launch sees 1. Only counts 1, 3, 4
     * and 8 trigger a dialog, each posted 500 ms later. Looper.myLooper()!! requires a Looper on
     * the calling thread.
     */
    private fun handleAppLauncherNum() {
        AppSettings.Launcher.incrementLauncherCount()
        val launcherNum = AppSettings.Launcher.launcherCount
        when (launcherNum) {
            1 -> delayRun(
                    Runnable { FragmentArgs.INSTANCE.showDialog(FirstLaunchDialogFragment::class.java, supportFragmentManager, null, null, null) }, 500, Looper.myLooper()!!)
            3 -> if (!AppSettings.RateMe.isRateMe) {
                // The flag is set at once, not only inside the runnable, so a back press during
                // the 500 ms delay cannot open a second rate dialog.
                isShowenRateDilaog = true
                delayRun(Runnable {
                    isShowenRateDilaog = true
                    with(FiveRateTipDialogFragment.Companion) { showDialog(supportFragmentManager, false) }
                }, 500, Looper.myLooper()!!)
            }
            4 -> if (!with(WidgetTipDialogFragment.Companion) { isShown() }) {
                delayRun(Runnable {
                    FragmentArgs.INSTANCE.showDialog(WidgetTipDialogFragment::class.java, supportFragmentManager, null, null, null)
                }, 500, Looper.myLooper()!!)
            }
            8 -> if (!AppSettings.RateMe.isRateFiveStar) {
                delayRun(Runnable {
                    FragmentArgs.INSTANCE.showDialog(FiveRateTipDialogFragment::class.java, supportFragmentManager, null, null, null)
                }, 500, Looper.myLooper()!!)
            }
        }
        // Services start on every splash completion, whatever the launch count.
        startServices()
    }

    /**
     * Handlers are tried in order: splash, MainFragment, a rate dialog (only when AdRepository is
     * disabled), the exit ad dialog, and finally the double-press exit. Any Exception or
     * OutOfMemoryError is swallowed, so that press is ignored from the point where it failed.
     */
    override fun onBackPressed() {
        try {
            val isContains = splashFragment?.onBackPressed()
            if (isContains == true) {
                return
            }
            val mainFragment = supportFragmentManager.findFragmentByTag("MainFragment")
            if (mainFragment is MainFragment) {
                if (mainFragment.onBackPressed()) {
                    return
                }
            }
            if (!AdManager.AdRepository.isEnabled()) {
                // Example: with lastestRateTime 40 hours ago, 40 h > 36 h (129,600,000 ms), so the
                // dialog shows unless a five-star rating was recorded or a rate dialog already
                // appeared in this instance.
                if (!isShowenRateDilaog && !AppSettings.RateMe.isRateFiveStar && System.currentTimeMillis() - AppSettings.RateMe.lastestRateTime > TimeUnit.HOURS.toMillis(
                                36)) {
                    isShowenRateDilaog = true
                    with(FiveRateTipDialogFragment.Companion) { showDialog(supportFragmentManager, true) }
                    return
                }
            }
            if (!isShowenRateDilaog && !vip && !viewModel.isVip) {

                val finishAd = NativeAdManager.getManager(
                        getString(R.string.slot_app_finish))
                // If the finish ad has not loaded, control falls through to the double-press
                // toast.
                if (finishAd != null && finishAd.hasLoadedAd()) {
                    vip = true
                    FragmentArgs.INSTANCE.showDialog(ExitAppDialogFragment::class.java,
                            supportFragmentManager, null, null, null)
                    return
                }
            }
            // First press shows the toast and opens the window. A press within 2000 ms finishes;
            // after that, the runnable clears the flag and the next press starts over.
            if (!shownExitDialog) {
                shownExitDialog = true
                Toast.makeText(this, getText(R.string.press_again_exit_application),
                        Toast.LENGTH_SHORT).show()
                delayRun(Runnable { this.shownExitDialog = false }, 2000, Looper.myLooper()!!)
            } else {
                finish()
            }
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }

    }

    /**
     * isReady is cleared, the Glide memory cache is emptied, ad managers are released and the
     * cached city list is dropped, all before super.onDestroy.
     */
    override fun onDestroy() {
        AppConfig.isReady = false
        try {
            Glide.get(applicationContext).clearMemory()
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }

        AdmobInterstitialAdManager.INSTANCE.relase()
        NativeAdManager.destoryAll()
        WeatherStore.cityList = null
        super.onDestroy()
    }

    override fun onPreSetContent() {
        // On API 21 and up, content is laid out behind the status and navigation bars while both
        // stay visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            val decorView = window.decorView
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not just the first, so interstitial loading resumes each time the
        // activity becomes visible.
        AdmobInterstitialAdManager.INSTANCE.initLoad()
    }

    /**
     * Reached through the EventBus IntValue 0 subscription; the purchase is run with this activity
     * as its host.
     */
    fun billing() {
        viewModel.makePurchase(this)
    }

    fun handleAction() {
        // A null or unlisted action falls to else and tracks nothing. The alert action logs two
        // events, and the second uses the same label as the briefing action.
        when (intent?.action) {
            actionPushNotification -> {
                AnalyticsTracker.INSTANCE.trackEventIfEnabled("应用", "进入app", "推送通知栏进入app")
            }
            actionAlertNotification -> {
                AnalyticsTracker.INSTANCE.trackEventIfEnabled("应用", "进入app", "alert通知栏进入app")
                AnalyticsTracker.INSTANCE.trackEventIfEnabled("应用","进入app","天气简报进入app")
            }
            actionNotification -> {
                AnalyticsTracker.INSTANCE.trackEventIfEnabled("应用", "进入app", "通知栏进入app")
            }
            actionWeatherBriefing -> {
                AnalyticsTracker.INSTANCE.trackEventIfEnabled("应用","进入app","天气简报进入app")
            }
            actionWidget -> {
                AnalyticsTracker.INSTANCE.trackEventIfEnabled("应用", "进入app", "widget进入app")
            }
            Intent.ACTION_MAIN -> {
                AnalyticsTracker.INSTANCE.trackEventIfEnabled("应用", "进入app", "开屏页进入app")
            }
            else -> {
            }
        }
    }
}
