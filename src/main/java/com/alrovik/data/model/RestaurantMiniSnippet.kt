/*
 * Holds a restaurant id, name, image, item text and float total.
 */
package com.alrovik.data.model

class RestaurantMiniSnippet {
    var res_id = 0
    var restaurantName: String? = null
    var imageUrl: String? = null
    var items: String? = null
    var total = 0f
}
