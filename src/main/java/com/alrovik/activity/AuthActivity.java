/*
 * Runs the sign-in screen for three login routes: e-mail and password, Facebook, and Google, plus
 * a forgot-password dialog and a country picker. Every successful login then follows the same
 * routing. If the user's names are missing, it opens profile editing. If site settings demand
 * phone verification and the phone is unverified, it opens phone verification. Otherwise
 * fetchProfile stores the account, and checkPostCodeAndOpenMainActivity picks the postcode screen
 * or MainActivity. State is shared through myApp's preferences (site settings, remembered details,
 * device id, logged-in user, postcode) and the inherited progressDialog. onCreate must run
 * initViews before setListeners and updateViews, because both use the view fields it assigns.
 */
package com.alrovik.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.alrovik.R;
import com.alrovik.base.BaseActivity;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.network.ApiUtils;
import com.alrovik.utils.Constants;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each network callback here shows progressDialog before its request and dismisses it through
 * runOnUiThread in both the success and error branches.
 */
public class AuthActivity extends BaseActivity {

    private TextView tvSkip;
    private TextInputEditText etEmail, etPassword;
    private TextInputLayout tilEmail, tilPassword;
    private Button btnSignIn;
    private CheckBox cbRemember;
    private RelativeLayout signupButton;
    private TextView tvForgotPass;
    private RelativeLayout fbButton;
    private LoginButton btnFacebook;
    private LinearLayout llCountry;
    private TextView tvSelectedCountry;
    private ImageView ivMap;
    private CallbackManager callbackManager;
    /**
     * Requested by the hidden Facebook button; the e-mail permission is what lets the Graph
     * callback read "email" from the profile.
     */
    List<String> fbPermissions = Arrays.asList("email", "public_profile");

