/*
 * Shows a form for adding a new delivery address or editing a saved one, with postcode lookup
 * through AddressBookViewModel. setupUI reads the stored postcode and the logged-in user from
 * preferences, unpacks the arguments built by getInstance, prefills the fields and wires the
 * listeners. A postcode search fills the street and city fields, and editing the postcode text
 * drops the accepted result. Confirm validates the form, then saves or updates the address, or
 * searches again first and lets updateUi save once the result arrives. When res_id is set, the
 * saved address is checked against the checkout address list before dialogDismissListener is told
 * the outcome.
 */
package com.alrovik.ui.address_book

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.alrovik.R
import com.alrovik.data.Status
import com.alrovik.data.model.Address
import com.alrovik.data.model.Postcode
import com.alrovik.data.model.User
import com.alrovik.databinding.FragmentNewAddressBinding
import com.alrovik.interface_.DialogDismissListener
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.Validators
import com.alrovik.ui.utils.hideKeyboard
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class NewAddressFragment :
    Hilt_NewAddressFragment<FragmentNewAddressBinding, AddressBookViewModel>(), AddressBookNavigator {

    /**
     * Overwritten from preferences in setupUI before it is read, so this initial empty Postcode is
     * not used by the code shown.
     */
    private var currentPostcode: Postcode? = Postcode()
    /**
     * The last accepted search result. The TextWatcher sets it to null when the postcode text no
     * longer matches it, and confirm then searches again before saving.
     */
    private var searchedPostcode: Postcode? = null

    /**
     * The address being edited, read from the saved_address argument. When it is null, the form
     * creates a new address.
     */
    private var savedAddress: Address? = null

    private val addresses = ArrayList<Address>()

    private var loggedInUser: User = User()

    private var dialogDismissListener: DialogDismissListener? = null

    /**
     * Set by confirm when the postcode must be searched again. updateUi then validates and saves
     * once the search result has filled the form.
     */
    private var moveNext = false
    /**
     * The address returned by the last save or update while res_id is set. The checkout observer
     * compares its id against the undeliverable addresses.
     */
    private var address: Address? = null

    /**
     * A non-empty value makes a save run the deliverability check. It is also sent with new
     * addresses, and an edit keeps the saved resid only when it is present.
     */
    private var res_id: String? = null

    override fun getBindingVariable(): Int = 3

    override fun getLayoutId(): Int = R.layout.fragment_new_address

    private val addressBookViewModel: AddressBookViewModel by viewModels()

    /**
     * Sets the navigator on every call, so the view model always points back at this fragment
     * instance.
     */
    override fun getViewModel(): AddressBookViewModel {
        addressBookViewModel.setNavigator(this)
        return addressBookViewModel
    }

    override fun setupUI() {

        currentPostcode = myPreferences.currentPostcode
        // Throws if no user is stored, so this screen may only be opened while someone is logged
        // in.
        loggedInUser = myPreferences.loggedInUser!!

        // With arguments present, the last stored postcode becomes the accepted result, so
        // updateUi can prefill street, city and postcode from it.
        arguments?.let {
            currentPostcode?.let {
                searchedPostcode = it
            }
            res_id = requireArguments().getString("res_id")

            // getInstance stores a null address as the JSON text null, which Gson reads back as
            // null, so a new address leaves savedAddress unset.
            requireArguments().getString("saved_address")?.let {
                savedAddress = Gson().fromJson(it, Address::class.java)
            }
        }

        // Order matters here. updateUi fills the fields from the stored postcode, and
        // updateAddress then overwrites them with the saved address. Because setListeners runs in
        // between, writing the saved zipcode fires the TextWatcher, which drops searchedPostcode
        // if it differs from the stored one.
        updateUi()

        setListeners()

        updateAddress()
    }

    override fun setupObserver() {

        // Result of the deliverability check started by checkWithDeliverableAddresses.
        addressBookViewModel.lvGetCheckOutAddress.observe(this, EventObserver {
            when (it.status) {
                Status.LOADING -> {
                }

                Status.SUCCESS -> {
                    it.data?.let { data ->

                        val outOfAddresses = ArrayList<Address>()

                        // Replaces the cached list with this response and collects the addresses
                        // whose delivery_status is out_of_delivery, ignoring case.
                        addresses.clear()
                        outOfAddresses.clear()

                        addresses.addAll(data)

                        for (address in addresses) {
                            if (address.delivery_status.equals(
                                    "out_of_delivery",
                                    true
                                )
                            ) {
                                outOfAddresses.add(address)
                            }
                        }

                        // Outside the loop, address refers to the field holding the just-saved
                        // address. It is stored as current first and cleared again below if it
                        // turns out to be undeliverable.
                        myPreferences.saveCurrentAddress(address)

                        if (outOfAddresses.size > 0) {
                            for (address in outOfAddresses) {
                                // A match on id means the new address is undeliverable. The
                                // listener gets null instead of the address, and handling stops
                                // before the success path.
                                if (this.address != null && address.id == this.address!!.id) {
                                    dialogDismissListener?.let {
                                        it.onDialogDismiss(null)
                                    }

                                    showToast("Sorry, entered address is not deliverable", requireActivity())

                                    myPreferences.saveCurrentAddress(null)
                                    return@EventObserver
                                }
                            }
                        }

                        // Reached only when the saved address is not in the out-of-delivery list,
                        // so the caller receives it as the chosen address.
                        dialogDismissListener?.let {
                            it.onDialogDismiss(address)
                        }

                        showToast("Address added", requireActivity())
                    } ?: run {
                        showToast(it?.message.toNonNullString(), requireActivity())
                    }
                }

                else -> showToast(it?.message.toNonNullString(), requireActivity())
            }
        })

        addressBookViewModel.lvFetchAddress.observe(this, EventObserver {
            when (it.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                }
                else -> {
                }
            }
        })

        // Saving and updating share one handler, so a new address and an edited address go through
        // the same deliverability and dismiss logic.
        addressBookViewModel.lvSaveAddress.observe(this, EventObserver {
            when (it.status) {
                Status.LOADING -> {
                }

                Status.SUCCESS -> {
                    it.data?.let { data ->
                        handleSaveUpdateAddressResponse(data)
                    } ?: run {
                        showToast(it?.message.toNonNullString(), requireActivity())
                    }
                }

                else -> showToast(it?.message.toNonNullString(), requireActivity())
            }
        })

        addressBookViewModel.lvUpdateAddress.observe(this, EventObserver {
            when (it.status) {
                Status.LOADING -> {
                }

                Status.SUCCESS -> {
                    it.data?.let { data ->
                        handleSaveUpdateAddressResponse(data)
                    } ?: run {
                        showToast(it?.message.toNonNullString(), requireActivity())
                    }
                }

                else -> showToast(it?.message.toNonNullString(), requireActivity())
            }
        })

        // Result of executeSearchPostCode. It is triggered from the search button, the Enter key,
        // or confirm when the postcode changed.
        addressBookViewModel.lvSearchPostCode.observe(this, EventObserver {
            when (it.status) {
                Status.LOADING -> {
                }

                Status.SUCCESS -> {
                    it.data?.let { data ->
                        hideKeyboard(requireActivity(), viewDataBinding!!.etPostcode)

                        // A success with an empty post_code is treated like an error: the invalid
                        // dialog is shown and the fields are cleared.
                        if (data.post_code.toNonNullString() != "") {
                            searchedPostcode = it.data

                            myPreferences.saveCurrentPostcode(searchedPostcode)

                            // When editing, the new postcode and coordinates are copied into
                            // savedAddress, because saveAddress reads them from there rather than
                            // from searchedPostcode.
                            if (savedAddress != null) {
                                savedAddress!!.zipcode = searchedPostcode!!.post_code
                                savedAddress!!.latitude = searchedPostcode!!.latitude
                                savedAddress!!.longitude = searchedPostcode!!.longitude
                            }

                            // If confirm started this search, updateUi also validates and saves.
                            updateUi()
                        } else {
                            showInvalidPostcodeDialog()

                            // Clearing the postcode text fires the TextWatcher, which drops any
                            // earlier accepted result that no longer matches.
                            viewDataBinding!!.etPostcode.setText(null)

                            viewDataBinding!!.etStreet.setText(null)

                            viewDataBinding!!.etCity.setText(null)
                        }
                    } ?: run {
                        showToast(it?.message.toNonNullString(), requireActivity())
                    }
                }

                else -> {
                    showInvalidPostcodeDialog()

                    viewDataBinding!!.etPostcode.setText(null)

                    viewDataBinding!!.etStreet.setText(null)

                    viewDataBinding!!.etCity.setText(null)
                }
            }
        })
    }

    private fun showInvalidPostcodeDialog() {
        // create() is called before the custom view is set. setView on the dialog still applies
        // because it takes effect when the dialog is shown.
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        val dialog: AlertDialog = builder.create()
        // A transparent window background lets the shape of the inflated layout show instead of
        // the default dialog frame.
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_postcode_confirmation, null)

        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val tvMessage = dialogView.findViewById<TextView>(R.id.tvInfo)
        val tvConfirm = dialogView.findViewById<View>(R.id.tvConfirm)

        tvTitle.text = "Invalid Postcode"
        tvMessage.text = "Please enter valid postcode"
        tvConfirm.setOnClickListener { dialog.dismiss() }

        dialog.setView(dialogView)

        // Not cancelable, so the dialog closes only through tvConfirm.
        dialog.setCancelable(false)

        dialog.show()
    }

    /**
     * The listener receives the saved address on success, or null on cancel or when the address is
     * undeliverable.
     */
    fun setDialogDismissListener(dialogDismissListener: DialogDismissListener?) {
        this.dialogDismissListener = dialogDismissListener
    }

    private fun updateUi() {
        // The street text is the street plus the dependent locality after a comma, added only when
        // the street passes the check. For example, street High Street and locality Westfield give
        // High Street,Westfield.
        if (searchedPostcode != null) {
            val address = StringBuilder()

            if (!Validators.isNullOrEmpty(searchedPostcode!!.street) || searchedPostcode!!.street.equals(
                    "null",
                    true
                )
            ) {
                address.append(searchedPostcode!!.street)

                searchedPostcode!!.dependent_locality.let {
                    if (!Validators.isNullOrEmpty(it)) {
                        address.append(",").append(searchedPostcode!!.dependent_locality)
                    }
                }
            }

            // In the other branch, the street, town and postcode from the search result replace
            // the field contents, and focus moves to the house number field.
            if (address.toString().toNonNullString() == "" &&
                searchedPostcode!!.post_town.toNonNullString() == null
            ) {
                viewDataBinding!!.etPostcode.setText(null)

                showToast("Please Enter valid postcode", requireActivity())
            } else {
                viewDataBinding!!.etStreet.setText("$address")
                viewDataBinding!!.etCity.setText(searchedPostcode!!.post_town)
                viewDataBinding!!.etPostcode.setText(searchedPostcode!!.post_code)

                viewDataBinding!!.etFlatNo.requestFocus()
            }

            // Runs on every updateUi call with a result while moveNext is true, including the
            // first call from setupUI.
            if (moveNext) {
                if (isValid()) {
                    saveAddress()
                }
            }
        }
    }

    /**
     * This prefills the form when editing. Title matching ignores case, and anything other than
     * "home" or "work" selects Other.
     */
    private fun updateAddress() {
        // saveAddress stores street and city as one string joined by a comma. This splits it at
        // the last comma: 12 High Street,Westfield,Leeds gives street 12 High Street,Westfield and
        // city Leeds. With no comma, the whole text goes to street and city is empty.
        if (savedAddress != null) {
            viewDataBinding!!.etPostcode.setText(savedAddress!!.zipcode)
            viewDataBinding!!.etFlatNo.setText(savedAddress!!.flat_no)
            viewDataBinding!!.etStreet.setText(savedAddress!!.address?.substringBeforeLast(","))
            viewDataBinding!!.etCity.setText(savedAddress!!.address?.substringAfterLast(",", ""))

            // Places the cursor at the end of the prefilled house number.
            viewDataBinding!!.etFlatNo.setSelection(viewDataBinding!!.etFlatNo.text.length)

            if (savedAddress!!.title.equals("home", true)) {
                viewDataBinding!!.rbHome.isChecked = true
            } else if (savedAddress!!.title.equals("work", true)) {
                viewDataBinding!!.rbWork.isChecked = true
            } else {
                viewDataBinding!!.rbOther.isChecked = true
            }
        }
    }

    private fun setListeners() {
        viewDataBinding!!.btnSearch.setOnClickListener {
            viewDataBinding!!.etPostcode.error = null

            // All whitespace is removed before searching, so ab1 2cd is sent as ab12cd. An empty
            // result shows a field error instead of searching.
            if (viewDataBinding!!.etPostcode.text.toString()
                    .replace("\\s+".toRegex(), "").trim().toNonNullString() != ""
            ) {
                searchPostcode(
                    viewDataBinding!!.etPostcode.text.toString().replace("\\s+".toRegex(), "").trim()
                )
            } else {
                viewDataBinding!!.etPostcode.error = "Please enter postcode"
            }
        }

        // Reacts only to key events whose key code is Enter; an action with no key event does
        // nothing here. Returning false leaves the default editor handling in place.
        viewDataBinding!!.etPostcode.setOnEditorActionListener { v, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                if (activity != null) {
                    viewDataBinding!!.etPostcode.error = null

                    if (viewDataBinding!!.etPostcode.text.toString()
                            .replace("\\s+".toRegex(), "").trim().toNonNullString() != ""
                    ) {
                        searchPostcode(
                            viewDataBinding!!.etPostcode.text.toString()
                                .replace("\\s+".toRegex(), "").trim()
                        )
                    } else {
                        viewDataBinding!!.etPostcode.error = "Please enter postcode"
                    }
                }
            }
            false
        }

        viewDataBinding!!.etPostcode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // Compares with whitespace removed and case ignored, so retyping ab1 2cd as AB12CD
                // keeps the result. A result whose post_code is null never matches typed text and
                // is dropped.
                searchedPostcode?.let {
                    if (!it.post_code?.replace("\\s+".toRegex(), "").equals(editable.toString().replace("\\s+".toRegex(), "").trim(), true)
                    ) {
                        searchedPostcode = null
                    }
                }
            }
        })

        // Cancel reports null to the listener without saving anything.
        viewDataBinding!!.tvCancel.setOnClickListener {
            dialogDismissListener?.let {
                it.onDialogDismiss(null)
            }
        }

        // Saves directly only when the accepted result still matches the postcode field. Otherwise
        // moveNext is set and a new search runs, and updateUi performs the save once the result
        // comes back.
        viewDataBinding!!.tvConfirm.setOnClickListener {
            if (isValid()) {
                if (searchedPostcode != null) {
                    if (searchedPostcode == null) {
                        saveAddress()

                        return@setOnClickListener
                    }
                    searchedPostcode?.let {
                        if (it.post_code?.replace("\\s+".toRegex(), "")
                                .equals(viewDataBinding!!.etPostcode.text.toString().replace(
                                    "\\s+".toRegex(),
                                    ""
                                ).trim(), true)
                        ) {
                            saveAddress()

                            return@setOnClickListener
                        }
                    }
                }
                moveNext = true
                searchPostcode(
                    viewDataBinding!!.etPostcode.text.toString().replace("\\s+".toRegex(), "").trim()
                )
            }
        }
    }

    /**
     * Builds the request from the form. An edit keeps the saved id and the saved zipcode and
     * coordinates, which a search may have refreshed. A new address takes them from
     * searchedPostcode, which the confirm path ensures is set.
     */
    private fun saveAddress() {
        val address = Address()

        if (savedAddress != null) {
            address.addressBookId = savedAddress!!.id.toString()

            address.zipcode = savedAddress!!.zipcode
            address.latitude = savedAddress!!.latitude
            address.longitude = savedAddress!!.longitude

            if (res_id != null) address.resid = savedAddress!!.resid
        } else {
            address.zipcode = searchedPostcode!!.post_code
            address.latitude = searchedPostcode!!.latitude
            address.longitude = searchedPostcode!!.longitude
        }


        // Street and city are joined with a single comma, which updateAddress splits again at the
        // last comma.
        address.address = "${viewDataBinding!!.etStreet.text},${viewDataBinding!!.etCity.text}"
        address.customer_id = loggedInUser.id.toString()

        address.flat_no = viewDataBinding!!.etFlatNo.text.toString()

        // The title follows the checked radio button. If none is checked, title stays unset and is
        // sent through toNonNullString.
        if (viewDataBinding!!.rgAddressTitle.checkedRadioButtonId == R.id.rbHome) {
            address.title = "Home"
        }

        if (viewDataBinding!!.rgAddressTitle.checkedRadioButtonId == R.id.rbWork) {
            address.title = "Work"
        }

        if (viewDataBinding!!.rgAddressTitle.checkedRadioButtonId == R.id.rbOther) {
            address.title = "Other"
        }

        // New addresses go to executeSaveAddress together with res_id. Edits go to
        // executeUpdateAddress with the address book id, and no res_id is passed.
        if (savedAddress == null) {
            addressBookViewModel.executeSaveAddress(
                address.address.toNonNullString(),
                address.customer_id.toNonNullString(),
                address.flat_no.toNonNullString(),
                address.title.toNonNullString(),
                address.zipcode.toNonNullString(),
                address.latitude.toNonNullString(),
                address.longitude.toNonNullString(),
                res_id.toNonNullString()
            )
        } else {
            addressBookViewModel.executeUpdateAddress(
                address.addressBookId.toNonNullString(),
                address.address.toNonNullString(),
                address.customer_id.toNonNullString(),
                address.flat_no.toNonNullString(),
                address.title.toNonNullString(),
                address.zipcode.toNonNullString(),
                address.latitude.toNonNullString(),
                address.longitude.toNonNullString()
            )
        }
    }

    /**
     * Shared by the save and update observers. With res_id set, it defers the toast and the
     * dismiss to the checkout-address observer. Otherwise it stores the address as current and
     * closes straight away.
     */
    private fun handleSaveUpdateAddressResponse(address: Address) {
        // The keyboard is hidden only while the fragment is attached to an activity.
        if (activity != null) {
            hideKeyboard(requireActivity(), viewDataBinding!!.etFlatNo)
            hideKeyboard(requireActivity(), viewDataBinding!!.etStreet)
            hideKeyboard(requireActivity(), viewDataBinding!!.etCity)
        }

        if (res_id.toNonNullString() != "") {
            checkWithDeliverableAddresses(address)
        } else {
            myPreferences.saveCurrentAddress(address)

            showToast("Address Added", requireActivity())
        }

        if (res_id.toNonNullString() == "") {
            dialogDismissListener?.let {
                it.onDialogDismiss(address)
            }
        }
    }

    /**
     * Keeps the saved address so the lvGetCheckOutAddress observer can compare its id, then asks
     * for the addresses deliverable for res_id and this customer.
     */
    private fun checkWithDeliverableAddresses(address: Address) {
        this.address = address

        val customer_id = loggedInUser.id.toString()

        addressBookViewModel.executeGetCheckOutAddress(
            res_id.toNonNullString(), customer_id
        )
    }

    /**
     * Clears the old errors, then checks the fields in a fixed order and stops at the first
     * failure. The order is postcode non-empty, street non-empty, street with at least three
     * non-whitespace characters, street not made only of symbols, city non-empty, city with at
     * least three non-whitespace characters, then house number non-empty.
     */
    private fun isValid(): Boolean {
        viewDataBinding!!.etFlatNo.error = null

        viewDataBinding!!.etPostcode.error = null
        viewDataBinding!!.etStreet.error = null
        viewDataBinding!!.etCity.error = null

        if (Validators.isNullOrEmpty(
                viewDataBinding!!.etPostcode.text.toString().replace("\\s+".toRegex(), "").trim()
            )
        ) {
            showToast("Please enter postcode", requireActivity())
            return false
        } else if (Validators.isNullOrEmpty(viewDataBinding!!.etStreet.text.toString().trim())) {
            viewDataBinding!!.etStreet.error = "Please enter street"

            viewDataBinding!!.etStreet.requestFocus()

            return false
        } else if (viewDataBinding!!.etStreet.text.toString().replace("\\s+".toRegex(), "")
                .trim().length < 3
        ) {
            showToast("Please enter valid street", requireActivity())

            return false
        } else if (viewDataBinding!!.etStreet.text.toString().trim().matches(
                "[^a-zA-Z0-9 ]+".toRegex()
            )
        ) {
            showToast("Please enter valid street", requireActivity())

            return false
        } else if (Validators.isNullOrEmpty(viewDataBinding!!.etCity.text.toString().trim())) {
            viewDataBinding!!.etCity.error = "Please enter city"

            viewDataBinding!!.etCity.requestFocus()

            return false
        } else if (viewDataBinding!!.etCity.text.toString().replace("\\s+".toRegex(), "")
                .trim().length < 3
        ) {
            showToast("Please enter valid city", requireActivity())

            return false
        } else if (Validators.isNullOrEmpty(viewDataBinding!!.etFlatNo.text.toString().trim())) {
            viewDataBinding!!.etFlatNo.error = "Please enter house number/name"

            viewDataBinding!!.etFlatNo.requestFocus()

            return false
        }

        return true
    }

    private fun searchPostcode(postcode: String) {
        addressBookViewModel.executeSearchPostCode(
            postcode
        )
    }

    companion object {
        /**
         * The address is stored as Gson JSON under saved_address and res_id as a plain string.
         * setupUI reads both back.
         */
        fun getInstance(address: Address?, res_id: String?): NewAddressFragment {
            val fragment = NewAddressFragment()

            val bundle = Bundle()

            bundle.putString(
                "saved_address",
                Gson().toJson(address)
            )

            bundle.putString("res_id", res_id)

            fragment.arguments = bundle

            return fragment
        }
    }
}
