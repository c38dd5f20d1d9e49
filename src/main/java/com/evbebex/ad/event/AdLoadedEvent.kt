package com.evbebex.ad.event

/** An ad of the slot is ready; isHigh marks the high tier. */
data class AdLoadedEvent(val slotId: String, val adId: String, val isHigh: Boolean)
