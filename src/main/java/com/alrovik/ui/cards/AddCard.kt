/*
 * Collects card number, holder name, expiry and CVV in a bottom sheet, mirrors each entry onto a
 * card preview, and turns the entry into a Stripe payment method. A save tap is checked by
 * isValid, then createStripeCall asks Stripe for a payment method and stores its id, customer,
 * last four digits, brand and expiry in fields. For dine-in the flow goes to a server payment
 * intent, then Stripe confirmation, onActivityResult and managePaymentResponse; otherwise saveCard
 * sends the card to the server. Both server calls report through view-model LiveData watched in
 * setupObserver, and success is announced with the "add_card" fragment result before the sheet
 * closes. The Stripe client is built in setupUI, so setupUI must run before any save tap or
 * payment result arrives.
 */
package com.alrovik.ui.cards

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent
import com.alrovik.R
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.Restaurant
import com.alrovik.data.model.User
import com.alrovik.databinding.FragmentAddCardBinding
import com.alrovik.ui.base.BaseBottomSheetFragment
import com.alrovik.ui.ccwatchers.OtherCardTextWatcher
import com.alrovik.ui.utils.CODE_REFRESH
import com.alrovik.ui.utils.LogUtils
import com.alrovik.ui.utils.Validators
import com.alrovik.ui.utils.format
import com.alrovik.ui.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * Implements AddCardNavigator so the view model can call back into btnsaveCard, scanCard and
 * selectCountry on this sheet.
 */
@AndroidEntryPoint(BaseBottomSheetFragment::class)
class AddCard : Hilt_AddCard<FragmentAddCardBinding, AddCardViewModel>(), AddCardNavigator {
    /**
     * One view model backs both server calls; setupObserver watches its lvSaveCards and
     * lvCreatePaymentIntent.
     */
    private val cardViewModel: AddCardViewModel by viewModels()
    private var loggedInUser: User? = null
    var stripe_token_id: String = ""
    /**
     * Set in isValid and then built again in createStripeCall from the same fields, so the later
     * value is the one sent to Stripe.
     */
    var cardParams: CardParams? = null
    private var restaurant: Restaurant? = null
    private var stripe: Stripe? = null
    /**
     * Read from the "dinein" argument and used after the payment method is created to choose
     * between paying now and saving the card.
     */
    private var isDinein = false
    /**
     * These card fields are filled by the createPaymentMethod success callback and read later by
     * saveCard and generatePaymentIntentParams, so they hold the most recently created payment
     * method.
     */
    var customerId: String? = null
    var paymentMethodId: String? = null
    var lastDigits: String? = null
    var displayName: String? = null
    var cardExpYear: String? = null
    var cardExpMonth: String? = null
    private var from_credit = false

