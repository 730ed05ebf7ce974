/*
 * Holds a country's name, short name and two image ints, all defaulting to empty or zero.
 */
package com.alrovik.data.model

data class Country(
    var name: String = "",
    var smallName: String = "",
    var image: Int = 0,
    var selectedImage: Int = 0
)
