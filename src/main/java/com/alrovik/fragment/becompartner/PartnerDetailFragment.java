/*
 * Collects the business and contact details for a partner sign-up and copies them into the
 * app-wide MyApp.becomePartner model before the next step opens. Four bottom sheets (cuisines,
 * number of locations, delivery, company type) report back through dismiss listeners, which
 * refresh their labels from that shared model. The Lookup button runs a network postcode search; a
 * successful result is kept in searchPostcode and shown as the business address. isValid requires
 * that result, so Next can only continue after a successful lookup. goNext then stores the text
 * fields and the looked-up Postcode in the model and opens TransportActivity.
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

import androidx.appcompat.widget.AppCompatSpinner;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.activity.TransportActivity;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.fragment.CuisineBottomSheetFragment;
import com.alrovik.models.BecomePartner;
import com.alrovik.models.Cuisine;
import com.alrovik.models.Postcode;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PartnerDetailFragment extends BaseFragment {
    private AppCompatSpinner spinnerAddress;
    private Button btnBack, btnNext, btnLookup;
    private LinearLayout ll_Cuisine, ll_location, ll_delivery, ll_Address, ll_Company;
    /**
     * Handed to the cuisine sheet each time it opens, and replaced as a whole by
     * getDataFromCuisine when the sheet returns.
     */
    private ArrayList<Cuisine> selectedCuisines = new ArrayList<>();
    /**
     * Comma-joined ids and names built from selectedCuisines; both are rebuilt from scratch on
     * every cuisine pick.
     */
    private StringBuilder cusisineId = new StringBuilder(), cusisineName = new StringBuilder();
    private EditText etBussinessName, etBuildingNo, etPostcode, etFirstName, etSurname, etEmail, etPhoneNumber;
    private TextView tvCuisines, tvLocation, tvDeliver, tvAddress, tvCompany;
    /**
     * Result of the last successful lookup. It is null before any lookup, while a lookup is
     * running and after one fails; isValid reads null as "address not looked up".
     */
    private Postcode searchPostcode;
    private String strLocation;


    /**
     * Builds the fragment with no arguments; its data comes from the shared MyApp.becomePartner.
     */
    public static PartnerDetailFragment getInstance() {
        return new PartnerDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new sign-up starts with a fresh shared BecomePartner; view recreation keeps it.
        if (savedInstanceState == null || MyApp.becomePartner == null) {
            MyApp.becomePartner = new BecomePartner();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_becomepartner_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The shared BecomePartner is created in onCreate, so updateView below refills what was
        // entered on an earlier visit.
        setListners();
        updateView();

    }

    /**
     * Sets every click handler. Each sheet is created fresh on each click, and its dismiss
     * callback copies the result into the labels.
     */
    private void setListners() {
        ll_Cuisine.setOnClickListener(v -> {
            CuisineBottomSheetFragment cuisineBottomSheetFragment = CuisineBottomSheetFragment.getInstance(selectedCuisines);
            cuisineBottomSheetFragment.show(getChildFragmentManager(), "cuisine types");
            cuisineBottomSheetFragment.setDialogDismissListener(data -> getDataFromCuisine(data));
        });
        ll_location.setOnClickListener(v -> {
            NumberOfLocationBottomSheetFragment bottomSheetFragment = NumberOfLocationBottomSheetFragment.getInstance();
            bottomSheetFragment.show(getChildFragmentManager(), "location");
            bottomSheetFragment.setDialogDismissListener(data -> getNoOfLocation(data));
        });
        ll_delivery.setOnClickListener(v -> {
            ProvideDeliveryBottomSheet provideDeliveryBottomSheet = ProvideDeliveryBottomSheet.getInstance();
            provideDeliveryBottomSheet.show(getChildFragmentManager(), "deliver");
            provideDeliveryBottomSheet.setDialogDismissListener(data -> getDeliver(data));
        });
        ll_Company.setOnClickListener(v -> {
            CompanyTypeBottomSheet companyTypeBottomSheet = CompanyTypeBottomSheet.getInstance();
            companyTypeBottomSheet.show(getChildFragmentManager(), "company");
            companyTypeBottomSheet.setDialogDismissListener(data -> getCompanyType(data));
        });
        btnNext.setOnClickListener(view -> {
            if (isValid()) {
                // isValid runs on the UI thread and shows the first problem it finds. Only a fully
                // valid form reaches goNext, which runs on a separate thread.
                new Thread(() -> goNext()).start();
            }
        });
        btnBack.setOnClickListener(view -> getActivity().onBackPressed());
        btnLookup.setOnClickListener(view -> {
            // A lookup first needs business name, building number and postcode. The extra length
            // check also rejects postcodes shorter than three characters.
            if (isValidBussiness()) {
                if (Validators.isNullOrEmpty(etPostcode.getText().toString())) {
                    ToastUtils.makeToast(getActivity(), "Please enter postcode");
                } else if (etPostcode.getText().toString().length() < 3) {
                    ToastUtils.makeToast(getActivity(), "Please valid postcode");
                } else {
                    // All whitespace is stripped before the request, e.g. "ab 12 c" becomes
                    // "ab12c". The field itself keeps the text exactly as typed.
                    String postcode = etPostcode.getText().toString().replaceAll("\\s+", "").trim();
                    new Thread(() -> searchPostcode(postcode)).start();
                }
            }
        });
    }

    /**
     * Requests RMS_POSTCODE followed by the postcode and parses the reply into a Postcode. On
     * success the result is stored, the address row shows "building, street" and the postcode is
     * saved to preferences. On failure the address row is hidden and searchPostcode stays null.
     */
    private void searchPostcode(String postcode) {
        // Cleared first so that a pending or failed lookup also blocks Next, even after an earlier
        // lookup succeeded.
        searchPostcode = null;
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> progressDialog.show());
        }
        String url = ApiEndPoints.RMS_POSTCODE + postcode;
        AndroidNetworking.get(url)
                .build()
                .getAsObject(Postcode.class, new ParsedRequestListener<Postcode>() {
                    @Override
                    public void onResponse(Postcode response) {
                        searchPostcode = response;
                        if (getActivity() != null) {
                            CommonFunctions.hideKeyboard(getActivity(), etPostcode);
                        }
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                progressDialog.dismiss();
                                searchPostcode = response;
                                ll_Address.setVisibility(View.VISIBLE);
                                // e.g. building number "12" and street "High Street" give "12,
                                // High Street".
                                tvAddress.setText(new StringBuilder(etBuildingNo.getText().toString()).append(", ").append(searchPostcode.street));
                            });
                        }

                        myApp.getMyPreferences().saveCurrentPostcode(response);
                    }

                    @Override
                    public void onError(ANError error) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                progressDialog.dismiss();
                                ll_Address.setVisibility(View.GONE);
                            });
                        }
                        // A 400 reply is expected to carry a JSON body whose "message" field is
                        // shown as a toast. If the body is not such JSON, the exception is only
                        // printed.
                        if (error.getErrorCode() == 400) {
                            try {
                                JSONObject jObjError = new JSONObject(error.getErrorBody().toString());
                                ToastUtils.makeToast(FacebookSdk.getApplicationContext(), jObjError.getString("message"));
                                ll_Address.setVisibility(View.GONE);
                                tvAddress.setText("");
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // Any error while the device is offline also triggers the app's
                        // no-internet handling.
                        if (!CommonFunctions.isConnected(getActivity())) {
                            myApp.noInternet(getActivity());
                        }
                    }
                });
    }

    /**
     * Clears old errors, then checks business name, building number and postcode in that order. It
     * stops at the first empty field, marking and focusing it. Shared by the Lookup button and
     * isValid.
     */
    private boolean isValidBussiness() {
        etBussinessName.setError(null);
        etBuildingNo.setError(null);
        etPostcode.setError(null);
        if (Validators.isNullOrEmpty(etBussinessName.getText().toString())) {
            etBussinessName.setError("Please enter business name");
            etBussinessName.requestFocus();
            return false;
        } else if (Validators.isNullOrEmpty(etBuildingNo.getText().toString())) {
            etBuildingNo.setError("Please enter building number");
            etBuildingNo.requestFocus();
            return false;
        } else if (Validators.isNullOrEmpty(etPostcode.getText().toString())) {
            etPostcode.setError("Please enter postcode");
            etPostcode.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * This callback and the next two log the returned data and nothing more. The label text comes
     * from the value already held in MyApp.becomePartner.
     */
    private void getCompanyType(Object data) {
        LogUtils.e("COMAPNY::", data.toString());
        tvCompany.setText(MyApp.becomePartner.company_type);
    }

    private void getDeliver(Object data) {
        LogUtils.e("DELIVER::", data.toString());
        tvDeliver.setText(MyApp.becomePartner.deliver);
    }

    private void getNoOfLocation(Object data) {
        LogUtils.e("LOCATION::", data.toString());
        // e.g. a stored no_of_location of "2" shows "Number of location (2)".
        tvLocation.setText("Number of location (" + MyApp.becomePartner.no_of_location + ")");
    }

    /**
     * Expects an ArrayList<Cuisine> and replaces the selection with it. e.g. cuisines with ids 3
     * and 7 named Thai and Greek give restaurant_cuisine "3,7" and the label "Types of Cuisines
     * (Thai,Greek)". An empty list stores an empty string, which isValid rejects.
     */
    private void getDataFromCuisine(Object data) {
        LogUtils.e("CUISINEDATA::", new Gson().toJson(data));
        selectedCuisines.clear();
        selectedCuisines.addAll((ArrayList<Cuisine>) data);
        cusisineName = new StringBuilder();
        cusisineId = new StringBuilder();
        for (int i = 0; i < selectedCuisines.size(); i++) {
            cusisineId.append(selectedCuisines.get(i).id);
            cusisineName.append(selectedCuisines.get(i).cuisine_name);
            // Puts a comma between items only, never after the last one.
            if (i < selectedCuisines.size() - 1) {
                cusisineId.append(",");
                cusisineName.append(",");
            }
        }
        MyApp.becomePartner.restaurant_cuisine = cusisineId.toString();
        tvCuisines.setText("Types of Cuisines (" + cusisineName.toString() + ")");
        LogUtils.e("CUISINEID::", cusisineId.toString());
    }

    /**
     * Checks run in a fixed order and stop at the first failure: the business fields, then a
     * successful lookup, then the contact fields, then the four sheet choices read from the shared
     * model. Text fields get an inline error and focus; the missing lookup and the sheet choices
     * get a toast instead.
     */
    private boolean isValid() {
        etFirstName.setError(null);
        etSurname.setError(null);
        etEmail.setError(null);
        etPhoneNumber.setError(null);
        if (!isValidBussiness()) {
            return false;
        } else if (searchPostcode == null) {
            ToastUtils.makeToast(getActivity(), "Please lookup business address");
            return false;
        } else if (Validators.isNullOrEmpty(etFirstName.getText().toString())) {
            etFirstName.setError("Please enter your first name");
            etFirstName.requestFocus();
            return false;
        } else if (Validators.isNullOrEmpty(etSurname.getText().toString())) {
            etSurname.setError("Please enter your surname");
            etSurname.requestFocus();
            return false;
        } else if (!Validators.isEmail(etEmail.getText().toString())) {
            etEmail.setError("Please enter valid email");
            etEmail.requestFocus();
            return false;
        } else if (Validators.isNullOrEmpty(etPhoneNumber.getText().toString())) {
            etPhoneNumber.setError("Please enter your phone number");
            etPhoneNumber.requestFocus();
            return false;
        } else if (!Validators.isValidMobile(etPhoneNumber.getText().toString())) {
            etPhoneNumber.setError("Invalid mobile number");
            etPhoneNumber.requestFocus();
            return false;
        } else if (Validators.isNullOrEmpty(MyApp.becomePartner.company_type)) {
            ToastUtils.makeToast(getActivity(), "Please Select company type ");
            return false;
        } else if (Validators.isNullOrEmpty(MyApp.becomePartner.restaurant_cuisine)) {
            ToastUtils.makeToast(getActivity(), "Please Select cuisines ");
            return false;
        } else if (Validators.isNullOrEmpty(MyApp.becomePartner.no_of_location)) {
            ToastUtils.makeToast(getActivity(), "Please Select numbers of location ");
            return false;
        } else if (Validators.isNullOrEmpty(MyApp.becomePartner.deliver)) {
            ToastUtils.makeToast(getActivity(), "Please Select delivers ");
            return false;
        }
        return true;
    }

    /**
     * Sheet choices and cuisines are already in the model, so only the text fields and
     * searchPostcode are written here. restaurant_postcode keeps the typed text, spaces included.
     * postcode holds the looked-up object, whose street the agreement step sends. The next screen
     * is TransportActivity with destination "receivingorder".
     */
    private void goNext() {
        // Covers the case where the shared model was cleared after onCreate.
        if (MyApp.becomePartner == null) {
            MyApp.becomePartner = new BecomePartner();
        }
        MyApp.becomePartner.restaurant_name = etBussinessName.getText().toString();
        MyApp.becomePartner.building_no = etBuildingNo.getText().toString();
        MyApp.becomePartner.postcode = searchPostcode;
        MyApp.becomePartner.restaurant_postcode = etPostcode.getText().toString();
        MyApp.becomePartner.first_name = etFirstName.getText().toString();
        MyApp.becomePartner.surname = etSurname.getText().toString();
        MyApp.becomePartner.email = etEmail.getText().toString();
        MyApp.becomePartner.phone = etPhoneNumber.getText().toString();
        startActivity(new Intent(getActivity(), TransportActivity.class)
                .putExtra("destination", "receivingorder")
                .putExtra("name", "Become a Partner"));
    }

    /**
     * Binds the views. Every listener and validator in this fragment reads these fields without a
     * null check.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        btnBack = view.findViewById(R.id.btnBack);
        btnNext = view.findViewById(R.id.btnNext);
        ll_Cuisine = view.findViewById(R.id.llCuisine);
        ll_location = view.findViewById(R.id.llLocationCount);
        ll_delivery = view.findViewById(R.id.llDelivery);
        etBussinessName = view.findViewById(R.id.etBussinessName);
        etBuildingNo = view.findViewById(R.id.etBuldingNumber);
        etPostcode = view.findViewById(R.id.etPostcode);
        etFirstName = view.findViewById(R.id.etFirstName);
        etSurname = view.findViewById(R.id.etSurname);
        etEmail = view.findViewById(R.id.etEmail);
        etPhoneNumber = view.findViewById(R.id.etPhoneNumber);


        tvCuisines = view.findViewById(R.id.tvTypeOfCuisine);
        tvLocation = view.findViewById(R.id.tvNumberOfLocation);
        tvDeliver = view.findViewById(R.id.tvIsDeliver);

        btnLookup = view.findViewById(R.id.btnLookup);
        ll_Address = view.findViewById(R.id.llAddress);
        tvAddress = view.findViewById(R.id.tvAddress);

        ll_Company = view.findViewById(R.id.llCompany);
        tvCompany = view.findViewById(R.id.tvComapnyType);
    }

    /**
     * Refills the fields from the shared model, which keeps its values across view recreation.
     */
    private void updateView() {
        // searchPostcode is not restored, so a refilled form still needs a new lookup before Next.
        // The sheet labels are not refilled and keep the layout's own text.
        if (MyApp.becomePartner != null) {
            etBussinessName.setText(MyApp.becomePartner.restaurant_name);
            etBuildingNo.setText(MyApp.becomePartner.building_no);
            etPostcode.setText(MyApp.becomePartner.restaurant_postcode);
            etFirstName.setText(MyApp.becomePartner.first_name);
            etSurname.setText(MyApp.becomePartner.surname);
            etEmail.setText(MyApp.becomePartner.email);
            etPhoneNumber.setText(MyApp.becomePartner.phone);
        }
    }
}
