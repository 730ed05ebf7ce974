/*
 * Shows a confirmation dialog with a title and message taken from its arguments. Confirm and
 * cancel each report their choice to an optional listener as the string "confirm" or "cancel",
 * then close the dialog. The listener is set through a setter, not passed in the arguments.
 */
package com.alrovik.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alrovik.R;
import com.alrovik.interfaces.DialogDismissListener;

public class ConfirmationDialogFragment extends DialogFragment {

    private TextView btnConfirm,btnCancel,tvInfo,tvTitle;
    private String title;
    private String info;
    private DialogDismissListener dialogDismissListener;
    private boolean reject=false;

    @Override
    public void onStart() {
        super.onStart();

        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    public static ConfirmationDialogFragment getInstance(String title, String info) {
        ConfirmationDialogFragment confirmationDialogFragment= new ConfirmationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("info",info);
        confirmationDialogFragment.setArguments(bundle);
        return confirmationDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * The listener is only held in a field, so a recreated fragment has none, and both buttons
     * then only dismiss.
     */
    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.dialog_confirmation_fragment, container, false);
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Title and info come from the bundle that getInstance sets.
        title=getArguments().getString("title");
        info=getArguments().getString("info");

        initViews(view);
        setListeners();
    }

    private void initViews(View view){

        btnConfirm= view.findViewById(R.id.tvConfirm);
        btnCancel= view.findViewById(R.id.tvCancel);
        tvInfo= view.findViewById(R.id.tvInfo);
        tvTitle= view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        tvInfo.setText(info);
    }

    private void setListeners() {

        // The listener is called before dismiss, so the callback runs while the dialog is still
        // attached.
        btnConfirm.setOnClickListener(v -> {

            if (dialogDismissListener!=null)
                dialogDismissListener.onDialogDismiss("confirm");
            dismiss();
        });

        btnCancel.setOnClickListener(v -> {

            if (dialogDismissListener!=null)
                dialogDismissListener.onDialogDismiss("cancel");
            dismiss();
        });

    }
}
