/*
 * Orders restaurants by no_order_count, largest first, by comparing rhs to lhs; nulls throw.
 */
package com.alrovik.ui.home

import com.alrovik.data.model.Restaurant

object PopularSortDescending : Function2<Restaurant?, Restaurant?, Int> {
    override fun invoke(lhs: Restaurant?, rhs: Restaurant?): Int {
        return rhs!!.no_order_count.compareTo(lhs!!.no_order_count)
    }
}
