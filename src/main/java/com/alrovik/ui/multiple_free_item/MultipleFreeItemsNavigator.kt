package com.alrovik.ui.multiple_free_item

/**
 * Confirm click of the free-items sheet.
 */
interface MultipleFreeItemsNavigator {
    /**
     * Called when the user confirms the chosen free items in the sheet.
     */
    fun confirmClick()
}
