/*
 * Wires the city adapter, its touch helper and the location manager view model together. The
 * adapter and the helper are created in onViewCreated, where each refers to the other. The view
 * model is fetched only in onActivityCreated, and the adapter's callbacks reach it later, when a
 * row is used. Observed city lists are applied only outside edit mode. Leaving edit mode hands a
 * copy of the adapter's items to the view model as the new order.
 */
package com.evbebex.weather.ui.locationmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evbebex.weather.ui.base.BaseFragment
import com.evbebex.weather.ui.city.SearchCityActivity
import com.network.best.weather.forecast.R
import javax.inject.Inject

/**
 * Manage the saved locations: the current location on top, then the cities. Select one by a tap;
 * in edit mode reorder (long press and drag) and delete (button or swipe). The order is saved
 * when editing ends. "Add" opens the city search.
 */
class LocationManagerFragment : BaseFragment() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: LocationManagerViewModel
    private lateinit var adapter: LocationManagerAdapter
    private lateinit var touchHelper: ItemTouchHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_location_manager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        showToolbar(view, getString(R.string.title_location_manager))
        // The lambdas read viewModel and touchHelper only when called, so neither needs to be set
        // yet. touchHelper is assigned on the next line and viewModel in onActivityCreated.
        adapter = LocationManagerAdapter(
                onSelected = { viewModel.updateLocationKey(it.key) },
                onDeleted = { viewModel.deleteCitye(it) },
                onStartDrag = { touchHelper.startDrag(it) }
        )
        touchHelper = ItemTouchHelper(LocationItemTouchCallback(adapter))
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        recyclerView.adapter = adapter
        // Attaching the helper to the RecyclerView is what enables drag and swipe on the rows.
        touchHelper.attachToRecyclerView(recyclerView)
        view.findViewById<View>(R.id.ly_current_location)!!.setOnClickListener {
            // Selecting the current location means a null key, which the key observer below treats
            // as that row being chosen.
            if (!adapter.isEditing()) viewModel.updateLocationKey(null)
        }
        view.findViewById<View>(R.id.btn_add_city)!!.setOnClickListener {
            SearchCityActivity.Companion.start(this, REQUEST_SEARCH_CITY)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fetched after injection has set factory. Every click lambda above depends on this having
        // run before the first tap.
        viewModel = ViewModelProviders.of(this, factory).get(LocationManagerViewModel::class.java)
        val root = requireView()
        viewModel.addedLocationsLiveData.observe(viewLifecycleOwner, Observer {
            // While editing, new lists are dropped so unsaved reordering and deletions stay on
            // screen. A list dropped this way is not reapplied when editing ends.
            if (!adapter.isEditing()) adapter.setCities(it)
        })
        viewModel.locationKeyLiveData.observe(viewLifecycleOwner, Observer {
            adapter.selectedKey = it
            // A null key shows the current location's checkmark, and no city row gets one.
            root.findViewById<View>(R.id.img_current_selected)!!.visibility = if (it == null) View.VISIBLE else View.GONE
        })
        viewModel.currentLocationLiveData.observe(viewLifecycleOwner, Observer {
            root.findViewById<TextView>(R.id.tv_current_location)!!.text = it?.locationName ?: ""
        })
        // Locating starts only after all three observers are attached.
        viewModel.locate(requireContext())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Rebuilt after every invalidateOptionsMenu call, so the item reads as the done string
        // while editing and as the edit string otherwise.
        menu.add(Menu.NONE, MENU_EDIT, Menu.NONE, if (adapter.isEditing()) R.string.done else R.string.edit)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != MENU_EDIT) return super.onOptionsItemSelected(item)
        if (adapter.isEditing()) {
            // Saved before the mode flips, while isEditing is still true. The copy keeps later
            // changes in the adapter from touching what the view model received.
            viewModel.updateCities(ArrayList(adapter.items))
        }
        adapter.setEditable(!adapter.isEditing())
        requireActivity().invalidateOptionsMenu()
        return true
    }

    companion object {
        private const val MENU_EDIT = 1
        private const val REQUEST_SEARCH_CITY = 10
    }
}
