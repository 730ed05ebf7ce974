/*
 * Shows a dialog whose text comes from the "message" argument. On confirm, it passes the
 * "shouldGoBack" argument back as a fragment result and closes. confirmClick reports whatever
 * setupUI read, so it reports false when no arguments were given.
 */
package com.alrovik.ui.restaurant_close_dialog

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.alrovik.R
import com.alrovik.databinding.DialogRestaurantClosedBinding
import com.alrovik.ui.base.BaseDialogFragment
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseDialogFragment::class)
class RestaurantClosedDialogFragment: Hilt_RestaurantClosedDialogFragment<DialogRestaurantClosedBinding,RestaurantClosedViewModel>(), RestaurantClosedNavigation {

    private var message: String? = null
    /**
     * Stays false unless setupUI reads true; Bundle.getBoolean also gives false when the key is
     * missing.
     */
    private var shouldGoBack : Boolean = false

    private val dialogViewModel: RestaurantClosedViewModel by viewModels()

    override fun getViewModel(): RestaurantClosedViewModel {
        // The navigator is attached each time the base class asks for the view model, so navigator
        // calls from the view model reach this fragment.
        dialogViewModel.setNavigator(this)
        return dialogViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_restaurant_closed
    }

    override fun setupUI() {
        if (arguments!=null) {
            shouldGoBack = requireArguments().getBoolean("shouldGoBack")
            message = requireArguments().getString("message")
        }
        // The text is replaced only when the converted message differs from the empty string;
        // otherwise the layout's own text stays.
        if (message.toNonNullString() != "")
            viewDataBinding!!.tvInfo.text = requireArguments().getString("message")

    }

    override fun getBindingVariable(): Int {
        return 12
    }

    override fun setupObserver() {

    }

    /**
     * Reports through the activity's fragment manager under the key "res_close", so only listeners
     * registered there receive it; the reported flag is the shouldGoBack the dialog was opened with.
     */
    override fun confirmClick() {
        val result = Bundle()
        result.putBoolean("shouldGoBack", shouldGoBack)

        requireActivity().supportFragmentManager.setFragmentResult("res_close", result)
        dismiss()

    }


}
