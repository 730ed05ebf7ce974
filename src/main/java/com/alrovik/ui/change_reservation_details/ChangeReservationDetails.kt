/*
 * Bottom sheet for editing a reservation's first name, last name and phone. setupUI splits the
 * incoming "name" argument at its first space and prefills the fields. confirmClick validates
 * them, joins the names with a space, and posts name and phone under the
 * "change_reservation_detail" result key before dismissing. getViewModel registers this fragment
 * as the view model's navigator each time it is called.
 */
package com.alrovik.ui.change_reservation_details

import android.os.Bundle

import androidx.fragment.app.viewModels

import com.alrovik.R
import com.alrovik.databinding.FragmentChangeReservationDetailsBinding
import com.alrovik.ui.base.BaseBottomSheetFragment
import com.alrovik.ui.utils.toNonNullString

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class ChangeReservationDetails :
    Hilt_ChangeReservationDetails<FragmentChangeReservationDetailsBinding, ChangeReservationViewModel>(),
    ChangeReservationNavigator {

    private val changeReservationViewModel: ChangeReservationViewModel by viewModels()

    private var first_name: String? = null
    private var last_name: String? = null
    private var phone: String? = null

    override fun getBindingVariable(): Int = 8
    override fun getLayoutId(): Int = R.layout.fragment_change_reservation_details
    override fun getViewModel(): ChangeReservationViewModel {
        changeReservationViewModel.setNavigator(this)
        return changeReservationViewModel
    }


    override fun setupObserver() {
    }


    override fun setupUI() {
        if (arguments != null) {
            // The first name is the text before the first space, so "Ana Maria Cruz" gives "Ana".
            // With no space, the whole string becomes the first name.
            first_name = requireArguments().getString("name")?.substringBefore(" ")
            // The last name is everything after the first space ("Maria Cruz" here), or empty when
            // there is no space.
            last_name = requireArguments().getString("name")?.substringAfter(" ", "")
            phone = requireArguments().getString("phone")
        }
        updateViews()
    }

    private fun updateViews() {
        viewDataBinding!!.etPhone.setText(phone)
        viewDataBinding!!.etFirstName.setText(first_name)
        viewDataBinding!!.etLastName.setText(last_name)
        // Moves each cursor to the end of its prefilled text.
        viewDataBinding!!.etFirstName.setSelection(viewDataBinding!!.etFirstName.text.length)
        viewDataBinding!!.etLastName.setSelection(viewDataBinding!!.etLastName.text.length)
        viewDataBinding!!.etPhone.setSelection(viewDataBinding!!.etPhone.text.length)


    }

    override fun confirmClick() {
        if (isValid()) {
            val bundle = Bundle()
            bundle.putString(
                "name",
                "${viewDataBinding!!.etFirstName.text} ${viewDataBinding!!.etLastName.text}"
            )
            bundle.putString("phone", viewDataBinding!!.etPhone.text.toString())
            // The result goes through the activity's fragment manager, so a listener registered
            // there for this key receives it.
            requireActivity().supportFragmentManager.setFragmentResult(
                "change_reservation_detail",
                bundle
            )
            dismiss()
        }

    }

    fun isValid(): Boolean {
        // Checks run in the order first name, last name, phone, and stop at the first failure.
        // That field gets the error and the focus.
        if (toNonNullString(viewDataBinding!!.etFirstName.text.toString()) == "") {
            viewDataBinding!!.etFirstName.setError("Please enter first name")
            viewDataBinding!!.etFirstName.requestFocus()
            return false
        } else if (toNonNullString(viewDataBinding!!.etLastName.text.toString()) == "") {
            viewDataBinding!!.etLastName.setError("Please enter last name")
            viewDataBinding!!.etLastName.requestFocus()
            return false

        }
        if (toNonNullString(viewDataBinding!!.etPhone.text.toString()) == "") {
            viewDataBinding!!.etPhone.setError("Please enter mobile number")
            viewDataBinding!!.etPhone.requestFocus()
            return false
        } else if (toNonNullString(viewDataBinding!!.etPhone.text.toString()) != "") {
            // Only the length is checked here: 10 or 11 characters pass, while 9 or 12 fail.
            if (viewDataBinding!!.etPhone.text.toString().length < 10 || viewDataBinding!!.etPhone.text.toString().length > 11) {

                viewDataBinding!!.etPhone.setError("Please enter valid phone number ")
                viewDataBinding!!.etPhone.requestFocus()
                return false
            }
        }
        return true
    }

}
