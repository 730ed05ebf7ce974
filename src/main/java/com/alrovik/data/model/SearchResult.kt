/*
 * Mutable holder for one search response: status and message, site settings, promotion,
 * restaurant, cuisine and banner lists, delivery and pickup counts, and favourite restaurant ids.
 */
package com.alrovik.data.model

class SearchResult {
    var success: Int = 0
    var message: String? = null
    var siteSettings: SiteSettings? = null
    var promotions: ArrayList<Promotion>? = null
    var restaurants: ArrayList<Restaurant>? = null
    var cuisines: ArrayList<Cuisine>? = null
    var currentDay: String? = null
    var deliveryCount = 0
    var pickupCount = 0
    var banner_path: String? = null
    var banner_lists: ArrayList<Banner>? = null
    var favoriteRestaurants: Array<Int?> = arrayOf()
    var firstUser:String?=null
}
