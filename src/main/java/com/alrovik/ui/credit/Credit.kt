/*
 * Runs a wallet top-up screen. The user picks an amount from a radio group (fixed 10, 20 or 30, or
 * a custom value typed in a dialog) and a card, then taps Add. The view model creates a payment
 * intent, and the Stripe SDK confirms it against the card. On success the view model records the
 * credit. The fragment then reloads wallet history, and each history load triggers a profile fetch
 * that refreshes the balance. The shared state that ties these steps together is
 * `savedPaymentMethod`, `loadAmount` and `customAmount`. `stripe` is only set once a payment has
 * started.
 */
package com.alrovik.ui.credit

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.StripeIntent
import com.alrovik.R
import com.alrovik.adapter.TransactionHistoryAdapter
import com.alrovik.data.Status
import com.alrovik.data.model.PaymentMethod
import com.alrovik.data.model.Restaurant
import com.alrovik.data.model.SavedCard
import com.alrovik.data.model.WalletHistory
import com.alrovik.databinding.FragmentCreditsBinding
import com.alrovik.interface_.MoneyTextWatcher
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.base.MainActivity
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.format
import com.alrovik.ui.utils.getCurrencySymbol
import com.alrovik.ui.utils.paymentMethodLogo
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException

@AndroidEntryPoint(BaseFragment::class)
class Credit : Hilt_Credit<FragmentCreditsBinding, CreditViewModel>(),
    CreditNavigator {
    /**
     * Set to the id of the PaymentIntent that succeeded, in managePaymentResponse; no other member
     * of this class reads it.
     */
    private var transactionId: String? = null
    /**
     * Cleared and refilled on every successful card fetch; setPaymentMethod only ever takes the
     * element at index 0.
     */
    private val savedCards: ArrayList<SavedCard> = ArrayList()
    /**
     * The card every payment uses. It starts from the stored default, and is replaced by the
     * picker's result or by the first fetched card. createPaymentIntent and performStripePayment
     * read its Stripe ids.
     */
    private var savedPaymentMethod: PaymentMethod? = null

    /**
     * Assigned only in performStripePayment, so onActivityResult needs a payment to have started
     * in this fragment instance before it can use it.
     */
    private lateinit var stripe: Stripe

    private val creditViewModel: CreditViewModel by viewModels()

    override fun getBindingVariable(): Int = 11

    /**
     * Sets the navigator on every call, so view model callbacks always reach the current fragment.
     */
    override fun getViewModel(): CreditViewModel {
        creditViewModel.navigator = this
        return creditViewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_credits

    private var restaurant: Restaurant? = null

    /**
     * True for two seconds after a card tap, so taps in that window do not navigate to the picker
     * again.
     */
    private var isClickOnCredit: Boolean = false

    /**
     * The adapter holds this same list instance, so results are copied into it and then notified
     * rather than assigned as a new list.
     */
    private val transactionHistory: ArrayList<WalletHistory> = ArrayList()
    private lateinit var historyAdapter: TransactionHistoryAdapter

    /**
     * The last amount confirmed in the edit dialog. A value of 0 means none has been entered, and
     * then the dialog opens empty and Cancel does not re-check rbCustom.
     */
    var customAmount = 0F
    /**
     * The amount charged and credited. It starts at 10, the same value the rb10 choice sets.
     */
    private var loadAmount = 10F

    /**
     * Order matters here: the adapter is attached before fetchTransactions, so results fill a list
     * the RecyclerView already shows. updateViews shows the stored balance until the profile
     * response replaces it.
     */
    override fun setupUI() {
        viewDataBinding!!.included.tvScreenTitle.text = "Alrovik Credit"
        viewDataBinding!!.included.tvScreenTitle.visibility = View.VISIBLE
        viewDataBinding!!.included.tvUserName.text = "Hi, " + myPreferences.loggedInUser!!.first_name
        viewDataBinding!!.included.llBackArrow.setOnClickListener {
            requireActivity().onBackPressed()
        }
        viewDataBinding!!.included.tvUserName.setOnClickListener {
            MainActivity.navController.navigate(R.id.editProfile)
        }
        // With no stored default the method stays null, and displayCard then falls through to
        // fetchCards.
        if (myPreferences.defaultPaymentMethod != null) savedPaymentMethod =
            myPreferences.defaultPaymentMethod
        var s: String? = null
        // Because restaurant is cleared here, s stays null, the adapter gets
        // toNonNullString(null), and createPaymentIntent sends an empty order id.
        restaurant = null
        viewDataBinding!!.rvTransactionHistory.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        if (restaurant != null) s = restaurant!!.restaurant_name
        historyAdapter = TransactionHistoryAdapter(
            requireActivity(), toNonNullString(s), transactionHistory
        )

        // Leaves scrolling to the enclosing container, so the list scrolls together with the rest
        // of the screen.
        viewDataBinding!!.rvTransactionHistory.isNestedScrollingEnabled = false

        viewDataBinding!!.rvTransactionHistory.adapter = historyAdapter

        updateViews()

        fetchTransactions()
        setListeners()
    }

    /**
     * Listens on the activity's fragment manager for the "select_card" result. Binding it to
     * viewLifecycleOwner removes it when the view is destroyed, and onResume registers it again
     * each time the screen returns from the picker.
     */
    private fun getDialogResult() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "select_card", viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getString("selected_card") != null) {
                // The bundle carries the chosen card as JSON, which Gson maps onto PaymentMethod.
                // displayCard then shows it, as long as its type is "stripe".
                savedPaymentMethod = Gson().fromJson(
                    bundle.getString("selected_card").toString(), PaymentMethod::class.java
                )
                displayCard()
            }
        }
    }

    private fun setListeners() {
        try {
            viewDataBinding!!.cvCard.setOnClickListener {

                // The progress dialog is shown on every tap, but only the first tap in a
                // two-second window navigates. The coroutine below is what dismisses it.
                progressDialog.show()

                if (!isClickOnCredit) {
                    isClickOnCredit = true

                    findNavController().navigate(CreditDirections.actionCreditToSelectCard(true))

                    // Block repeated taps while the card picker opens
                    lifecycleScope.launch {
                        // Runs in lifecycleScope, so if the fragment is destroyed before the two
                        // seconds pass, the reset is cancelled along with it.
                        delay(2000)
                        progressDialog.dismiss()
                        isClickOnCredit = false
                    }
                }

            }
            viewDataBinding!!.btnAdd.setOnClickListener {
                // Needs a selected card and loaded site settings. For example, with minimum_wallet
                // 15, a loadAmount of 10 shows the minimum toast, and 20 goes on to
                // createPaymentIntent.
                if (isValid() && myPreferences.siteSettings != null) {
                    if (loadAmount >= myPreferences.siteSettings!!.minimum_wallet) {
                        createPaymentIntent()
                    } else {
                        showToast(
                            "Minimum wallet amount should be " + getCurrencySymbol(myPreferences) + format(
                                myPreferences.siteSettings!!.minimum_wallet
                            ), requireActivity()
                        )
                    }
                }
            }
            // rbEdit leaves loadAmount unchanged and only opens the dialog. The dialog's buttons
            // then check a real amount button again.
            viewDataBinding!!.rgAmount.setOnCheckedChangeListener { _, i ->
                if (i == R.id.rb10) {
                    loadAmount = 10F

                } else if (i == R.id.rb20) {
                    loadAmount = 20F

                } else if (i == R.id.rb30) {
                    loadAmount = 30F

                } else if (i == R.id.rbCustom) {
                    // If no custom amount was ever confirmed, this sets loadAmount to 0, which
                    // fails the minimum check whenever minimum_wallet is positive.
                    loadAmount = customAmount
                } else if (i == R.id.rbEdit) {
                    showEditAmount()
                }
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun showEditAmount() {

        val alertDialog = AlertDialog.Builder(requireActivity()).create()
        // A transparent window background lets the inflated layout's own background be the visible
        // shape.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = requireActivity().getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_edit_fund, null)
        val tvCancel = dialogView.findViewById<TextView>(R.id.tvCancel)
        val tvConfirm = dialogView.findViewById<TextView>(R.id.tvConfirm)
        val etFundAmount = dialogView.findViewById<EditText>(R.id.etFundAmount)
        // The field text can contain commas, which is why every read below strips "," before
        // toFloat.
        etFundAmount.addTextChangedListener(MoneyTextWatcher(etFundAmount))
        // Pre-fills the last confirmed amount and puts the cursor at the end of the text.
        if (customAmount > 0F) {
            etFundAmount.setText(format(customAmount))
            etFundAmount.setSelection(etFundAmount.text.toString().length)
        }

        tvConfirm.setOnClickListener {
            // Rejects empty or non-positive input with a toast and keeps the dialog open. For
            // example, "1,250.50" becomes 1250.5 and is accepted.
            if (etFundAmount.text.toString().isEmpty() || etFundAmount.text.toString()
                    .replace(",", "").toFloat()<=0F
            ) {
                showToast("Please enter valid amount", requireActivity())

            }else{
                loadAmount = etFundAmount.text.toString().replace(",", "").toFloat()
                customAmount = loadAmount
                // Confirming checks rbCustom, which fires the group listener with the same
                // customAmount, and makes the custom button visible from now on.
                viewDataBinding!!.rbCustom.text = getCurrencySymbol(myPreferences) + format(customAmount)
                viewDataBinding!!.rbCustom.isChecked = true
                viewDataBinding!!.rbCustom.visibility=View.VISIBLE
                alertDialog.dismiss()
            }
        }
        // rbEdit is checked while the dialog is open, so Cancel re-checks the button that matches
        // loadAmount. For example, 20 re-checks rb20. A custom amount of 10 re-checks rb10 rather
        // than rbCustom. When there is no match and no custom amount, rbEdit stays checked.
        tvCancel.setOnClickListener {

            if (loadAmount == 10F) {
                viewDataBinding!!.rb10.isChecked = true
            } else if (loadAmount == 20F) {
                viewDataBinding!!.rb20.isChecked = true
            } else if (loadAmount == 30F) {
                viewDataBinding!!.rb30.isChecked = true
            } else {
                if (customAmount > 0F) {
                    viewDataBinding!!.rbCustom.isChecked = true
                }
            }
            alertDialog.dismiss()

        }


        alertDialog.setView(dialogView)
        // Not cancelable, so the dialog only closes through these two buttons, and each of them
        // sets the radio state first.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    private fun createPaymentIntent() {
        val order_id = if (restaurant == null) "" else restaurant!!.id.toString()
        val user_id = myPreferences.loggedInUser!!.id.toString()
        // Empty strings are sent if there is no method, though the Add button calls isValid first,
        // so a method is present on that path.
        val paymentToken = toNonNullString(savedPaymentMethod?.stripe_token_id)
        val paymentCustomerToken =
            toNonNullString(savedPaymentMethod?.stripe_customer_id)
        val paymentMode = "connect"

        // loadAmount.toString() sends a float form; for example, 20F becomes "20.0".
        creditViewModel.executeCreatePaymentIntent(
            order_id,
            user_id,
            paymentToken,
            paymentCustomerToken,
            paymentMode,
            loadAmount.toString()
        )

    }


    private fun isValid(): Boolean {
        if (savedPaymentMethod == null) {
            showToast("Please select card first.", requireActivity())
            return false
        }
        return true
    }


    /**
     * Always requests page 1, so the list shows only the first page the server returns.
     */
    private fun fetchTransactions() {
        val user_id = myPreferences.loggedInUser!!.id.toString()
        val page = "1"
        creditViewModel.executeGetWalletHistory(user_id, page)
    }


    /**
     * Shows the balance stored in preferences and the three fixed amount labels. The balance label
     * is replaced later when the profile response arrives.
     */
    private fun updateViews() {
        viewDataBinding!!.tvBalance.text =
            "Balance: " + getCurrencySymbol(myPreferences) + format(myPreferences.loggedInUser?.wallet_amount!!)
        viewDataBinding!!.rb10.text = getCurrencySymbol(myPreferences) + "10.00"
        viewDataBinding!!.rb20.text = getCurrencySymbol(myPreferences) + "20.00"
        viewDataBinding!!.rb30.text = getCurrencySymbol(myPreferences) + "30.00"
        displayCard()
    }

    /**
     * Only a method whose type equals "stripe", ignoring case, is displayed. A null method or any
     * other type triggers a card fetch instead. setPaymentMethod sets "Stripe", which passes this
     * check.
     */
    private fun displayCard() {
        val method = savedPaymentMethod
        if (method != null) {
            if (method.type.equals(
                    "stripe",
                    ignoreCase = true
                )
            ) {
                viewDataBinding!!.tvCardNumber.text = "**** " + method.card_number
                viewDataBinding!!.llLoading.visibility = View.GONE
                viewDataBinding!!.ivMethod.setImageResource(paymentMethodLogo(method))
                return
            }
        }
        fetchCards()
    }

    private fun fetchCards() {
        val user_id = myPreferences.loggedInUser!!.id.toString()
        val page = "1"
        creditViewModel.executeGetCards(user_id, page)
    }


    override fun setupObserver() {

        // On success the history replaces the list contents in place. The total is summed only for
        // the log. Error leaves the existing list and changes only the label.
        creditViewModel.lvGetWalletHistory.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {

                    transactionHistory.clear()
                    transactionHistory.addAll(it.data!!)

                    var totalAmount =0F
                    for (item in transactionHistory)
                    {
                        totalAmount += item.amount
                    }

                    Log.e("total_amount",totalAmount.toString())

                    // Chaining the profile fetch here makes every history reload, including the
                    // one after addFunds, refresh the displayed balance.
                    fetchProfile()
                    historyAdapter.notifyDataSetChanged()
                }
                Status.ERROR -> {
                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            viewDataBinding!!.tvRecentTransactionLabel.text = "No transactions found!"
                        }
                    }
                }
                else -> {}
            }
        }

        creditViewModel.lvGetUserDetails.observe(this, EventObserver { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    try {
                        if (activity != null) {
                            requireActivity().runOnUiThread {
                                viewDataBinding!!.llLoading.visibility = View.GONE
                            }
                        }

                        // Replaces the stored-preference balance shown by updateViews with the
                        // server's current wallet amount.
                        viewDataBinding!!.tvBalance.text =
                            "Balance: " + getCurrencySymbol(myPreferences) + format(
                                resource.data?.wallet_amount!!
                            )

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                Status.LOADING -> {
                    requireActivity().runOnUiThread {
                        viewDataBinding!!.llLoading.visibility = View.VISIBLE
                    }
                }
                Status.ERROR -> {
                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            viewDataBinding!!.llLoading.visibility = View.GONE
                        }
                    }
                }
            }
        })

        creditViewModel.lvCreatePaymentIntent.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    if (activity != null) {
                        requireActivity().runOnUiThread { progressDialog.show() }
                    }
                }
                Status.SUCCESS -> {
                    // Dismissed here, then shown again by performStripePayment, which keeps it up
                    // until the confirmation outcome.
                    if (activity != null) if (progressDialog != null) {
                        requireActivity().runOnUiThread { progressDialog.dismiss() }
                    }
                    try {
                        // The server's payment_intent_id is passed as the client-secret argument
                        // to createWithPaymentMethodId.
                        performStripePayment(it.data?.payment_intent_id!!)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        showToast("Somthing went wrong!", requireActivity())
                        if (activity != null) if (progressDialog != null) {
                            requireActivity().runOnUiThread { progressDialog.dismiss() }
                        }
                    }
                }
                Status.ERROR -> {
                    showToast(toNonNullString(it.message), requireActivity())
                    if (activity != null) {
                        requireActivity().runOnUiThread { progressDialog.dismiss() }
                    }
                }
            }
        }


        creditViewModel.lvGetCards.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    try {
                        if (activity != null) {
                            requireActivity().runOnUiThread {
                                viewDataBinding!!.llLoading.visibility = View.GONE
                            }
                        }
                        val cards: ArrayList<SavedCard> = ArrayList()
                        cards.addAll(it.data!!)
                        savedCards.clear()
                        savedCards.addAll(cards)
                        // An empty list shows a message and leaves savedPaymentMethod as it was.
                        // Otherwise the current method is shown again.
                        if (savedCards.size == 0) {
                            viewDataBinding!!.tvCardNumber.text = "No cards found!"
                        } else {
                            displayCard()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs after every success, even when the block above threw. It replaces
                    // savedPaymentMethod with the first card, overriding the stored default or the
                    // picker's choice.
                    if (activity != null) requireActivity().runOnUiThread { setPaymentMethod() }
                }
                Status.LOADING -> {
                    requireActivity().runOnUiThread {
                        viewDataBinding!!.llLoading.visibility = View.VISIBLE
                    }
                }
                Status.ERROR -> {
                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            viewDataBinding!!.llLoading.visibility = View.GONE
                        }
                    }
                }
            }
        }

        // Success closes the chain: it dismisses the dialog left up after confirmation and reloads
        // history, which in turn refreshes the balance through fetchProfile.
        creditViewModel.lvAddFund.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    try {
                        if (activity != null) {
                            requireActivity().runOnUiThread {
                                progressDialog.dismiss()
                            }
                        }
                        showToast("Money added successfully", requireActivity())
                        fetchTransactions()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                Status.LOADING -> {
                    if (activity != null) {
                        requireActivity().runOnUiThread { progressDialog.show() }
                    }
                }
                Status.ERROR -> {
                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            progressDialog.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a PaymentMethod from the first fetched card by copying its ids, number, brand and
     * expiry. Typing it "Stripe" makes displayCard show it instead of fetching again.
     */
    private fun setPaymentMethod() {
        if (savedCards.size > 0) {
            val savedCard = savedCards[0]
            savedPaymentMethod = PaymentMethod()
            val method = savedPaymentMethod
            if (method != null) {

                method.type = "Stripe"
                method.title =
                    "**** " + savedCard.card_number

                method.card_number =
                    savedCard.card_number
                method.card_id = savedCard.id
                method.stripe_customer_id =
                    savedCard.stripe_customer_id
                method.stripe_token_id =
                    savedCard.stripe_token_id
                method.card_brand = savedCard.card_brand
                method.exp_month = savedCard.exp_month
                method.exp_year = savedCard.exp_year
                method.service_type = savedCard.service_type
                method.method_logo = paymentMethodLogo(method)

                displayCard()
            }
        }
    }

    /**
     * Creates a new Stripe client with the site's publishable key on every payment. It confirms
     * with the card's stripe_token_id as the payment method id, and the outcome comes back through
     * onActivityResult.
     */
    private fun performStripePayment(paymentSecret: String) {
        if (activity != null) {
            requireActivity().runOnUiThread { progressDialog.show() }
        }
        val params = ConfirmPaymentIntentParams.createWithPaymentMethodId(
            savedPaymentMethod?.stripe_token_id!!,
            paymentSecret
        )
        stripe = Stripe(
            requireActivity(),
            myPreferences.siteSettings!!.finance_stripe_publishkey
        )
        stripe.confirmPayment(this, params)
    }


    private fun fetchProfile() {
        creditViewModel.executeGetUser()
    }

    /**
     * Handled only when a result Intent is present. onPaymentResult decodes it and reports it
     * through one of the two callbacks. Both callbacks return early once the fragment has no
     * activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            stripe.onPaymentResult(requestCode, data, object :
                ApiResultCallback<PaymentIntentResult> {
                override fun onSuccess(result: PaymentIntentResult) {
                    if (activity == null) {
                        return
                    }
                    val paymentIntent = result.intent
                    managePaymentResponse(paymentIntent)
                }

                override fun onError(e: Exception) {
                    if (activity == null) {
                        return
                    }
                    progressDialog.dismiss()
                    showToast("Payment request failed", requireActivity())
                }
            })
        }
    }

    /**
     * Three outcomes are handled. Succeeded keeps the progress dialog up and records the credit
     * through addFunds, whose success dismisses it. RequiresPaymentMethod means the card failed
     * authentication. Every other status is reported as an incomplete payment.
     */
    private fun managePaymentResponse(paymentIntent: PaymentIntent) {
        val status = paymentIntent.status
        if (status == StripeIntent.Status.Succeeded) {
            showToast("Payment successful", requireActivity())
            transactionId = paymentIntent.id
            addFunds()
        } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
            if (activity != null) {
                // Dismisses the dialog only while the activity is still running.
                if (!requireActivity().isFinishing) {
                    progressDialog.dismiss()
                }
            }
            showToast("Card authentication failed, Please retry", requireActivity())
        } else {
            if (activity != null) {
                if (!requireActivity().isFinishing) {
                    progressDialog.dismiss()
                }
            }
            showToast("Payment was not completed, Please retry", requireActivity())
        }
    }

    /**
     * Records the credit with the current loadAmount, the same field that sized the payment
     * intent, and a fixed title and status.
     */
    private fun addFunds() {
        val user_id = myPreferences.loggedInUser?.id.toString()
        val title = "Money added in wallet"
        val status = "Credited"
        val description = ""
        val amount = loadAmount.toString()
        creditViewModel.executeAddFund(user_id, title, status, description, amount)
    }

    /**
     * Registers the card-picker result listener each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        getDialogResult()
    }
}
