/*
 * Turns a list of hourly forecasts into hour columns. Each column shows the hour formatted in an
 * optional time zone, an icon picked from the icon code and the daylight flag, and a precipitation
 * text. setData replaces the list and redraws every row. The zone, the listener and the settings
 * are read only when a row binds, so changing them alone leaves rows already on screen as they
 * were until the next setData.
 */
package com.evbebex.weather.ui.home.weather.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbebex.weather.curve.TimeUtils
import com.evbebex.weather.curve.WeatherIconMapper2
import com.evbebex.weather.setting.AppSettings
import com.evbebex.weatherapi.Units
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import com.network.best.weather.forecast.R
import java.util.Locale
import java.util.TimeZone

/**
 * The hour strip of the hourly card, one 58dp column per hour (time, icon, precipitation) over
 * which the card lays the temperature chart. Icon set and precipitation unit are read from the
 * settings at bind time; a tap reports the hour's position.
 */
class HoulyItemAdapter : RecyclerView.Adapter<HoulyItemAdapter.HourHolder>() {

    private var data: List<HourlyForecastBean> = emptyList()
    /**
     * Passed to TimeUtils.formatHour unchanged, null included.
     */
    private var timeZone: TimeZone? = null
    private var listener: ((Int, HourlyForecastBean?) -> Unit)? = null

    fun setListener(listener: (Int, HourlyForecastBean?) -> Unit) {
        this.listener = listener
    }

    fun setTimeZone(timeZone: TimeZone?) {
        this.timeZone = timeZone
    }

    fun setData(data: List<HourlyForecastBean>) {
        this.data = data
        // The caller's list is kept by reference, not copied. Changing it later without another
        // setData call leaves getItemCount and the drawn rows out of step.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourHolder =
        HourHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_hourly, parent, false))

    override fun onBindViewHolder(holder: HourHolder, position: Int) {
        val bean = data[position]
        holder.time.text = TimeUtils.INSTANCE.formatHour(bean.epochDateMillies, timeZone)
        holder.icon.setImageResource(WeatherIconMapper2.instance.getThemedIconMin(bean.weatherIcon, bean.isDaylight))
        holder.precip.text = precipitationText(bean)
        // The position is read when the row is tapped rather than captured at bind, so it can be
        // RecyclerView.NO_POSITION (-1) while a row is leaving. The bean passed along is the one
        // captured at bind.
        holder.itemView.setOnClickListener { listener?.invoke(holder.adapterPosition, bean) }
    }

    /** Unit 3 shows the chance in percent; 0, 1 and 2 the amount in cm, mm and in. */
    private fun precipitationText(bean: HourlyForecastBean): String {
        // A missing amount, or one that does not parse as a number, counts as 0. Under the
        // millimetre setting, null or "n/a" both show as 0.0.
        val mm = bean.totalLiquid?.value?.toFloatOrNull() ?: 0f
        // Any setting other than 0, 2 and 3, including 1, falls through to millimetres with one
        // decimal. All branches format with the default locale, so the decimal mark may be a
        // comma.
        return when (AppSettings.precipitationType) {
            3 -> String.format(Locale.getDefault(), "%d%%", bean.precipitationProbability)
            0 -> String.format(Locale.getDefault(), "%.2f", Units.mm2cm(mm))
            2 -> String.format(Locale.getDefault(), "%.2f", Units.mm2in(mm))
            else -> String.format(Locale.getDefault(), "%.1f", mm)
        }
    }

    class HourHolder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById(R.id.tv_time)
        val icon: ImageView = view.findViewById(R.id.img_icon)
        val precip: TextView = view.findViewById(R.id.tv_precip)
    }
}
