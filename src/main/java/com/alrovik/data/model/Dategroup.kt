/*
 * Wraps a single optional title string, which is null unless set.
 */
package com.alrovik.data.model

data class Dategroup(
    var title: String? = null
)
