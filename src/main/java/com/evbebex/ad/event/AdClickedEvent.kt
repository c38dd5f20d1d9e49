package com.evbebex.ad.event

/** The shown ad of the slot was clicked or opened. */
data class AdClickedEvent(val slotId: String, val adId: String)
