/*
 * Holds one cart line: the menu item, its prices and quantity, the owning restaurant, and the
 * session and order identifiers. Its prices mix types, with menu_price a Float while offer_price
 * and total_price are strings.
 */
package com.alrovik.data.model

class FetchCartItems {
    var category_name: String? = null
        /**
         * Every setter in this class is private and nothing here assigns a value. Values other
         * than the defaults can therefore only arrive through reflection that writes the backing
         * fields, as JSON binders such as Gson do.
         */
        private set
    var created: String? = null
        private set
    var customer_id: String? = null
        private set
    var id: Int = 0
        private set
    var menu: Menu? = null
        private set
    var menu_description: String? = null
        private set
    var menu_id: Int = 0
        private set
    var menu_image: String? = null
        private set
    var menu_name: String? = null
        private set
    var menu_price: Float = 0f
        private set
    var offer_price: String? = null
        private set
    var order_id: String? = null
        private set
    var quantity: Int = 0
        private set
    var restaurant: Restaurant? = null
        private set
    var restaurant_id: Int = 0
        private set
    var session_id: String? = null
        private set
    var short_name: String? = null
        private set
    var subaddons_name: String? = null
        private set
    var temp_orderid: String? = null
        private set
    var total_price: String? = null
        private set
    var updated: String? = null
        private set

}
