/*
 * An add-on's id and name, both nullable and null by default.
 */
package com.alrovik.data.model

data class Addon(
    var id: String? = null,
    var name: String? = null
)
