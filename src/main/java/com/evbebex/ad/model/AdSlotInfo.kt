/*
 * One ad slot: its id, an optional name and its four unit ids, a normal and a high one per
 * network.
 */
package com.evbebex.ad.model

/** One ad slot and its unit ids. */
data class AdSlotInfo(val id: String, val name: String?, val adIds: AdIds) {
    data class AdIds(val fbId: String, val admobId: String, val fbHighId: String, val admobHighId: String)
}
