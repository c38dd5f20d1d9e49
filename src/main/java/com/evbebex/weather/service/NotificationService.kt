/*
 * Keeps a weather notification shown as the foreground notification of a lifecycle-aware service.
 * On creation the service subscribes to WeatherStore live data for current conditions, hourly and
 * daily forecasts and location, and to three AppSettings live values. Every emission calls
 * showNotification, which builds the notification only once all four weather values are cached and
 * at least one second has passed. On Android O and above, onStartCommand first puts up a plain
 * placeholder, which the themed notification later replaces under the same NOTIFICATION_ID.
 * Companion helpers start, stop or refresh the service from elsewhere.
 */
package com.evbebex.weather.service

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.evbebex.ad.R
import com.evbebex.weather.App
import com.evbebex.weather.WeatherStore
import com.evbebex.weather.broadcast.UpdateBoardcastReceiver
import com.evbebex.weather.curve.AnalyticsTracker
import com.evbebex.weather.service.notification.NotificationProvider
import com.evbebex.weather.service.notification.NotificationProviderFactory
import com.evbebex.weather.setting.AppSettings
import com.evbebex.weatherapi.current.CurrentConditionBean
import com.evbebex.weatherapi.forecast.DailyForecastsBean
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import com.evbebex.weatherapi.locations.LocationBean
import dagger.android.AndroidInjection

/**
 * Notification service
 */
class NotificationService : MyLifecycleService() {
    /**
     * Latest values from WeatherStore. showNotification builds only when all four are non-null, so
     * nothing appears until the last of them first arrives.
     */
    private var currentCondition: CurrentConditionBean? = null
    private var hourlyForecasts: List<HourlyForecastBean>? = null
    private var dailyForecast: DailyForecastsBean? = null
    private var location: LocationBean? = null

    private var notificationProvider: NotificationProvider? = null
    /**
     * Theme id used for the last build, or -1 before any build.
     */
    private var lastNotifcationID: Int = -1
    /**
     * Non-null means registered. It is set in initReceiver and cleared in onDestroy.
     */
    private var receiver: BroadcastReceiver? = null
    private var isForeground = false

    /**
     * Time in milliseconds of the last build. Starting at 0 lets the first build pass the
     * one-second throttle.
     */
    private var lastUpdateTime = 0L

    override fun onCreate() {
        // Dependencies are injected before super.onCreate, the order dagger.android expects for
        // services.
        AndroidInjection.inject(this)
        super.onCreate()
        // Publishes the running service so refreshNotification can reach it. onDestroy clears it.
        instance = this
        initReceiver()
        isForeground = false
        // Observers are bound to this service's lifecycle. An emission with null data is ignored,
        // so the previously cached value stays in use.
        WeatherStore.getCurrentConditionLiveData().observe(this, Observer {
            it.data?.let {
                this.currentCondition = it
                showNotification()
            }
        })

        WeatherStore.getHourlyForecastLiveData().observe(this, Observer {
            it.data?.let {
                this.hourlyForecasts = it
                showNotification()
            }
        })
        WeatherStore.getDailyForecastLiveData().observe(this, Observer {
            it.data?.let {
                this.dailyForecast = it
                showNotification()
            }
        })

        // Location is stored as emitted, null included. A null location stops builds until a
        // non-null one arrives.
        WeatherStore.getLocationLiveData().observe(this, Observer {
            this.location = it
            showNotification()
        })

        // These settings emissions carry no value used here. They only trigger a rebuild, which is
        // still subject to the one-second throttle.
        AppSettings.iconLiveData.observe(this, Observer {
            showNotification()
        })

        AppSettings.tempUnitLiveData.observe(this, Observer {
            showNotification()
        })

        AppSettings.timeFormatLiveData.observe(this, Observer {
            showNotification()
        })

    }

