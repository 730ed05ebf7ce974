/*
 * Fetches the logged-in user's addresses for a given res_id, keeps only active ones, and lists
 * deliverable addresses first, then a Header, then the out-of-delivery ones. setupUI reads the
 * arguments, asks the view model to fetch and builds the adapter over the shared feed list. When
 * the result arrives, setupObserver refills feed and notifies the adapter. Item taps, Cancel and
 * Confirm all report through dialogDismissListener, so nothing is delivered unless
 * setDialogDismissListener was called. On a failed or empty result,
 * DeliverableChangeAddressDialog.viewPager moves to page 1.
 */
package com.alrovik.ui.address_book

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrovik.R
import com.alrovik.adapter.CheckoutEligibleAddressAdapter
import com.alrovik.data.Status
import com.alrovik.data.model.Address
import com.alrovik.data.model.Header
import com.alrovik.data.model.User
import com.alrovik.databinding.FragmentDeliverableAddressesBinding
import com.alrovik.interface_.DialogDismissListener
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class DeliverableAddressesFragment :
    Hilt_DeliverableAddressesFragment<FragmentDeliverableAddressesBinding, AddressBookViewModel>(),
    AddressBookNavigator {

    /**
     * getViewModel also registers this fragment as the view model's navigator each time it is
     * called.
     */
    private val addressBookViewModel: AddressBookViewModel by viewModels()
    /**
     * Holds the raw fetch result and is cleared and refilled on every successful response.
     */
    private val addresses = ArrayList<Address>()
    private var res_id: Int = 0
    private var loggedInUser: User = User()
    private lateinit var addressAdapter: CheckoutEligibleAddressAdapter
    /**
     * Backs the adapter with Address entries and at most one Header between the two groups; it is
     * changed in place so the adapter sees updates after notifyDataSetChanged.
     */
    private val feed = ArrayList<Any>()
    private val nonDeliverableAddress = ArrayList<Address>()
    private val DeliverableAddress = ArrayList<Address>()
    private var dialogDismissListener: DialogDismissListener? = null
    private var isFromSelectOrder = false


    override fun getViewModel(): AddressBookViewModel {
        addressBookViewModel.navigator = this
        return addressBookViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_deliverable_addresses
    }

    companion object {


        /**
         * res_id is passed as a String and parsed in setupUI.
         */
        fun getInstance(
            res_id: String?, isFromSelectOrder: Boolean
        ): DeliverableAddressesFragment {
            val ft = DeliverableAddressesFragment()
            val bundle = Bundle()
            bundle.putString("res_id", res_id)
            bundle.putBoolean("isFromSelectOrder", isFromSelectOrder)
            ft.arguments = bundle
            return ft
        }
    }


    override fun getBindingVariable(): Int {
        return 3
    }

    fun setDialogDismissListener(dialogDismissListener: DialogDismissListener?) {
        this.dialogDismissListener = dialogDismissListener
    }

    override fun setupUI() {
        if (arguments != null) {
            // An empty string gives 0 and "12" gives 12; a non-numeric string makes parseInt throw
            // NumberFormatException.
            res_id =
                if (requireArguments().getString("res_id").toNonNullString() == "") 0 else Integer.parseInt(
                    requireArguments().getString("res_id").toNonNullString()
                )

            isFromSelectOrder = requireArguments().getBoolean("isFromSelectOrder", false)

        }

        // With no logged-in user, loggedInUser keeps its default User() and no fetch is made, so
        // the list stays empty.
        myPreferences.loggedInUser?.let { loggedInUser = it }
        if (myPreferences.loggedInUser != null) {
            fetchAddress()
        } else {
            "Please login first".showToast(requireActivity())
        }


        // The adapter keeps a reference to feed, so setupObserver's later changes appear once
        // notifyDataSetChanged runs.
        addressAdapter = CheckoutEligibleAddressAdapter(feed, myPreferences.currentAddress, true,
            object : RecyclerViewItemClickListener {
                override fun onItemClick(position: Int, data: Any?) {
                    // Taps do nothing without a listener; an Address is tagged with
                    // fromSelectOrder before it is passed on, while other data such as a Header is
                    // passed unchanged.
                    if (dialogDismissListener != null) {
                        if (data is Address) {
                            data.fromSelectOrder = isFromSelectOrder
                        }
                        dialogDismissListener!!.onDialogDismiss(data)
                    }
                }
            })

        viewDataBinding!!.rvAddress.setLayoutManager(LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false))
        viewDataBinding!!.rvAddress.setAdapter(addressAdapter)

        setListeners()
    }

    override fun setupObserver() {
        addressBookViewModel.lvFetchAddress.observe(this, EventObserver { resource ->
            progressDialog.dismiss()
            // progressDialog is dismissed for every status, including LOADING, which then shows it
            // again.
            when (resource.status) {
                Status.SUCCESS -> {
                    addresses.clear()
                    DeliverableAddress.clear()
                    nonDeliverableAddress.clear()
                    resource.data?.let { addresses.addAll(it) }
                    if (addresses.size != 0) {
                        // Only active addresses are listed, split by whether they can be delivered to
                        for (address in addresses) {
                            // An address is active when status is "true" or "1", ignoring case,
                            // and any other status drops it from both lists. For example, status
                            // "TRUE" with delivery_status "out_of_delivery" goes to
                            // nonDeliverableAddress.
                            if (address.status.equals("true", true) || address.status.equals(
                                    "1",
                                    true
                                )
                            ) {
                                if (address.delivery_status.equals("out_of_delivery", true)) {
                                    nonDeliverableAddress.add(address)
                                } else {
                                    DeliverableAddress.add(address)
                                }
                            }

                        }

                        // Two deliverable addresses A, B and one out-of-delivery C give feed [A,
                        // B, Header, C]; when none are out of delivery, no Header is added.
                        feed.clear()
                        feed.addAll(DeliverableAddress)
                        if (nonDeliverableAddress.size > 0) {
                            feed.add(Header())
                            feed.addAll(nonDeliverableAddress)
                        }

                    }
                    addressAdapter.notifyDataSetChanged()
                    if (addresses.size == 0) {
                        // With no addresses at all, the pager is moved to page 1 rather than
                        // showing an empty list; viewPager is asserted non-null here.
                        DeliverableChangeAddressDialog.viewPager!!.currentItem = 1
                    }
                }
                Status.LOADING -> {
                    progressDialog.show()
                }
                else -> {
                    // Any status other than SUCCESS or LOADING moves the pager to page 1 and shows
                    // the resource message.
                    DeliverableChangeAddressDialog.viewPager!!.currentItem = 1
                    resource.message.toNonNullString().showToast(requireActivity())
                }
            }
        })
    }

    /**
     * Both ids are sent as strings, and res_id is 0 when no argument was given.
     */
    private fun fetchAddress() {
        addressBookViewModel.executeFetchAddress(
            res_id.toString(),
            loggedInUser.id.toString()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        progressDialog.dismiss()
    }

    private fun setListeners() {
        viewDataBinding!!.tvCancel.setOnClickListener {
            // Cancel passes the Boolean isFromSelectOrder rather than an Address, so the listener
            // receives different types from different buttons.
            dialogDismissListener?.onDialogDismiss(isFromSelectOrder)
        }
        viewDataBinding!!.tvConfirm.setOnClickListener {
            // Confirm passes the stored current address only if its id is not among the
            // out-of-delivery addresses from the last fetch; otherwise it passes null.
            var currentAddress: Address? = myPreferences.currentAddress
            if (currentAddress != null) {
                for (address in nonDeliverableAddress) {
                    if (address.id == currentAddress!!.id) {
                        currentAddress = null
                        break
                    }
                }
            }

            if (currentAddress != null) {
                currentAddress.fromSelectOrder = isFromSelectOrder
            }
            dialogDismissListener?.onDialogDismiss(currentAddress)
        }
    }


}
