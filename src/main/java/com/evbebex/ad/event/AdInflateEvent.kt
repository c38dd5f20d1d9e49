package com.evbebex.ad.event

/** An ad view of the slot was filled; isFirst for the first ad that the view shows. */
data class AdInflateEvent(val slotId: String, val adId: String, val isFirst: Boolean)
