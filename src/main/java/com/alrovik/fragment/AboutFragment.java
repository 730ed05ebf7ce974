package com.alrovik.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;
import com.alrovik.activity.TransportActivity;
import com.alrovik.base.BaseFragment;

/**
 * Screen of links that each open a web page inside TransportActivity. The view fields are filled
 * by initViews, so setListener must run only after that has happened.
 */
public class AboutFragment extends BaseFragment {
    private LinearLayout cvVisitwebsite, cvPrivacy, cvTermsConditions, cvCopyright;

    public static AboutFragment getInstance() {
        return new AboutFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
    }

    private void setListener() {
        cvVisitwebsite.setOnClickListener(view -> startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("destination",
                "webview").putExtra("url", "https://www.mealorder.example/")));
        cvPrivacy.setOnClickListener(view -> startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("destination",
                "webview").putExtra("url", "https://www.mealorder.example/pages/privacy-policy")));
        cvTermsConditions.setOnClickListener(view -> startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("destination",
                "webview").putExtra("url", "https://www.mealorder.example/pages/privacy-policy")));
        cvCopyright.setOnClickListener(view -> startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("destination",
                "webview").putExtra("url", "https://www.mealorder.example/pages/privacy-policy")));
    }


    /**
     * Looks up the four clickable rows. These lookups have to finish before setListener runs, or
     * the clicks would be set on null fields.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        cvVisitwebsite = view.findViewById(R.id.cvVisitwebsite);
        cvPrivacy = view.findViewById(R.id.cvPrivacyPolicy);
        cvTermsConditions = view.findViewById(R.id.cvTermCondition);
        cvCopyright = view.findViewById(R.id.cvCopyright);

    }
}
