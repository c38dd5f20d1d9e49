/*
 * A Worker that gets its repository by field injection, then blocks on the first location fix and
 * on the geo lookup that turns the fix into a location key. Only a key that differs from the
 * stored one is written to AppSettings.lastLocalKey. Only then, and only with no selected city, is
 * a weather update requested. Every run reports success, so a failed fix or lookup waits for the
 * next scheduled run rather than retrying.
 */
package com.evbebex.weather.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbebex.weather.App
import com.evbebex.weather.config.WeatherApiRepository
import com.evbebex.weather.location.AndroidLocateObservable
import com.evbebex.weather.setting.AppSettings
import javax.inject.Inject

/**
 * The hourly location push scheduled by WeatherWorkScheduler.scheduleLocationPush: resolves the
 * device's last known fix to a location key, keeps it as the last location key and, when it
 * changed while the current location is followed (no city selected), asks for a weather update.
 */
class LocationPushWork(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    @Inject
    lateinit var repository: WeatherApiRepository

    override fun doWork(): Result {
        // This fills repository, which must be done before its first use a few lines below.
        App.instance.appComponent?.inject(this)
        try {
            val location = AndroidLocateObservable(applicationContext).blockingFirst()
            val key = repository.requestLocationInfoByGeo(location.latitude.toFloat(), location.longitude.toFloat()).blockingFirst().key
            // Comparing first keeps an unchanged location from triggering an update on every run.
            if (key != AppSettings.lastLocalKey) {
                AppSettings.lastLocalKey = key
                if (AppSettings.selectedLocalKey.isNullOrEmpty()) {
                    WeatherWorkScheduler.INSTANCE.requestUpdate(false, false)
                }
            }
        } catch (e: Exception) {
            // no fix or no answer: nothing to push this hour
        }
        return Result.success()
    }
}
