/*
 * A titled addon header with a count, whose identity rests only on its addon id.
 */
package com.alrovik.data.model

import java.util.Objects

data class Header(
    var title: String? = null,
    var addonId: Int = 0,
    var count: Int = 0
) {
    /**
     * Compares addonId alone, so two headers with addonId 3 are equal even if title or count
     * differ; hashCode hashes only addonId to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return addonId == (other as Header).addonId
    }

    override fun hashCode(): Int {
        return Objects.hash(addonId)
    }
}
