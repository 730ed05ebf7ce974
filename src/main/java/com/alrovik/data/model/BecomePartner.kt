/*
 * Mutable form data for a partner sign-up: contact details, restaurant details and company
 * details, each with its own Postcode object, plus the logo and menu images as File objects. Every
 * field is nullable and defaults to null, so the form can be filled in step by step.
 */
package com.alrovik.data.model

import java.io.File

data class BecomePartner(
    var first_name: String? = null,
    var surname: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var restaurant_name: String? = null,
    var restaurant_cuisine: String? = null,
    var restaurant_postcode: String? = null,
    var building_no: String? = null,
    var postcode: Postcode? = null,
    var company_type: String? = null,
    var company_name: String? = null,
    var company_postcode: String? = null,
    var company_buldingno: String? = null,
    var comapnyPostcode: Postcode? = null,
    var no_of_location: String? = null,
    var deliver: String? = null,
    var payment: String? = null,
    var logo: File? = null,
    var menu_images: ArrayList<File>? = null
)
