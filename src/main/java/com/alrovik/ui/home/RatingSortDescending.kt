/*
 * Orders restaurants by average_rating, highest first, because the operands are swapped in
 * compareTo.
 */
package com.alrovik.ui.home

import com.alrovik.data.model.Restaurant

object RatingSortDescending : Function2<Restaurant?, Restaurant?, Int> {
    override fun invoke(lhs: Restaurant?, rhs: Restaurant?): Int {
        return rhs!!.average_rating.compareTo(lhs!!.average_rating)
    }
}
