/*
 * An address found for a postcode, with latitude and longitude kept as non-null strings that
 * default to empty.
 */
package com.alrovik.data.model

data class Postcode(
    var post_code: String? = null,
    var street: String? = null,
    var post_town: String? = null,
    var dependent_locality: String? = null,
    var latitude: String = "",
    var longitude: String = ""
)
