/*
 * Bottom sheet that lists the user's saved cards as payment methods so one can be picked or a new
 * one added. setupUI reads the arguments and preferences, asks PaymentViewModel for the cards,
 * builds the adapter and listens for the add-card result. The lvGetCards observer refills
 * savedCards, and showMethods turns them into the paymentMethods list that the adapter shows,
 * adding an "add" row when there are fewer than three. Picking a card sends it back as a
 * "select_card" fragment result and closes the sheet.
 */
package com.alrovik.ui.select_card

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.alrovik.R
import com.alrovik.adapter.PaymentMethodsAdapter
import com.alrovik.data.Status
import com.alrovik.data.model.PaymentMethod
import com.alrovik.data.model.SavedCard
import com.alrovik.data.model.User
import com.alrovik.databinding.BottomsheetSelectCardBinding
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.BaseBottomSheetDialogFragment
import com.alrovik.ui.payment.PaymentNavigator
import com.alrovik.ui.payment.PaymentViewModel
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.getCurrencySymbol
import com.alrovik.ui.utils.paymentMethodLogo
import com.alrovik.ui.utils.showToast

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class SelectCard: Hilt_SelectCard<BottomsheetSelectCardBinding, PaymentViewModel>(),
    PaymentNavigator {
    private val selectCardViewModel by viewModels<PaymentViewModel>()
    /**
     * Blocks repeat taps on the "add" row; a coroutine resets it 2000 ms after navigating.
     */
    var isClickOnSelectCard = false
    var loggedInUser: User? = null
    private var onlyCards = false
    private var paymentMethodsAdapter: PaymentMethodsAdapter? = null
    private val paymentMethods = ArrayList<PaymentMethod>()
    private val savedCards = ArrayList<SavedCard>()
    private var defaultPaymentMethod: PaymentMethod? = null

    /**
     * Only a non-null, non-empty value makes the total line visible and fills its text.
     */
    private var payableAmount: String? = ""
    override fun getViewModel(): PaymentViewModel {
     return  selectCardViewModel.apply {
            setNavigator(this@SelectCard)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bottomsheet_select_card
    }

    override fun getBindingVariable(): Int {
        return 40
    }

    /**
     * Preferences are read before fetchCards because the request uses loggedInUser's id; with no
     * user, loggedInUser?.id.toString() sends the text "null".
     */
    override fun setupUI() {
        if (requireArguments() != null) {
            onlyCards = requireArguments().getBoolean("from_credit")
            payableAmount = requireArguments().getString("payable_amount")
        }
        if (myPreferences.loggedInUser != null) loggedInUser = myPreferences.loggedInUser
        defaultPaymentMethod = myPreferences.defaultPaymentMethod

        if (payableAmount != null && payableAmount!!.isNotEmpty()) {
            viewDataBinding!!.txtAmount.visibility = View.VISIBLE
            viewDataBinding!!.txtAmount.text = "Total Payable Amount : " +
                    getCurrencySymbol(myPreferences) + payableAmount
        }

        fetchCards()
        setAdapter()
        getDialogResult()
    }

    /**
     * Registered on the activity's fragment manager with viewLifecycleOwner, so it stops when this
     * view is destroyed. A "payment_status" equal to "Payment successful", ignoring case, closes
     * the sheet. Any other or missing status fetches the cards again so a newly added card shows
     * up.
     */
    private fun getDialogResult(){
        requireActivity().supportFragmentManager.setFragmentResultListener("add_card",
            viewLifecycleOwner) { requestKey, result ->
            if(result.getString("payment_status") != null &&
                result.getString("payment_status").equals("Payment successful", true)){
                dismiss()
            }else{
                fetchCards()
            }
        }
    }

    /**
     * The first listener handles row taps and the second handles choosing the default method; both
     * act only on PaymentMethod rows.
     */
    private fun setAdapter(){
        paymentMethodsAdapter = PaymentMethodsAdapter(
            requireActivity(),
            paymentMethods, true, object : RecyclerViewItemClickListener {
                override fun onItemClick(position: Int, data: Any?) {
                    if (data is PaymentMethod) {
                        if (data.type.equals("add", true)) {
                            // Example: a double tap on the "add" row navigates once, because the
                            // second tap arrives while the flag is still true.
                            if (!isClickOnSelectCard) {
                                isClickOnSelectCard = true
                                findNavController().navigate(
                                    SelectCardDirections.actionSelectCardToAddcard(true)
                                )
                                lifecycleScope.launch {
                                    delay(2000)
                                    isClickOnSelectCard = false
                                }
                            }
                        } else {
                            // The chosen method travels as Gson JSON under "selected_card" on the
                            // activity's fragment manager, where the caller listens for
                            // "select_card".
                            val bundle = Bundle()
                            bundle.putString("selected_card", Gson().toJson(data))
                            requireActivity().supportFragmentManager.setFragmentResult("select_card", bundle)
                            dismiss()
                        }
                    }
                }
            }, object : RecyclerViewItemClickListener {
                override fun onItemClick(position: Int, data: Any?) {
                    // Casts without checking, so the adapter must pass a PaymentMethod here. The
                    // whole list is redrawn so every row's default mark follows the saved
                    // preference.
                    myPreferences.saveDefaultPaymentMethod(data as PaymentMethod)
                    paymentMethodsAdapter?.notifyDataSetChanged()
                }
            })
        viewDataBinding!!.rvPaymentMethods.layoutManager = LinearLayoutManager(activity,
            LinearLayoutManager.VERTICAL, false)
        viewDataBinding!!.rvPaymentMethods.adapter = paymentMethodsAdapter
    }

    private fun fetchCards() {
        selectCardViewModel.executeGetCards(loggedInUser?.id.toString(),"1")
    }

    /**
     * On SUCCESS, savedCards is replaced with the response data, which !! requires to be non-null.
     * On ERROR, a toast is shown and savedCards keeps its earlier contents, so showMethods still
     * lists the old cards and the "add" row. LOADING only shows the loading view.
     */
    override fun setupObserver() {
        selectCardViewModel.lvGetCards.observe(this, EventObserver {
            when (it.status) {
                Status.SUCCESS -> {
                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            viewDataBinding!!.lodingView.visibility = View.GONE
                        }
                    }
                    savedCards.clear()
                    savedCards.addAll(it.data!!)
                    showMethods()
                }
                Status.ERROR -> {
                    showToast(it.message, requireActivity())
                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            viewDataBinding!!.lodingView.visibility = View.GONE
                        }
                    }
                    showMethods()
                }
                Status.LOADING -> {
                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            viewDataBinding!!.lodingView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
    }

    /**
     * Rebuilds paymentMethods from savedCards. Each card becomes a "stripe" row titled "**** "
     * plus its card_number, with a logo chosen from the method. Example: two saved cards give
     * three rows, the third being "Add payment type"; three or more cards give no add row.
     */
    private fun showMethods(){
        paymentMethods.clear()
        for (card in savedCards) {
            val method = PaymentMethod()
            method.type = "stripe"
            method.title = "**** " + card.card_number
            method.card_number = card.card_number
            method.card_id = card.id
            method.stripe_customer_id = card.stripe_customer_id
            method.stripe_token_id = card.stripe_token_id
            method.card_brand = card.card_brand
            method.exp_month = card.exp_month
            method.exp_year = card.exp_year
            method.method_logo = paymentMethodLogo(method)
            paymentMethods.add(method)
        }
        if (paymentMethods.size < 3) {
            val method = PaymentMethod()
            method.type = "add"
            method.title = "Add payment type"
            paymentMethods.add(method)
        }
        paymentMethodsAdapter?.notifyDataSetChanged()
    }
    /**
     * Both PaymentNavigator callbacks do nothing in this sheet.
     */
    override fun ivCloseSplit() {
    }

    override fun placeOrderClick() {
    }
}
