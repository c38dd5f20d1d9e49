/*
 * Shows a horizontal list of hourly forecasts with a temperature chart drawn under it, as one
 * section of a weather page. Forecast data, location, unit, time-format and icon-type changes
 * arrive through observers on the view model's live data. New forecasts and the first time zone
 * are stored and passed to notifyUpdate, and updateUI then pushes the stored list into the adapter
 * and the chart. Unit, time-format and icon changes only redraw the existing list items. The chart
 * is sized to the list's full content width and shifted by the list's scroll offset, so each point
 * stays under its hour.
 */
package com.evbebex.weather.ui.home.weather.holder

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.evbebex.commonutil.DensityUtil
import com.evbebex.weather.R
import com.evbebex.weather.curve.ExtensionsKt.clickDelay
import com.evbebex.weather.curve.ExtensionsKt.getContext
import com.evbebex.weather.setting.AppSettings
import com.evbebex.weather.ui.home.WeatherPagerViewModel
import com.evbebex.weather.ui.hourly.HourlyDetailActivity
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastActivity
import com.evbebex.weather.views.UnderlineTextView
import com.evbebex.weather.views.WeatherHoursChartView
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import com.evbebex.weatherapi.locations.TimeZoneBean

class HourlyWeatherHolder(view: View, viewModel: WeatherPagerViewModel) : BaseWeatherHolder(view,viewModel) {

    private val adapter = HoulyItemAdapter()
    /**
     * Holds -1 until the first hourly data arrives and copies the precipitation setting.
     */
    private var precipUnit: Int = -1
    private var iconType: Int = 1
    private var data: List<HourlyForecastBean>? = null
    private var timeZoneBean: TimeZoneBean? = null

    init {
           initView()
           bindLiveData()
       }
    private fun initView(){
        adapter.setListener { position, _ ->
            if (timeZoneBean != null) {
                // The tapped position is passed as the index into the stored forecast list, and
                // the tap does nothing until a time zone is known.
                HourlyDetailActivity.Companion(null).start(getContext(this), timeZoneBean!!, position, data!!)
            }
        }
        itemView.findViewById<LinearLayout>(R.id.ly_title).isFocusableInTouchMode = true
        itemView.findViewById<LinearLayout>(R.id.ly_title).requestFocus()
        // Nested scrolling is switched off so the list scrolls only sideways inside the page.
        itemView.findViewById<RecyclerView>(R.id.recycler_view).isNestedScrollingEnabled = false
        itemView.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        itemView.findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                   // keep the chart aligned with the scrolled list
                   itemView.findViewById<WeatherHoursChartView>(R.id.view_hours_chart).translationX = - recyclerView.computeHorizontalScrollOffset().toFloat()
                }catch (e:Exception){
                }catch (e:OutOfMemoryError){
                }
            }
        })
        clickDelay(itemView.findViewById<UnderlineTextView>(R.id.btn_more), 200L) {
            // The button does nothing while the view model has no current location.
            viewModel.currentLocation?.let {location->
                with(HourlyForecastActivity.Companion) { start(itemView.context, location) }
            }
        }
   }

    private fun counterRecyclerWidth(count:Int):Int{
        // Each hour gets a fixed 58 dp, so 24 hours give a chart 1392 dp wide in pixels, matching
        // the list content so the scroll offset lines up.
        if(count==0) return 0
        return count*DensityUtil.dp2px(58)
    }

    override var shouldObserveTempUnit: Boolean = true

    private fun bindLiveData(){
      viewModel.lifecycleOwner?.let {
          viewModel.hourlyLiveData.observe(it, Observer {
              data = it.data
              iconType = AppSettings.iconType
              precipUnit = AppSettings.precipitationType
              notifyUpdate()
          })
          viewModel.precipitationUnitLiveData.observe(it, Observer {
              // Items are redrawn only on a real change; the stored unit is also refreshed from
              // AppSettings on every hourly update.
              if(precipUnit!=it){
                  adapter.notifyDataSetChanged()
                  precipUnit = it
              }
          })
          viewModel.timeFormatLiveData.observe(it, Observer {
              adapter.notifyDataSetChanged()
          })
          viewModel.iconTypeLiveData.observe(it, Observer {
              if(iconType!=it){
                  iconType = it
                  adapter.notifyDataSetChanged()
              }
          })
          viewModel.locationLiveData.observe(it, Observer {
              // Only the first time zone value is taken here; later ones come from
              // timeZoneBean in updateUI.
              if(timeZoneBean == null){
                  timeZoneBean = it.timeZone
                  notifyUpdate()
              }
          })
      }
    }
override fun updateUI(){
    data?.let {
        // When the view model has a time zone, it replaces the one taken from the first location
        // update and is handed to the adapter.
        viewModel.timeZoneBean?.let {
            timeZoneBean = it
            adapter.setTimeZone(it.timeZone)
        }
        adapter.setData(it)
      val hours_chart = itemView.findViewById<WeatherHoursChartView>(R.id.view_hours_chart)
        val layoutParams = hours_chart.layoutParams
        // The width must be set before the chart gets its data, so its points spread over the same
        // span as the list items.
        layoutParams.width = counterRecyclerWidth(it.size)
        hours_chart.layoutParams = layoutParams
        // tempUnitType comes from the base holder, which observes temperature-unit changes because
        // shouldObserveTempUnit is true.
        hours_chart.setUnit(tempUnitType)
        hours_chart.setData(it)

    }

}
}
