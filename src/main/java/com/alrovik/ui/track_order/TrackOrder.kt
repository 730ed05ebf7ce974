/*
 * Shows the live status of either a food order or a table reservation, chosen by the arguments the
 * fragment was opened with. setupUI reads those arguments, starts a fetch through
 * TrackOrderViewModel and builds the cart list. setupObserver sends each LiveData result to
 * updateViews for orders or to updateBookingViews for reservations. Both of those end in
 * setUpStepperAndAnimation, which sets the step bar labels, the Lottie status animation and a
 * looping slide animation. Data is fetched again on swipe-to-refresh and when a local
 * "pushNotification" broadcast carries refresh=true; that receiver is registered in onResume and
 * removed in onStop.
 */
package com.alrovik.ui.track_order

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.alrovik.R
import com.alrovik.adapter.OrderHistoryCartAdapter
import com.alrovik.data.Status
import com.alrovik.data.model.HistoryCart
import com.alrovik.data.model.OrderDetail
import com.alrovik.data.model.PaymentMethod
import com.alrovik.data.model.Reservation
import com.alrovik.data.model.User
import com.alrovik.databinding.FragmentTrackOrderBinding
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.utils.Validators.isNullOrEmpty
import com.alrovik.ui.utils.format
import com.alrovik.ui.utils.formatDate
import com.alrovik.ui.utils.getCurrencySymbol
import com.alrovik.ui.utils.hideKeyboard
import com.alrovik.ui.utils.paymentMethodLogo
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment bound to FragmentTrackOrderBinding and injected through Hilt. It implements
 * TrackOrderNavigator, and getViewModel registers it with the view model, so the view model can
 * call addReviewClick and backHomeClick on it.
 */
