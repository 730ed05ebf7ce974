/*
 * Shows the logged-in user's saved addresses and lets them add, edit or delete entries. setupUI
 * builds the adapter over the shared addresses list and then triggers fetchAddress, which asks the
 * view model to load addresses. setupObserver refills that same list from the results, keeping
 * only active entries, and refreshes the adapter. Edits, additions, deliveries chosen through a
 * fragment result and confirmed deletions all end in another fetchAddress. A local toast broadcast
 * receiver is created in setListener, registered in onResume and unregistered in onStop, so
 * setListener must run before onResume.
 */
package com.alrovik.ui.address_book

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.alrovik.R
import com.alrovik.adapter.AddressBookAdapter
import com.alrovik.data.Status
import com.alrovik.data.model.Address
import com.alrovik.databinding.FragmentAddressBookBinding
import com.alrovik.interface_.DialogDismissListener
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.TOAST_UPDATE
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString
import com.alrovik.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class AddressBook : Hilt_AddressBook<FragmentAddressBookBinding, AddressBookViewModel>(),
    AddressBookNavigator {

    /**
     * This is the list passed to the adapter in setupUI. The fetch observer clears and refills it
     * in place rather than replacing it, then calls notifyDataSetChanged.
     */
    private val addresses = ArrayList<Address>()
    private var addressAdapter: AddressBookAdapter? = null
    private val addressBookViewModel: AddressBookViewModel by viewModels()
    /**
     * Null until setListener runs. onResume and onStop both dereference it with !!, so both throw
     * if it is still null.
     */
    private var toastReceiver: BroadcastReceiver? = null

    /**
     * Attaches this fragment as the view model's navigator each time, before handing the view
     * model out.
     */
    override fun getViewModel(): AddressBookViewModel {
        addressBookViewModel.setNavigator(this)
        return addressBookViewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_address_book

    override fun getBindingVariable(): Int = 3

    override fun setupUI() {
        addressAdapter =
            AddressBookAdapter(requireActivity(), addresses, object : RecyclerViewItemClickListener {
                override fun onItemClick(pos: Int, data: Any?) {

                }
            }, object : RecyclerViewItemClickListener {
                // Edit callback: opens the dialog in edit mode with the tapped Address. Closing
                // the dialog reloads the list. The cast throws if data is not an Address.
                override fun onItemClick(pos: Int, data: Any?) {
                    val fragment = DeliverableChangeAddressDialog.getInstance(true, data as Address)
                    fragment.show(requireActivity().supportFragmentManager, "dialog")
                    fragment.setDialogDismissListener(object : DialogDismissListener {
                        override fun onDialogDismiss(data: Any?) {
                            fetchAddress()
                        }
                    })
                }
            }, object : RecyclerViewItemClickListener {
                override fun onItemClick(pos: Int, data: Any?) {
                    // Deletion is refused when the tapped id equals the saved current address id.
                    // If no current address is saved and the tapped address has a null id, both
                    // sides are null, so deletion is refused too.
                    if ((data as Address?)?.id != getMyPreferences().currentAddress?.id) {
                        deleteConfirmation(data as Address)
                    } else {
                        showToast(
                            "Default address can't be deleted,please change default address first",
                            requireActivity()
                        )
                    }
                }
            })
        getViewDataBinding()!!.rvAddress.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )
        getViewDataBinding()!!.rvAddress.adapter = addressAdapter

        // Throws if no current postcode is saved, because updateCurrentLocation uses !!.
        updateCurrentLocation()

        getViewDataBinding()!!.includedLayout.tvUserName.text =
            "Hi, ${getMyPreferences().loggedInUser?.first_name.toNonNullString()}"

        // Without a logged-in user nothing is fetched, and the list stays empty.
        if (getMyPreferences().loggedInUser != null) {
            fetchAddress()
        } else {
            showToast("Please login first", requireActivity())
        }
        getViewDataBinding()!!.includedLayout.tvScreenTitle.text = "Address Book"
        getViewDataBinding()!!.includedLayout.tvScreenTitle.visibility = View.VISIBLE

        // setListener creates toastReceiver, which onResume registers.
        setListener()
        getDialogResult()
    }

    /**
     * Joins street and post code with ", " and skips blank parts. For example, street "High St"
     * and post code "AB1" give "High St, AB1", while a post code alone gives "AB1" with no comma.
     */
    private fun updateCurrentLocation() {
        val currentPostcode = getMyPreferences().currentPostcode!!
        val stringBuilder = StringBuilder()
        if (currentPostcode.street.toNonNullString() != "") {
            stringBuilder.append("${currentPostcode.street}")
        }
        if (currentPostcode.post_code.toNonNullString() != "") {
            // Adds the separator only when a street was already appended.
            if (stringBuilder.toString().toNonNullString() != "") {
                stringBuilder.append(", ")
            }
            stringBuilder.append("${currentPostcode.post_code}")
        }
        getViewDataBinding()!!.tvCurrentLocation.text = stringBuilder.toString()
    }

    /**
     * Listens on the activity's fragment manager for the "deliverable_address" key. The "address"
     * entry is JSON for an Address, which is saved as the current address before the list reloads.
     * The listener is tied to the view's lifecycle.
     */
    private fun getDialogResult() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "deliverable_address",
            viewLifecycleOwner
        ) { requestKey, bundle ->
            getMyPreferences().saveCurrentAddress(
                Gson().fromJson(
                    bundle.getString("address"),
                    Address::class.java
                )
            )
            fetchAddress()
        }
    }

    private fun setListener() {
        getViewDataBinding()!!.includedLayout.llBackArrow.setOnClickListener {
            requireActivity().onBackPressed()
        }
        getViewDataBinding()!!.tvAddAddress.setOnClickListener {
            val fragment = DeliverableChangeAddressDialog.getInstance(true)
            fragment.show(requireActivity().supportFragmentManager, "dialog")
            fragment.setDialogDismissListener(object : DialogDismissListener {
                override fun onDialogDismiss(data: Any?) {
                    fetchAddress()
                }
            })
        }

        // Shows the broadcast "message" in the in-page banner. A missing or blank message, or
        // missing extras, hides the banner. Every broadcast also schedules a hide.
        toastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                requireActivity().runOnUiThread(
                    Runnable {
                        if (intent.extras != null) {
                            val message = intent.getStringExtra("message")
                            if (message.toNonNullString() != "") {
                                getViewDataBinding()!!.llToastMessage.visibility = View.VISIBLE
                                getViewDataBinding()!!.tvToastMessage.text = message
                            } else {
                                getViewDataBinding()!!.llToastMessage.visibility = View.GONE
                            }
                        } else {
                            getViewDataBinding()!!.llToastMessage.visibility = View.GONE
                        }
                        // Hides the banner 2500 ms after this broadcast, whatever it showed.
                        getViewDataBinding()!!.llToastMessage.postDelayed(
                            { getViewDataBinding()!!.llToastMessage.visibility = View.GONE },
                            2500L
                        )
                    }
                )
            }
        }
    }

    /**
     * Registration is for TOAST_UPDATE intents only, so other local broadcasts do not reach the
     * receiver.
     */
    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            toastReceiver!!,
            IntentFilter(TOAST_UPDATE)
        )
    }

    /**
     * Unregisters before super.onStop, pairing with the registration in onResume.
     */
    override fun onStop() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(toastReceiver!!)
        super.onStop()
    }

    /**
     * Both observers are bound to the fragment's own lifecycle rather than the view lifecycle.
     */
    override fun setupObserver() {
        addressBookViewModel.lvFetchAddress.observe(this,
            EventObserver {
                getViewDataBinding()!!.lodingView.visibility = View.GONE
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data != null) {
                            addresses.clear()
                            // Only active addresses are listed
                            for (address in it.data as List<Address>) {
                                // Status "true" in any case, or "1", counts as active. For
                                // example, "TRUE" and "1" are kept, while "false", "0" or any
                                // other value is dropped.
                                if (address.status.equals(
                                        "true",
                                        ignoreCase = true
                                    ) || address.status.equals("1", true)
                                ) {
                                    addresses.add(address)
                                }
                            }
                            addressAdapter!!.notifyDataSetChanged()
                            getViewDataBinding()!!.tvSavedLocations.visibility = View.VISIBLE
                        } else {
                            // On SUCCESS with null data the message is shown, and the previously
                            // listed addresses stay as they were.
                            showToast(
                                it.message.toNonNullString(),
                                requireActivity()
                            )
                        }
                        getViewDataBinding()!!.lodingView.visibility = View.GONE
                        // The no-data view is hidden on any SUCCESS, even when no active address
                        // survived the filter.
                        getViewDataBinding()!!.llNoData.visibility = View.GONE
                    }
                    Status.LOADING -> {
                        getViewDataBinding()!!.lodingView.visibility = View.VISIBLE
                    }

                    else -> {
                        // Any status other than SUCCESS or LOADING empties the list and shows the
                        // no-data view. INVISIBLE keeps the heading's space in the layout.
                        requireActivity().runOnUiThread {
                            getViewDataBinding()!!.lodingView.visibility = View.GONE
                        }
                        getViewDataBinding()!!.llNoData.visibility = View.VISIBLE
                        addresses.clear()
                        addressAdapter!!.notifyDataSetChanged()
                        getViewDataBinding()!!.tvSavedLocations.visibility = View.INVISIBLE
                    }
                }
            }
        )

        addressBookViewModel.lvDeleteAddress.observe(this,
            EventObserver {

                // Hides the progress dialog for every event. Only LOADING shows it again.
                getProgressDialog().hide()

                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data != null) {
                            showToast("Address deleted successfully", requireActivity())
                            // Reloads so the deleted entry disappears from the list.
                            fetchAddress()
                        } else {
                            showToast(it.message.toNonNullString(), requireActivity())
                        }
                    }
                    Status.LOADING -> {
                        getProgressDialog().show()
                    }

                    else -> {
                        showToast(it.message.toNonNullString(), requireActivity())
                    }
                }
            }
        )
    }

    /**
     * Public so dialog callbacks can call it. With no logged-in user, user?.id.toString() passes
     * the string "null" as the id.
     */
    fun fetchAddress() {
        val user = getMyPreferences().loggedInUser
        addressBookViewModel.executeFetchAddress("0", user?.id.toString())
    }

    private fun deleteConfirmation(address: Address) {
        // Not cancelable, so only the two buttons close it. Confirm sends the delete request
        // before dismissing the dialog.
        val alertDialog = AlertDialog.Builder(requireContext()).create()
        val window: Window = alertDialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_remove_card, null)
        dialogView.findViewById<TextView>(R.id.tvMessage).text =
            "Are you sure you want to remove this address?"
        val tvCancel = dialogView.findViewById<TextView>(R.id.tvCancel)
        val tvConfirm = dialogView.findViewById<TextView>(R.id.tvConfirm)
        tvConfirm.setOnClickListener {
            deleteAddress(address)
            alertDialog.dismiss()
        }
        tvCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.setView(dialogView)
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    private fun deleteAddress(address: Address) {
        // A null id is sent as the string "null".
        addressBookViewModel.executeDeleteAddress(address.id.toString())
    }
}
