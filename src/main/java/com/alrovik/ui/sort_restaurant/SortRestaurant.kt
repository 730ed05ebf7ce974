/*
 * Bottom sheet that lets the user pick one restaurant sort order and hands the chosen code to
 * whoever listens for the "sort_restaurant" fragment result. The starting code comes from the
 * "currentFilter" argument. Each SortNavigator click method replaces currentFilter and calls
 * setFilterUI, which moves the check icon and relabels the row. Confirm and reset both send
 * currentFilter in the same bundle shape and then dismiss.
 */
package com.alrovik.ui.sort_restaurant

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alrovik.R
import com.alrovik.data.model.User
import com.alrovik.databinding.FragmentSortDialogBinding
import com.alrovik.ui.base.BaseBottomSheetFragment
import com.alrovik.ui.utils.FILTER_CLEAR
import com.alrovik.ui.utils.FILTER_DISTANCE_HIGH_LOW
import com.alrovik.ui.utils.FILTER_DISTANCE_HIGH_LOW_STRING
import com.alrovik.ui.utils.FILTER_DISTANCE_LOW_HIGH
import com.alrovik.ui.utils.FILTER_DISTANCE_LOW_HIGH_STRING
import com.alrovik.ui.utils.FILTER_MIN_ORDER_HIGH_LOW
import com.alrovik.ui.utils.FILTER_MIN_ORDER_LOW_HIGH
import com.alrovik.ui.utils.FILTER_MIN_ORDER_LOW_HIGH_STRING
import com.alrovik.ui.utils.FILTER_NONE
import com.alrovik.ui.utils.FILTER_POPULAR
import com.alrovik.ui.utils.FILTER_POPULAR_STRING
import com.alrovik.ui.utils.FILTER_RATING_HIGH_LOW
import com.alrovik.ui.utils.FILTER_RATING_HIGH_LOW_STRING
import com.alrovik.ui.utils.FILTER_RATING_LOW_HIGH
import com.alrovik.ui.utils.FILTER_RATING_LOW_HIGH_STRING
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class SortRestaurant : Hilt_SortRestaurant<FragmentSortDialogBinding, SortViewModel>(), SortNavigator {

    /**
     * Read from preferences in setupUI; stays null when myPreferences is null.
     */
    private var loggedInUser: User? = null
    /**
     * The selected sort code. It starts as FILTER_NONE, may be replaced by the argument, and is
     * the value that confirm and reset send back.
     */
    private var currentFilter = FILTER_NONE

    private val sortViewModel: SortViewModel by viewModels()

    /**
     * Registers this fragment as the navigator every time the ViewModel is fetched, so the
     * navigator is already set before it is returned.
     */
    override fun getViewModel(): SortViewModel {
        sortViewModel.setNavigator(this)
        return sortViewModel
    }

    override fun getBindingVariable(): Int = 44

    override fun getLayoutId(): Int = R.layout.fragment_sort_dialog

    /**
     * Restores the caller's previous sort code before drawing, so reopening the sheet shows the
     * earlier choice; a missing key falls back to FILTER_NONE.
     */
    override fun setupUI() {

        if (arguments != null) {
            currentFilter = requireArguments().getInt("currentFilter", FILTER_NONE)
        }
        loggedInUser = myPreferences?.loggedInUser
        updateFilterText()
        setFilterUI(currentFilter)

    }

    override fun setupObserver() {

    }

    /**
     * Relabels only the row that matches currentFilter. Other rows keep whatever text they had, so
     * a label set by an earlier pick is not reset here.
     */
    private fun updateFilterText() {
        if (currentFilter == FILTER_MIN_ORDER_HIGH_LOW) {
            viewDataBinding!!.tvOrderValue.text = "Minimum order: High to Low"
        }
        if (currentFilter == FILTER_MIN_ORDER_LOW_HIGH) {
            viewDataBinding!!.tvOrderValue.text = FILTER_MIN_ORDER_LOW_HIGH_STRING
        }
        if (currentFilter == FILTER_RATING_LOW_HIGH) {
            viewDataBinding!!.tvRating.text = FILTER_RATING_LOW_HIGH_STRING
        }
        if (currentFilter == FILTER_RATING_HIGH_LOW) {
            viewDataBinding!!.tvRating.text = FILTER_RATING_HIGH_LOW_STRING
        }
        if (currentFilter == FILTER_DISTANCE_LOW_HIGH) {
            viewDataBinding!!.tvDistance.text = FILTER_DISTANCE_LOW_HIGH_STRING
        }
        if (currentFilter == FILTER_DISTANCE_HIGH_LOW) {
            viewDataBinding!!.tvDistance.text = FILTER_DISTANCE_HIGH_LOW_STRING
        }
        if (currentFilter == FILTER_POPULAR) {
            viewDataBinding!!.tvPopular.text = FILTER_POPULAR_STRING
        }
    }


    /**
     * Shows the check icon for the row this code belongs to and hides the other three; both
     * directions of one sort share a single icon. FILTER_CLEAR hides all four icons, and a code
     * that matches no branch leaves the icons as they were.
     */
    private fun setFilterUI(filterCode: Int) {
        if (filterCode == FILTER_POPULAR) {
            viewDataBinding!!.ivRating.visibility = View.INVISIBLE
            viewDataBinding!!.ivDistance.visibility = View.INVISIBLE
            viewDataBinding!!.ivOrderValue.visibility = View.INVISIBLE
            viewDataBinding!!.ivMostPopular.visibility = View.VISIBLE

        }
        if (filterCode == FILTER_DISTANCE_HIGH_LOW || filterCode == FILTER_DISTANCE_LOW_HIGH) {
            viewDataBinding!!.ivRating.visibility = View.INVISIBLE
            viewDataBinding!!.ivOrderValue.visibility = View.INVISIBLE
            viewDataBinding!!.ivMostPopular.visibility = View.INVISIBLE
            viewDataBinding!!.ivDistance.visibility = View.VISIBLE
        }
        if (filterCode == FILTER_MIN_ORDER_HIGH_LOW || filterCode == FILTER_MIN_ORDER_LOW_HIGH) {
            viewDataBinding!!.ivRating.visibility = View.INVISIBLE
            viewDataBinding!!.ivMostPopular.visibility = View.INVISIBLE
            viewDataBinding!!.ivDistance.visibility = View.INVISIBLE
            viewDataBinding!!.ivOrderValue.visibility = View.VISIBLE
        }
        if (filterCode == FILTER_RATING_HIGH_LOW || filterCode == FILTER_RATING_LOW_HIGH) {
            viewDataBinding!!.ivMostPopular.visibility = View.INVISIBLE
            viewDataBinding!!.ivDistance.visibility = View.INVISIBLE
            viewDataBinding!!.ivOrderValue.visibility = View.INVISIBLE
            viewDataBinding!!.ivRating.visibility = View.VISIBLE
        }
        if (filterCode == FILTER_CLEAR) {
            viewDataBinding!!.ivMostPopular.visibility = View.INVISIBLE
            viewDataBinding!!.ivDistance.visibility = View.INVISIBLE
            viewDataBinding!!.ivOrderValue.visibility = View.INVISIBLE
            viewDataBinding!!.ivRating.visibility = View.INVISIBLE
        }
        // Runs after the icon changes so the selected row's label shows the new direction.
        updateFilterText()
    }

    override fun llMostPopular() {
        currentFilter = FILTER_POPULAR
        setFilterUI(currentFilter)
    }

    /**
     * Always selects low to high, unlike llOrderValue, which toggles.
     */
    override fun llDistance() {
        currentFilter = FILTER_DISTANCE_LOW_HIGH
        setFilterUI(currentFilter)
    }

    /**
     * Always selects high to low.
     */
    override fun llRating() {
        currentFilter = FILTER_RATING_HIGH_LOW
        setFilterUI(currentFilter)
    }

    /**
     * Toggles the direction. From FILTER_MIN_ORDER_LOW_HIGH a tap gives HIGH_LOW; from any other
     * code, including HIGH_LOW or a different sort, it gives LOW_HIGH.
     */
    override fun llOrderValue() {
        currentFilter =
            if (currentFilter == FILTER_MIN_ORDER_LOW_HIGH) FILTER_MIN_ORDER_HIGH_LOW else FILTER_MIN_ORDER_LOW_HIGH
        setFilterUI(currentFilter)
    }

    /**
     * Publishes on the activity's fragment manager, so only a listener registered there for
     * "sort_restaurant" receives the bundle. The sheet then closes.
     */
    override fun btnConfirm() {
        val bundle = Bundle()
        bundle.putInt("currentFilter", currentFilter)
        requireActivity().supportFragmentManager.setFragmentResult("sort_restaurant", bundle)
        dismiss()
    }

    /**
     * Sends FILTER_CLEAR through the same key and bundle shape as btnConfirm and closes without
     * needing a confirm tap.
     */
    override fun btnReset() {
        currentFilter = FILTER_CLEAR
        setFilterUI(currentFilter)
        val bundle = Bundle()
        bundle.putInt("currentFilter", currentFilter)
        requireActivity().supportFragmentManager.setFragmentResult("sort_restaurant", bundle)
        dismiss()
    }
}
