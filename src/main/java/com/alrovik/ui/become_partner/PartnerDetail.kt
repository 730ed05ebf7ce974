/*
 * Collects the first page of a partner sign-up: business name, building number, postcode, contact
 * details, and four choices made in bottom sheets. A postcode lookup through
 * BecomePartnerViewModel must succeed before Next is accepted. Its result is kept in
 * searchPostcode and shown as an address preview. Bottom-sheet choices go straight into the shared
 * Application.becomePartner object, which onCreate sets up for a new sign-up. On Next, isValid
 * runs isValidBussiness and the remaining checks, then goNext copies the typed fields into that
 * object and navigates to the receiving-order screen.
 */
package com.alrovik.ui.become_partner

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alrovik.R
import com.alrovik.data.Status
import com.alrovik.data.model.BecomePartner
import com.alrovik.data.model.Cuisine
import com.alrovik.data.model.Postcode
import com.alrovik.databinding.FragmentBecomepartnerDetailBinding
import com.alrovik.interface_.DialogDismissListener
import com.alrovik.ui.base.Application
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.Validators
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class PartnerDetail : Hilt_PartnerDetail<FragmentBecomepartnerDetailBinding, BecomePartnerViewModel>(),
    BecomePartnerNavigator {
    /**
     * Holds the last successful lookup result. It stays null until a lookup returns a non-blank
     * post_code and is set back to null by any failed lookup, and isValid refuses Next while it is
     * null.
     */
    private var searchPostcode: Postcode? = null
    private val becomePartnerViewModel: BecomePartnerViewModel by viewModels()
    /**
     * Each call registers this fragment as the view model's navigator before handing the view
     * model back.
     */
    override fun getViewModel(): BecomePartnerViewModel = becomePartnerViewModel.apply { setNavigator(this@PartnerDetail) }
    override fun getLayoutId(): Int = R.layout.fragment_becomepartner_detail
    override fun getBindingVariable(): Int = 4

    /**
     * Rebuilt from scratch on every cuisine selection in getDataFromCuisine, together with the two
     * builders below, so earlier selections never carry over.
     */
    private val selectedCuisines = ArrayList<Cuisine>()
    private var cusisineId = StringBuilder()
    private var cusisineName = StringBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new sign-up starts with a fresh shared BecomePartner; view recreation keeps it, so
        // choices made on an earlier visit to this screen stay. The bottom sheets and later
        // screens read and write this same object.
        if (savedInstanceState == null || Application.becomePartner == null) {
            Application.becomePartner = BecomePartner()
        }
    }

    override fun setupUI() {
        setListners()
    }

    override fun setupObserver() {
        // Every emission first dismisses the progress dialog, and LOADING then shows it again, so
        // the dialog is visible only while a lookup is in flight.
        becomePartnerViewModel.lvSearchPostCode.observe(this, EventObserver {
            progressDialog.dismiss()
            when (it.status) {
                Status.SUCCESS -> {
                    // A SUCCESS whose post_code is null or blank counts as an invalid postcode:
                    // the dialog is shown and searchPostcode keeps whatever value it had before.
                    if (toNonNullString(it.data!!.post_code) != "") {
                        searchPostcode = it.data
                        viewDataBinding!!.llAddress.visibility = View.VISIBLE
                        // The preview joins the typed building number and the looked-up street,
                        // for example "12" and "High Street" give "12, High Street".
                        viewDataBinding!!.tvAddress.text = StringBuilder(viewDataBinding!!.etBuldingNumber.text.toString())
                            .append(", ").append(searchPostcode!!.street)
                    } else {
                        showInvalidPostcodeDialog()
                    }
                }
                Status.LOADING -> {
                    progressDialog.show()
                }
                else -> {
                    showToast(toNonNullString(it.message), requireActivity())
                    // Any failure drops the earlier lookup result. On a 400 response the address
                    // preview is also hidden and cleared.
                    searchPostcode = null
                    if(it.code == 400){
                        viewDataBinding!!.llAddress.visibility = View.GONE
                        viewDataBinding!!.tvAddress.text = ""
                    }
                }
            }
        })
    }
    /**
     * Shows a custom layout inside an AlertDialog whose window background is made transparent, so
     * only the inflated layout's own background is drawn.
     */
    private fun showInvalidPostcodeDialog() {
        val alert = AlertDialog.Builder(requireActivity()).create()
        alert.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_postcode_confirmation, null)
        val tvTitle = dialogLayout.findViewById<TextView>(R.id.tvTitle)
        val tvInfo = dialogLayout.findViewById<TextView>(R.id.tvInfo)
        val tvConfirm = dialogLayout.findViewById<View>(R.id.tvConfirm)
        tvTitle.text = "Invalid Postcode"
        tvInfo.text = "Please enter valid postcode"
        tvConfirm.setOnClickListener {
            alert.dismiss()
        }
        alert.setView(dialogLayout)
        // Not cancelable, so back presses and outside taps are ignored and only tvConfirm closes
        // the dialog.
        alert.setCancelable(false)
        alert.show()
    }
    private fun setListners() {
        // Each tap creates a sheet from getInstance. Its dismiss value is passed on with a
        // non-null assertion, so a null value throws instead of reaching getDataFromCuisine.
        viewDataBinding!!.llCuisine.setOnClickListener {
            val bottomSheetDialog = CuisineBottomSheetFragment.getInstance()!!
            bottomSheetDialog.show(childFragmentManager, "cuisine types")
            bottomSheetDialog.setDialogDismissListener(object :
                DialogDismissListener {
                override fun onDialogDismiss(value: Any?) {
                    getDataFromCuisine(value!!)
                }
            })
        }


        // The other three sheets follow the same pattern; their handlers refresh a label from the
        // shared BecomePartner object.
        viewDataBinding!!.llLocationCount.setOnClickListener {
            val bottomSheetDialog = NumberOfLocationBottomSheetFragment.getInstance()!!
            bottomSheetDialog.show(childFragmentManager, "location")
            bottomSheetDialog.setDialogDismissListener(object :
                DialogDismissListener {
                override fun onDialogDismiss(value: Any?) {
                    getNoOfLocation(value!!)
                }
            })
        }
        viewDataBinding!!.llDelivery.setOnClickListener {
            val bottomSheetDialog = ProvideDeliveryBottomSheet.getInstance()!!
            bottomSheetDialog.show(childFragmentManager, "deliver")
            bottomSheetDialog.setDialogDismissListener(object :
                DialogDismissListener {
                override fun onDialogDismiss(value: Any?) {
                    getDeliver(value!!)
                }
            })

        }

        viewDataBinding!!.llCompany.setOnClickListener {
            val bottomSheetDialog = CompanyTypeBottomSheet.getInstance()!!
            bottomSheetDialog.show(childFragmentManager, "company")
            bottomSheetDialog.setDialogDismissListener(object :
                DialogDismissListener {
                override fun onDialogDismiss(value: Any?) {
                    getCompanyType(value!!)
                }
            })

        }

        // goNext runs only when every check in isValid passes; otherwise the first failing field
        // gets its error or toast.
        viewDataBinding!!.btnNext.setOnClickListener {
            if (isValid())
                goNext()
        }
        viewDataBinding!!.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Lookup also needs a business name and building number, because isValidBussiness checks
        // them before the postcode.
        viewDataBinding!!.btnLookup.setOnClickListener {
            if (isValidBussiness()) {
                if (Validators.isNullOrEmpty(viewDataBinding!!.etPostcode.text.toString())) {
                    showToast("Please enter postcode", requireActivity())
                    return@setOnClickListener
                } else if (viewDataBinding!!.etPostcode.text.toString().length >= 3) {
                    val postcode: String = viewDataBinding!!.etPostcode.text.toString().replace("\\s+".toRegex(), "").trim();
                    becomePartnerViewModel.executeSearchPostCode(postcode)
                } else {
                    showToast("Please valid postcode", requireActivity())
                    return@setOnClickListener
                }

            }
        }
    }

    /**
     * Shows the deliver value held by the shared BecomePartner when the sheet closes; isValid
     * later requires that same field.
     */
    fun getDeliver(value: Any?) {
        viewDataBinding!!.tvIsDeliver.text = Application.becomePartner?.deliver


    }

    /**
     * Shows the company_type held by the shared BecomePartner; isValid checks the same field, not
     * this label.
     */
    fun getCompanyType(value: Any?) {
        viewDataBinding!!.tvComapnyType.text = Application.becomePartner?.company_type


    }

    fun getNoOfLocation(value: Any?) {
        // For example, a no_of_location of "3" gives "Number of location (3)".
        viewDataBinding!!.tvNumberOfLocation.text = "Number of location (" + Application.becomePartner?.no_of_location + ")"
    }


    /**
     * Checks run in a fixed order and stop at the first failure: business fields, then the lookup,
     * then contact fields, which get an error and focus, then the four sheet choices, which only
     * get a toast.
     */
    private fun isValid(): Boolean {
        // Earlier contact errors are cleared so only the field that fails this time shows a
        // message.
        viewDataBinding!!.etFirstName.error = null
        viewDataBinding!!.etSurname.error = null
        viewDataBinding!!.etEmail.error = null
        viewDataBinding!!.etPhoneNumber.error = null
        if (!isValidBussiness())
            return false
        else if (searchPostcode == null) {
            showToast("Please lookup business address", requireActivity())
            return false
        } else if (Validators.isNullOrEmpty(viewDataBinding!!.etFirstName.text.toString())) {
            viewDataBinding!!.etFirstName.error = "Please enter your first name"
            viewDataBinding!!.etFirstName.requestFocus()
            return false
        } else if (Validators.isNullOrEmpty(viewDataBinding!!.etSurname.text.toString())) {
            viewDataBinding!!.etSurname.error = "Please enter your surname"
            viewDataBinding!!.etSurname.requestFocus()
            return false
        } else if (!Validators.isEmail(viewDataBinding!!.etEmail.text.toString())) {
            viewDataBinding!!.etEmail.error = "Please enter valid email"
            viewDataBinding!!.etEmail.requestFocus()
            return false
        } else if (Validators.isNullOrEmpty(viewDataBinding!!.etPhoneNumber.text.toString())) {
            viewDataBinding!!.etPhoneNumber.error = "Please enter your phone number"
            viewDataBinding!!.etPhoneNumber.requestFocus()
            return false
        } else if (!Validators.isValidMobile(viewDataBinding!!.etPhoneNumber.text.toString())) {
            viewDataBinding!!.etPhoneNumber.error = "Invalid mobile number"
            viewDataBinding!!.etPhoneNumber.requestFocus()
            return false
        } else if (Validators.isNullOrEmpty(Application.becomePartner?.company_type)) {
            showToast("Please Select company type ", requireActivity())
            return false
        } else if (Validators.isNullOrEmpty(Application.becomePartner?.restaurant_cuisine)) {
            showToast("Please Select cuisines ", requireActivity())
            return false
        } else if (Validators.isNullOrEmpty(Application.becomePartner?.no_of_location)) {
            showToast("Please Select numbers of location ", requireActivity())
            return false
        } else if (Validators.isNullOrEmpty(Application.becomePartner?.deliver)) {
            showToast("Please Select delivers ", requireActivity())
            return false
        }
        return true
    }

    /**
     * Used by both Lookup and Next. Errors are cleared first so a message from an earlier attempt
     * does not stay after the field is fixed.
     */
    private fun isValidBussiness(): Boolean {
        viewDataBinding!!.etBussinessName.error = null
        viewDataBinding!!.etBuldingNumber.error = null
        viewDataBinding!!.etPostcode.error = null
        if (Validators.isNullOrEmpty(viewDataBinding!!.etBussinessName.text.toString())) {
            viewDataBinding!!.etBussinessName.error = "Please enter business name"
            viewDataBinding!!.etBussinessName.requestFocus()
            return false
        } else if (Validators.isNullOrEmpty(viewDataBinding!!.etBuldingNumber.text.toString())) {
            viewDataBinding!!.etBuldingNumber.error = "Please enter building number"
            viewDataBinding!!.etBuldingNumber.requestFocus()
            return false
        } else if (Validators.isNullOrEmpty(viewDataBinding!!.etPostcode.text.toString())) {
            viewDataBinding!!.etPostcode.error = "Please enter postcode"
            viewDataBinding!!.etPostcode.requestFocus()
            return false
        }
        return true
    }

    /**
     * Copies the typed fields into the shared object just before navigating. Any exception during
     * the copy or the navigation is only printed, and the user stays on this screen.
     */
    private fun goNext() {
        try {
            if (Application.becomePartner == null) {
                Application.becomePartner = BecomePartner()
            }

            Application.becomePartner?.restaurant_name = viewDataBinding!!.etBussinessName.text.toString()
            Application.becomePartner?.building_no = viewDataBinding!!.etBuldingNumber.text.toString()
            // postcode holds the looked-up object while restaurant_postcode keeps the text exactly
            // as typed, spaces included.
            Application.becomePartner?.postcode = searchPostcode
            Application.becomePartner?.restaurant_postcode = viewDataBinding!!.etPostcode.text.toString()
            Application.becomePartner?.first_name = viewDataBinding!!.etFirstName.text.toString()
            Application.becomePartner?.surname = viewDataBinding!!.etSurname.text.toString()
            Application.becomePartner?.email = viewDataBinding!!.etEmail.text.toString()
            Application.becomePartner?.phone = viewDataBinding!!.etPhoneNumber.text.toString()


            findNavController().navigate(PartnerDetailDirections.actionPartnerDetailToRecevingOrderFragment())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The value is cast without a check to a Collection of Cuisine, and anything else throws. Ids
     * and names are joined with commas and no trailing comma; for example, ids 2 and 5 named Thai
     * and Indian give "2,5" and the label "Types of Cuisines (Thai,Indian)".
     */
    fun getDataFromCuisine(value: Any?) {
        selectedCuisines.clear()
        selectedCuisines.addAll(value as Collection<Cuisine>)
        cusisineName = StringBuilder()
        cusisineId = StringBuilder()
        for (i in 0 until selectedCuisines.size) {
            cusisineId.append(selectedCuisines[i].id)
            cusisineName.append(selectedCuisines[i].cuisine_name)
            if (i < selectedCuisines.size - 1) {
                cusisineId.append(",")
                cusisineName.append(",")
            }
        }
        // An empty selection stores an empty string here, which isValid then rejects with the
        // cuisines toast.
        Application.becomePartner?.restaurant_cuisine = cusisineId.toString()
        viewDataBinding!!.tvTypeOfCuisine.text = "Types of Cuisines (" + cusisineName +")"

    }


}
