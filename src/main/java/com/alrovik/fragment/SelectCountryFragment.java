/*
 * Lets the user pick a country, United Kingdom or India, then saves the choice and restarts the
 * app from SplashActivity. onViewCreated loads the stored country code into selectedCountry,
 * attaches listeners, updates the label and the Next button state, and fills the country list. The
 * choice can be made by tapping either country tile, which also restyles the tiles, or through a
 * popup list opened from the country card. Both paths write the shared selectedCountry field,
 * which the Next button saves to preferences.
 */
package com.alrovik.fragment;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alrovik.R;
import com.alrovik.activity.MainActivity;
import com.alrovik.activity.SplashActivity;
import com.alrovik.activity.TransportActivity;
import com.alrovik.adapters.CountryAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.Validators;
import com.alrovik.models.Country;
import com.alrovik.utils.ToastUtils;

import java.util.ArrayList;

public class SelectCountryFragment extends BaseFragment {
    /**
     * Popup holding the country list, kept in a field so the adapter callback and the heading text
     * can dismiss it.
     */
    PopupWindow changeSortPopUp;
    private CardView cvCountry;
    private TextView tvUk, tvIndia, tvSelectedCountry;
    /**
     * Country code, UK or IN. The default is replaced in onViewCreated by the stored value, which
     * may be null.
     */
    private String selectedCountry = "UK";
    private ImageView ivUk, ivIndia;
    private LinearLayout llUk, llIndia, llNext;
    private FloatingActionButton fabNext;
    /**
     * Two-entry list shown in the popup, filled by setUpCountries.
     */
    private ArrayList<Country> countries = new ArrayList<>();

    public static SelectCountryFragment getInstance() {
        return new SelectCountryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_set_country, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        selectedCountry = myApp.getMyPreferences().getSelectedCountry();
        setListeners();
        updateViews();
        // Running after setListeners causes no problem, because the list is only read when a click
        // opens the popup.
        setUpCountries();
    }


