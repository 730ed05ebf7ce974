/*
 * Shows a bottom sheet that receives a Reservation as JSON in its arguments and hands it back
 * through a DialogDismissListener when the user confirms. getInstance serializes the reservation
 * under the "reservation" key, and setupUI parses it back before wiring the confirm button. The
 * sheet uses its own ReservationHistoryViewModel and registers itself as that model's navigator.
 * It has no observers and updateViews does nothing, so the only output is the confirm callback.
 */
package com.alrovik.ui.reservation_history

import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.viewModels

import com.google.gson.Gson
import com.alrovik.R
import com.alrovik.data.model.Reservation
import com.alrovik.databinding.FragmentChangeReservationDetailsBinding
import com.alrovik.interface_.DialogDismissListener
import com.alrovik.ui.base.BaseBottomSheetFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class ChangeReservationDetailsFragment :
    Hilt_ChangeReservationDetailsFragment<FragmentChangeReservationDetailsBinding, ReservationHistoryViewModel>(),
    ReservationHistoryNavigator {
    companion object {
        /**
         * Gson writes a null reservation as the text "null", and fromJson in setupUI turns that
         * back into null. A null input therefore comes back to the listener as null.
         */
        fun getInstance(reservation: Reservation?): ChangeReservationDetailsFragment {
            val changeReservationDetailsFragment = ChangeReservationDetailsFragment()
            val bundle = Bundle()
            bundle.putString("reservation", Gson().toJson(reservation))
            changeReservationDetailsFragment.arguments = bundle
            return changeReservationDetailsFragment
        }
    }

    override fun getBindingVariable(): Int = 34
    /**
     * viewModels() scopes this instance to this sheet, so it does not share state with the
     * ReservationHistory screen's model.
     */
    private val reservationHistoryViewModel: ReservationHistoryViewModel by viewModels()
    override fun getViewModel(): ReservationHistoryViewModel {
        // The navigator is set again on every call, so each caller gets a model pointing at this
        // fragment.
        reservationHistoryViewModel.setNavigator(this@ChangeReservationDetailsFragment)
        return reservationHistoryViewModel
    }
    override fun getLayoutId(): Int = R.layout.fragment_change_reservation_details

    /**
     * Holds the object rebuilt from JSON, not the instance passed to getInstance. The listener
     * therefore receives a separate copy.
     */
    private var reservation: Reservation? = null
    private var dialogDismissListener: DialogDismissListener? = null
    fun setDialogDismissListener(dialogDismissListener: DialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener
    }

    override fun setupObserver() {}

    override fun setupUI() {
        // When the sheet is created without getInstance, it has no arguments and reservation stays
        // null.
        if (arguments != null) {
            reservation = Gson().fromJson(
                requireArguments().getString("reservation"),
                Reservation::class.java
            )
        }
        setListeners()
        updateViews()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    private fun setListeners() {
        viewDataBinding!!.btnConfirm.setOnClickListener {
            // Unlike the cancellation sheet, the listener is notified first and the sheet is
            // dismissed afterwards.
            dialogDismissListener?.onDialogDismiss(reservation)
            dismiss()
        }
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        // Closes any progress dialog the base class holds so it does not outlive the sheet.
        if (progressDialog != null) progressDialog!!.dismiss()
        super.onDismiss(dialogInterface)
    }

    private fun updateViews() {}
}
