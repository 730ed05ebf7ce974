/*
 * Holds a title and subtitle pair, both optional.
 */
package com.alrovik.data.model

data class OfferSimplify(
    var title: String? = null,
    var subtitle: String? = null
)
