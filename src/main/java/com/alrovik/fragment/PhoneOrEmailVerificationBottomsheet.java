/*
 * A bottom sheet that checks a customer's phone number or email with a one-time code. Arguments
 * from getInstance are read in onCreateView, and onViewCreated then binds the views, attaches
 * listeners and fills in the texts for the mode. Tapping send issues a send-otp GET and reveals
 * the code section, and in phone mode it starts a 30-second countdown before the send button is
 * enabled again. Verify posts the typed code to a per-customer endpoint and, on success, passes
 * the response to the optional dismiss listener and closes the sheet.
 */
package com.alrovik.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneOrEmailVerificationBottomsheet extends BottomSheetDialogFragment {


    private String customerPhone, customerEmail, type;
    private Button btnVerify, btnSend;
    private EditText etOtp, etType;
    private MyApp myApp = new MyApp();
    private AlertDialog progressDialog;
    /**
     * Read once from the stored preferences when the fragment object is constructed, not when it
     * is shown.
     */
    private User loggedInUser = MyApp.getInstance().getMyPreferences().getLoggedInUser();
    private int customerId;
    private TextView tvTimer, tvResedOtp, tvTitle, tvLabel, tvInfo, tvSkip;
    private LinearLayout llAfterOtpSend;
    private DialogDismissListener dialogDismissListener;


    /**
     * Keeps the values in the fragment arguments bundle rather than in fields, so they survive
     * when the system recreates the fragment. The keys must match the ones read in onCreateView.
     * type is later compared with "phone" and "email", so it should not be null.
     */
    public static PhoneOrEmailVerificationBottomsheet getInstance(String customerPhone, int customerId, String customerEmail, String type) {
        PhoneOrEmailVerificationBottomsheet otpVerificationBottomSheet = new PhoneOrEmailVerificationBottomsheet();

        Bundle args = new Bundle();
        args.putString("customer phone", customerPhone);
        args.putInt("customer booking_id", customerId);
        args.putString("customer email", customerEmail);
        args.putString("type", type);
        otpVerificationBottomSheet.setArguments(args);
        return otpVerificationBottomSheet;
    }
    /**
     * Optional. When set, it receives the raw JSON response of a successful verification just
     * before the sheet dismisses.
     */
    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }
    @Override
    public int getTheme() {
        // Only API 22 and above get the custom bottom-sheet style. API 21 and below fall back to
        // the default theme.
        if (Build.VERSION.SDK_INT > 21) {
            return R.style.BottomSheetDialogTheme;
        }
        return super.getTheme();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without arguments, the phone, email and type stay null and customerId stays 0.
        if (getArguments() != null) {
            customerPhone = getArguments().getString("customer phone");
            customerId = getArguments().getInt("customer booking_id");
            customerEmail = getArguments().getString("customer email");
            type = getArguments().getString("type");



        }
        View view = inflater.inflate(R.layout.fragment_verify_phone, container, false);
        return view;


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the views must be bound before listeners attach. Because the text watcher
        // is attached before updateViews sets the field text, that text also passes through the
        // watcher.
        initViews(view);
        setListeners();
        updateViews();
    }

    private void updateViews() {
        // Leaves the texts from the layout and initViews in place when no type was given.
        if (Validators.isNullOrEmpty(type))
            return;
        if (type.equalsIgnoreCase("email")) {
            etType.setText(customerEmail);
            tvTitle.setText("Verify Email");
            tvLabel.setText("Email");
            tvInfo.setText("A verification code will be sent to this email");
        } else {

            tvInfo.setText("A verification code will be sent to this phone number");
            etType.setText(customerPhone);
            tvTitle.setText("Verify Phone Number");
            tvLabel.setText("Phone number");


        }

    }

    private void verifyOtp() {
        // The path is chosen by a case-insensitive match on type. For example, customerId 42 with
        // type "phone" or "Phone" posts to UPDATE_ACCOUNT + "42/verify-otp", and any other type
        // posts to UPDATE_ACCOUNT + "42/email-verify-otp".
        AndroidNetworking.post(ApiEndPoints.UPDATE_ACCOUNT + customerId + (type.equalsIgnoreCase("phone") ? "/verify-otp" : "/email-verify-otp"))
                .addBodyParameter("otp", etOtp.getText().toString())
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        CommonFunctions.hideKeyboard(getActivity(), btnVerify);
                        // The toast text starts with the raw type value, for example "phone
                        // Verified".
                        ToastUtils.makeToast(getActivity(), type + " Verified");
                        if (dialogDismissListener != null) {
                            dialogDismissListener.onDialogDismiss(response);
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        // Only a 400 reply shows feedback, taken from the "message" field of the
                        // error body. Other error codes are only logged.
                        if (anError.getErrorCode() == 400) {
                            try {
                                JSONObject jsonObject = new JSONObject(anError.getErrorBody().toString());
                                ToastUtils.makeToast(getContext(), jsonObject.getString("message"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void setListeners() {
        etType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Copies the field text into customerPhone whenever it differs (ignoring case), so
                // customerPhone follows every edit.
                if (etType.getText().toString().equalsIgnoreCase(customerPhone)) {
                } else {
                    customerPhone = etType.getText().toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        btnVerify.setOnClickListener(v -> {
            if (isValid()) {
                verifyOtp();
            }
        });

        // Requests a new code first, then clears the old code from the field.
        tvResedOtp.setOnClickListener(v -> {
            resendOtp();
            etOtp.setText("");

        });
        btnSend.setOnClickListener(v -> {
            verifyCustomerPhoneOrEmail(type);
        });


    }

    private void resendOtp() {

        verifyCustomerPhoneOrEmail(type);
    }


    private boolean isValid() {
        // Clears earlier errors so that only the first failing check below shows one.
        etType.setError(null);
        etOtp.setError(null);
        // A changed phone number needs a new code before it can be verified
        if (!customerPhone.equalsIgnoreCase(etType.getText().toString()) && type.equalsIgnoreCase("phone")) {
            etType.setError(null);
            etType.requestFocus();
            customerPhone = etType.getText().toString();
            ToastUtils.makeToast(getContext(), "Mobile number changed,Please send code to verify");
            // Makes the send button usable and black again, the same state the countdown's
            // onFinish restores.
            btnSend.setEnabled(true);
            btnSend.setBackgroundColor(getResources().getColor(R.color.black));
            return false;

        }


        // The empty-field check runs only after the changed-number check, so that branch sees the
        // raw field text.
        if (Validators.isNullOrEmpty(etType.getText().toString())) {
            etType.setError("Please enter phone number");
            etType.requestFocus();
            return false;
        }
        if (Validators.isNullOrEmpty(etOtp.getText().toString())) {
            etOtp.setError("Please verification code");
            etOtp.requestFocus();
            return false;
        }
        return true;
    }

    private void initViews(View view) {
        // Built once here and reused by every send request, which shows and dismisses it.
        progressDialog = CommonFunctions.customProgressDialog(getActivity(), "");
        etType = view.findViewById(R.id.etPhoneNumber);
        etOtp = view.findViewById(R.id.etOtp);
        btnVerify = view.findViewById(R.id.btnVerify);
        tvResedOtp = view.findViewById(R.id.tvResendOtp);
        tvTitle = view.findViewById(R.id.tvTitile);
        tvLabel = view.findViewById(R.id.tvLabel);
        llAfterOtpSend = view.findViewById(R.id.llAfterOtpSend);
        tvInfo = view.findViewById(R.id.tvInfo);
        tvSkip = view.findViewById(R.id.tvSkip);
        btnSend = view.findViewById(R.id.btnSend);
        tvTimer = view.findViewById(R.id.tvTimer);
        tvSkip.setVisibility(View.GONE);
        // Pre-fills the phone number. In email mode, updateViews later replaces it with the email.
        etType.setText(customerPhone);
        // Phone mode shows the code section at once, limits input to 11 characters and requests a
        // code as soon as the sheet opens. Email mode locks the field, and a code goes out only
        // when send is tapped.
        if (type.equalsIgnoreCase("phone")) {
            llAfterOtpSend.setVisibility(View.VISIBLE);
            etType.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            verifyCustomerPhoneOrEmail(type);
        } else
            etType.setEnabled(false);
    }

    // Counts down 30 seconds, then re-enables the send button
    private void startTimer() {
        new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long millis) {
                // For example, millis 29500 gives 29 seconds and 0 minutes, shown as "00:29".
                // Integer division drops the remainder, so the last tick can read "00:00" before
                // onFinish.
                int seconds = (int) (millis / 1000) % 60;
                int minutes = (int) ((millis / (1000 * 60)) % 60);
                String time = String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
                tvTimer.setText(time);
            }

            @Override
            public void onFinish() {
                btnSend.setEnabled(true);
                tvTimer.setText("00:00");
                btnSend.setBackgroundColor(Color.BLACK);
            }
        }.start();
    }

    /**
     * The parameter hides the type field. Each caller passes the field itself, so both hold the
     * same value.
     */
    private void verifyCustomerPhoneOrEmail(String type) {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> progressDialog.show());
        // The request carries no phone, email or customer id. It is the same GET for both modes.
        AndroidNetworking.get(ApiEndPoints.UPDATE_ACCOUNT + "send-otp")
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> {
                                llAfterOtpSend.setVisibility(View.VISIBLE);
                                // Disabling send here prevents repeated requests. In phone mode,
                                // startTimer re-enables it after 30 seconds.
                                btnSend.setEnabled(false);
                                btnSend.setBackgroundColor(getResources().getColor(R.color.disabled_color));
                                if (type.equalsIgnoreCase("phone")) {
                                    tvInfo.setText("A verification code has been sent to this phone number");

                                } else {
                                    tvInfo.setText("A verification code has been sent to this email");
                                }
                            });
                        try {

                            // If the response lacks "message", the JSONException skips the toast,
                            // the timer and the dismissal that follow.
                            String message = response.getString("message");
                            ToastUtils.makeToast(getActivity(), message);
                            if (type.equalsIgnoreCase("phone")) {
                                startTimer();
                            }

                            if (getActivity() != null)
                                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On failure the code section and button state are left as they were. Only
                        // the progress dialog is closed.
                        anError.printStackTrace();
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                    }
                });
    }
}
