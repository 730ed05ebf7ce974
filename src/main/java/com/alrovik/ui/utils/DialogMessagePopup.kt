/*
 * Shows a full-screen message dialog with scrollable text and an OK button that closes it. Callers
 * normally get one shared instance through getInstance. Each show builds a new Dialog and
 * overwrites the stored reference, so dismiss closes only the most recently shown one.
 */
package com.alrovik.ui.utils

import android.app.Dialog
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.WindowManager
import com.alrovik.R
import com.alrovik.databinding.DailogMessageBinding

class DialogMessagePopup {
    private var dialog: Dialog? = null

    fun show(context: Context, message: String? = "") {
        dialog = Dialog(context, R.style.DialogCustomTheme)
        val binding = DailogMessageBinding.inflate(LayoutInflater.from(context))
        val window = dialog?.window

        dialog?.setContentView(binding.root)
        // Back presses and outside taps don't close it; only OK or dismiss() do.
        dialog?.setCancelable(false)

        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.transparent)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = context.getColor(R.color.transparent)
            setGravity(android.view.Gravity.CENTER)
        }

        // Lets a long message scroll inside the text view.
        binding.txtMessage.movementMethod = ScrollingMovementMethod()
        binding.txtMessage.text = message.toNonNullString()

        // The OK button closes the dialog it belongs to, even if a later show replaces the field.
        val shownDialog = dialog
        binding.btnOk.setOnClickListener {
            shownDialog?.dismiss()
        }

        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }


    companion object {
        private var dialogMessagePopup: DialogMessagePopup? = null

        /**
         * Created on first call and reused afterwards, so all callers share one dialog field.
         */
        fun getInstance(): DialogMessagePopup {
            if (dialogMessagePopup == null)
                dialogMessagePopup = DialogMessagePopup()
            return dialogMessagePopup!!
        }
    }
}
