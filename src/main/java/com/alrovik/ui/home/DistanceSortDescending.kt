/*
 * Orders restaurants by distance, farthest first, by swapping the operands; null arguments throw.
 */
package com.alrovik.ui.home

import com.alrovik.data.model.Restaurant

object DistanceSortDescending : Function2<Restaurant?, Restaurant?, Int> {
    override fun invoke(lhs: Restaurant?, rhs: Restaurant?): Int {
        return rhs!!.distance.compareTo(lhs!!.distance)
    }
}
