/*
 * Shows a radar map for one location in a WebView that loads a page bundled in the app's assets,
 * and lets the user pick a map overlay from a slide-in left menu. The location bean is read in
 * onCreate, the radio group and click handlers are wired in onViewCreated, and the map is built or
 * reloaded in onActivityCreated. Three flags carry page state: isInitialized and shouldReLoad
 * decide whether initViews builds a new WebView or reloads the old one, and isLoadFail carries a
 * main-frame error from onReceivedError to onPageFinished. The page's console messages, read by
 * RadarChromeClient, reveal the map once it reports a finished redraw, and onDestroy tears the
 * WebView down.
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

import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.evbebex.weather.App
import com.evbebex.weather.ad.AdmobInterstitialAdManager
import com.evbebex.weather.curve.FragmentArgs
import com.evbebex.weather.curve.ExtensionsKt.clickDelay
import com.evbebex.weather.setting.AppSettings
import com.evbebex.weather.ui.base.BaseFragment
import com.evbebex.weatherapi.locations.LocationBean
import com.network.best.weather.forecast.R

import android.widget.RadioGroup

import java.io.UnsupportedEncodingException
import java.lang.reflect.Field
import java.net.URLEncoder
import javax.inject.Inject

class WindyRadarFragment : BaseFragment() {
    /**
     * Set in onCreate from the fragment arguments; reloadWebView reads its geoPosition and
     * locationName to build the page URL.
     */
    private lateinit var bean: LocationBean

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Fetched through the activity's ViewModelProvider, so fragments of the same activity that use
     * the same factory share this instance.
     */
    lateinit var viewModel: RadarViewModel
    /**
     *  地图是否初始化过
     */
    private var isInitialized = false
    /**
     * Reset to false when a non-Play page starts, set by onReceivedError for a main-frame error,
     * and read in onPageFinished to choose between the fail view and the success path.
     */
    private var isLoadFail = false
    /**
     * 是否应该重新加载
     */
    private var shouldReLoad = true

    /**
     * Slides menu_container between -width (hidden) and 0 (shown); for example, a 240 px
     * radar_left_menu_width opens by animating translationX from -240 to 0. A call made while an
     * animation is running is dropped.
     */
    private fun toggleLeftMenu(toOpen: Boolean) {
        if (isMenuAnimating) {
            return
        }
        isMenuAnimating = true
        val width = resources.getDimensionPixelSize(R.dimen.radar_left_menu_width)
        val toX = if (toOpen) {
            0f
        } else {
            -width.toFloat()
        }
        val fromX = if (toOpen) {
            -width.toFloat()
        } else {
            0f
        }
        val animator = ValueAnimator.ofFloat(fromX, toX).also {
            // Each animated value goes straight to translationX; if the view is gone, requireView
            // throws and the error is swallowed, so only that frame is skipped.
            it.addUpdateListener {
                try {
                    val float = it.animatedValue as Float
                    val lm = requireView().findViewById<View>(R.id.menu_container)!!
                    lm.translationX = float
                } catch (e: Exception) {
                } catch (e: OutOfMemoryError) {
                }
            }
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Cleared before the view lookups so a failure below still allows the next
                    // toggle.
                    isMenuAnimating = false
                    try {
                        val overlayView = requireView().findViewById<View>(R.id.touch_overlay)!!
                        // When open, touch_overlay becomes visible so a tap outside the menu
                        // reaches the close handler set in onViewCreated, and the left_menu tab is
                        // hidden; closing reverses both.
                        overlayView.visibility = if (toOpen) View.VISIBLE else View.GONE
                        val leftMenuView = requireView().findViewById<View>(R.id.left_menu)!!
                        leftMenuView.visibility = if (toOpen) View.GONE else View.VISIBLE
                    } catch (e: Exception) {
                    } catch (e: OutOfMemoryError) {
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
        }
        animator.start()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initMapView() {

        // Only one WebView is ever built by this method; later calls return here.
        if (webView != null) {
            return
        }
        val newWebView = WebView(App.instance)
        // Kept INVISIBLE until RadarChromeClient sees onRedrawFinished.
        newWebView.visibility = View.INVISIBLE
        // Hardware layer on releases above KITKAT, software layer on KITKAT and older.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            newWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            newWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        val webSettings: WebSettings = newWebView.settings
        webSettings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            setAppCacheEnabled(true)
            setAppCachePath(newWebView.context.applicationContext.getDir("cache", Context.MODE_PRIVATE).path)
            cacheMode = -1
            setAppCacheMaxSize(10 * 1024 * 1024)
            allowFileAccess = true
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            databaseEnabled = true
            // One private "database" directory serves as both the web database path and the
            // geolocation database path.
            var databasePath: String = newWebView.context.applicationContext
                    .getDir("database", Context.MODE_PRIVATE).path
            setDatabasePath(databasePath)
            setGeolocationEnabled(false)
            setGeolocationDatabasePath(databasePath)
            builtInZoomControls = false
            setSupportZoom(false)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        newWebView.webChromeClient = RadarChromeClient(newWebView, this)
        newWebView.webViewClient = object : WebViewClient() {
            // Play Store links keep the default handling; every other URL is loaded back into this
            // same WebView and reported as handled.
            override fun shouldOverrideUrlLoading(view: WebView, url1: String?): Boolean {
                if (null != url1 && url1.contains("https://play.google.com/")) {
                    return super.shouldOverrideUrlLoading(view, url1)
                }
                view.loadUrl(url1!!)
                return true
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                if (null != url && url.contains("https://play.google.com/")) {
                    return super.onPageStarted(view, url, favicon)
                }
                try {
                    // Skips the UI changes once the fragment is detached from its activity.
                    if (isDetached) {
                        return
                    }
                    isLoadFail = false
                    webView?.apply {
                        if (null != url && url.contains("file:///android_asset/windytv")) {
                            // Only the bundled asset page shows loading_view and hides the
                            // WebView; pages loaded later through navigation leave the current
                            // display alone.
                            val loadingView = this@WindyRadarFragment.requireView().findViewById<View>(R.id.loading_view)!!
                            loadingView?.let { it.isVisible = true }
                            view.visibility = View.INVISIBLE
                        }
                    }
                } catch (e: Exception) {
                } catch (e: OutOfMemoryError) {
                }
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest?,
                    error: WebResourceError?
            ) {
                // Set by a failed main page, not by its sub-resources, and read in onPageFinished.
                if (request?.isForMainFrame != false) {
                    // A null request also lands here, because null != false is true.
                    isLoadFail = true
                }
                super.onReceivedError(view, request, error)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                if (null != url && url.contains("https://play.google.com/")) {
                    return super.onPageFinished(view, url)
                }
                try {
                    // On failure the loading view is swapped for view_fail, whose click handler
                    // retries; on success an interstitial ad is requested and injected JavaScript
                    // hides the first a.logo element on the page.
                    if (isLoadFail) {
                        val loadingView = requireView().findViewById<View>(R.id.loading_view)!!
                        loadingView.visibility = View.GONE
                        view.visibility = View.INVISIBLE
                        val vFail = requireView().findViewById<View>(R.id.view_fail)!!
                        vFail.visibility = View.VISIBLE
                    } else {
                        AdmobInterstitialAdManager.INSTANCE.showInterstitialAd(AdmobInterstitialAdManager.INSTANCE.getINTERSTITIAL_KEY(), true)
                        view.loadUrl(
                                "javascript:function css(){" +
                                        "  document.querySelectorAll('a.logo')[0].style.display = 'none';" + "}" + "css();"
                        )
                    }
                } catch (e: Exception) {
                } catch (e: OutOfMemoryError) {
                }
            }
        }
        // The new WebView replaces anything in map_container before the first load, and
        // isInitialized is set only after every step above has run.
        webView = newWebView
        requireView().findViewById<ViewGroup>(R.id.map_container)!!.removeAllViews()
        requireView().findViewById<ViewGroup>(R.id.map_container)!!.addView(webView)
        reloadWebView()
        isInitialized = true
    }

    /**
     * The first call builds the map; later calls reload only while shouldReLoad is set and clear
     * it, so each request gives exactly one reload. Because shouldReLoad starts true, the first
     * initViews after the map exists reloads once.
     */
    private fun initViews() {
        if (!isInitialized) {
            initMapView()
        } else {
            if (shouldReLoad) {
                shouldReLoad = false
                reloadWebView()
            }
        }
    }

    private fun reloadWebView() {
        // Does nothing when the location has no geoPosition; latitude and longitude come from that
        // position.
        bean.geoPosition?.apply {
            var encodedName = ""
            try {
                // Form-encodes the name as UTF-8, so a space becomes "+"; if encoding throws, the
                // name is sent as an empty string.
                encodedName =
                        URLEncoder.encode(bean.locationName, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            // Wind unit setting 1 gives mph, 2 gives m/s, 3 gives kt, and any other value,
            // including 0, gives km/h.
            val windUnit = when (AppSettings.windUnitType) {
                1 -> "mph"
                2 -> "m/s"
                3 -> "kt"
                else -> "km/h"
            }
            webView?.loadUrl(
                    "file:///android_asset/windytv/index.html?" +
                            "lat=${latitude}&lon=${longitude}&overlay=${overlay}&location=${encodedName}" +
                            "&windunit=${windUnit}&windunit=${windUnit}" +
                            "&tempunit=${if (AppSettings.tempUnitType == 0) "°C" else "°F"}"
            )
        }
    }

    private fun setOverlay() {
        // Switches the layer through the page's setOverLays function without reloading the page;
        // the name is one of the overlayArr entries, placed inside single quotes.
        webView?.loadUrl("javascript:setOverLays('$overlay')")
    }

    private var webView: WebView? = null
    /**
     * Indexes here match the child index of each button in radio_group and the value stored in
     * AppSettings.windyOverlay, so the order must stay in step with the layout.
     */
    private val overlayArr = arrayOf(
            "wind",
            "rain",
            "temp",
            "clouds",
            "waves",
            "currents",
            "pressure"
    )
    /**
     * Changed only by the radio group listener, which runs when onViewCreated restores the saved
     * choice, before the first URL is built in onActivityCreated.
     */
    private var overlay: String = overlayArr[0]

    private var isMenuAnimating = false

    /**
     * Treats the page's console output as its message channel to the fragment, holding the WebView
     * and the fragment directly.
     */
    private class RadarChromeClient(
            private val webView: WebView,
            private val fragment: WindyRadarFragment
    ) : WebChromeClient() {
        override fun onConsoleMessage(
                message: String?,
                lineNumber: Int,
                sourceID: String?
        ) {
            super.onConsoleMessage(message, lineNumber, sourceID)
            // A null message is ignored; any other message that matches neither known format also
            // has no effect.
            if (null == message) {
                return
            }
            try {
                if (fragment.isDetached) {
                    return
                }
                // The prefix only has to appear somewhere in the message; for example
                // "myoverlaychange:rain" stores "rain", and a bare prefix leaves an empty string
                // that is not saved.
                if (message!!.contains("myoverlaychange:")) {
                    val overlay = message!!.replace("myoverlaychange:", "")
                    if (overlay.isNotEmpty()) {
                        AppSettings.radarOvelay = overlay
                    }
                } else if (message == "onRedrawFinished") {
                    // A finished redraw is the only point that makes the map visible, and it also
                    // shows the menu tab and hides both the loading and fail views.
                    webView.visibility = View.VISIBLE

                    val leftMenuView = fragment.requireView().findViewById<View>(R.id.left_menu)!!
                    leftMenuView.visibility = View.VISIBLE
                    val loadingView = fragment.requireView().findViewById<View>(R.id.loading_view)!!
                    loadingView.visibility = View.GONE

                    val vFail = fragment.requireView().findViewById<View>(R.id.view_fail)!!
                    vFail.visibility = View.GONE
                }
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
            }
        }

    }

    /**
     * Runs the reflective cleanup first, then hides, clears and destroys the WebView and empties
     * map_container; the webView field still points at the destroyed instance afterward.
     */
    fun destoryWebview() {
        try {
            setConfigCallback()
            webView?.apply {
                visibility = View.GONE
                removeAllViews()
                destroy()
                this@WindyRadarFragment.requireView().findViewById<ViewGroup>(R.id.map_container)!!.removeAllViews()
            }
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }
    }

    /**
     * 反射清除 sConfigCallback 持有的 mWindowManager
     */
    fun setConfigCallback() {
        try {
            //web视图
            val windowManagerClass: Class<*> = WebView::class.java
            // Walks WebView's mWebViewCore field, then that type's mBrowserFrame, then its static
            // sConfigCallback, each found by name; where a field is absent getDeclaredField
            // throws, the error is swallowed, and nothing changes.
            val nativeFiled0: Field = windowManagerClass.getDeclaredField("mWebViewCore")
            val nativeFiledType0: Class<*> = nativeFiled0.type
            //web核心
            val nativeFiled: Field = nativeFiledType0.getDeclaredField("mBrowserFrame")
            val nativeFiledType: Class<*> = nativeFiled.type
            val sConfigCallback: Field = nativeFiledType.getDeclaredField("sConfigCallback")
            sConfigCallback.isAccessible = true
            // Passing null reads the static value.
            val configCallback = sConfigCallback.get(null)
            if (configCallback != null) {
                val sWindowManager = sConfigCallback.type.getDeclaredField("mWindowManager")
                sWindowManager.isAccessible = true
                sWindowManager.set(configCallback, null)
            }

        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model must exist before the isRadarShown check below.
        viewModel = ViewModelProviders.of(requireActivity(), factory).get(RadarViewModel::class.java)
        initViews()
        // When the view model reports isRadarShown(1), the menu slides open once and
        // setRadarHidden(1) is called, so later calls skip this branch until the flag is set
        // again.
        if (viewModel.isRadarShown(1)) {
            toggleLeftMenu(true)
            viewModel.setRadarHidden(1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes creation fail when no LocationBean argument is present.
        bean = FragmentArgs.INSTANCE.getParcelable<LocationBean>(this)!!
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_radar_windy, container, false)
    }

    override fun onDestroy() {
        destoryWebview()
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment is shown again the menu slides open, unless a slide is already
        // running.
        if (hidden.not()) {
            toggleLeftMenu(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A hidden menu has a negative translationX, so a tap on the tab opens it and otherwise
        // closes it.
        clickDelay(requireView().findViewById<View>(R.id.left_menu)!!, 200L) {
            val menuContainer = requireView().findViewById<View>(R.id.menu_container)!!
            toggleLeftMenu(toOpen = menuContainer.translationX < 0)
        }

        // A tap on the overlay shown behind an open menu closes it.
        clickDelay(requireView().findViewById<View>(R.id.touch_overlay)!!, 200L) {
            this@WindyRadarFragment.toggleLeftMenu(false)
        }

        clickDelay(requireView().findViewById<View>(R.id.view_fail)!!, 200L) {
            val vFail = requireView().findViewById<View>(R.id.view_fail)!!
            vFail.visibility = View.GONE
            val loadingView = requireView().findViewById<View>(R.id.loading_view)!!
            loadingView.visibility = View.VISIBLE
            // With an existing WebView the retry asks initViews for one reload; without one it
            // clears isInitialized so initViews builds a new map.
            webView?.apply {
                shouldReLoad = true
            } ?: run {
                isInitialized = false
            }
            initViews()
        }
        // The checked button's child index selects the overlay name and is saved, then the menu
        // closes and the page switches layers in place. An index outside overlayArr throws before
        // any field changes, and the error is swallowed.
        requireView().findViewById<RadioGroup>(R.id.radio_group)!!.setOnCheckedChangeListener { group, checkedId ->
            try {
                val radioButton = group.findViewById<View>(checkedId)
                val checkIndex = group.indexOfChild(radioButton)
                overlay = overlayArr[checkIndex]
                AppSettings.windyOverlay = checkIndex
                toggleLeftMenu(false)
                setOverlay()
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
            }
        }
        try {
            requireView().findViewById<RadioGroup>(R.id.radio_group)!!.apply {
                // Uses androidx get to take the child at the saved index; when checking it changes
                // the selection, the listener above runs, updating overlay and closing the menu.
                val radioButton = this[AppSettings.windyOverlay]
                this.check(radioButton.id)
            }
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }
    }
}
