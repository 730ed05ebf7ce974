/*
 * Shows a bottom sheet where a user sets a new password after entering either their current
 * password or an OTP. Which of the two it asks for comes from the arguments set by one of the two
 * factory methods, read into isChangePass. The update button runs isValid and, only if that
 * passes, changePassword. changePassword posts the first field's text as current_password together
 * with the new password. A progress dialog is shown before the request and dismissed on both
 * success and error; success shows a toast and closes the sheet, while errors are handled by HTTP
 * status and connectivity.
 */
package com.alrovik.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.facebook.FacebookSdk;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordFragment extends BottomSheetDialogFragment {

    private Button btnUpdate;
    private EditText etConfirmNewPassword,etOldPassword,etNewPassword;
    private AlertDialog progressDialog;
    private MyApp myApp = MyApp.getInstance();
    private String userId;
    private String otp;
    private boolean isChangePass=false;
    private TextView tvOldPassLabel;

    /**
     * Builds the sheet in OTP mode: no isChangePass key is stored, so getBoolean returns false
     * when the arguments are read.
     */
    public static ChangePasswordFragment getInstance(String userId,String otp) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id",userId);
        bundle.putString("otp",otp);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the sheet in change-password mode: no otp key is stored, so otp is read back as null.
     */
    public static ChangePasswordFragment getInstance(String userId,boolean isChangePass) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id",userId);
        bundle.putBoolean("isChangePass",isChangePass);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getTheme() {
        // Only API levels above 21 get the custom bottom sheet theme; level 21 and below keep the
        // default theme.
        if (Build.VERSION.SDK_INT > 21)
            return R.style.BottomSheetDialogTheme;
        return super.getTheme();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read here because onViewCreated runs after onCreateView and initViews
        // needs isChangePass to be set by then.
        if (getArguments()!=null)
        {
            userId=getArguments().getString("user_id");
            otp=getArguments().getString("otp");
            isChangePass=getArguments().getBoolean("isChangePass");
        }
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        setListener();
    }

    private void initViews(View view) {

        // One progress dialog is built per view and reused for show and dismiss in changePassword.
        progressDialog= CommonFunctions.customProgressDialog(getContext(),"Loading...");

        etConfirmNewPassword=view.findViewById(R.id.etConfirmNewPassword);
        etOldPassword=  view.findViewById(R.id.etOldPassword);
        etNewPassword=  view.findViewById(R.id.etNewPassword);
        btnUpdate= view.findViewById(R.id.btnUpdate);
        tvOldPassLabel=view.findViewById(R.id.tvOldPassLabel);

        // The same field takes either the current password or the OTP; only its label and hint
        // change.
        if (isChangePass)
        {
            tvOldPassLabel.setText("Old password");
            etOldPassword.setHint("Old password");
        }else {
            tvOldPassLabel.setText("OTP");
            etOldPassword.setHint("OTP");
        }
    }

    private void setListener() {
        btnUpdate.setOnClickListener(view -> {
            if (isValid())
                changePassword();
        });
    }



    /**
     * Clears earlier errors first so that only the failing field is marked. Checks stop at the
     * first failure, in on-screen order. The new password is only checked for being non-empty, and
     * the confirmation must match it exactly: "abc" against "abc " fails.
     */
    private boolean isValid() {

        etOldPassword.setError(null);
        etNewPassword.setError(null);
        etConfirmNewPassword.setError(null);

        if (Validators.isNullOrEmpty(etOldPassword.getText().toString()))
        {
            if (isChangePass)
            {
                etOldPassword.setError("Please enter current password");
            }else {
                etOldPassword.setError("Please enter otp");
            }
            etOldPassword.requestFocus();
            return false;
        }else
        if (Validators.isNullOrEmpty(etNewPassword.getText().toString()))
        {
            etNewPassword.setError("Please enter new password");
            etNewPassword.requestFocus();
            return false;
        }else
        if (!etConfirmNewPassword.getText().toString().equals(etNewPassword.getText().toString()))
        {
            etConfirmNewPassword.setError("Confirm password does not match");
            etConfirmNewPassword.requestFocus();
            return false;
        }
        return true;
    }
    private void changePassword() {

        if (getActivity()!=null)
            getActivity().runOnUiThread(() -> progressDialog.show());
        // The path is the account endpoint plus the user id, so an id of "42" gives UPDATE_ACCOUNT
        // followed by "42/change-password". In OTP mode the OTP text is still sent as
        // current_password.
        AndroidNetworking.post(ApiEndPoints.UPDATE_ACCOUNT+userId+"/change-password")
                .addBodyParameter("current_password", etOldPassword.getText().toString())
                .addBodyParameter("password", etNewPassword.getText().toString())
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Any reply that reaches onResponse is treated as success; the response
                        // body is not inspected.
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());

                           // A sheet already detached when the reply arrives has nothing left
                           // to show or dismiss.
                           if (getActivity() == null) return;
                           ToastUtils.makeToast(getActivity(),"Password successfully changed");
                            dismiss();
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        anError.printStackTrace();
                        // A 400 body is parsed as JSON and its "message" is shown using the
                        // application context, which does not depend on the sheet still being
                        // attached. If parsing fails, the error is only logged.
                        if (anError.getErrorCode() == 400) {
                            try {
                                JSONObject jsonObject = new JSONObject(anError.getErrorBody().toString());
                                ToastUtils.makeToast(FacebookSdk.getApplicationContext(), jsonObject.getString("message"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (anError.getErrorCode() == 401) {
                            // A 401 logs the user out through MyApp.
                            myApp.logout(getActivity());
                        }

                        // This runs for every error code, after the status-specific handling, so a
                        // 400 seen while offline shows both the server message and the no-internet
                        // handling.
                        if (!CommonFunctions.isConnected(getActivity())) {
                            myApp.noInternet(getActivity());
                        }
                    }
                });
    }
}
