/*
 * Shows one section header in a FlexibleAdapter hourly forecast list. The header spans a full grid
 * row and splits its title into a title and a date for two text views. It keeps a list of
 * sub-items, created on the first add, and hands its ForecastListener to each sub-item when it is
 * added and again whenever the listener changes. Clicks on its view holder neither expand nor
 * collapse it.
 */
package com.evbebex.weather.ui.hourlyforecast

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IExpandable
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.IHeader
import eu.davidea.viewholders.ExpandableViewHolder
import com.network.best.weather.forecast.R

class HourlyForecastHeaderItem(id: String) :
    IdentifiedItem<HourlyForecastHeaderItem.ExpandableHeaderViewHolder>(id), IExpandable<HourlyForecastHeaderItem.ExpandableHeaderViewHolder, HourlyForecastSubItem>, IHeader<HourlyForecastHeaderItem.ExpandableHeaderViewHolder>{
    private var listener: ForecastListener? = null
    private var subItems: MutableList<HourlyForecastSubItem>? = null

    init {
        val subId = id
        // The id is reused as the title, so bindViewHolder reads its text from the id passed in.
        title = subId
        setDraggable(false)
        setSwipeable(false)
        setExpanded(false)
        setHidden(false)
    }
    override fun setExpanded(expanded: Boolean) {
    }

    override fun getLayoutRes(): Int {
        return R.layout.section_hourly_forecast
    }

    /**
     * Returning spanCount fills the whole row, e.g. 4 of 4 columns.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ExpandableHeaderViewHolder {
        return ExpandableHeaderViewHolder(view, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ExpandableHeaderViewHolder, position: Int, payloads: MutableList<Any>) {
        // The title holds "<title>|<date>"
        val title = title?.split("|")
        // Any other split, e.g. "Mon|12|x" giving 3 parts, sets nothing, so the views keep their
        // last text.
        if (title != null && title.size == 2){
            val itemView = holder.itemView
            val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)!!
            tvTitle.text = title[0]
            val tvDate = itemView.findViewById<TextView>(R.id.tv_date)!!
            tvDate.text = title[1]
        }
    }

    override fun getSubItems(): MutableList<HourlyForecastSubItem>? {
        return subItems
    }
    /**
     * A new sub-item gets the current listener, which is null if none was set yet.
     */
    fun addSubItem(subItem: HourlyForecastSubItem){
        if (subItems == null){
            subItems = ArrayList<HourlyForecastSubItem>()
        }
        subItems!!.add(subItem)
        subItem.setListener(listener)
    }

    fun addSubItem(position: Int, subItem: HourlyForecastSubItem){
        // An out-of-range position appends: with 3 items, position 3 or -1 adds at the end.
        if (subItems == null || position < 0 || position >= subItems!!.size) addSubItem(subItem) else{
            subItems!!.add(position, subItem)
        }
        subItem.setListener(listener)
    }

    /**
     * Existing sub-items are updated too, so all of them share the header's listener.
     */
    fun setListener(listener: ForecastListener?){
        this.listener = listener
        if (subItems != null){
            for (subItem in subItems!!){
                subItem.setListener(listener)
            }
        }
    }

    fun removeSubItem(position: Int): Boolean{
        if (subItems != null && position >= 0 && position < subItems!!.size){
            // The removed item's listener is cleared; an out-of-range position returns false.
            subItems!!.removeAt(position).setListener(null)
            return true
        }
        return false
    }

    fun removeSubItem(subItem: HourlyForecastSubItem?): Boolean {
        // Matches by equals and returns false if the list was never created.
        return subItems != null && subItem != null && subItems!!.remove(subItem)
    }

    override fun getExpansionLevel(): Int {
        return 0
    }

    /**
     * Returns true whatever was passed to setExpanded, since that method stores nothing.
     */
    override fun isExpanded(): Boolean {
        return true
    }

    fun getListener(): ForecastListener?{
        return listener
    }

    fun hasSubItems(): Boolean {
        // Returns false both before the first add and after every item has been removed.
        return subItems != null && subItems!!.isNotEmpty()
    }

    override fun toString(): String {
        return "CleanHeaderItem[" + super.toString() + "//SubItems" + subItems + "]"
    }

    class  ExpandableHeaderViewHolder(view: View, adapter: FlexibleAdapter<*>) :
        ExpandableViewHolder(view, adapter, true) {

        override fun isViewExpandableOnClick(): Boolean {
            return false
        }

        override fun isViewCollapsibleOnClick(): Boolean {
            return false
        }

        /**
         * Clicks do not toggle the header and are passed to the parent instead.
         */
        override fun shouldNotifyParentOnClick(): Boolean {
            return true
        }

    }
}
