/*
 * Shows the logged-in user's saved addresses in a list and lets them add, edit or delete entries.
 * fetchAddress loads the addresses as a JSON array, and Gson parses it into the shared addresses
 * list. The adapter holds that same list, so notifyDataSetChanged redraws it. Adding and editing
 * open DeliverableChangeAddressDialog, and closing it triggers a fresh fetch; deleting asks for
 * confirmation, sends a DELETE request, then fetches again. A local broadcast receiver, registered
 * in onResume, shows an in-screen message banner for 2.5 seconds.
 */
package com.alrovik.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrovik.R;
import com.alrovik.adapters.AddressBookAdapter;
import com.alrovik.base.BaseActivity;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.fragment.DeliverableChangeAddressDialog;
import com.alrovik.models.Address;
import com.alrovik.models.ApiError;
import com.alrovik.models.Postcode;
import com.alrovik.models.User;
import com.alrovik.network.ApiUtils;
import com.alrovik.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressesActivity extends BaseActivity {
    private Toolbar toolbar;
    private RecyclerView rvAddress;
    /**
     * The adapter is given this exact list, and the code only changes it in place with clear and
     * addAll, so reassigning the field would stop the adapter from seeing new data.
     */
    private ArrayList<Address> addresses = new ArrayList<>();
    private TextView tvScreenName, tvAddAddress, tvSavedLocations, tv_CurrentLocation;
    private ImageView ivBackArrow;
    private LinearLayout llBackArrow;
    private LottieAnimationView loadingView;
    private AddressBookAdapter addressAdapter;
    private boolean withCard = true;
    private ProgressBar pbLoading;
    private User loggedInUser = myApp.getMyPreferences().getLoggedInUser();
    private BroadcastReceiver toastReceiver;
    private CardView llToastLayout;
    private TextView tvToastMessage;

    /**
     * initViews must run before updateCurrentLocation and fetchAddress because both use views and
     * the adapter it creates. With no logged-in user the screen opens AuthActivity and finishes,
     * but the title and listeners below are still set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addresses);
        initViews();
        updateUserName();
        updateCurrentLocation();
        if (myApp.getMyPreferences().getLoggedInUser() != null) {
            fetchAddress();
        } else {
            startActivity(new Intent(this, AuthActivity.class));
            finish();
            ToastUtils.makeToast(this, "Please login first");
        }
        tvScreenName.setText("Address Book");
        tvScreenName.setVisibility(View.VISIBLE);
        setListener();
    }

    /**
     * Joins the stored postcode as "street, post_code", so street "High St" with code "AB1 2CD"
     * shows "High St, AB1 2CD".
     */
    private void updateCurrentLocation() {
        Postcode postcode = myApp.getMyPreferences().getCurrentPostcode();
        tv_CurrentLocation.setText(postcode.street + ", " + postcode.post_code);
    }

    /**
     * The toast receiver is only built here; it starts receiving once onResume registers it.
     */
    private void setListener() {
        llBackArrow.setOnClickListener(v -> onBackPressed());
        tvAddAddress.setOnClickListener(v -> {
            DeliverableChangeAddressDialog deliverableChangeAddressDialog =
                    DeliverableChangeAddressDialog.getInstance(true);
            deliverableChangeAddressDialog.show(getSupportFragmentManager(), "dialog");
            // The listener ignores isSuccess and refetches on every dismissal, whether or not an
            // address was saved.
            deliverableChangeAddressDialog.setDialogDismissListener(
                    isSuccess -> fetchAddress());

        });

        toastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                runOnUiThread(() -> {
                    // A broadcast with no extras, or with a null or empty "message", hides the
                    // banner instead of showing it.
                    if (intent == null || intent.getExtras() == null) {
                        llToastLayout.setVisibility(View.GONE);
                    } else {
                        String message = intent.getStringExtra("message");
                        if (!Validators.isNullOrEmpty(message)) {
                            llToastLayout.setVisibility(View.VISIBLE);
                            tvToastMessage.setText(message);
                        } else
                            llToastLayout.setVisibility(View.GONE);
                    }
                    // A hide is scheduled 2500 ms after every broadcast, whichever branch ran
                    // above.
                    llToastLayout.postDelayed(() -> llToastLayout.setVisibility(View.GONE), 2500);
                });
            }
        };
    }

    @Override
    protected void initViews() {
        super.initViews();
        rvAddress = findViewById(R.id.rvAddress);
        pbLoading = findViewById(R.id.pbLoading);
        toolbar = findViewById(R.id.toolbar);
        tvScreenName = findViewById(R.id.tvScreenTitle);
        tvUserName = findViewById(R.id.tvUserName);
        ivBackArrow = findViewById(R.id.ivBackArrow);
        llBackArrow = findViewById(R.id.llBackArrow);
        tv_CurrentLocation = findViewById(R.id.tvCurrentLocation);
        tvAddAddress = findViewById(R.id.tvAddAddress);
        loadingView = findViewById(R.id.lodingView);
        tvSavedLocations = findViewById(R.id.tvSavedLocations);
        llToastLayout = findViewById(R.id.llToastMessage);
        tvToastMessage = findViewById(R.id.tvToastMessage);
        // The toolbar becomes the action bar only when the activity does not already have one.
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }

        // The adapter takes three callbacks in constructor order: the first does nothing, the
        // second opens the edit dialog prefilled with the tapped Address, and the third asks to
        // confirm deletion. The casts assume every item passed back is an Address.
        addressAdapter = new AddressBookAdapter(this, addresses,
                (position, item) -> {
                }, (position, item) -> {

            DeliverableChangeAddressDialog deliverableChangeAddressDialog =
                    DeliverableChangeAddressDialog.getInstance(true, (Address) item);
            deliverableChangeAddressDialog.show(getSupportFragmentManager(), "dialog");
            deliverableChangeAddressDialog.setDialogDismissListener(
                    isSuccess -> fetchAddress());

        }, (position, item) -> {
            deleteConfirmation((Address) item);
        });
        rvAddress.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvAddress.setAdapter(addressAdapter);
    }

    /**
     * Needs a logged-in user, because it reads the user's id directly; onCreate only calls it
     * after checking for one. The loading animation stays visible until one of the two callbacks
     * hides it.
     */
    private void fetchAddress() {
        runOnUiThread(() -> loadingView.setVisibility(View.VISIBLE));
        ApiUtils.getCheckoutAddresses(myApp.getMyPreferences().getLoggedInUser().id, 0, 1)
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Type type = new TypeToken<List<Address>>() {
                        }.getType();
                        // The whole response replaces the list contents, so an empty array leaves
                        // an empty list on screen.
                        addresses.clear();
                        addresses.addAll(new Gson().fromJson(response.toString(), type));
                        addressAdapter.notifyDataSetChanged();
                        tvSavedLocations.setVisibility(View.VISIBLE);
                        runOnUiThread(() -> loadingView.setVisibility(View.GONE));
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        // Only a 400 response clears the list, clears the saved current address
                        // and shows the server's message. Any other error code leaves the previous
                        // list in place.
                        if (anError.getErrorCode() == 400) {
                            addresses.clear();
                            addressAdapter.notifyDataSetChanged();
                            myApp.getMyPreferences().saveCurrentAddress(null);
                            ApiError apiError = anError.getErrorAsObject(ApiError.class);
                            ToastUtils.makeSnackToast(getApplicationContext(), apiError.getMessage());
                        }
                        // The loader is hidden on every error; after that, a lost connection is
                        // reported through myApp.noInternet.
                        runOnUiThread(() -> loadingView.setVisibility(View.GONE));
                        if (!CommonFunctions.isConnected(AddressesActivity.this)) {
                            myApp.noInternet(AddressesActivity.this);
                        }
                    }
                });
    }

    /**
     * Builds a custom dialog over a transparent window background, so only the inflated layout's
     * own shape is visible.
     */
    private void deleteConfirmation(Address item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getSystemService((Context.LAYOUT_INFLATER_SERVICE));
        @SuppressLint("InflateParams")
        View dialogView = inflater.inflate(R.layout.dialog_remove_card, null);
        TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
        TextView cancelTV = dialogView.findViewById(R.id.tvCancel);
        TextView confirmTV = dialogView.findViewById(R.id.tvConfirm);
        tvMessage.setText("Are you sure you want to remove this address?");
        // The delete request starts before the dialog closes. Because the dialog is not
        // cancelable, only these two buttons can dismiss it.
        confirmTV.setOnClickListener(v -> {
            deleteAddress(item);
            alertDialog.dismiss();
        });
        cancelTV.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.setView(dialogView);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Sends a DELETE to NEW_ADDRESSBOOK followed by "/" and the address id; an id of 42 gives
     * ".../42". The progress dialog covers the request.
     */
    private void deleteAddress(Address item) {
        runOnUiThread(() -> progressDialog.show());
        AndroidNetworking.delete(com.alrovik.network.ApiEndPoints.NEW_ADDRESSBOOK + "/" + item.id)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // After a successful delete, the list is reloaded from the server rather
                        // than the item being removed locally, so the screen matches the server's
                        // state.
                        ToastUtils.makeSnackToast(AddressesActivity.this, "Address deleted successfully");
                        fetchAddress();
                        runOnUiThread(() -> progressDialog.dismiss());
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On failure the list is left as it was.
                        runOnUiThread(() -> progressDialog.dismiss());
                        anError.printStackTrace();
                        if (!CommonFunctions.isConnected(AddressesActivity.this)) {
                            myApp.noInternet(AddressesActivity.this);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the banner receiver each time the screen comes to the foreground, filtering on
        // Constants.TOAST_UPDATE.
        LocalBroadcastManager.getInstance(this).registerReceiver((toastReceiver),
                new IntentFilter(com.alrovik.utils.Constants.TOAST_UPDATE));
    }

    @Override
    protected void onStop() {
        // Unregisters before the superclass stops the activity, so banners are not received while
        // the screen is stopped.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(toastReceiver);
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only when a screen started with Constants.CODE_MESSAGE returns RESULT_OK. It
        // registers the banner receiver again, passes the returned Intent on as this activity's
        // own result, and shows any non-empty "message" it carries as a snack toast.
        if (requestCode == com.alrovik.utils.Constants.CODE_MESSAGE && resultCode == RESULT_OK) {
            LocalBroadcastManager.getInstance(this).registerReceiver((toastReceiver),
                    new IntentFilter(com.alrovik.utils.Constants.TOAST_UPDATE));
            if (data != null) {
                setResult(RESULT_OK, data);
                String message = data.getStringExtra("message");
                if (!Validators.isNullOrEmpty(message)) {
                    ToastUtils.makeSnackToast(AddressesActivity.this, message);
                }
            }
        }
    }
}
