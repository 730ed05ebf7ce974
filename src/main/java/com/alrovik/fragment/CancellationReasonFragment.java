/*
 * Shows a bottom sheet that asks for a cancellation reason. When its cancel button is tapped, the
 * sheet closes and the typed text is passed to a DialogDismissListener.
 */
package com.alrovik.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.alrovik.R;
import com.alrovik.interfaces.DialogDismissListener;

public class CancellationReasonFragment extends BottomSheetDialogFragment {
    private EditText etReason;
    private DialogDismissListener dialogDismissListener;

    /**
     * The listener is optional; without one, the typed reason is simply discarded.
     */
    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }
    public static CancellationReasonFragment getInstance(){
        return new CancellationReasonFragment();
    }
    @Override
    public int getTheme() {
        // The custom bottom-sheet style is used only above API level 21.
        if (Build.VERSION.SDK_INT > 21) {
            return R.style.BottomSheetDialogTheme;
        }
        return super.getTheme();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_reservation_cancel_reason,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etReason=view.findViewById(R.id.etReason);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        // Dismisses first, then hands over the reason text. The text may be empty, since nothing
        // is validated.
        btnCancel.setOnClickListener(v->{
                dismiss();
                if(dialogDismissListener!=null){
                    dialogDismissListener.onDialogDismiss(etReason.getText().toString());
                }
        });
    }
}
