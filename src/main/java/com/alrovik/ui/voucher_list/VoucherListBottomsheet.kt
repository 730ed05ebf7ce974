/*
 * Shows a bottom sheet of a restaurant's vouchers and lets the user type a promo code, sending the
 * chosen or accepted voucher back as a "restaurant_voucher" result on the activity's fragment
 * manager and then closing. setupUI reads the restaurant, order type and order date from the
 * arguments, binds the adapter to the shared feed list and asks the view model for offers.
 * setupObserver fills feed from the offers response and handles the apply-code response.
 * applyPromoCode relies on restaurant and orderType, which only setupUI sets, so it must run after
 * setupUI.
 */
package com.alrovik.ui.voucher_list

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alrovik.R
import com.alrovik.adapter.VoucherListAdapter
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.AllOffers
import com.alrovik.data.model.Restaurant
import com.alrovik.data.model.RestaurantVoucher
import com.alrovik.databinding.FragmentVoucherListBinding
import com.alrovik.ui.base.BaseBottomSheetFragment
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.utils.Validators
import com.alrovik.ui.utils.showToast
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects through the Hilt_ superclass, which extends the BaseBottomSheetFragment named in
 * the annotation.
 */
@AndroidEntryPoint(BaseBottomSheetFragment::class)
class VoucherListBottomsheet : Hilt_VoucherListBottomsheet<FragmentVoucherListBinding, VoucherListViewModel>(),VoucherListNavigator {

    private val voucherViewModel: VoucherListViewModel by viewModels()
    private var voucherListAdapter: VoucherListAdapter? = null
    private var restaurant: Restaurant? = null
    private var orderType: String? = null
    private var deliveryDate: String? = null
    private var orderDate = ""
    private var order_type = 0
    /**
     * The adapter keeps this same list, so it is only cleared and refilled in place, never
     * reassigned; it holds user vouchers followed by restaurant vouchers.
     */
    private val feed = ArrayList<Any>()

    override fun getViewModel(): VoucherListViewModel {
        // The navigator is set on every call, so the view model holds this fragment whenever the
        // base class asks for it.
        voucherViewModel.setNavigator(this)
        return voucherViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_voucher_list
    }

    override fun getBindingVariable(): Int = 51

    /**
     * The show listener expands the sheet fully as soon as the dialog appears, instead of leaving
     * it at the default peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.setOnShowListener(DialogInterface.OnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            // This is the Material library's sheet container; if it is not found, the sheet simply
            // opens in its default state.
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        })
        return bottomSheetDialog
    }


    override fun setupUI() {
        if (arguments != null) {
            restaurant =
                Gson().fromJson(requireArguments().getString("restaurant"), Restaurant::class.java)
            order_type = requireArguments().getInt("order_type")
            deliveryDate = requireArguments().getString("deliveryDate")
            // The empty default keeps orderDate non-null, because applyPromoCode passes it as a
            // plain String.
            orderDate = requireArguments().getString("order_date", "")
        }

        // The cart's order type (0 dine in, 1 delivery, 2 pickup) becomes the name the voucher
        // API takes; a missing argument reads as 0.
        when (order_type) {
            0 -> orderType = "dine in"
            1 -> orderType = "delivery"
            2 -> orderType = "pickup"
        }
        voucherListAdapter = VoucherListAdapter(feed, object : RecyclerViewItemClickListener {
            override fun onItemClick(position: Int, data: Any?) {
                // A tap acts only on RestaurantVoucher items; any other item in feed is ignored.
                if (data is RestaurantVoucher) {
                    val bundle = Bundle()
                    // This bundle has the same shape as the one built after a successful promo
                    // code, so the listener handles a tapped voucher and a typed code alike.
                    bundle.putString("restaurantVoucher", Gson().toJson(data))
                    bundle.putBoolean("callApi", true)
                    requireActivity().supportFragmentManager.setFragmentResult(
                        "restaurant_voucher",
                        bundle
                    )
                    dismiss()
                }
            }
        })
        viewDataBinding!!.rvVouchers.adapter = voucherListAdapter
        viewDataBinding!!.rvVouchers.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        fetchVouchers()

    }

    /**
     * Without a restaurant no request is made, so the observer never fires and the list stays
     * empty with no placeholder.
     */
    private fun fetchVouchers() {
        if (restaurant != null) {
            voucherViewModel.executeGetAllOffer(restaurant!!.id.toString())
        }
    }

