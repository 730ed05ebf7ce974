/*
 * Base fragment that, once its view exists, runs initViews and then updateUserName, so anything
 * initViews sets up is ready for the greeting. initViews builds the progress dialog. tvUserName is
 * never assigned here; until something sets it, the greeting step does nothing. With a logged-in
 * user, the label greets by first name and opens the editProfile destination on tap.
 */
package com.alrovik.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alrovik.R;
import com.alrovik.ui.utils.ExtensionsKt;

import java.util.Objects;

public class BaseFragment1 extends Fragment {

    protected AlertDialog progressDialog;
    protected TextView tvUserName;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        updateUserName();
    }

    protected void initViews(View view){
        progressDialog= ExtensionsKt.customProgressDialog(requireActivity());
    }

    protected void updateUserName(){
        if (tvUserName != null) {
            // requireNonNull throws a NullPointerException if the preferences object is null,
            // instead of skipping the greeting.
            if (Objects.requireNonNull(Application.Companion.getMyPreferences()).getLoggedInUser()!=null) {
                tvUserName.setText("Hi, " + Application.Companion.getMyPreferences().getLoggedInUser().first_name);
                tvUserName.setOnClickListener(v -> {
                    MainActivity.navController.navigate(R.id.editProfile);
                });
            } else {
                // The fallback text is set, but the label is then removed from layout with GONE.
                tvUserName.setText("Hi, " + "User");
                tvUserName.setVisibility(View.GONE);
            }

        }
    }
}
