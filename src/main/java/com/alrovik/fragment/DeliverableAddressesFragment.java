/*
 * Lists the user's saved addresses for checkout, split into deliverable ones and ones outside
 * delivery range, and reports the choice through a dismiss listener. Once the view exists, a
 * background thread reads the restaurant id from the cart database and then requests the addresses
 * for that user and restaurant. The response fills a mixed feed of addresses, with a Header row
 * before the undeliverable group, which the adapter renders. Selecting a row, Cancel and Confirm
 * each pass a result to the listener. When no addresses come back, the enclosing dialog's pager
 * moves to its second page.
 */
package com.alrovik.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.adapters.CheckoutEligibleAddressAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.models.Address;
import com.alrovik.models.Header;
import com.alrovik.models.User;
import com.alrovik.network.ApiUtils;
import com.alrovik.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;

public class DeliverableAddressesFragment extends BaseFragment {
    private ArrayList<Address> addresses = new ArrayList<>();
    private CheckoutEligibleAddressAdapter addressAdapter;
    private RecyclerView rvAddress;
    private User loggedInUser;
    private int res_id;
    private DialogDismissListener dialogDismissListener;
    /**
     * Backing list for the adapter: Address objects and at most one Header, with deliverable
     * addresses first.
     */
    private ArrayList<Object> feed = new ArrayList<>();
    private TextView tvCancel;
    private TextView tvConfirm;
    private ArrayList<Address> nonDeliverableAddress = new ArrayList<>();
    private ArrayList<Address> DeliverableAddress = new ArrayList<>();

    public DeliverableAddressesFragment() {
        // The user is read once, at construction, and fetchAddress uses its id.
        loggedInUser = myApp.getMyPreferences().getLoggedInUser();
    }

    public static DeliverableAddressesFragment getInstance() {
        return new DeliverableAddressesFragment();
    }

    public void setDialogDismissListener(final DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_addresslist, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a logged-in user no request is made and the list stays empty. The listeners are
        // still set below, so Cancel keeps working.
        if (myApp.getMyPreferences().getLoggedInUser() != null) {
            // The restaurant id is read off the main thread; fetchAddress runs once it is known.
            new Thread(() -> {
                res_id = myApp.getAppDatabase().cartDao().getRestaurantId();
                fetchAddress();
            }).start();
        } else ToastUtils.makeToast(getActivity(), "Please login first");

        setListeners();
    }

    private void setListeners() {
        tvCancel.setOnClickListener(v -> {
            if (dialogDismissListener != null) {
                // A null result makes DeliverableChangeAddressDialog dismiss without forwarding
                // anything.
                dialogDismissListener.onDialogDismiss(null);
            }
        });
        tvConfirm.setOnClickListener(v -> {
            Address currentAddress = MyApp.getInstance().getMyPreferences().getCurrentAddress();
            // A current address that can't be delivered to is not passed on
            if (currentAddress != null) {
                boolean isContained = false;
                for (final Address address : nonDeliverableAddress) {
                    // Matching is by id, so a stored copy of an address still matches the fetched
                    // entry.
                    if (address.id == currentAddress.id) {
                        isContained = true;
                        break;
                    }
                }

                if (isContained) {
                    currentAddress = null;
                }
            }

            if (dialogDismissListener != null) {
                dialogDismissListener.onDialogDismiss(currentAddress);
            }

        });
    }

    private void fetchAddress() {
        // Posted to the UI thread because this method is called from the background thread started
        // in onViewCreated.
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> progressDialog.show());
        ApiUtils.getCheckoutAddresses(loggedInUser.id, res_id, 1).getAsJSONArray(new JSONArrayRequestListener() {
            @Override
            public void onResponse(JSONArray response) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                final Type ADDRESS_TYPE = new TypeToken<ArrayList<Address>>() {
                }.getType();
                // All three lists are cleared before refilling, so a repeated response does not
                // accumulate entries.
                addresses.clear();
                DeliverableAddress.clear();
                nonDeliverableAddress.clear();
                addresses.addAll(new Gson().<ArrayList<Address>>fromJson(response.toString(), ADDRESS_TYPE));
                if (addresses != null && addresses.size() != 0) {

                    for (Address mAddress : addresses) {
                        // Only a delivery_status of "out_of_delivery", in any letter case, marks
                        // an address undeliverable; every other value counts as deliverable.
                        // Example: A deliverable, B out_of_delivery and C deliverable give a feed
                        // of A, C, Header, B.
                        if (mAddress.delivery_status.equalsIgnoreCase("out_of_delivery")) {
                            nonDeliverableAddress.add(mAddress);
                        } else {
                            DeliverableAddress.add(mAddress);
                        }
                    }

                    feed.clear();
                    feed.addAll(DeliverableAddress);
                    // The Header row is added only when at least one undeliverable address exists.
                    if (nonDeliverableAddress.size() > 0) {
                        feed.add(new Header());
                        feed.addAll(nonDeliverableAddress);
                    }
                }

                addressAdapter.notifyDataSetChanged();

                // An empty result switches the dialog's pager to index 1, which is the "New
                // address" tab when the address book tab is present.
                if (addresses.size() == 0)
                    DeliverableChangeAddressDialog.viewPager.setCurrentItem(1);
            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
                // A 400 response is handled like an empty list and opens the second page.
                if (anError.getErrorCode() == 400) {
                    DeliverableChangeAddressDialog.viewPager.setCurrentItem(1);
                }
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                // The no-internet notice is checked only after the progress dialog has been
                // dismissed.
                if (!CommonFunctions.isConnected(getActivity()))
                    myApp.noInternet(getActivity());
            }
        });
    }

    @Override
    protected void initViews(View fragmentView) {
        super.initViews(fragmentView);
        rvAddress = fragmentView.findViewById(R.id.rvAddress);
        tvCancel = fragmentView.findViewById(R.id.tvCancel);
        tvConfirm = fragmentView.findViewById(R.id.tvConfirm);
        // A tapped row's object goes straight to the listener, which in the dialog forwards it and
        // dismisses.
        addressAdapter = new CheckoutEligibleAddressAdapter(feed, true, (position, obj) -> {
            if (dialogDismissListener != null) {
                dialogDismissListener.onDialogDismiss(obj);
            }
        });
        rvAddress.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvAddress.setAdapter(addressAdapter);
    }

}
