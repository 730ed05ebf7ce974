/*
 * Runs the email signup form. The button is enabled only while all six required fields hold text,
 * and a tap checks the fields in form order before it posts the signup request on a new thread.
 * The returned user is saved to preferences, and the next screen is chosen from that data. A user
 * with no first or last name goes to profile editing. When site settings have signup_verify set to
 * "1" the user goes to phone verification. Otherwise fetchProfile reloads the account and opens
 * either the postcode screen or the main screen.
 */
package com.alrovik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alrovik.R;
import com.alrovik.base.BaseActivity;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

public class SignupActivity extends BaseActivity {
    
    private Toolbar toolbar;
    private TextView tvScreenTitle, tvUserName;
    private ImageView ivBackArrow;
    private LinearLayout llBackArrow;
    
    /**
     * The referral code is optional: isFilledData and isValid ignore it, and it has no change
     * watcher.
     */
    private TextInputEditText etEmail, etPhone, etPassword,
            etConfirmPassword, etReferralCode, etFirstName, etLastName;
    
    private Button btnSignup;
    private TextInputLayout tilEmail, tilPhone,
            tilPassword, tilConfirmPassword, tilReferralCode, tilFirstName, tilLastName;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        
        initViews();
        setListeners();
        updateViews();
    }
    
    @Override
    protected void initViews() {
        super.initViews();
        
        // The progress dialog is created here; fetchProfile shows it, and each network callback
        // dismisses it on the UI thread.
        progressDialog = CommonFunctions.customProgressDialog(this, "Loading...");
        toolbar = findViewById(R.id.toolbar);
        tvScreenTitle = findViewById(R.id.tvScreenTitle);
        tvUserName = findViewById(R.id.tvUserName);
        ivBackArrow = findViewById(R.id.ivBackArrow);
        llBackArrow = findViewById(R.id.llBackArrow);
    
        etFirstName = findViewById(R.id.etFirstName);
        etLastName = findViewById(R.id.etLastName);
        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);
        etReferralCode = findViewById(R.id.etReferral);
        etPhone = findViewById(R.id.etMobile);
        btnSignup = findViewById(R.id.btnSignup);
        tilEmail = findViewById(R.id.tilEmail);
        tilPassword = findViewById(R.id.tilPassword);
        tilPhone = findViewById(R.id.tilMobile);
        tilConfirmPassword = findViewById(R.id.tilConfirmPassword);
        tilReferralCode = findViewById(R.id.tilReferral);
        tilFirstName = findViewById(R.id.tilFirstName);
        tilLastName = findViewById(R.id.tilLastName);
    }
    
    /**
     * The toolbar is installed as the action bar only when none is set yet, so an action bar that
     * already exists is kept.
     */
    private void updateViews() {
        if(getSupportActionBar() == null){
            setSupportActionBar(toolbar);
        }
        
        tvUserName.setVisibility(View.GONE);
        tvScreenTitle.setText("Signup with Email");
        tvScreenTitle.setVisibility(View.VISIBLE);
    }
    
    private void setListeners() {
    
        // Each of the six required fields re-evaluates isFilledData on every edit, so the button
        // enables as soon as the last empty field gets a character and disables again if any field
        // is emptied.
        etFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnSignup.setEnabled(isFilledData());
            }
            
            @Override
            public void afterTextChanged(Editable s) {}
        });
    
        etLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnSignup.setEnabled(isFilledData());
            }
        
            @Override
            public void afterTextChanged(Editable s) {}
        });
    
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnSignup.setEnabled(isFilledData());
            }
            
            @Override
            public void afterTextChanged(Editable s) {}
        });
        
        
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnSignup.setEnabled(isFilledData());
            }
            
            @Override
            public void afterTextChanged(Editable s) {}
        });
        
        
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnSignup.setEnabled(isFilledData());
            }
            
            @Override
            public void afterTextChanged(Editable s) {}
        });
        
        
        etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnSignup.setEnabled(isFilledData());
            }
            
            @Override
            public void afterTextChanged(Editable s) {}
        });
        
        // Validation runs on the UI thread, where it can set errors and move focus; only the
        // request itself is started on a separate thread.
        btnSignup.setOnClickListener(v -> {
            if(isValid()){
                new Thread(SignupActivity.this::doSignUp).start();
            }
        });
    
        llBackArrow.setOnClickListener(v -> onBackPressed());
    }
    
    /**
     * Checks presence only, not format; the format rules live in isValid, which runs when the
     * button is tapped.
     */
    private boolean isFilledData() {
        return  !Validators.isNullOrEmpty(etFirstName.getText().toString()) &&
                !Validators.isNullOrEmpty(etLastName.getText().toString()) &&
                !Validators.isNullOrEmpty(etEmail.getText().toString()) &&
                !Validators.isNullOrEmpty(etPhone.getText().toString()) &&
                !Validators.isNullOrEmpty(etPassword.getText().toString()) &&
                !Validators.isNullOrEmpty(etConfirmPassword.getText().toString());
    }
    
    // check validation of signup
    private boolean isValid() {
        // All errors are cleared first, so after a tap at most one field shows an error: the first
        // one that fails.
        tilFirstName.setError(null);
        tilLastName.setError(null);
        tilPhone.setError(null);
        tilEmail.setError(null);
        tilPassword.setError(null);
        tilConfirmPassword.setError(null);
        
        // The checks run in form order and stop at the first failure, focusing that field. For
        // example, filled names with email "abc" set "Please enter valid email", and the phone is
        // not checked on that tap.
        if (Validators.isNullOrEmpty(etFirstName.getText().toString())) {
            tilFirstName.setError("Please enter first name");
            etFirstName.requestFocus();
            return false;
        }
    
        if (Validators.isNullOrEmpty(etLastName.getText().toString())) {
            tilLastName.setError("Please enter last name");
            etLastName.requestFocus();
            return false;
        }
        
        if (Validators.isNullOrEmpty(etEmail.getText().toString())) {
            tilEmail.setError("Please enter email");
            etEmail.requestFocus();
            return false;
        } else if (!Validators.isEmail(etEmail.getText().toString())) {
            tilEmail.setError("Please enter valid email");
            etEmail.requestFocus();
            return false;
        }
        
        
        if (Validators.isNullOrEmpty(etPhone.getText().toString())) {
            tilPhone.setError("Please enter mobile number");
            etPhone.requestFocus();
            return false;
        } else if (!Validators.isValidMobile(etPhone.getText().toString())) {
            tilPhone.setError("Invalid mobile number");
            etPhone.requestFocus();
            return false;
        }
        
        if (Validators.isNullOrEmpty(etPassword.getText().toString())) {
            tilPassword.setError("Please enter password");
            etPassword.requestFocus();
            return false;
        }
        
        // The strings are compared exactly, so case and whitespace matter. Confirm has no separate
        // empty check because a non-empty password can only equal a non-empty confirm.
        if (!etPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
            tilConfirmPassword.setError("Password does not match");
            etConfirmPassword.requestFocus();
            return false;
        }
        
        return true;
    }
    
    // signup api call
    private void doSignUp() {
        // The email is sent as the username field, and the signup response is parsed directly into
        // a User.
        AndroidNetworking.post(ApiEndPoints.NEW_CUSTOMER_SIGNUP)
                .addBodyParameter("username", etEmail.getText().toString())
                .addBodyParameter("password", etPassword.getText().toString())
                .addBodyParameter("first_name", etFirstName.getText().toString())
                .addBodyParameter("last_name", etLastName.getText().toString())
                .addBodyParameter("phone_number", etPhone.getText().toString())
                .addBodyParameter("referred_by", !Validators.isNullOrEmpty(etReferralCode.getText().toString())
                                ? etReferralCode.getText().toString()
                                : "")
                .addBodyParameter("device_id", !Validators.isNullOrEmpty(myApp.getMyPreferences().getDeviceId())
                                ? myApp.getMyPreferences().getDeviceId()
                                : "")
                .build()
                .getAsObject(User.class, new ParsedRequestListener<User>() {
                    @Override
                    public void onResponse(User user) {
                        // The dismissal is posted to the UI thread because dialog calls must run
                        // there.
                        SignupActivity.this.runOnUiThread(() -> SignupActivity.this.progressDialog.dismiss());
                        LogUtils.e(user.username+user.id);
                        SignupActivity.this.myApp.getMyPreferences().saveLoggedInUser(user);
                        // The names are read back from the user just stored, so the route follows
                        // what the server returned rather than what was typed.
                        if (!Validators.isNullOrEmpty(myApp.getMyPreferences().getLoggedInUser().first_name) &&
                                !Validators.isNullOrEmpty(myApp.getMyPreferences().getLoggedInUser().last_name)) {
                        
                            // signup_verify = 1 goes to phone verification, otherwise fetch the account
                            if (SignupActivity.this.myApp.getMyPreferences().getSiteSettings() != null
                                    && "1".equalsIgnoreCase(SignupActivity.this.myApp.getMyPreferences().getSiteSettings().signup_verify)) {
                                // The verification screen receives the stored phone, email and id
                                // so it can verify without another lookup, and it hides its back
                                // arrow.
                                startActivity(new Intent(SignupActivity.this, TransportActivity.class)
                                        .putExtra("destination", "phoneverify")
                                        .putExtra("hideBackArrow", true)
                                        .putExtra("type", "phone")
                                        .putExtra("customer_phone", myApp.getMyPreferences().getLoggedInUser().phone_number)
                                        .putExtra("customer_email", myApp.getMyPreferences().getLoggedInUser().username)
                                        .putExtra("customer_id", myApp.getMyPreferences().getLoggedInUser().id)
                                        .putExtra("hideToolbar", true));
                            } else {
                                fetchProfile();
                            }
                        } else {
                            // If the server user lacks either name, the profile editor opens with
                            // fromAuth set instead of verification or the account fetch.
                            startActivity(new Intent(SignupActivity.this, TransportActivity.class)
                                    .putExtra("destination", "profile_edit")
                                    .putExtra("name", "Profile")
                                    .putExtra("hideBackArrow", true)
                                    .putExtra("fromAuth", true));
                        }
                    }
                
                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        LogUtils.e("SIGNUP ERROR:", anError.getErrorBody());
                        // The toast text is the same for every failure; the server's error body
                        // goes only to the log.
                        ToastUtils.makeToast(SignupActivity.this, "Something went wrong!!");
                        SignupActivity.this.runOnUiThread(() -> SignupActivity.this.progressDialog.dismiss());
                        if(!CommonFunctions.isConnected(SignupActivity.this)){
                            myApp.noInternet(SignupActivity.this);
                        }
                    }
                });
    }
    
    // this will fetch profile
    private void fetchProfile() {
        // The dialog is shown on the UI thread because this can be called from a network callback.
        SignupActivity.this.runOnUiThread(() -> SignupActivity.this.progressDialog.show());
        AndroidNetworking.get(ApiEndPoints.NEW_ACCOUNT)
                .build()
                .getAsObject(User.class, new ParsedRequestListener<User>() {
                    @Override
                    public void onResponse(User user) {
                        SignupActivity.this.runOnUiThread(() -> SignupActivity.this.progressDialog.dismiss());
                        SignupActivity.this.myApp.getMyPreferences().saveLoggedInUser(user);
                        // The postcode screen is needed only when login was not skipped and no
                        // postcode is stored. In either branch the flags clear the task, so back
                        // does not return to signup.
                        if (!SignupActivity.this.myApp.getMyPreferences().isLoginSkipped()
                                && SignupActivity.this.myApp.getMyPreferences().getCurrentPostcode() == null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("destination", "postcode");
                            bundle.putBoolean("hideToolbar", true);
                            bundle.putBoolean("finish", true);
                            startActivity(new Intent(SignupActivity.this, TransportActivity.class)
                                    .putExtras(bundle)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            startActivity(new Intent(SignupActivity.this, MainActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    
                            SignupActivity.this.finish();
                        }
                    }
                
                    @Override
                    public void onError(ANError anError) {
                        // A failed account fetch logs out, so the user saved just after signup is
                        // dropped and the person has to sign in again.
                        SignupActivity.this.myApp.logout(SignupActivity.this);
                        anError.printStackTrace();
                        LogUtils.e("SIGNUP PROFILE FETCH ERROR: ", anError.getErrorBody());
                        SignupActivity.this.runOnUiThread(() -> SignupActivity.this.progressDialog.dismiss());
                        if(!CommonFunctions.isConnected(SignupActivity.this)){
                            myApp.noInternet(SignupActivity.this);
                        }
                    }
                });
    }
}
