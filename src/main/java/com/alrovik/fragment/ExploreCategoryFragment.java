/*
 * Shows a searchable two-column grid of cuisines and opens a filtered restaurant list for the one
 * that is tapped. The cuisines arrive as a JSON string in the arguments. onCreateView rebuilds
 * them into cuisines and copies them into filteredCuisines, the list the adapter draws. Typing, or
 * pressing Enter, refills filteredCuisines in place from searchCuisine and then notifies the
 * adapter.
 */
package com.alrovik.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrovik.R;
import com.alrovik.activity.TransportActivity;
import com.alrovik.adapters.ExploreCuisinesAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.models.Cuisine;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ExploreCategoryFragment extends BaseFragment {

    private RecyclerView rvCategory;
    private ExploreCuisinesAdapter categoryAdapter;
    private ArrayList<Cuisine> cuisines = new ArrayList<>();
    /**
     * The adapter holds this exact list, so filtering must clear and refill it rather than assign
     * a new list.
     */
    private ArrayList<Cuisine> filteredCuisines = new ArrayList<>();
    private EditText etSearch;

    /**
     * The list is stored as a Gson JSON string under "cuisines" so that it can travel in the
     * Bundle. onCreateView reads it back with the same key.
     */
    public static ExploreCategoryFragment getInstance(ArrayList<Cuisine> cuisines) {
        ExploreCategoryFragment exploreCuisinesFragment = new ExploreCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cuisines", new Gson().toJson(cuisines));
        exploreCuisinesFragment.setArguments(bundle);
        return exploreCuisinesFragment;
    }

    public ExploreCategoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lists are cleared before being filled, so calling this again on the same instance
        // does not duplicate entries.
        if (getArguments() != null) {
            // The TypeToken supplies the generic element type, so Gson builds Cuisine objects
            // rather than plain maps.
            Type listType = new TypeToken<List<Cuisine>>() {
            }.getType();
            cuisines.clear();
            filteredCuisines.clear();
            cuisines.addAll(new Gson().fromJson(getArguments().getString("cuisines"), listType));
            filteredCuisines.addAll(cuisines);
        }
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_explore_category, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        rvCategory = v.findViewById(R.id.rvCategory);
        etSearch = v.findViewById(R.id.etSearch);
        // The click callback passes the item as an Object, so categoryClick checks its type before
        // using it.
        categoryAdapter = new ExploreCuisinesAdapter(filteredCuisines, (position, item) -> categoryClick(position, item));
        rvCategory.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvCategory.setAdapter(categoryAdapter);
    }

    private void categoryClick(int position, Object item) {
        if (item instanceof Cuisine) {
            Cuisine cuisine = (Cuisine) item;
            // Opens TransportActivity in filtered mode with restaurants as the destination. The
            // cuisine name is sent under both cuisine_name and name.
            startActivity(new Intent(getActivity(), TransportActivity.class)
                    .putExtra("isFiltered", true)
                    .putExtra("cuisine_id", cuisine.id)
                    .putExtra("cuisine_name", cuisine.cuisine_name)
                    .putExtra("name", cuisine.cuisine_name)
                    .putExtra("destination", "restaurants"));
        }

    }


    private void setListeners() {
        // Back and Enter are consumed and hide the keyboard when released. Back goes to the
        // activity, and Enter runs the same filter as the text watcher.
        etSearch.setOnKeyListener((view, i, keyEvent) -> {
            if (keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK && keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER)
                return false;
            // Key-down is consumed with nothing else done, so each of these keys acts once, on
            // release.
            if (keyEvent.getAction() != KeyEvent.ACTION_UP)
                return true;
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                getActivity().onBackPressed();
            } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                filteredCuisines.clear();
                filteredCuisines.addAll(searchCuisine());
                categoryAdapter.notifyDataSetChanged();
            }
            if (getActivity() != null)
                CommonFunctions.hideKeyboard(getActivity(), etSearch);
            return true;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filteredCuisines.clear();
                filteredCuisines.addAll(searchCuisine());
                categoryAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Matches the query as a case-insensitive substring of each cuisine name, keeping the original
     * order and skipping null names. An empty query returns cuisines itself, which the callers
     * copy into the cleared filteredCuisines. Example: the query "IND" keeps "Indian" and
     * "Indonesian" but not "Thai".
     */
    private ArrayList<Cuisine> searchCuisine() {
        if (etSearch.getText().toString().isEmpty())
            return cuisines;
        else {
            ArrayList<Cuisine> temp = new ArrayList<>();
            for (Cuisine cuisine : cuisines) {
                if (cuisine.cuisine_name != null && cuisine.cuisine_name.toLowerCase().contains(etSearch.getText().toString().toLowerCase()))
                    temp.add(cuisine);
            }
            return temp;
        }
    }

}
