package com.alrovik.data.model

import java.util.Objects

class Category {
    var id: String? = null
    var title: String? = null
    var image: String? = null
    var delete_status: String? = null
    var status: String? = null
    var children: ArrayList<Children> = ArrayList()
    var category_name: String? = null
    var category_id = 0
    var menu: ArrayList<Menu>? = null

    constructor() {}
    constructor(title: String?, id: Int) {
        category_name = title
        category_id = id
    }

    override fun toString(): String {
        // Falls back to category_name when title is null. The two-argument constructor sets only
        // category_name, so such an instance shows that name here.
        return title ?: category_name ?: ""
    }

    /**
     * Two categories are equal when category_id matches, whatever their title or other fields, so
     * sets and list lookups treat them as one entry. hashCode hashes only category_id to keep this
     * rule consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val category = other as Category
        return category_id == category.category_id
    }

    override fun hashCode(): Int {
        return Objects.hash(category_id)
    }
}
