/*
 * Holds a chat question, its list of sub-questions and a forOrder flag that defaults to false.
 */
package com.alrovik.data.model

data class ChatMainQuestion(
    var id: String? = null,
    var question: String? = null,
    var questions: ArrayList<ChatSubQuestion>? = null,
    var forOrder: Boolean = false
)
