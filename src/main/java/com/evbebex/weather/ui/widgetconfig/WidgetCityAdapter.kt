/*
 * Shows saved cities as plain one-line text rows. setCities swaps in the list, or an empty one for
 * null, and redraws; each bound row hands its city to onCityClick when tapped.
 */
package com.evbebex.weather.ui.widgetconfig

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evbebex.weather.R
import com.evbebex.weatherapi.locations.CityBean

/** One row per saved city; a tap hands the city to onCityClick. */
class WidgetCityAdapter : RecyclerView.Adapter<WidgetCityAdapter.CityHolder>() {
    var onCityClick: ((CityBean) -> Unit)? = null
    private var cities: List<CityBean> = emptyList()

    fun setCities(cities: List<CityBean>?) {
        this.cities = cities ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = cities.size

    /**
     * Uses the platform's one-line list layout, whose root is a TextView, recolored with the app's
     * screen text color.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CityHolder((LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)
                    .apply { setTextColor(ContextCompat.getColor(parent.context, R.color.screen_text)) })

    override fun onBindViewHolder(holder: CityHolder, position: Int) {
        val city = cities[position]
        holder.name.text = city.localizedName
        // The listener is read at tap time, so onCityClick can be set or changed after binding.
        holder.name.setOnClickListener { onCityClick?.invoke(city) }
    }

    class CityHolder(val name: TextView) : RecyclerView.ViewHolder(name)
}
