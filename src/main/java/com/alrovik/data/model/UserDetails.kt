/*
 * Holds a user record as mutable properties, each starting as null or zero until something assigns
 * it. It defines no parcelling, equals or hashCode of its own, so two instances compare by
 * identity.
 */
package com.alrovik.data.model

/**
 * The empty constructor lets the object be created first and filled in field by field afterwards.
 */
class UserDetails() {
    var thumb_url: String?=null
    var image_url: String?=null
    var id: Int = 0
    var username: String?=null
    var first_name: String?=null
    var last_name: String?=null
    var email_verify: String?=null
    var phone_number: String?=null
    var cover_image: String?=null
    var image: String?=null
    var social_id: String?=null
    var sms_permissions: String?=null
    var newsletter: String?=null
    var order_accept: String?=null
    var order_delivered: String?=null
    var device_type: String?=null
    var device_id: String?=null
    var ip_address: String?=null
    var first_user: String?=null
    var referral_code: String?=null
    var permissions: String?=null
    var address: String?=null
    /**
     * Numeric fields default to 0 rather than null, so an unset count or balance reads as zero.
     */
    var total_earn_point: Int = 0
    var otp: String?=null
    var otp_send: String?=null
    var wallet_amount: Float = 0.0f
    var password: String?=null
    var status: String?=null
    var important_update: String?=null
    var order_reject: String?=null
    var order_place: String?=null
    var created: String?=null
    var modified: String?=null
    var deleted_status: String?=null
    var role_id: Int = 0
    var phone_verify: String?=null
    var book_table: String?=null
    var book_status: String?=null
    var referred_by: String?=null
}
