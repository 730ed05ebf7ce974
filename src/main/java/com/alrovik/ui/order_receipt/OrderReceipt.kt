/*
 * Shows the receipt for one order: arguments supply the order id and flags, the view model fetches
 * the order detail, and each successful result is stored in orderDetails and rendered by
 * updateViews into title, status, line items, price breakdown, payment text and optional sections.
 * Reloads come from pull-to-refresh, from a local broadcast with action pushNotification carrying
 * refresh=true, and from the end of the review-submitted animation. When the order is delivered
 * and no review by the logged-in user exists, a review link is shown, and on the first successful
 * render with shouldRate set the review dialog opens by itself. A submitted rating goes through
 * sendrating to the view model, whose result shows a success dialog or a toast. getArgumentsData
 * must run before any fetch, because fetchOrderDetails force-unwraps orderId.
 */
package com.alrovik.ui.order_receipt

import android.animation.Animator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.alrovik.R
import com.alrovik.adapter.OrderHistoryCartAdapter
import com.alrovik.data.Status
import com.alrovik.data.model.HistoryCart
import com.alrovik.data.model.OrderDetail
import com.alrovik.data.model.PaymentMethod
import com.alrovik.databinding.FragmentOrderReceiptBinding
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.base.MainActivity
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.Validators.isNullOrEmpty
import com.alrovik.ui.utils.format
import com.alrovik.ui.utils.formatTimestampZulu
import com.alrovik.ui.utils.getCurrencySymbol
import com.alrovik.ui.utils.paymentMethodLogo
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList
import java.util.Locale

/**
 * Fragment that is also the view model's navigator, so the view model can call addReviewClick back
 * into this instance.
 */
