package com.alrovik.ui.voucher_list

/**
 * Apply click of the voucher list.
 */
interface VoucherListNavigator {
    /**
     * Takes no argument, so the implementer must know the chosen voucher.
     */
    fun applyPromoCode()
}
