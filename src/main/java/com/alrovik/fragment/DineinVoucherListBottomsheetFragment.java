/*
 * Shows a bottom sheet that lists a restaurant's dine-in vouchers and lets the user type a promo
 * code instead. When the view is created, the restaurant and order type are read back from the
 * arguments, the views and listeners are wired, and the voucher list is requested at once. Both
 * network calls show the Lottie loader and hide the keyboard first, then hide the loader when they
 * finish. A tapped voucher or an accepted promo code is handed to the DialogDismissListener, and
 * the sheet then closes itself. That listener must be set before the user picks anything, or the
 * choice goes nowhere.
 */
package com.alrovik.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.alrovik.R;
import com.alrovik.adapters.VoucherListAdapter;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.models.BusinessRestaurant;
import com.alrovik.models.DineinModels.DineinVoucherList;
import com.alrovik.models.RestaurantVoucher;
import com.alrovik.network.ApiUtils;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both getInstance overloads store the restaurant as a Gson JSON string in the arguments, so it
 * can be rebuilt after the fragment is recreated.
 */
public class DineinVoucherListBottomsheetFragment extends BottomSheetDialogFragment {


    /**
     * Views are looked up in initViews, which onViewCreated calls before any listener or request
     * can reach them.
     */
    private RecyclerView rvVoucherList;
    private TextView tvAvailableVouchers;
    private EditText etPromocode;
    private TextView tvApply;
    private LottieAnimationView lodingView;
    private LinearLayout llNoData;
    private TextView tvMessage;
    private BusinessRestaurant restaurant;
    /**
     * Typed as Object because the same list instance is given to VoucherListAdapter, so clearing
     * and refilling it here changes what the adapter shows.
     */
    private ArrayList<Object> voucherLists = new ArrayList<>();
    private VoucherListAdapter voucherListAdapter;
    /**
     * Set to "dine in" only when order_type is 0 and sent with both the voucher and promo-code
     * requests.
     */
    private String orderType;
    private DialogDismissListener dialogDismissListener;
    private AlertDialog progressDialog;
    private int order_type;

