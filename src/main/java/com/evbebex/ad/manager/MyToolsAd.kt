/*
 * Holds ad settings in a singleton: application context, slots keyed by id, a debug slot id, a
 * block flag and a rate limiter. An init overload should run first, since reading lateinit
 * applicationContext before it is set throws. Slot lists from a Configuration or AdConfig pass
 * through setSlotConfig into the shared map.
 */
package com.evbebex.ad.manager

import android.content.Context
import com.evbebex.ad.model.AdConfig
import com.evbebex.ad.model.AdSlotInfo
import com.evbebex.ad.util.RateLimiter
import java.util.HashMap
import java.util.concurrent.TimeUnit

object MyToolsAd {

    lateinit var applicationContext: Context

    internal var slotConfig: MutableMap<String, AdSlotInfo>? = HashMap()

    internal var debugSlotAd: String? = null

    internal var isBlockAds = false

    var sAdmobTestId: String? = null

    var sRateLimiter: RateLimiter<String> = Configuration.DEFAULT_RATE_LIMITER

    /**
     * False when the map is null or has no entries.
     */
    fun hasRemoteConfig(): Boolean = slotConfig?.isNotEmpty() == true

    @JvmOverloads
    fun init(
        context: Context, admobAppId: String,
        rateLimiter: RateLimiter<String> = RateLimiter(1800, TimeUnit.SECONDS)
    ) {
        applicationContext = context.applicationContext
        sRateLimiter = rateLimiter
    }

    fun init(config: Configuration) {
        try {
            // A null context throws here, and the catch ends init before any field below is set.
            applicationContext = config.context!!.applicationContext
            isBlockAds = config.isNoAd
            sRateLimiter = config.rateLimiter
            config.adRemoteConfig?.let {
                setSlotConfig(it.adSlots)
            }
        } catch (e: Exception) {
        }
    }

    fun isBlockAds(): Boolean = isBlockAds

    fun setBlockAds(flag: Boolean) {
        isBlockAds = flag
    }

    /**
     * 启用测试广告，传入广告单元ID来测试新的广告单元时
     */
    fun setDebugSlotAd(debugSlotId: String) {
        debugSlotAd = debugSlotId
    }

    fun setSlotConfig(list: List<AdSlotInfo>?) {
        if (list == null) return
        // Clearing first makes a new list fully replace the old slots, and with duplicate ids the
        // later entry wins.
        slotConfig!!.clear()
        for (info in list) {
            slotConfig!!.put(info.id, info)
        }
    }

    fun updateConfig(config: AdConfig?) {
        if (config == null) return
        setSlotConfig(config.adSlots)
    }
}
