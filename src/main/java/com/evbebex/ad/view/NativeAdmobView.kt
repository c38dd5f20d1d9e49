/*
 * Inflates an AdMob unified native ad layout inside a MyNativeBaseView and binds a
 * UnifiedNativeAd's assets to it. Construction inflates the layout given by layoutID and attaches
 * it, and initUI adds a layout listener that sizes the media view once it has a width. fillAd
 * registers the asset views with the ad view, writes the texts, loads the icon through Glide,
 * hands the ad to the ad view and keeps it in lastAd, releasing the ad it replaces through
 * adManager. destory tears down the ad view and releases lastAd, so fillAd and destory share that
 * field.
 */
package com.evbebex.ad.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.evbebex.ad.R
import com.evbebex.ad.model.AdSlotInfo

class NativeAdmobView(context: Context, layoutID: Int, slotModel: AdSlotInfo) : MyNativeBaseView(context, layoutID, slotModel) {
    private lateinit var nativeAdView: UnifiedNativeAdView
    private var hasMediaView = true
    private var hasIcon = true
    /**
     * Each lazy lookup runs on first access, so nativeAdView must already be inflated; a missing
     * id yields null and fillAd then skips that asset.
     */
    private val headlineView: TextView? by lazy { nativeAdView.findViewById<TextView>(R.id.ad_headline) }
    private val bodyView: TextView? by lazy { nativeAdView.findViewById<TextView>(R.id.ad_body) }
    private val priceView: TextView? by lazy { nativeAdView.findViewById<TextView>(R.id.ad_price) }
    private val storeView: TextView? by lazy { nativeAdView.findViewById<TextView>(R.id.ad_store) }
    private val advertiserView: TextView? by lazy { nativeAdView.findViewById<TextView>(R.id.ad_advertiser) }
    private val callActionView: TextView? by lazy { nativeAdView.findViewById<TextView>(R.id.ad_call_to_action) }
    private var _mediaView: MediaView? = null
    private var lastAd: UnifiedNativeAd? = null
    /**
     * Caches the media view; after one lookup returns null, hasMediaView turns false and later
     * reads return null without searching again.
     */
    private val mediaView: MediaView?
        get() {
            if (_mediaView != null) return _mediaView
            if (hasMediaView) {
                _mediaView = findViewById(R.id.ad_media)
                if (_mediaView == null) {
                    hasMediaView = false
                }
                return _mediaView
            }
            return null
        }

    /**
     * Runs after the fields above are set, which the mediaView lookup inside initUI relies on.
     */
    init {
        init(context)
    }

    private val imageIcon: ImageView? by lazy { nativeAdView.findViewById<ImageView>(R.id.ad_app_icon) }

    private fun init(context: Context) {
        // Inflated without attaching, then added explicitly; the cast throws if the layout's root
        // is not a UnifiedNativeAdView.
        nativeAdView = LayoutInflater.from(context).inflate(layoutID, this, false) as UnifiedNativeAdView
        addView(nativeAdView)
        initUI()
    }

    /**
     * An exception from destroy is swallowed so lastAd is still released; a second call does
     * nothing further because lastAd is then null.
     */
    fun destory() {
        try {
            nativeAdView.destroy()
        } catch (e: Exception) {
            //not nessesary
        }
        lastAd?.let { adManager?.destoryAdmobAd(it) }
        lastAd = null
    }

    /**
     * A null ad leaves the current content untouched.
     */
    fun fillAd(nativeAd: UnifiedNativeAd?,isCircleIcon:Boolean) {
        nativeAd?.let {
            try {
                // Set the media view.
                mediaView?.let {
                    nativeAdView.mediaView = it
                }
                
                // Register the asset views with the ad view.
                nativeAdView.headlineView = headlineView
                nativeAdView.bodyView = bodyView
                nativeAdView.callToActionView = callActionView
                nativeAdView.iconView = imageIcon
                nativeAdView.priceView = priceView
                nativeAdView.storeView = storeView
                nativeAdView.advertiserView = advertiserView
                // Some assets are guaranteed to be in the native ad
                nativeAdView.headlineView?.let { (it as TextView).text = nativeAd.headline }
                nativeAdView.bodyView?.let { (it as TextView).text = nativeAd.body }
                nativeAdView.callToActionView?.let { (it as TextView).text = nativeAd.callToAction }
                // These assets aren't guaranteed to be in the UnifiedNativeAd, so make sure that they
                // exist before setting them.
                nativeAdView.iconView?.let { nav ->
                    when {

                        // The icon asset wins; without it the first entry of images is used, and
                        // with neither the when yields null, so nothing is loaded and the view
                        // keeps its previous content.
                        nativeAd.icon != null -> {
                            nav.visibility= View.VISIBLE
                            var glideRequest=Glide.with(nav).load(nativeAd.icon.drawable)
                            if(isCircleIcon){
                                // With isCircleIcon the image is circle-cropped and Glide's memory
                                // cache is skipped for the request.
                                glideRequest=glideRequest.apply(RequestOptions.circleCropTransform().skipMemoryCache(true))
                            }
                            glideRequest
                        }
                        else -> nativeAd.images.firstOrNull()?.let { image ->
                            nav.visibility= View.VISIBLE
                            var glideRequest=Glide.with(this).load(image.drawable)
                            if(isCircleIcon){
                                glideRequest=glideRequest.apply(RequestOptions.circleCropTransform().skipMemoryCache(true))
                            }
                            glideRequest
                        }
                    }?.also {
                        // Starts whichever request the branches built into the icon view.
                        it.into(nav as ImageView)
                    }

                }
               
                nativeAdView.advertiserView?.let { tv ->
                    var bRequired = nativeAd.advertiser != null
                    if (bRequired) {
                        (tv as TextView).setText(nativeAd.advertiser)
                    }
                    else
                        (tv as TextView).setText(nativeAd.headline)
                        nativeAdView.advertiserView.visibility =View.VISIBLE
                }
                
                // Assign native ad object to the native view.
                nativeAdView.setNativeAd(nativeAd)
          
                // The previous ad is released only when a different ad replaces it; for example
                // filling A then B destroys A and leaves lastAd as B, while refilling A keeps it.
                if(lastAd!=null&&it!=lastAd){
                    adManager?.destoryAdmobAd(lastAd!!)
                }
                lastAd = it

            } catch (e: Exception) {
                // On either failure path lastAd is not updated, so the earlier ad stays recorded.
                e.printStackTrace()
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }
    }

    override fun initUI() {
        mediaView?.let {
            // The listener stays registered until the media view has a nonzero width, then removes
            // itself.
            it.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    try {
                        val view = mediaView
                        if (view != null && view.width > 0) {
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // Keep the media view at a 1.91:1 aspect ratio
                            val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                            // A width of 1080 gives 1080 / 1.91 = 565.4, truncated to a height of
                            // 565.
                            layoutParams.height = (view.width / 1.91f).toInt()
                            view.layoutParams = layoutParams
                        }
                    } catch (e: Exception) {
                    }
                }
            })
        }
    }
}
