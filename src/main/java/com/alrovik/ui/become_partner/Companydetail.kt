/*
 * Collects a company's name, building number and registered postcode as one step of a partner
 * sign-up flow, then saves them into the shared Application.becomePartner object and navigates on.
 * The lookup button checks the fields and asks the view model to search the postcode. The observer
 * keeps a successful result in searchPostcode and shows the matching address. Next only proceeds
 * once searchPostcode is non-null, so a successful lookup must come before goNext. When the user
 * returns to this screen, the fields are refilled from the shared object.
 */
package com.alrovik.ui.become_partner

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alrovik.R
import com.alrovik.data.Status
import com.alrovik.data.model.BecomePartner
import com.alrovik.data.model.Postcode
import com.alrovik.databinding.FragmentCompanydetailBinding
import com.alrovik.ui.base.Application
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.hideKeyboard
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString
import com.alrovik.ui.utils.Validators
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class Companydetail : Hilt_Companydetail<FragmentCompanydetailBinding,BecomePartnerViewModel>(),
    BecomePartnerNavigator {

    private val becomePartnerViewModel: BecomePartnerViewModel by viewModels()
    /**
     * Set only by a successful lookup whose post_code is non-empty, and cleared before each new
     * lookup, so a stale result can never satisfy isValid.
     */
    private var searchPostcode : Postcode? = null

    override fun getViewModel(): BecomePartnerViewModel {
        // Registers this fragment as the view model's navigator each time the base class asks for
        // the view model.
        becomePartnerViewModel.setNavigator(this)
        return becomePartnerViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_companydetail
    }

    override fun getBindingVariable(): Int {
        return 4
    }

    override fun setupUI() {
        // Restores the values goNext stored, for example when the user comes back from the next
        // screen.
        if(Application.becomePartner!=null){
            viewDataBinding!!.etCompanyName.setText(Application.becomePartner!!.company_name)
            viewDataBinding!!.etBuldingNumber.setText(Application.becomePartner!!.company_buldingno)
            viewDataBinding!!.etRegisterdPostcode.setText(Application.becomePartner!!.company_postcode)
        }
        setListner()
    }

    override fun setupObserver() {
        becomePartnerViewModel.lvSearchPostCode.observe(this, EventObserver {
            // Dismisses the progress dialog on every event, so only LOADING leaves it showing and
            // both success and error end with it hidden.
            progressDialog.dismiss()
            when(it.status){
                Status.LOADING -> progressDialog.show()
                Status.SUCCESS ->{
                    // A success whose post_code is empty counts as an invalid postcode, and
                    // searchPostcode stays null from the reset done before the lookup.
                    if(it.data!!.post_code.toNonNullString()!=""){
                        searchPostcode = it.data
                        viewDataBinding!!.llAddress.visibility = View.VISIBLE
                        // Reads the building number as it is now, so building "12" with street
                        // "High Street" shows "12, High Street".
                        viewDataBinding!!.tvAddress.text = (viewDataBinding!!.etBuldingNumber.text.toString() + ", "+searchPostcode!!.street)
                    }else{
                        showInvalidPostcodeDialog()
                    }
                    requireActivity().hideKeyboard(viewDataBinding!!.etRegisterdPostcode)
                }
                else -> {
                    showToast(it.message.toNonNullString(),requireActivity())
                    // Only code 400 hides and clears the address; other errors leave the earlier
                    // address on screen, although searchPostcode was already cleared when the
                    // lookup started.
                    if(it.code!=null){
                        if(it.code!=null && it.code==400) {
                            viewDataBinding!!.llAddress.visibility = View.GONE
                            viewDataBinding!!.tvAddress.text = ""
                        }
                    }
                }
            }
        })
    }

    private fun showInvalidPostcodeDialog() {
        val alertDialog = AlertDialog.Builder(requireActivity()).create()
        // A transparent window lets the inflated layout draw the dialog's visible background.
        alertDialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        val factory = LayoutInflater.from(requireActivity())
        val binding = factory.inflate(R.layout.dialog_postcode_confirmation, null)
        val tvTitle = binding.findViewById<TextView>(R.id.tvTitle)
        val tvInfo = binding.findViewById<TextView>(R.id.tvInfo)
        val tvConfirm = binding.findViewById<View>(R.id.tvConfirm)
        tvTitle.text = "Invalid Postcode"
        tvInfo.text = "Please enter valid postcode"
        tvConfirm.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.setView(binding)
        // Because the dialog cannot be cancelled, tvConfirm is the only way to close it.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    private fun setListner() {
        viewDataBinding!!.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        viewDataBinding!!.btnNext.setOnClickListener {
            if (isValid()){
                goNext()
            }
        }
        viewDataBinding!!.btnLookup.setOnClickListener {
            if (isValidDetails()){
                if(!Validators.isNullOrEmpty(viewDataBinding!!.etRegisterdPostcode.text.toString())){
                    // The length is checked on the raw text before whitespace is stripped, so "A
                    // B" passes with three characters even though "AB" is what gets searched.
                    if(viewDataBinding!!.etRegisterdPostcode.text.toString().length>=3){

                        // Strip all whitespace and control characters before the lookup
                        val etRegisterdPostcode = viewDataBinding!!.etRegisterdPostcode.text.toString().replace("\\s+".toRegex(), "").trim { it <= ' ' }

                        // Clearing here means a failed or invalid lookup leaves no earlier result
                        // that would let Next proceed.
                        searchPostcode = null
                        becomePartnerViewModel.executeSearchPostCode(etRegisterdPostcode)
                    }else {
                        showToast("Please valid postcode",requireActivity())
                    }
                }else{
                    showToast("Please enter postcode",requireActivity())
                }
            }
        }
    }

    private fun goNext() {
        if (Application.becomePartner == null){
            Application.becomePartner = BecomePartner()
        }
        // Stores the looked-up Postcode next to the raw typed postcode, whose spacing may differ
        // from the stripped value that was searched.
        Application.becomePartner?.comapnyPostcode = searchPostcode
        Application.becomePartner?.company_name = viewDataBinding!!.etCompanyName.text.toString()
        Application.becomePartner?.company_buldingno = viewDataBinding!!.etBuldingNumber.text.toString()
        Application.becomePartner?.company_postcode = viewDataBinding!!.etRegisterdPostcode.text.toString()
        val navHostFragment = CompanydetailDirections.actionCompanydetailToMenuLogoFragment()
        findNavController().navigate(navHostFragment)
    }

    /**
     * Clears old errors, then checks name, building number and postcode in that order, stopping at
     * the first empty field, marking it and focusing it.
     */
    private fun isValidDetails(): Boolean {
        viewDataBinding!!.etCompanyName.error = null
        viewDataBinding!!.etBuldingNumber.error = null
        viewDataBinding!!.etRegisterdPostcode.error = null
        if (Validators.isNullOrEmpty(viewDataBinding!!.etCompanyName.text.toString())){
            viewDataBinding!!.etCompanyName.error = "Please enter registered company name"
            viewDataBinding!!.etCompanyName.requestFocus()
            return false
        }
        if (Validators.isNullOrEmpty(viewDataBinding!!.etBuldingNumber.text.toString())){
            viewDataBinding!!.etBuldingNumber.error = "Please enter registered building number"
            viewDataBinding!!.etBuldingNumber.requestFocus()
            return false
        }
        if (Validators.isNullOrEmpty(viewDataBinding!!.etRegisterdPostcode.text.toString())){
            viewDataBinding!!.etRegisterdPostcode.error = "Please enter registered postcode"
            viewDataBinding!!.etRegisterdPostcode.requestFocus()
            return false
        }
        return true
    }

    /**
     * The lookup needs only the field checks, while Next also needs a completed lookup, so typing
     * a new postcode without searching again keeps the previous result.
     */
    private fun isValid(): Boolean {
        if(!isValidDetails()){
            return false
        }
        if(searchPostcode==null){
            showToast("Please lookup business address",requireActivity())
            return false
        }
        return true
    }
}
