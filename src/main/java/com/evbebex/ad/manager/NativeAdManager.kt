/*
 * Keeps one native ad cache per slot id, holding up to four ads from two networks: a high-price
 * and a normal Facebook Audience Network ad, and a high-price and a normal AdMob unified native
 * ad. Callers get a manager from getInstance, start loads with preloadAd, fetchAd or requestForce,
 * and read results with getFbAd, getFbBannerAd or getAdmobAd, which prefer the high-price ad.
 * Loads and clicks are reported as AdLoadedEvent or AdClickedEvent on EventBus through postEvent,
 * gated by isNeedSendEvent. A per-manager rate limiter, keyed by ad unit id, is asked through
 * shouldFetch whether a cached ad may be reused or a new request is needed. Busy flags keep each
 * unit to one request in flight unless a call is forced.
 */
package com.evbebex.ad.manager

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import base.common.rx.EventBus
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.evbebex.ad.event.AdClickedEvent
import com.evbebex.ad.event.AdLoadedEvent
import com.evbebex.ad.model.AdSlotInfo
import com.evbebex.ad.util.Helper
import com.evbebex.ad.util.RateLimiter

/**
 * Private so that instances come only from getInstance, which registers each one in sManagers.
 * initAmAd reads the AdMob ids once, at construction, to build the loaders. Assigning admobId or
 * admobHighId later changes the empty checks and limiter keys in the request methods, but not the
 * unit that the loader requests.
 */