    override fun setupObserver() {
        voucherViewModel.lvGetVouchers.observe(this) { getAllVouchersResponseResponseResource: Resource<AllOffers> ->
            when (getAllVouchersResponseResponseResource.status) {
                // Example: 2 user vouchers and 3 restaurant vouchers give a feed of 5, with the
                // user vouchers at positions 0 and 1.
                Status.SUCCESS -> {
                    val allUserVouchersModel = object : TypeToken<ArrayList<RestaurantVoucher>>() {}.type
                    val allRestaurantVouchersModel = object : TypeToken<ArrayList<RestaurantVoucher>>() {}.type

                    val signOfferResponse = getAllVouchersResponseResponseResource.data as AllOffers
                    feed.clear()
                   if ( signOfferResponse.user_vouchers!=null){
                       // The list is cleared first, so each SUCCESS emission replaces
                       // whatever the list already held.
                       feed.addAll (signOfferResponse.user_vouchers!!)
                   }
                    if ( signOfferResponse.restaurant_vouchers!=null){
                        feed.addAll (signOfferResponse.restaurant_vouchers!!)
                    }

                    // An empty result hides the header and shows the no-data panel with a fixed
                    // message.
                    if (feed.size > 0) {
                        viewDataBinding!!.llNoData.visibility = View.GONE
                        voucherListAdapter!!.notifyDataSetChanged()
                    } else {
                        viewDataBinding!!.llNoData.visibility = View.VISIBLE
                        viewDataBinding!!.tvAvailableVouchers.visibility = View.GONE
                        viewDataBinding!!.tvMessage.text = "Seems like you don't have any voucher yet."
                    }
                }

                // On error the vouchers already shown stay; the no-data panel appears only if
                // nothing has been loaded.
                Status.ERROR -> {
                    if (feed.size > 0) {
                        viewDataBinding!!.llNoData.visibility = View.GONE
                    } else {
                        viewDataBinding!!.llNoData.visibility = View.VISIBLE
                        viewDataBinding!!.tvAvailableVouchers.visibility = View.GONE
                        viewDataBinding!!.tvMessage.text = "Seems like you don't have any voucher yet."
                    }
                }

                else -> {}
            }
        }

        // LOADING shows the progress dialog. SUCCESS returns the voucher exactly as a tap would.
        // ERROR clears the field and shows the server's message.
        voucherViewModel.lvApplyVoucherCode.observe(this) { voucherCodeResource: Resource<RestaurantVoucher> ->
            when (voucherCodeResource.status) {
                Status.LOADING -> {
                    progressDialog!!.show()
                }
                Status.SUCCESS -> {
                    progressDialog!!.dismiss()
                    val bundle = Bundle()
                    bundle.putString("restaurantVoucher", Gson().toJson(voucherCodeResource.data))
                    bundle.putBoolean("callApi", true)
                    requireActivity().supportFragmentManager.setFragmentResult("restaurant_voucher", bundle)
                    dismiss()
                }
                Status.ERROR -> {
                    progressDialog!!.dismiss()
                    viewDataBinding!!.etPromocode.setText("")
                    showToast(voucherCodeResource.message, requireActivity())
                }
                else -> {}
            }
        }
    }



    /**
     * A blank code is ignored. Otherwise the code, restaurant id, order type name and orderDate
     * are sent; orderDate fills the view model's deliveryDate parameter.
     */
    override fun applyPromoCode() {
        if (!Validators.isNullOrEmpty(viewDataBinding!!.etPromocode.text.toString())) {
            voucherViewModel.executeApplyVoucherCode(
                viewDataBinding!!.etPromocode.text.toString(),
                restaurant!!.id.toString(),
                orderType!!,orderDate
            )
        }
    }
}
