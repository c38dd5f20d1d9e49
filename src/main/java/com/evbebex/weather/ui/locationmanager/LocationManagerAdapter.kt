/*
 * Keeps the cities in its own items list and changes that list in place while editing, so it is
 * both what is drawn and the current order. setCities refills it wholesale. Changes to the
 * selected key or to the edit mode redraw every row, since both decide which icons a row shows.
 * Removals and moves use notifyItemRemoved and notifyItemMoved, so the list can animate.
 */
package com.evbebex.weather.ui.locationmanager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbebex.weatherapi.locations.CityBean
import com.network.best.weather.forecast.R

/**
 * The saved cities. A tap selects a city; in edit mode each row shows a delete button, a long
 * press starts dragging it, and a swipe deletes it. Deletions go to [onDeleted] at once; the new
 * order is read from [items] when editing ends.
 */
class LocationManagerAdapter(
        private val onSelected: (CityBean) -> Unit,
        private val onDeleted: (CityBean) -> Unit,
        private val onStartDrag: (RecyclerView.ViewHolder) -> Unit
) : RecyclerView.Adapter<LocationManagerAdapter.ViewHolder>(), LocationListener {

    /**
     * Public so the owner can copy the current order when editing ends. setCities clears and
     * refills this same list rather than replacing it.
     */
    val items: MutableList<CityBean> = ArrayList()
    var selectedKey: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private var editing = false

    fun setCities(cities: List<CityBean>?) {
        items.clear()
        // A null list leaves the adapter empty.
        cities?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    /** Deletes the city at [position]. */
    override fun setSelectedIndex(position: Int) {
        // Out-of-range positions are ignored. This covers NO_POSITION (-1) from a delete button
        // tapped while its row is already leaving.
        if (position !in items.indices) return
        val city = items.removeAt(position)
        notifyItemRemoved(position)
        onDeleted(city)
    }

    /** Moves the city at [position] to the place [size] (the drag target). */
    override fun setSelectedRange(position: Int, size: Int) {
        // Both ends are checked before anything changes. With A, B, C, moving 0 to 2 first removes
        // A to leave B, C, then inserts it at 2 to give B, C, A.
        if (position !in items.indices || size !in items.indices) return
        items.add(size, items.removeAt(position))
        notifyItemMoved(position, size)
    }

    override fun setEditable(editable: Boolean) {
        editing = editable
        notifyDataSetChanged()
    }

    override fun isEditing(): Boolean = editing

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_location, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val city = items[position]
        holder.name.text = city.localizedName
        holder.desc.text = city.administrativeName
        // In edit mode no row shows the checkmark, even the selected one.
        holder.selected.visibility = if (!editing && city.key == selectedKey) View.VISIBLE else View.GONE
        holder.delete.visibility = if (editing) View.VISIBLE else View.GONE
        // The position is read when the button is tapped, because earlier removals and moves shift
        // rows without rebinding them.
        holder.delete.setOnClickListener { setSelectedIndex(holder.adapterPosition) }
        holder.itemView.setOnClickListener { if (!editing) onSelected(city) }
        holder.itemView.setOnLongClickListener {
            if (editing) onStartDrag(holder)
            // Returning editing consumes the long press only in edit mode; outside it the press
            // stays unhandled.
            editing
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_city_name)!!
        val desc: TextView = view.findViewById(R.id.tv_city_desc)!!
        val selected: ImageView = view.findViewById(R.id.img_selected)!!
        val delete: ImageView = view.findViewById(R.id.img_delete)!!
    }
}
