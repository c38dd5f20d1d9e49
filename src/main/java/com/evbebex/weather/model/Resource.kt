/*
 * Wraps repository results in one type that observers can switch on by status. The factories fix
 * the pairings: success never carries a message, loading may carry data already at hand, and error
 * may carry both.
 */
package com.evbebex.weather.model

/** A result of the repositories: its status, the data (if any) and an error message. */
class Resource<T>(val status: Status, val data: T?, val message: String?) {
    enum class Status { SUCCESS, ERROR, LOADING }

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)
        fun <T> error(message: String? = null, data: T? = null): Resource<T> = Resource(Status.ERROR, data, message)
        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
