/*
 * Callback contract that receives an object when a dialog is dismissed.
 */
package com.alrovik.interface_;

public interface DialogDismissListener {

    void onDialogDismiss(Object Pref );

}
