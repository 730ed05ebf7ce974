/*
 * Holds a referred person's names, username, status and creation time, with the received amount as
 * a Float.
 */
package com.alrovik.data.model

data class ReferredList(
    var first_name: String? = null,
    var last_name: String? = null,
    var username: String? = null,
    var status: String? = null,
    var receive_amount: Float = 0f,
    var created: String? = null
)