    /**
     * A stored code of in or uk, in any letter case, sets the label. Any other non-null code
     * enables Next but leaves the label unchanged. With no stored code, Next stays disabled until
     * a popup choice enables it.
     */
    private void updateViews() {

        if (myApp.getMyPreferences().getSelectedCountry() != null) {
            llNext.setEnabled(true);
            if (myApp.getMyPreferences().getSelectedCountry().equalsIgnoreCase("in")) {
                tvSelectedCountry.setText("India");
            } else if (myApp.getMyPreferences().getSelectedCountry().equalsIgnoreCase("uk")) {
                tvSelectedCountry.setText("United Kingdom");
            }
        } else {
            tvSelectedCountry.setHint("Select your country");
            llNext.setEnabled(false);
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        llNext = view.findViewById(R.id.llNext);
        llIndia = view.findViewById(R.id.llIndia);
        llUk = view.findViewById(R.id.llUk);
        tvIndia = view.findViewById(R.id.tvIndia);
        tvUk = view.findViewById(R.id.tvUk);
        cvCountry = view.findViewById(R.id.cvCountry);
        tvSelectedCountry = view.findViewById(R.id.tvSelectedCountry);
        fabNext = view.findViewById(R.id.fabNext);
        ivUk = view.findViewById(R.id.ivUKMap);
        ivIndia = view.findViewById(R.id.ivIndiaMap);
    }

    private void setUpCountries() {
        // Clearing first keeps the list at two entries if the view is created again.
        countries.clear();
        // The short names match the codes the tile listeners store, so both selection paths write
        // the same values.
        countries.add(new Country("United Kingdom", "UK", 0, 0));
        countries.add(new Country("India", "IN", 0, 0));
    }

    private void setListeners() {
        cvCountry.setOnClickListener(view -> {
            openPopup();
        });
        // Selecting a tile shrinks the other tile to 80 percent, restores this one to full size,
        // swaps the bold text and filled map images, and stores its code. Tile taps do not enable
        // Next.
        llUk.setOnClickListener(view -> {
            llIndia.setScaleX(0.8f);
            llIndia.setScaleY(0.8f);
            tvIndia.setTypeface(tvIndia.getTypeface(), Typeface.NORMAL);
            llUk.setScaleX(1f);
            llUk.setScaleY(1f);
            tvUk.setTypeface(tvIndia.getTypeface(), Typeface.BOLD);
            selectedCountry = "UK";
            ivUk.setImageResource(R.drawable.country_uk_filled);
            ivIndia.setImageResource(R.drawable.country_india_outline);
        });
        llIndia.setOnClickListener(view -> {
            llUk.setScaleX(0.8f);
            llUk.setScaleY(0.8f);
            tvUk.setTypeface(tvIndia.getTypeface(), Typeface.NORMAL);
            llIndia.setScaleX(1f);
            llIndia.setScaleY(1f);
            tvIndia.setTypeface(tvIndia.getTypeface(), Typeface.BOLD);
            selectedCountry = "IN";
            ivUk.setImageResource(R.drawable.county_uk_outline);
            ivIndia.setImageResource(R.drawable.country_india_filled);
        });

        // A non-empty code is saved, and SplashActivity starts in a cleared task so the old back
        // stack is discarded. Otherwise a toast asks for a choice.
        llNext.setOnClickListener(view -> {
            if (!Validators.isNullOrEmpty(selectedCountry)) {
                myApp.getMyPreferences().saveSelectedCountry(selectedCountry);
                startActivity(new Intent(getActivity(), SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else {
                ToastUtils.makeToast(getActivity(), "Please select country to continue");
            }
        });
    }

    /**
     * Starts MainActivity as the root of a fresh task.
     */
    private void openActivity() {
        startActivity(new Intent(getActivity(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Starts TransportActivity with the given extras as the root of a fresh task.
     */
    private void openActivity(Bundle bundle) {
        startActivity(new Intent(getActivity(), TransportActivity.class).putExtras(bundle).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    private void openPopup() {
        LinearLayout viewGroup = getActivity().findViewById(R.id.llPopup);
        //Inflate the view from a predefined XML layout
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_select_country, viewGroup);
        // full-width popup wrapping its content height
        changeSortPopUp = new PopupWindow(getActivity());
        changeSortPopUp.setContentView(layout);
        changeSortPopUp.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        changeSortPopUp.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        // Being focusable with a background drawable lets the popup take input and close on an
        // outside touch or the back key.
        changeSortPopUp.setFocusable(true);
        changeSortPopUp.setWindowLayoutMode(WindowManager.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        changeSortPopUp.setBackgroundDrawable(new ColorDrawable());
        RecyclerView rvCountries = layout.findViewById(R.id.rvCountries);
        TextView button = (TextView) layout.findViewById(R.id.tvCountryText);
        // Tapping the heading text closes the popup without changing the choice.
        button.setOnClickListener(v -> changeSortPopUp.dismiss());

        // The x position comes from the card's screen location. The y position is the card's
        // offset within its parent plus 16, so a card at y 200 puts the popup top at 216.
        int[] location = new int[2];
        cvCountry.getLocationOnScreen(location);
        // The adapter receives the current code. A picked row stores its short name, shows its
        // full name, enables Next and closes the popup.
        CountryAdapter countryAdapter = new CountryAdapter(countries, selectedCountry, (itemView, position, item) -> {
            rvCountries.setVisibility(View.GONE);
            Country country = (Country) item;
            selectedCountry = country.smallName;
            tvSelectedCountry.setText(country.name);
            llNext.setEnabled(true);
            changeSortPopUp.dismiss();
        });
        rvCountries.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvCountries.setAdapter(countryAdapter);
        // show the popup just below the country card
        changeSortPopUp.showAtLocation(cvCountry, Gravity.NO_GRAVITY, location[0], (int) cvCountry.getY() + 16);
    }

}
