/*
 * Shows a bottom sheet for adding a new address or editing a saved one, and sends it to the
 * server. The factory arguments carry either a postcode lookup result or a saved address as JSON.
 * onViewCreated decodes them into searchedPostcode or savedAddress, and those two fields then
 * decide what updateUi prefills, what isValid demands and whether saveAddress calls the add or the
 * update request. Postcode searches and saves each start on a new thread and post progress-dialog
 * changes back through runOnUiThread. On a successful save the resulting Address is stored as
 * current, passed to the dismiss listener, and the sheet closes.
 */
package com.alrovik.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.models.Address;
import com.alrovik.models.ApiError;
import com.alrovik.models.Postcode;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.network.ApiUtils;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private EditText tvAddress;
    private RadioGroup rgAddressTitle;
    private TextView tvTitle;
    private Button btnSubmit, btnSearch;
    private EditText etPostcode, etHouseNumber;
    private RadioButton rbHome, rbWork, rbOther;
    /**
     * myApp and loggedInUser are read when the fragment object is constructed, so the customer id
     * sent with a save belongs to the user logged in at that moment.
     */
    private MyApp myApp = MyApp.getInstance();
    private ArrayList<Address> addresses = new ArrayList<>();
    private DialogDismissListener dialogDismissListener;
    /**
     * Holds the last postcode lookup, or the one passed in. The text watcher clears it once the
     * postcode field no longer matches it, and isValid then refuses a new address until the user
     * searches again.
     */
    private Postcode searchedPostcode;
    private AlertDialog progressDialog;
    private User loggedInUser = myApp.getMyPreferences().getLoggedInUser();
    /**
     * Non-null only in edit mode. Its id, zipcode and coordinates are sent unchanged on update,
     * and updateUi uses it to lock the postcode field.
     */
    private Address savedAddress;


    /**
     * Plain add mode with no arguments: the user must search a postcode before isValid lets a save
     * through.
     */
    public static AddAddressBottomSheetDialogFragment getInstance() {
        return new AddAddressBottomSheetDialogFragment();
    }

    /**
     * Seeds add mode with a known postcode. The object is stored as Gson JSON under "postcode"
     * because a Bundle cannot hold it directly; onViewCreated decodes it.
     */
    public static AddAddressBottomSheetDialogFragment getInstance(Postcode newPostcodeAddress) {
        AddAddressBottomSheetDialogFragment dialogFragment = new AddAddressBottomSheetDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("postcode", new Gson().toJson(newPostcodeAddress));
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * Edit mode: the address is stored as JSON under "savedAddress", which makes saveAddress send
     * an update instead of a new address.
     */
    public static AddAddressBottomSheetDialogFragment getInstance(Address address) {
        AddAddressBottomSheetDialogFragment dialogFragment = new AddAddressBottomSheetDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("savedAddress", new Gson().toJson(address));
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    /**
     * The listener receives the saved Address after a successful save. If none is set, the result
     * is still written to preferences and the sheet still closes.
     */
    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public int getTheme() {
        // The custom bottom-sheet style is used only above API level 21; older devices keep the
        // default theme.
        if (Build.VERSION.SDK_INT > 21) {
            return R.style.BottomSheetDialogTheme;
        }
        return super.getTheme();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Expands the sheet once it is shown so the whole form is visible instead of a partly
        // raised sheet. The container view is null-checked because findViewById may return null.
        bottomSheetDialog.setOnShowListener(di -> {
            BottomSheetDialog dialog = (BottomSheetDialog) di;
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return bottomSheetDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_address, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are decoded before initViews and updateUi so the prefill logic sees the right
        // mode. Each factory method sets only its own key, so at most one of the two fields is
        // filled here.
        if (getArguments() != null) {
            String postcode = getArguments().getString("postcode");
            String address = getArguments().getString("savedAddress");
            if (postcode != null) {
                searchedPostcode = new Gson().fromJson(postcode, Postcode.class);
            }
            if (address != null) {
                savedAddress = new Gson().fromJson(address, Address.class);
            }
        }
        // Views must be bound before updateUi writes to them. Listeners are attached after the
        // prefill, so the initial setText on the postcode field does not reach the text watcher.
        initViews(view);
        updateUi();
        setListeners();
    }

    private void initViews(View view) {
        // One progress dialog is created per view and reused by both search and save.
        progressDialog = CommonFunctions.customProgressDialog(getActivity(), "Loading...");
        tvTitle = view.findViewById(R.id.tvTitle);
        tvAddress = view.findViewById(R.id.etAddress);
        etHouseNumber = view.findViewById(R.id.etFlatNo);
        etPostcode = view.findViewById(R.id.etPostcode);
        rgAddressTitle = view.findViewById(R.id.rgAddressTitle);
        rbHome = view.findViewById(R.id.rbHome);
        rbWork = view.findViewById(R.id.rbWork);
        rbOther = view.findViewById(R.id.rbOther);
        btnSubmit = view.findViewById(R.id.btnConfirm);
        btnSearch = view.findViewById(R.id.btnSearch);
    }

    private void setListeners() {
        // Validation runs on the UI thread; only building and sending the request moves to a
        // worker thread.
        btnSubmit.setOnClickListener(v -> {
            if (isValid()) {
                new Thread(this::saveAddress).start();
            }
        });
        btnSearch.setOnClickListener(v -> {
            etPostcode.setError(null);
            if (!Validators.isNullOrEmpty(etPostcode.getText().toString())) {
                String postcode = etPostcode.getText().toString();
                new Thread(() -> searchPostcode(postcode)).start();
            } else {
                etPostcode.setError("Please enter postcode");
            }
        });
        // Only editor actions that carry a KeyEvent with the Enter key code start a search;
        // actions delivered with a null event do nothing. Returning false leaves the default
        // editor handling in place.
        etPostcode.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (getActivity() != null) {
                        etPostcode.setError(null);
                        if (!Validators.isNullOrEmpty(etPostcode.getText().toString())) {
                            String postcode = etPostcode.getText().toString();
                            new Thread(() -> searchPostcode(postcode)).start();
                        } else {
                            etPostcode.setError("Please enter postcode");
                        }
                    }
                }
            }
            return false;
        });

        etPostcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing the postcode away from the looked-up one drops the lookup, so its
                // coordinates are never saved against a different postcode. The check ignores
                // case, so "ab1 2cd" still matches "AB1 2CD". When updateUi writes the same code
                // back after a search, the lookup is kept.
                if (searchedPostcode != null) {
                    if (!searchedPostcode.post_code.equalsIgnoreCase(s.toString())) {
                        searchedPostcode = null;
                    }
                }
            }
        });
    }


    /**
     * Runs on a worker thread. It builds an Address from the form, then sends either the add or
     * the update request. In add mode, zipcode and coordinates come from searchedPostcode, which
     * isValid has just required to be non-null. In edit mode they are copied from savedAddress.
     */
    private void saveAddress() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> progressDialog.show());
        }
        Address toSaveAddress = new Address();
        toSaveAddress.action = "MyAccount";
        toSaveAddress.page = "AddressBookAdd";
        // Edit mode replaces the page value and adds the edit action and the address book id the
        // server uses to find the record.
        if (savedAddress != null) {
            toSaveAddress.page = "AddressBook";
            toSaveAddress.addressAction = "AddressBookEdit";
            toSaveAddress.addressBookId = String.valueOf(savedAddress.id);
            toSaveAddress.zipcode = savedAddress.zipcode;
            toSaveAddress.latitude = savedAddress.latitude;
            toSaveAddress.longitude = savedAddress.longitude;
        } else {
            toSaveAddress.zipcode = searchedPostcode.post_code;
            toSaveAddress.latitude = searchedPostcode.latitude;
            toSaveAddress.longitude = searchedPostcode.longitude;
        }

        toSaveAddress.address = tvAddress.getText().toString();
        toSaveAddress.customer_id = String.valueOf(loggedInUser.id);
        toSaveAddress.flat_no = etHouseNumber.getText().toString();
        // The title stays unset when no radio button is checked. At most one of these checks can
        // match, because a RadioGroup reports a single checked id.
        if (rgAddressTitle.getCheckedRadioButtonId() == R.id.rbHome) {
            toSaveAddress.title = "Home";
        }
        if (rgAddressTitle.getCheckedRadioButtonId() == R.id.rbWork) {
            toSaveAddress.title = "Work";
        }
        if (rgAddressTitle.getCheckedRadioButtonId() == R.id.rbOther) {
            toSaveAddress.title = "Other";
        }

        (savedAddress == null ? ApiUtils.saveAddress(toSaveAddress.address, toSaveAddress.customer_id,
                toSaveAddress.flat_no, toSaveAddress.title, toSaveAddress.zipcode, toSaveAddress.latitude,
                toSaveAddress.longitude,null) : ApiUtils.updateAddress(toSaveAddress.addressBookId, toSaveAddress.address, toSaveAddress.customer_id,
                toSaveAddress.flat_no, toSaveAddress.title, toSaveAddress.zipcode,
                toSaveAddress.latitude, toSaveAddress.longitude)).getAsJSONObject(new JSONObjectRequestListener() {
            // checkErrorMessage returns null when the response carries no error. In that case the
            // server's result.message is shown, and result.Address becomes the current address.
            @Override
            public void onResponse(JSONObject response) {
                String message = myApp.checkErrorMessage(response);
                if (message == null) {
                    Address address = null;
                    try {
                        ToastUtils.makeToast(getActivity(), response.getJSONObject("result").getString("message"));
                        address = new Gson().fromJson(response.getJSONObject("result").getJSONObject("Address").toString(), Address.class);
                        myApp.getMyPreferences().saveCurrentAddress(address);
                    } catch (JSONException e) {
                        // If the result JSON is malformed, the locally built address is used
                        // instead, so preferences and the listener still receive an address.
                        e.printStackTrace();
                        address = toSaveAddress;
                        myApp.getMyPreferences().saveCurrentAddress(toSaveAddress);
                    }
                    if (getActivity() != null) {
                        CommonFunctions.hideKeyboard(getActivity(), etHouseNumber);
                    }
                    if (dialogDismissListener != null) {
                        dialogDismissListener.onDialogDismiss(address);
                    }
                    // Dismissing the sheet also goes through onDismiss, which closes the progress
                    // dialog.
                    dismiss();
                } else {
                    LogUtils.e("ERROR MESSAGE IN SAVE ADDRESS::", new Gson().toJson(response));
                    ToastUtils.makeToast(getActivity(), message);
                }
                // Runs after both branches, so the progress dialog is cleared whether the save
                // succeeded or returned an error message.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                }
            }

            @Override
            public void onError(ANError anError) {
                // On a network or HTTP failure the error is only logged, and the sheet stays open
                // with the form intact for another try.
                anError.printStackTrace();
                LogUtils.e("::SAVE ADDRESS ANERROR::");
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> progressDialog.hide());
                }
            }
        });
    }

    /**
     * Clears old field errors, then stops at the first failing rule in this order: a postcode
     * source, a non-empty address, a non-empty house number. The postcode-source rule applies only
     * in add mode, and only the failing text field gets focus.
     */
    private boolean isValid() {
        etHouseNumber.setError(null);
        etPostcode.setError(null);
        tvAddress.setError(null);
        if (savedAddress == null && searchedPostcode == null) {
            ToastUtils.makeToast(getActivity(), "Please enter valid postcode or search postcode again");
            return false;
        } else if (Validators.isNullOrEmpty(tvAddress.getText().toString())) {
            tvAddress.setError("Please enter address");
            tvAddress.requestFocus();
            return false;
        } else if (Validators.isNullOrEmpty(etHouseNumber.getText().toString())) {
            etHouseNumber.setError("Please enter house number/name");
            etHouseNumber.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Builds the lookup URL by appending the raw postcode text to the endpoint, and parses the
     * response straight into a Postcode.
     */
    private void searchPostcode(String post_code) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> progressDialog.show());
        }
        AndroidNetworking.get(ApiEndPoints.RMS_POSTCODE + post_code)
                .build().getAsObject(Postcode.class, new ParsedRequestListener<Postcode>() {
            @Override
            public void onResponse(Postcode postcode) {
                // The result is stored before updateUi runs, so the prefill uses it. This
                // overwrites whatever the user typed in the address field. The result is also
                // saved to preferences as the current postcode.
                searchedPostcode = postcode;
                if (getActivity() != null) {
                    CommonFunctions.hideKeyboard(getActivity(), etPostcode);
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        progressDialog.dismiss();
                        updateUi();
                    });
                }

                myApp.getMyPreferences().saveCurrentPostcode(postcode);
            }

            @Override
            public void onError(ANError anError) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                }
                // A 400 response carries an ApiError body, whose message is shown. Separately, any
                // failure while the device is offline also triggers the app's no-internet
                // handling.
                if (anError.getErrorCode() == 400) {
                    ApiError apiError = anError.getErrorAsObject(ApiError.class);
                    ToastUtils.makeSnackToast(getActivity(), apiError.getMessage());
                }
                if (!CommonFunctions.isConnected(getActivity())) {
                    myApp.noInternet(getActivity());
                }

            }
        });
    }

    /**
     * A search result fills the address line from the street, then the dependent locality and post
     * town if present, joined by commas. For example, street "High St", empty locality and town
     * "Leeds" give "High St, Leeds". Edit mode fills every field, hides the search button and
     * makes the postcode field non-focusable.
     */
    private void updateUi() {
        if (searchedPostcode != null) {
            StringBuilder addressBuilder = new StringBuilder();
            addressBuilder.append(searchedPostcode.street);
            if (!Validators.isNullOrEmpty(searchedPostcode.dependent_locality)) {
                addressBuilder.append(", ").append(searchedPostcode.dependent_locality);
            }
            if (!Validators.isNullOrEmpty(searchedPostcode.post_town)) {
                addressBuilder.append(", ").append(searchedPostcode.post_town);
            }
            tvAddress.setText(addressBuilder.toString());
            etPostcode.setText(searchedPostcode.post_code);
            etHouseNumber.requestFocus();
        }
        if (savedAddress != null) {
            etPostcode.setText(savedAddress.zipcode);
            tvAddress.setText(savedAddress.address);
            etHouseNumber.setText(savedAddress.flat_no);
            btnSearch.setVisibility(View.GONE);
            etPostcode.setFocusable(false);
            // Calling equalsIgnoreCase on the literal keeps a null title from throwing. A null or
            // unrecognised title selects Other.
            if ("home".equalsIgnoreCase(savedAddress.title))
                rbHome.setChecked(true);
            else if ("work".equalsIgnoreCase(savedAddress.title))
                rbWork.setChecked(true);
            else
                rbOther.setChecked(true);
            tvTitle.setText("Edit address");
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        // The progress dialog may still be showing when the sheet closes; dismissing it here stops
        // it from outliving the sheet. The null check covers a dismissal before initViews has run.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDismiss(dialogInterface);
    }
}
