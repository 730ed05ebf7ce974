/*
 * Lets the user give a delivery postcode, either typed or taken from the device location, and then
 * restarts the app with that postcode saved. initViews builds a four-page info pager whose dots
 * indicator observes the adapter, and setUpData fills the shared list behind it. Confirm, the
 * search icon and the Enter key each check that the text has at least three characters and then
 * call searchPostcode on a new thread. searchPostcode looks the postcode up over the network,
 * saves the parsed result and relaunches SplashActivity in a fresh task. The location icon goes
 * through permission checks, reverse-geocodes a fix and feeds the postcode it finds into the same
 * confirm path.
 */
package com.alrovik.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.make.dots.dotsindicator.DotsIndicator;
import com.alrovik.R;
import com.alrovik.activity.MainActivity;
import com.alrovik.activity.SplashActivity;
import com.alrovik.adapters.EnterPostCodeViewPagerAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.MyLocation;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.models.Postcode;
import com.alrovik.models.PostcodeViewPager;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterPostcodeFragment extends BaseFragment {

    private EditText etPostcode;
    private Button btnConfirm;
    private ImageView ivCurrentLocation;
    private ViewPager viewPager;
    private DotsIndicator dotsIndicator;
    /**
     * Pages for the info pager. The adapter is built over this same list, so pages are added here
     * and then announced with notifyDataSetChanged.
     */
    private ArrayList<PostcodeViewPager> postcodearraylist = new ArrayList<>();
    private EnterPostCodeViewPagerAdapter viewPagerAdapter;
    private ImageView ivSearch;

    public static EnterPostcodeFragment getInstance() {
        return new EnterPostcodeFragment();
    }

    public EnterPostcodeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_set_postcode, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setListeners and setUpData use the views and adapter that initViews assigns, so they are
        // called after super.onViewCreated.
        setListeners();
        setUpData();
    }

    /**
     * Appends the four pages in display order. The list is not cleared first, so each call adds
     * four more pages.
     */
    private void setUpData() {
        PostcodeViewPager temp = new PostcodeViewPager();
        temp.image = R.drawable.info_icon_discover;
        temp.title = "DISCOVER";
        temp.subtitle = "Find your local restaurants";
        postcodearraylist.add(temp);
        temp = new PostcodeViewPager();
        temp.image = R.drawable.info_icon_addmenu;
        temp.title = "CHOOSE YOUR MENU";
        temp.subtitle = "Select your favourite dishes";
        postcodearraylist.add(temp);
        temp = new PostcodeViewPager();
        temp.image = R.drawable.info_icon_placeorder;
        temp.title = "PLACE ORDER";
        temp.subtitle = "Pay by card or cash";
        postcodearraylist.add(temp);
        temp = new PostcodeViewPager();
        temp.image = R.drawable.info_icon_delivery;
        temp.title = "GET DELIVERED";
        temp.subtitle = "And enjoy";
        postcodearraylist.add(temp);
        // Needed because the pages are added after the adapter was attached to the pager. The dots
        // indicator is registered as an observer, so it also redraws its dots from this.
        viewPagerAdapter.notifyDataSetChanged();

    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        etPostcode = v.findViewById(R.id.etPostcode);
        btnConfirm = v.findViewById(R.id.btnConfirm);
        ivCurrentLocation = v.findViewById(R.id.ivCurrentLocation);
        viewPager = v.findViewById(R.id.viewPager);
        dotsIndicator = v.findViewById(R.id.dotsIndicator);
        ivSearch = v.findViewById(R.id.ivSearch);
        viewPagerAdapter = new EnterPostCodeViewPagerAdapter(getActivity(), postcodearraylist);
        // Registering the indicator's observer on the adapter makes its dot count follow later
        // changes to the list.
        viewPagerAdapter.registerDataSetObserver(dotsIndicator.getDataSetObserver());
        viewPager.setAdapter(viewPagerAdapter);
        dotsIndicator.setViewPager(viewPager);

    }

    private void setListeners() {

        // Re-checks isValid on every edit, so Confirm is enabled only while the text passes it.
        etPostcode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnConfirm.setEnabled(isValid());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        btnConfirm.setOnClickListener(v -> {
            // Same three-step check as the search icon and the Enter key. Empty text and text
            // under three characters each get a toast; anything else starts the search.
            if (Validators.isNullOrEmpty(etPostcode.getText().toString()))
                ToastUtils.makeToast(getActivity(), "Please enter postcode");
            else if (etPostcode.getText().toString().length() < 3) {
                ToastUtils.makeToast(getActivity(), "Please valid postcode");
            } else {
                String num = etPostcode.getText().toString();
                // The text is read on the UI thread into num before the thread starts.
                // searchPostcode posts its dialog work back to the UI thread itself.
                new Thread(() -> searchPostcode(num)).start();
            }
        });

        ivCurrentLocation.setOnClickListener(view -> {
            // When the permission is missing this returns false, and the location lookup starts
            // later from onRequestPermissionsResult instead.
            if (checkLocationPermission()) {
                startLocationService();
            }
        });
        ivSearch.setOnClickListener(view -> {
            if (Validators.isNullOrEmpty(etPostcode.getText().toString()))
                ToastUtils.makeToast(getActivity(), "Please enter postcode");
            else if (etPostcode.getText().toString().length() < 3) {
                ToastUtils.makeToast(getActivity(), "Please valid postcode");
            } else {
                String num = etPostcode.getText().toString();
                new Thread(() -> searchPostcode(num)).start();
            }

        });
        etPostcode.setOnKeyListener((view, i, keyEvent) -> {
            // Only key-down events are acted on. Every other action returns true, so it is
            // consumed here.
            if (keyEvent.getAction() != KeyEvent.ACTION_DOWN)
                return true;
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                getActivity().onBackPressed();
            } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (Validators.isNullOrEmpty(etPostcode.getText().toString()))
                    ToastUtils.makeToast(getActivity(), "Please enter postcode");
                else if (etPostcode.getText().toString().length() < 3) {
                    ToastUtils.makeToast(getActivity(), "Please valid postcode");
                } else {
                    String num = etPostcode.getText().toString();
                    new Thread(() -> searchPostcode(num)).start();
                }
            }
            // Key-down events return false, so the text field still handles them after this
            // listener, including the ones acted on above.
            return false;
        });

    }


    /**
     * Example: "AB" has length 2 and gives false. "AB1" passes the length test and, being
     * non-empty, gives true.
     */
    private boolean isValid() {
        if (etPostcode.getText().toString().length() < 3) {
            return false;
        }
        return !Validators.isNullOrEmpty(etPostcode.getText().toString());
    }

    /**
     * Runs on the worker thread started by the click handlers, so the progress dialog is shown
     * through runOnUiThread. Each getActivity() check skips the UI work when the fragment is no
     * longer attached.
     */
    private void searchPostcode(String postcode) {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> progressDialog.show());
        // The postcode is appended directly to the endpoint string, and the networking library
        // parses the response body into a Postcode.
        AndroidNetworking.get(ApiEndPoints.RMS_POSTCODE + postcode)
                .build().getAsObject(Postcode.class, new ParsedRequestListener<Postcode>() {
            @Override
            public void onResponse(Postcode postcode) {
                if (getActivity() != null)
                    CommonFunctions.hideKeyboard(getActivity(), etPostcode);
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                // The parsed Postcode is saved before the restart below, so the new task starts
                // with this postcode already stored. A detached fragment saves it only.
                myApp.getMyPreferences().saveCurrentPostcode(postcode);
                // CLEAR_TASK combined with NEW_TASK drops the current task's activities, so the
                // app restarts from SplashActivity.
                if (getActivity() != null) startActivity(new Intent(getActivity(), SplashActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }

            @Override
            public void onError(ANError anError) {
                if (getActivity() != null)
                    CommonFunctions.hideKeyboard(getActivity(), etPostcode);
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                // A 400 response carries a JSON body whose message field is shown. The toast uses
                // the application context from FacebookSdk, so it does not need an attached
                // activity. A body that is not JSON or has no message field is only printed as a
                // stack trace.
                if (anError.getErrorCode() == 400) {
                    try {
                        JSONObject jsonObject = new JSONObject(anError.getErrorBody().toString());
                        ToastUtils.makeToast(FacebookSdk.getApplicationContext(), jsonObject.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // For any other error, a notice is given only when the device is offline;
                    // otherwise the failure passes silently.
                    if (!CommonFunctions.isConnected(getActivity()))
                        myApp.noInternet(getActivity());
                }
            }
        });
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it asks for the
     * permission and returns false. It asks directly, or after an explanatory dialog when the
     * system says a rationale should be shown. Request code 99 ties the answer to
     * onRequestPermissionsResult.
     */
    public boolean checkLocationPermission() {
        if (ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat
                    .shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION)) {

                new AlertDialog.Builder(getActivity())
                        .setTitle("Location permission required")
                        .setMessage("To access your current postcode we require your location permission, Please allow to continue.")
                        .setPositiveButton("ALLOW", (dialogInterface, i) -> {
                            requestPermissions(
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                    99);
                        })
                        .setNegativeButton("DENY", (dialogInterface, i) -> dialogInterface.dismiss())
                        .create()
                        .show();
            } else {
                requestPermissions(
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        99);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 99) {
            if (!(grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // After a denial, a rationale flag of true means the user can be asked again, so
                // only a toast is shown. False, as after choosing not to be asked again, leads to
                // a dialog whose ALLOW button opens this app's settings screen.
                if (ActivityCompat
                        .shouldShowRequestPermissionRationale(getActivity(),
                                Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ToastUtils.makeToast(getActivity(), "Permission denied.");
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Location permission required")
                            .setMessage("To access your current postcode we require your location permission, Please allow to continue.")
                            .setPositiveButton("ALLOW", (dialogInterface, i) -> {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            })
                            .setNegativeButton("DENY", (dialogInterface, i) -> dialogInterface.dismiss())
                            .create()
                            .show();
                }
            } else {
                // The permission is checked again before the lookup starts, rather than relying on
                // grantResults alone.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    startLocationService();
                } else {
                    ToastUtils.makeToast(getActivity(), "Permission denied.");
                }
            }
        }

    }

    /**
     * Shows the progress dialog and then waits for MyLocation to report a fix. The dialog is
     * dismissed only in the callback, so it stays up until a location arrives.
     */
    private void startLocationService() {
        MyLocation myLocation = new MyLocation();
        progressDialog.show();
        myLocation.getLocation(getActivity(), new MyLocation.LocationResult() {
            @Override
            public void gotLocation(Location location) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                // Reverse-geocodes the fix into an address. When no address or no postal code is
                // found, nothing more happens.
                Address address = CommonFunctions.getAddressByLocation(getActivity(), location.getLatitude(), location.getLongitude());
                if (address != null) {
                    String zip = address.getPostalCode();
                    LogUtils.e("Location::", new Gson().toJson(location));
                    LogUtils.e("Zipcode::", zip);
                    if (!Validators.isNullOrEmpty(zip)) {
                        // Setting the text fires the text watcher, and performClick then runs the
                        // Confirm handler. A found postcode therefore goes through the same length
                        // check and searchPostcode as a typed one; for example, a two-character
                        // result ends with the short-postcode toast.
                        etPostcode.setText(zip);
                        btnConfirm.setEnabled(isValid());
                        btnConfirm.performClick();

                    }
                }
            }
        });
    }

    /**
     * Opens MainActivity and finishes the host activity when the dialog it is given is dismissed.
     */
    private DialogDismissListener addAddressDialogDismissListener = (alertDialog) -> {
        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finish();
    };
}
