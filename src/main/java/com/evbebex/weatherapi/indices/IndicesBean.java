package com.evbebex.weatherapi.indices;

/** One daily index value of the indices endpoints, which the app declares but does not call. */
public final class IndicesBean {
}
