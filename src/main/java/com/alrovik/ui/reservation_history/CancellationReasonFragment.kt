/*
 * Shows a bottom sheet where the user types a cancellation reason and sends it back to whoever
 * opened the sheet. The caller creates the sheet with getInstance and registers a
 * DialogDismissListener. When the cancel button is tapped, the sheet closes and the typed text
 * goes to onDialogDismiss.
 */
package com.alrovik.ui.reservation_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alrovik.R
import com.alrovik.interface_.DialogDismissListener

class CancellationReasonFragment : BottomSheetDialogFragment() {
    companion object {
        fun getInstance(): CancellationReasonFragment {
            return CancellationReasonFragment()
        }
    }

    /**
     * Assigned in onViewCreated, so it is set before any button click can read it.
     */
    private var etReason: EditText? = null
    private var dialogDismissListener: DialogDismissListener? = null

    /**
     * The listener is optional, and passing null clears it. With no listener, a tap only closes
     * the sheet and the typed reason is dropped.
     */
    fun setDialogDismissListener(dialogDismissListener: DialogDismissListener?) {
        this.dialogDismissListener = dialogDismissListener
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_reservation_cancel_reason, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        etReason = view.findViewById(R.id.etReason)


        view.findViewById<Button>(R.id.btnCancel).apply {
            setOnClickListener {
                dismiss()
                // The sheet is dismissed before the listener runs. The text is still read from the
                // held EditText, and an empty field yields an empty string.
                dialogDismissListener?.onDialogDismiss(etReason!!.text.toString())

            }
        }
    }
}
