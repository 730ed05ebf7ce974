package com.alrovik.ui.maintenance

/**
 * Refresh click of the maintenance screen.
 */
interface MaintenanceNavigator {
    /**
     * Called when the user taps refresh on the maintenance screen. It takes no arguments.
     */
    fun btnRefresh()
}
