/*
 * Renders one hour of forecast as a row in a FlexibleAdapter list, filling time, description,
 * icon, temperature, precipitation and wind from a HourlyForecastBean according to the unit
 * choices in AppSettings. bindViewHolder finds each child view by id and fills it, delegating the
 * unit-dependent strings to getPrecipitationValue and getWindValue. The click listener is held
 * weakly and can be set with setListener before or after binding, because the click handler reads
 * it only when a click happens. Change detection and search filtering both rely on the inherited
 * title, not on the forecast data.
 */
package com.evbebex.weather.ui.hourlyforecast

import android.animation.Animator
import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evbebex.commonutil.DensityUtil
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFilterable
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import com.evbebex.weather.App
import com.evbebex.weather.curve.TimeUtils
import com.evbebex.weather.curve.WeatherIconMapper2
import com.evbebex.weather.setting.AppSettings
import com.evbebex.weatherapi.Units
import com.evbebex.weatherapi.WindUnitsBean
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import com.evbebex.weatherapi.locations.LocationBean
import com.network.best.weather.forecast.R
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.roundToInt

class HourlyForecastSubItem(id: String, private val item: HourlyForecastBean, private val locationBean: LocationBean, private val isShowDivider : Boolean) :
        IdentifiedItem<HourlyForecastSubItem.ChildViewHolder>(id), IFilterable<String> {

    /**
     * Kept weak so the row does not keep the listener alive; while null, clicks on the row do
     * nothing.
     */
    private var listener : WeakReference<ForecastListener>? = null

    init {
        // Whether the object is selectable at all or not
        isSelectable = false
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_hourly_forecast
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ChildViewHolder {
        return ChildViewHolder(view, adapter)
    }

    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ChildViewHolder, position: Int, payloads: MutableList<Any>) {

        holder.itemView.let {

            val tvTime = it.findViewById<AppCompatTextView>(R.id.tv_time)!!
            // The pattern gives, for example, "03 PM" in 12-hour mode or "15:00" otherwise, using
            // the location's time zone so the hour matches local time at that place.
            tvTime.text = TimeUtils.INSTANCE.formatDate(item.epochDateMillies, if( TimeUtils.INSTANCE.is12HourFormat()) "hh a" else "HH:mm", locationBean.timeZone?.timeZone)

            val tvDesc = it.findViewById<AppCompatTextView>(R.id.tv_desc)!!
            tvDesc.text = item.iconPhrase

            val ivIcon = it.findViewById<ImageView>(R.id.img_simple_icon)!!
            ivIcon.setImageResource(WeatherIconMapper2.instance.getThemedIconMin(item.weatherIcon, item.isDaylight))

            val tvTemp = it.findViewById<TextView>(R.id.tv_temp)!!
            // A tempUnitType of 1 selects Fahrenheit and any other value selects Celsius; the
            // value is rounded, so 21.6 is shown as "22°".
            tvTemp.text = String.format(Locale.getDefault(), "%d°", (if(AppSettings.tempUnitType == 1) item.tempF else item.tempC).roundToInt())

            val imgPrecipIcon = it.findViewById<ImageView>(R.id.img_precip_icon)!!
            // Type 3 is the probability mode, matching the percentage string that
            // getPrecipitationValue returns for type 3.
            imgPrecipIcon.setImageResource(if(AppSettings.precipitationType == 3) R.drawable.icon_setting_umbrella else R.drawable.ic_water_drop)

            val tvPrecipValue = it.findViewById<TextView>(R.id.tv_precip_value)!!
            tvPrecipValue.text = getPrecipitationValue(item)

            val tvWindValue = it.findViewById<TextView>(R.id.tv_wind_value)!!
            tvWindValue.text = getWindValue(AppSettings.windUnitType, item.getWind())

            val divider =  it.findViewById<View>(R.id.divider)!!

            divider.visibility = if( !isShowDivider) View.GONE else View.VISIBLE

            // Each bind attaches a new handler, replacing the one left from a previous item when
            // the view is recycled.
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    listener?.get()?.onForecastSelected(item)
                }
            })

        }
    }
    /**
     * The type codes map as 0 to km/h, 1 to mph and 3 to knots, and every other value, including
     * 2, to m/s; getWindTypeString uses the same mapping so the value and its label stay paired.
     */
    fun getWindValue( type : Int,  windBean : WindUnitsBean ) : String{

        return when(type) {

            0 -> {
                windBean.speedByKmh.toString()
            }
            1 -> {
                windBean.speedByMph.toString()
            }
            3 -> {
                windBean.speedByKt.toString()
            }
            else -> {
                windBean.speedByMs.toString()
            }
        }

    }

    fun getWindTypeString( type : Int ) : String{

        return when(type) {

            0 -> {
                App.instance.getString(R.string.kmh)
            }
            1 -> {
                App.instance.getString(R.string.mph)
            }
            3 -> {
                App.instance.getString(R.string.kt)
            }
            else -> {
                App.instance.getString(R.string.ms)
            }
        }

    }

    /**
     * Snow takes precedence over liquid: if the snow value parses to a positive number, one of the
     * snow branches returns. For example, snow "0.5" becomes 5.0, so type 1 gives "5.0" and type 2
     * gives mm2in(5.0) rounded to two places. A missing or non-numeric snow value counts as 0 and
     * falls through to the liquid rules.
     */
    private fun getPrecipitationValue( bean : HourlyForecastBean ): String {

        val liquidUnitBean = bean.getTotalLiquid()
        val snowBean = bean.getSnow()

        var snowString =""
        if( (snowBean?.value?.toFloatOrNull() ?: 0f) * 10  > 0 ){
            when(AppSettings.precipitationType){

                0 ->{
                    return snowBean?.value ?: "0.00"
                }
                1 ->{
                    return  BigDecimal(((snowBean?.value?.toFloatOrNull() ?: 0f) * 10).toDouble()).setScale(1, BigDecimal.ROUND_HALF_UP).toString()
                }
                2 ->{
                    return  BigDecimal(Units.mm2in((snowBean?.value?.toFloatOrNull() ?: 0f) * 10).toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                }
                3 ->{
                    return String.format(
                        Locale.getDefault(), "%d%%",
                        bean.precipitationProbability
                    )
                }
                else ->{
                    return  BigDecimal(((snowBean?.value?.toFloatOrNull() ?: 0f) * 10).toDouble()).setScale(1, BigDecimal.ROUND_HALF_UP).toString()
                }

            }
        }

        // For liquid, type 0 converts through mm2cm to two decimals, type 1 shows the raw string,
        // type 2 converts through mm2in and type 3 shows the probability. A missing liquid value
        // yields zeros, and any other type returns snowString as initialised above.
        return  when(AppSettings.precipitationType){

            0 ->{
                liquidUnitBean?.let { BigDecimal(Units.mm2cm(it.value.toFloat()).toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toString() } ?: "0.00"
            }
            1 ->{
                liquidUnitBean?.value ?: "0.0"
            }
            2 ->{
                liquidUnitBean?.let { BigDecimal(Units.mm2in(it.value.toFloat()).toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toString() } ?: "0.00"
            }
            3 ->{
                String.format(
                    Locale.getDefault(), "%d%%",
                    bean.precipitationProbability
                )
            }
            else ->{
                snowString
            }

        }


    }

    /**
     * Passing null drops the current listener.
     */
    fun setListener( listener : ForecastListener? ){
        if( listener != null)
            this.listener = WeakReference(listener)
        else this.listener = null
    }

    /**
     * The cast assumes the adapter only compares this row with rows of the same type. A rebind is
     * requested only when the titles differ, so new forecast data under the same title is not
     * redrawn.
     */
    override fun shouldNotifyChange(newItem: IFlexible<*>): Boolean {
        val hourlyForecastSubItem = newItem as HourlyForecastSubItem
        if( title != hourlyForecastSubItem.title)
            return true
        return false
    }

    class ChildViewHolder
        (view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {

        // Left empty so the rows run no scroll animation.
        override fun scrollAnimators(
            animators: List<Animator>,
            position: Int,
            isForward: Boolean
        ) {

        }

        // Converts 4 dp to pixels for the current screen density.
        override fun getActivationElevation(): Float {
            return DensityUtil.dp2px(4).toFloat()
        }
    }

    /**
     * The title is lowercased with the default locale and stripped of characters up to the space
     * character, then searched for the constraint as a substring. The constraint itself is not
     * lowercased, so callers must pass it lowercased to get a case-insensitive match. A null title
     * never matches.
     */
    override fun filter(constraint: String): Boolean {

        return title?.lowercase(Locale.getDefault())?.trim { it <= ' ' }?.contains(constraint) ?: false

    }

    override fun toString(): String {
        return "CleanSubItem[${super.toString()}]"
    }
}
