/*
 * Final step of the partner sign-up. Once the agreement box is ticked, Next sends the fields of
 * the shared MyApp.becomePartner to NEW_BECOMEPARTNER as one multipart upload. Success opens the
 * thank-you screen as the root of a new task. Failure dismisses the progress dialog and, when the
 * device is offline, runs the app's no-internet handling.
 */
package com.alrovik.fragment.becompartner;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.activity.TransportActivity;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class RestaurantAgreementFragment extends BaseFragment {
    private Button btnNext, btnBack;
    private CheckBox cbAgree;
    private ArrayList<ArrayList<File>> files;

    public static RestaurantAgreementFragment getInstance() {
        return new RestaurantAgreementFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_restraunt_agreement, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListners();
    }

    private void setListners() {
        // The checkbox state is read when Next is clicked; without the tick only a toast is shown
        // and nothing is sent.
        btnNext.setOnClickListener(view -> {
            if (cbAgree.isChecked()) {
                fetchData();
            } else {
                ToastUtils.makeToast(getActivity(), "Please confirm you have read and accepted our agreement");
            }
        });
        btnBack.setOnClickListener(view -> getActivity().onBackPressed());
        cbAgree.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbAgree.isChecked()) {
                btnNext.setClickable(true);
            }
        });
    }


    /**
     * Needs becomePartner, its postcode and its comapnyPostcode to be non-null, because the street
     * of each is read to build an address line. e.g. building "12" and street "High Street" give
     * "12, High Street".
     */
    private void fetchData() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> progressDialog.show());
        }
        final ANRequest.MultiPartBuilder multiPartBuilder = AndroidNetworking.upload(ApiEndPoints.NEW_BECOMEPARTNER);
        multiPartBuilder.addMultipartParameter("restaurant_name", MyApp.becomePartner.restaurant_name);
        multiPartBuilder.addMultipartParameter("restaurant_address", MyApp.becomePartner.building_no + ", " + MyApp.becomePartner.postcode.street);
        // Both city fields are always sent as empty strings.
        multiPartBuilder.addMultipartParameter("restaurant_city", "");
        multiPartBuilder.addMultipartParameter("restaurant_postcode", MyApp.becomePartner.restaurant_postcode);
        multiPartBuilder.addMultipartParameter("first_name", MyApp.becomePartner.first_name);
        multiPartBuilder.addMultipartParameter("surname", MyApp.becomePartner.surname);
        multiPartBuilder.addMultipartParameter("email", MyApp.becomePartner.email);
        multiPartBuilder.addMultipartParameter("phone", MyApp.becomePartner.phone);
        multiPartBuilder.addMultipartParameter("restaurant_cuisine", MyApp.becomePartner.restaurant_cuisine);
        multiPartBuilder.addMultipartParameter("no_of_location", MyApp.becomePartner.no_of_location);
        multiPartBuilder.addMultipartParameter("deliver", MyApp.becomePartner.deliver);
        multiPartBuilder.addMultipartParameter("company_type", MyApp.becomePartner.company_type);
        multiPartBuilder.addMultipartParameter("payment", MyApp.becomePartner.payment);
        multiPartBuilder.addMultipartParameter("company_name", MyApp.becomePartner.company_name);
        multiPartBuilder.addMultipartParameter("company_first_address", MyApp.becomePartner.company_buldingno + ", " + MyApp.becomePartner.comapnyPostcode.street);
        multiPartBuilder.addMultipartParameter("company_city", "");
        multiPartBuilder.addMultipartParameter("company_postcode", MyApp.becomePartner.company_postcode);
        // A non-empty menu list is sent as files under "menu_image[]". A null or empty list is
        // sent as an empty "menu_image" text part, so the field is present either way.
        if (MyApp.becomePartner.menu_images != null && MyApp.becomePartner.menu_images.size() > 0) {
            files = new ArrayList<>();
            files.add(MyApp.becomePartner.menu_images);
            multiPartBuilder.addMultipartFileList("menu_image[]", MyApp.becomePartner.menu_images);
        } else {
            multiPartBuilder.addMultipartParameter("menu_image", "");
        }
        // The logo follows the same rule: a file part when one is set, otherwise an empty text
        // part.
        if (MyApp.becomePartner.logo != null) {
            multiPartBuilder.addMultipartFile("logo", MyApp.becomePartner.logo);
        } else {
            multiPartBuilder.addMultipartParameter("logo", "");
        }


        ANRequest anRequest = multiPartBuilder.build();

        anRequest.getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                if (getActivity() != null) {
                    // NEW_TASK together with CLEAR_TASK makes the thank-you screen the root of a
                    // new task, so Back cannot return to the sign-up steps.
                    startActivity(new Intent(getActivity(), TransportActivity.class)
                            .putExtra("destination", "thankyou")
                            .putExtra("name", "Become a Partner")
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                }


            }

            @Override
            public void onError(ANError anError) {
                // The error itself is only printed; the user gets no message unless the device is
                // offline.
                anError.printStackTrace();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                }
                if (!CommonFunctions.isConnected(getActivity())) {
                    myApp.noInternet(getActivity());
                }

            }
        });
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        btnBack = view.findViewById(R.id.btnBack);
        btnNext = view.findViewById(R.id.btnNext);
        cbAgree = view.findViewById(R.id.cbAgreed);
    }
}
