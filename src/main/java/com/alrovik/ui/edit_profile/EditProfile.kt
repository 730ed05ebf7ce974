/*
 * Lets the signed-in user edit their name, email and phone, verify the phone or email, and change
 * or remove the profile picture. setupUI fills the form from the stored user, wires the click and
 * text listeners, and registers for the verification result. Three view-model streams report
 * loading, success or failure for removing the image, fetching the profile and updating it. The
 * update path takes the form fields plus any pending image file from the camera or gallery. When
 * the screen is opened with fromAuth set, it serves as a sign-up step that ends on the postcode
 * screen or on phone verification.
 */
package com.alrovik.ui.edit_profile

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.alrovik.R
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.User
import com.alrovik.databinding.FragmentEditProfileBinding
import com.alrovik.ui.base.Application
import com.alrovik.ui.base.MainActivity
import com.alrovik.ui.utils.CODE_CAMERA_PICKER
import com.alrovik.ui.utils.CODE_IMAGE_PICKER
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.FileUtil
import com.alrovik.ui.utils.PERMISSION_CODE_STORAGE
import com.alrovik.ui.utils.UPDATE_VIEW
import com.alrovik.ui.utils.Validators
import com.alrovik.ui.utils.isEmail1
import com.alrovik.ui.utils.isValidMobile1
import com.alrovik.ui.utils.getProfilePercentage
import com.alrovik.ui.utils.showMessagePopup
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString
import com.alrovik.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint(BaseFragment::class)
class EditProfile : Hilt_EditProfile<FragmentEditProfileBinding, EditProfileViewModel>(),
    EditProfileNavigator {

    /**
     * Its navigator is set to this fragment each time getViewModel is called, so view-model
     * callbacks reach the current instance.
     */
    private val editProfileViewModel: EditProfileViewModel by viewModels()
    /**
     * Local copy of the stored user that drives every view update; it is replaced whenever a
     * fetched profile is saved to preferences.
     */
    private var loggedInUser: User? = null
    /**
     * Rebuilt from scratch on each updateProfile call, so no value from a previous request carries
     * over.
     */
    private var userDetails = User()
    /**
     * Checked together before any image pick; a pick goes ahead only when none of the three is
     * denied.
     */
    private val requiredPermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Filled only from the "SELECTED_PHOTOS" result, where the first entry becomes fileUri and the
     * image preview.
     */
    var files: ArrayList<Uri>? = null
    private var filePicker = false
    var fileUri: Uri? = null
    /**
     * Pending image to upload with the next profile update; null means the update carries only the
     * text fields. It is cleared after a successful update.
     */
    var userImageFile: File? = null
    /**
     * Set by createImageFile before the camera starts, and read back when the camera result
     * arrives to decode and scale the photo.
     */
    var currentPhotoPath: String? = null
    /**
     * Guards against a second tap starting another change-password navigation while one is being
     * issued.
     */
    var isClickOnChangePassword = false
    var type: String? = null
    /**
     * Read from the "fromAuth" argument; when true the screen runs the sign-up flow, with a skip
     * button, no verify labels and a redirect after saving.
     */
    private var fromAuth = false

    override fun getViewModel(): EditProfileViewModel {
        editProfileViewModel.navigator = this
        return editProfileViewModel
    }

    override fun getBindingVariable(): Int {
        return 13
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_edit_profile
    }

    /**
     * Builds the screen in a set order: header, click handlers, cached user, editable fields, then
     * the form contents and listeners. The verification listener is registered last, once the user
     * is loaded.
     */
    override fun setupUI() {
        viewDataBinding!!.included.tvScreenTitle.text = "Edit Profile"
        viewDataBinding!!.included.tvScreenTitle.visibility = View.VISIBLE
        viewDataBinding!!.included.tvUserName.text = "Hi, ${myPreferences.loggedInUser!!.first_name}"

        viewDataBinding!!.included.llBackArrow.setOnClickListener {
            requireActivity().onBackPressed()
        }

        viewDataBinding!!.included.tvUserName.setOnClickListener {
            MainActivity.navController.navigate(R.id.editProfile)
        }

        // Skipping marks the profile as skipped in preferences so that state persists, then moves
        // on to the postcode screen.
        viewDataBinding!!.tvSkip.setOnClickListener {
            myPreferences.skipProfile = true
            findNavController().navigate(EditProfileDirections.actionEditProfileToPostcode())
        }

        loggedInUser = myPreferences.loggedInUser
        if (arguments != null) {
            fromAuth = requireArguments().getBoolean("fromAuth")
        }
        // Only otp logins may edit the email and only password logins may edit the phone; a null
        // user or any other login_type disables both fields.
        viewDataBinding!!.etEmail.isEnabled = loggedInUser?.login_type.equals("otp", ignoreCase = true)
        viewDataBinding!!.etPhone.isEnabled =
            loggedInUser?.login_type.equals("password", ignoreCase = true)
        updateViews()
        setListeners()

        getResult()
    }

    /**
     * Registered on the activity's fragment manager under "phone_email_verify" and tied to the
     * view lifecycle, so results from the verification screen arrive only while this view exists.
     */
    private fun getResult() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "phone_email_verify", viewLifecycleOwner
        ) { requestKey,
            result ->
            val resultType = result.getBoolean("verified")
            // A positive result marks the matching flag "true" locally, then fetchProfile reloads
            // the user from the server and overwrites that local change. A negative result is
            // ignored.
            if (resultType) {
                if (result.getString("type").equals("phone", true)) {
                    loggedInUser!!.phone_verify = "true"
                } else if (result.getString("type").equals("email", true)) {
                    loggedInUser!!.email_verify = "true"
                }
                fetchProfile()
            }
        }
    }

    /**
     * All three observers follow the same pattern: they hide the progress UI first, then show it
     * again only while the status is LOADING.
     */
    override fun setupObserver() {

        editProfileViewModel.lvRemoveProfileImage.observe(this, EventObserver { response ->
            viewDataBinding!!.progressEditProfile.visibility = View.GONE
            progressDialog.dismiss()
            when (response!!.status) {
                Status.LOADING -> {
                    viewDataBinding!!.progressEditProfile.visibility = View.GONE
                    progressDialog.show()
                }

                // Clears the image URL on the cached user and saves it back to preferences, so
                // updateViews shows the placeholder and the next image tap goes straight to the
                // picker.
                Status.SUCCESS -> {

                    showToast("Profile picture removed", requireActivity())
                    loggedInUser!!.image_url = null
                    myPreferences.saveLoggedInUser(loggedInUser)
                    updateViews()
                }

                else -> {}
            }
        })

        editProfileViewModel.lvProfileDetail.observe(this, EventObserver { response: Resource<User?>? ->
            viewDataBinding!!.progressEditProfile.visibility = View.GONE
            progressDialog.dismiss()
            when (response!!.status) {
                Status.LOADING -> {
                    viewDataBinding!!.progressEditProfile.visibility = View.GONE
                    // In the sign-up flow the profile reload after saving runs without a blocking
                    // dialog.
                    if (!fromAuth) {
                        progressDialog.show()
                    }
                }

                // The fetched user is saved first and then read back from preferences, so the
                // cached copy matches what is stored.
                Status.SUCCESS -> if (response.data != null) {
                    myPreferences.saveLoggedInUser(response.data)
                    loggedInUser = myPreferences.loggedInUser
                    updateViews()
                }

                else -> {}
            }
        })

        editProfileViewModel.lvUpdateProfile.observe(this, EventObserver { response: Resource<User?>? ->
            viewDataBinding!!.progressEditProfile.visibility = View.GONE
            progressDialog.dismiss()
            when (response!!.status) {
                Status.LOADING -> {
                    viewDataBinding!!.progressEditProfile.visibility = View.GONE
                    progressDialog.show()
                }

                // A successful save clears the pending image and reloads the profile. In the
                // sign-up flow it then chooses the next screen.
                Status.SUCCESS -> if (response.data != null) {
                    filePicker = false
                    userImageFile = null
                    fetchProfile()
                    if (fromAuth) {
                        // Phone verification comes next only when the site requires sign-up
                        // verification ("1"), the user's mobile flag is "true" or "1", and
                        // phone_verify is "false". Any other combination goes to the postcode
                        // screen.
                        if (myPreferences.siteSettings?.signup_verify == "1" &&
                            (myPreferences.loggedInUser?.mobile.equals("true", true) ||
                                    myPreferences.loggedInUser?.mobile.equals("1", true))
                        ) {
                            if (myPreferences.loggedInUser?.phone_verify.equals("false", true)) {
                                try {
                                    // The navigation arguments force-unwrap phone, id and
                                    // username; if anything throws, the trace is printed and the
                                    // observer returns without going to postcode.
                                    findNavController().navigate(
                                        EditProfileDirections.actionEditProfileToPhoneEmailVerification(
                                            myPreferences.loggedInUser?.phone_number!!,
                                            myPreferences.loggedInUser?.id!!.toString(),
                                            myPreferences.loggedInUser?.username!!,
                                            "phone",
                                            false
                                        )
                                    )
                                    return@EventObserver
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    return@EventObserver
                                }
                            }
                        }
                        findNavController().navigate(EditProfileDirections.actionEditProfileToPostcode())
                    }
                }

                else -> {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    showMessagePopup(requireContext(), response.message)
                }
            }
        })
    }

    /**
     * Does nothing until a user is loaded. It rebuilds every field, the completion bar and the
     * verification labels from loggedInUser, so it is safe to call again after each fetch or
     * change.
     */
    private fun updateViews() {
        if (loggedInUser == null) {
            return
        }
        // The same percentage feeds the progress bar and the caption, e.g. a result of 60 gives
        // "Profile is 60% completed".
        viewDataBinding!!.pbPercentage.progress = getProfilePercentage(loggedInUser!!)
        viewDataBinding!!.tvProfileCompletion.text =
            "Profile is " + getProfilePercentage(loggedInUser!!) + "% completed"
        viewDataBinding!!.tvUserNameSub.text =
            "Hi, " + loggedInUser!!.first_name + " " + loggedInUser!!.last_name
        // Blank first or last names leave the field as it is, while email and phone are always
        // overwritten, even with null.
        if (!Validators.isNullOrEmpty(loggedInUser!!.first_name)) {
            viewDataBinding!!.etFirstName.setText(loggedInUser!!.first_name)
        }
        if (!Validators.isNullOrEmpty(loggedInUser!!.last_name)) {
            viewDataBinding!!.etLastName.setText(loggedInUser!!.last_name)
        }
        viewDataBinding!!.etEmail.setText(loggedInUser!!.username)
        viewDataBinding!!.etPhone.setText(loggedInUser!!.phone_number)
        // Moves each cursor to the end of the text just set.
        viewDataBinding!!.etFirstName.setSelection(viewDataBinding!!.etFirstName.text.length)
        viewDataBinding!!.etLastName.setSelection(viewDataBinding!!.etLastName.text.length)
        viewDataBinding!!.etPhone.setSelection(viewDataBinding!!.etPhone.text.length)
        // A null or empty image URL shows the local placeholder; otherwise Glide loads the URL and
        // uses the same placeholder while loading and on error.
        if (toNonNullString(loggedInUser!!.image_url) != "") {
            val requestBuilder = Glide.with(requireActivity()).load(loggedInUser!!.image_url)
                .placeholder(R.drawable.user_profile_image_placeholder)
                .error(R.drawable.user_profile_image_placeholder)
            requestBuilder.into(viewDataBinding!!.ivUserImage)
        } else {
            viewDataBinding!!.ivUserImage.setImageResource(R.drawable.user_profile_image_placeholder)
        }
        // Accounts with a social_id cannot change their password here, so the link is hidden.
        if (toNonNullString(loggedInUser!!.social_id) != "") {
            viewDataBinding!!.tvChangePassword.visibility = View.GONE
        } else {
            viewDataBinding!!.tvChangePassword.visibility = View.VISIBLE
        }
        viewDataBinding!!.tvSkip.visibility = View.GONE
        if (!fromAuth) {
            // Only an explicit "false" (case ignored) shows "Not Verified" in red; any other
            // value, including null, shows "Verified".
            if (loggedInUser!!.email_verify.equals("false", true)) {
                viewDataBinding!!.tvVerifyEmail.setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.red)
                )
                viewDataBinding!!.tvVerifyEmail.text = "Not Verified"
            } else {
                viewDataBinding!!.tvVerifyEmail.setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.green_dark)
                )
                viewDataBinding!!.tvVerifyEmail.text = "Verified"
            }
            // When the mobile flag is neither "true" nor "1", the phone label is hidden and the
            // method returns early, skipping the phone verify text.
            if (loggedInUser!!.mobile.equals("true", true) || loggedInUser!!.mobile.equals("1", true)) {
                viewDataBinding!!.tvVerifyPhone.visibility = View.VISIBLE
            } else {
                viewDataBinding!!.tvVerifyPhone.visibility = View.INVISIBLE
                return
            }
            if (loggedInUser!!.phone_verify.equals("false", true)) {
                viewDataBinding!!.tvVerifyPhone.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.red
                    )
                )
                viewDataBinding!!.tvVerifyPhone.text = "Not Verified"
            } else {
                viewDataBinding!!.tvVerifyPhone.setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.green_dark)
                )
                viewDataBinding!!.tvVerifyPhone.text = "Verified"
            }
        } else {
            viewDataBinding!!.tvVerifyPhone.visibility = View.INVISIBLE
            viewDataBinding!!.tvVerifyEmail.visibility = View.INVISIBLE
            viewDataBinding!!.tvSkip.visibility = View.VISIBLE
            viewDataBinding!!.tvChangePassword.visibility = View.GONE

            LocalBroadcastManager.getInstance(Application.context!!).sendBroadcast(Intent(
                UPDATE_VIEW
            ))
        }
    }

    /**
     * Called once from setupUI, after updateViews, so the listeners read loggedInUser as already
     * loaded.
     */
    private fun setListeners() {
        // Phone verification opens only when the mobile flag is "true" or "1" and the phone is not
        // already verified. Email verification needs only the verified check.
        viewDataBinding!!.tvVerifyPhone.setOnClickListener {
            if (loggedInUser!!.mobile.equals("true", true) || loggedInUser!!.mobile.equals(
                    "1",
                    true
                )
            ) {
                if (!loggedInUser!!.phone_verify.equals("true", true)) {
                    type = "phone"
                    openPhoneOrEmailVerificationBottomSheet("phone")
                }
            }
        }

        viewDataBinding!!.tvVerifyEmail.setOnClickListener {
            if (!loggedInUser!!.email_verify.equals("true", true)) {
                type = "email"
                openPhoneOrEmailVerificationBottomSheet("email")
            }
        }

        viewDataBinding!!.etFirstName.addTextChangedListener(FirstNameWatcher())
        viewDataBinding!!.etLastName.addTextChangedListener(LastNameWatcher())
        viewDataBinding!!.etPhone.addTextChangedListener(PhoneWatcher())

        // Validation runs on each tap and stops at the first invalid field, so the update request
        // is sent only when all four checks pass.
        viewDataBinding!!.btnUpdate.setOnClickListener {
            if (isValid) {
                updateProfile()
            }
        }

        // The flag is set before navigating and cleared in a lifecycleScope coroutine, so a double
        // tap issues a single navigate call. Navigation exceptions are swallowed.
        viewDataBinding!!.tvChangePassword.setOnClickListener {
            try {
                if (!isClickOnChangePassword) {
                    isClickOnChangePassword = true
                    findNavController().navigate(
                        EditProfileDirections.actionEditProfileToChangePassword(
                            loggedInUser!!.id.toString()
                        )
                    )
                    lifecycleScope.launch {
                        isClickOnChangePassword = false
                    }
                }
            } catch (e: Exception) {
            }
        }

        // With no current image the tap goes straight to the picker after the permission check;
        // with an image it first offers edit or remove.
        viewDataBinding!!.rlUSerImage.setOnClickListener{
            if(toNonNullString(loggedInUser!!.image_url)=="")
            {
                if (checkGallaryPermission()) {
                    pickImage()
                }
            } else{
                showEditRemoveProfile()
            }
        }
    }

    private inner class FirstNameWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }

    private inner class LastNameWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }

    private inner class PhoneWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Shows the two choices from ss: index 0 ("Edit profile picture") goes through the permission
     * check to the picker, and index 1 removes the image on the server.
     */
    private fun showEditRemoveProfile() {
        val builder =AlertDialog.Builder(requireActivity())

        val ss = arrayOf<CharSequence>("Edit profile picture", "Remove profile picture")
        val arrayAdapter = ArrayAdapter<String>(requireContext(), android.R.layout.select_dialog_singlechoice)
        arrayAdapter.add("Remove profile picture")
        arrayAdapter.add("Edit profile picture")

        builder.setItems(ss) { dialog, which ->
            when(which){
                0->{
                    if (checkGallaryPermission()) {
                        pickImage()
                    }
                }
                1->{
                    removeProfileImage()
                }
            }
        }
        builder.show()
    }

    /**
     * Sends the removal request with the user id as a string; nothing happens when no user is
     * cached.
     */
    private fun removeProfileImage() {
        loggedInUser?.let {
            it.id.toString()?.let { it1 -> editProfileViewModel.removeProfileImage(it1) }
        }
    }

    /**
     * Null phone and username are passed as empty strings. A navigation failure is printed instead
     * of crashing the screen.
     */
    private fun openPhoneOrEmailVerificationBottomSheet(type: String) {
        try {
            findNavController().navigate(
                EditProfileDirections.actionEditProfileToPhoneEmailVerification(
                    toNonNullString(loggedInUser!!.phone_number),
                    loggedInUser!!.id.toString(),
                    toNonNullString(loggedInUser!!.username),
                    type,
                    false
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True when all four fields are non-empty and at least one differs from the cached user, or
     * when an image file is waiting to be uploaded.
     */
    private val isFilledData: Boolean
        get() {
            if (toNonNullString(viewDataBinding!!.etFirstName.text.toString()) != "" &&
                toNonNullString(viewDataBinding!!.etLastName.text.toString()) != "" &&
                toNonNullString(viewDataBinding!!.etPhone.text.toString()) != "" &&
                toNonNullString(viewDataBinding!!.etEmail.text.toString()) != ""
            ) {
                if (viewDataBinding!!.etFirstName.text.toString() != loggedInUser!!.first_name ||
                    viewDataBinding!!.etLastName.text.toString() != loggedInUser!!.last_name ||
                    viewDataBinding!!.etPhone.text.toString() != loggedInUser!!.phone_number ||
                    viewDataBinding!!.etEmail.text.toString() != loggedInUser!!.username
                ) {
                    return true
                }
            }
            return if (userImageFile != null) {
                true
            } else false
        }

    /**
     * Returns true only when every required permission is already granted. Denied permissions that
     * need a rationale (the user refused once) trigger an explanation dialog, whose ALLOW button
     * requests every denied permission. Denied permissions with no rationale are requested
     * directly. In both cases the answer arrives later in onRequestPermissionsResult.
     */
    private fun checkGallaryPermission(): Boolean {
        var hasPermission = true
        val permissionArrayList = ArrayList<String>()
        val permissionNeeded = ArrayList<String>()
        for (permission in requiredPermissions) {
            if (ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    permission
                ) == PackageManager.PERMISSION_DENIED
            ) {
                permissionArrayList.add(permission)
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        permission
                    )
                ) {
                    permissionNeeded.add(permission)
                }
            }
        }
        if (permissionNeeded.size > 0) {
            hasPermission = false
            android.app.AlertDialog.Builder(activity)
                .setTitle("Storage permission required")
                .setMessage("To access your photo we required storage permission, Please allow to continue.")
                .setPositiveButton(
                    "ALLOW"
                ) { dialog, which ->
                    requestPermissions(
                        permissionArrayList.toTypedArray<String>(),
                        PERMISSION_CODE_STORAGE
                    )
                }
                .setNegativeButton(
                    "DENY"
                ) { dialog, which -> dialog.dismiss() }
                .create().show()
        } else if (permissionArrayList.size > 0) {
            hasPermission = false
            requestPermissions(permissionArrayList.toTypedArray<String>(), PERMISSION_CODE_STORAGE)
        }
        return hasPermission
    }

    /**
     * Choices are matched by their label text, so renaming an item in items also changes which
     * branch it takes.
     */
    private fun pickImage() {
        val items = arrayOf<CharSequence>("Take Photo", "Choose from Gallery", "Cancel")
        val builder = AlertDialog.Builder(requireActivity())
        builder.setItems(items) { dialog, item ->
            if (items[item] == "Take Photo") {
                dispatchTakePictureIntent()
            } else if (items[item] == "Choose from Gallery") {
                // The gallery result comes back to onActivityResult under CODE_IMAGE_PICKER.
                val i = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                startActivityForResult(i, CODE_IMAGE_PICKER)
            } else if (items[item] == "Cancel") {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * The camera opens only when some app can handle the capture intent and the target file was
     * created; an IOException from createImageFile silently cancels the capture.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
            }
            if (photoFile != null) {
                // The authority string has to match a FileProvider declared in the manifest, or
                // getUriForFile throws. The camera app writes the full photo to this URI.
                val photoURI = FileProvider.getUriForFile(
                    requireActivity(),
                    "com.alrovik.fileprovider",
                    photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(
                    takePictureIntent,
                    CODE_CAMERA_PICKER
                )
            }
        }
    }

    /**
     * Creates a uniquely named .jpg, "JPEG_" plus a yyyyMMdd_HHmmss timestamp plus a random suffix
     * from createTempFile, in the app's external Pictures folder. Its path is stored for the
     * camera result.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.getDefault()
        ).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir =
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(imageFileName, ".jpg", storageDir)
        currentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Checks run in the order first name, last name, email, phone on trimmed text. The first
     * failure sets that field's error, focuses it and returns false, so only one error shows at a
     * time.
     */
    private val isValid: Boolean
        get() {
            if (toNonNullString(viewDataBinding!!.etFirstName.text.toString().trim()) == "") {
                viewDataBinding!!.etFirstName.error = "Please enter first name"
                viewDataBinding!!.etFirstName.requestFocus()
                return false
            }
            if (toNonNullString(viewDataBinding!!.etLastName.text.toString().trim()) == "") {
                viewDataBinding!!.etLastName.error = "Please enter last name"
                viewDataBinding!!.etLastName.requestFocus()
                return false
            }
            if (!isEmail1(toNonNullString(viewDataBinding!!.etEmail.text.toString().trim()))) {
                viewDataBinding!!.etEmail.error = "Please enter email address"
                viewDataBinding!!.etEmail.requestFocus()
                return false
            }
            if (!isValidMobile1(
                    toNonNullString(
                        viewDataBinding!!.etPhone.text.toString().trim())
                )
            ) {
                viewDataBinding!!.etPhone.error = "Invalid mobile number"
                viewDataBinding!!.etPhone.requestFocus()
                return false
            }
            return true
        }

    /**
     * Editable fields come from the form and the rest is copied from the cached user. The server
     * therefore receives a complete record together with any pending image file.
     */
    private fun updateProfile() {
        userDetails = User()
        userDetails.id = loggedInUser!!.id
        userDetails.first_name = viewDataBinding!!.etFirstName.text.toString()
        userDetails.last_name = viewDataBinding!!.etLastName.text.toString()
        userDetails.phone_number = viewDataBinding!!.etPhone.text.toString()
        userDetails.username = viewDataBinding!!.etEmail.text.toString()
        userDetails.wallet_amount = loggedInUser!!.wallet_amount
        userDetails.device_type = loggedInUser!!.device_type
        userDetails.device_id = loggedInUser!!.device_id
        userDetails.order_place = loggedInUser!!.order_place
        userDetails.order_accept = loggedInUser!!.order_accept
        userDetails.order_reject = loggedInUser!!.order_reject
        userDetails.order_delivered = loggedInUser!!.order_delivered
        userDetails.book_table = loggedInUser!!.book_table
        userDetails.status = loggedInUser!!.status
        userDetails.important_update = loggedInUser!!.important_update
        userDetails.email_verify = loggedInUser!!.email_verify
        // Changing the phone number resets phone_verify to "0" so the new number has to be
        // verified again; an unchanged number, compared ignoring case, keeps the current flag.
        // A null phone_number is compared as an empty string.
        if(!toNonNullString(loggedInUser!!.phone_number).equals(viewDataBinding!!.etPhone.text.toString(), true)) {
            userDetails.phone_verify = "0"
        }
        else  {
            userDetails.phone_verify = loggedInUser!!.phone_verify
        }
        // userImageFile may be null here, and then only the text fields are sent.
        if (loggedInUser != null) editProfileViewModel.executeUpdateProfile(
            userDetails,
            userImageFile
        )
    }

    private fun fetchProfile() {
        editProfileViewModel.executeProfileDetail()
    }


    /**
     * Three request codes are handled separately. A "SELECTED_PHOTOS" result only previews the
     * first photo and stages a downscaled copy for the next Update tap. Gallery and camera results
     * stage the file and call updateProfile at once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PERMISSION_CODE_STORAGE && resultCode == RESULT_OK) {
            if (data != null) {
                val selectedPhotos =
                    data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")

                if (selectedPhotos != null && selectedPhotos.size > 0) {
                    files = ArrayList()
                    files!!.addAll(selectedPhotos)
                    fileUri = files?.get(0)
                    viewDataBinding!!.ivUserImage?.setImageURI(fileUri)
                    userImageFile = saveBitmapToFile(File(getPath(fileUri!!)))

                }
            }
        }
        if (requestCode == CODE_IMAGE_PICKER && resultCode == RESULT_OK) {
            if (data == null) {
                return
            }
            try {
                val uri = data.data
                // The picked content URI is copied to a File by FileUtil, and the upload starts
                // only if that file exists.
                userImageFile = FileUtil.from(activity, uri)
                if (userImageFile != null && userImageFile!!.exists()) {
                    updateProfile()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The photo at currentPhotoPath is registered with the gallery, decoded, and rewritten as
        // a scaled file, which is uploaded only if it exists.
        if (requestCode == CODE_CAMERA_PICKER && resultCode == RESULT_OK) {
            FileUtil.refreshGallery(activity, currentPhotoPath)
            val mBitmap = BitmapFactory.decodeFile(currentPhotoPath)
            userImageFile =
                FileUtil.saveScaledPhotoToFile(activity, mBitmap, currentPhotoPath)
            if (userImageFile != null && userImageFile!!.exists()) {
                updateProfile()
            }
        }
    }


    /**
     * Decodes in two passes: first only the bounds, to read the image size without loading pixels,
     * then the image at a power-of-two sample size. The result is written as JPEG to a new temp
     * file in the cache directory. Any exception returns null.
     */
    fun saveBitmapToFile(file: File): File? {
        return try {

            // BitmapFactory options to downsize the image
            val o = BitmapFactory.Options()
            o.inJustDecodeBounds = true
            o.inSampleSize = 6
            var inputStream =
                FileInputStream(file)
            BitmapFactory.decodeStream(inputStream, null, o)
            inputStream.close()

            // The new size we want to scale to
            val REQUIRED_SIZE = 75

            // Find the correct scale value. It should be the power of 2.
            var scale = 1
            // Doubles scale while half the sampled size still reaches 75 on both sides. A 1000x800
            // image goes 1, 2, 4, 8 and stops at 8 because 1000/8/2 = 62 < 75, so it decodes to
            // about 125x100.
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE &&
                o.outHeight / scale / 2 >= REQUIRED_SIZE
            ) {
                scale *= 2
            }
            val o2 = BitmapFactory.Options()
            o2.inSampleSize = scale
            inputStream = FileInputStream(file)
            val selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2)
            inputStream.close()

            // the scaled image goes to a separate file, the original stays as it is
            val scaledFile = File.createTempFile("scaled_", ".jpg", requireActivity().cacheDir)
            val outputStream = FileOutputStream(scaledFile)
            // 80 is the JPEG quality: min 0 (compressed) - max 100 (maximum detail)
            selectedBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
            outputStream.close()
            scaledFile
        } catch (e: java.lang.Exception) {
            null
        }
    }


    /**
     * Resolves a content URI to a file path through the MediaStore DATA column, reading the first
     * row. It returns null when the query returns no cursor.
     */
    private fun getPath(uri: Uri): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val contentResolver: ContentResolver = requireActivity().getContentResolver()
        val cursor = contentResolver.query(uri, projection, null, null, null) ?: return null
        val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        val s = cursor.getString(column_index)
        cursor.close()
        return s
    }


    /**
     * Re-checks each requested permission instead of reading grantResults. All granted opens the
     * picker. Any permission denied without a rationale (blocked from further prompts) leads to a
     * dialog that opens the app's system settings. The remaining case, where all denied ones still
     * allow a rationale, only shows a toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSION_CODE_STORAGE) {
            val permissionNeeded = ArrayList<String>()
            val permissionDenied = ArrayList<String>()
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(
                        requireActivity(),
                        permission
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            permission
                        )
                    ) {
                        permissionNeeded.add(permission)
                    } else {
                        permissionDenied.add(permission)
                    }
                }
            }
            when {
                permissionDenied.size == 0 && permissionNeeded.size == 0 -> {
                    pickImage()
                }
                permissionDenied.size > 0 -> {
                    val builder1 = android.app.AlertDialog.Builder(activity)
                    builder1.setTitle("Some permissions required")
                    builder1.setMessage("To access your photo we require storage and camera permission, Please allow to continue.")
                    builder1.setPositiveButton(
                        "ALLOW"
                    ) { dialog, which ->
                        val intent = Intent()
                        // Opens this app's details page in system settings, the only place a
                        // permission blocked from prompts can still be granted.
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri =
                            Uri.fromParts("package", requireActivity().packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    }
                    builder1.setNegativeButton(
                        "DENY"
                    ) { dialog, which -> dialog.dismiss() }
                    val alertDialog = builder1.create()
                    alertDialog.show()
                }
                else -> {
                    showToast("Permission denied", requireActivity())
                }
            }
        }
    }


}
