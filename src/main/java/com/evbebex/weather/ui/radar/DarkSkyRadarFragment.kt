/*
 * Shows a weather map web page in a WebView for the location passed in the fragment arguments,
 * with a slide-in side menu of radio buttons that picks the map layer. onCreate reads the
 * location, onViewCreated wires the clicks and restores the saved layer, and onActivityCreated
 * gets the activity-scoped view model and calls initViews, which builds the WebView once and loads
 * the map. The WebViewClient shares isLoadFail with the error callback to choose between showing
 * the map or the retry view when a load ends. reloadWebView builds every map address from overlay,
 * the coordinates and the unit setting, and onDestroy tears the WebView down.
 */
package com.evbebex.weather.ui.radar

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.github.ybq.android.spinkit.SpinKitView
import com.evbebex.weather.App
import com.evbebex.weather.ad.AdmobInterstitialAdManager
import com.evbebex.weather.curve.FragmentArgs
import com.evbebex.weather.curve.ExtensionsKt.clickDelay
import com.evbebex.weather.setting.AppSettings
import com.evbebex.weather.ui.base.BaseFragment
import com.evbebex.weatherapi.locations.LocationBean
import com.network.best.weather.forecast.R
import javax.inject.Inject

class DarkSkyRadarFragment: BaseFragment() {

    private var myWebView: WebView? = null

    private lateinit var bean: LocationBean

    /**
     * Layer keys, picked by the checked radio button's child index, so their order must match the
     * buttons' order; for example the third button selects "radar".
     */
    private val overlayArr = arrayOf("temperature","apparent_temperature","radar","precipitation_rate","wind_speed","wind_gust","dew_point","uv_index","sea_level_pressure","ozone","emoji")
    private var overlay = overlayArr[0]

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Assigned in onActivityCreated, so it must not be read before that callback.
     */
    lateinit var viewModel : RadarViewModel

    /**
     * isInitialized tells initViews whether the WebView exists yet; shouldReLoad asks the next
     * initViews call to reload once and is then cleared; isLoadFail is reset when a page starts
     * and set by main-frame errors.
     */
    private var isInitialized = false
    private var shouldReLoad = true
    private var isLoadFail:Boolean = false

    /**
     * Guards toggleLeftMenu so taps made during a slide are ignored until onAnimationEnd clears
     * it.
     */
    private var isMenuAnimating = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The location argument must be present; if it is null, the !! throws and the fragment
        // cannot be created.
        bean = FragmentArgs.INSTANCE.getParcelable(this)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clickDelay(view.findViewById<ImageView>(R.id.left_menu)!!, 200L) {
            // A negative translationX means the menu is slid off to the left, that is, closed, so
            // the tap opens it; otherwise the tap closes it.
            toggleLeftMenu(if(view.findViewById<FrameLayout>(R.id.menu_container)!!.translationX<0) true else false)
        }
        clickDelay(view.findViewById<FrameLayout>(R.id.touch_overlay)!!, 200L) {
            toggleLeftMenu(false)
        }
        // Retry: a missing WebView gets isInitialized reset so initViews builds it, while an
        // existing one gets shouldReLoad set so initViews only reloads the page.
        clickDelay(view.findViewById<LinearLayout>(R.id.view_fail)!!, 200L) {
            view.findViewById<LinearLayout>(R.id.view_fail)!!.visibility = View.GONE
            view.findViewById<SpinKitView>(R.id.loading_view)!!.visibility = View.VISIBLE
            if (myWebView == null) {
                isInitialized = false
            } else {
                shouldReLoad = true
            }

            initViews()
        }

