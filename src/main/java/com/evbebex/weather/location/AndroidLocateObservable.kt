/*
 * Emits at most one cached device location to each subscriber and then completes; it never
 * requests a fresh fix. On subscribe, the observer gets a main-thread disposable that sets a flag
 * shared by the whole instance. The code then checks location permissions and asks the system
 * LocationManager for its enabled providers. It reads the last known fix from GPS, then network,
 * then passive, and the first non-null result has its provider relabelled before it is emitted.
 * Missing permission, no location service, no enabled providers or no cached fix all complete
 * without a value.
 */
package com.evbebex.weather.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class AndroidLocateObservable(context: Context) : Observable<Location>() {

    /**
     * Keeps the application context rather than the one passed in, so the observable holds no
     * reference to a shorter-lived Activity.
     */
    var context: Context = context.applicationContext
    /**
     * One flag for every subscription of this instance: each subscribe resets it, and disposing
     * any subscription sets it.
     */
    private var isDisposed:Boolean = false

    override fun subscribeActual(observer: Observer<in Location>?) {
        // The reset comes before onSubscribe, so a dispose made inside onSubscribe is still seen
        // by the check below.
        isDisposed = false
        observer?.onSubscribe(object : MainThreadDisposable() {
            override fun onDispose() {
                this@AndroidLocateObservable.isDisposed = true
            }
        })

        // An observer that disposed during onSubscribe gets an error, and no location lookup is
        // made.
        if(isDisposed){
            observer?.onError(Throwable("context null"))
            return
        }

        val hasFinePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val hasCoarsePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

        // Either permission is enough; with neither, the subscriber completes with no value.
        if (hasFinePermission || hasCoarsePermission) {
            var locationManager: LocationManager? = null
            try {
                // A failed lookup or cast is only logged and leaves locationManager null, which is
                // handled below as an empty completion.
                locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (locationManager == null) {
                observer?.onComplete()
                return
            }

            var location: Location? = null
            // Passing true lists only enabled providers, so a disabled GPS is skipped entirely.
            val providers = locationManager.getProviders(true)
            if (providers == null || providers.isEmpty()) {
                observer?.onComplete()
                return
            }

            // Try the last known location from GPS, then network, then passive
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                // Errors from a provider, such as a SecurityException, are swallowed so the next
                // provider in the order is still tried.
                try {
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                } catch (e: Exception) {
                }

            }
            if (location == null) {
                if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                    try {
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    } catch (e: Exception) {
                    }
                }

                if (location == null) {
                    if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
                        try {
                            location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                        } catch (e: Exception) {

                        }

                    }

                    if (location != null) {
                        // Every emitted fix gets this same label, so consumers cannot tell which
                        // provider supplied it.
                        location.provider = "ANDROID_SDK_LOCATION"
                        observer?.onNext(location)
                        observer?.onComplete()
                        return
                    }
                    // No provider had a cached fix, so the stream ends with no value.
                    observer?.onComplete()

                } else {
                    location.provider = "ANDROID_SDK_LOCATION"
                    observer?.onNext(location)
                    observer?.onComplete()
                }
            } else {
                location.provider = "ANDROID_SDK_LOCATION"
                observer?.onNext(location)
                observer?.onComplete()
            }
        } else {
            observer?.onComplete()
            return
        }
    }

}