@AndroidEntryPoint(BaseFragment::class)
class TrackOrder :
    Hilt_TrackOrder<FragmentTrackOrderBinding, TrackOrderViewModel>(),
    TrackOrderNavigator {

    /**
     * Last order received with SUCCESS, and null until then. setUpStepperAndAnimation checks it
     * before reservationDetails, so once it is set the order branch wins.
     */
    private var orderDetails: OrderDetail? = null
    /**
     * Last reservation received with SUCCESS, and null until then. It is used only when
     * orderDetails is null.
     */
    private var reservationDetails: Reservation? = null

    /**
     * A non-empty orderId makes fetchData load an order instead of a reservation. It is also the
     * order id sent with a rating.
     */
    private var orderId: String? = null
    /**
     * A non-empty reservationId makes setupUI show the reservation section instead of the order
     * section.
     */
    private var reservationId: String? = null
    /**
     * Used only as the title text when the reservation layout is shown.
     */
    private var bookingId: String? = null
    private var loggedInUser: User? = null
    /**
     * Stays true until the first successful order load has run updateViews. This limits the
     * automatic review prompt to that first load and keeps later refreshes from opening it again.
     */
    private var firstTime: Boolean = true

    /**
     * Scoped to this fragment by viewModels(). getViewModel hands the same instance to
     * BaseFragment.
     */
    private val trackOrderViewModel: TrackOrderViewModel by viewModels()
    /**
     * The same list object is passed to cartAdapter. updateViews replaces its contents in place
     * and notifies the adapter, so this reference must not be reassigned. setUpStepperAndAnimation
     * also reads it for the restaurant name in the rejected label.
     */
    private var carts: ArrayList<HistoryCart> = ArrayList()
    private var cartAdapter: OrderHistoryCartAdapter? = null
    /**
     * When true, the back arrow navigates to home instead of popping the back stack.
     */
    private var fromPayment: Boolean = false
    /**
     * When true, a delivered order that the user has not reviewed opens the review dialog
     * automatically on the first load.
     */
    private var shouldRate: Boolean = false
    /**
     * Created in setupUI. It is registered in onResume and unregistered in onStop, so it only
     * refetches between those calls.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Sent to the ratings call as "1" when true and "0" otherwise.
     */
    private var isDinein: Boolean = false
    /**
     * The labels currently given to stateProgressBar. Each status pass rebuilds it from scratch.
     */
    private var stateDescriptionData = ArrayList<String?>()
    /**
     * The running infinite slide animator. It is kept so it can be cancelled before a new one
     * starts and when the view is destroyed.
     */
    private var stepperAnimator: ValueAnimator? = null


    override fun getBindingVariable(): Int = 49
    override fun getLayoutId(): Int = R.layout.fragment_track_order
    /**
     * The fragment registers itself as navigator every time this is called, before the shared
     * instance is returned.
     */
    override fun getViewModel(): TrackOrderViewModel {
        trackOrderViewModel.setNavigator(this)
        return trackOrderViewModel
    }

    /**
     * getArgumentData must run before fetchData, because fetchData chooses between order and
     * reservation using the ids it fills in.
     */
    override fun setupUI() {
        /* Get the Logged in User */
        loggedInUser = myPreferences!!.loggedInUser
        getArgumentData()
        fetchData()

        if (loggedInUser != null) {
            // The name is read again from preferences. This line only runs when a logged-in user
            // was found just above.
            viewDataBinding.included.tvUserName.setText("Hi, " + myPreferences!!.loggedInUser!!.first_name)
        } else {
            viewDataBinding.included.tvUserName.text = "Hi, User"
        }
        viewDataBinding.tvOrderTitle.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // A non-empty reservation id switches the layout to the reservation section, titled with
        // bookingId. Otherwise the order section is shown.
        if (!isNullOrEmpty(reservationId)) {
            viewDataBinding.llOrderDetails.visibility = View.GONE
            viewDataBinding.llReservationDetails.visibility = View.VISIBLE
            viewDataBinding.tvOrderTitle.text = bookingId
        } else {
            viewDataBinding.llReservationDetails.visibility = View.GONE
            viewDataBinding.llOrderDetails.visibility = View.VISIBLE
            if (!isNullOrEmpty(orderId)) {
                // For example, an orderId of "42" gives the title "Order #ORD0042".
                viewDataBinding.tvOrderTitle.text = "Order #ORD00$orderId"
            } else {
                viewDataBinding.tvOrderTitle.text = "Your Order"
            }
        }

        viewDataBinding.rvCartItems.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The adapter is given the carts list itself, so the in-place updates in updateViews reach
        // it after notifyDataSetChanged.
        cartAdapter = OrderHistoryCartAdapter(carts, true)
        viewDataBinding.rvCartItems.adapter = cartAdapter

        // A pull refresh reuses fetchData. The spinner is then stopped by the SUCCESS or ERROR
        // branch of the matching observer.
        viewDataBinding.swipeRefreshLayout.setOnRefreshListener {
            fetchData()
        }
        btnBackClick()

        // The receiver is only built here. Registration happens in onResume, so no broadcast is
        // handled before the fragment resumes.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // the push notification asks for a refresh
                val needRefresh = intent.getBooleanExtra("refresh", false);
                // A missing extra defaults to false, so other broadcasts on the same action do not
                // cause a refetch.
                if (needRefresh) {
                    fetchData()
                }
            }
        }
    }

    /**
     * requireArguments throws if the fragment has no argument bundle. Absent string keys leave the
     * ids null, and absent boolean keys read as false.
     */
    private fun getArgumentData() {
        if (requireArguments() != null) {
            orderId = requireArguments().getString("orderId")
            reservationId = requireArguments().getString("reservation_id")
            bookingId = requireArguments().getString("booking_id")
            fromPayment = requireArguments().getBoolean("fromPayment")
            isDinein = requireArguments().getBoolean("isDineIn")
            shouldRate = requireArguments().getBoolean("shouldRate")
        }
    }

    private fun btnBackClick() {
        viewDataBinding!!.included.llBackArrow.setOnClickListener {
            if (fromPayment) {
                // Coming from payment, the arrow goes to home rather than back to the screen that
                // opened this one.
                val action = TrackOrderDirections.actionTrackToHome()
                findNavController().navigate(action)
            } else {
                requireActivity().onBackPressed()
            }
        }
    }

    override fun addReviewClick() {
        openReviewDialog()
    }

    override fun backHomeClick() {
        // Always navigates to home, whatever fromPayment is.
        val action = TrackOrderDirections.actionTrackToHome()
        findNavController().navigate(action)
    }

    /**
     * An order id takes priority over a reservation id. When neither is set, no request is made.
     */
    fun fetchData() {
        if (!isNullOrEmpty(orderId)) {
            fetchOrder()
        } else {
            fetchReservation()
        }
    }

    private fun fetchReservation() {
        // A null or empty reservation id skips the request entirely.
        if (!isNullOrEmpty(reservationId)) {
            trackOrderViewModel.executeFetchReservation(reservationId!!)
        }
    }

    /**
     * Only reached when orderId is non-empty, which the !! relies on.
     */
    private fun fetchOrder() {
        trackOrderViewModel.executeFetchOrder(orderId!!)
    }

    /**
     * All three observers use the fragment as lifecycle owner, so they only deliver while it is at
     * least started.
     */
    override fun setupObserver() {
        trackOrderViewModel.lvFetchOrders.observe(this, Observer { data ->
            when (data.status) {
                Status.LOADING -> {
                    // activity?. skips the UI change when the fragment is detached. The content is
                    // hidden while loading so stale values are not shown.
                    activity?.runOnUiThread {
                        viewDataBinding!!.swipeRefreshLayout.isRefreshing = true
                        viewDataBinding!!.nestedScrollView.visibility = View.GONE
                    }
                }

                Status.SUCCESS -> {
                    activity?.runOnUiThread {
                        viewDataBinding!!.swipeRefreshLayout.isRefreshing = false
                        viewDataBinding!!.nestedScrollView.visibility = View.VISIBLE
                    }
                    // The order is stored outside the UI runnable and then rendered straight away
                    // by updateViews.
                    orderDetails = data.data
                    // A stored last order id is cleared once this screen has loaded that same
                    // order. A different stored id is left alone.
                    if (myPreferences!!.lastOrderId.toNonNullString() != "") {
                        if (orderId == myPreferences!!.lastOrderId) {
                            myPreferences!!.clearLastOrderID()
                        }
                    }
                    updateViews()
                    // Set only after updateViews, so that call still sees firstTime as true on the
                    // first load.
                    firstTime = false
                }

                Status.ERROR -> {
                    activity?.runOnUiThread {
                        viewDataBinding!!.swipeRefreshLayout.isRefreshing = false
                    }
                }

                else -> {}
            }
        })
        //         fetch reservation observer
        trackOrderViewModel.lvFetchReservation.observe(this, Observer { data ->
            when (data.status) {
                Status.LOADING -> {
                    activity?.runOnUiThread {
                        viewDataBinding!!.swipeRefreshLayout.isRefreshing = true
                        viewDataBinding!!.nestedScrollView.visibility = View.GONE
                    }
                }

                Status.SUCCESS -> {
                    activity?.runOnUiThread {
                        viewDataBinding!!.swipeRefreshLayout.isRefreshing = false
                        viewDataBinding!!.nestedScrollView.visibility = View.VISIBLE
                        // Unlike the order branch, the reservation is stored and rendered inside
                        // the UI-thread runnable.
                        reservationDetails = data.data!!
                        updateBookingViews()
                    }
                }

                Status.ERROR -> {
                    activity?.runOnUiThread {
                        viewDataBinding!!.swipeRefreshLayout.isRefreshing = false
                    }
                }

                else -> {}
            }
        })
        // Reports the outcome of sendrating. Success hides the review card and plays a
        // confirmation, and an error shows the server message.
        trackOrderViewModel.lvSendRatings.observe(this, Observer { message ->
            when (message.status) {
                Status.SUCCESS -> {
                    showReviewDone()
                }

                Status.ERROR -> {
                    showToast(message.message, requireActivity())
                }

                else -> {}
            }
        })
    }

    /**
     * Fills the reservation card from reservationDetails and then runs the shared stepper setup.
     * Any exception is printed and the rest of the update is skipped.
     */
    private fun updateBookingViews() {
        try {
            if (reservationDetails != null) {
                viewDataBinding!!.tvReservationName.text = "Name: " + reservationDetails!!.customer_name
                // The card and amount lines are written only when both card_id and booking_amount
                // are non-empty. Otherwise those views keep their layout text.
                if (reservationDetails?.card_id.toNonNullString().length > 0) {
                    if (reservationDetails?.booking_amount.toNonNullString().length > 0) {
                        viewDataBinding!!.txtCard.text = "Card Payment: ** " + reservationDetails?.card_view?.card_number
                        viewDataBinding!!.txtAmount.text = "Paid Amount: " + reservationDetails?.booking_amount
                    }
                }
                viewDataBinding!!.tvReservationEmail.text = "Email: " + reservationDetails!!.booking_email
                viewDataBinding!!.tvReservationPhone.text = "Phone number: " + reservationDetails!!.booking_phone
                viewDataBinding!!.tvReservationGuest.text = "Guest count: " + reservationDetails!!.guest_count
                // Converts the booking date from the yyyy-MM-dd pattern to dd MMM yyyy before
                // appending the booking time.
                val outputDate = formatDate(reservationDetails!!.booking_date, "yyyy-MM-dd", "dd MMM yyyy")
                viewDataBinding!!.tvReservationDateTime.text = "Date and time: " + outputDate + " at " + reservationDetails!!.booking_time
                if (!isNullOrEmpty(reservationDetails!!.booking_instruction)) {
                    viewDataBinding!!.tvReservationInstructions.visibility = View.VISIBLE
                    viewDataBinding!!.tvReservationInstructions.text = "Booking instructions: " + reservationDetails!!.booking_instruction
                } else {
                    viewDataBinding!!.tvReservationInstructions.visibility = View.GONE
                }
                // An empty message hides the thank-you line. That is what happens for cancel,
                // rejected, failed and any status not listed here, which also leaves the title
                // unchanged.
                var statusMessage: String? = ""
                when {
                    reservationDetails!!.status.equals("pending", ignoreCase = true) -> {
                        viewDataBinding!!.tvTitle.text = "Your reservation has been placed"
                        statusMessage = "Thank you, your reservation has been successfully placed. Please wait for the restaurant to confirm your reservation and booking time. "
                    }

                    reservationDetails!!.status.equals("approved", ignoreCase = true) -> {
                        viewDataBinding!!.tvTitle.text = "Your reservation has been approved"
                        statusMessage = "Your reservation from ${reservationDetails!!.restaurant!!.restaurant_name} has been approved"
                    }

                    // Cancelled, rejected and failed all share one rejected title. All three need
                    // a non-null restaurant.
                    reservationDetails!!.status.equals("cancel", ignoreCase = true) || reservationDetails!!.status.equals("rejected", ignoreCase = true) || reservationDetails!!.status.equals("failed", ignoreCase = true) -> {
                        viewDataBinding!!.tvTitle.text = "We are sorry but, your reservation from ${reservationDetails!!.restaurant!!.restaurant_name} has been rejected"
                    }
                }
                if (statusMessage.isNullOrEmpty())
                    viewDataBinding.tvOrderThankYouMessage.visibility = View.GONE
                else
                    viewDataBinding.tvOrderThankYouMessage.visibility = View.VISIBLE
                viewDataBinding.tvOrderThankYouMessage.text = statusMessage

                setUpStepperAndAnimation()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Shows a non-cancelable dialog that dismisses itself when its Lottie star animation ends. The
     * add-review card is hidden first, so a second review cannot be started.
     */
    private fun showReviewDone() {
        // The dialog is created before the listener is added, so onAnimationEnd can capture it and
        // dismiss it.
        val dialog = AlertDialog.Builder(requireActivity()).create();
        requireActivity().runOnUiThread {
            viewDataBinding.cvAddReview.visibility = View.GONE
        }

        // The transparent window background lets the inflated layout supply its own shape.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.dialog_order_placed, null)

        val animationView = view.findViewById<LottieAnimationView>(R.id.animation_view)
        val tvMessage = view.findViewById<TextView>(R.id.tvMessage)
        animationView.setAnimation(R.raw.review_star)
        tvMessage.text = "Review submitted successfully"

        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                dialog.dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        dialog.setView(view)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Renders every order section from orderDetails: payment method and amounts, fee and discount
     * rows, instructions, cart items, status texts, stepper and review card. Any exception is
     * printed and the remaining sections are skipped.
     */
    @SuppressLint("SetTextI18n")
    private fun updateViews() {
        try {
            if (orderDetails != null) {
                // The PaymentMethod is built only to choose the logo set further down. card_brand
                // is filled only for a Stripe card with a brand.
                val method = PaymentMethod()
                method.type = orderDetails!!.payment_method
                viewDataBinding.tvCardDetails.visibility = View.GONE

                if (orderDetails!!.payment_method != null && orderDetails!!.payment_method.equals("stripe", true)) {
                    if (orderDetails!!.card_view != null) {
                        if (!isNullOrEmpty(orderDetails!!.card_view!!.card_brand)) {
                            method.card_brand = orderDetails!!.card_view!!.card_brand
                            viewDataBinding.tvCardDetails.text = String.format("**** %s", orderDetails!!.card_view!!.card_number)
                            viewDataBinding.tvCardDetails.visibility = View.VISIBLE
                        } else {
                            viewDataBinding.tvCardDetails.visibility = View.GONE
                        }
                    } else {
                        viewDataBinding.tvCardDetails.visibility = View.GONE
                    }

                    // The amount shown is the part not covered by the wallet. For example, a grand
                    // total of 30 with a wallet amount of 10 formats 20. If the wallet covers the
                    // whole total or more, the full grand total is formatted instead.
                    viewDataBinding.tvPaymentMethodName.text = String.format(
                        "%s%s Paid via Credit/Debit card",
                        getCurrencySymbol(myPreferences!!),
                        if (orderDetails!!.order_grand_total > orderDetails!!.wallet_amount)
                            format(orderDetails!!.order_grand_total - orderDetails!!.wallet_amount)
                        else
                            format(orderDetails!!.order_grand_total)
                    )
                } else if (orderDetails!!.payment_method.equals("paypal", true)) {
                    viewDataBinding.tvPaymentMethodName.text = String.format(
                        "%s%s",
                        getCurrencySymbol(myPreferences!!), (if (orderDetails!!.order_grand_total > orderDetails!!.wallet_amount) format(orderDetails!!.order_grand_total - orderDetails!!.wallet_amount) else format(orderDetails!!.order_grand_total)) + " Paid via Paypal"
                    )
                } else if (orderDetails!!.payment_method.equals("cod", true)) {
                    // A cash order shows "Unpaid" on a second line until its status is delivered.
                    if (!orderDetails!!.status.equals("delivered", true)) {
                        viewDataBinding.tvPaymentMethodName.text = "Cash Payment\nUnpaid"
                    } else {
                        viewDataBinding.tvPaymentMethodName.text = "Cash Payment"
                    }
                } else if (orderDetails!!.payment_method.equals("wallet", true) || orderDetails!!.payment_method.equals("credit", true)) {
                    // Wallet and credit orders use the same wallet-remainder rule as card and
                    // PayPal to choose the amount.
                    viewDataBinding.tvPaymentMethodName.text = String.format(
                        "%s%s",
                        getCurrencySymbol(myPreferences!!),
                        if (orderDetails!!.order_grand_total > orderDetails!!.wallet_amount) format(orderDetails!!.order_grand_total - orderDetails!!.wallet_amount) else format(orderDetails!!.order_grand_total) + " Paid via Credit"
                    )
                }

                viewDataBinding.tvSubtotal.text = String.format(
                    "%s%s",
                    getCurrencySymbol(myPreferences!!),
                    format(orderDetails!!.order_sub_total)
                )

                // The service row is shown only for a positive charge. Otherwise both the row and
                // its value view are hidden.
                if (orderDetails!!.service_charge > 0) {
                    viewDataBinding.llServiceCharge.visibility = View.VISIBLE
                    viewDataBinding.tvServiceFee.text = String.format(
                        "%s%s",
                        getCurrencySymbol(myPreferences!!),
                        format(orderDetails!!.service_charge)
                    )
                } else {
                    viewDataBinding.tvServiceFee.visibility = View.GONE
                    viewDataBinding.llServiceCharge.visibility = View.GONE
                }

                // Voucher and offer are shown as one combined discount. For example, 2 plus 3
                // gives "-" followed by the symbol and the formatted 5. The text is written even
                // when the row is hidden.
                if (orderDetails!!.voucher_amount + orderDetails!!.offer_amount > 0) {
                    viewDataBinding.llDiscount.visibility = View.VISIBLE
                } else {
                    viewDataBinding.llDiscount.visibility = View.GONE
                }
                viewDataBinding.tvDiscount.text = String.format(
                    "-%s%s",
                    getCurrencySymbol(myPreferences!!),
                    format(orderDetails!!.voucher_amount + orderDetails!!.offer_amount)
                )

                // "yes" or "y" in any case counts as a reward being used. %% prints a literal
                // percent sign after the formatted percentage.
                if (orderDetails!!.reward_used.equals("yes", true) || orderDetails!!.reward_used.equals("y", true)) {
                    viewDataBinding.llRewardDiscount.visibility = View.VISIBLE
                    viewDataBinding.tvRewardDiscountLabel.text = String.format("Reward discount (%s%%)", format(orderDetails!!.reward_offer_percentage))
                    viewDataBinding.tvRewardDiscount.text = String.format("-%s%s", getCurrencySymbol((myPreferences)!!), format(orderDetails!!.reward_offer))
                } else {
                    viewDataBinding.llRewardDiscount.visibility = View.GONE
                }

                // Tip and delivery rows apply only to delivery orders. Within them, each row is
                // hidden separately when its amount is zero or less.
                if (orderDetails!!.order_type.equals("delivery", true)) {
                    if (orderDetails!!.driver_tip > 0) {
                        viewDataBinding.tvTipAmount.text = String.format("%s%s", getCurrencySymbol(myPreferences!!), format(orderDetails!!.driver_tip))
                    } else {
                        viewDataBinding.llTipAmount.visibility = View.GONE
                    }
                    if (orderDetails!!.delivery_charge > 0) {
                        viewDataBinding.tvDeliveryFee.text = String.format("%s%s", getCurrencySymbol(myPreferences!!), format(orderDetails!!.delivery_charge))
                    } else {
                        viewDataBinding.llDelivery.visibility = View.GONE
                    }
                } else {
                    viewDataBinding.llTipAmount.visibility = View.GONE
                    viewDataBinding.llDelivery.visibility = View.GONE
                }

                if (orderDetails!!.charity_amount > 0) {
                    viewDataBinding.tvCharityAmount.text = String.format(
                        "%s%s",
                        getCurrencySymbol(myPreferences!!),
                        format(orderDetails!!.charity_amount)
                    )
                    viewDataBinding.tvCharityMessage.text = orderDetails!!.charity_message
                } else {
                    viewDataBinding.llCharityAmount.visibility = View.GONE
                }
                if (orderDetails!!.wallet_amount > 0) {
                    viewDataBinding.tvWalletAmount.text = String.format(
                        "%s%s",
                        getCurrencySymbol(myPreferences!!),
                        format(orderDetails!!.wallet_amount)
                    )
                } else {
                    viewDataBinding.llWalletAmount.visibility = View.GONE
                }

                // The total shown adds the charity amount to the grand total. For example, 20 plus
                // 1 formats 21.
                viewDataBinding.tvTotal.text = String.format(
                    "%s%s",
                    getCurrencySymbol(myPreferences!!),
                    format((orderDetails!!.order_grand_total + orderDetails!!.charity_amount))
                )

                // Both instruction cards and their titles are shown only when their text is
                // non-empty.
                if (isNullOrEmpty(orderDetails!!.order_description)) {
                    viewDataBinding.tvInstructionsTitle.visibility = View.GONE
                    viewDataBinding.cvInstruction.visibility = View.GONE
                } else {
                    viewDataBinding.tvInstructionsTitle.visibility = View.VISIBLE
                    viewDataBinding.cvInstruction.visibility = View.VISIBLE
                    viewDataBinding.tvInstructions.text = orderDetails!!.order_description
                }

                if (isNullOrEmpty(orderDetails!!.delivery_instruction)) {
                    viewDataBinding.tvDeliveryInstructionsTitle.visibility = View.GONE
                    viewDataBinding.cvDeliveryInstruction.visibility = View.GONE
                } else {
                    viewDataBinding.tvDeliveryInstructionsTitle.visibility = View.VISIBLE
                    viewDataBinding.cvDeliveryInstruction.visibility = View.VISIBLE
                    viewDataBinding.tvDeliveryInstructions.text = orderDetails!!.delivery_instruction
                }

                viewDataBinding.ivMethod.setImageResource(paymentMethodLogo(method))

                // A null or empty cart leaves the previously shown items in place rather than
                // clearing them.
                if (orderDetails!!.cart_view != null && orderDetails!!.cart_view!!.size > 0) {
                    carts.clear()
                    carts.addAll(orderDetails!!.cart_view!!)
                    cartAdapter!!.notifyDataSetChanged()
                }

                var statusMessage: String? = ""
                when {
                    orderDetails!!.status.equals("pending", ignoreCase = true) -> {
                        viewDataBinding.tvTitle.text = "Your order has been placed"
                        // $order_type is a literal placeholder, escaped so Kotlin does not treat
                        // it as a template. It is replaced further down.
                        statusMessage = "Thank you, your order has been successfully placed. Please wait for the restaurant to confirm your order and \$order_type time. "
                    }

                    orderDetails!!.status.equals("accepted", ignoreCase = true) -> {
                        viewDataBinding.tvTitle.text = "Your order has been accepted"
                        statusMessage = "Your order has been accepted, please wait while they prepare your food."
                    }

                    // "waiting" and "driver accepted" both count as the preparing stage, here and
                    // in the stepper.
                    orderDetails!!.status.equals("waiting", ignoreCase = true) || orderDetails!!.status.equals("driver accepted", ignoreCase = true) -> {
                        viewDataBinding.tvTitle.text = "Your order is getting prepared"
                        statusMessage = "Your meal is being cooked up by the chef.  "
                    }

                    orderDetails!!.status.equals("collected", ignoreCase = true) -> {
                        viewDataBinding.tvTitle.text = "Your order is on the way"
                        statusMessage = "Sit tight, your meal is on its way to you. "
                    }

                    // The delivered title depends on order type, because a non-delivery order is
                    // picked up.
                    orderDetails!!.status.equals("delivered", ignoreCase = true) -> {
                        statusMessage = "Enjoy your meal. Remember to leave a review once your finished."
                        if (orderDetails!!.order_type.equals("delivery", ignoreCase = true))
                            viewDataBinding.tvTitle.text = "Your order has been delivered"
                        else
                            viewDataBinding.tvTitle.text = "Your order has been collected"
                    }

                    orderDetails!!.status.equals("cancel", ignoreCase = true) || orderDetails!!.status.equals("rejected", ignoreCase = true) || orderDetails!!.status.equals("failed", ignoreCase = true) -> {
                        viewDataBinding.tvTitle.text = "We are sorry but, your order has been rejected"
                    }
                }
                if (statusMessage.isNullOrEmpty()) viewDataBinding.tvOrderThankYouMessage.visibility = View.GONE else viewDataBinding.tvOrderThankYouMessage.visibility = View.VISIBLE

                // The placeholder becomes "delivery" for delivery orders and "pickup" for every
                // other order type.
                viewDataBinding.tvOrderThankYouMessage.text = statusMessage!!.replace("\$order_type", if (orderDetails!!.order_type.equals("delivery", ignoreCase = true)) "delivery" else "pickup")

                setUpStepperAndAnimation()
                // The review card appears only for a delivered order with a non-empty order type.
                // It stays hidden when the existing review was written by the logged-in user.
                if (orderDetails!!.status.equals("delivered", ignoreCase = true)) {
                    if (!isNullOrEmpty(orderDetails!!.order_type)) {
                        if (orderDetails!!.reviews != null) {
                            // Compares the review author with the stored user. This needs a
                            // logged-in user in preferences.
                            if (orderDetails!!.reviews!!.customer_id == myPreferences!!.loggedInUser!!.id) { //alredy reviewed
                                viewDataBinding.cvAddReview.visibility = View.GONE
                            } else {
                                viewDataBinding.cvAddReview.visibility = View.VISIBLE
                                // The automatic prompt needs both firstTime and shouldRate, so it
                                // opens at most on the first load.
                                if (firstTime && shouldRate) openReviewDialog()
                            }
                        } else {
                            viewDataBinding.cvAddReview.visibility = View.VISIBLE
                            if (firstTime && shouldRate) openReviewDialog()
                        }
                    } else {
                        viewDataBinding.cvAddReview.visibility = View.GONE
                    }
                } else {
                    viewDataBinding.cvAddReview.visibility = View.GONE
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun openReviewDialog() {
        val dialog = AlertDialog.Builder(requireActivity()).create()

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.dialog_write_review, null)

        val rating = view.findViewById<SimpleRatingBar>(R.id.rating)
        val Reviewtext = view.findViewById<EditText>(R.id.et_Reviewtext)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
        val tvInfo = view.findViewById<TextView>(R.id.tvInfo)

        tvConfirm.setOnClickListener {
            val userReviewText = Reviewtext.text.toString()
            val userRatingStar = rating.rating
            hideKeyboard(requireActivity(), Reviewtext)
            // A rating below one star shows a toast and leaves the dialog open for another try.
            if (userRatingStar < 1) {
                showToast("Please enter rating", requireActivity())
            } else {
                // The request is started and the dialog closed at once. The result arrives later
                // through the lvSendRatings observer.
                sendrating(userRatingStar, userReviewText)
                dialog.dismiss()
            }
        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setView(view)
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun sendrating(ratings: Float, review: String) {
        // Sends the order, restaurant and user ids as strings, the dine-in flag as "1" or "0", the
        // stars truncated to an Int (4.5 becomes 4), the review text and an empty final argument.
        // It needs orderId, orderDetails and loggedInUser to be non-null.
        trackOrderViewModel.executeSendRatings(orderId!!, orderDetails!!.restaurant_id.toString(), loggedInUser!!.id.toString(), if (isDinein) "1" else "0", ratings.toInt(), review, "")
    }

    /**
     * Sets step labels, the current step and the status animation, then restarts the slide
     * animator. An order takes priority, and a reservation is used only when no order has loaded.
     */
    private fun setUpStepperAndAnimation() {
        if (orderDetails != null) {
            viewDataBinding!!.stateProgressBar.visibility = View.VISIBLE
            // Delivery orders get five labels and other order types get the three pickup labels.
            val descriptionData = arrayOf(
                "Order\nPlaced",
                "Order has\nbeen accepted",
                "Preparing",
                "On the way",
                "Delivered"
            )
            val descriptionDataPick = arrayOf(
                "Order\nPlaced",
                "Order has\nbeen accepted",
                "Collected"
            )
            // The rejected label names the restaurant of the last cart item in the loop. With an
            // empty cart it stays a single null entry.
            var descriptionrejected = arrayOf<String?>(null)
            for (cart in carts) {
                descriptionrejected = arrayOfNulls(1)
                descriptionrejected[0] = "Sorry, but your order from ${cart.restaurant!!.restaurant_name}\n cannot be accepted at the moment"
            }
            if (orderDetails!!.order_type.equals("delivery", ignoreCase = true)) {
                // While the order is still before collection, step three shows the due preparation
                // time on a second line. Once it is collected or delivered it reads "Prepared".
                if (!isNullOrEmpty(orderDetails!!.preparation) && (orderDetails!!.status.equals("pending", ignoreCase = true) || orderDetails!!.status.equals("accepted", ignoreCase = true) || orderDetails!!.status.equals("waiting", ignoreCase = true) || orderDetails!!.status.equals("driver accepted", ignoreCase = true))) {
                    descriptionData[2] = """
                        Preparing 
                        Due ${orderDetails!!.preparation}
                        """.trimIndent()
                } else if (!isNullOrEmpty(orderDetails!!.preparation)) {
                    if (orderDetails!!.status.equals("collected", ignoreCase = true)) descriptionData[2] = "Prepared" else if (orderDetails!!.status.equals("delivered", ignoreCase = true)) descriptionData[2] = "Prepared"
                }
                stateDescriptionData = ArrayList(descriptionData.toList())
                viewDataBinding.stateProgressBar.setTexts(stateDescriptionData)
            } else {
                stateDescriptionData = ArrayList(descriptionDataPick.toList())
                viewDataBinding.stateProgressBar.setTexts(stateDescriptionData)
                // The pickup step is preset to 3. Any matching status check below overrides it.
                viewDataBinding.stateProgressBar.currentItem = 3
            }
            // Step mapping: pending is 1, accepted 2, waiting or driver accepted 3, collected 4,
            // and delivered 5 for delivery or 3 otherwise. The checks are separate ifs, and each
            // one sets the animation as well.
            if (orderDetails!!.status.equals("pending", ignoreCase = true)) {
                viewDataBinding.stateProgressBar.currentItem = 1
                viewDataBinding.orderStatusView.setAnimation(R.raw.order_waiting)
            }
            if (orderDetails!!.status.equals("accepted", ignoreCase = true)) {
                viewDataBinding.stateProgressBar.currentItem = 2
                viewDataBinding.orderStatusView.setAnimation(R.raw.order_placed)
            }
            if (orderDetails!!.status.equals("waiting", ignoreCase = true) || orderDetails!!.status.equals("driver accepted", ignoreCase = true)) {
                viewDataBinding.stateProgressBar.currentItem = 3
                viewDataBinding.orderStatusView.setAnimation(R.raw.preparing_food)
            }
            if (orderDetails!!.status.equals("collected", ignoreCase = true)) {
                viewDataBinding.stateProgressBar.currentItem = 4
                viewDataBinding.orderStatusView.setAnimation(R.raw.on_the_way_order)
            }
            if (orderDetails!!.status.equals("delivered", ignoreCase = true)) {
                if (orderDetails!!.order_type.equals("delivery", ignoreCase = true)) {
                    viewDataBinding.stateProgressBar.currentItem = 5
                } else {
                    viewDataBinding.stateProgressBar.currentItem = 3
                }
                viewDataBinding.orderStatusView.setAnimation(R.raw.food_delivered)
            }
            // A rejected order replaces all labels with the single apology text at step 1.
            if (orderDetails!!.status.equals("cancel", ignoreCase = true) || orderDetails!!.status.equals("rejected", ignoreCase = true) || orderDetails!!.status.equals("failed", ignoreCase = true)) {
                viewDataBinding.orderStatusView.setAnimation(R.raw.order_rejected)
                stateDescriptionData = ArrayList(descriptionrejected.asList())
                viewDataBinding.stateProgressBar.setTexts(stateDescriptionData)
                viewDataBinding.stateProgressBar.currentItem = 1
            }
            viewDataBinding.orderStatusView.playAnimation()
            stepperAnimator?.cancel()
            val animator = ValueAnimator.ofFloat(0f, 1f)
            // The previous animator is cancelled before a new one is started on every refresh, so
            // only one infinite animator drives the two views.
            animator.repeatCount = ValueAnimator.INFINITE
            animator.interpolator = LinearInterpolator()
            animator.duration = 9000L
            // The value runs linearly from 0 to 1. "first" moves from 0 to its width and "second"
            // from minus width to 0, so the pair slides along together and loops. For example, a
            // width of 300 at 0.5 puts them at 150 and -150. The width is read on every frame.
            animator.addUpdateListener { animation: ValueAnimator ->
                val translationX: Float = animation.animatedValue as Float
                val width: Float = viewDataBinding.first.width.toFloat()
                viewDataBinding.first.translationX = width * translationX
                viewDataBinding.second.translationX = width * translationX - width
            }
            animator.start()
            stepperAnimator = animator
        } else if (reservationDetails != null) {
            viewDataBinding!!.stateProgressBar.visibility = View.VISIBLE
            val descriptionData = arrayOf(
                "Reservation Placed",
                "Reservation Accepted"
            )

            val descriptionrejected = arrayOfNulls<String>(1)
            descriptionrejected[0] = "Sorry, but your reservation from ${reservationDetails!!.restaurant!!.restaurant_name}\n cannot be accepted at the moment"

            stateDescriptionData = ArrayList(descriptionData.toList())
            viewDataBinding.stateProgressBar.setTexts(stateDescriptionData)
            viewDataBinding.stateProgressBar.currentItem = 2

            if (reservationDetails!!.status.equals("pending", ignoreCase = true)) {
                viewDataBinding.stateProgressBar.currentItem = 1
                viewDataBinding.orderStatusView.setAnimation(R.raw.order_waiting)
            }
            if (reservationDetails!!.status.equals("approved", ignoreCase = true)) {
                viewDataBinding.stateProgressBar.currentItem = 2
                viewDataBinding.orderStatusView.setAnimation(R.raw.food_delivered)
            }
            // A cancelled, rejected or failed reservation shows one apology label at step 1. It
            // needs a non-null restaurant.
            if (reservationDetails!!.status.equals("cancel", ignoreCase = true) || reservationDetails!!.status.equals("rejected", ignoreCase = true) || reservationDetails!!.status.equals("failed", ignoreCase = true)) {
                viewDataBinding.orderStatusView.setAnimation(R.raw.order_rejected)
                stateDescriptionData = ArrayList(descriptionrejected.asList())
                viewDataBinding.stateProgressBar.setTexts(stateDescriptionData)
                viewDataBinding.stateProgressBar.currentItem = 1
            }
            viewDataBinding.orderStatusView.playAnimation()
            // As in the order branch, the old animator is cancelled before its replacement is
            // stored.
            stepperAnimator?.cancel()
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.repeatCount = ValueAnimator.INFINITE
            animator.interpolator = LinearInterpolator()
            animator.duration = 9000L
            animator.addUpdateListener { animation: ValueAnimator ->
                val translationX: Float = animation.animatedValue as Float
                val width: Float = viewDataBinding.first.width.toFloat()
                viewDataBinding.first.translationX = width * translationX
                viewDataBinding.second.translationX = width * translationX - width
            }
            animator.start()
            stepperAnimator = animator
        }
    }

    /**
     * Cancelling here stops the infinite update listener from touching the binding views after
     * they are destroyed.
     */
    override fun onDestroyView() {
        stepperAnimator?.cancel()
        stepperAnimator = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Registers on every resume. Each registration is matched by the unregister in onStop.
        if (activity != null && broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                broadcastReceiver!!,
                IntentFilter("pushNotification")
            )
        }
    }

    override fun onStop() {
        // Stops refresh broadcasts once the fragment is no longer visible, which balances the
        // registration in onResume.
        if (activity != null && broadcastReceiver != null) LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(broadcastReceiver!!)
        super.onStop()
    }
}