    /**
     * Writes no "order_type" key, so onViewCreated reads the Bundle default of 0 and treats the
     * sheet as dine in.
     */
    public static DineinVoucherListBottomsheetFragment getInstance(BusinessRestaurant restaurant) {
        Bundle bundle = new Bundle();
        bundle.putString("restaurant", new Gson().toJson(restaurant));
        DineinVoucherListBottomsheetFragment fragment = new DineinVoucherListBottomsheetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Same as the single-argument factory, but also records the order type, which onViewCreated
     * turns into the request string.
     */
    public static DineinVoucherListBottomsheetFragment getInstance(BusinessRestaurant restaurant , int order_type) {
        Bundle bundle = new Bundle();
        bundle.putString("restaurant", new Gson().toJson(restaurant));
        bundle.putInt("order_type",order_type);
        DineinVoucherListBottomsheetFragment fragment = new DineinVoucherListBottomsheetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must be set by the caller, since the dialog-dismiss callback is the only route by which the
     * selected voucher or promo code leaves this fragment.
     */
    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public int getTheme() {
        // Above API 21 the app's BottomSheetDialogTheme is used; on API 21 and lower the
        // fragment's default theme applies.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
            return R.style.BottomSheetDialogTheme;

        return super.getTheme();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The state is set once the dialog is shown, because the design_bottom_sheet container
        // only exists in the dialog's views by then; setting it to expanded opens the sheet at
        // full height.
        bottomSheetDialog.setOnShowListener(dialog -> {
            BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = (FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return bottomSheetDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_voucher_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            if (getArguments() != null) {
                // The restaurant is decoded into a new object from the JSON string written by
                // getInstance; a malformed string throws JsonSyntaxException, which the catch
                // below only logs.
                restaurant = new Gson().fromJson(getArguments().getString("restaurant"), BusinessRestaurant.class);
                order_type = getArguments().getInt("order_type");
            }
            // order type 0 (also the default) means dine in
            if (order_type == 0) {
                orderType = "dine in";
            }

            initViews(view);
            setListeners();

            fetchVouhcerList();
        } catch (
                JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * The loader is shown and the keyboard hidden before the request starts. The response then
     * replaces the whole list rather than appending to it.
     */
    private void fetchVouhcerList() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    lodingView.setVisibility(View.VISIBLE);
                    CommonFunctions.hideKeyboard(getActivity(), etPromocode);
                });
            }
            // A missing epos_customer is sent as an empty string. The current date is passed
            // twice, so the date range starts and ends on the same day.
            ApiUtils.getDineinVouchers(restaurant.business.id,
                    restaurant.epos_customer != null ? restaurant.epos_customer.id : "", "0",
                    orderType, CommonFunctions.getCurrentDate() ,
                    CommonFunctions.getCurrentDate(),"1")
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        lodingView.setVisibility(View.GONE);
                                    });

                                }
                                // The TypeToken keeps the generic element type, so Gson builds
                                // DineinVoucherList objects rather than untyped maps.
                                Type listType = new TypeToken<List<DineinVoucherList>>() {
                                }.getType();
                                LogUtils.e("Voucher responce::"+new Gson().toJson(response));
                                // Clearing before adding keeps an earlier result from being
                                // duplicated; notifyDataSetChanged is needed because the adapter
                                // holds this same list.
                                voucherLists.clear();
                                voucherLists.addAll((new Gson().fromJson(response.toString(), listType)));
                                voucherListAdapter.notifyDataSetChanged();
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            LogUtils.e("GET DINEIN PROMO ANERROR" +anError.getErrorBody());

                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    // The empty-state panel appears only if nothing was loaded
                                    // before, so a failed reload keeps an already shown list
                                    // visible.
                                    if (voucherLists.size() == 0) {
                                        llNoData.setVisibility(View.VISIBLE);
                                        tvAvailableVouchers.setVisibility(View.GONE);
                                        tvMessage.setText("Seems like you don't have any voucher yet.");
                                    } else {
                                        llNoData.setVisibility(View.GONE);
                                        tvAvailableVouchers.setVisibility(View.VISIBLE);
                                    }
                                    lodingView.setVisibility(View.GONE);
                                });

                            }
                            try {
                                // The error body is expected to be a JSON object with a message
                                // field; a missing (no network, a timeout), non-JSON or
                                // message-less body only logs and shows no toast.
                                JSONObject jsonObject = new JSONObject(anError.getErrorBody());
                                ToastUtils.makeToast(getActivity(),jsonObject.getString("message"));
                            } catch (JSONException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A tap on Apply with an empty or null code does nothing, so no request is made for blank
     * input.
     */
    private void setListeners() {
        try {
            tvApply.setOnClickListener(view -> {
                if (!Validators.isNullOrEmpty(etPromocode.getText().toString()))
                    applyPromocode();

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews(View view) {
        try {
            progressDialog = CommonFunctions.customProgressDialog(getContext(), "");
            etPromocode = view.findViewById(R.id.etPromocode);
            tvApply = view.findViewById(R.id.tvApply);
            rvVoucherList = view.findViewById(R.id.rvVouchers);
            tvAvailableVouchers = view.findViewById(R.id.tvAvailableVouchers);
            lodingView = view.findViewById(R.id.animation_view);
            llNoData = view.findViewById(R.id.llNoData);
            tvMessage = view.findViewById(R.id.tvMessage);
            // The "**" key path matches every layer of the animation, and SRC_ATOP tints each one
            // with the primary color on every frame.
            lodingView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER,
                    new SimpleLottieValueCallback() {
                        @Override
                        public PorterDuffColorFilter getValue(LottieFrameInfo frameInfo) {
                            return new PorterDuffColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary),
                                    PorterDuff.Mode.SRC_ATOP);
                        }
                    });
            // The click callback acts only on DineinVoucherList items and only when a listener is
            // set; in any other case a tap leaves the sheet open. The selected item is passed to
            // the listener before dismiss runs.
            voucherListAdapter = new VoucherListAdapter(voucherLists, (s, o) -> {
                if ((o instanceof DineinVoucherList) && dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss(o);
                    DineinVoucherListBottomsheetFragment.this.dismiss();
                }
            });
            rvVoucherList.setAdapter(voucherListAdapter);
            // The list uses a vertical, non-reversed layout.
            rvVoucherList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The code is sent with the order type and the restaurant's own id, unlike the voucher
     * request, which uses the business id.
     */
    private void applyPromocode() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    lodingView.setVisibility(View.VISIBLE);
                    CommonFunctions.hideKeyboard(getActivity(), etPromocode);
                });
            }
            ApiUtils.applyPromoCode(orderType, String.valueOf(restaurant.id), etPromocode.getText().toString())
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // The response is mapped into a RestaurantVoucher and handed to
                                // the listener before the sheet closes.
                                RestaurantVoucher promoCode = new Gson().fromJson(response.toString(), RestaurantVoucher.class);
                                if (dialogDismissListener != null)
                                    dialogDismissListener.onDialogDismiss(promoCode);
                                // The AndroidX call dismissAllowingStateLoss lets the sheet close
                                // even when the response arrives after the host's state has been
                                // saved; a plain dismiss would throw in that case.
                                dismissAllowingStateLoss();
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        lodingView.setVisibility(View.GONE);
                                    });

                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // On failure the error is only logged and the loader hidden; the sheet
                            // stays open with the typed code so the user can try again.
                            anError.printStackTrace();
                            LogUtils.e("APPLY PROMO ANERROR");
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    lodingView.setVisibility(View.GONE);
                                });

                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Requests tagged "recent_orders" are cancelled before the base class finishes dismissing
        // the dialog.
        AndroidNetworking.cancel("recent_orders");
        super.onDismiss(dialog);
    }
}
