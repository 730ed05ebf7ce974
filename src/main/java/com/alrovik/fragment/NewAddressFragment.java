/*
 * A screen adds or edits a delivery address. A postcode typed by the user is looked up on a
 * background thread, and the result fills the address text. Confirm saves a new address or updates
 * the existing one. When a restaurant id was passed in, the saved address is then checked against
 * that restaurant's checkout addresses and rejected if it is marked out of delivery.
 * searchedPostcode (the last lookup), moveNext (which chains confirm, then lookup, then save) and
 * savedAddress (edit mode) are shared by the handlers. Results go to DialogDismissListener: null
 * on cancel or rejection, otherwise the saved Address.
 */
package com.alrovik.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrovik.R;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.models.Address;
import com.alrovik.models.Postcode;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.network.ApiUtils;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewAddressFragment extends BaseFragment {

    private Button btnSearch;
    private EditText etPostcode;
    /**
     * When non-empty, the deliverability check runs after saving; it is passed to Integer.parseInt
     * there, so it must be numeric or a NumberFormatException is thrown.
     */
    private String res_id;
    private RadioButton rbHome, rbWork, rbOther;
    private EditText etHouseNumber;
    private RadioGroup rgAddressTitle;
    private TextView tvAddress, tvCancel, tvConfirm;
    private DialogDismissListener dialogDismissListener;
    /**
     * Read from preferences when the fragment is constructed; it seeds searchedPostcode so a
     * previously looked-up postcode can be confirmed without a new search.
     */
    private Postcode currentPostcode = myApp.getMyPreferences().getCurrentPostcode();
    /**
     * Holds the checkout addresses from the last deliverability check; the error handlers clear
     * it.
     */
    private ArrayList<Address> addresses = new ArrayList<>();
    private User loggedInUser = myApp.getMyPreferences().getLoggedInUser();
    /**
     * The last successful lookup. The TextWatcher clears it once the field text stops matching,
     * and saveAddress takes zipcode and coordinates from it for a new address.
     */
    private Postcode searchedPostcode;
    /**
     * Set only by confirm when a lookup must come first, so that updateUi starts the save once the
     * lookup result arrives.
     */
    private boolean moveNext = false;
    /**
     * Non-null means edit mode: its id, zipcode and coordinates are reused and the update endpoint
     * is called.
     */
    private Address savedAddress;

    /**
     * A null address serialises to JSON null, which decodes back to null in onViewCreated, leaving
     * the screen in add mode.
     */
    public static NewAddressFragment getInstance(Address savedAddress, String res_id) {
        NewAddressFragment newAddressFragment = new NewAddressFragment();
        Bundle args = new Bundle();
        args.putString("saved_address", new Gson().toJson(savedAddress));
        args.putString("res_id", res_id);
        newAddressFragment.setArguments(args);
        return newAddressFragment;
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_addnew_address, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // currentPostcode is copied into searchedPostcode only when arguments exist.
        if (getArguments() != null) {
            if (currentPostcode != null) {
                searchedPostcode = currentPostcode;
            }
            res_id = getArguments().getString("res_id");
            String address = getArguments().getString("saved_address");
            if (address != null) {
                this.savedAddress = new Gson().fromJson(address, Address.class);
            }
        }
        // Listeners are attached before updateAddress, so setting the saved zipcode runs the
        // TextWatcher, which clears searchedPostcode when the seeded postcode differs from the
        // saved one.
        updateUi();
        setListeners();
        updateAddress();
    }

    private void updateAddress() {
        if (savedAddress != null) {
            etPostcode.setText(savedAddress.zipcode);
            etHouseNumber.setText(savedAddress.flat_no);
            tvAddress.setText(savedAddress.address);
            etHouseNumber.setSelection(etHouseNumber.getText().length());

            // Titles are compared ignoring case, and any title other than home or work selects
            // Other.
            if (savedAddress.title.equalsIgnoreCase("home")) {
                rbHome.setChecked(true);
            } else if (savedAddress.title.equalsIgnoreCase("work")) {
                rbWork.setChecked(true);
            } else {
                rbOther.setChecked(true);
            }
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // A single progress dialog serves every network call on this screen; each call shows and
        // dismisses it through runOnUiThread.
        progressDialog = CommonFunctions.customProgressDialog(getActivity(), "Loading...");
        progressDialog.getWindow().setDimAmount(0.5f);

        tvAddress = view.findViewById(R.id.etAddress);
        etHouseNumber = view.findViewById(R.id.etFlatNo);
        etPostcode = view.findViewById(R.id.etPostcode);

        rgAddressTitle = view.findViewById(R.id.rgAddressTitle);
        rbHome = view.findViewById(R.id.rbHome);
        rbWork = view.findViewById(R.id.rbWork);
        rbOther = view.findViewById(R.id.rbOther);

        btnSearch = view.findViewById(R.id.btnSearch);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvConfirm = view.findViewById(R.id.tvConfirm);
    }

    private void setListeners() {
        btnSearch.setOnClickListener(view -> {
            etPostcode.setError(null);
            // All whitespace is removed before the check, so "12 34" is sent as "1234" and a field
            // of only spaces counts as empty.
            if (!Validators.isNullOrEmpty(etPostcode.getText().toString().replaceAll("\\s+", "").trim())) {
                String postcode = etPostcode.getText().toString().replaceAll("\\s+", "").trim();
                LogUtils.e(postcode);
                // searchPostcode posts its UI changes back with runOnUiThread, so starting it on a
                // new thread keeps the click handler short.
                new Thread(() -> searchPostcode(postcode)).start();
            } else {
                etPostcode.setError("Please enter postcode");
            }
        });

        etPostcode.setOnEditorActionListener((v, actionId, event) -> {
            // Reacts only to a key event carrying Enter; actionId is ignored, and returning false
            // leaves default editor handling in place.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (getActivity() != null) {
                    etPostcode.setError(null);
                    if (!Validators.isNullOrEmpty(etPostcode.getText().toString().replaceAll("\\s+", "").trim())) {
                        String postcode = etPostcode.getText().toString().replaceAll("\\s+", "").trim();
                        new Thread(() -> searchPostcode(postcode)).start();
                    } else {
                        etPostcode.setError("Please enter postcode");
                    }
                }
            }
            return false;
        });
        etPostcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Dropping a stale lookup makes confirm search again. updateUi writes back the
                // exact post_code, so its own setText keeps the lookup.
                if (searchedPostcode != null) {
                    if (!searchedPostcode.post_code.equalsIgnoreCase(editable.toString().replaceAll("\\s+", "").trim())) {
                        searchedPostcode = null;
                    }
                }
            }
        });

        tvCancel.setOnClickListener(view -> {
            // Cancel reports null to the listener and does not close anything itself.
            if (dialogDismissListener != null) {
                dialogDismissListener.onDialogDismiss(null);
            }
        });

        tvConfirm.setOnClickListener(view -> {
            if (isValid()) {
                // Postcode changed or never looked up: search it first, saving follows from updateUi()
                if (savedAddress != null && ((!savedAddress.zipcode.equalsIgnoreCase(etPostcode.getText().toString().replaceAll("\\s+", "").trim()))) || (savedAddress == null && searchedPostcode == null)) {
                    // A lookup comes first when editing with a postcode that differs from the
                    // saved one, ignoring case and spaces, or when adding with no lookup.
                    // Otherwise the address is saved directly. For example, saved "1234" against a
                    // field of "12 34" saves at once.
                    moveNext = true;
                    String postcode = etPostcode.getText().toString().replaceAll("\\s+", "").trim();
                    new Thread(() -> searchPostcode(postcode)).start();
                } else {
                    new Thread(this::saveAddress).start();
                }
            }
        });
    }

    /**
     * Builds the request body: in edit mode the id, zipcode and coordinates come from
     * savedAddress, otherwise from searchedPostcode. The address text, customer id, house number
     * and title come from the views.
     */
    private void saveAddress() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> progressDialog.show());
        }
        Address address = new Address();
        if (savedAddress != null) {
            address.addressBookId = String.valueOf(savedAddress.id);
            address.zipcode = savedAddress.zipcode;
            address.latitude = savedAddress.latitude;
            address.longitude = savedAddress.longitude;
            // The restaurant id on the address is copied from savedAddress only when a res_id was
            // passed in.
            if (res_id != null) {
                address.resid = savedAddress.resid;
            }
        } else {
            address.zipcode = searchedPostcode.post_code;
            address.latitude = searchedPostcode.latitude;
            address.longitude = searchedPostcode.longitude;
        }
        address.address = tvAddress.getText().toString();
        address.customer_id = String.valueOf(loggedInUser.id);
        address.flat_no = etHouseNumber.getText().toString();

        // With no radio button checked, title stays unset.
        if (rgAddressTitle.getCheckedRadioButtonId() == R.id.rbHome) {
            address.title = "Home";
        }
        if (rgAddressTitle.getCheckedRadioButtonId() == R.id.rbWork) {
            address.title = "Work";
        }
        if (rgAddressTitle.getCheckedRadioButtonId() == R.id.rbOther) {
            address.title = "Other";
        }

        // A new address goes to the save endpoint together with res_id; an existing one goes to
        // the update endpoint without it.
        ANRequest request;
        if (savedAddress == null) {
            request = ApiUtils.saveAddress(address.address, address.customer_id, address.flat_no, address.title, address.zipcode, address.latitude, address.longitude, res_id);
        } else {
            request = ApiUtils.updateAddress(address.addressBookId, address.address, String.valueOf(address.customer_id), address.flat_no, address.title, address.zipcode, address.latitude, address.longitude);
        }
        request.getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                // With a res_id, the deliverability check decides what the listener receives;
                // without one, the address becomes the current address and is reported at once.
                if (getActivity() != null) {
                    CommonFunctions.hideKeyboard(getActivity(), etHouseNumber);
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                }
                Address address = new Gson().fromJson(response.toString(), Address.class);
                if (!Validators.isNullOrEmpty(res_id)) {
                    checkWithDeliverableAddresses(address);
                } else {
                    myApp.getMyPreferences().saveCurrentAddress(address);
                    ToastUtils.makeSnackToast(getActivity(), "Address Added");
                }
                if (Validators.isNullOrEmpty(res_id) && dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss(address);
                }
            }

            @Override
            public void onError(ANError e) {
                e.printStackTrace();
                LogUtils.e("::SAVE ADDRESS ANERROR::");
                // Only a 400 response shows the server's "message" field; other errors are only
                // logged.
                if (e.getErrorCode() == 400) {
                    try {
                        addresses.clear();
                        JSONObject jsonObject = new JSONObject(e.getErrorBody().toString());
                        ToastUtils.makeToast(getContext(), jsonObject.getString("message"));

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> progressDialog.hide());
                }
                // A failed connectivity check after any error triggers the app's no-internet
                // handling.
                if (!CommonFunctions.isConnected(getActivity())) {
                    myApp.noInternet(getActivity());
                }
            }
        });
    }

    /**
     * Fetches the checkout addresses for the logged-in user and res_id, and collects those whose
     * delivery_status is "out_of_delivery" (ignoring case). The just-saved address is rejected if
     * its id is among them.
     */
    private void checkWithDeliverableAddresses(Address address) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> progressDialog.show());
        }
        ArrayList<Address> nonDeliverableAddress = new ArrayList<>();
        ApiUtils.getCheckoutAddresses(loggedInUser.id, Integer.parseInt(res_id), 1)
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        }

                        Type type = new TypeToken<List<Address>>() {
                        }.getType();
                        addresses.clear();
                        nonDeliverableAddress.clear();
                        addresses.addAll(new Gson().fromJson(response.toString(), type));
                        for (Address address : addresses) {
                            if (address.delivery_status.equalsIgnoreCase("out_of_delivery")) {
                                nonDeliverableAddress.add(address);
                            }
                        }

                        // Stored as the current address before the check, so a rejection has to
                        // clear it again; on rejection the preference ends up null.
                        myApp.getMyPreferences().saveCurrentAddress(address);
                        if (nonDeliverableAddress.size() > 0) {
                            for (Address address1 : nonDeliverableAddress) {
                                // Matching is by id only. For example, if the saved address has id
                                // 7 and id 7 is out of delivery, the listener gets null.
                                if (address1.id == address.id) {
                                    if (dialogDismissListener != null) {
                                        dialogDismissListener.onDialogDismiss(null);
                                    }
                                    ToastUtils.makeSnackToast(getActivity(), "Sorry, entered address is not deliverable");
                                    myApp.getMyPreferences().saveCurrentAddress(null);
                                    return;
                                }
                            }
                        }
                        if (dialogDismissListener != null) {
                            dialogDismissListener.onDialogDismiss(address);
                        }
                        ToastUtils.makeSnackToast(getActivity(), "Address added");
                    }

                    @Override
                    public void onError(ANError e) {
                        e.printStackTrace();
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        }
                        if (!CommonFunctions.isConnected(getActivity())) {
                            myApp.noInternet(getActivity());
                        }
                    }
                });
    }

    /**
     * Returns false at the first failure: an empty postcode is reported by toast, an empty house
     * number by a field error and focus. The address text is not required.
     */
    private boolean isValid() {
        etHouseNumber.setError(null);
        etPostcode.setError(null);
        tvAddress.setError(null);
        if (Validators.isNullOrEmpty(etPostcode.getText().toString().replaceAll("\\s+", "").trim())) {
            ToastUtils.makeToast(getActivity(), "Please enter postcode");
            return false;
        } else if (Validators.isNullOrEmpty(etHouseNumber.getText().toString())) {
            etHouseNumber.setError("Please enter house number/name");
            etHouseNumber.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * GETs the postcode endpoint with the whitespace-free postcode appended. On success, on the UI
     * thread, it stores the result in searchedPostcode and in preferences, copies it into
     * savedAddress when editing, and then calls updateUi.
     */
    private void searchPostcode(String text) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> progressDialog.show());
        }
        AndroidNetworking.get(ApiEndPoints.RMS_POSTCODE + text).build().getAsObject(Postcode.class, new ParsedRequestListener<Postcode>() {
            @Override
            public void onResponse(Postcode postcode) {
                if (getActivity() != null) {
                    CommonFunctions.hideKeyboard(getActivity(), etPostcode);
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        progressDialog.dismiss();
                        searchedPostcode = postcode;
                        myApp.getMyPreferences().saveCurrentPostcode(searchedPostcode);
                        // Copying into savedAddress lets saveAddress in edit mode send the
                        // looked-up zipcode and coordinates.
                        if (savedAddress != null) {
                            savedAddress.zipcode = searchedPostcode.post_code;
                            savedAddress.latitude = searchedPostcode.latitude;
                            savedAddress.longitude = searchedPostcode.longitude;
                        }
                        updateUi();
                    });
                }
            }

            @Override
            public void onError(ANError e) {
                e.printStackTrace();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                }
                // The "Invalid data" toast appears only when the error body parses as a JSON
                // object; a missing or non-JSON body ends in the JSONException branch without a
                // toast.
                try {
                    addresses.clear();
                    JSONObject jsonObject = new JSONObject(String.valueOf(e.getErrorBody()));
                    ToastUtils.makeToast(getContext(), "Invalid data");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                if (!CommonFunctions.isConnected(getActivity())) {
                    myApp.noInternet(getActivity());
                }
            }
        });
    }

    /**
     * Joins street, dependent locality and post town with ", ", skipping empty parts. For example,
     * street "High St", no locality and town "Town" give "High St, Town". Nothing changes while no
     * lookup is present.
     */
    private void updateUi() {
        if (searchedPostcode != null) {
            StringBuilder address = new StringBuilder();
            address.append(searchedPostcode.street);
            if (!Validators.isNullOrEmpty(searchedPostcode.dependent_locality)) {
                address.append(", ");
                address.append(searchedPostcode.dependent_locality);
            }
            if (!Validators.isNullOrEmpty(searchedPostcode.post_town)) {
                address.append(", ");
                address.append(searchedPostcode.post_town);
            }
            tvAddress.setText(address.toString());
            etPostcode.setText(searchedPostcode.post_code);
            etHouseNumber.requestFocus();
            // Starts the save chained by confirm once the postcode is filled in.
            if (moveNext) {
                new Thread(NewAddressFragment.this::saveAddress).start();
            }
        }
    }
}