        view.findViewById<RadioGroup>(R.id.radio_group)!!.setOnCheckedChangeListener { group, checkedId ->
            try {
                val radioButton = group.findViewById<View>(checkedId)
                val index = group.indexOfChild(radioButton)
                // The index is also saved in AppSettings, so the same layer is restored the next
                // time the view is created.
                overlay = overlayArr[index]
                AppSettings.darkSkyOverlay = index
                toggleLeftMenu(false)
                reloadWebView()
            } catch (e: Exception){

            }  catch (outOfMemoryError: OutOfMemoryError) {

            }
        }
        // Checking the saved button fires the listener above when the selection changes, which
        // sets overlay before initViews first loads the map; at this point myWebView is still
        // null, so that reloadWebView call loads nothing.
        try {
            view.findViewById<RadioGroup>(R.id.radio_group)!!
                .check(view.findViewById<RadioGroup>(R.id.radio_group)!![AppSettings.darkSkyOverlay].id)
        }catch (e: Exception){

        }  catch (outOfMemoryError: OutOfMemoryError) {

        }
    }
    /**
     * Opens the menu every time the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            toggleLeftMenu(true)
        }
    }
    /**
     * Slides menu_container horizontally by its width; with a width of 300 px, opening animates
     * translationX from -300 to 0 and closing animates from 0 to -300.
     */
    private fun toggleLeftMenu(toOpen:Boolean){
        if(isMenuAnimating){
            return
        }
        isMenuAnimating = true
        val menuWidth = resources.getDimensionPixelSize(R.dimen.radar_left_menu_width)
        val translation = if(toOpen){ 0f } else { -menuWidth.toFloat() }
        ValueAnimator.ofFloat(if(toOpen){ -menuWidth.toFloat() } else { 0f } ,translation).apply {
            addUpdateListener {
                try {
                    this@DarkSkyRadarFragment.requireView().findViewById<FrameLayout>(R.id.menu_container)!!.translationX = it.animatedValue as Float
                }catch (e: Exception){

                } catch (outOfMemoryError: OutOfMemoryError) {

                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {

                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationStart(animator: Animator) {


                }

                // Once the slide ends, an open menu shows the touch overlay, so a tap outside the
                // menu closes it, and hides the menu button; a closed menu does the reverse.
                override fun onAnimationEnd(animator: Animator) {
                    isMenuAnimating = false
                    try {
                        this@DarkSkyRadarFragment.requireView()
                            .findViewById<FrameLayout>(R.id.touch_overlay)!!
                            .visibility = if (toOpen) View.VISIBLE else View.GONE
                        this@DarkSkyRadarFragment.requireView()
                            .findViewById<ImageView>(R.id.left_menu)!!
                            .visibility = if (!toOpen) View.VISIBLE else View.GONE
                    }catch (e: Exception){

                    } catch (outOfMemoryError: OutOfMemoryError) {

                    }

                }
            })
        }.start()
    }

    /**
     * Runs only while myWebView is null: it builds and configures the WebView, swaps it into
     * map_container, starts the first load and marks it initialized.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initMapView() {
        if (myWebView == null) {
            // Built on App.instance rather than the fragment's context, and kept invisible until a
            // page finishes without a main-frame error.
            myWebView = WebView(App.instance).apply {

                visibility = View.INVISIBLE

                if (Build.VERSION.SDK_INT > 19) { //KITKAT
                        setLayerType(View.LAYER_TYPE_HARDWARE, null)
                } else {
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                }
                val settings = settings
                settings.javaScriptEnabled = true

                settings.javaScriptCanOpenWindowsAutomatically = true

                settings.domStorageEnabled = true

                settings.setAppCacheEnabled(true)

                context.applicationContext.getDir("cache", Context.MODE_PRIVATE).let {
                    settings.setAppCachePath(it.path)
                }
                settings.cacheMode = WebSettings.LOAD_DEFAULT

                // 10 * 1024 * 1024 gives a 10485760-byte app cache limit.
                settings.setAppCacheMaxSize((10 * 1024 * 1024).toLong())

                settings.allowFileAccess = true

                settings.setRenderPriority(WebSettings.RenderPriority.HIGH)

                settings.databaseEnabled = true

                context.applicationContext.getDir("database", Context.MODE_PRIVATE).path.let {
                    settings.databasePath = it

                    // Geolocation is turned off, yet its database path is still set to the same
                    // private "database" directory.
                    settings.setGeolocationEnabled(false)

                    settings.setGeolocationDatabasePath(it)
                }

                settings.builtInZoomControls = false

                settings.setSupportZoom(false)

                settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

                settings.useWideViewPort = true

                settings.loadWithOverviewMode = true



                webChromeClient = WebChromeClient()
                webViewClient = object : WebViewClient() {

                    // isLoadFail was set by onReceivedError during this load, so it decides
                    // between the retry view and the map.
                    override fun onPageFinished(view: WebView, url: String?) {
                        try {
                            if (isLoadFail) {
                                this@DarkSkyRadarFragment.requireView().findViewById<SpinKitView>(R.id.loading_view)!!.visibility = View.GONE
                                view.visibility = View.INVISIBLE
                                this@DarkSkyRadarFragment.requireView().findViewById<LinearLayout>(R.id.view_fail)!!.visibility = View.VISIBLE

                            } else {
                                view.visibility = View.VISIBLE
                                this@DarkSkyRadarFragment.requireView().findViewById<ImageView>(R.id.left_menu)!!.visibility = View.VISIBLE
                                this@DarkSkyRadarFragment.requireView().findViewById<SpinKitView>(R.id.loading_view)!!.visibility = View.GONE
                                this@DarkSkyRadarFragment.requireView().findViewById<LinearLayout>(R.id.view_fail)!!.visibility = View.GONE

                                // Hide the map's own controls and zoom buttons
                                view.loadUrl("javascript:function css(){  document.querySelectorAll('#controls')[0].style.display = 'none'; document.querySelectorAll('.ol-zoom')[0].style.display = 'none';} css();")

                                // Shows an interstitial ad after every load that ends without a
                                // main-frame error, including reloads after a layer change.
                                AdmobInterstitialAdManager.INSTANCE.showInterstitialAd(AdmobInterstitialAdManager.INSTANCE.getINTERSTITIAL_KEY(), true)
                            }

                        }catch (e: Exception){

                        } catch (outOfMemoryError: OutOfMemoryError) {

                        }
                    }

                    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                        // Does nothing for a detached fragment; otherwise it clears the failure
                        // flag for the new load and shows the spinner, using the null-safe view
                        // lookup.
                        if (this@DarkSkyRadarFragment.isDetached) {
                            return
                        }
                        isLoadFail = false

                        this@DarkSkyRadarFragment.view?.findViewById<SpinKitView>(R.id.loading_view)?.isVisible = true
                        super.onPageStarted(view, url, favicon)
                    }

                    // Every navigation is loaded inside this same WebView instead of being handed
                    // to another app.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                        view.loadUrl(url!!)
                        return true
                    }

                    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
                        // A null request counts as main-frame too, since only an explicit false is
                        // excluded; subresource errors do not mark the page as failed.
                        if (request?.isForMainFrame != false) {
                            isLoadFail = true
                        }
                        super.onReceivedError(view, request, error)
                    }


                }
            }



            // The container is emptied first so it holds only this WebView.
            requireView().findViewById<FrameLayout>(R.id.map_container)!!.removeAllViews()
            requireView().findViewById<FrameLayout>(R.id.map_container)!!.addView(myWebView)
            reloadWebView()
            isInitialized = true
        }
    }

    /**
     * Nothing is loaded when the location has no geoPosition, and nothing is loaded before the
     * WebView exists.
     */
    private fun reloadWebView() {
        bean.geoPosition?.let {
            // A tempUnitType of 0 selects Celsius ("c"); any other value selects Fahrenheit ("f").
            val unit = if(AppSettings.tempUnitType == 0) "c" else "f"
            // The current layer is used both in the path and as defaultField, with zoom 7 and the
            // time and field controls turned off; for example, "radar" at 40.7, -74.0 gives the
            // path "@radar,40.7,-74.0,7".
            val url = "https://maps.darksky.net/@$overlay,${it.latitude},${it.longitude},7?embed=true&timeControl=false&fieldControl=false&defaultField=$overlay&defaultUnits=_$unit"
            myWebView?.loadUrl(url)
        }
    }

    /**
     * Builds the map on the first call; later calls reload only if shouldReLoad was set, and clear
     * the flag first so the reload happens once.
     */
    private fun initViews() {
        try {
            if (!isInitialized) {
                initMapView()
            } else {
                if (shouldReLoad) {
                    shouldReLoad = false
                    reloadWebView()
                }
            }
        }catch (e: Exception){

        } catch (outOfMemoryError: OutOfMemoryError) {

        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_radar_darksky, container, false)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to the activity, so other fragments of the same activity share
        // it.
        viewModel = ViewModelProviders.of(requireActivity(), factory).get(RadarViewModel::class.java)
        initViews()
        // When the view model reports isRadarShown(0), the menu is opened and setRadarHidden(0) is
        // called.
        if(viewModel.isRadarShown(0)){
            toggleLeftMenu(true)
            viewModel.setRadarHidden(0)
        }

    }

    /**
     * Clears the config callback's window manager first, then hides the WebView, removes its child
     * views, destroys it and empties map_container; any exception is swallowed.
     */
    fun destoryWebview() {
        try {

            setConfigCallback()

            myWebView?.let {
                it.visibility = View.GONE
                it.removeAllViews()
                it.destroy()
                requireView().findViewById<FrameLayout>(R.id.map_container)!!.removeAllViews()
            }
        } catch (throwable: Exception) {
        } catch (outOfMemoryError: OutOfMemoryError) {

        }
    }

    /**
     * Clears the window manager held by WebView's static config callback.
     */
    fun setConfigCallback() {

        try {
            // Walks WebView's private fields through reflection; if any field is missing, the
            // exception is caught and nothing is changed.
            val field = WebView::class.java.getDeclaredField("mWebViewCore")
            val field_mBrowserFrame = field.type.getDeclaredField("mBrowserFrame")
            val field_sConfigCallback = field_mBrowserFrame.type.getDeclaredField("sConfigCallback")

            field_sConfigCallback.isAccessible = true

            // sConfigCallback is read as a static field, hence the null receiver; only a non-null
            // value gets its mWindowManager field set to null.
            val configCallback = field_sConfigCallback.get(null)

            configCallback?.let {
                val field_mWindowManager = field_sConfigCallback.type.getDeclaredField("mWindowManager")

                field_mWindowManager?.let {
                    it.isAccessible = true
                    it.set(configCallback, null)
                }
            }
        } catch (e: Exception) {
        } catch (outOfMemoryError: OutOfMemoryError) {

        }
    }

    /**
     * The WebView is torn down before the superclass's onDestroy runs.
     */
    override fun onDestroy() {
        destoryWebview()
        super.onDestroy()
    }
}
