/*
 * Makes the whole radar card a tap target that opens the radar screen for the location the shared
 * pager view model holds at the moment of the tap. While that location is null, a tap does
 * nothing.
 */
package com.evbebex.weather.ui.home.weather.holder

import android.view.View
import com.evbebex.weather.ui.home.WeatherPagerViewModel
import com.evbebex.weather.ui.radar.RadarActivity

/** The radar card: a tap opens the radar of the page's location. */
class RadarMapHolder(view: View, viewModel: WeatherPagerViewModel) : BaseWeatherHolder(view, viewModel) {
    init {
        itemView.setOnClickListener {
            viewModel.currentLocation?.let { RadarActivity.Companion.start(itemView.context, it) }
        }
    }
}
