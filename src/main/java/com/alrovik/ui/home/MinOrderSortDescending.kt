/*
 * Orders restaurants by minimum_order, highest first, because rhs is compared against lhs.
 */
package com.alrovik.ui.home

import com.alrovik.data.model.Restaurant

object MinOrderSortDescending : Function2<Restaurant?, Restaurant?, Int> {
    override fun invoke(lhs: Restaurant?, rhs: Restaurant?): Int {
        return rhs!!.minimum_order.compareTo(lhs!!.minimum_order)
    }
}
