/*
 * Orders restaurants by average_rating, lowest first; a null restaurant throws
 * NullPointerException.
 */
package com.alrovik.ui.home

import com.alrovik.data.model.Restaurant

object RatingSortAscending : Function2<Restaurant?, Restaurant?, Int> {
    override fun invoke(lhs: Restaurant?, rhs: Restaurant?): Int {
        return lhs!!.average_rating.compareTo(rhs!!.average_rating)
    }
}
