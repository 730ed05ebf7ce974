/*
 * Orders restaurants by minimum_order, lowest first, for use as a sort comparison; nulls throw.
 */
package com.alrovik.ui.home

import com.alrovik.data.model.Restaurant

object MinOrderSortAscending : Function2<Restaurant?, Restaurant?, Int> {
    override fun invoke(lhs: Restaurant?, rhs: Restaurant?): Int {
        return lhs!!.minimum_order.compareTo(rhs!!.minimum_order)
    }
}
