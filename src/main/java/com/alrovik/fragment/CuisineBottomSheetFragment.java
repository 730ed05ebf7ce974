/*
 * Shows a bottom sheet where the user picks cuisines from a list loaded from the server and
 * confirms the choice. A starting selection arrives as JSON in the fragment arguments and is
 * decoded into selectedCusionList in onCreateView. Its isSelected flags are then copied onto
 * matching entries of the fetched list. Two adapters share the fragment's lists: a three-column
 * grid over every cuisine and a horizontal row over the chosen ones. Each click handler updates
 * the lists and refreshes both views, and Confirm hands the chosen list to the dismiss listener.
 */
package com.alrovik.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.adapters.CuisionitemAdapter;
import com.alrovik.adapters.SelectedCuisionAdapter;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.interfaces.RecyclerViewItemClickListener;
import com.alrovik.models.Cuisine;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CuisineBottomSheetFragment extends BottomSheetDialogFragment {
    private RecyclerView rvCuisions, rvRemoveCuision;
    private Button btnConfirm;
    private CuisionitemAdapter cuisionitemAdapter;
    private ArrayList<Cuisine> selectedCusionList, cuisineArrayList;
    private SelectedCuisionAdapter selectedCuisionAdapter;
    private TextView tvCountSelectedCuision;
    /**
     * Static, so one count is shared by every instance. It is reset to zero in onCreateView and
     * raised once per selected cuisine when the list loads.
     */
    public static int selectedCuisineCount;
    private ProgressBar progressBar;
    private MyApp myApp = new MyApp();
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    private DialogDismissListener dialogDismissListener;

    private LinearLayout ll_standardBottomSheet;
    private LottieAnimationView lodingView;

    /**
     * The list travels as a JSON string under the "selected_cusines" key, and onCreateView decodes
     * it with the same key.
     */
    public static CuisineBottomSheetFragment getInstance(ArrayList<Cuisine> selectedCusionList1) {
        CuisineBottomSheetFragment fragment = new CuisineBottomSheetFragment();
        Bundle args = new Bundle();
        String jCusionList  = new Gson().toJson(selectedCusionList1);
        args.putString("selected_cusines",jCusionList);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDialogDismissListener(final DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public int getTheme() {
        // Only devices newer than API 21 get the custom bottom sheet style; older ones keep the
        // default theme.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            return R.style.BottomSheetDialogTheme;
        } else {
            return super.getTheme();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each view creation starts with empty lists and a zero count, so a recreated view
        // rebuilds its state from the arguments and a fresh fetch.
        selectedCuisineCount = 0;
        selectedCusionList = new ArrayList<>();
        cuisineArrayList = new ArrayList<>();

        if (getArguments() != null) {
            // The TypeToken keeps the generic element type, so Gson builds Cuisine objects rather
            // than maps.
            final Type CUISINE_TYPE = new TypeToken<List<Cuisine>>() {
            }.getType();

            if (getArguments().getString("selected_cusines") != null) {
                selectedCusionList.addAll(new Gson().<List<Cuisine>>fromJson(getArguments().getString("selected_cusines"), CUISINE_TYPE));
            }
        }

        View inflate = inflater.inflate(R.layout.fragment_cuisine_type, container, false);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initView finds the views that setListners attaches adapters to, and
        // fetchCuisines uses both the loading view and the grid adapter.
        initView(view);
        setListners();
        fetchCuisines();
    }

    private void fetchCuisines() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> lodingView.setVisibility(View.VISIBLE));
        }

        AndroidNetworking.get(ApiEndPoints.NEW_CUISINELIST)
                .addQueryParameter("nopaginate", "1")
                .build().getAsJSONArray(new JSONArrayRequestListener() {
            @Override
            public void onResponse(JSONArray response) {
                // The list is cleared before adding, so a second response does not append
                // duplicates.
                cuisineArrayList.clear();
                final Type CUISINE_TYPE = new TypeToken<List<Cuisine>>() {
                }.getType();
                cuisineArrayList.addAll(new Gson().<List<Cuisine>>fromJson(response.toString(), CUISINE_TYPE));
                // The selection from the arguments is merged through indexOf, which matches by
                // Cuisine's equals. Example: if two passed-in cuisines are both found in the
                // response with isSelected true, those two entries are marked and
                // selectedCuisineCount ends at 2. An entry the server already flags as selected
                // also counts, even when it was not passed in.
                for (Cuisine cuisine : cuisineArrayList) {
                    final int indexOf = selectedCusionList.indexOf(cuisine);
                    if (indexOf != -1) {
                        cuisine.isSelected = selectedCusionList.get(indexOf).isSelected;
                    }

                    if (cuisine.isSelected)
                        selectedCuisineCount++;
                }
                // The grid adapter holds cuisineArrayList itself, so a refresh is enough. The
                // content panel is shown only after data arrives, at the same time the loader
                // hides.
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> cuisionitemAdapter.notifyDataSetChanged());
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        lodingView.setVisibility(View.GONE);
                        ll_standardBottomSheet.setVisibility(View.VISIBLE);
                    });
            }

            @Override
            public void onError(ANError anError) {
                // On failure only the loader is hidden; the content panel keeps its previous
                // visibility.
                anError.printStackTrace();
                LogUtils.e("::CUISINELIST ERROR::");
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> lodingView.setVisibility(View.GONE));
            }
        });
    }

    private void setListners() {
        // The callback decides by the cuisine's isSelected flag. A flagged entry is appended to
        // the chosen row, and an unflagged one is removed by equals match. When there is no match,
        // nothing changes.
        cuisionitemAdapter = new CuisionitemAdapter(getActivity(), cuisineArrayList, (position, obj) -> {
            final Cuisine cuisine = (Cuisine) obj;
            if (cuisine.isSelected) {
                selectedCusionList.add(cuisine);
                selectedCuisionAdapter.notifyDataSetChanged();
            } else {
                final int indexOf = selectedCusionList.indexOf(cuisine);
                if (indexOf != -1) {
                    selectedCusionList.remove(indexOf);
                    selectedCuisionAdapter.notifyDataSetChanged();
                }
            }

        });
        // Tapping a chip that is flagged selected removes it from the chosen row and clears the
        // flag on the equal entry in the grid list. Both adapters are then refreshed so the two
        // views agree.
        selectedCuisionAdapter = new SelectedCuisionAdapter(getActivity(), selectedCusionList, (position, obj) -> {
            Cuisine cuis = (Cuisine) obj;
            if (cuis.isSelected) {
                selectedCusionList.remove(cuis);

                int indexOf = cuisineArrayList.indexOf(cuis);
                if (indexOf != -1)
                    cuisineArrayList.get(indexOf).isSelected = false;

                selectedCuisionAdapter.notifyDataSetChanged();
                cuisionitemAdapter.notifyDataSetChanged();

            }

        });
        rvCuisions.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvCuisions.setAdapter(cuisionitemAdapter);

        rvRemoveCuision.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvRemoveCuision.setAdapter(selectedCuisionAdapter);

        btnConfirm.setOnClickListener(v -> {
            // An empty selection shows a toast. With items, the sheet dismisses only when a
            // listener has been set, so without one the button does nothing.
            if (selectedCusionList.size() > 0) {
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss(selectedCusionList);
                    dismiss();
                }
            } else
                ToastUtils.makeToast(getActivity(), "Please Select cuisines ");
        });
    }

    private void initView(View view) {
        rvCuisions = view.findViewById(R.id.rvCuisine);
        rvRemoveCuision = view.findViewById(R.id.rvRemoveCusion);
        tvCountSelectedCuision = view.findViewById(R.id.tvSelectedCuisine);
        btnConfirm = view.findViewById(R.id.btnConfirm);
        progressBar = view.findViewById(R.id.pbLoading);
        ll_standardBottomSheet = view.findViewById(R.id.standardBottomSheet);
        lodingView = view.findViewById(R.id.lodingView);
    }
}
