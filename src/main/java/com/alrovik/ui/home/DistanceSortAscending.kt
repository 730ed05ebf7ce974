/*
 * Orders restaurants by distance, nearest first; a null argument throws NullPointerException.
 */
package com.alrovik.ui.home

import com.alrovik.data.model.Restaurant

object DistanceSortAscending : Function2<Restaurant?, Restaurant?, Int> {
    override fun invoke(lhs: Restaurant?, rhs: Restaurant?): Int {
        return lhs!!.distance.compareTo(rhs!!.distance)
    }
}
