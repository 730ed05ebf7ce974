/*
 * Shows a dialog with tabs "Address book" and "New address" for picking or entering a delivery
 * address. One of the getInstance factories stores options in the arguments Bundle. onCreateView
 * reads them back, builds both child fragments and hooks their dismiss callbacks. When a child
 * reports a non-null address, it is passed to the listener set through setDialogDismissListener,
 * and the dialog then closes. The ViewPager sits in a companion field that every instance shares,
 * so onDestroyView clears it only when it still belongs to this dialog's own view.
 */
package com.alrovik.ui.address_book

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.alrovik.R
import com.alrovik.adapter.ViewpagerAdapter
import com.alrovik.data.model.Address
import com.alrovik.data.model.User
import com.alrovik.interface_.DialogDismissListener
import com.alrovik.ui.base.Application

import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.DialogFragment

@AndroidEntryPoint(DialogFragment::class)
class DeliverableChangeAddressDialog : Hilt_DeliverableChangeAddressDialog() {
    private val myApp: android.app.Application = Application.instance
    private val loggedInUser = User()
    private var hideList: Boolean = false
    private var res_id: String? = null
    private var isFromSelectOrder: Boolean = false
    private var savedAddress: Address? = null
    private var dialogDismissListener: DialogDismissListener? = null

    /**
     * Register the listener before a child page reports a choice. The callbacks read this field
     * when they fire, and if it is null they only dismiss.
     */
    fun setDialogDismissListener(dialogDismissListener: DialogDismissListener?) {
        this.dialogDismissListener = dialogDismissListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Without arguments all options keep their defaults: list shown, no res_id, no prefilled
        // address. Bundle.getBoolean returns false for a missing key, so the res_id factory leaves
        // the list visible.
        if (arguments != null) {
            hideList = requireArguments().getBoolean("hideList")
            val saved_address = requireArguments().getString("saved_address")
            res_id = requireArguments().getString("res_id")
            isFromSelectOrder = requireArguments().getBoolean("isFromSelectOrder", false)

            // The hideList-plus-address factory always stores a string. Gson writes a null Address
            // as "null" and reads it back as null, so savedAddress stays null in that case.
            if (saved_address != null) {
                savedAddress = Gson().fromJson(saved_address, Address::class.java)
            }
        }

        val v =
            inflater.inflate(R.layout.dialog_checkout_changeaddress, container, false)
        // Clears the window's default background so that only the inflated layout's own drawing
        // shows.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //Tab layout
        val tabLayout = v.findViewById<View>(R.id.tabLayout) as TabLayout
        // Writes the shared static field, replacing whatever pager another instance stored there.
        viewPager = v.findViewById<View>(R.id.viewPager) as ViewPager
        //Appbar layout
        val appbarLayout = v.findViewById<View>(R.id.appbarLayout) as AppBarLayout
        //Title
        val tvTitle = v.findViewById<View>(R.id.tvTitle) as TextView
        // The adapter is attached only while the fragment is added. Otherwise setupWithViewPager
        // below finds no adapter and builds no tabs.
        if (isAdded) {

            val deliverableAddressesFragment = DeliverableAddressesFragment.getInstance(
                res_id, isFromSelectOrder
            )
            val newAddressFragment = NewAddressFragment.getInstance(savedAddress, res_id)!!
            // Both child callbacks behave the same way. A null selection still closes the dialog,
            // but nothing is forwarded.
            newAddressFragment.setDialogDismissListener(object : DialogDismissListener {
                override fun onDialogDismiss(selectedAddress: Any?) {
                    if (selectedAddress != null && dialogDismissListener != null) {
                        dialogDismissListener!!.onDialogDismiss(selectedAddress)
                    }

                    dismiss()
                }
            })
            deliverableAddressesFragment.setDialogDismissListener(object :
                DialogDismissListener {
                override fun onDialogDismiss(selectedAddress: Any?) {
                    if (selectedAddress != null && dialogDismissListener != null) {
                        dialogDismissListener!!.onDialogDismiss(selectedAddress)
                    }

                    dismiss()
                }
            })
            // With this behaviour only the page on screen is resumed, and the others stop at
            // STARTED.
            val viewpagerAdapter: ViewpagerAdapter =
                ViewpagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

            // Page order follows from this check: with the list, "Address book" is page 0 and "New
            // address" page 1; with hideList true, "New address" is the only page, at index 0.
            if (!hideList) {
                viewpagerAdapter.addFragment(deliverableAddressesFragment, "Address book")
            }
            viewpagerAdapter.addFragment(newAddressFragment, "New address")
            viewPager!!.adapter = viewpagerAdapter
        }

        tabLayout.setupWithViewPager(viewPager)

        // With the list hidden there is a single page, so the app bar is hidden and the plain
        // title is shown instead.
        if (hideList) {
            appbarLayout.visibility = View.GONE
            tvTitle.visibility = View.VISIBLE
        }

        return v
    }

    override fun onDestroyView() {
        // The identity check keeps this dialog from clearing a pager that a newer instance has
        // since stored in the shared field. It runs before super so the view is still looked up
        // here.
        if (viewPager != null && viewPager === view?.findViewById<View>(R.id.viewPager)) {
            viewPager = null
        }
        super.onDestroyView()
    }

    companion object {
        /**
         * A static View reference would keep its Context alive beyond the dialog, so it is cleared
         * when the owning dialog's view is destroyed; the lint warning is suppressed here.
         */
        @SuppressLint("StaticFieldLeak")
        var viewPager: ViewPager? = null
        /**
         * getInstance(false) shows both tabs; getInstance(true) shows only the empty new-address
         * form.
         */
        fun getInstance(hideList: Boolean): DeliverableChangeAddressDialog {
            val dialogFragment = DeliverableChangeAddressDialog()
            val args = Bundle()
            args.putBoolean("hideList", hideList)
            dialogFragment.arguments = args
            return dialogFragment
        }

        /**
         * For example, getInstance(true, address) opens a single "New address" tab prefilled from
         * address.
         */
        fun getInstance(hideList: Boolean, address: Address?): DeliverableChangeAddressDialog {
            val dialogFragment = DeliverableChangeAddressDialog()
            val args = Bundle()
            args.putBoolean("hideList", hideList)
            args.putString("saved_address", Gson().toJson(address))
            dialogFragment.arguments = args
            return dialogFragment
        }

        /**
         * Leaves hideList unset, so both tabs show. res_id and isFromSelectOrder go to the
         * address-list page, and res_id also goes to the new-address page.
         */
        fun getInstance(res_id: String?, isFromSelectOrder: Boolean): DeliverableChangeAddressDialog {
            val dialogFragment = DeliverableChangeAddressDialog()
            val args = Bundle()
            args.putString("res_id", res_id)
            args.putBoolean("isFromSelectOrder", isFromSelectOrder)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}