    /**
     * Registers this sheet as the navigator every time the view model is requested, before
     * returning it.
     */
    override fun getViewModel(): AddCardViewModel {
        cardViewModel.setNavigator(this)
        return cardViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_card
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // this forces the sheet to appear fully expanded, skipping the collapsed state
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view only exists once the dialog is shown, so the state change is made in the
        // show listener; if the Material bottom sheet id is not found, the default behavior stays.
        dialog.setOnShowListener { dialog1 ->
            val d = dialog1 as BottomSheetDialog
            var
            bottomSheet = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet!!).state = 3
                BottomSheetBehavior.from(bottomSheet!!)
                    .setSkipCollapsed(true)
            }
        }
        return dialog
    }

    override fun getBindingVariable(): Int {
        return 5
    }

    /**
     * Reads the logged-in user and the "dinein", "from_credit" and JSON "restaurant" arguments,
     * then builds the Stripe client and listeners.
     */
    override fun setupUI() {
        loggedInUser = getMyPreferences()!!.loggedInUser
        if (requireArguments() != null) {
            isDinein = requireArguments().getBoolean("dinein")
            from_credit = requireArguments().getBoolean("from_credit")
            restaurant = Gson().fromJson(
                requireArguments().getString("restaurant"),
                Restaurant::class.java
            )
        }
        Log.e("TAG", "setupUI: " + getMyPreferences()!!.siteSettings!!.finance_stripe_publishkey)

        // The client and the global PaymentConfiguration both use the publishable key from site
        // settings; the client is used by createStripeCall and onActivityResult.
        stripe = Stripe(requireActivity(), getMyPreferences()!!.siteSettings!!.finance_stripe_publishkey)
        PaymentConfiguration.init(requireActivity(),getMyPreferences()!!.siteSettings!!.finance_stripe_publishkey)
        setListeners()
    }

    private fun setListeners() {
        // Formats the expiry input as MM/YY while typing
        viewDataBinding!!.etExpDate.addTextChangedListener(object : TextWatcher {
            // These fields hold the text from before each edit, so a month above 12 can be rolled
            // back to it.
            var previousLength = 0
            var previousText = ""
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                previousLength = viewDataBinding!!.etExpDate.getText().toString().length
                previousText = s.toString()
            }

            // Calling setText here fires this watcher again with the new text, so one keystroke
            // can pass through more than once. Example: typing "4" first becomes "04/" with the
            // cursor at 3; typing "1" then "2" reaches length 2 with start 1 and becomes "12/".
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString()
                if (s.length == 1) {
                    if (text.toInt() > 1) {
                        viewDataBinding!!.etExpDate.setText("0$text/")
                        viewDataBinding!!.etExpDate.setSelection(text.length + 2)
                    } else if (text.length == 2 && start == 1) {
                        viewDataBinding!!.etExpDate.setText("$text/")
                        viewDataBinding!!.etExpDate.setSelection(text.length + 1)
                    } else if (text.length == 2 && before == 1) {
                        val st = text.substring(0, 1)
                        viewDataBinding!!.etExpDate.setText(st)
                        viewDataBinding!!.etExpDate.setSelection(st.length)
                    }
                } else {
                    // Example: with "1" already typed, adding "3" gives "13", which is above 12,
                    // so the field goes back to "1" and the cursor moves to its end.
                    if (s.length == 2 && text.toInt() > 12) {
                        viewDataBinding!!.etExpDate.setText(previousText)
                        viewDataBinding!!.etExpDate.setSelection(viewDataBinding!!.etExpDate.getText().toString().length)
                        return
                    } else if (text.length == 2 && start == 1) {
                        viewDataBinding!!.etExpDate.setText("$text/")
                        viewDataBinding!!.etExpDate.setSelection(text.length + 1)
                    } else if (text.length == 2 && before == 1) {
                        val st = text.substring(0, 1)
                        viewDataBinding!!.etExpDate.setText(st)
                        viewDataBinding!!.etExpDate.setSelection(st.length)
                    }
                }
                // Five characters is a full MM/YY entry, at which point focus moves on to the CVV
                // field.
                if (viewDataBinding!!.etExpDate.getText().toString().length == 5) {
                    viewDataBinding!!.etCvv.requestFocus()
                }
                // Runs after any rewrite above, so the preview shows the final field text, not the
                // raw keystroke.
                viewDataBinding!!.tvCardExpiry.setText(viewDataBinding!!.etExpDate.getText().toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // The number watcher is given both the input and the preview text view.
        viewDataBinding!!.etCardNumber.addTextChangedListener(OtherCardTextWatcher(viewDataBinding!!.etCardNumber,viewDataBinding!!.tvCardNumber))
        viewDataBinding!!.etCardHolder.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable) {
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Copies the whole holder field onto the preview on each change.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                viewDataBinding!!.tvCardHolder.setText(viewDataBinding!!.etCardHolder.getText().toString())
            }
        })
    }

    /**
     * Called through the navigator; nothing reaches Stripe unless every isValid check passes.
     */
    override fun btnsaveCard() {
        if (isValid()) {
            createStripeCall()
        }
    }

    override fun scanCard() {}

    override fun selectCountry() {}
    /**
     * Shows the progress dialog, builds card parameters from the fields and asks Stripe for a
     * payment method; the result arrives asynchronously in the callback.
     */
    private fun createStripeCall() {
        try {
            if (activity != null) {
                requireActivity().runOnUiThread { progressDialog.show() }
            }
            // Example: "04/27" splits into "04" and "27", giving month 4 and year 27 for
            // CardParams.
            val s = viewDataBinding!!.etExpDate.text.toString().split("/").toTypedArray()
            val card: String = viewDataBinding!!.etCardNumber.text.toString().replace(" ", "")
            val expMonth = s[0].toInt()
            val exp_year = s[1].toInt()
            val cvv: String = viewDataBinding!!.etCvv.text.toString()
            cardParams = CardParams(card, expMonth, exp_year, cvv)
            val card1 = PaymentMethodCreateParams.createCard(cardParams!!)
            if (card1 == null) {
                showToast("Invalid Details", requireActivity())
                return
            }
            // The dialog is hidden in both callbacks; on success the next step shows it again
            // through the LOADING status of the chosen server call.
            stripe!!.createPaymentMethod(card1, callback = object :
                ApiResultCallback<PaymentMethod> {
                override fun onSuccess(result: PaymentMethod) {
                    try {
                        if (activity != null) {
                            requireActivity().runOnUiThread { progressDialog.dismiss() }
                        }
                        paymentMethodId = result.id
                        customerId = result.customerId
                        lastDigits = result.card?.last4
                        displayName = result.card?.brand?.displayName.toString()
                        cardExpYear = result.card?.expiryYear?.toString()
                        cardExpMonth = result.card?.expiryMonth?.toString()
                        // Dine-in pays at once with the new payment method; any other flow only
                        // saves the card on the server.
                        if (isDinein) {
                            createPaymentIntent()
                        } else {
                            saveCard()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Exception) {
                    try {
                        e.printStackTrace()
                        // The Stripe error message is shown as is.
                        showToast(e.message, requireActivity())
                        if (activity != null) {
                            requireActivity().runOnUiThread { progressDialog.dismiss() }
                        }
                    } catch (ee: Exception) {
                        ee.printStackTrace()
                    }
                }
            })
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the payment-intent request: the payment method id goes in "stripe_token_id", an
     * absent first name becomes an empty string, and the amount is the stored cart total after
     * format().
     */
    private fun generatePaymentIntentParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["restaurant_id"] = restaurant!!.id.toString()
        params["customer_id"] = loggedInUser!!.id.toString()
        params["customer_name"] = (if (loggedInUser!!.first_name == null) "" else loggedInUser!!.first_name).toString()
        params["stripe_token_id"] = paymentMethodId!!
        params["service_type"] = "connect"
        params["amount"] = getMyPreferences()!!.getCartTotal().format()
        return params
    }
    private fun createPaymentIntent() {
        cardViewModel.executeCreatePaymentIntent(generatePaymentIntentParams())
    }

    /**
     * Sends the saved card to the server with the holder name from the input, only the last four
     * digits as "card_number", and empty strings for fields it does not have.
     */
    private fun saveCard() {
        val params = HashMap<String, String>()
        params["customer_id"] = loggedInUser!!.id.toString()
        params["customer_name"] = viewDataBinding!!.etCardHolder.text.toString()
        params["stripe_token_id"] = paymentMethodId!!
        // A missing Stripe customer id is sent as an empty string.
        params["stripe_customer_id"] = customerId ?: ""
        params["card_id"] = ""
        params["card_number"] = lastDigits ?: ""
        params["card_brand"] = displayName ?: ""
        params["card_type"] = ""
        params["client_ip"] = ""
        params["service_type"] = "connect"
        params["exp_month"] = cardExpMonth.toString()
        params["exp_year"] = cardExpYear.toString()
        // The country is taken from the displayed country name text.
        params["country"] = viewDataBinding!!.tvCountryName.text.toString()
        cardViewModel.executeSaveCards(params)
    }

    /**
     * Both observers are tied to this fragment's lifecycle. On a saved card, success posts an
     * empty "add_card" result and closes the sheet, and an error toasts and closes it.
     */
    override fun setupObserver() {
        cardViewModel.lvSaveCards.observe(this,
            Observer { resource: Resource<JSONObject> ->
                when (resource.status) {
                    Status.LOADING -> progressDialog.show()
                    Status.SUCCESS -> {
                        if (activity != null && progressDialog != null) {
                            requireActivity().runOnUiThread { progressDialog.dismiss() }
                        }
                        // Logs the whole server response as JSON.
                        LogUtils.e("cardresponce:::" + Gson().toJson(resource.data!!))
                        requireActivity().supportFragmentManager.setFragmentResult(
                            "add_card",
                            Bundle()
                        )
                        dismiss()
                    }
                    Status.ERROR -> {
                        showToast("Something went wrong!", requireActivity())
                        if (activity != null && progressDialog != null) {
                            requireActivity().runOnUiThread {
                                progressDialog.dismiss()
                                dismiss()
                            }
                        }
                    }
                    else -> {
                        if (activity != null && progressDialog != null) {
                            requireActivity().runOnUiThread { progressDialog.dismiss() }
                            dismiss()
                        }
                        showToast("Something went wrong!", requireActivity())
                    }
                }
            })
        // On success the "payment_intent_id" value is passed on as the client secret for
        // confirmation; ERROR closes the sheet, while any other status only hides the dialog.
        cardViewModel.lvCreatePaymentIntent.observe(this,
            Observer { resource: Resource<JSONObject> ->
                when (resource.status) {
                    Status.LOADING -> progressDialog.show()
                    Status.SUCCESS -> {
                        if (activity != null && progressDialog != null) {
                            requireActivity().runOnUiThread { progressDialog.dismiss() }
                        }
                        val payment_secret = resource.data!!.getString("payment_intent_id")
                        performStripePayment(payment_secret)
                    }
                    Status.ERROR -> {
                        showToast("Something went wrong!", requireActivity())
                        if (activity != null && progressDialog != null) {
                            requireActivity().runOnUiThread {
                                progressDialog.dismiss()
                                dismiss()
                            }
                        }
                    }
                    else -> {
                        if (activity != null && progressDialog != null) requireActivity().runOnUiThread {
                            progressDialog.dismiss()
                        }
                        showToast("Something went wrong!", requireActivity())
                    }
                }
            })
    }

    /**
     * Confirms with paymentMethodId, which holds the id created in createStripeCall. The intent's
     * client secret comes from the "payment_intent_id" field of the server response.
     */
    private fun performStripePayment(payment_secret: String) {
        try {
            // Pairs the payment method made in createStripeCall with the secret from the server
            // response.
            val card_param = ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethodId!!, payment_secret)
            // Builds a fresh client from the same key; onActivityResult later uses this instance
            // to read the result.
            stripe = Stripe(requireActivity(), getMyPreferences()!!.siteSettings!!.finance_stripe_publishkey)
            // Passing the fragment lets Stripe start any needed card authentication and return its
            // result to onActivityResult.
            stripe!!.confirmPayment(this, card_param)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks number, holder, expiry and CVV in that order and stops at the first failure with a
     * toast; only the number and holder fields get focus back.
     */
    private fun isValid(): Boolean {
        if (Validators.isNullOrEmpty(viewDataBinding!!.etCardNumber.text.toString())) {
            showToast("Please enter card number", requireActivity())
            viewDataBinding!!.etCardNumber.requestFocus()
            return false
        } else if (Validators.isNullOrEmpty(
                viewDataBinding!!.etCardHolder.text.toString()
            )
        ) {
            showToast("Please enter card holder name", requireActivity())
            viewDataBinding!!.etCardHolder.requestFocus()
            return false
        } else if (Validators.isNullOrEmpty(viewDataBinding!!.etExpDate.text.toString())) {
            showToast("Please enter card expiry", requireActivity())
            return false
        } else {
            // Example: "04/27" gives month "04" and year "27"; "04" with no slash gives one part
            // and triggers the year message.
            val date = viewDataBinding!!.etExpDate.text.toString().split(Regex("/")).toTypedArray()
            val month = date[0]
            // isNumberChar only asks for at least one digit, so the check passes for any text
            // holding a digit.
            if (!isNumberChar(month)) {
                showToast("Invalid expiry month", requireActivity())
                return false
            }
            if (date.size == 1) {
                showToast("Please enter expiry year", requireActivity())
                return false
            } else if (date.size > 1) {
                val year = date[1]
                if (!isNumberChar(year)) {
                    showToast("Invalid expiry year", requireActivity())
                    return false
                }
            }
            if (Validators.isNullOrEmpty(viewDataBinding!!.etCvv.text.toString())) {
                showToast("Please enter card cvv", requireActivity())
                return false
            } else  {
                val card: String = viewDataBinding!!.etCardNumber.text.toString().replace(" ", "")
                val expMonth = month.toInt()
                val exp_year = date[1].toInt()
                val cvv: String = viewDataBinding!!.etCvv.text.toString()
                // This CardParams is built from the same fields that createStripeCall reads again.
                cardParams = CardParams(card, expMonth, exp_year, cvv)
            }
        }
        return true
    }

    /**
     * The pattern has to match the whole string, and the .* on each side let the digit sit
     * anywhere: "a1b" gives true, "" and "ab" give false.
     */
    private fun isNumberChar(string: String): Boolean {
        return string.matches(".*\\d.*".toRegex())
    }

    /**
     * Results for CODE_REFRESH are only logged. Any other request code with data is treated as the
     * confirmPayment result and handed to the Stripe client.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (requestCode == CODE_REFRESH) {
                if (resultCode != Activity.RESULT_OK) {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        Log.e("Scan", "canceled")
                    } else {
                        Log.e("Scan", " failed")
                    }
                }
            } else {
                // Handle the result of stripe.confirmPayment
                if (data != null) {
                    // This dialog is closed by managePaymentResponse or by onError below.
                    progressDialog.show()
                    stripe!!.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
                        override fun onSuccess(result: PaymentIntentResult) {
                            // requireActivity throws once the fragment is detached, so a late
                            // callback returns early instead.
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
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every status closes the progress dialog shown by onActivityResult; only Succeeded closes the
     * sheet, and any other status asks for a retry.
     */
    private fun managePaymentResponse(paymentIntent: PaymentIntent?) {
        try {
            // Succeeded posts a result and closes the sheet, RequiresPaymentMethod reports a
            // failed authentication, and any other status asks for a retry.
            val status = paymentIntent!!.status
            if (status == StripeIntent.Status.Succeeded) {
                // Payment completed successfully
                showToast("Payment successful", requireActivity())
                // Unlike the empty bundle from a saved card, this result carries "payment_status",
                // so the receiver can tell a completed payment apart.
                val result = Bundle()
                result.putString("payment_status", "Payment successful")
                requireActivity().supportFragmentManager.setFragmentResult(
                    "add_card",
                    result
                )
                // The dialog is only dismissed while the activity is attached and not finishing;
                // the sheet is closed either way.
                if (activity != null && !requireActivity().isFinishing()) {
                    progressDialog.dismiss()
                }
                dismiss()
            } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                // Payment failed - allow retrying using a different payment method
                if (activity != null && !requireActivity().isFinishing()) {
                    progressDialog.dismiss()
                }
                showToast("Card authentication failed, Please retry", requireActivity())
            } else {
                if (activity != null && !requireActivity().isFinishing()) {
                    progressDialog.dismiss()
                }
                showToast("Payment not completed, Please retry", requireActivity())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
