/*
 * Declares no methods; an empty navigator type for edit profile.
 */
package com.alrovik.ui.edit_profile

interface EditProfileNavigator {
}
