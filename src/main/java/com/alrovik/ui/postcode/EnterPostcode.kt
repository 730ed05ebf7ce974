/*
 * Lets the user look up a postcode, either typed in or read from the device's location, and moves
 * on to the splash screen once the lookup returns a postcode. setupUI builds a four-slide
 * onboarding pager and then attaches the input listeners. Typed input, the confirm button and the
 * search icon all pass through the same length check before calling searchPostcode, which asks
 * PostcodeViewModel to run the lookup. setupObserver turns the lookup's LOADING, SUCCESS and ERROR
 * states into progress-dialog changes, a saved postcode with navigation, or an invalid-postcode
 * dialog. The location icon first checks the location permission, possibly finishing in
 * onRequestPermissionsResult, then fills the field from the address and clicks confirm.
 */
package com.alrovik.ui.postcode

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.alrovik.R
import com.alrovik.adapter.EnterPostCodeViewPagerAdapter
import com.alrovik.data.Status
import com.alrovik.data.model.PostcodeViewPager
import com.alrovik.databinding.FragmentSetPostcodeBinding
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.MyLocation
import com.alrovik.ui.utils.PERMISSION_CODE_LOCATION
import com.alrovik.ui.utils.getAddressByLocation
import com.alrovik.ui.utils.hideKeyboard
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class EnterPostcode : Hilt_EnterPostcode<FragmentSetPostcodeBinding, PostcodeViewModel>(),
    PostcodeNavigator {

    /**
     * Created in setupUI. setUpData dereferences it with !!, so setUpData must only run after the
     * adapter has been assigned.
     */
    private var viewPagerAdapter: EnterPostCodeViewPagerAdapter? = null
    /**
     * The slide list given to the adapter. It stays empty until setUpData appends the four slides
     * and notifies the adapter.
     */
    private val postcodearraylist: ArrayList<PostcodeViewPager> = ArrayList()
    private val postcodeViewModel: PostcodeViewModel by viewModels()

    /**
     * Registers this fragment as the view model's navigator on every call, so the click callbacks
     * reach this instance, then returns the fragment-scoped view model.
     */
    override fun getViewModel(): PostcodeViewModel {
        postcodeViewModel.setNavigator(this)
        return postcodeViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_set_postcode
    }

    override fun setupUI() {
        viewPagerAdapter = EnterPostCodeViewPagerAdapter(requireActivity(), postcodearraylist)
        // Registering the indicator's observer before setUpData runs means the later
        // notifyDataSetChanged also reaches the dots.
        viewPagerAdapter!!.registerDataSetObserver(viewDataBinding!!.dotsIndicator.dataSetObserver)
        viewDataBinding!!.viewPager.adapter = viewPagerAdapter
        viewDataBinding!!.dotsIndicator.setViewPager(viewDataBinding!!.viewPager)
        // Order matters: the adapter and pager are wired first, because setUpData notifies the
        // adapter.
        setUpData()
        setListeners()
    }

    private fun setListeners() {
        viewDataBinding?.etPostcode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Re-evaluated on every edit, so the button is enabled only while the text has at
                // least 3 characters, for example "AB1" but not "AB".
                viewDataBinding?.btnConfirm?.isEnabled = isValid()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Handles the keyboard's back and enter keys directly on the postcode field.
        viewDataBinding!!.etPostcode.setOnKeyListener { v, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener true
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                requireActivity().onBackPressed()
            } else if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // The empty check comes first so a blank field gets its own message. Text such as
                // "AB" then fails the length check and only "AB1" or longer is searched.
                if (toNonNullString(viewDataBinding!!.etPostcode.text.toString()) == "") {
                    showToast("Please enter postcode", requireActivity())
                } else if (viewDataBinding!!.etPostcode.text.toString().length < 3) {
                    showToast("Please valid postcode", requireActivity())
                } else {
                    val postCode = viewDataBinding!!.etPostcode.text.toString()
                    if (requireActivity() != null) {
                        requireActivity().runOnUiThread {
                            searchPostcode(postCode)
                        }
                    }
                }
            }
            // Returning false after handling lets the key also go on to its default processing.
            return@setOnKeyListener false
        }
    }

    override fun setupObserver() {
        // Clears any progress dialog still showing before the observer is attached.
        requireActivity().runOnUiThread { progressDialog.dismiss() }
        // Observes with the fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        postcodeViewModel.lvGetPostcode.observe(this, EventObserver { apiCallStatus ->
            requireActivity().runOnUiThread { progressDialog.dismiss() }
            when (apiCallStatus.status) {
                Status.LOADING -> {
                    requireActivity().runOnUiThread { progressDialog.show() }
                }
                Status.SUCCESS -> {
                    if (viewDataBinding != null) {
                        hideKeyboard(requireActivity(), viewDataBinding!!.etPostcode)
                    }
                    requireActivity().runOnUiThread { progressDialog.dismiss() }
                    // SUCCESS is expected to carry data. An empty post_code counts as not found
                    // and shows the invalid dialog instead of saving.
                    if (toNonNullString(apiCallStatus.data!!.post_code) != "") {
                        // The stored postcode is saved before navigating away.
                        myPreferences.saveCurrentPostcode(apiCallStatus.data)
                        val actionPostcodeToSplash =
                            EnterPostcodeDirections.actionPostcodeToSplash()
                        findNavController().navigate(actionPostcodeToSplash)
                    } else {
                        showInvalidPostcodeDialog()
                    }
                }
                Status.ERROR -> {
                    requireActivity().runOnUiThread {
                        progressDialog.dismiss()
                        showInvalidPostcodeDialog()
                    }
                }
            }
        })
    }

    private fun showInvalidPostcodeDialog() {
        val alertDialog = AlertDialog.Builder(requireActivity()).create()
        // A transparent window background leaves only the inflated layout's own drawing visible.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent because the view is handed to the dialog with setView.
        @SuppressLint("InflateParams") val view =
            inflater.inflate(R.layout.dialog_postcode_confirmation, null)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvInfo = view.findViewById<TextView>(R.id.tvInfo)
        val tvConfirm = view.findViewById<View>(R.id.tvConfirm)
        tvTitle.text = "Invalid Postcode"
        tvInfo.text = "Please enter valid postcode"
        tvConfirm.setOnClickListener { v -> alertDialog.dismiss() }
        alertDialog.setView(view)
        // The dialog is not cancelable, so the confirm view's listener is the only way to close
        // it.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Fills the pager with four fixed slides in display order, each an image resource, a title and
     * a subtitle.
     */
    private fun setUpData() {
        val postcodeViewPager1 = PostcodeViewPager()
        postcodeViewPager1.image = R.drawable.info_icon_discover
        postcodeViewPager1.title = "DISCOVER"
        postcodeViewPager1.subtitle = "Find your local restaurants"
        postcodearraylist.add(postcodeViewPager1)

        val postcodeViewPager2 = PostcodeViewPager()
        postcodeViewPager2.image = R.drawable.info_icon_addmenu
        postcodeViewPager2.title = "CHOOSE YOUR MENU"
        postcodeViewPager2.subtitle = "Select your favourite dishes"
        postcodearraylist.add(postcodeViewPager2)

        val postcodeViewPager3 = PostcodeViewPager()
        postcodeViewPager3.image = R.drawable.info_icon_placeorder
        postcodeViewPager3.title = "PLACE ORDER"
        postcodeViewPager3.subtitle = "Pay by card or cash"
        postcodearraylist.add(postcodeViewPager3)

        val postcodeViewPager4 = PostcodeViewPager()
        postcodeViewPager4.image = R.drawable.info_icon_delivery
        postcodeViewPager4.title = "GET DELIVERED"
        postcodeViewPager4.subtitle = "And enjoy"
        postcodearraylist.add(postcodeViewPager4)

        viewPagerAdapter!!.notifyDataSetChanged()
    }

    private fun searchPostcode(postCode: String) {
        postcodeViewModel.executeSearchPostcode(postCode)
    }

    /**
     * Requires at least 3 characters and non-empty text after toNonNullString. The same threshold
     * is used by the enter key and by btnConfirm.
     */
    private fun isValid(): Boolean {
        return viewDataBinding!!.etPostcode.text.toString().length >= 3 && toNonNullString(viewDataBinding!!.etPostcode.text.toString()) != ""
    }

    /**
     * Repeats the enter-key validation for the confirm button: an empty field or one under 3
     * characters shows a toast, and anything else is searched.
     */
    override fun btnConfirm() {
        if (toNonNullString(viewDataBinding!!.etPostcode.text.toString()) == "") {
            showToast("Please enter postcode", requireActivity())
        } else if (viewDataBinding!!.etPostcode.text.toString().length < 3) {
            showToast("Please valid postcode", requireActivity())
        } else {
            val postCode = viewDataBinding!!.etPostcode.text.toString()
            searchPostcode(postCode)
        }
    }

    override fun ivCurrentLocationClick() {
        if (checkLocationPermission()) {
            startLocationService()
        }
    }

    override fun ivSearch() {
        // Routes the search icon through the confirm button's click, so both share one path.
        viewDataBinding!!.btnConfirm.performClick()
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it either shows a
     * rationale dialog whose ALLOW button requests the permission or requests it directly, returns
     * false, and the flow continues in onRequestPermissionsResult.
     */
    private fun checkLocationPermission(): Boolean {
        var res = false
        val permissionFine = ActivityCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (permissionFine != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                val builder = android.app.AlertDialog.Builder(requireActivity())
                builder.setTitle("Location permission required")
                    .setMessage("To access your current postcode we require your location permission, Please allow to continue.")
                    .setPositiveButton("ALLOW") { dialogInterface, i ->
                        requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            PERMISSION_CODE_LOCATION
                        )
                    }
                    .setNegativeButton("DENY") { dialogInterface, i ->
                        dialogInterface.dismiss()
                    }
                    .create().show()
            } else {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_CODE_LOCATION)
            }
        } else {
            res = true
        }

        return res
    }

    private fun startLocationService() {
        val myLocation = MyLocation()
        // Shown before the request and dismissed in the callback whether or not a location
        // arrives.
        progressDialog.show()
        try {
            myLocation.getLocation(requireActivity(),
                object : MyLocation.LocationResult() {
                    override fun gotLocation(location: Location?) {
                        requireActivity().runOnUiThread { progressDialog.dismiss() }
                        // A null location closes the progress dialog but leaves the field
                        // unchanged.
                        if (location == null) return
                        val address = getAddressByLocation(
                            requireActivity(),
                            location?.latitude!!, location?.longitude!!
                        )

                        if (address != null) {
                            val postCode = address.postalCode

                            // Only a non-empty postal code is used. An address without one leaves
                            // the field as it was.
                            if (toNonNullString(postCode) != "") {
                                viewDataBinding!!.etPostcode.setText(postCode)
                                // Updates the enabled state to match the filled text, then clicks
                                // confirm so the postcode is searched with no further input.
                                viewDataBinding!!.btnConfirm.isEnabled = isValid()
                                viewDataBinding!!.btnConfirm.performClick()
                            }
                        }
                    }
                })
        } catch (e: Exception) {
            progressDialog.dismiss()
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Only the location request code is handled here.
        if (requestCode == PERMISSION_CODE_LOCATION) {
            try {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val permissionFine = ActivityCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )

                    // Checks the permission again after the grant before starting the location
                    // lookup.
                    if (permissionFine == PackageManager.PERMISSION_GRANTED) {
                        startLocationService()
                    } else {
                        showToast("Permission denied.", requireActivity())
                    }
                } else {
                    // After a denial, shouldShowRequestPermissionRationale returning false means
                    // the user chose not to be asked again. In that case the dialog offers the
                    // app's system settings page, because a new request would not show the prompt.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        android.app.AlertDialog.Builder(requireActivity())
                            .setTitle("Location permission required")
                            .setMessage("To access your current postcode we require your location permission, Please allow to continue.")
                            .setPositiveButton("ALLOW") { dialogInterface, i ->
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                // The package URI points the settings screen at this app's own
                                // details page.
                                val uri = Uri.fromParts(
                                    "package",
                                    requireActivity().packageName,
                                    null
                                )
                                intent.data = uri
                                startActivity(intent)
                            }
                            .setNegativeButton("DENY") { dialogInterface, i ->
                                dialogInterface.dismiss()
                            }
                            .create().show()
                    } else {
                        showToast("Permission denied.", requireActivity())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Generated data binding id of the layout's view model variable
    override fun getBindingVariable(): Int {
        return 29
    }
}
