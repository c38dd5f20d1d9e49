/*
 * Fills a weather card with the current conditions, today's high and low, an optional alert banner
 * and a computed precipitation string, all fed by LiveData streams from the shared view model. The
 * constructor registers every observer once; each observer caches its value in a field and then
 * redraws only the views that value affects. updateUI draws the main readings from the cached
 * condition and finishes by calling updateMaxMinTemp, so a redraw also refreshes the high and low.
 * The alert card's click handler reads the cached location and alert.
 */
package com.evbebex.weather.ui.home.weather.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.card.MaterialCardView
import com.network.best.weather.forecast.R.id.img_weather_icon
import com.network.best.weather.forecast.R.id.ly_alert
import com.network.best.weather.forecast.R.id.tv_alert
import com.network.best.weather.forecast.R.id.tv_humidity
import com.network.best.weather.forecast.R.id.tv_max_temp
import com.network.best.weather.forecast.R.id.tv_min_temp
import com.network.best.weather.forecast.R.id.tv_real_feel
import com.network.best.weather.forecast.R.id.tv_temp
import com.network.best.weather.forecast.R.id.tv_temp_unit
import com.network.best.weather.forecast.R.id.tv_weather_desc
import com.evbebex.weather.curve.AnalyticsTracker
import com.evbebex.weather.curve.WeatherIconMapper2
import com.evbebex.weather.setting.AppSettings
import com.evbebex.weather.ui.alert.AlertActivity
import com.evbebex.weather.ui.home.WeatherPagerViewModel
import com.evbebex.weatherapi.Units
import com.evbebex.weatherapi.alerts.AlertBean
import com.evbebex.weatherapi.current.CurrentConditionBean
import com.evbebex.weatherapi.forecast.DailyForecastItemBean
import com.evbebex.weatherapi.locations.LocationBean
import com.network.best.weather.forecast.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.roundToInt

