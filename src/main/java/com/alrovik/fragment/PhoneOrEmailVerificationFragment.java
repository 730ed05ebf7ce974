/*
 * Runs a verification screen for a customer's phone number or email. It lets the user request a
 * code, enter it, verify it, then reloads the account profile and moves on to the next screen.
 * onCreateView copies the arguments into fields before onViewCreated calls initViews, setListeners
 * and updateViews in that order, because each of these reads the type and contact fields. For a
 * phone, initViews requests a code at once. btnSend is disabled once a code is sent and re-enabled
 * when the 30-second countdown ends or the number is changed. Both the verify and skip paths
 * finish through fetchProfile, which saves the profile and picks the next activity.
 */
package com.alrovik.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.activity.MainActivity;
import com.alrovik.activity.TransportActivity;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneOrEmailVerificationFragment extends BaseFragment {
    private EditText etType;
    private String customerPhone;
    private Button btnVerify;
    private AlertDialog progressDialog;
    private EditText etOtp;
    private TextView tvResedOtp;
    private LinearLayout llAfterOtpSend;
    private TextView tvInfo;
    private Button btnSend;
    private TextView tvTitle;
    private TextView tvLabel;
    private TextView tvTimer;
    private View vBottomsheetIcon;
    private TextView tvSkip;
    private int customerId;
    private String customerEmail;
    private String type;
    /**
     * Read from preferences once when the fragment is constructed, and replaced in fetchProfile
     * after the freshly fetched profile has been saved.
     */
    private User loggedInUser = MyApp.getInstance().getMyPreferences().getLoggedInUser();
    /**
     * Only stored by setDialogDismissListener; the code shown here never calls it.
     */
    private DialogDismissListener dialogDismissListener;

    /**
     * Builds the fragment with an empty argument bundle, so customerPhone, customerEmail and type
     * stay null and customerId stays 0.
     */
    public static PhoneOrEmailVerificationFragment getInstance() {
        PhoneOrEmailVerificationFragment fragment = new PhoneOrEmailVerificationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Puts all four values under the keys that onCreateView reads back. Pass type as "phone" or
     * "email", compared case-insensitively; any other non-empty value gets the phone labels in
     * updateViews.
     */
    public static PhoneOrEmailVerificationFragment getInstance(String customerPhone,
                                                               int customerId,
                                                               String customerEmail,
                                                               String type) {
        PhoneOrEmailVerificationFragment fragment = new PhoneOrEmailVerificationFragment();
        Bundle args = new Bundle();
        args.putString("customer_phone", customerPhone);
        args.putInt("customer_id", customerId);
        args.putString("customer_email", customerEmail);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The fields are filled here, before the view is inflated, because initViews reads type
        // and customerPhone right afterwards.
        if (getArguments() != null) {
            customerPhone = getArguments().getString("customer_phone");
            customerId = getArguments().getInt("customer_id");
            customerEmail = getArguments().getString("customer_email");
            type = getArguments().getString("type");
        }
        return inflater.inflate(R.layout.fragment_verify_phone, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setListeners();
        updateViews();

    }

    /**
     * Runs after initViews, so for email it replaces the phone number that initViews put into the
     * field with customerEmail. It does nothing when type is null or empty.
     */
    private void updateViews() {
        if (!Validators.isNullOrEmpty(type)) {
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
    }


    private void verifyOtp() {
        // The path depends on type: with customerId 42 and type "phone", UPDATE_ACCOUNT is
        // followed by "42/verify-otp"; any other type gives "42/email-verify-otp". The code typed
        // by the user is sent as the "otp" body parameter.
        AndroidNetworking.post(ApiEndPoints.UPDATE_ACCOUNT + customerId + (type.equalsIgnoreCase("phone") ? "/verify-otp" : "/email-verify-otp"))
                .addBodyParameter("otp", etOtp.getText().toString()).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                // Uses the raw type text, so "phone" produces the toast "phone Verified".
                String ms = type + " Verified";
                ToastUtils.makeToast(getActivity(), ms);
                fetchProfile();

            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
                // Only a 400 response is shown to the user, through the "message" field of the
                // JSON error body. Other failures are only logged, and the screen stays as it is.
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
        // Skipping goes through the same profile reload and navigation as a successful
        // verification, without sending any code.
        tvSkip.setOnClickListener(v -> {
            fetchProfile();
        });

        etType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps customerPhone equal to the text in the field after each edit, so later
                // checks compare against the latest typed value.
                if (!customerPhone.equalsIgnoreCase(etType.getText().toString())) {
                    customerPhone = etType.getText().toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnVerify.setOnClickListener(v -> {
            if (isValid()) {
                verifyOtp();
            }
        });

        // Requests a new code and clears any code already typed, so an old code is not sent with
        // the new request.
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

    /**
     * Clears previous errors, then checks in order: a changed phone number, an empty contact
     * field, then an empty code. The first check that fails stops validation and returns false.
     */
    private boolean isValid() {
        etType.setError(null);
        etOtp.setError(null);
        // A phone number that differs from the stored one needs a fresh code, so this branch
        // records the new number, re-enables Send and blocks verification.
        if (!customerPhone.equalsIgnoreCase(etType.getText().toString()) && type.equalsIgnoreCase("phone")) {
            etType.setError(null);
            etType.requestFocus();
            customerPhone = etType.getText().toString();
            ToastUtils.makeToast(getContext(), "Mobile number changed,Please send code to verify");
            btnSend.setEnabled(true);
            btnSend.setBackgroundColor(getResources().getColor(R.color.black));
            return false;
        } else if (Validators.isNullOrEmpty(etType.getText().toString())) {
            etType.setError("Please enter phone number");
            etType.requestFocus();
            return false;
        } else if (Validators.isNullOrEmpty(etOtp.getText().toString())) {
            etOtp.setError("Please verification code");
            etOtp.requestFocus();
            return false;
        }


        return true;
    }


    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The dialog is created here and then shown and dismissed by fetchProfile around the
        // profile request.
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
        vBottomsheetIcon = view.findViewById(R.id.vBottomsheetIcon);
        tvTimer = view.findViewById(R.id.tvTimer);
        vBottomsheetIcon.setVisibility(View.GONE);
        tvTitle.setGravity(Gravity.CENTER);
        tvSkip.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        etType.setText(customerPhone);
        // For a phone, the code section is shown and a code is requested as soon as the view is
        // built. For an email, the field is locked and the user has to press Send.
        if (type.equalsIgnoreCase("phone")) {
            llAfterOtpSend.setVisibility(View.VISIBLE);
            // Limits the phone field to at most 11 characters.
            etType.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            verifyCustomerPhoneOrEmail(type);
        } else {
            etType.setEnabled(false);
        }
        // The root view must be focusable and focused to receive key events, otherwise the
        // back-key listener below never fires.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Swallow the back key so the screen can't be left without verifying or skipping
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release is consumed; the press returns false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        });
    }

    private void startTimer() {
        // Counts down 30 seconds, ticking once a second. The timer is started only after a code is
        // sent successfully.
        new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Converts the remaining time to mm:ss. For example, 29000 ms gives 29 seconds and
                // 0 minutes, so the timer shows "00:29".
                int seconds = (int) (millisUntilFinished / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;

                tvTimer.setText(String.format("%02d", minutes)
                        + ":" + String.format("%02d", seconds));
            }

            // When the countdown ends, Send is re-enabled and turned black so the user can ask for
            // another code.
            public void onFinish() {
                btnSend.setEnabled(true);
                tvTimer.setText("00:00");
                btnSend.setBackgroundColor(Color.BLACK);
            }
        }.start();
    }


    private void verifyCustomerPhoneOrEmail(String type) {
        // The request URL is the same for phone and email; the type argument only chooses which
        // info text is shown.
        String url = ApiEndPoints.UPDATE_ACCOUNT + "send-otp";
        AndroidNetworking.get(url).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                // The callback can arrive after the fragment has been detached, so nothing is
                // updated once getActivity() returns null.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        llAfterOtpSend.setVisibility(View.VISIBLE);
                        // Send stays disabled until the countdown finishes, which stops repeated
                        // requests while a code is pending.
                        btnSend.setEnabled(false);
                        btnSend.setBackgroundColor(getResources().getColor(R.color.disabled_color));

                        if (type.equalsIgnoreCase("phone")) {
                            tvInfo.setText("A verification code has been sent to this phone number");
                        } else {
                            tvInfo.setText("A verification code has been sent to this email");
                        }

                        try {
                            String message = response.getString("message");
                            ToastUtils.makeToast(getActivity(), message);
                            // This line comes after getString, so a response without "message"
                            // throws first. The timer then never starts, and Send stays disabled.
                            startTimer();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });

                }

            }

            @Override
            public void onError(ANError anError) {
                // A failed send is only logged: the button, the code section and the info text
                // stay as they were.
                anError.printStackTrace();
            }
        });
    }


    /**
     * Runs on UI-thread callbacks from the verify and skip paths. It shows the progress dialog,
     * fetches the account, saves it as the logged-in user, then navigates.
     */
    private void fetchProfile() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> progressDialog.show());
        }
        AndroidNetworking.get(ApiEndPoints.NEW_ACCOUNT).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                }
                // The whole response body is mapped onto User with Gson and saved before the
                // activity check, so the profile is stored even if the fragment has already been
                // detached.
                User user = new Gson().fromJson(response.toString(), User.class);
                myApp.getMyPreferences().saveLoggedInUser(user);
                loggedInUser = myApp.getMyPreferences().getLoggedInUser();
                if (getActivity() == null) {
                    return;
                }

                // A user with no saved postcode is sent to TransportActivity to pick one first.
                // Otherwise the user goes straight to MainActivity.
                if (myApp.getMyPreferences().getCurrentPostcode() == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("destination", "postcode");
                    bundle.putBoolean("hideToolbar", true);
                    bundle.putBoolean("finish", true);
                    // These flags clear the current task, so the new activity becomes its root and
                    // back cannot return to this screen.
                    startActivity(new Intent(getActivity(), TransportActivity.class).putExtras(bundle).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                } else {
                    startActivity(new Intent(getActivity(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    getActivity().finish();
                }

            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                }
                // The no-internet handler runs only when the device is offline. Other errors just
                // close the dialog and leave the user on this screen.
                if (!CommonFunctions.isConnected(getActivity())) {
                    myApp.noInternet(getActivity());
                }
            }
        });
    }
}
