package com.alrovik.data

/**
 * Result of a request as the screens observe it: its status, the data, and on error the message
 * and the server's code.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?, val code: Int?) {

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null, null)

        /**
         * An error keeps data alongside the message. code defaults to null.
         */
        fun <T> error(message: String?, data: T?, code: Int? = null): Resource<T> =
            Resource(Status.ERROR, data, message, code)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null, null)
    }
}
