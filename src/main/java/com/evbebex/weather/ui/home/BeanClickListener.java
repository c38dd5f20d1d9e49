/*
 * Relays a click on a drawer city row to the adapter's item click listener, passing this row's
 * wrapped city, and does nothing when no listener is set.
 */
package com.evbebex.weather.ui.home;

import android.view.View;

import com.evbebex.weather.model.WrapCityBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class BeanClickListener implements View.OnClickListener {

    /**
     * @param bean     WrapCityBean
     * @param adapter  DrawerAdapter
     * @param position position
     */
    BeanClickListener(WrapCityBean bean, DrawerAdapter adapter, int position) {
        this.bean = bean;
        this.adapter = adapter;
        this.position = position;
    }

    final WrapCityBean bean;
    final DrawerAdapter adapter;
    final int position;

    @Override
    final public void onClick(View it) {
        // The listener is read at click time, so one set on the adapter after binding still
        // receives the click.
        Function1<WrapCityBean, Unit> listener = adapter.getItemClickListener();
        if (listener != null) {
            listener.invoke(bean);
        }
    }
}
