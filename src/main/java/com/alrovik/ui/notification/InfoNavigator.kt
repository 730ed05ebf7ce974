/*
 * Empty navigator type for InfoViewModel that declares no callbacks.
 */
package com.alrovik.ui.notification

interface InfoNavigator
