/*
 * A bottom sheet lets the user spread an offer's quantity over a list of products, and only allows
 * confirmation once the picked total equals the offer quantity. A factory serialises the product
 * list and one of two offer kinds to JSON in the fragment arguments. onViewCreated decodes them,
 * and initViews sets the adapter's limit from whichever offer is present and seeds its count from
 * the products' quantities. Each adapter callback re-checks whether count and limit are equal. On
 * confirm, the product list is attached to the offer and handed to the listener before the sheet
 * closes.
 */
package com.alrovik.fragment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrovik.R;
import com.alrovik.adapters.MultipleProductOfferAdapter;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.models.MultiplePriceOffer;
import com.alrovik.models.OfferCheck;
import com.alrovik.models.OfferProduct;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MultipleFreeItemsOfferBottomFragment extends BottomSheetDialogFragment {

    /**
     * Replaced in onViewCreated by the list decoded from the "offers" argument; that same list
     * object goes to the adapter and is attached to the offer on confirm.
     */
    private ArrayList<OfferProduct> offerProducts = new ArrayList<>();
    private Button btnConfirm;
    private RecyclerView rvOffers;
    /**
     * Only one of the two offer fields is filled per instance, depending on the factory used; the
     * other decodes from an absent argument and stays null.
     */
    private OfferCheck offerCheckProduct;
    private MultiplePriceOffer multiplePriceOffer;
    private DialogDismissListener dialogDismissListener;

    TextView tvSubtitle;

    /**
     * A Gson type token, so the JSON array decodes into OfferProduct objects instead of generic
     * maps.
     */
    Type type = new TypeToken<List<OfferProduct>>() {
    }.getType();

    /**
     * Stores the offer under "offer_details", so onViewCreated fills multiplePriceOffer.
     */
    public static MultipleFreeItemsOfferBottomFragment getInstance(MultiplePriceOffer multiplePriceOffer, ArrayList<OfferProduct> offerProducts) {
        MultipleFreeItemsOfferBottomFragment multipleOffersBottomFragment = new MultipleFreeItemsOfferBottomFragment();
        Bundle args = new Bundle();
        args.putString("offers", new Gson().toJson(offerProducts));
        args.putString("offer_details", new Gson().toJson(multiplePriceOffer));
        multipleOffersBottomFragment.setArguments(args);
        return multipleOffersBottomFragment;
    }

    /**
     * Stores the offer under "offer_product"; because initViews and the confirm handler test
     * offerCheckProduct first, this kind takes priority.
     */
    public static MultipleFreeItemsOfferBottomFragment getInstance(OfferCheck offerCheckProduct, ArrayList<OfferProduct> offerProducts) {
        MultipleFreeItemsOfferBottomFragment multipleOffersBottomFragment = new MultipleFreeItemsOfferBottomFragment();
        Bundle args = new Bundle();
        args.putString("offers", new Gson().toJson(offerProducts));
        args.putString("offer_product", new Gson().toJson(offerCheckProduct));
        multipleOffersBottomFragment.setArguments(args);
        return multipleOffersBottomFragment;
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    private MultipleProductOfferAdapter multipleProductOfferAdapter;

    @Override
    public int getTheme() {
        // The custom sheet theme is used only above API 21; older devices keep the default theme.
        return Build.VERSION.SDK_INT > 21 ? R.style.BottomSheetDialogTheme : super.getTheme();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Once the dialog is shown, the sheet is forced to the expanded state so the whole list is
        // visible without dragging.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_multiple_offers, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments, the fields keep their defaults: an empty list and no offer, so maxQty
        // keeps the adapter's default value.
        if (getArguments() != null) {
            multiplePriceOffer = new Gson().fromJson(getArguments().getString("offer_details"), MultiplePriceOffer.class);
            offerCheckProduct = new Gson().fromJson(getArguments().getString("offer_product"), OfferCheck.class);
            offerProducts = new Gson().fromJson(getArguments().getString("offers"), type);
        }

        initViews(view);
        setListeners();
    }

    private void initViews(View view) {
        btnConfirm = view.findViewById(R.id.btnConfirm);
        rvOffers = view.findViewById(R.id.rvOffers);
        tvSubtitle = view.findViewById(R.id.tvSubtitle);

        // The adapter calls back after each item change, and confirm is enabled only when the
        // picked total equals the limit.
        multipleProductOfferAdapter = new MultipleProductOfferAdapter(offerProducts, (position, model) -> {

            btnConfirm.setEnabled(multipleProductOfferAdapter.checkedQty == multipleProductOfferAdapter.maxQty);

        });

        // When neither offer is present, the subtitle keeps its layout text.
        if (offerCheckProduct != null) {
            tvSubtitle.setText("Please select " + offerCheckProduct.getOfferQuantity() + " quantity");
            multipleProductOfferAdapter.maxQty = offerCheckProduct.getOfferQuantity();
        } else if (multiplePriceOffer != null) {
            tvSubtitle.setText("Please select " + multiplePriceOffer.offer_qty + " quantity");
            multipleProductOfferAdapter.maxQty = multiplePriceOffer.offer_qty;
        }

        // Seeds the count from quantities already on the products. For example, quantities 1 and 2
        // with an offer quantity of 3 give 3, so confirm is enabled at once.
        int qty = 0;
        for (OfferProduct offerProduct : offerProducts) {
            qty = qty + offerProduct.quantity;
        }

        multipleProductOfferAdapter.checkedQty = qty;

        btnConfirm.setEnabled(multipleProductOfferAdapter.checkedQty == multipleProductOfferAdapter.maxQty);
        rvOffers.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvOffers.setAdapter(multipleProductOfferAdapter);
    }

    private void setListeners() {
        btnConfirm.setOnClickListener(view -> {
            // The dismiss runs even when no listener is set or neither offer is present.
            if (offerCheckProduct != null) {
                offerCheckProduct.offerProducts = offerProducts;
                if (dialogDismissListener != null)
                    dialogDismissListener.onDialogDismiss(offerCheckProduct);
            } else if (multiplePriceOffer != null) {
                multiplePriceOffer.offerProducts = offerProducts;
                if (dialogDismissListener != null)
                    dialogDismissListener.onDialogDismiss(multiplePriceOffer);
            }
            dismiss();
        });
    }
}