    /**
     * Stop foreground service.
     */
    private fun stopForegroundService() {
        // Clears the flag, then stopForeground(true) also removes the notification before stopSelf
        // ends the service. Exceptions are printed and swallowed.
        try {
            isForeground = false
            stopForeground(true)
            stopSelf()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * create notification channel and startForeground
     */
    private fun createNotificationChannelAndForeground() {

        // Below O this method does nothing, and isForeground stays false until showNotification
        // succeeds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The channel is created only if it does not exist yet, so repeated start commands do
            // not rebuild it.
            if (mNotificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                val mChannel = NotificationChannel(
                    CHANNEL_ID,
                    "Weather",
                    NotificationManager.IMPORTANCE_DEFAULT
                )

                // Lights, sound, vibration and badge are turned off so frequent rebuilds of the
                // same notification stay silent.
                mChannel.enableLights(false)
                mChannel.lightColor = Color.GREEN
                mChannel.setShowBadge(false)
                mChannel.setSound(null, null)
                mChannel.vibrationPattern = null
                mChannel.enableVibration(false)
                mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                mChannel.enableLights(false)
                mNotificationManager.createNotificationChannel(mChannel)
            }

            // On O and above a service started with startForegroundService must call
            // startForeground promptly, before weather data may be ready. This minimal
            // notification fills that gap until showNotification replaces it.
            try {
                //生成基础的Notification
                val notification = NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(com.network.best.weather.forecast.R.drawable.icon_weather_notification)
                    .setContentTitle(this.getText(com.evbebex.ad.R.string.app_name))
                    .setSound(null)
                    .setVibrate(null)
                    .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .build()
                startForeground(
                    NOTIFICATION_ID,
                    notification
                )

            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
            }

            isForeground = true

        }
    }

    /**
     * init  receiver on screen off or on
     */
    private fun initReceiver() {
        // The guard prevents a second registration if this runs again.
        if (receiver == null) {
            receiver = UpdateBoardcastReceiver().also {
                //Screen off and screen on receiver is set to high priority.
                val filter = IntentFilter()
                // Screen on and off broadcasts reach only receivers registered in code like this,
                // not ones declared in the manifest.
                filter.priority = IntentFilter.SYSTEM_HIGH_PRIORITY
                filter.addAction(Intent.ACTION_SCREEN_ON)
                filter.addAction(Intent.ACTION_SCREEN_OFF)
                registerReceiver(it, filter)
            }
        }
    }

    /**
     * Show notification.
     */
    private fun showNotification() {
        try {
            // The setting is read on every call, so switching it off stops rebuilds without
            // stopping the service.
            if (!AppSettings.isNotificationOpen) {
                return
            }
            if (currentCondition != null && hourlyForecasts != null && dailyForecast != null && location != null) {
                //check if update too fast
                if (System.currentTimeMillis() - lastUpdateTime < 1000) {
                    return
                }
                lastUpdateTime = System.currentTimeMillis()
                //Use notification provider to get notification bean
                var provider = notificationProvider
                // A cached provider is dropped when its getId() differs from lastNotifcationID. A
                // new one is then made from the current notificationTheme.
                if (provider != null && provider.getId() != lastNotifcationID) {
                    provider = null
                }
                if (provider == null) {
                    provider = NotificationProviderFactory.INSTANCE.createProvider(this, AppSettings.notificationTheme, CHANNEL_ID)
                }

                lastNotifcationID = AppSettings.notificationTheme
                // The non-null assertions rest on the four-way null check above.
                val notification = provider.provideNotification(
                    currentCondition!!,
                    hourlyForecasts!!,
                    dailyForecast!!,
                    location!!
                )
                AnalyticsTracker.INSTANCE.postInit(this)
                // Reusing NOTIFICATION_ID replaces the placeholder in place. This call also makes
                // the service foreground below O, where onStartCommand never calls
                // startForeground.
                startForeground(NOTIFICATION_ID, notification)
                isForeground = true
            }
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }

    }


    /**
     * Clearing instance makes refreshNotification a no-op. The receiver is unregistered and
     * nulled, with any failure swallowed.
     */
    override fun onDestroy() {
        super.onDestroy()
        instance = null
        isForeground = false
        try {
            if (receiver != null) {
                unregisterReceiver(receiver)
                receiver = null
            }
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }

        AnalyticsTracker.INSTANCE.preInit(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Below O a null intent comes from a sticky restart. The method returns early without the
        // placeholder step.
        if (intent == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return flags
        }
        //stop current service if STOP_ACTION
        if (intent?.action == STOP_ACTION) {
            stopSelf()
            return super.onStartCommand(intent, flags, startId)
        } else {
           createNotificationChannelAndForeground()
        }


        // START_STICKY asks the system to recreate the service after it is killed, delivering a
        // null intent, which the check above handles.
        return START_STICKY
    }

    companion object {
        /**
         * Shared by the placeholder and the themed notification so that each build replaces the
         * same entry.
         */
        const val NOTIFICATION_ID = 19
        private const val CHANNEL_ID = "WEATHER"
        private const val PACKAGE_NAME = "com.evbebex.weather.service"
        private const val ACTION_SWITCH_OPEN= "$PACKAGE_NAME.ACTION_SWITCH_OPEN_NOTIFICATION"
        private const val ACTION_SWITCH_CLOSE = "$PACKAGE_NAME.ACTION_SWITCH_CLOSE_NOTIFICATION"
        private const val ACTION_SHOW = "$PACKAGE_NAME.ACTION_SHOW_NOTIFICATION"
        private const val ACTION_SWITCH_THEME = "$PACKAGE_NAME.ACTION_SWITCH_THEME"

        private var STOP_ACTION = "stopNotificationService"

        /**
         * Non-null only between onCreate and onDestroy.
         */
        var instance: NotificationService? = null


        /**
         * Returns false when the app's notifications are off. On O and above it also returns false
         * for a null or empty id. A missing channel gives null importance, which differs from
         * NONE, so it returns true. For example, "WEATHER" before creation yields true.
         */
        fun isChannelEnabled(context: Context, channelId: String?): Boolean {
            //only for android O
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
                if (!enabled) return false
                if (channelId != null && channelId.isNotEmpty()) {
                    val mNotificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val mChannel = mNotificationManager.getNotificationChannel(channelId)
                    return mChannel?.importance != NotificationManager.IMPORTANCE_NONE
                }
                return false
            } else {
                return NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
        }

        /**
         * start service safely by checking different condition.
         */
        fun startServiceSafely(context: Context) {
            /**
             * 1. on 8.0 and above, if NotificationService is running , just do nothing
             *
             * 2. app in forground: start the service normally
             *
             * 3. app in background: try to start foreground service, on 8.0 and above only if the channel is enable
             */
            if (!AppSettings.isNotificationOpen) {
                return
            }
            //avoid service is started twice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isServiceRunning(context, NotificationService::class.java.name)) {
                return
            }
            // A foreground app may use plain startService. From the background on O and above,
            // startForegroundService is needed, and the placeholder in onStartCommand meets its
            // startForeground obligation.
            if (App.instance.isAppForeground()) {
                context.startService(Intent(context, NotificationService::class.java))
            } else {
                // Starting from the background is skipped when the channel is blocked, since the
                // required foreground notification would sit on that channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isChannelEnabled(context, CHANNEL_ID)) {
                    return
                }
                try {
                    ContextCompat.startForegroundService(context, Intent(context, NotificationService::class.java))
                } catch (e: Exception) {
                } catch (e: OutOfMemoryError) {
                }

            }
        }

        fun startOpenNotification(context: Context) {
            startServiceAction(context, ACTION_SWITCH_OPEN)
        }
        /**
         * stopService does not pass the intent to onStartCommand, so the STOP_ACTION set here
         * plays no part in stopping.
         */
        fun stopService(context: Context) {
            try {
                val service = Intent(context, NotificationService::class.java)
                service.action = STOP_ACTION
                context.stopService(service)
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
            }
        }

        fun isServiceRunning(context: Context, className: String): Boolean {
            var isRunning = false
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // From O onward this call returns only the caller's own services, which is enough to
            // find this class.
            val serviceList = activityManager.getRunningServices(Integer.MAX_VALUE)
            // An empty list means this service is not running.
            if (serviceList.size <= 0) {
                return false
            }
            for (i in serviceList.indices) {
                if (serviceList[i].service.className == className) {
                    isRunning = true
                    break
                }
            }
            return isRunning
        }

        fun startShowNotification(context: Context) {
            startServiceAction(context, ACTION_SHOW)
        }

        /**
         * Start failures, such as background start limits on O and above, are swallowed, so the
         * caller gets no sign the action was not delivered.
         */
        fun startServiceAction(context: Context, action: String) {
            try {
                val service = Intent(context, NotificationService::class.java).apply {
                    this.action = action
                }
                context.startService(service)
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
            }

        }


        /**
         * Does nothing without a live instance. Otherwise it rebuilds at once, still subject to
         * the setting check and the one-second throttle.
         */
        fun refreshNotification(context: Context) {
            try {
                instance?.apply { this.showNotification() }
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
            }
        }
    }

}
