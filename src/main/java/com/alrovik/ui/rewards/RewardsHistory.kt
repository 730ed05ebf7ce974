/*
 * Lists the people the current user has referred, using the same RewardsViewModel type as the
 * rewards screen but with its own instance. setupUI starts a load and attaches the adapter to
 * referredLists. The observer set up in setupObserver replaces the contents of that list on
 * success and tells the adapter to redraw. LOADING and ERROR only toggle the progress dialog and
 * the no-data view, leaving the rows already shown in place. The navigator callbacks do nothing on
 * this screen.
 */
package com.alrovik.ui.rewards

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.R
import com.alrovik.adapter.ReferredAdapter
import com.alrovik.data.Status
import com.alrovik.data.model.ReferredList
import com.alrovik.databinding.FragmentReferralHistoryBinding
import com.alrovik.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class RewardsHistory : Hilt_RewardsHistory<FragmentReferralHistoryBinding,RewardsViewModel>(),RewardsNavigator {

    private val refHistoryViewModel: RewardsViewModel by viewModels()
    /**
     * The adapter gets this list by reference, so clearing and refilling it and then calling
     * notifyDataSetChanged refreshes the rows without building a new adapter.
     */
    private val referredLists: ArrayList<ReferredList> = ArrayList()
    private var referredAdapter: ReferredAdapter? = null

    override fun getViewModel(): RewardsViewModel {
        refHistoryViewModel.setNavigator(this)
        return refHistoryViewModel
    }

    override fun getBindingVariable(): Int = 33

    override fun getLayoutId(): Int = R.layout.fragment_referral_history

    override fun setupUI() {
        fetchData()
        // The refresh listener would fetch again, but the next line disables the layout, so the
        // user cannot pull to refresh.
        viewDataBinding!!.swipeRefreshLayout.setOnRefreshListener { fetchData() }
        viewDataBinding!!.swipeRefreshLayout.isEnabled = false
        referredAdapter= ReferredAdapter(requireActivity(),referredLists)

        viewDataBinding!!.rvReferHistory.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL,false)
        viewDataBinding!!.rvReferHistory.adapter=referredAdapter
    }



    override fun setupObserver() {
        // Each UI change is guarded by activity != null, so results that arrive after the fragment
        // is detached skip the dialog and view updates.
        refHistoryViewModel.lvGetReferralsHistory.observe(this) { listResource ->
            when (listResource.status) {
                Status.LOADING -> {
                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            progressDialog.show()
                            viewDataBinding!!.llNoData.visibility = View.GONE
                        }
                    }
                }

                Status.SUCCESS -> {
                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            progressDialog.dismiss()
                            viewDataBinding!!.llNoData.visibility = View.GONE
                        }
                    }

                    // Clearing before addAll means a repeated fetch replaces the rows instead of
                    // appending duplicates, and listResource.data is unwrapped with !!.
                    referredLists.clear()
                    referredLists.addAll(listResource.data!!)
                    referredAdapter!!.notifyDataSetChanged()
                }

                // On error the list is not cleared, so earlier rows stay in the adapter while
                // llNoData is made visible.
                Status.ERROR -> {
                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            progressDialog.dismiss()
                            viewDataBinding!!.llNoData.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    private fun fetchData() {
        // Passes "1" as the nopaginate argument, which the view model stores and later hands to
        // the repository.
        refHistoryViewModel.executeGetReferralHistory("1")
    }

    override fun llReferralHistoryClick() {

    }

    override fun fabShareClick() {

    }

    override fun llReferralWorksClick() {

    }

    override fun fabFacebookClick() {

    }

    override fun tvWebsiteClick() {

    }

    override fun fabWhatsappClick() {

    }
}
