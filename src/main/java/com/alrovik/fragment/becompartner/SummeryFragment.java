/*
 * Shows what a new partner receives and what it costs, chosen from MyApp.becomePartner.payment,
 * with Back and Next leading to the agreement step through TransportActivity.
 */
package com.alrovik.fragment.becompartner;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.activity.TransportActivity;
import com.alrovik.base.BaseFragment;
import com.alrovik.models.BecomePartner;

public class SummeryFragment extends BaseFragment {
    private Button btnNext, btnBack;
    private TextView tvYouGetTitle,tvPayText1,tvPayText2;


    public static SummeryFragment getInstance() {
        return new SummeryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_summery, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListner();
        updateView();
    }

    private void setListner() {
        // Creates an empty model when none exists, so updateView and the later steps read an
        // object rather than null.
        if (MyApp.becomePartner == null) {
            MyApp.becomePartner = new BecomePartner();
        }
        btnBack.setOnClickListener(view -> getActivity().onBackPressed());
        btnNext.setOnClickListener(view -> startActivity(new Intent(getActivity(), TransportActivity.class)
                .putExtra("destination", "restaurant_agreement")
                .putExtra("name", "Become a Partner")));
    }

    private void updateView() {
        // A null payment leaves the layout's own text. "free" in any letter case shows the free
        // app offer. Any other value shows a device fee of the currency symbol followed by 150,
        // e.g. "$150" when the symbol is "$".
        if(MyApp.becomePartner!=null && MyApp.becomePartner.payment!=null){
            if(MyApp.becomePartner.payment.equalsIgnoreCase("free")){
                tvPayText1.setText("Get our app");
                tvPayText2.setText("Free");
                tvYouGetTitle.setText("AlroVik partner app to manage orders");

            }else{
                tvYouGetTitle.setText("Portable order management device");
                tvPayText1.setText("Device fee");
                tvPayText2.setText(myApp.getCurrencySymbol()+"150");
            }
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        tvYouGetTitle = view.findViewById(R.id.tvYouGetTitle);
        btnNext = view.findViewById(R.id.btnNext);
        btnBack = view.findViewById(R.id.btnBack);
        tvPayText1 = view.findViewById(R.id.tvPayTitle);
        tvPayText2 = view.findViewById(R.id.tvPayOrFree);


    }
}
