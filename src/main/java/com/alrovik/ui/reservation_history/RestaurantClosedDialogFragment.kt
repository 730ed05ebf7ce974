/*
 * Shows a one-button notice dialog whose message text comes from the fragment arguments.
 * getInstance stores the text under "message", and onCreateView reads it back and inflates the
 * layout. onViewCreated then finds the two views before wiring them, because setListners uses the
 * views that initView stores. Tapping the confirm view closes the dialog and then calls the
 * optional listener.
 */
package com.alrovik.ui.reservation_history

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.alrovik.R
import com.alrovik.interface_.DialogDismissListener
import com.alrovik.ui.utils.toNonNullString

class RestaurantClosedDialogFragment : DialogFragment(){
    private var tvInfo: TextView? = null
    private var tvConfirm: TextView? = null
    private var closedInfoText: String? = null
    /**
     * Held only in this field, not in the arguments, so a fragment rebuilt from its arguments has
     * no listener until this is set again.
     */
    private var dialogDismissListener: DialogDismissListener? = null

    fun setDialogDismissListener(dialogDismissListener: DialogDismissListener?) {
        this.dialogDismissListener = dialogDismissListener
    }

    companion object {
        fun getInstance(tvResCloedInfo: String?): RestaurantClosedDialogFragment {
            return RestaurantClosedDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("message",tvResCloedInfo)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments exist only when the fragment is built through getInstance; otherwise
        // closedInfoText stays null.
        if (arguments != null) {
            closedInfoText = requireArguments().getString("message")
        }

        val view = inflater.inflate(R.layout.dialog_restaurant_closed, container, false)
        // A transparent window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        setListners()
    }

    private fun setListners() {
        // When the helper gives an empty string, the text already in the layout stays as it is.
        if(closedInfoText.toNonNullString()!=""){
            tvInfo!!.text=closedInfoText
        }
        tvConfirm!!.setOnClickListener {
            this.dismiss()
            // The listener runs after dismiss() is requested and always receives null.
            dialogDismissListener?.onDialogDismiss(null)
        }
    }

    private fun initView(view: View) {
        tvInfo = view.findViewById(R.id.tvInfo)
        tvConfirm = view.findViewById(R.id.tvOkey)
    }
}
