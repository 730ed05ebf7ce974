/*
 * Rewrites an amount field after each edit from its digits alone, so pasted symbols or a deleted
 * comma never survive, and leaves the caret at the end.
 */
package com.alrovik.interface_;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Keeps an amount field formatted as money while typing: the digits are read as hundredths, so
 * typing 1, 2, 5, 0 shows 12.50, and thousands are grouped with commas (1,250.00).
 */
public class MoneyTextWatcher implements TextWatcher {

    /**
     * Weak, so the watcher does not keep a destroyed field alive; once the field is gone, edits
     * are ignored.
     */
    private final WeakReference<EditText> editTextWeakReference;
    /**
     * Locale.US fixes comma grouping and a dot decimal on every device.
     */
    private final DecimalFormat formatter =
            new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));

    public MoneyTextWatcher(EditText editText) {
        this.editTextWeakReference = new WeakReference<>(editText);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        EditText editText = editTextWeakReference.get();
        if (editText == null) return;
        String text = editable.toString();
        String digits = text.replaceAll("[^\\d]", "");
        String formatted = digits.isEmpty() ? "" : formatter.format(new BigDecimal(digits).movePointLeft(2));
        if (formatted.equals(text)) return;
        // Detached during setText so the rewrite does not re-enter this method; the check above
        // skips the rewrite when nothing would change.
        editText.removeTextChangedListener(this);
        editText.setText(formatted);
        editText.setSelection(formatted.length());
        editText.addTextChangedListener(this);
    }
}
