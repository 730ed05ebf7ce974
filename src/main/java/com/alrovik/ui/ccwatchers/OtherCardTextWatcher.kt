package com.alrovik.ui.ccwatchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

/**
 * Formats a card number of the 16-digit kind as groups of four ("4242 4242 4242 4242") while it is
 * typed, and mirrors it into the card preview; an empty field shows the masked placeholder.
 */
class OtherCardTextWatcher(private val editText: EditText, private val tvCardNumber: TextView?) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Non-digits are dropped and digits beyond 16 are cut off. Example: "4242-4242 4242424242421"
     * becomes "4242 4242 4242 4242".
     */
    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: ""
        val digits = text.filter { it.isDigit() }.take(MAX_DIGITS)
        val formatted = digits.chunked(GROUP_SIZE).joinToString(" ")
        // Rewriting only when the text differs ends the loop once the field already holds the
        // formatted form.
        if (formatted != text) {
            // The listener is removed while rewriting, or setText would call afterTextChanged
            // again for this same change.
            editText.removeTextChangedListener(this)
            editText.setText(formatted)
            // The caret is always moved to the end, so an edit in the middle of the number jumps
            // the caret to the end.
            editText.setSelection(formatted.length)
            editText.addTextChangedListener(this)
        }
        // The preview always shows the formatted digits, or the masked placeholder when none are
        // left.
        tvCardNumber?.text = if (formatted.isEmpty()) PLACEHOLDER else formatted
    }

    companion object {
        private const val MAX_DIGITS = 16
        private const val GROUP_SIZE = 4
        private const val PLACEHOLDER = "**** **** **** ****"
    }
}