class CurrentConditionHolder(view: View, weatherViewModel: WeatherPagerViewModel) :
    BaseWeatherHolder(view, weatherViewModel) {
    /**
     * Stays null until the first condition with non-null data arrives, and both updateUI and
     * updatePrecipition return early until then.
     */
    private var currentCondition: CurrentConditionBean? = null
    private var dailyForecast: DailyForecastItemBean? = null
    private var alert: AlertBean? = null
    private var location: LocationBean? = null
    /**
     * Null until the daylight stream emits a value; while null, the icon uses the condition's own
     * isDayTime flag.
     */
    private var daylight: Boolean? = null
    /**
     * Selects the branch in updatePrecipition. It starts at 0, is overwritten by each
     * temperature-unit emission, and is reset from AppSettings.precipitationType whenever a new
     * condition arrives.
     */
    private var precipitationUnit: Int = 0
    override var shouldObserveTempUnit: Boolean = true

    init {
        bindLiveData()
        // Opens the alert screen only when both a location and an alert are cached. The alert
        // observer clears the alert when its data is null, so a hidden card does nothing when
        // tapped.
        itemView.findViewById<MaterialCardView>(ly_alert).setOnClickListener {

            if (location != null && alert != null) {
                AlertActivity.Companion(null).start(itemView.context, location!!, alert!!)
            }
        }
    }


    /**
     * Does nothing until a daily forecast is cached. Running it from both the forecast observer
     * and updateUI keeps the high and low in the current unit whichever value arrives last.
     */
    private fun updateMaxMinTemp() {
        val forecastItemBean = dailyForecast
        forecastItemBean?.run {
            if (isUseCelsiusUnit()) {
                itemView.findViewById<TextView>(tv_max_temp).text =
                    String.format(Locale.getDefault(), "%d°", tempMaxC)
                itemView.findViewById<TextView>(tv_min_temp).text =
                    String.format(Locale.getDefault(), "%d°", tempMinC)
            } else {
                itemView.findViewById<TextView>(tv_max_temp).text =
                    String.format(Locale.getDefault(), "%d°", tempMaxF)
                itemView.findViewById<TextView>(tv_min_temp).text =
                    String.format(Locale.getDefault(), "%d°", tempMinF)
            }
        }
    }

    private fun updatePrecipition() {
        val condition = currentCondition ?: return

        val summary = condition.precipitationSummary
        summary?.run {
            val precipitationBeans = precipitation
            // Cases 1 and 3 both return the metric text unchanged, case 2 returns the imperial
            // text, and any other unit gives "0".
            var precipitationValue: String =
                if (precipitationBeans != null) {
                    val imperial = precipitationBeans.imperial
                    val metric = precipitationBeans.metric
                    when (precipitationUnit) {
                        0 -> {
                            // Text that does not parse as a number counts as 0.
                            val cm = Units.mm2cm(metric.value.toFloatOrNull() ?: 0f)
                            // Rounds the converted figure to two places, half up. A converted
                            // value of 0.125 becomes "0.13", and 0.1f becomes "0.10", because the
                            // exact double of 0.1f is slightly above 0.1.
                            val scaleNumber =
                                BigDecimal(cm.toDouble()).setScale(2, RoundingMode.HALF_UP)
                            scaleNumber.toString()
                        }
                        1 -> metric.value
                        2 -> imperial.value
                        3 -> metric.value
                        else -> "0"
                    }
                } else {
                    "0"
                }
            // Trims a trailing ".0" or "0"; the result is not displayed
            if (precipitationValue.length > 1) {
                if (precipitationValue.endsWith(".0")) {
                    precipitationValue =
                        precipitationValue.substring(0, precipitationValue.length - 2)
                } else if (precipitationValue.endsWith("0")) {
                    precipitationValue =
                        precipitationValue.substring(0, precipitationValue.length - 1)
                }
            }
        }
    }

    private fun bindLiveData() {
        // With no lifecycle owner, no observers are registered and the holder never updates. The
        // owner must therefore exist before the holder is constructed.
        val owner = weatherViewModel.lifecycleOwner ?: return
        weatherViewModel.locationLiveData.observe(
            owner
        ) {
            this.location = it
        }

        weatherViewModel.tempUnitLiveData.observe(
            owner
        ) {
            precipitationUnit = it
            // A unit change recomputes precipitation only; this observer does not redraw the
            // temperatures.
            updatePrecipition()
        }

        weatherViewModel.currentConditionLiveData.observe(
            owner
        ) {
            if (it.data != null) {
                // Reads the stored setting on each new condition, replacing any value taken from
                // the temperature-unit stream.
                precipitationUnit = AppSettings.precipitationType
                currentCondition = it.data
                notifyUpdate()
            }
        }

        weatherViewModel.dailyForecastLiveData.observe(
            owner
        ) {
            if (it != null) {
                dailyForecast = it
                updateMaxMinTemp()
            }
        }

        weatherViewModel.daylightLiveData.observe(
            owner
        ) { isDayLight ->
            if (isDayLight != null) {
                daylight = isDayLight

                currentCondition?.run {
                    // The icon is reloaded only when the reported daylight differs from the
                    // condition's own flag. Otherwise the icon from updateUI, which already used
                    // that flag, stays correct.
                    if (this.isDayTime != daylight) {
                        itemView.findViewById<ImageView>(img_weather_icon)
                            .setImageResource(
                                WeatherIconMapper2.instance.getWiIcon(
                                    this.iconId,
                                    daylight!!
                                )
                            )
                    }
                }
            }
        }
        weatherViewModel.alertLiveData.observe(
            owner
        ) {
            val data = it.data
            if (data != null) {
                this.alert = data
                // Shows the banner with the alert text and records an analytics event each time
                // non-null alert data is emitted.
                itemView.findViewById<MaterialCardView>(ly_alert).visibility = View.VISIBLE
                itemView.findViewById<TextView>(tv_alert).text = data.descriptionString
                AnalyticsTracker.INSTANCE.trackCustomEvent("展示Alert")
            } else {
                itemView.findViewById<MaterialCardView>(ly_alert).findViewById<MaterialCardView>(
                    ly_alert
                ).visibility = View.GONE
                // Clearing the alert here is what disables the click handler on the card.
                this.alert = null
            }
        }

    }


    override fun updateUI() {
        val condition = currentCondition ?: return
        this.itemView.findViewById<TextView>(tv_weather_desc).text =
            condition.weatherDesc

        this.itemView.findViewById<TextView>(tv_real_feel).text = String.format(
            Locale.getDefault(),
            "%s: %d°",
            getString(R.string.RealFeel),
            (if (isUseCelsiusUnit()) condition.realFeelTempC else condition.realFeelTempF).roundToInt()
        )


        itemView.findViewById<AppCompatTextView>(tv_temp).text =
            (if (isUseCelsiusUnit()) condition.tempC else condition.tempF).roundToInt().toString()

        itemView.findViewById<TextView>(tv_temp_unit).text =
            getString(
                if (isUseCelsiusUnit()) {
                    R.string.celsius
                } else {
                    R.string.fahrenheit
                }
            )

        // A daylight value from the stream takes precedence over the condition's isDayTime flag.
        itemView.findViewById<ImageView>(img_weather_icon).setImageResource(
            WeatherIconMapper2.instance.getWiIcon(
                condition.iconId,
                daylight ?: condition.isDayTime
            )
        )
        // The humidity line appears only when the default locale's language is Japanese and is
        // hidden for every other language. A relative humidity of 65 is shown as the label
        // followed by ": 65%", since "%%" prints a literal percent sign.
        if (Locale.getDefault().language.contentEquals(Locale.JAPANESE.language)) {
            itemView.findViewById<TextView>(tv_humidity).visibility = View.VISIBLE
            itemView.findViewById<TextView>(tv_humidity).text =
                String.format(
                    Locale.getDefault(), "%s: %d%%",
                    getString(R.string.weather_humidity),
                    condition.relativeHumidity
                )
        } else {
            itemView.findViewById<TextView>(tv_humidity).visibility = View.GONE
        }
        // Refreshes the high and low in the same unit as the main readings.
        updateMaxMinTemp()
    }
}
