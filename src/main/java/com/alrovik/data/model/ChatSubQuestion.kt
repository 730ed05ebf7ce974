/*
 * A sub-question whose sub_question list holds more of its own type, so questions can nest to any
 * depth.
 */
package com.alrovik.data.model

data class ChatSubQuestion(
    var id: String? = null,
    var question: String? = null,
    var type: String? = null,
    var sub_question: ArrayList<ChatSubQuestion>? = null
)
