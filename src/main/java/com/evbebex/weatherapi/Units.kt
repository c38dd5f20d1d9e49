/*
 * Stateless float conversions between temperature, length and speed units by fixed factors, plus
 * round1, which the wind beans apply after each conversion.
 */
package com.evbebex.weatherapi

/** Unit conversions used by the beans and the screens. */
object Units {
    fun celsiusToFahrenheit(c: Float): Float = c * 9f / 5f + 32f

    fun fahrenheitToCelsius(f: Float): Float = (f - 32f) * 5f / 9f

    fun mm2cm(mm: Float): Float = mm / 10f

    fun mm2in(mm: Float): Float = mm / 25.4f

    /** Kilometres (or km/h) to miles (or mph). */
    fun km2mph(km: Float): Float = km / 1.609344f

    /** km/h to m/s. */
    fun km2ms(km: Float): Float = km / 3.6f

    /** km/h to knots. */
    fun km2kt(km: Float): Float = km / 1.852f

    /** Miles (or mph) to kilometres (or km/h). */
    fun mph2km(mi: Float): Float = mi * 1.609344f

    /** Rounds a converted value to one decimal, as the API gives its converted values. */
    fun round1(v: Float): Float = Math.round(v * 10f) / 10f
}
