/*
 * Base for the Facebook native ad views. It holds the slot and the layout id, looks up the slot's
 * manager by slot id on every access and fills the shared text views. Each subclass inflates the
 * layout in initUI, then registers its own media and clickable views with the ad.
 */
package com.evbebex.ad.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.evbebex.ad.R
import com.evbebex.ad.manager.NativeAdManager
import com.evbebex.ad.model.AdSlotInfo
import com.facebook.ads.NativeAdBase

/**
 * Base of the views that render one loaded ad of a slot into the layout layoutID. The constructor
 * does not call initUI: each subclass calls it once its own fields are set.
 */
abstract class MyNativeBaseView(context: Context, protected val layoutID: Int, protected var slotModel: AdSlotInfo) :
    FrameLayout(context) {

    /** The manager of this view's slot, if one was made. */
    protected val adManager: NativeAdManager?
        get() = NativeAdManager.getManager(slotModel.id)

    abstract fun initUI()

    /**
     * Only the slot changes; adManager follows it on its next read, and views that are already
     * filled keep their content.
     */
    fun setSlodModel(slotModel: AdSlotInfo) {
        this.slotModel = slotModel
    }

    /** Puts a Facebook ad's texts into the layout's views; gives the call-to-action view. */
    protected fun fillFbTexts(ad: NativeAdBase): View? {
        // findViewById gives null when the layout lacks an id, so that text is skipped; with no
        // call-to-action view, the result is null.
        findViewById<TextView>(R.id.ad_headline)?.text = ad.advertiserName
        findViewById<TextView>(R.id.ad_body)?.text = ad.adBodyText
        return findViewById<TextView>(R.id.ad_call_to_action)?.apply { text = ad.adCallToAction }
    }
}
