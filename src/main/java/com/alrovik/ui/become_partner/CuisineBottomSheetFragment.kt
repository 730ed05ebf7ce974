/*
 * Shows a bottom sheet where the user picks cuisines from a fetched grid and reviews the picks in
 * a horizontal row. setupUI resets the shared counter, loads earlier picks from the JSON
 * navigation argument, builds both adapters and starts the fetch. The observer then fills the full
 * list and copies each earlier pick's isSelected flag onto the matching fetched item. Both
 * adapters hold the same two list objects, so each tap edits a list and then refreshes the
 * adapters. Confirm hands the selected list to the dismiss listener and then closes the sheet.
 */
package com.alrovik.ui.become_partner

import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alrovik.R
import com.alrovik.adapter.CuisionitemAdapter
import com.alrovik.adapter.SelectedCuisionAdapter
import com.alrovik.data.Status
import com.alrovik.data.model.Cuisine
import com.alrovik.databinding.FragmentCuisineTypeBinding
import com.alrovik.interface_.DialogDismissListener
import com.alrovik.ui.utils.EventObserver
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.BaseBottomSheetFragment
import com.alrovik.ui.utils.showToast

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class CuisineBottomSheetFragment : Hilt_CuisineBottomSheetFragment<FragmentCuisineTypeBinding, BecomePartnerViewModel>(),
    BecomePartnerNavigator {
    companion object {

        /**
         * The counter lives in the companion, so every instance shares it. setupUI sets it to
         * zero, and each SUCCESS result adds one for every selected item.
         */
        var selectedCuisineCount = 0;

        /**
         * The instance is built with no arguments, so setupUI skips reading the earlier picks.
         */
        fun getInstance(): CuisineBottomSheetFragment {
            val fragment = CuisineBottomSheetFragment()
            return fragment
        }
    }

    /**
     * The adapter is lateinit. It must be built in setListners before a SUCCESS result calls
     * notifyDataSetChanged on it.
     */
    private lateinit var cuisionitemAdapter: CuisionitemAdapter
    private lateinit var selectedCuisionAdapter: SelectedCuisionAdapter
    /**
     * The adapters get these same list objects, so a change made here shows after
     * notifyDataSetChanged.
     */
    private lateinit var cuisineArrayList: ArrayList<Cuisine>
    private lateinit var selectedCusionList: ArrayList<Cuisine>
    private val becomePartnerViewModel: BecomePartnerViewModel by viewModels()
    private val args: CuisineBottomSheetFragmentArgs by navArgs()

    /**
     * When no listener is set, Confirm does nothing and the sheet stays open.
     */
    private var dialogDismissListener: DialogDismissListener? = null

    fun setDialogDismissListener(dialogDismissListener: DialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener
    }

    override fun getBindingVariable(): Int = 4
    override fun getViewModel(): BecomePartnerViewModel {
        // The view model gets this fragment as its navigator each time it is requested.
        becomePartnerViewModel.setNavigator(this);
        return becomePartnerViewModel
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun getLayoutId(): Int = R.layout.fragment_cuisine_type

    override fun setupUI() {
        selectedCuisineCount = 0;
        selectedCusionList = ArrayList<Cuisine>()
        cuisineArrayList = ArrayList<Cuisine>()
        // The arguments are checked first because navArgs can only build args from a Bundle that
        // is present.
        if (arguments != null) {
            val gson = Gson()
            // A TypeToken is needed because List<Cuisine> loses its element type at runtime, and
            // Gson needs that type to build Cuisine objects.
            val type = object : TypeToken<List<Cuisine>>() {}.type

            val x = args.selectedCusines;
            selectedCusionList.addAll(gson.fromJson(x, type))
        }

        setListners()
        becomePartnerViewModel.executeFetchCuisine()
    }

    override fun setupObserver() {
        becomePartnerViewModel.lvFetchCuisine.observe(this, EventObserver {
            // The loader is hidden first, so it stays visible only while the status is LOADING.
            viewDataBinding!!.lodingView.visibility = View.GONE
            when (it.status) {
                Status.LOADING -> {
                    viewDataBinding!!.lodingView.visibility = View.VISIBLE
                }

                Status.SUCCESS -> {
                    // The list is cleared first so that a repeated SUCCESS does not add the same
                    // items twice.
                    cuisineArrayList.clear()
                    it.data?.let { list -> cuisineArrayList.addAll(list) }
                    // Restore the selection state of cuisines chosen earlier
                    for (data in cuisineArrayList) {
                        // The match relies on Cuisine equality. For example, if a fetched item
                        // equals the earlier pick at index 2, it takes that pick's isSelected
                        // value.
                        if (selectedCusionList.contains(data)) {
                            val index = selectedCusionList.indexOf(data)
                            if (index != -1) {
                                data.isSelected = selectedCusionList.get(index).isSelected
                            }
                        }
                        if (data.isSelected) {
                            selectedCuisineCount++;
                        }
                    }
                    cuisionitemAdapter.notifyDataSetChanged()
                    // The sheet only becomes visible once the fetched list has been loaded.
                    viewDataBinding!!.standardBottomSheet.visibility = View.VISIBLE
                }

                Status.ERROR -> {

                }
            }

        })
    }

    private fun setListners() {
        cuisionitemAdapter =
            CuisionitemAdapter(requireActivity(), cuisineArrayList, RecyclerViewItemClickListener { _, data ->
                data as Cuisine
                // The grid callback branches on the flag it receives. True adds the item to the
                // selected row, and false removes the first equal entry if there is one.
                if (data.isSelected) {
                    selectedCusionList.add(data)
                    selectedCuisionAdapter.notifyDataSetChanged()
                } else {
                    val index = selectedCusionList.indexOf(data)
                    if (index != -1) {
                        selectedCusionList.removeAt(index)
                        selectedCuisionAdapter.notifyDataSetChanged()
                    }
                }
            })

        selectedCuisionAdapter = SelectedCuisionAdapter(requireContext(), selectedCusionList,
            RecyclerViewItemClickListener { _, data ->
                data as Cuisine
                // Only items still marked selected are handled. Such an item leaves the selected
                // row, its equal item in the grid is marked unselected, and both views are
                // refreshed.
                if (data.isSelected) {
                    selectedCusionList.remove(data)
                    val index = cuisineArrayList.indexOf(data)
                    if (index != -1) {
                        cuisineArrayList.get(index).isSelected = false
                    }
                    selectedCuisionAdapter.notifyDataSetChanged()
                    cuisionitemAdapter.notifyDataSetChanged()
                }
            })
        // The full list shows as a three-column grid, and the picks show in a single horizontal
        // row.
        viewDataBinding!!.rvCuisine.layoutManager = GridLayoutManager(activity, 3)
        viewDataBinding!!.rvCuisine.adapter = cuisionitemAdapter
        viewDataBinding!!.rvRemoveCusion.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        viewDataBinding!!.rvRemoveCusion.adapter = selectedCuisionAdapter
        viewDataBinding!!.btnConfirm.setOnClickListener {
            // With no picks, a toast is shown and the sheet stays open.
            if (selectedCusionList.size > 0) {
                dialogDismissListener?.let {
                    it.onDialogDismiss(selectedCusionList)
                    dismiss()
                }
            } else {
                "Please Select cuisines ".showToast(requireActivity())
            }

        }

    }


}
