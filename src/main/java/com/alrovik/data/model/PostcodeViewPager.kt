/*
 * Holds one page's image, title and subtitle, with the image held as an Int.
 */
package com.alrovik.data.model

data class PostcodeViewPager(
    var image: Int = 0,
    var title: String? = null,
    var subtitle: String? = null
)
