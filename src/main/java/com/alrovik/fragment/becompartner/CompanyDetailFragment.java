/*
 * Collects a partner's company name, building number and postcode, looks the postcode up against a
 * remote endpoint, and then moves to the "menu&logo" step. The lookup runs on a background thread
 * behind a progress dialog. On success it stores the returned Postcode in searchPostcode, shows
 * the building number with the street and saves the postcode as current in preferences. Next
 * passes only once every field is filled and a lookup has succeeded. It then copies the entries
 * into the shared MyApp.becomePartner, which updateView reads back to refill the form when the
 * view is created again.
 */
package com.alrovik.fragment.becompartner;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.activity.TransportActivity;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.models.ApiError;
import com.alrovik.models.BecomePartner;
import com.alrovik.models.Postcode;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.utils.ToastUtils;

public class CompanyDetailFragment extends BaseFragment {

    private Button btnNext, btnBack;
    private EditText et_CompanyName, et_BuildingNo, et_Postcode;

    private Button btnLookup;
    private LinearLayout ll_Address;
    private TextView tvAddress;
    public static CompanyDetailFragment getInstance() {
        return new CompanyDetailFragment();
    }

    /**
     * Result of the last successful lookup; null before any lookup, while one is running and after
     * a failed one, which makes isValid fail.
     */
    private Postcode searchPostcode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_company_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListner();
        // Runs after the listeners are set, refilling the fields from partner data saved earlier
        // in the flow.
        updateView();
    }

    private void setListner() {
        btnBack.setOnClickListener(view -> getActivity().onBackPressed());
        btnNext.setOnClickListener(view -> {
            if (isValid()) {
                new Thread(this::goNext).start();
            }
        });
        btnLookup.setOnClickListener(view -> {
            if (isValidDetails()) {
                if (Validators.isNullOrEmpty(et_Postcode.getText().toString())) {
                    ToastUtils.makeToast(getActivity(), "Please enter postcode");
                } else if (et_Postcode.getText().toString().length() < 3) {
                    ToastUtils.makeToast(getActivity(), "Please valid postcode");
                } else {
                    String post = et_Postcode.getText().toString();
                    // All whitespace is removed before the query is appended to the endpoint URL,
                    // e.g. "AB1 2CD" becomes "AB12CD".
                    post = post.replaceAll("\\s+", "");
                    post = post.trim();
                    // The lambda needs an effectively final variable, so the reassigned post is
                    // copied into one.
                    String finalPost = post;
                    new Thread(() -> searchPostcode(finalPost)).start();
                }
            }
        });

    }

    private void goNext() {
        // The shared partner object is created on first use and then carried across the steps of
        // the flow.
        if (MyApp.becomePartner == null) {
            MyApp.becomePartner = new BecomePartner();
        }
        // The looked-up Postcode is kept alongside the postcode text exactly as typed.
        MyApp.becomePartner.comapnyPostcode = searchPostcode;
        MyApp.becomePartner.company_name = et_CompanyName.getText().toString();
        MyApp.becomePartner.company_buldingno = et_BuildingNo.getText().toString();
        MyApp.becomePartner.company_postcode = et_Postcode.getText().toString();
        startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("destination", "menu&logo").putExtra("name", "Become a Partner"));
    }

    /**
     * <h1>searchPostcode</h1>
     *
     * @param query postcode to look up
     * @function perform postcode search
     */
    private void searchPostcode(String query) {
        // Clearing first keeps Next blocked until this lookup succeeds, even if an earlier one
        // had.
        searchPostcode = null;
        if (getActivity() != null) {
            // The lookup is started off the main thread, so the dialog has to be shown through
            // runOnUiThread.
            getActivity().runOnUiThread(progressDialog::show);
        }

        AndroidNetworking.get(ApiEndPoints.RMS_POSTCODE + query)
                .build()
                .getAsObject(Postcode.class, new ParsedRequestListener<Postcode>() {
                    @Override
                    public void onResponse(Postcode obj) {
                        // Assigned before the UI runnable is posted, because that runnable reads
                        // searchPostcode.street.
                        searchPostcode = obj;

                        if (getActivity() != null) {
                            CommonFunctions.hideKeyboard(getActivity(), et_Postcode);
                        }
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                progressDialog.dismiss();
                                ll_Address.setVisibility(View.VISIBLE);
                                // For example, building "12" and street "High Street" show as "12,
                                // High Street".
                                tvAddress.setText(new StringBuilder(et_BuildingNo.getText().toString()).append(", ").append(searchPostcode.street));
                            });



                        }
                        myApp.getMyPreferences().saveCurrentPostcode(obj);
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                progressDialog.dismiss();
                                ll_Address.setVisibility(View.GONE);
                            });

                        }
                        // A 400 response carries an ApiError body whose message is shown; other
                        // codes show no message here.
                        if (anError.getErrorCode() == 400) {
                            ApiError apiError = anError.getErrorAsObject(ApiError.class);
                            ToastUtils.makeSnackToast(getActivity(), apiError.getMessage());
                        }
                        // Checked independently of the status code, so a lost connection also
                        // triggers the app's no-internet handling.
                        if (!CommonFunctions.isConnected(getActivity())) {
                            myApp.noInternet(getActivity());
                        }

                    }
                });

    }

    /**
     * Clears earlier errors, then stops at the first empty field in form order, flagging and
     * focusing it.
     */
    private boolean isValidDetails() {
        et_CompanyName.setError(null);
        et_BuildingNo.setError(null);
        et_Postcode.setError(null);

        if (Validators.isNullOrEmpty(et_CompanyName.getText().toString())) {
            et_CompanyName.setError("Please enter registered company name");
            et_CompanyName.requestFocus();
            return false;
        }
        if (Validators.isNullOrEmpty(et_BuildingNo.getText().toString())) {
            et_BuildingNo.setError("Please enter registered building number");
            et_BuildingNo.requestFocus();
            return false;
        }
        if (Validators.isNullOrEmpty(et_Postcode.getText().toString())) {
            et_Postcode.setError("Please enter registered postcode");
            et_Postcode.requestFocus();
            return false;
        }
        return true;
    }

    private boolean isValid() {
        if (!isValidDetails()) {
            return false;
        }
        // Filled fields are not enough; a lookup must also have returned a Postcode.
        if (searchPostcode == null) {
            ToastUtils.makeToast(getActivity(), "Please lookup business address");
            return false;
        }

        return true;
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        btnNext = (Button) v.findViewById(R.id.btnNext);
        btnBack = (Button) v.findViewById(R.id.btnBack);
        et_CompanyName = (EditText) v.findViewById(R.id.etCompanyName);
        et_BuildingNo = (EditText) v.findViewById(R.id.etBuldingNumber);
        et_Postcode = (EditText) v.findViewById(R.id.etRegisterdPostcode);
        btnLookup = (Button) v.findViewById(R.id.btnLookup);
        ll_Address = (LinearLayout) v.findViewById(R.id.llAddress);
        tvAddress = (TextView) v.findViewById(R.id.tvAddress);
    }
    private void updateView() {
        if (MyApp.becomePartner != null) {
            et_CompanyName.setText(MyApp.becomePartner.company_name);
            et_BuildingNo.setText(MyApp.becomePartner.company_buldingno);
            et_Postcode.setText(MyApp.becomePartner.company_postcode);
        }
    }
}
