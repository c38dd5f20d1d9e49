/*
 * Base for the cards of a weather page. Each card keeps the page's view model, draws in updateUI,
 * and calls notifyUpdate when its data changes. Cards that set shouldObserveTempUnit also redraw
 * when the temperature unit setting changes.
 */
package com.evbebex.weather.ui.home.weather.holder

import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import com.evbebex.weather.setting.AppSettings
import com.evbebex.weather.ui.base.LifecycleViewHolder
import com.evbebex.weather.ui.home.WeatherPagerViewModel

/**
 * A card of the weather page: reads the page's view model and redraws through updateUI; with
 * shouldObserveTempUnit it also redraws when the temperature unit changes.
 */
abstract class BaseWeatherHolder(view: View, val viewModel: WeatherPagerViewModel) : LifecycleViewHolder(view) {
    val weatherViewModel: WeatherPagerViewModel get() = viewModel
    open var shouldObserveTempUnit: Boolean = false
    /** 0 is Celsius. */
    var tempUnitType: Int = AppSettings.tempUnitType
        private set

    override fun onCreate() {
        super.onCreate()
        // Read here, not in init, so the subclass's own value of shouldObserveTempUnit is set.
        val owner = viewModel.lifecycleOwner ?: return
        // Without an owner from attach, nothing is observed and the card never reacts to unit
        // changes.
        if (shouldObserveTempUnit) {
            viewModel.tempUnitLiveData.observe(owner, Observer {
                // LiveData hands a new observer its current value; this check skips the redraw
                // when that value equals the one read at construction.
                if (it != tempUnitType) {
                    tempUnitType = it
                    notifyUpdate()
                }
            })
        }
    }

    fun isUseCelsiusUnit(): Boolean = tempUnitType == 0

    fun getString(@StringRes id: Int): String = itemView.context.getString(id)

    fun notifyUpdate() {
        updateUI()
    }

    protected open fun updateUI() {}
}
