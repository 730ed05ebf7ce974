package com.alrovik.ui.utils;

/**
 * Callback fired when a dialog closes, carrying an untyped result.
 */
public interface DialogDismissListener1 {

    void onDialogDismiss(Object Pref );

}
