/*
 * Builds a single Rx chain for the device position. The platform source is subscribed first, and
 * the IP lookup runs only if that source completes without emitting.
 */
package com.evbebex.weather.location

import android.content.Context
import android.location.Location
import com.evbebex.weather.injection.AppModule
import com.evbebex.weatherapi.WeatherApiService
import io.reactivex.Observable
import java.util.Locale

/** Locates the device: its last known fix, else the weather API's lookup of the IP address IpService reports. */
object RxLocate {
    fun location(context: Context, apiService: WeatherApiService): Observable<Location> =
            AndroidLocateObservable(context).switchIfEmpty(
                    AppModule().provideIpService().getIp().flatMap {
                        // The body is trimmed so surrounding whitespace, such as a trailing
                        // newline, is not sent as part of the address; the device language goes
                        // with the request.
                        apiService.requestIpAddress(it.string().trim(), Locale.getDefault().language, false)
                    }.map {
                        // Only latitude and longitude are set, so the result has no accuracy or
                        // time; the IP_LOCATION provider name tells it apart from a real fix.
                        Location("IP_LOCATION").apply {
                            latitude = it.geoPosition.latitude
                            longitude = it.geoPosition.longitude
                        }
                    })
}
