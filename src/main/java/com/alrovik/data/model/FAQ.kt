/*
 * Holds one FAQ entry: an id, its question and its answer.
 */
package com.alrovik.data.model

data class FAQ(
    var id: String? = null,
    var question: String? = null,
    var answer: String? = null
)