class NativeAdManager private constructor(
    private val slotId: String,
    var admobId: String = "",
    var facebookId: String = "",
    var admobHighId: String = "",
    var facebookHighId: String = "",
    private var isBannerAd: Boolean,
    private var keyLimiter: RateLimiter<String>
) {
    /**
     * Held as NativeAdBase because the concrete type is NativeBannerAd or NativeAd, chosen by
     * isBannerAd when the request is made. The getters filter by that type.
     */
    private var _fbAd: NativeAdBase? = null
    private var _fbHighAd: NativeAdBase? = null
    var lastRequestTime: Long = 0
    private var admobNativeAd: UnifiedNativeAd? = null
    private var admobHighNativeAd: UnifiedNativeAd? = null
    private var amAdLoader: AdLoader? = null
    private var amHighAdLoader: AdLoader? = null
    /**
     * Busy flags are set after a load starts and cleared in the load or failure callback. While a
     * flag is set, a non-forced request for that unit does nothing.
     */
    private var isAmRequesting = false
    private var isAmHighRequesting = false
    private var isFbRequesting = false
    private var isFbHighRequesting = false
    /**
     * When false, postEvent drops events. preloadAd clears it so background loads stay silent, and
     * fetchAd, requestForce and every click set it back to true. It is read when postEvent is
     * called, not when the delayed post runs.
     */
    private var isNeedSendEvent = true
    /**
     * Main-thread handler used only to delay the EventBus posts.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        initAmAd()
    }

    companion object {
        /**
         * Registry of live managers keyed by slot id. destoryAll empties it, and the load
         * callbacks treat a missing entry as the signal to discard an ad that arrives late.
         */
        private val sManagers = HashMap<String, NativeAdManager>()

        private fun generateManagerKey(slotId: String): String {
            return slotId
        }

        /**
         * Destroys every cached ad and drops every loader, then clears the registry, so later
         * getInstance calls build fresh managers with fresh loaders.
         */
        fun destoryAll() {
            for (entry in sManagers.entries) {
                entry.value.destory()
            }
            sManagers.clear()
        }

        /**
         * The ids and limiter matter only the first time a slot id is seen. Example:
         * getInstance("home", admobId = "a") creates a manager for "a"; a later
         * getInstance("home", admobId = "b") returns that same manager, which still loads "a".
         */
        @JvmOverloads
        fun getInstance(
            slotId: String,
            admobId: String = "",
            facebookId: String = "",
            admobHighId: String = "",
            facebookHighId: String = "",
            isBanner: Boolean = false,
            limiter: RateLimiter<String>? = null
        ): NativeAdManager {
            val key = generateManagerKey(slotId);
            if (sManagers[key] == null) {
                synchronized(NativeAdManager::class.java) {
                    if (sManagers[key] == null) {
                        // Without an explicit limiter, each manager gets its own clone of
                        // MyToolsAd.sRateLimiter rather than the shared instance.
                        val rateLimiter = (limiter
                            ?: MyToolsAd.sRateLimiter.clone())!!
                        val manager = NativeAdManager(
                            slotId,
                            admobId,
                            facebookId,
                            admobHighId,
                            facebookHighId,
                            isBanner,
                            rateLimiter
                        )
                        // Stored under slotId, which equals key because generateManagerKey returns
                        // the slot id unchanged.
                        sManagers[slotId] = manager
                        return manager
                    }
                }
            }
            val manager = sManagers[key]!!
            // For an existing manager, any config MyToolsAd holds for this slot is handed to
            // updateAdconfig.
            if (!TextUtils.isEmpty(slotId)) {
                val config = MyToolsAd.slotConfig?.get(slotId)
                if (config != null) {
                    manager.updateAdconfig(config)
                }
            }
            // Overwritten on every call, including with the default false. This changes the
            // Facebook ad type built on the next request and which getter returns a cached ad.
            manager.isBannerAd = isBanner
            if (limiter != null) {
                // A limiter passed for an existing manager is merged into the current one instead
                // of replacing it.
                manager.keyLimiter = manager.keyLimiter.merge(limiter)
            }
            return manager
        }

        /**
         * Looks up without creating; returns null for a slot never registered or for any slot
         * after destoryAll.
         */
        fun getManager(slotId: String): NativeAdManager? {
            return sManagers[slotId];
        }
    }

    fun updateAdconfig(config: AdSlotInfo?) {
    }

    /**
     * 初始化AM广告
     */
    private fun initAmAd() {
        // A loader is built only for a non-empty id. With an empty id the loader stays null, and
        // requestAdmob returns before it would use it.
        if (admobId.isNotEmpty()) {
            try {
                amAdLoader = AdLoader.Builder(MyToolsAd.applicationContext, admobId)
                    .forUnifiedNativeAd(object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                        // Drops the ad when ads are blocked. Destroys it when this slot is no
                        // longer registered, which happens when the load finishes after
                        // destoryAll. An empty key skips the registry check.
                        override fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd) {
                            try {
                                if (MyToolsAd.isBlockAds) {
                                    return
                                }
                                val key = generateManagerKey(slotId)
                                if (key.isNotEmpty()) {
                                    if (sManagers[key] == null) {
                                        ad.destroy()
                                        return
                                    }
                                }
                            } catch (e: Exception) {
                            }
                            // Otherwise the new ad replaces the cached one, the unit id is
                            // recorded with the limiter, and listeners are told a normal-price
                            // AdMob ad is ready.
                            isAmRequesting = false
                            admobNativeAd = ad
                            keyLimiter.record(admobId)
                            postEvent(AdLoadedEvent(slotId, admobId, false))
                        }
                    })
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(errorCode: Int) {
                            isAmRequesting = false
                        }

                        override fun onAdClosed() {
                        }

                        // Opening the ad counts as a click. The used ad is dropped from the cache,
                        // events are re-enabled and the click is posted. A refill then starts with
                        // only this unit forced; the other three load only if they are idle and
                        // their cached ad is not reusable.
                        override fun onAdOpened() {
                            admobNativeAd = null
                            isNeedSendEvent = true
                            postEvent(AdClickedEvent(slotId, admobId))
                            requestFbHighAd(false)
                            requestHighAdmob(false)
                            requestFbAd(false)
                            requestAdmob(true)
                        }

                        override fun onAdImpression() {
                        }

                        override fun onAdLoaded() {
                        }

                        override fun onAdClicked() {
                        }
                    })
                    .withNativeAdOptions(
                        NativeAdOptions.Builder()
                            .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                            .build()
                    ).build()
            } catch (e: Exception) {
            }
        }
        if (admobHighId.isNotEmpty()) {
            try {
                amHighAdLoader = AdLoader.Builder(MyToolsAd.applicationContext, admobHighId)
                    .forUnifiedNativeAd(object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                        // Same flow as the normal loader, but it fills admobHighNativeAd and marks
                        // the loaded event as high-price.
                        override fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd) {
                            try {
                                if (MyToolsAd.isBlockAds) {
                                    return
                                }
                                val key = generateManagerKey(slotId)
                                if (key.isNotEmpty()) {
                                    if (sManagers[key] == null) {
                                        ad.destroy()
                                        return
                                    }
                                }
                            } catch (e: Exception) {
                            }
                            isAmHighRequesting = false
                            admobHighNativeAd = ad
                            keyLimiter.record(admobHighId)
                            postEvent(AdLoadedEvent(slotId, admobHighId, true))
                        }
                    })
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(errorCode: Int) {
                            isAmHighRequesting = false
                        }

                        // A click on the high-price AdMob ad drops it, posts the click and forces
                        // a new high-price AdMob load. The other units refill only if needed.
                        override fun onAdOpened() {
                            admobHighNativeAd = null
                            isNeedSendEvent = true
                            postEvent(AdClickedEvent(slotId, admobHighId))
                            requestFbHighAd(false)
                            requestHighAdmob(true)
                            requestFbAd(false)
                            requestAdmob(false)
                        }

                        override fun onAdClosed() {
                        }

                        override fun onAdImpression() {
                        }

                        override fun onAdLoaded() {
                        }

                        override fun onAdClicked() {
                        }
                    })
                    .withNativeAdOptions(
                        NativeAdOptions.Builder()
                            .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                            .build()
                    )
                    .build()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 请求FaceBook广告
     * @param force 是否强制请求
     */
    private fun requestFbAd(force: Boolean) {
        // Skips when ads are blocked or the id is empty. Reuses a loaded, valid cached ad that the
        // limiter does not want refreshed, and skips when a load is in flight. Otherwise it
        // replaces the cached ad with a new object and loads it. force bypasses the reuse and busy
        // checks.
        try {
            if (MyToolsAd.isBlockAds()) {
                return
            }
            if (facebookId.isEmpty()) {
                return
            }
            if (!force && _fbAd != null && !keyLimiter.shouldFetch(facebookId) && _fbAd!!.isAdLoaded && !_fbAd!!.isAdInvalidated) {
                postEvent(AdLoadedEvent(slotId, facebookId, false))
                return
            }
            if (!force && isFbRequesting) {
                return
            }
            // The type follows isBannerAd at this moment, so the cached ad can change type if
            // getInstance switched the flag.
            if (isBannerAd) {
                _fbAd = NativeBannerAd(MyToolsAd.applicationContext, facebookId)
            } else {
                _fbAd = NativeAd(MyToolsAd.applicationContext, facebookId)
            }

            // Attached before loadAd so its callbacks cover this load.
            _fbAd!!.setAdListener(object : NativeAdListener {
                override fun onError(ad: Ad, adError: AdError) {
                    isFbRequesting = false
                }

                // On success the ad object is already held in _fbAd, so only the busy flag, the
                // limiter and the event are updated. A load that finishes after destoryAll
                // destroys the ad instead.
                override fun onAdLoaded(ad: Ad) {
                    if (MyToolsAd.isBlockAds) {
                        return
                    }
                    try {
                        val key = generateManagerKey(slotId)
                        if (key.isNotEmpty()) {
                            if (sManagers[key] == null) {
                                ad.destroy()
                                return
                            }
                        }
                    } catch (e: Exception) {
                    }
                    isFbRequesting = false
                    keyLimiter.record(facebookId)
                    postEvent(AdLoadedEvent(slotId, facebookId, false))
                }

                // A clicked ad is dropped. After the click is posted, only the normal Facebook
                // unit is force-reloaded; the rest refill only if their cache is not reusable.
                override fun onAdClicked(ad: Ad) {
                    _fbAd = null
                    isNeedSendEvent = true
                    postEvent(AdClickedEvent(slotId, facebookId))
                    requestFbHighAd(false)
                    requestHighAdmob(false)
                    requestFbAd(true)
                    requestAdmob(false)
                }

                override fun onMediaDownloaded(ad: Ad) {
                }

                override fun onLoggingImpression(ad: Ad) {
                }
            })
            // MediaCacheFlag.ALL asks the SDK to cache all media for the ad. The busy flag is set
            // after loadAd, so an exception from loadAd leaves it false.
            _fbAd!!.loadAd(NativeAdBase.MediaCacheFlag.ALL)
            isFbRequesting = true
        } catch (e: Exception) {
        }
    }

    /**
     * FaceBook高价广告
     * 请求FaceBooke高价广告
     * @param force 是否强制请求
     */
    private fun requestFbHighAd(force: Boolean) {
        // Mirrors requestFbAd for the high-price Facebook unit, storing into _fbHighAd and
        // reporting events with the high-price flag set.
        try {
            if (MyToolsAd.isBlockAds()) {
                return
            }
            if (facebookHighId.isEmpty()) {
                return
            }
            if (!force && _fbHighAd != null && !keyLimiter.shouldFetch(facebookHighId) && _fbHighAd!!.isAdLoaded
                && !_fbHighAd!!.isAdInvalidated
            ) {
                postEvent(AdLoadedEvent(slotId, facebookHighId, true))
                return
            }
            if (!force && isFbHighRequesting) {
                return
            }
            if (isBannerAd) {
                _fbHighAd = NativeBannerAd(MyToolsAd.applicationContext, facebookHighId)
            } else {
                _fbHighAd = NativeAd(MyToolsAd.applicationContext, facebookHighId)
            }
            _fbHighAd!!.setAdListener(object : NativeAdListener {
                override fun onError(ad: Ad, adError: AdError) {
                    isFbHighRequesting = false
                }

                override fun onAdLoaded(ad: Ad) {
                    if (MyToolsAd.isBlockAds) {
                        return
                    }
                    try {
                        val key = generateManagerKey(slotId)
                        if (!TextUtils.isEmpty(key)) {
                            if (sManagers[key] == null) {
                                ad.destroy()
                                return
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    isFbHighRequesting = false
                    keyLimiter.record(facebookHighId)
                    postEvent(AdLoadedEvent(slotId, facebookHighId, true))
                }

                // A click forces a new high-price Facebook load and lets the other units refill
                // only when needed.
                override fun onAdClicked(ad: Ad) {
                    _fbHighAd = null
                    isNeedSendEvent = true
                    postEvent(AdClickedEvent(slotId, facebookHighId))
                    requestFbHighAd(true)
                    requestHighAdmob(false)
                    requestFbAd(false)
                    requestAdmob(false)
                }

                override fun onLoggingImpression(ad: Ad) {
                }

                override fun onMediaDownloaded(ad: Ad) {
                }
            })
            _fbHighAd!!.loadAd(NativeAdBase.MediaCacheFlag.ALL)
            isFbHighRequesting = true
        } catch (e: Exception) {
        }
    }

    /**
     * 是否应该请求广告
     */
    private fun shouldRequestAd(): Boolean {
        // Requests go out only when ads are not blocked and Helper reports a network connection.
        if (MyToolsAd.isBlockAds()) {
            return false
        }
        return Helper.isNetWorkConnected(MyToolsAd.applicationContext)
    }

    /**
     * 销毁广告，销毁后返回的广告将不可使用。
     */
    fun destory() {
        // Facebook ads are unregistered from their views and their listener is detached before
        // destroy, so this manager's listener is no longer attached to them.
        try {
            _fbAd?.let { ad ->
                ad.unregisterView()
                ad.setAdListener(null)
                ad.destroy()
                _fbAd = null
            }
            _fbHighAd?.let { ad ->
                ad.unregisterView()
                ad.setAdListener(null)
                ad.destroy()
                _fbHighAd = null
            }
        } catch (e: Exception) {
        }
        try {
            admobNativeAd?.let { ad ->
                ad.destroy()
                admobNativeAd = null
            }
            admobHighNativeAd?.let { ad ->
                ad.destroy()
                admobHighNativeAd = null
            }
        } catch (e: Exception) {
        }
        // Nulling the loaders stops all further AdMob requests from this manager. requestAdmob and
        // requestHighAdmob need a loader, and initAmAd runs only from init.
        amAdLoader = null
        amHighAdLoader = null
    }

    /**
     * 销毁AMOB广告
     */
    fun destoryAdmobAd(ad: UnifiedNativeAd) {
        // Compares the given ad by equality with both cached ads. An ad that matches neither is
        // left untouched and not destroyed.
        if (ad == admobNativeAd) {
            ad.destroy()
            admobNativeAd = null
        } else if (ad == admobHighNativeAd) {
            ad.destroy()
            admobHighNativeAd = null
        }
    }

    /**
     * 请求广告
     * @param isRequestFacebook 是否请求FACEBOOK广告
     * @param isRequestAdmob 是否请求ADMOB
     */
    fun fetchAd(isRequestFacebook: Boolean = true, isRequestAdmob: Boolean = true) {
        // Events are enabled before the network check, so even a call that returns early leaves
        // later callbacks posting. Units are tried in price order: high Facebook, high AdMob,
        // Facebook, AdMob. The first reusable cached ad ends the call with a loaded event, and no
        // lower unit is requested.
        isNeedSendEvent = true
        if (!shouldRequestAd()) {
            return
        }
        if (isRequestFacebook) {
            if (facebookHighId.isNotEmpty() && _fbHighAd != null &&
                _fbHighAd!!.isAdLoaded && !_fbHighAd!!.isAdInvalidated &&
                !keyLimiter.shouldFetch(facebookHighId)
            ) {
                postEvent(AdLoadedEvent(slotId, facebookHighId, true))
                return
            }
            // Passing !isFbHighRequesting forces an idle unit past the cache check into a new
            // load. A busy unit gets force false and returns on its busy flag, so no second load
            // starts.
            requestFbHighAd(!isFbHighRequesting)
        }
        if (isRequestAdmob) {
            // Unlike the Facebook checks, a cached AdMob ad counts as reusable without any loaded
            // or invalidated test.
            if (admobHighId.isNotEmpty() && admobHighNativeAd != null &&
                !keyLimiter.shouldFetch(admobHighId)
            ) {
                postEvent(AdLoadedEvent(slotId, admobHighId, true))
                return
            }
            requestHighAdmob(!isAmHighRequesting)
        }
        if (isRequestFacebook) {
            if (!TextUtils.isEmpty(facebookId) && _fbAd != null && _fbAd!!.isAdLoaded &&
                !_fbAd!!.isAdInvalidated &&
                !keyLimiter.shouldFetch(facebookId)
            ) {
                postEvent(AdLoadedEvent(slotId, facebookId, false))
                return
            }
            requestFbAd(!isFbRequesting)
        }
        if (isRequestAdmob) {
            if (admobId.isNotEmpty() && admobNativeAd != null && !keyLimiter.shouldFetch(admobId)) {
                postEvent(AdLoadedEvent(slotId, admobId, false))
                return
            }
            requestAdmob(!isAmRequesting)
        }
    }

    /**
     * 获取广告配置信息
     * @return 广告配置信息
     */
    fun getAdSlotConfig(): AdSlotInfo? {
        return if (slotId.isNotEmpty()) {
            MyToolsAd.slotConfig?.get(slotId)
        } else {
            null
        }
    }

    /**
     * 获取AMOB广告信息
     * @return AMOB广告
     */
    fun getAdmobAd(): UnifiedNativeAd? {
        // The high-price ad wins unless its loader is loading; a null loader counts as not
        // loading. Example: with both ads cached and the high loader busy, the normal ad is
        // returned.
        if (admobHighNativeAd != null && amHighAdLoader?.isLoading != true) {
            return admobHighNativeAd
        }
        return if (admobNativeAd != null && amAdLoader?.isLoading != true) {
            admobNativeAd
        } else null
    }

    /**
     * 获取缓存时间
     * @return Long 缓存时间
     */
    fun getCacheTime(): Long {
        // The timeout comes straight from this manager's limiter.
        return keyLimiter.getTimeout()
    }

    /**
     * 获取FACEBOOK广告
     * @return NativeAd FACEBOOK广告
     */
    fun getFbAd(): NativeAd? {
        // Returns only NativeAd instances and only outside banner mode, preferring the high-price
        // ad. No loaded or invalidated check is made here.
        if (!isBannerAd) {
            if (_fbHighAd is NativeAd) {
                return _fbHighAd as NativeAd
            } else if (_fbAd is NativeAd) {
                return _fbAd as NativeAd
            }
        }
        return null
    }

    /**
     * 获取FaceBook Banner广告
     * @return NativeBannerAd FACEBOOK Banner广告
     */
    fun getFbBannerAd(): NativeBannerAd? {
        // Banner counterpart of getFbAd. It returns only NativeBannerAd instances, and only in
        // banner mode.
        if (isBannerAd) {
            if (_fbHighAd is NativeBannerAd) {
                return _fbHighAd as NativeBannerAd
            } else if (_fbAd is NativeBannerAd) {
                return _fbAd as NativeBannerAd
            }
        }
        return null
    }

    /**
     * 是否有缓存
     * @return Boolean 是否有缓存
     */
    fun hasLoadedAd(): Boolean {
        // Uses the same order and tests as the reuse checks in fetchAd, but checks neither for
        // empty ids nor for blocked ads.
        if (_fbHighAd != null &&
            _fbHighAd!!.isAdLoaded &&
            !_fbHighAd!!.isAdInvalidated &&
            !keyLimiter.shouldFetch(facebookHighId)
        ) {
            return true
        }
        if (_fbAd != null &&
            _fbAd!!.isAdLoaded &&
            !_fbAd!!.isAdInvalidated &&
            !keyLimiter.shouldFetch(facebookId)
        ) {
            return true
        }
        if (admobHighNativeAd != null &&
            !keyLimiter.shouldFetch(admobHighId)
        ) {
            return true
        }
        return admobNativeAd != null &&
                !keyLimiter.shouldFetch(admobId)
    }

    /**
     * 提交事件
     */
    fun postEvent(envet: Any) {
        if (isNeedSendEvent) {
            // Posted through the main-thread handler 100 ms later, so EventBus.post runs on the
            // main thread.
            handler.postDelayed({ EventBus.post(envet) }, 100)
        }
    }

    /**
     * 加载广告
     * @param isForce 是否强制
     */
    fun preloadAd(isForce: Boolean = false) {
        // Silent load: events stay off until fetchAd, requestForce or a click turns them back on.
        // With isForce false, each unit reuses its cache or skips when busy.
        isNeedSendEvent = false
        if (!shouldRequestAd()) {
            return
        }
        requestFbHighAd(isForce)
        requestHighAdmob(isForce)
        requestFbAd(isForce)
        requestAdmob(isForce)
    }

    /**
     * 请求AMOB广告
     * @param force 是否强制刷新
     */
    fun requestAdmob(force: Boolean) {
        if (admobId.isEmpty()) {
            return
        }
        // Runs only when a loader exists and the call is forced or the unit is idle. The reuse
        // check below applies only to non-forced calls.
        if (amAdLoader != null && (force || !isAmRequesting)) {
            if (!force && !keyLimiter.shouldFetch(admobId) && admobNativeAd != null) {
                postEvent(AdLoadedEvent(slotId, admobId, false))
                return
            }
            val adRequest: AdRequest = AdRequest.Builder().build()
            amAdLoader!!.loadAd(adRequest)
            // Cleared again by onUnifiedNativeAdLoaded or onAdFailedToLoad.
            isAmRequesting = true
        }
    }

    /**
     * 强制刷新
     * 请求
     */
    fun requestForce() {
        if (!shouldRequestAd()) {
            return
        }
        // Here events are enabled only after the network check, unlike in fetchAd.
        isNeedSendEvent = true
        // All four units start a new load, whatever their cache or busy flags say.
        requestFbHighAd(true)
        requestFbAd(true)
        requestAdmob(true)
        requestHighAdmob(true)
    }

    /**
     * 请求ADMOB高价广告
     * @param force 是否强制刷新
     */
    fun requestHighAdmob(force: Boolean) {
        if (MyToolsAd.isBlockAds()) {
            return
        }
        if (admobHighId.isEmpty()) {
            return
        }
        // Same gate as requestAdmob, applied to the high-price loader.
        if (amHighAdLoader != null && (force || !isAmHighRequesting)) {
            if (!force &&
                !keyLimiter.shouldFetch(admobHighId) &&
                admobHighNativeAd != null
            ) {
                postEvent(AdLoadedEvent(slotId, admobHighId, true))
                return
            }
            val adRequest: AdRequest = AdRequest.Builder().build()
            amHighAdLoader!!.loadAd(adRequest)
            isAmHighRequesting = true
        }
    }


}
