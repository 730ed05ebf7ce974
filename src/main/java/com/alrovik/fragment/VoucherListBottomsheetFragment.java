/*
 * Shows a bottom sheet listing a restaurant's vouchers that fit the current order type, and lets
 * the user either tap one or type a promo code that a server request checks. getInstance packs the
 * restaurant as JSON, the order type and the delivery date into the arguments. onViewCreated
 * unpacks them before initViews filters the vouchers, so that order must hold. A tapped voucher,
 * or a Voucher parsed from the server reply, is passed to the dismiss listener and the sheet then
 * closes.
 */
package com.alrovik.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.adapters.VoucherListAdapter;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.models.ApiError;
import com.alrovik.models.Restaurant;
import com.alrovik.models.User;
import com.alrovik.models.Voucher;
import com.alrovik.network.ApiUtils;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class VoucherListBottomsheetFragment extends BottomSheetDialogFragment {

    /**
     * Holds only the vouchers that match orderType and is filled once in initViews. Because
     * orderType is compared with "delivery" and "pickup", which cannot both match, each voucher is
     * added at most once.
     */
    private ArrayList<Object> feed = new ArrayList<>();

    private VoucherListAdapter voucherListAdapter;

    private AlertDialog progressDialog;

    private EditText etPromocode;

    private LinearLayout llNoData;

    private TextView tvMessage, tvAvailableVouchers;

    private TextView tvApply;

    private RecyclerView rvVoucherList;

    /**
     * Read when the fragment object is constructed, not when it is shown; its id is sent with
     * every promo code request.
     */
    private User loggedInUser = MyApp.getInstance().getMyPreferences()
            .getLoggedInUser();

    private MyApp myApp;

    private DialogDismissListener dialogDismissListener;

    private Restaurant restaurant;

    private String orderType,deliveryDate;

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    public VoucherListBottomsheetFragment() {
        myApp = MyApp.getInstance();
    }

    /**
     * The Restaurant is turned into a JSON string by Gson so it can be stored in a Bundle, and
     * onViewCreated turns it back into an object.
     */
    public static VoucherListBottomsheetFragment getInstance(Restaurant restaurant, String orderType, String deliveryDate){
        Bundle args = new Bundle();
        args.putString("restaurant",new Gson().toJson(restaurant));
        args.putString("orderType",orderType);
        args.putString("deliveryDate",deliveryDate);

        VoucherListBottomsheetFragment fragment = new VoucherListBottomsheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTheme() {
        // Only versions newer than Lollipop get the custom bottom sheet style; Lollipop and older
        // keep the default theme.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP)
            return R.style.BottomSheetDialogTheme;

        return super.getTheme();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // When the dialog is shown, the sheet is set to expanded so it opens at full height rather
        // than at its peek height. The null check skips this if the sheet container is not found.
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog1;

            FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_voucher_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be read before initViews, because the voucher filter there depends on
        // restaurant and orderType.
        if(getArguments() != null){
            restaurant = new Gson().fromJson(getArguments().getString("restaurant"),Restaurant.class);
            orderType = getArguments().getString("orderType");
            deliveryDate = getArguments().getString("deliveryDate");
        }
        initViews(view);
        setListeners();
    }

    private void setListeners() {
        tvApply.setOnClickListener(view -> {
            // A blank code sends no request, and no message is shown.
            if (Validators.isNullOrEmpty(etPromocode.getText().toString())) {
                return;
            }
            applyPromocode();
        });
    }

    private void initViews(View view) {
        progressDialog = CommonFunctions.customProgressDialog(getContext(), "");
        etPromocode = view.findViewById(R.id.etPromocode);
        llNoData = view.findViewById(R.id.llNoData);
        tvMessage = view.findViewById(R.id.tvMessage);
        tvApply = view.findViewById(R.id.tvApply);
        rvVoucherList = view.findViewById(R.id.rvVouchers);
        tvAvailableVouchers = view.findViewById(R.id.tvAvailableVouchers);

        // A voucher is kept when its flag for the current order type is "true" or "1", ignoring
        // case. For example, with orderType "Delivery" and delivery_type "1", the voucher is added
        // whatever its pickup_type is.
        if(restaurant != null && restaurant.voucherLists != null && restaurant.voucherLists.size() > 0){
            for(int i=0;i<restaurant.voucherLists.size();i++){
                if(orderType.equalsIgnoreCase("delivery") && (restaurant.voucherLists.get(i).delivery_type.equalsIgnoreCase("true") || restaurant.voucherLists.get(i).delivery_type.equalsIgnoreCase("1"))){
                    feed.add(restaurant.voucherLists.get(i));
                }
                if(orderType.equalsIgnoreCase("pickup") && (restaurant.voucherLists.get(i).pickup_type.equalsIgnoreCase("true") || restaurant.voucherLists.get(i).pickup_type.equalsIgnoreCase("1"))){
                    feed.add(restaurant.voucherLists.get(i));
                }
            }
            if(feed != null && feed.size()>0){
                llNoData.setVisibility(View.GONE);
            }
        }

        // Only Voucher items react to a tap. If no dismiss listener was set, a tap does nothing
        // and the sheet stays open.
        voucherListAdapter = new VoucherListAdapter(feed,(position, item) -> {
            if (item instanceof Voucher) {
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss(item);
                    dismiss();
                }
            }
        });
        rvVoucherList.setAdapter(voucherListAdapter);
        rvVoucherList.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));

        // This check decides the final visibility, whatever the earlier filter block did. An empty
        // list shows the no-data message and hides the "available vouchers" heading.
        if(voucherListAdapter.getItemCount() == 0){
            llNoData.setVisibility(View.VISIBLE);
            tvMessage.setText("There doesn't seem to be any promo codes available right now");
            tvAvailableVouchers.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            tvAvailableVouchers.setVisibility(View.VISIBLE);
        }
    }

    private void applyPromocode() {
        if (getActivity() != null) {
            // The progress dialog and the keyboard are handled on the UI thread. This is skipped
            // if the fragment is no longer attached, and the request is still sent.
            getActivity().runOnUiThread(() -> {
                progressDialog.show();
                CommonFunctions.hideKeyboard(getActivity(), etPromocode);
            });
        }

        // The request sends the user id, restaurant id, typed code, order type and delivery date.
        // It assumes restaurant was restored from the arguments.
        ApiUtils.applyPromoCode(String.valueOf(loggedInUser.id),
                String.valueOf(restaurant.id), etPromocode.getText().toString(),orderType,deliveryDate)
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Gson gson = new Gson();
                        // The whole response body is mapped straight onto a Voucher, and that
                        // object is what the listener receives.
                        Voucher voucher = gson.fromJson(response.toString(),
                                Voucher.class);
                        if (dialogDismissListener != null) {
                            dialogDismissListener.onDialogDismiss(voucher);
                        }
                        // The sheet is dismissed before the progress dialog is hidden; both happen
                        // in this callback, which may come after the app went to the background.
                        dismissAllowingStateLoss();
                        // The progress dialog is hidden only while an activity is still attached.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        LogUtils.e("APPLY PROMO ANERROR");
                        // Only a 400 reply is parsed as an ApiError, and its message is shown as a
                        // snackbar. Any other error is only logged. The progress dialog is
                        // dismissed in both cases.
                        if (anError.getErrorCode() == 400) {
                            ApiError apiError = anError.getErrorAsObject(ApiError.class);
                            ToastUtils.makeSnackToast(getActivity(), apiError.getMessage());
                        }
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        }
                    }
                });
    }

    /**
     * Cancels the "recent_orders" requests
     *
     * @param dialog of bottom sheet dialog
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // This runs on every dismissal: after a voucher tap, after a successful promo reply, or
        // when the user closes the sheet.
        AndroidNetworking.cancel("recent_orders");
        super.onDismiss(dialog);
    }
}
