/*
 * The details card of the weather page. It stores the latest current conditions from
 * currentConditionLiveData. In updateUI it turns them into three label and value rows for its
 * inline adapter. Because shouldObserveTempUnit is true, a unit change rebuilds the rows and
 * switches visibility between metric and imperial.
 */
package com.evbebex.weather.ui.home.weather.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.evbebex.weather.extensions.AndroidExtensionsKt
import com.evbebex.weather.ui.home.WeatherPagerViewModel
import com.evbebex.weatherapi.current.CurrentConditionBean
import com.network.best.weather.forecast.R

/** The details card: humidity, UV index and visibility of the current conditions. */
class DetailWeatherHolder(view: View, viewModel: WeatherPagerViewModel) : BaseWeatherHolder(view, viewModel) {
    private var rows: List<Pair<String, String>> = emptyList()
    /**
     * Null until the first result with data arrives; until then updateUI draws nothing.
     */
    private var condition: CurrentConditionBean? = null
    override var shouldObserveTempUnit: Boolean = true

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(AndroidExtensionsKt.inflate(parent, R.layout.item_detail_row, false)) {}

        override fun getItemCount() = rows.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.tv_title).text = rows[position].first
            holder.itemView.findViewById<TextView>(R.id.tv_value).text = rows[position].second
        }
    }

    init {
        itemView.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        viewModel.lifecycleOwner?.let {
            viewModel.currentConditionLiveData.observe(it, Observer { resource ->
                resource.data?.let { data ->
                    condition = data
                    notifyUpdate()
                }
            })
        }
    }

    override fun updateUI() {
        val data = condition ?: return
        // Visibility follows the temperature unit setting: Celsius picks metric, any other unit
        // picks imperial.
        val visibility = data.visibility?.let { if (isUseCelsiusUnit()) it.metric else it.imperial }
        // Example: humidity 60 shows as 60%, UV index 3 with no text shows as "3 ", and missing
        // visibility shows as --.
        rows = listOf(getString(R.string.weather_humidity) to "${data.relativeHumidity}%",
                getString(R.string.weather_uv) to "${data.uvIndex} ${data.uvIndexStr ?: ""}",
                getString(R.string.weather_visibility) to (visibility?.let { "${it.value} ${it.unit}" } ?: "--"))
        // A full refresh, because the row list is replaced rather than edited.
        adapter.notifyDataSetChanged()
    }
}
