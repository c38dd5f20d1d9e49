/*
 * The daily card of the weather page. Its init block installs an inline adapter, wires the more
 * button and observes dailyForecastsLiveData. Each result with data stores its first DAYS items in
 * days and redraws through updateUI. Because shouldObserveTempUnit is true, a unit change also
 * redraws, and each bind then picks the Celsius or Fahrenheit fields.
 */
package com.evbebex.weather.ui.home.weather.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.evbebex.weather.curve.ExtensionsKt.clickDelay
import com.evbebex.weather.curve.TimeUtils
import com.evbebex.weather.curve.WeatherIconMapper2
import com.evbebex.weather.extensions.AndroidExtensionsKt
import com.evbebex.weather.ui.daily.DailyForecastActivity
import com.evbebex.weather.ui.home.WeatherPagerViewModel
import com.evbebex.weatherapi.forecast.DailyForecastItemBean
import com.network.best.weather.forecast.R

/** The daily card: the next days with icon, phrase and high/low; "more" opens the daily forecast. */
class DailyWeatherHolder(view: View, viewModel: WeatherPagerViewModel) : BaseWeatherHolder(view, viewModel) {
    private var days: List<DailyForecastItemBean> = emptyList()
    override var shouldObserveTempUnit: Boolean = true

    /**
     * Declared above init, which uses it; Kotlin runs property initializers and init blocks in
     * source order.
     */
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(AndroidExtensionsKt.inflate(parent, R.layout.item_daily_forecast, false)) {}

        override fun getItemCount() = days.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val day = days[position]
            // May be null before a location arrives. It is read at bind time, so later binds use
            // the latest zone.
            val zone = viewModel.timeZoneBean?.timeZone
            val row = holder.itemView
            row.findViewById<TextView>(R.id.tv_simple_week).text = TimeUtils.INSTANCE.formatDate(day.epochDateMillis, "EEE", zone)
            row.findViewById<TextView>(R.id.tv_simple_date).text = TimeUtils.INSTANCE.formatDayMonth(day.epochDateMillis, zone)
            row.findViewById<ImageView>(R.id.img_simple_icon).setImageResource(WeatherIconMapper2.instance.getWiIcon(day.dayIcon, true))
            row.findViewById<TextView>(R.id.tv_simple_desc).text = day.dayDesc
            // A probability of 40 shows as 40%.
            row.findViewById<TextView>(R.id.tv_simple_precip_value).text = "${day.precipitationProbability}%"
            // Example: tempMaxC 25 and tempMinC 14 show as 25° / 14°.
            row.findViewById<TextView>(R.id.tv_simple_temp_max_min).text =
                    if (isUseCelsiusUnit()) "${day.tempMaxC}° / ${day.tempMinC}°" else "${day.tempMaxF}° / ${day.tempMinF}°"
        }
    }

    init {
        itemView.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        clickDelay(itemView.findViewById<View>(R.id.btn_more), 200L) {
            // Does nothing until a location is known.
            viewModel.currentLocation?.let { DailyForecastActivity.Companion.start(itemView.context, it) }
        }
        // Without an owner from attach, the card never receives forecasts.
        viewModel.lifecycleOwner?.let {
            viewModel.dailyForecastsLiveData.observe(it, Observer { resource ->
                resource.data?.let { data ->
                    days = data.getDailyForecasts().take(DAYS)
                    // With 10 items, days holds the first 5; with 3 items, it holds all 3. A
                    // resource without data, such as an error, leaves the previous days on screen.
                    notifyUpdate()
                }
            })
        }
    }

    override fun updateUI() {
        adapter.notifyDataSetChanged()
    }

    companion object {
        private const val DAYS = 5
    }
}
