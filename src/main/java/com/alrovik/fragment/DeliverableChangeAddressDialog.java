/*
 * Hosts the address choice in a dialog with up to two tabs: an address book backed by
 * DeliverableAddressesFragment and a new-address form. The factory overloads store hideList, a
 * saved address as JSON, or a restaurant id in the arguments. onCreateView reads them, builds both
 * pages and wires their listeners. Each page's result is forwarded to this dialog's listener when
 * it is non-null, and the dialog then dismisses. With hideList, the address book page and the tab
 * bar are left out and a plain title is shown instead.
 */
package com.alrovik.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.adapters.ViewpagerAdapter;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.models.Address;
import com.alrovik.models.User;

public class DeliverableChangeAddressDialog extends DialogFragment {

    /**
     * Static so that DeliverableAddressesFragment can move to the second page. It holds the pager
     * of the most recently created dialog view.
     */
    public static ViewPager viewPager;
    private Address savedAddress;
    private boolean hideList;
    private DialogDismissListener dialogDismissListener;
    private String res_id;
    private MyApp myApp;
    private User loggedInUser;

    public DeliverableChangeAddressDialog() {
        myApp = MyApp.getInstance();
        loggedInUser = myApp.getMyPreferences().getLoggedInUser();
    }

    public static DeliverableChangeAddressDialog getInstance(boolean hideList) {
        DeliverableChangeAddressDialog deliverableChangeAddressDialog = new DeliverableChangeAddressDialog();
        Bundle args = new Bundle();
        args.putBoolean("hideList", hideList);
        deliverableChangeAddressDialog.setArguments(args);
        return deliverableChangeAddressDialog;
    }

    /**
     * The address is passed as JSON and decoded back into an Address in onCreateView.
     */
    public static DeliverableChangeAddressDialog getInstance(boolean hideList, Address address) {
        DeliverableChangeAddressDialog deliverableChangeAddressDialog = new DeliverableChangeAddressDialog();
        Bundle args = new Bundle();
        args.putBoolean("hideList", hideList);
        args.putString("saved_address", new Gson().toJson(address));
        deliverableChangeAddressDialog.setArguments(args);
        return deliverableChangeAddressDialog;
    }

    /**
     * This overload leaves hideList unset, so it reads as false and the address book tab is shown.
     */
    public static DeliverableChangeAddressDialog getInstance(String resId) {
        DeliverableChangeAddressDialog deliverableChangeAddressDialog = new DeliverableChangeAddressDialog();
        Bundle args = new Bundle();
        args.putString("res_id", resId);
        deliverableChangeAddressDialog.setArguments(args);
        return deliverableChangeAddressDialog;
    }

    public void setDialogDismissListener(final DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Missing keys read as false and null, so savedAddress and res_id stay null unless the
            // matching factory set them.
            hideList = getArguments().getBoolean("hideList");
            String savedAddressJson = getArguments().getString("saved_address");
            res_id = getArguments().getString("res_id");
            if (savedAddressJson != null)
                savedAddress = new Gson().fromJson(savedAddressJson, Address.class);
        }
        View view = inflater.inflate(R.layout.dialog_checkout_changeaddress, container, false);
        // Clears the default window background so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        AppBarLayout appBarLayout = view.findViewById(R.id.appbarLayout);
        TextView tvTitle = view.findViewById(R.id.tvTitle);

        final DeliverableAddressesFragment deliverableAddressesFragment = DeliverableAddressesFragment.getInstance();
        final NewAddressFragment newAddressFragment = NewAddressFragment.getInstance(savedAddress, res_id);
        // A null result still dismisses the dialog; only a non-null one reaches the caller's
        // listener.
        newAddressFragment.setDialogDismissListener(result -> {
            if (result != null) {
                if (dialogDismissListener != null)
                    dialogDismissListener.onDialogDismiss(result);
            }
            dismiss();
        });
        deliverableAddressesFragment.setDialogDismissListener(result -> {
            if (result != null) {
                if (dialogDismissListener != null)
                    dialogDismissListener.onDialogDismiss(result);
            }
            dismiss();
        });
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, so the address
        // list's lifecycle follows tab switches.
        ViewpagerAdapter viewpagerAdapter = new ViewpagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Page order fixes the indexes: with the list, the address book is 0 and the new address
        // form is 1. With hideList the form is the only page, at 0.
        if (!hideList)
            viewpagerAdapter.addFragment(deliverableAddressesFragment, "Address book");
        viewpagerAdapter.addFragment(newAddressFragment, "New address");
        viewPager.setAdapter(viewpagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        if (hideList) {
            appBarLayout.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
        }


        return view;
    }
}
