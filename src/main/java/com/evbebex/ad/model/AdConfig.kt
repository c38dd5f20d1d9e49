package com.evbebex.ad.model

/** The remote slot list that MyToolsAd takes. */
data class AdConfig(val adSlots: List<AdSlotInfo>?)
