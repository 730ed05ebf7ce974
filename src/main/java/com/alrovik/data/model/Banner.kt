/*
 * Holds banner fields as separate nullable mutable properties, all null until assigned.
 */
package com.alrovik.data.model

class Banner {
    var id: String? = null
    var title: String? = null
    var image_url: String? = null
    var restaurant_id: String? = null
    var banner_link: String? = null
    var banner_image: String? = null
}
