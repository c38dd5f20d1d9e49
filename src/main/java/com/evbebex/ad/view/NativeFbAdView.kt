/*
 * Native ad view. It inflates its layout from init once the base has stored layoutID, and later
 * gives the ad its media, icon and call-to-action views.
 */
package com.evbebex.ad.view

import android.content.Context
import android.view.LayoutInflater
import com.evbebex.ad.R
import com.evbebex.ad.model.AdSlotInfo
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd

/** Renders a Facebook native ad into the layout layoutID. */
class NativeFbAdView(context: Context, layoutID: Int, slotModel: AdSlotInfo) : MyNativeBaseView(context, layoutID, slotModel) {
    init {
        initUI()
    }

    override fun initUI() {
        // attachToRoot true puts the inflated layout inside this frame.
        LayoutInflater.from(context).inflate(layoutID, this, true)
    }

    fun fillAd(ad: NativeAd) {
        val callToAction = fillFbTexts(ad)
        // The ad gets the whole view, the media and icon views from the layout, and the
        // call-to-action as the only clickable view; listOfNotNull leaves that list empty when the
        // layout has none.
        ad.registerViewForInteraction(
            this, findViewById<MediaView>(R.id.ad_media), findViewById<MediaView>(R.id.ad_app_icon), listOfNotNull(callToAction)
        )
    }
}
