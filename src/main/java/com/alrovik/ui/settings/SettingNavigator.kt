/*
 * Marker type for the settings view model's navigator; it declares no methods.
 */
package com.alrovik.ui.settings

interface SettingNavigator
