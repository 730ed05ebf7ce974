/*
 * Wraps a list of AllergyItem that starts empty rather than null.
 */
package com.alrovik.data.model

data class Allergy(
    var allergies: ArrayList<AllergyItem> = ArrayList()
)
