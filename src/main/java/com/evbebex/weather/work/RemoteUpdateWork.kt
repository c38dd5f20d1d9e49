/*
 * After field injection, resolves a location key, then blocks on four repository streams in turn.
 * The current conditions and the hourly and daily forecasts take the last item each stream emits,
 * and the location details take the first. Missing data in any of the three weather parts, or any
 * exception, makes WorkManager retry the work; having no key at all ends in success. The results
 * are posted to the main thread, and the work reports success without waiting for that push.
 */
package com.evbebex.weather.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbebex.weather.App
import com.evbebex.weather.config.LocateRepository
import com.evbebex.weather.config.WeatherApiRepository
import com.evbebex.weather.setting.AppSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The periodic and one-off weather update enqueued by WeatherWorkScheduler.requestUpdate: fetches
 * the selected city's (else the current location's) current conditions, hours, days and location
 * into the cache, then hands them to the store, the widgets and the notification. Input "data"
 * true lets a fresh cached copy stand in for the network.
 */
class RemoteUpdateWork(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    @Inject
    lateinit var repository: WeatherApiRepository

    /** Locates the device when no city is selected. */
    @Inject
    lateinit var settings: LocateRepository

    override fun doWork(): Result {
        App.instance.appComponent?.inject(this)
        // Absent input reads as false, so the network is asked unless the request set the flag.
        val useCache = inputData.getBoolean("data", false)
        return try {
            // With no selected city and no known location there is nothing to fetch; success
            // avoids retries that would find none either.
            val key = locationKey() ?: return Result.success()
            // blockingLast waits for the stream to complete and keeps its final item, so when a
            // stream emits more than once the later item wins.
            val current = repository.requestCurrentCondition(key, useCache = useCache).blockingLast().data
            val hourly = repository.requestHourlyForecast(key, useCache = useCache).blockingLast().data
            val daily = repository.requestDailyForecast(key, useCache = useCache).blockingLast().data
            val location = repository.requestLocationKey(key).blockingFirst()
            // The location details are not checked here; only the three weather parts force a
            // retry.
            if (current == null || hourly == null || daily == null) {
                return Result.retry()
            }
            // the store's live data and the views are set on the main thread
            AndroidSchedulers.mainThread().scheduleDirect {
                WeatherWorkScheduler.INSTANCE.pushWeatherData(applicationContext, current, hourly, daily, location)
            }
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }

    /** The selected city; else the located one, whose key is kept as the last location key. */
    private fun locationKey(): String? {
        val selected = AppSettings.selectedLocalKey
        if (!selected.isNullOrEmpty()) {
            return selected
        }
        try {
            val location = settings.requestLocation(applicationContext).blockingFirst()
            // Storing the key here shares it with LocationPushWork, whose comparison then sees no
            // change for the same spot.
            AppSettings.lastLocalKey = repository.requestLocationInfoByGeo(location.latitude.toFloat(), location.longitude.toFloat()).blockingFirst().key
        } catch (e: Exception) {
            // no fix: the last known location key stays
        }
        return AppSettings.lastLocalKey
    }
}
