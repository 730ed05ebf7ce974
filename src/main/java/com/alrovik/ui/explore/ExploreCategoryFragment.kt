/*
 * Shows a two-column grid of cuisines passed in as JSON, lets the user narrow it with a search
 * box, and opens the homepage filtered by the tapped cuisine. getInstance serializes the list into
 * the arguments, and setupUI parses it back into the full list and a filtered copy that the
 * adapter is built with. Typing, Enter and the clear icon all refill the filtered copy in place
 * through searchCuisine, which also toggles the grid and the empty-results label.
 */
package com.alrovik.ui.explore

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alrovik.R
import com.alrovik.adapter.ExploreCuisinesAdapter
import com.alrovik.data.model.Cuisine
import com.alrovik.databinding.FragmentExploreCategoryBinding
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.base.MainActivity
import com.alrovik.ui.utils.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Type
import java.util.Locale

@AndroidEntryPoint(BaseFragment::class)
class ExploreCategoryFragment :
    Hilt_ExploreCategoryFragment<FragmentExploreCategoryBinding, ExploreTabViewModel>(),
    ExploreTabNavigator {
    private val exploreTabViewModel: ExploreTabViewModel by viewModels()
    private var categoryAdapter: ExploreCuisinesAdapter? = null
    /**
     * Full list as parsed from the arguments; searches always filter from this, never from the
     * already filtered list.
     */
    private val cuisines = arrayListOf<Cuisine>()
    /**
     * The adapter is constructed with this instance, so every search clears and refills it in
     * place before notifying the adapter instead of assigning a new list.
     */
    private val filteredCuisines = arrayListOf<Cuisine>()


    companion object {
        fun getInstance(cuisines: ArrayList<Cuisine>): ExploreCategoryFragment {
            val exploreCategoryFragment = ExploreCategoryFragment()
            val bundle = Bundle()
            // Stored as a JSON string under "cuisines"; setupUI reads the same key back with a
            // TypeToken for List<Cuisine>.
            bundle.putString("cuisines", Gson().toJson(cuisines))
            exploreCategoryFragment.arguments = bundle
            return exploreCategoryFragment
        }
    }

    override fun getViewModel(): ExploreTabViewModel {
        // Registers this fragment as the view model's navigator each time the view model is
        // requested.
        exploreTabViewModel.setNavigator(this)
        return exploreTabViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_explore_category
    }

    override fun setupUI() {
        if (arguments != null) {
            val listType: Type = object : TypeToken<List<Cuisine>>() {}.type
            // Both lists are cleared first so a repeated setupUI does not append a second copy of
            // the cuisines.
            cuisines.clear()
            filteredCuisines.clear()
            cuisines.addAll(Gson().fromJson(requireArguments().getString("cuisines"), listType))
            filteredCuisines.addAll(cuisines)
        }

        categoryAdapter = ExploreCuisinesAdapter(
            filteredCuisines,
            object : RecyclerViewItemClickListener {
                override fun onItemClick(position: Int, data: Any?) {
                    categoryClick(position, data!!)
                }
            })
        viewDataBinding!!.rvCategory.layoutManager = GridLayoutManager(activity, 2)
        viewDataBinding!!.rvCategory.adapter = categoryAdapter
        setListeners()
    }

    override fun setupObserver() {
    }

    private fun categoryClick(position: Int, data: Any) {
        if (data is Cuisine) {
            val bundle = Bundle()
            bundle.putBoolean("isFiltered", true)
            bundle.putInt("cuisine_id", data.id)
            bundle.putString("cuisine_name", data.cuisine_name)
            bundle.putString("name", data.cuisine_name)
            // The name is put under both "cuisine_name" and "name" along with the id and an
            // isFiltered flag.
            MainActivity.navController.navigate(R.id.homepage, bundle)
        }
    }

    private fun setListeners() {
        viewDataBinding!!.ivClosePostcode.setOnClickListener {
            ivCloseClicked()
        }
        // Back leaves the screen, Enter runs the search; every key consumed here also hides the keyboard
        viewDataBinding!!.etSearch.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
            if (event.keyCode != KeyEvent.KEYCODE_BACK && event.keyCode != KeyEvent.KEYCODE_ENTER) return@setOnKeyListener false
            // Back and Enter are consumed on key down too, but only the key-up event acts, so each
            // press is handled once.
            if (event.action != KeyEvent.ACTION_UP) return@setOnKeyListener true
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                requireActivity().onBackPressed()
            } else if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // Re-applies the current query, the same filter the text watcher runs.
                filteredCuisines.clear()
                filteredCuisines.addAll(searchCuisine())
                if (categoryAdapter != null) {
                    categoryAdapter!!.notifyDataSetChanged()
                }
            }
            hideKeyboard(requireActivity(), viewDataBinding!!.etSearch)
            // Returning true consumes the Back and Enter events handled above.
            true
        }
        viewDataBinding!!.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // With empty text, searchCuisine returns before touching visibility, so the else
                // branch resets the no-data label and the grid here.
                if (viewDataBinding!!.etSearch.text.length > 0) viewDataBinding!!.ivClosePostcode.visibility =
                    View.VISIBLE else {
                    viewDataBinding!!.ivClosePostcode.visibility = View.GONE
                    viewDataBinding!!.tvNoData.visibility = View.GONE
                    viewDataBinding!!.rvCategory.visibility = View.VISIBLE
                }
                filteredCuisines.clear()
                filteredCuisines.addAll(searchCuisine())
                if (categoryAdapter != null) {
                    categoryAdapter!!.notifyDataSetChanged()
                }
            }
        })
    }

    private fun searchCuisine(): ArrayList<Cuisine> {
        // Returns the full list itself; callers copy it into filteredCuisines rather than keeping
        // this reference.
        if (viewDataBinding!!.etSearch.text.toString().isEmpty()) return cuisines
        val filteredData = arrayListOf<Cuisine>()
        for (cuisine in cuisines) {
            // Case-insensitive substring match with both sides trimmed; for example, the query "
            // Ital " becomes "ital" and matches "Italian". Cuisines with a null name never match.
            if (cuisine.cuisine_name != null && cuisine.cuisine_name!!.lowercase().trim()
                    .contains(viewDataBinding!!.etSearch.text.toString().trim()
                        .lowercase(Locale.getDefault()))
            ) {
                filteredData.add(cuisine)
            }
        }
        // Zero matches hide the grid and show the no-data label.
        if (filteredData.isEmpty()) {
            viewDataBinding!!.tvNoData.visibility = View.VISIBLE
            viewDataBinding!!.rvCategory.visibility = View.GONE
        } else {
            viewDataBinding!!.tvNoData.visibility = View.GONE
            viewDataBinding!!.rvCategory.visibility = View.VISIBLE
        }
        return filteredData
    }

    override fun ivCloseClicked() {
        // Clearing the text triggers the text watcher, which hides this icon and restores the full
        // list.
        viewDataBinding!!.etSearch.setText("")
    }

    override fun getBindingVariable(): Int {
        return 14
    }
}
