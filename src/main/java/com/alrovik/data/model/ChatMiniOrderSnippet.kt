/*
 * Groups an optional list of chat orders under an optional title.
 */
package com.alrovik.data.model

data class ChatMiniOrderSnippet(
    var title: String? = null,
    var orders: ArrayList<ChatOrder>? = null
)