    RelativeLayout gplusButton;
    /**
     * Assigned only by initGoogleSignIn, so it stays null when Google login is turned off in site
     * settings.
     */
    GoogleSignInClient mGoogleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);

        // Views are looked up first because the listeners and the prefilled values below write
        // straight into these fields.
        initViews();
        setListeners();
        updateViews();
    }

    @Override
    protected void initViews() {
        super.initViews();

        tvSkip = findViewById(R.id.tvSkip);
        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);
        btnSignIn = findViewById(R.id.btnSignin);
        tilEmail = findViewById(R.id.tilEmail);
        tilPassword = findViewById(R.id.tilPassword);
        cbRemember = findViewById(R.id.cvRemember);
        signupButton = findViewById(R.id.signupButton);
        tvForgotPass = findViewById(R.id.tvForgotPass);
        fbButton = findViewById(R.id.fbButton);
        btnFacebook = findViewById(R.id.btnFacebook);
        btnFacebook.setPermissions(fbPermissions);
        // This one CallbackManager is registered with the Facebook button in setListeners and
        // receives non-Google activity results in onActivityResult; replacing it between those
        // calls would lose the login result.
        callbackManager = CallbackManager.Factory.create();
        gplusButton = findViewById(R.id.gplusButton);
        llCountry = findViewById(R.id.llCountry);
        tvSelectedCountry = findViewById(R.id.tvCountry);
        ivMap = findViewById(R.id.ivMap);

        // Google sign-in is offered only when site settings are loaded and google_login is "y" in
        // any case. The client is created in the same branch that shows the button whose click
        // handler uses it.
        if (myApp.getMyPreferences().getSiteSettings() != null
                && myApp.getMyPreferences().getSiteSettings().google_login.equalsIgnoreCase("y")) {
            gplusButton.setVisibility(View.VISIBLE);
            initGoogleSignIn();
        } else
            gplusButton.setVisibility(View.GONE);

        // Same rule for Facebook: settings missing or a flag other than "y"/"Y" hides the custom
        // Facebook button.
        if (myApp.getMyPreferences().getSiteSettings() != null
                && myApp.getMyPreferences().getSiteSettings().facebook_login.equalsIgnoreCase("y")) {
            fbButton.setVisibility(View.VISIBLE);
        } else
            fbButton.setVisibility(View.GONE);
    }

    private void initGoogleSignIn() {

        // DEFAULT_SIGN_IN plus requestEmail yields an account that carries the display name,
        // e-mail and id read in handleSignInResult.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();

        mGoogleSignInClient = GoogleSignIn.getClient(AuthActivity.this, gso);
    }

    private void updateViews() {
        // Remembered details saved by doLogin refill the e-mail and password fields and tick the
        // checkbox, so the user's earlier choice is preserved.
        if (myApp.getMyPreferences().getRememberDetails() != null) {

            User remember = myApp.getMyPreferences().getRememberDetails();

            etEmail.setText(remember.username);
            etPassword.setText(remember.password);
            cbRemember.setChecked(true);
        }

        if (myApp.getMyPreferences().getSelectedCountry() != null) {

            tvSelectedCountry.setText(myApp.getMyPreferences().getSelectedCountry());

            // The comparison ignores case and anything other than IN falls through: "in" shows the
            // India map, while "GB" or any other code shows the UK map.
            if (tvSelectedCountry.getText().toString().equalsIgnoreCase("IN")) {
                ivMap.setImageResource(R.drawable.country_india_filled);
            } else {
                ivMap.setImageResource(R.drawable.country_uk_filled);
            }

        }
    }

    private void setListeners() {
        tvSkip.setOnClickListener(v -> {

            // The skipped flag is saved before routing so later screens can tell a guest from a
            // logged-in user.
            myApp.getMyPreferences().login_skipped(true);
            checkPostCodeAndOpenMainActivity();
        });

        tvForgotPass.setOnClickListener(v -> {
            openForgotPasswordDialog();
        });

        btnSignIn.setOnClickListener(v -> {

            if (isValid()) {

                CommonFunctions.hideKeyboard(AuthActivity.this, btnSignIn);

                // The request is started from a new thread. doLogin's UI changes, such as showing
                // the progress dialog, are posted back with runOnUiThread.
                new Thread(this::doLogin).start();
            }
        });

        signupButton.setOnClickListener(v -> {
            startActivity(new Intent(AuthActivity.this, SignupActivity.class));
        });

        gplusButton.setOnClickListener(v -> {
            // The chosen account comes back through onActivityResult under
            // Constants.CODE_GOOGLE_LOGIN and is handled by handleSignInResult.
            startActivityForResult(mGoogleSignInClient.getSignInIntent(), Constants.CODE_GOOGLE_LOGIN);
        });

        // The custom layout forwards clicks to the hidden Facebook login button
        fbButton.setOnClickListener(v -> btnFacebook.performClick());

        // A successful Facebook login is not used directly: its access token drives a Graph "me"
        // request, and only the profile fields from that request reach performSocialLogin.
        btnFacebook.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {

                    LogUtils.e(":::FB RESPONSE:::");
                    LogUtils.e(new Gson().toJson(object));

                    try {
                        // getString throws JSONException if a field is absent, for example when
                        // e-mail permission was declined. In that case no social login happens and
                        // only a log line is written.
                        String email = object.getString("email");
                        String firstName = object.getString("first_name");
                        String lastName = object.getString("last_name");
                        String id = object.getString("id");

                        performSocialLogin(firstName, lastName, email, id);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtils.e("Please allow required permissions to continue using app.");
                    }

                    // The Facebook session is logged out after every Graph response, whether or
                    // not the fields were parsed.
                    LoginManager.getInstance().logOut();
                });

                Bundle parameters = new Bundle();
                // Limits the requested profile data; the callback above reads these three fields
                // and also the id.
                parameters.putString("fields", "first_name,last_name,email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
            }
        });

        // updateViews runs only from onCreate, so the country label and map change only when this
        // activity is created again.
        llCountry.setOnClickListener(v -> {
            startActivity(new Intent(this, TransportActivity.class)
                    .putExtra("destination", "select_country")
                    .putExtra("hideToolbar", true));
        });
    }

    private void openForgotPasswordDialog() {
        AlertDialog alert = new AlertDialog.Builder(this).create();
        // A transparent window background lets the inflated dialog layout supply its own
        // background and shape.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because AlertDialog.setView attaches it later.
        View layout = li.inflate(R.layout.dialog_forgot_password, null);

        TextView tvSubmit, tvCancel;

        tvSubmit = layout.findViewById(R.id.tvSubmit);
        tvCancel = layout.findViewById(R.id.tvCancel);

        EditText etDialogEmail = layout.findViewById(R.id.etDialogEmail);

        tvSubmit.setOnClickListener(v1 -> {
            etDialogEmail.setError(null);
            // The old error is cleared first so that a corrected address does not keep showing the
            // previous message.
            if (Validators.isEmail(etDialogEmail.getText().toString())) {

                alert.dismiss();
                forgotPassword(etDialogEmail.getText().toString());


            } else {
                etDialogEmail.requestFocus();
                etDialogEmail.setError("Please enter valid email address");
            }
        });

        tvCancel.setOnClickListener(v1 -> alert.dismiss());

        alert.setView(layout);
        // With cancelable false, back presses and outside taps do nothing; the dialog closes only
        // through Cancel or a valid Submit.
        alert.setCancelable(false);
        alert.show();
    }

    private void forgotPassword(String email) {
        // The e-mail is sent as the "username" body parameter of the reset request.
        runOnUiThread(() -> progressDialog.show());

        AndroidNetworking.post(ApiEndPoints.NEW_FORGET_PASSWORD)
                .addBodyParameter("username", email)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        runOnUiThread(() -> progressDialog.dismiss());

                        // Any successful response shows this toast; the response body is not
                        // inspected.
                        ToastUtils.makeToast(getApplicationContext(), "Link send successfully ");
                    }

                    @Override
                    public void onError(ANError anError) {
                        runOnUiThread(() -> progressDialog.dismiss());

                        anError.printStackTrace();

                        // On failure, only a lost connection gets a user-facing message; other
                        // errors are just printed.
                        if (!CommonFunctions.isConnected(AuthActivity.this))
                            myApp.noInternet(AuthActivity.this);
                    }
                });
    }

    /**
     * Shared by the Facebook and Google routes: the social profile is posted to the signup
     * endpoint together with its social id, and the returned User becomes the logged-in user.
     */
    private void performSocialLogin(String firstName, String lastName, String email, String socialId) {
        runOnUiThread(() -> progressDialog.show());

        // The password comes from the sign-in screen's field and may be empty. device_id falls
        // back to an empty string when the stored id is null or empty.
        AndroidNetworking.post(ApiEndPoints.NEW_CUSTOMER_SIGNUP)
                .addBodyParameter("username", email)
                .addBodyParameter("password", etPassword.getText().toString())
                .addBodyParameter("first_name", firstName)
                .addBodyParameter("last_name", lastName)
                .addBodyParameter("phone_number", "")
                .addBodyParameter("referred_by", "")
                .addBodyParameter("social_id", socialId)
                .addBodyParameter("device_id", !Validators.isNullOrEmpty(myApp.getMyPreferences().getDeviceId())
                        ? myApp.getMyPreferences().getDeviceId() : "")
                .build()
                .getAsObject(User.class, new ParsedRequestListener<User>() {
                    @Override
                    public void onResponse(User response) {
                        runOnUiThread(() -> progressDialog.dismiss());

                        LogUtils.e(new Gson().toJson(response));

                        // The response is saved first, and the checks below read it back from
                        // preferences rather than from the method's name arguments.
                        myApp.getMyPreferences().saveLoggedInUser(response);

                        // Either name missing is enough here. For example, first "Ann" with last
                        // "" opens profile editing. doLogin requires both names to be empty
                        // instead.
                        if (Validators.isNullOrEmpty(myApp.getMyPreferences().getLoggedInUser().first_name)
                                || Validators.isNullOrEmpty(myApp.getMyPreferences().getLoggedInUser().last_name)) {
                            startActivity(new Intent(AuthActivity.this, TransportActivity.class)
                                    .putExtra("destination", "profile_edit")
                                    .putExtra("name", "Profile")
                                    .putExtra("hideBackArrow", true)
                                    .putExtra("fromAuth", true));
                            return;
                        }

                        // The literals sit on the left, so a null signup_verify or phone_verify
                        // gives false and routes to fetchProfile without a NullPointerException.
                        // "FALSE" also counts, since case is ignored.
                        if (myApp.getMyPreferences().getSiteSettings() != null
                                && "1".equalsIgnoreCase(myApp.getMyPreferences().getSiteSettings().signup_verify)
                                && "false".equalsIgnoreCase(myApp.getMyPreferences().getLoggedInUser().phone_verify)) {

                            startActivity(new Intent(AuthActivity.this, TransportActivity.class)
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
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        // The generic toast is shown for every error; the no-internet notice is
                        // added only when the device is offline.
                        LogUtils.e("SIGNUP ERROR:", anError.getErrorBody());

                        ToastUtils.makeToast(AuthActivity.this, "Something went wrong!!");

                        runOnUiThread(() -> progressDialog.dismiss());

                        if (!CommonFunctions.isConnected(AuthActivity.this))
                            myApp.noInternet(AuthActivity.this);

                    }
                });
    }

    /**
     * Previous errors are cleared, then the checks run in order and stop at the first failure. For
     * example, e-mail "abc" shows "Please enter valid email" and the password is not checked.
     */
    private boolean isValid() {
        tilEmail.setError(null);
        tilPassword.setError(null);
        if (Validators.isNullOrEmpty(etEmail.getText().toString())) {
            tilEmail.setError("Please enter email");
            etEmail.requestFocus();

            return false;
        } else if (!Validators.isEmail(etEmail.getText().toString())) {
            tilEmail.setError("Please enter valid email");
            etEmail.requestFocus();

            return false;
        } else if (Validators.isNullOrEmpty(etPassword.getText().toString())) {
            tilPassword.setError("Please enter password");
            etPassword.requestFocus();

            return false;
        } else return true;
    }

    /**
     * Builds the login User from the form fields, with device_name fixed to "ANDROID" and the
     * device id from preferences, and sends it through ApiUtils.getLogin.
     */
    private void doLogin() {
        runOnUiThread(() -> progressDialog.show());

        User user = new User();
        user.username = etEmail.getText().toString();
        user.password = etPassword.getText().toString();
        user.device_name = "ANDROID";
        user.device_id = myApp.getMyPreferences().getDeviceId();

        ApiUtils.getLogin(user).getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                runOnUiThread(() -> progressDialog.dismiss());

                // The login response is parsed with Gson only to choose the next screen. It is not
                // saved here; fetchProfile stores the account afterwards.
                User profile = new Gson().fromJson(response.toString(), User.class);
                ToastUtils.makeToast(AuthActivity.this, "Welcome Back");

                // Remembering keeps the e-mail only; the password is never stored.
                user.password = null;
                // An unticked box removes any previously remembered details, so the next launch
                // shows empty fields.
                if (cbRemember.isChecked()) myApp.getMyPreferences().saveRememberDetails(user);
                else myApp.getMyPreferences().removeRememberDetails();

                // Profile editing opens only when both names are empty. For example, first "" with
                // last "Smith" continues to the verification check.
                if (Validators.isNullOrEmpty(profile.first_name) && Validators.isNullOrEmpty(profile.last_name)) {
                    startActivity(new Intent(getApplicationContext(), TransportActivity.class)
                            .putExtra("destination", "profile_edit")
                            .putExtra("name", "Profile"));
                    return;
                }


                // The phone-verification rule is the same as in performSocialLogin, but it is
                // applied to the parsed login response.
                if (myApp.getMyPreferences().getSiteSettings() != null
                        && "1".equalsIgnoreCase(myApp.getMyPreferences().getSiteSettings().signup_verify)
                        && "false".equalsIgnoreCase(profile.phone_verify)) {

                    startActivity(new Intent(AuthActivity.this, TransportActivity.class)
                            .putExtra("destination", "phoneverify")
                            .putExtra("hideBackArrow", true)
                            .putExtra("type", "phone")
                            .putExtra("customer_phone", profile.phone_number)
                            .putExtra("customer_email", profile.username)
                            .putExtra("customer_id", profile.id)
                            .putExtra("hideToolbar", true));

                } else {
                    fetchProfile();
                }
            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();

                runOnUiThread(() -> progressDialog.dismiss());

                // Only 400 and 401 responses show the server's "message". Other codes show the
                // no-internet notice when offline and nothing otherwise.
                if (anError.getErrorCode() == 400 || anError.getErrorCode() == 401) {
                    try {
                        // If the error body is not JSON or lacks "message", the JSONException is
                        // printed and no toast appears.
                        JSONObject jsonObject = new JSONObject(anError.getErrorBody().toString());
                        ToastUtils.makeToast(getApplicationContext(), jsonObject.getString("message"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (!CommonFunctions.isConnected(AuthActivity.this)) {
                    myApp.noInternet(AuthActivity.this);
                }
            }
        });
    }

    /**
     * Final step of every login route: it loads the account, saves it as the logged-in user, then
     * hands off to postcode routing.
     */
    private void fetchProfile() {
        runOnUiThread(() -> progressDialog.show());

        AndroidNetworking.get(ApiEndPoints.NEW_ACCOUNT)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        User profile = new Gson().fromJson(response.toString(), User.class);
                        // This overwrites the User saved earlier by performSocialLogin with the
                        // full account data.
                        myApp.getMyPreferences().saveLoggedInUser(profile);

                        // Navigation is started before the dialog is dismissed; both calls come
                        // from the same success callback.
                        checkPostCodeAndOpenMainActivity();

                        runOnUiThread(() -> progressDialog.dismiss());
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        LogUtils.e("SIGNUP PROFILE FETCH ERROR: ", anError.getErrorBody());

                        runOnUiThread(() -> progressDialog.dismiss());

                        if (!CommonFunctions.isConnected(AuthActivity.this))
                            myApp.noInternet(AuthActivity.this);
                    }
                });
    }

    /**
     * Picks the landing screen after login or skip. With no saved postcode it opens the postcode
     * screen, otherwise MainActivity.
     */
    private void checkPostCodeAndOpenMainActivity() {

        if (myApp.getMyPreferences().getCurrentPostcode() == null) {
            Bundle data = new Bundle();
            data.putString("destination", "postcode");
            data.putBoolean("hideToolbar", true);
            data.putBoolean("finish", true);

            // CLEAR_TASK with NEW_TASK starts a fresh task, so back does not return to this
            // sign-in screen. The "finish" extra is passed for the postcode screen to read.
            startActivity(new Intent(AuthActivity.this, TransportActivity.class)
                    .putExtras(data).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            startActivity(new Intent(AuthActivity.this, MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            // finish is called explicitly only in the MainActivity branch.
            finish();
        }
    }

    /**
     * getResult throws ApiException for a failed or cancelled Google sign-in; that path only signs
     * out and logs the status code.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            // The display name is passed as the first name with an empty last name. The server's
            // response, not these arguments, decides whether profile editing opens.
            performSocialLogin(account.getDisplayName(), "", account.getEmail(), account.getId());
            // The Google client is signed out on both success and failure, after the account
            // fields have been copied into the request.
            mGoogleSignInClient.signOut();

        } catch (ApiException e) {
            mGoogleSignInClient.signOut();
            e.printStackTrace();
            LogUtils.e("" + e.getStatusCode());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with null data are ignored for both providers, so neither Google nor Facebook
        // sees them.
        if (data != null) {
            // Any request code other than the Google one is handed to the Facebook
            // CallbackManager.
            if (requestCode == Constants.CODE_GOOGLE_LOGIN) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleSignInResult(task);
            } else
                callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * No cleanup of its own; it only delegates to BaseActivity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