@AndroidEntryPoint(BaseFragment::class)
class OrderReceipt : Hilt_OrderReceipt<FragmentOrderReceiptBinding, ReceiptViewModel>(),
    OrderReceiptNavigator {

    override fun getBindingVariable(): Int {
        return 31
    }

    /**
     * Sets this fragment as navigator on every call before handing the view model to the base
     * class, so navigator callbacks always reach the current fragment.
     */
    override fun getViewModel(): ReceiptViewModel {
        receiptViewModel.setNavigator(this)
        return receiptViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_receipt
    }


    /**
     * Read from arguments and force-unwrapped by fetchOrderDetails and sendrating, so the caller
     * must pass an orderId.
     */
    private var orderId: String? = null
    /**
     * Used only for the prompt text in the review dialog; when null the dialog keeps its layout
     * text.
     */
    private var restaurant_name: String? = null
    /**
     * Comes from the caller's arguments, not from the order's own type; true hides address,
     * delivery fee and review link and shows gratuity in place of the driver tip.
     */
    private var isDineIn: Boolean = false
    /**
     * Latest successful result; while it is null updateViews does nothing.
     */
    private var orderDetails: OrderDetail? = null
    /**
     * Shared with the adapter, so updateViews replaces its contents in place and notifies the
     * adapter instead of building a new one.
     */
    private val carts: ArrayList<HistoryCart> = arrayListOf()
    private var cartAdapter: OrderHistoryCartAdapter? = null
    /**
     * Cleared after the first successful render, so the automatic review prompt can open at most
     * once per fragment instance and not on later refreshes.
     */
    private var firstTime = true
    /**
     * Passed by the caller; together with firstTime it decides whether the review dialog opens
     * without a tap.
     */
    private var shouldRate = false
    private val receiptViewModel : ReceiptViewModel by viewModels()
    private var broadcastReceiver: BroadcastReceiver? = null
    private var OrderPlace = false

    /**
     * Throws if read while the base class holds no binding, for example before the view is
     * created.
     */
    private val binding: FragmentOrderReceiptBinding
        get() = getViewDataBinding()!!

    override fun setupUI() {
        // Must come first, since the fetch on the next line force-unwraps orderId.
        getArgumentsData()
        fetchOrderDetails()
        // Renders whatever orderDetails already holds; on a fresh instance it is still null and
        // the views keep their layout state until the fetch succeeds.
        updateViews()
        binding.included.tvScreenTitle.text = "Receipt"
        binding.included.tvScreenTitle.visibility = View.VISIBLE
        binding.swipeRefreshLayout.setOnRefreshListener {
            fetchOrderDetails()
        }
        setAdapter()
        // Without a logged-in user the screen moves to login; later code, such as the review
        // ownership check and sendrating, force-unwraps loggedInUser.
        if (myPreferences.loggedInUser != null) {
            binding.included.tvUserName.text = "Hi, " + myPreferences.loggedInUser!!.first_name
        } else {
            binding.included.tvUserName.text = "Hi, User"
            MainActivity.navController.navigate(R.id.login)
        }

        binding.included.llBackArrow.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.included.tvUserName.setOnClickListener {
            MainActivity.navController.navigate(R.id.editProfile)
        }

        // The receiver is only created here; it is registered in onResume, so broadcasts sent
        // earlier are not received, and intents without refresh=true are ignored.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.getBooleanExtra("refresh", false)) {
                    fetchOrderDetails()
                }
            }
        }
    }

    /**
     * Nested scrolling is turned off so the list does not scroll on its own inside the outer
     * nestedScrollView.
     */
    private fun setAdapter() {
        binding.rvCartItems.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        cartAdapter = OrderHistoryCartAdapter(carts)
        binding.rvCartItems.isNestedScrollingEnabled = false
        binding.rvCartItems.adapter = cartAdapter
    }

    /**
     * Missing keys yield null for the strings and false for the booleans, so absent flags mean not
     * dine-in and no automatic rating prompt.
     */
    private fun getArgumentsData() {
        requireArguments().let {
            orderId = it.getString("orderId")
            restaurant_name = it.getString("restaurant_name")
            isDineIn = it.getBoolean("is_dinein")
            shouldRate = it.getBoolean("shouldRate")
            OrderPlace = it.getBoolean("order_place")
        }
    }

    override fun setupObserver() {

        receiptViewModel.lvGetOrderReceipt.observe(this, EventObserver{
            when (it.status) {
                // Loading hides the whole receipt body while the spinner runs, so old values are
                // not seen during a reload.
                Status.LOADING -> {
                    activity?.runOnUiThread {
                        binding.swipeRefreshLayout.isRefreshing = true
                        binding.nestedScrollView.visibility = View.GONE
                    }
                }
                Status.SUCCESS -> {
                    activity?.runOnUiThread {
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.nestedScrollView.visibility = View.VISIBLE
                    }
                    // Any exception from rendering is printed and swallowed; because firstTime is
                    // cleared only after updateViews returns, a render that throws leaves it true
                    // for the next success.
                    try {
                        orderDetails = it.data
                        updateViews()
                        firstTime = false
                    }catch (e : Exception){
                        e.printStackTrace()
                    }
                }
                // Only the spinner stops; if a loading state came before, the body stays hidden.
                Status.ERROR -> {
                    activity?.runOnUiThread {
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                }
                else -> {

                }
            }
        })

        receiptViewModel.lvSendRatings.observe(this, EventObserver {
            when (it.status) {
                Status.LOADING -> {
                    activity?.runOnUiThread {
                        // The progress dialog is owned by the base class and covers the screen
                        // while the rating is sent.
                        progressDialog.show()
                    }
                }
                Status.SUCCESS -> {
                    activity?.runOnUiThread {
                        progressDialog.hide()
                    }
                    // The success dialog reloads the order when its animation ends, and the fresh
                    // reviews data then decides whether the review link still shows.
                    showReviewDone()
                }
                Status.ERROR -> {
                    activity?.runOnUiThread {
                        progressDialog.hide()
                    }
                    // The failure message from the result is shown as a toast; the review dialog
                    // has already been dismissed by then.
                    showToast(it.message,requireActivity())
                }
                else -> {

                }
            }
        })
    }

    /**
     * Shows a non-cancelable confirmation whose Lottie animation end callback both closes it and
     * reloads the order.
     */
    private fun showReviewDone() {
        val alertDialog = AlertDialog.Builder(requireActivity()).create()
        // The transparent window background lets only the inflated layout draw, without the
        // default dialog frame.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutInflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflate the dialog with custom view
        val alert =
            layoutInflater.inflate(R.layout.dialog_order_placed, null)

        val ivGif = alert.findViewById<LottieAnimationView>(R.id.animation_view)
        val tvMessage = alert.findViewById<TextView>(R.id.tvMessage)

        ivGif.setAnimation(R.raw.review_star)
        tvMessage.text = "Review submitted successfully"
        ivGif.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Closing and reloading wait for the animation to finish, so the message stays visible
            // for one full play.
            override fun onAnimationEnd(animation: Animator) {
                alertDialog.dismiss()
                fetchOrderDetails()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        alertDialog.setView(alert)
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Rebuilds every receipt section from orderDetails; each optional line is hidden when its
     * amount is zero or its text is empty.
     */
    private fun updateViews() {
        if (orderDetails != null) {

            // Holds the payment type and, for Stripe cards with a brand, the card brand;
            // paymentMethodLogo reads it at the end to pick the icon.
            val paymentMethod = PaymentMethod()
            paymentMethod.type = orderDetails!!.payment_method

            // With a restaurant on the first cart item the title names it and the creation time;
            // otherwise the title is only the formatted time.
            if (orderDetails?.cart_view != null) {
                if (orderDetails?.cart_view!![0].restaurant != null) {
                    binding.tvTitle.text = String.format(
                        "Your receipt from %s on the %s",
                        orderDetails?.cart_view!![0].restaurant!!.restaurant_name,
                        formatTimestampZulu(orderDetails!!.created, "dd MMM yyyy 'at' HH:mm a")
                    )
                } else
                    binding.tvTitle.text = String.format(
                        formatTimestampZulu(orderDetails!!.created, "dd MMM yyyy 'at' HH:mm a").toNonNullString()
                    )
            }

            // Assigning the flag replaces any existing paint flags with underline alone instead of
            // adding to them.
            binding.tvOrderId.paintFlags =
                Paint.UNDERLINE_TEXT_FLAG
            binding.tvOrderId.text = "Order #${orderDetails!!.order_number}"

            // Capitalises the first letter with the default locale, so pickup becomes Pickup; a
            // null or empty type shows Dinein.
            if (!isNullOrEmpty(orderDetails!!.order_type)) {
                binding.tvOrderType.text =
                    orderDetails!!.order_type!!.substring(0, 1).uppercase(Locale.getDefault()) + orderDetails!!.order_type!!.substring(
                        1
                    )
            } else
                binding.tvOrderType.text = "Dinein"

            // Same capitalisation for status, so delivered becomes Delivered; status is
            // force-unwrapped here.
            binding.tvOrderStatus.text =
                orderDetails!!.status!!.substring(0, 1).uppercase(Locale.getDefault()) + orderDetails!!.status!!.substring(
                    1
                )

            // Without cart_view the previously shown list stays unchanged.
            if (orderDetails!!.cart_view != null) {
                carts.clear()
                carts.addAll(orderDetails!!.cart_view!!)
                cartAdapter!!.notifyDataSetChanged()
            }

            binding.tvSubTotal.text = String.format(
                "Subtotal: %s%s",
                getCurrencySymbol(myPreferences),
                orderDetails!!.order_sub_total.format()
            )

            // Charity is added to the grand total, so a grand total of 20 and charity of 1 show
            // the currency symbol followed by 21 as formatted by format().
            binding.tvTotal.text = String.format(
                "Total: %s%s",
                getCurrencySymbol(myPreferences),
                (orderDetails!!.order_grand_total + orderDetails!!.charity_amount).format()
            )

            // Offer and voucher amounts are merged into one line: offer 2 and voucher 3 read as
            // Discount: minus the symbol and 5; a sum of zero or less hides the line.
            if (orderDetails!!.offer_amount + orderDetails!!.voucher_amount > 0f) {
                binding.tvDiscount.text =
                    String.format(
                        "Discount: -%s%s",
                        getCurrencySymbol(myPreferences),
                        (orderDetails!!.voucher_amount + orderDetails!!.offer_amount).format()
                    )
                binding.tvDiscount.visibility = View.VISIBLE
            } else {
                binding.tvDiscount.visibility = View.GONE
            }

            // reward_used matches yes or y ignoring case; the doubled percent sign prints one
            // literal %, so percentage 10 and reward 2 read as Reward discount(10%): minus the
            // symbol and 2.
            if (orderDetails!!.reward_used.equals("yes", true) || orderDetails!!.reward_used.equals("y", true)) {
                binding.tvRewardDiscount.visibility = View.VISIBLE
                binding.tvRewardDiscount.text =
                    String.format(
                        "Reward discount(%s%%): -%s%s",
                        (orderDetails!!.reward_offer_percentage).format(),
                        getCurrencySymbol(myPreferences),
                        (orderDetails!!.reward_offer).format()
                    )
            } else {
                binding.tvRewardDiscount.visibility = View.GONE
            }

            // Shown only for a positive service charge.
            if (orderDetails!!.service_charge > 0f) {
                binding.tvServiceFee.visibility = View.VISIBLE
                binding.tvServiceFee.text =
                    String.format(
                        "Service charge: %s%s",
                        getCurrencySymbol(myPreferences),
                        orderDetails!!.service_charge.format()
                    )
            } else
                binding.tvServiceFee.visibility = View.GONE


            // The card amount is grand total minus wallet credit when the total is larger,
            // otherwise the full total: total 30 with wallet 10 shows 20, while total 10 with
            // wallet 15 shows 10.
            if (orderDetails!!.payment_method.equals("stripe", true)) {
                // With a card brand the last digits appear in the text and the brand is passed on
                // for the logo; without one the text omits the card number.
                if (orderDetails!!.card_view != null && !isNullOrEmpty(orderDetails!!.card_view!!.card_brand)) {
                    paymentMethod.card_brand = orderDetails!!.card_view!!.card_brand
                    binding.tvCardDetails.text = String.format(
                        "Your card **** %s was charged %s%s",
                        orderDetails!!.card_view!!.card_number,
                        getCurrencySymbol(myPreferences),
                        if (orderDetails!!.order_grand_total > orderDetails!!.wallet_amount) {
                            (orderDetails!!.order_grand_total - orderDetails!!.wallet_amount).format()
                        } else
                            orderDetails!!.order_grand_total.format()
                    )
                } else
                    binding.tvCardDetails.text = String.format(
                        "Your card was charged %s%s",
                        getCurrencySymbol(myPreferences),
                        if (orderDetails!!.order_grand_total > orderDetails!!.wallet_amount) {
                            (orderDetails!!.order_grand_total - orderDetails!!.wallet_amount).format()
                        } else
                            orderDetails!!.order_grand_total.format()
                    )
            } else if (orderDetails!!.payment_method.equals("paypal", true)) {
                // PayPal shows the grand total with no wallet subtraction and no charity added.
                binding.tvCardDetails.text = String.format(
                    "Your paypal account was charged %s%s",
                    getCurrencySymbol(myPreferences),
                    orderDetails!!.order_grand_total.format()
                )
            } else if (orderDetails!!.payment_method.equals("cod", true)) {
                // Cash orders read as unpaid until the status is delivered.
                binding.tvCardDetails.text =
                    if (!orderDetails!!.status.equals("delivered", true))
                        "Cash Payment\nUnpaid"
                    else
                        "Cash Payment"
            } else if (orderDetails!!.payment_method.equals("wallet", true) || orderDetails!!.payment_method.equals("credit", true)) {
                // Wallet and credit payments show grand total plus charity; any other payment
                // method leaves this text as it was.
                binding.tvCardDetails.text = String.format(
                    "%s%s paid via Credit",
                    getCurrencySymbol(myPreferences),
                    (orderDetails!!.order_grand_total + orderDetails!!.charity_amount).format()
                )
            }

            // for dinein
            if (isDineIn) {
                // Dine-in orders never show an address, delivery fee or review link.
                binding.tvAddress.visibility = View.GONE
                binding.tvDeliveryFee.visibility = View.GONE
                binding.tvAddReview.visibility = View.GONE
                // A positive gratuity of 3 reads as Gratuity: followed by the symbol and 3.
                if (orderDetails!!.gratuity > 0f) {
                    binding.tvTipAmount.text =
                        String.format(
                            "Gratuity: %s%s",
                            getCurrencySymbol(myPreferences),
                            orderDetails!!.gratuity.format()
                        )
                } else
                    binding.tvTipAmount.visibility = View.GONE
            } else {
                // Delivery fee appears only when the charge is positive.
                if (orderDetails!!.delivery_charge > 0f) {
                    binding.tvDeliveryFee.text =
                        String.format(
                            "Delivery fee: %s%s",
                            getCurrencySymbol(myPreferences),
                            orderDetails!!.delivery_charge.format()
                        )
                } else
                    binding.tvDeliveryFee.visibility = View.GONE

                // Only delivery orders show an address, prefixed Delivered to once delivered and
                // Address: before that.
                if (!isNullOrEmpty(orderDetails!!.order_type)) {
                    if (orderDetails!!.order_type.equals("delivery", true)) {
                        if (orderDetails!!.status.equals("delivered", true))
                            binding.tvAddress.text =
                                String.format("Delivered to %s ", orderDetails!!.address)
                        else
                            binding.tvAddress.text =
                                String.format("Address: %s ", orderDetails!!.address)
                    } else
                        binding.tvAddress.visibility = View.GONE
                } else
                    binding.tvAddress.visibility = View.GONE

                // The driver tip line is used for non-dine-in orders, where gratuity is not shown.
                if (orderDetails!!.driver_tip > 0) {
                    binding.tvTipAmount.text =
                        String.format(
                            "Tip Amount: %s%s",
                            getCurrencySymbol(myPreferences),
                            orderDetails!!.driver_tip.format()
                        )
                } else
                    binding.tvTipAmount.visibility = View.GONE
            }

            // The review link shows only for delivered orders that have a type, unless the
            // existing review belongs to the logged-in user; the dialog also opens by itself on
            // the first render when shouldRate was passed.
            if (orderDetails!!.status.equals("delivered", true)) {
                if (!isNullOrEmpty(orderDetails!!.order_type)) {
                    if (orderDetails!!.reviews != null) {
                        // Compares the review's customer id with the logged-in user's id, which is
                        // force-unwrapped here.
                        if (orderDetails!!.reviews!!.customer_id == myPreferences.loggedInUser!!.id)
                            binding.tvAddReview.visibility = View.GONE
                        else {
                            binding.tvAddReview.visibility = View.VISIBLE
                            if (firstTime && shouldRate) {
                                openReviewDialog()
                            }
                        }
                    } else {
                        if (firstTime && shouldRate) {
                            openReviewDialog()
                        }
                        binding.tvAddReview.visibility = View.VISIBLE
                    }
                } else
                    binding.tvAddReview.visibility = View.GONE
            } else
                binding.tvAddReview.visibility = View.GONE


            // The failure card appears only for failed orders that carry a reason; every other
            // case hides both card and label.
            if (orderDetails!!.status.equals("failed", true)) {
                if (!isNullOrEmpty(orderDetails!!.failed_reason)) {
                    binding.cvFailedReason.visibility = View.VISIBLE
                    binding.tvFailedReasonLabel.visibility = View.VISIBLE
                    binding.tvFailedReason.text = orderDetails!!.failed_reason
                } else {
                    binding.cvFailedReason.visibility = View.GONE
                    binding.tvFailedReasonLabel.visibility = View.GONE
                }
            } else {
                binding.cvFailedReason.visibility = View.GONE
                binding.tvFailedReasonLabel.visibility = View.GONE
            }

            // The label comes from charity_message, so message Donation and amount 1 read as
            // Donation: followed by the symbol and 1.
            if (orderDetails!!.charity_amount > 0) {
                binding.tvCharityAmount.text = String.format(
                    "%s: %s%s",
                    orderDetails!!.charity_message,
                    getCurrencySymbol(myPreferences),
                    orderDetails!!.charity_amount.format()
                )
            } else {
                binding.tvCharityAmount.visibility = View.GONE
            }

            // Wallet credit used on the order is listed separately from the card charge computed
            // above.
            if (orderDetails!!.wallet_amount > 0f) {
                binding.tvWalletAmount.text = String.format(
                    "Credit Amount: %s%s",
                    getCurrencySymbol(myPreferences),
                    orderDetails!!.wallet_amount.format()
                )
            } else
                binding.tvWalletAmount.visibility = View.GONE

            // Uses the type and optional brand collected above, so it runs after the payment
            // branches.
            binding.ivMethod.setImageResource(paymentMethodLogo(paymentMethod))

            // Order instructions and their title are shown together or hidden together.
            if (isNullOrEmpty(orderDetails!!.order_description)) {
                binding.tvInstructionsTitle.visibility = View.GONE
                binding.cvInstruction.visibility = View.GONE
            } else {
                binding.tvInstructionsTitle.visibility = View.VISIBLE
                binding.cvInstruction.visibility = View.VISIBLE
                binding.tvInstructions.text = orderDetails!!.order_description
            }

            // Delivery instructions follow the same rule with their own title and card.
            if (isNullOrEmpty(orderDetails!!.delivery_instruction)) {
                binding.tvDeliveryInstructionsTitle.visibility = View.GONE
                binding.cvDeliveryInstruction.visibility = View.GONE
            } else {
                binding.tvDeliveryInstructionsTitle.visibility = View.VISIBLE
                binding.cvDeliveryInstruction.visibility = View.VISIBLE
                binding.tvDeliveryInstructions.text = orderDetails!!.delivery_instruction
            }
        }
    }

    /**
     * Used by both the automatic prompt and addReviewClick; back and outside taps do not close it,
     * so it closes through Cancel or a valid Confirm.
     */
    private fun openReviewDialog() {
        val alertDialog = AlertDialog.Builder(requireActivity()).create()
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutInflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflate the dialog with custom view
        val alert = layoutInflater.inflate(R.layout.dialog_write_review, null)

        val rating = alert.findViewById<SimpleRatingBar>(R.id.rating)
        val etReviewText = alert.findViewById<EditText>(R.id.et_Reviewtext)
        val cancel = alert.findViewById<TextView>(R.id.tvCancel)
        val tvConfirm = alert.findViewById<TextView>(R.id.tvConfirm)
        val tvInfo = alert.findViewById<TextView>(R.id.tvInfo)

        // Without a restaurant name the prompt keeps the text from the layout.
        if (restaurant_name != null) {
            tvInfo.text = "How was your meal from ${restaurant_name}? \nLeave a review here."
        }
        tvConfirm.setOnClickListener {
            val reviewText = etReviewText.text.toString()
            val ratings = rating.rating

            // A rating below 1, including zero, keeps the dialog open and shows a toast.
            if (ratings < 1)
                showToast("Please enter rating", requireActivity())
            else {
                // The request is started before the dialog closes; its progress and result are
                // handled by the lvSendRatings observer.
                sendrating(ratings, reviewText)
                alertDialog.dismiss()
            }
        }

        cancel.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.setView(alert)
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Sends order id, the order's restaurant id, the logged-in user's id, a fixed "0", the rating
     * truncated to an Int so 4.5 becomes 4, the review text, and an empty last argument.
     */
    private fun sendrating(ratings: Float, reviewText: String) {
        receiptViewModel.executeSendRatings(
            orderId!!.toString(),
            orderDetails!!.restaurant_id.toString(),
            myPreferences.loggedInUser!!.id.toString(),
            "0",
            ratings.toInt(),
            reviewText,
            ""
        )
    }

    /**
     * Force-unwraps orderId, so it may run only after getArgumentsData; internal so other code in
     * the module can trigger a reload.
     */
    internal fun fetchOrderDetails() {
        receiptViewModel.executeGetOrderDetails(orderId!!)
    }

    /**
     * Registers the receiver for pushNotification each time the fragment resumes, once setupUI has
     * created it.
     */
    override fun onResume() {
        super.onResume()
        if (activity != null && broadcastReceiver != null)
            LocalBroadcastManager.getInstance(requireActivity())
                .registerReceiver(broadcastReceiver!!, IntentFilter("pushNotification"));
    }

    /**
     * Unregisters the same receiver instance before super.onStop, pairing with the registration in
     * onResume.
     */
    override fun onStop() {
        if (activity != null && broadcastReceiver != null)
            LocalBroadcastManager.getInstance(requireActivity())
                .unregisterReceiver(broadcastReceiver!!)
        super.onStop()
    }

    /**
     * Navigator callback that opens the review dialog directly, without checking firstTime or
     * shouldRate.
     */
    override fun addReviewClick() {
        openReviewDialog()
    }

}
