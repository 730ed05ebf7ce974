/*
 * Presents a swipeable pager of six benefit cards, each an image and a title, with a dots
 * indicator following the current page, and a Continue button that opens TransportActivity at the
 * "partnerdetail" destination titled "Become a Partner". onViewCreated wires the adapter and
 * button first and fills the card list afterwards. The adapter therefore starts empty and is told
 * to refresh once the six cards are added.
 */
package com.alrovik.fragment.becompartner;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.make.dots.dotsindicator.DotsIndicator;
import com.alrovik.R;
import com.alrovik.activity.TransportActivity;
import com.alrovik.adapters.ViewPagerAdepter;
import com.alrovik.base.BaseFragment;
import com.alrovik.models.PostcodeViewPager;

import java.util.ArrayList;

public class BecomePartnerFragment extends BaseFragment {
    private ViewPagerAdepter viewPagerAdepter;

    private DotsIndicator dotsIndicator;
    private Button btnCntinue;

    private ViewPager viewPager;
    /**
     * Backing list handed to the pager adapter in setUpListners and appended to by setViews.
     */
    private ArrayList<PostcodeViewPager> partnerarraylist = new ArrayList<>();

    public static BecomePartnerFragment getInstance() {
        return new BecomePartnerFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_become_partner, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setViews, which calls notifyDataSetChanged on the adapter created here.
        setUpListners();
        setViews();
    }

    private void setUpListners() {

        viewPagerAdepter = new ViewPagerAdepter(getActivity(), partnerarraylist);
        // With the indicator's observer registered on the adapter, the dots can follow the later
        // notifyDataSetChanged call after the cards are added.
        viewPagerAdepter.registerDataSetObserver(dotsIndicator.getDataSetObserver());
        viewPager.setAdapter(viewPagerAdepter);
        dotsIndicator.setViewPager(viewPager);

        // The extras tell TransportActivity which screen to host ("partnerdetail") and what title
        // to show.
        btnCntinue.setOnClickListener(view -> startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("destination", "partnerdetail").putExtra("name", "Become a Partner")));

    }

    private void setViews() {
        PostcodeViewPager unit1 = new PostcodeViewPager();
        unit1.image = R.drawable.partner_icon1;
        unit1.title = "Get a free website";
        partnerarraylist.add(unit1);

        PostcodeViewPager unit2 = new PostcodeViewPager();
        unit2.image = R.drawable.appicon;
        unit2.title = "Get a free app";
        partnerarraylist.add(unit2);

        PostcodeViewPager unit3 = new PostcodeViewPager();
        unit3.image = R.drawable.marketing_icon;
        unit3.title = "Free marketing";
        partnerarraylist.add(unit3);

        PostcodeViewPager unit4 = new PostcodeViewPager();
        unit4.image = R.drawable.partner_icon4;
        unit4.title = "Free listing on AlroVik";
        partnerarraylist.add(unit4);

        PostcodeViewPager unit5 = new PostcodeViewPager();
        unit5.image = R.drawable.partner_icon5;
        unit5.title = "No rental. No contract. \nNo commitment.";
        partnerarraylist.add(unit5);

        PostcodeViewPager unit6 = new PostcodeViewPager();
        unit6.image = R.drawable.partner_icon6;
        unit6.title = "Epos system";
        partnerarraylist.add(unit6);
        // Refreshes the pager, and through the observer registered in setUpListners the dots too,
        // now that six cards are in the list.
        viewPagerAdepter.notifyDataSetChanged();
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        // These lookups must already have run when onViewCreated calls setUpListners, which uses
        // all three fields.
        viewPager = (ViewPager) v.findViewById(R.id.viewPager);
        dotsIndicator = (DotsIndicator) v.findViewById(R.id.dotsIndicator);
        btnCntinue = (Button) v.findViewById(R.id.btnContinue);

    }


}
