package com.alrovik.ui.utils

/**
 * Input checks used by the screens. A value that reads "null" (a nullable turned into text) counts
 * as empty.
 */
object Validators {

    fun isNullOrEmpty(value: String?): Boolean {
        // Whitespace-only and any-case "null" count as empty, e.g. " NULL ".
        return value == null || value.trim().isEmpty() || value.trim().equals("null", true)
    }

    fun isEmail(email: String?): Boolean {
        // A null email is never valid; others are trimmed before the check.
        return email != null && com.alrovik.ui.utils.isEmail(email.trim())
    }

    fun isValidMobile(phone: String?): Boolean {
        return com.alrovik.ui.utils.isValidMobile(phone?.trim())
    }
}
