/*
 * Carries the ad setup options. Builder collects a context, an AdMob app id and the no-ad flag,
 * and build passes them to the private constructor together with the shared default rate limiter.
 */
package com.evbebex.ad.manager

import android.content.Context
import com.evbebex.ad.model.AdConfig
import com.evbebex.ad.util.RateLimiter
import java.util.concurrent.TimeUnit

/**
 * The options that MyToolsAd.init takes, made with Builder. The rate limiter is the default one and
 * no remote slot config is set.
 */
class Configuration private constructor(
    val context: Context?,
    val admobAppId: String?,
    val isNoAd: Boolean,
    val rateLimiter: RateLimiter<String>,
    val adRemoteConfig: AdConfig?
) {
    class Builder {
        private var context: Context? = null
        private var admobAppId: String? = null
        private var isNoAd = false

        fun context(context: Context) = apply { this.context = context }

        fun admobAppId(admobAppId: String) = apply { this.admobAppId = admobAppId }

        fun isNoAd(isNoAd: Boolean) = apply { this.isNoAd = isNoAd }

        /**
         * A field that was never set stays null (context, app id) or false. Every built
         * Configuration holds the one DEFAULT_RATE_LIMITER object, so stamps recorded through one
         * are seen by all.
         */
        fun build() = Configuration(context, admobAppId, isNoAd, DEFAULT_RATE_LIMITER, null)
    }

    companion object {
        /** 1800 seconds, as MyToolsAd's other init. */
        val DEFAULT_RATE_LIMITER = RateLimiter<String>(1800, TimeUnit.SECONDS)
    }
}
