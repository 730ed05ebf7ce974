/*
 * Stand-in for the OtpView library (not served by any registry): the one-time-code entry field,
 * an EditText that takes digits only, at most six of them.
 */
package com.mukeshsolanki;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {

    private static final int ITEM_COUNT = 6;

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    /**
     * The digit count is fixed at six in this stub; the library reads it from an XML attribute.
     */
    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                StringBuilder digits = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isDigit(c)) {
                        digits.append(c);
                    }
                }
                return digits.length() == end - start ? null : digits;
            }
        }, new InputFilter.LengthFilter(ITEM_COUNT)});
        setEms(ITEM_COUNT);
    }
}
