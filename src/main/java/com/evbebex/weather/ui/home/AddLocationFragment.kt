/*
 * Hosts an add-location card and a native ad inside a parent fragment, and shares the
 * activity-scoped HomeViewModel with other screens. onViewCreated wires the views and creates the
 * view model, which onActivityCreated then reads to decide on preloading, so that lifecycle order
 * must hold. An ad is fetched each time the fragment turns visible, but only while a view exists,
 * as tracked by loadedView.
 */
package com.evbebex.weather.ui.home

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.evbebex.ad.view.NativeView
import com.evbebex.weather.ads.AdManager
import com.evbebex.weather.curve.NavigationBarHelper
import com.evbebex.weather.curve.ExtensionsKt.clickDelay
import com.evbebex.weather.extensions.RunnableExtensionsKt.wrapSafe
import com.evbebex.weather.ui.base.BaseFragment
import com.evbebex.weather.ui.city.SearchCityActivity
import com.network.best.weather.forecast.R
import javax.inject.Inject

class AddLocationFragment : BaseFragment() {

    private lateinit var viewModel: HomeViewModel

    /**
     * True only between the end of onViewCreated and onDestroyView; setUserVisibleHint can arrive
     * while no view exists, and this flag stops requireView from being called then.
     */
    private var loadedView = false

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewModel is assigned in onViewCreated, which runs before this callback, so the lateinit
        // property is already initialized here.
        if (!viewModel.isVip) {
            requireView().findViewById<NativeView>(R.id.ad_view).preloadAd(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_fragment, container, false)
    }

    override fun onDestroyView() {
        try {
            // Runs before super so the view lookup still finds ad_view; failures are
            // swallowed so teardown continues.
            requireView().findViewById<NativeView>(R.id.ad_view).destory()
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }
        // Cleared so that visibility changes after teardown no longer reach the destroyed view.
        loadedView = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keep the ad card above the navigation bar
        if (NavigationBarHelper.instance.hasNavigationBar(activity!!) && Build.VERSION.SDK_INT >= 21) {
            requireView().findViewById<View>(R.id.ly_ad_container).apply {
                // The cast assumes ly_ad_container sits in a LinearLayout; any other parent type
                // throws ClassCastException.
                layoutParams = (this.layoutParams as LinearLayout.LayoutParams).apply {
                    bottomMargin = NavigationBarHelper.instance.getNavigationBarHeight(activity!!)
                }
            }
        }
        // Scoped to the activity, so this fragment and the others in the same activity get one
        // shared HomeViewModel instance.
        viewModel = ViewModelProviders.of(requireActivity(), factory)[HomeViewModel::class.java]
        requireView().findViewById<View>(R.id.card_view).setOnClickListener {
            try {
                // Started from the parent fragment with request code 10, so the result goes back
                // to the parent; with no parent, the !! throws and the catch swallows it.
                SearchCityActivity.Companion.start(this.parentFragment!!, 10)
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
            }
        }
        clickDelay(requireView().findViewById<View>(R.id.btn_back), 200L) {
            viewModel.sendEvent(0)
        }
        requireView().findViewById<NativeView>(R.id.ad_view).setCallback(object : NativeView.Callback {
            override fun onClickedAd() {

            }

            override fun onFirstShowAd() {
                try {
                    // The container is shown fully transparent and disabled, then faded to opaque
                    // over 350 ms; enabling it only in the end action keeps it from taking input
                    // mid-fade.
                    requireView().findViewById<View>(R.id.ly_ad_container).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.ly_ad_container).alpha = 0f
                    requireView().findViewById<View>(R.id.ly_ad_container).isEnabled = false
                    ViewCompat.animate(requireView().findViewById<View>(R.id.ly_ad_container))
                            .alpha(1f)
                            .setDuration(350)
                            .withEndAction(wrapSafe(Runnable {
                                requireView().findViewById<View>(R.id.ly_ad_container).isEnabled = true
                            }))
                            .start()
                } catch (e: Exception) {
                } catch (e: OutOfMemoryError) {
                }
            }
        })
        // The ad view gets a lambda that reads the fragment's visibility hint at call time, not a
        // captured value.
        requireView().findViewById<NativeView>(R.id.ad_view).predicate = {
            userVisibleHint
        }
        // The emitted value is never read: any emission hides the ad container.
        viewModel.vipLiveData.observe(this, Observer {
            requireView().findViewById<View>(R.id.ly_ad_container).apply {
                visibility = View.GONE
            }
        })
        loadedView = true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (!AdManager.AdRepository.isAdFree()) {
                // Ad-free users and hints that arrive while no view exists skip the fetch.
                if (loadedView) {
                    requireView().findViewById<NativeView>(R.id.ad_view).fetchAd()
                }
            }
        }
    }
}
