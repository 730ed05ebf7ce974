/*
 * Shows the stored user's profile summary and a menu of profile screens, and lets the user add,
 * replace or remove the profile picture. setupUI reads the user from preferences and asks the view
 * model for fresh details. Observers on the view model's results save the returned user, redraw
 * the views and rebuild the menu. A new picture comes from the camera, through a MediaStore URI,
 * or from the photo picker. It is turned into a File, sent through updateProfile, and a successful
 * upload triggers another fetch. The filePicker flag and the saved cameraUri carry picking state
 * across onResume and activity recreation.
 */
package com.alrovik.ui.profile

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.alrovik.R
import com.alrovik.adapter.ProfileMenuAdapter
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.ProfileMenu
import com.alrovik.data.model.User
import com.alrovik.databinding.FragmentProfileBinding
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.base.MainActivity
import com.alrovik.ui.utils.CODE_CAMERA_PICKER
import com.alrovik.ui.utils.CODE_IMAGE_PICKER
import com.alrovik.ui.utils.CODE_NO_INTERNET
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.FileUtil
import com.alrovik.ui.utils.PERMISSION_CODE_STORAGE
import com.alrovik.ui.utils.getCurrencySymbol
import com.alrovik.ui.utils.getProfilePercentage
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows the user's profile, the profile menu and lets the user change the profile picture.
 */
@AndroidEntryPoint(BaseFragment::class)
class Profile : Hilt_Profile<FragmentProfileBinding, ProfileViewModel>(),
    ProfileNavigator {
    /**
     * Set to true when a picture change starts and back to false after a successful upload. While
     * true, onResume skips fetchProfile, so returning from the camera or the picker does not start
     * a refetch.
     */
    private var filePicker = false
    /**
     * Built in updateProfile and read by the update observer only to choose the toast text.
     */
    private var user: User? = null
    /**
     * The MediaStore URI the camera writes into, assigned in openCamera or restored in onCreate.
     * Reading it before either has run throws UninitializedPropertyAccessException.
     */
    private lateinit var cameraUri: Uri
    /**
     * Filled, together with fileUri, only by the PERMISSION_CODE_STORAGE branch of
     * onActivityResult, from the "SELECTED_PHOTOS" extra.
     */
    var files: java.util.ArrayList<Uri>? = null
    var fileUri: Uri? = null

    /**
     * Adapter for the profile menu list
     */
    private var adapter: ProfileMenuAdapter? = null
    /**
     * The adapter holds this same list. setUpMenu refills it in place, and the adapter sees the
     * change after notifyDataSetChanged.
     */
    private val profileMenus = ArrayList<ProfileMenu>()
    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Written by createImageFile and read by the CODE_CAMERA_PICKER branch of onActivityResult.
     */
    var currentPhotoPath: String? = null
    /**
     * The file that updateProfile uploads. Each picture path overwrites it just before calling
     * updateProfile.
     */
    var userImageFile : File? = null
    /**
     * This array and storge_permissions_33 both hold only CAMERA, so every SDK level asks for the
     * same permission.
     */
    private val storge_permissions =
        arrayOf(
            Manifest.permission.CAMERA
        )
    var storge_permissions_33 =arrayOf(
            Manifest.permission.CAMERA
    )

    /**
     * Many reads below use !!, so they rely on setupUI having found a stored user.
     */
    private var loggedInUser: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the "camera_uri" key that onSaveInstanceState writes. When the key is absent,
        // cameraUri stays uninitialised.
        savedInstanceState?.getParcelable<Uri>("camera_uri")?.let { cameraUri = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard avoids the lateinit exception when the camera was never opened in this
        // instance.
        if (::cameraUri.isInitialized) outState.putParcelable("camera_uri", cameraUri)
    }

    override fun getViewModel(): ProfileViewModel {
        // Registers this fragment as the navigator each time the base class asks for the view
        // model.
        profileViewModel.setNavigator(this)
        return profileViewModel
    }

    override fun getBindingVariable(): Int {
        return 30
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile
    }

    override fun setupUI() {
        // When no user is stored, no listeners are set and the adapter is never created. The
        // screen only switches to the login destination.
        loggedInUser = myPreferences.loggedInUser
        if (loggedInUser != null) {
            viewDataBinding!!.includeProfile.tvUserName.text = "Hi, ${myPreferences.loggedInUser!!.first_name}"
            // Must run before fetchProfile, because the fetch result reaches setUpMenu, which
            // dereferences adapter with !!.
            setListners()
            fetchProfile()

        } else {
            viewDataBinding!!.includeProfile.tvUserName.text ="Hi, User"
            MainActivity.navController.navigate(R.id.login)
        }
    }

    override fun setupObserver() {
        // Each observer hides the loading view first and shows it again only for LOADING, so
        // success and error both leave it hidden.
        profileViewModel.lvRemoveProfileImage.observe(this,
            EventObserver { authenticationResource ->
                viewDataBinding!!.llLoading.visibility = View.GONE
                when (authenticationResource.status) {
                    Status.LOADING -> {
                        viewDataBinding!!.llLoading.visibility = View.VISIBLE
                    }
                    Status.SUCCESS -> {
                        showToast("Profile picture removed", requireActivity())
                        // Clears the image locally and stores the user, instead of fetching again.
                        // updateViews then falls back to the placeholder.
                        loggedInUser!!.image_url = null
                        myPreferences.saveLoggedInUser(loggedInUser)
                        updateViews()
                    }
                    else -> {}
                }
            })
        profileViewModel.lvProfileDetail.observe(this, EventObserver {
            viewDataBinding!!.llLoading.visibility = View.GONE
            when (it.status) {
                Status.LOADING -> {
                    viewDataBinding!!.llLoading.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    if (it.data != null) {
                        // Saves first and then re-reads from preferences, so loggedInUser matches
                        // the stored copy. A null payload changes nothing.
                        myPreferences.saveLoggedInUser(it.data)
                        this.loggedInUser = myPreferences.loggedInUser
                        updateViews()
                    }
                }
                else -> {}
            }
        })
        profileViewModel.lvUpdateProfile.observe(this, EventObserver {
            viewDataBinding!!.llLoading.visibility = View.GONE
            when (it.status) {
                Status.LOADING -> {
                    viewDataBinding!!.llLoading.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    if (it.data != null) {
                        // Re-enables the onResume refetch now that the upload has finished.
                        filePicker = false
                        if (user != null) {
                            // The toast text depends only on user.image_url. A non-empty value
                            // gives "added", and anything else, including a null user, gives
                            // "updated".
                            if (toNonNullString(user!!.image_url) != "") {
                                showToast("Profile picture added", requireActivity())
                            } else {
                                showToast("Profile picture updated", requireActivity())
                            }
                        } else {
                            showToast("Profile picture updated", requireActivity())
                        }
                        // Fetches again so the new image_url comes from the server rather than
                        // from local state.
                        fetchProfile()
                    }
                }
                else -> {}
            }
        })
    }

    private fun fetchProfile() {
        // Called from setupUI, from onResume when no picture change is in progress, after a
        // successful upload, and when a CODE_NO_INTERNET result comes back.
        profileViewModel.executeProfileDetail()
    }

    private fun updateViews() {
        if (activity != null) {
            // Runs only while the fragment is attached, because requireActivity would throw
            // otherwise.
            requireActivity().runOnUiThread {
                viewDataBinding!!.llLoading.visibility = View.GONE
            }
        }

            loggedInUser?.let {
                // getProfilePercentage is computed three times from the same user. At exactly 100,
                // the complete-profile link is hidden below.
                viewDataBinding!!.pbTime.progress = getProfilePercentage(it)
                viewDataBinding!!.tvUserProfilename.text =
                    "Hi, ${toNonNullString(it.first_name)} ${toNonNullString(it.last_name)}"
                viewDataBinding!!.tvProfileCompletion.text =
                    "Profile is " + getProfilePercentage(it)
                        .toString() + "% completed"
                // Shows the currency symbol from preferences, then a space, then wallet_amount as
                // it is.
                viewDataBinding!!.tvCurrency.text = "${getCurrencySymbol(myPreferences)} " + it.wallet_amount
                viewDataBinding!!.tvPoints.text = it.total_earn_point.toString()

                if (getProfilePercentage(loggedInUser = it) == 100) {
                    viewDataBinding!!.tvCompleteProfile.visibility = View.GONE
                }
                // For a non-empty image_url, Glide loads it and shows the placeholder while
                // loading and on error. Otherwise the placeholder is set directly.
                if (toNonNullString(it.image_url) != "") {
                    if (activity != null)
                        Glide.with(requireActivity())
                            .load(it.image_url)
                            .placeholder(R.drawable.user_profile_image_placeholder)
                            .error(R.drawable.user_profile_image_placeholder)
                            .into(viewDataBinding!!.ivUserImage)
                } else {
                    viewDataBinding!!.ivUserImage.setImageResource(R.drawable.user_profile_image_placeholder)
                }
            }
        // Runs even when loggedInUser is null, so the menu is rebuilt on every refresh.
        setUpMenu()
    }

    private fun setUpMenu() {
        // Clearing before adding keeps repeated refreshes from duplicating entries.
        profileMenus.clear()
        profileMenus.add(ProfileMenu("My Details", R.drawable.icon_profile))
        profileMenus.add(ProfileMenu("My Favourites", R.drawable.icon_favourite))
        profileMenus.add(ProfileMenu("Order History", R.drawable.icon_order_history))
        if (myPreferences.siteSettings != null) {
            // "Dine in History" is added only when siteSettings.dine_in equals "1", so the menu
            // has nine or eight entries. Each title must match a string in manageProfileClick,
            // compared without case.
            if (myPreferences.siteSettings!!.dine_in.equals("1")) {
                profileMenus.add(ProfileMenu("Dine in History", R.drawable.icon_dinein_history))
            }
        }
        profileMenus.add(ProfileMenu("Reservation History", R.drawable.icon_reservation))
        profileMenus.add(ProfileMenu("Address Book", R.drawable.icon_address_book))
        profileMenus.add(ProfileMenu("Rewards", R.drawable.icon_rewards))
        profileMenus.add(ProfileMenu("Wallet", R.drawable.icon_wallet))
        profileMenus.add(ProfileMenu("Alrovik Credit", R.drawable.tiffin_outline))
        // Throws when setListners has not run, because adapter is still null then.
        adapter!!.notifyDataSetChanged()
    }

    private fun setListners() {

        adapter = ProfileMenuAdapter(requireActivity(), profileMenus,
            object : RecyclerViewItemClickListener {
                override fun onItemClick(position: Int, data: Any?) {
                    // The item data is cast to ProfileMenu in manageProfileClick.
                    manageProfileClick(data!!)
                }
            })
        viewDataBinding!!.rvProfile.layoutManager = LinearLayoutManager(activity,
            LinearLayoutManager.VERTICAL, false)
        viewDataBinding!!.rvProfile.isNestedScrollingEnabled = false
        viewDataBinding!!.rvProfile.adapter = adapter
        viewDataBinding!!.tvCompleteProfile.setOnClickListener {
            // Navigation throws when the action is not valid from the current destination. The
            // empty catch turns such a tap into nothing.
            try {
                findNavController().navigate(ProfileDirections.actionProfileToEditProfile())
            } catch (e: Exception) {
            }
        }
        viewDataBinding!!.includeProfile.tvScreenTitle.visibility = View.VISIBLE
        viewDataBinding!!.includeProfile.tvScreenTitle.text = "Profile"
        viewDataBinding!!.llEditProfile.setOnClickListener {
                // With no image, the picker opens directly. With an image, the edit/remove dialog
                // opens instead.
                if (toNonNullString(loggedInUser!!.image_url) == "") {
                    // Set before the permission check, so a resume caused by the system permission
                    // dialog does not refetch.
                    filePicker = true
                    if (checkGallaryPermission()) {
                        pickImage()
                    }
                } else {
                    showEditRemoveProfile()
                }

        }
        viewDataBinding!!.includeProfile.tvUserName.setOnClickListener {
            try {
                findNavController().navigate(ProfileDirections.actionProfileToEditProfile())
            } catch (e: Exception) {
            }
        }
    }

    private fun pickImage() {
        val options = arrayOf<CharSequence>(
            "Take Photo",
            "Choose from Gallery",
            "Cancel"
        )
        val builder = AlertDialog.Builder(requireActivity())
        // Matches the chosen entry by its text. "Take Photo" goes to the camera path, and "Choose
        // from Gallery" opens the system photo picker limited to images.
        builder.setItems(options) { dialog, item ->
            if (options[item] == "Take Photo") {
                openCamera()
            } else if (options[item] == "Choose from Gallery") {
                pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            } else if (options[item] == "Cancel") {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    // Registers a photo picker activity launcher in single-select mode.
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            // Callback is invoked after the user selects a media item or closes the photo picker.
            if (uri != null) {
                // FileUtil.from turns the content URI into a File. The upload runs only if that
                // file exists.
                userImageFile=FileUtil.from(requireActivity(),uri)
                if(userImageFile!!.exists()){
                    updateProfile()
                }
                Log.d("PhotoPicker", "Selected URI: $uri")
            } else {
                Log.d("PhotoPicker", "No media selected")
            }
        }

    /**
     * Registered in a property initializer, which meets the rule that registerForActivityResult is
     * called before the fragment is started.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                // success means the camera wrote into cameraUri. That URI is read back through
                // FileUtil.from, and the restore in onCreate keeps it valid after recreation.
                userImageFile= FileUtil.from(requireActivity(),cameraUri)
                if(userImageFile!!.exists()){
                    updateProfile()
                }
            }
        }


    /**
     * Starts the camera through an Intent with a FileProvider URI for a file made by
     * createImageFile. The result returns to onActivityResult under CODE_CAMERA_PICKER, which
     * reads currentPhotoPath.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no activity can handle the capture intent, and then
        // nothing starts.
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }
            // An IOException from createImageFile leaves photoFile null, so no intent is sent.
            if (photoFile != null) {
                val photoURI = FileProvider.getUriForFile(
                    requireActivity(),
                    "com.alrovik.fileprovider",
                    photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, CODE_CAMERA_PICKER)
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // createTempFile adds random characters between this prefix and ".jpg", so two calls in
        // the same second still get distinct names.
        val imageFileName = "JPEG_" + timeStamp + "_"
        // This can be null when external storage is unavailable. createTempFile then falls back to
        // the default temporary directory.
        val storageDir: File? = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )

        // Save a file: path for use with ACTION_VIEW intents
        currentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Lists the two picture actions as a dialog. Index 0 edits and index 1 removes, following the
     * order of options.
     */
    private fun showEditRemoveProfile() {
        val builder = AlertDialog.Builder(requireActivity())
        val options = arrayOf<CharSequence>(
            "Edit profile picture",
            "Remove profile picture"
        )
        val arrayAdapter = ArrayAdapter<String>(
            requireActivity(),
            android.R.layout.select_dialog_singlechoice
        )
        arrayAdapter.add("Remove profile picture")
        arrayAdapter.add("Edit profile picture")


        // The chosen index comes from options, not from arrayAdapter.
        builder.setItems(options) { dialog, item ->
            when (item) {
                0 -> {
                    filePicker = true
                    if (checkGallaryPermission()) {
                        pickImage()
                    }
                }
                1 -> {
                    removeProfileImage()
                }
                else -> {

                }
            }
        }
        builder.show()
    }

    /**
     * Sends the user id as a string. The result arrives through lvRemoveProfileImage.
     */
    private fun removeProfileImage() {
        if (loggedInUser != null) {
            loggedInUser!!.id.toString().let { profileViewModel.removeProfileImage(it) }
        }
    }

    /**
     * Each request code is checked on its own. CODE_NO_INTERNET refetches whatever the resultCode
     * is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode== PERMISSION_CODE_STORAGE && resultCode== Activity.RESULT_OK){
            if (data != null) {
                // Takes the first URI of "SELECTED_PHOTOS" and resolves it to a file path. It
                // downscales that file into the cache, shows the URI as a preview and uploads.
                val selectedUri = data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
                if (selectedUri != null && selectedUri.size > 0) {
                    files = java.util.ArrayList<Uri>()
                    files!!.addAll(selectedUri)
                    fileUri = files!![0]
                    val path = getPath(fileUri)
                    userImageFile= saveBitmapToFile(File(path))
                    viewDataBinding!!.ivUserImage.setImageURI(fileUri)
                    updateProfile()
                }
            }
        }
        if (requestCode == CODE_IMAGE_PICKER && resultCode == Activity.RESULT_OK) {
            if (data == null) return
            val uri = data.data
            // uri!! throws when the result intent carries no data URI.
            userImageFile=FileUtil.from(requireActivity(),uri!!)
            if (userImageFile != null) {
                if (userImageFile!!.exists()) {
                    updateProfile()
                }
            }
        }
        if (requestCode == CODE_CAMERA_PICKER && resultCode == Activity.RESULT_OK) {
            // Decodes the photo at currentPhotoPath, which createImageFile set. FileUtil writes a
            // scaled copy, and only an existing result is uploaded.
            FileUtil.refreshGallery(requireActivity(), currentPhotoPath)
            val bitmap = BitmapFactory.decodeFile(currentPhotoPath)
            userImageFile = FileUtil.saveScaledPhotoToFile(activity, bitmap, currentPhotoPath)
            if (userImageFile != null) {
                if (userImageFile!!.exists()) {
                    updateProfile()
                }
            }
        }
        if (requestCode == CODE_NO_INTERNET) {
            fetchProfile()
        }
    }

    private fun updateProfile() {
        // The new user holds name, phone, action, page and customer_id, but the view model
        // receives loggedInUser and the image file.
        user = User()
        // The !! reads here throw before the null check below if no user is stored.
        user!!.first_name = loggedInUser!!.first_name
        user!!.last_name = loggedInUser!!.last_name
        user!!.phone_number = loggedInUser!!.phone_number
        user!!.action = "MyAccount"
        user!!.page = "ProfileUpdate"
        user!!.customer_id = loggedInUser!!.id.toString()
        if (loggedInUser != null) {
            profileViewModel.executeUpdateProfile(loggedInUser!!, userImageFile)
        }
    }

    fun getPath(uri: Uri?): String? {
        // Reads the DATA column of the first row for the URI. It returns null when the query
        // itself returns null.
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = requireActivity().contentResolver.query(uri!!, projection, null, null, null)
            ?: return null
        val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        // Any moveToFirst failure is not checked, so getString then reads from an invalid
        // position.
        cursor.moveToFirst()
        val s = cursor.getString(column_index)
        cursor.close()
        return s
    }

    /**
     * Reads only the image size first, then decodes at a power-of-two sample size, so the shorter
     * side halves until another halving would go below 75 pixels. It writes the result as JPEG
     * into a new cache file. Any exception, such as a missing file, gives null.
     */
    fun saveBitmapToFile(file: File): File? {
        return try {

            // BitmapFactory options to downsize the image
            val o = BitmapFactory.Options()
            o.inJustDecodeBounds = true
            o.inSampleSize = 6
            // factor of downsizing the image
            var inputStream = FileInputStream(file)
            BitmapFactory.decodeStream(inputStream, null, o)
            inputStream.close()

            // The new size we want to scale to
            val REQUIRED_SIZE = 75

            // Find the correct scale value. It should be the power of 2.
            var scale = 1
            // Example with 1200x900: the loop tests 600x450 and 300x225, which raise scale to 2
            // and then 4. It tests 150x112, which raises scale to 8. It stops at 75x56, since 56
            // is below 75. Scale 8 decodes about 150x112.
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE && o.outHeight / scale / 2
                >= REQUIRED_SIZE
            ) {
                scale *= 2
            }

            // Decode with inSampleSize
            val o2 = BitmapFactory.Options()
            o2.inSampleSize = scale
            inputStream = FileInputStream(file)
            val selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2)
            inputStream.close()

            // The scaled image goes to a separate file, the original stays as it is
            val scaledFile = File.createTempFile("scaled_", ".jpg", requireActivity().cacheDir)
            val outputStream = FileOutputStream(scaledFile)
            // Compresses at JPEG quality 80 into that file. If decoding failed, selectedBitmap is
            // null and the resulting exception makes the function return null.
            selectedBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
            outputStream.close()
            scaledFile
        } catch (e: java.lang.Exception) {
            null
        }
    }

    override fun onResume() {
        super.onResume()
        // A refetch is skipped while a picture change is in progress.
        if (!filePicker) {
            fetchProfile()
        }
    }

    /**
     * Handles the result of the storage and camera permission requests.
     */


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

            // Re-checks each requested permission instead of reading grantResults. Denied
            // permissions are split by whether a rationale may be shown.
            if (requestCode == PERMISSION_CODE_STORAGE) {
                val unAuthorizePermission = java.util.ArrayList<String>()
                val permission = java.util.ArrayList<String>()
                for (pers in permissions) {
                    if (ActivityCompat.checkSelfPermission(
                            requireActivity(),
                            pers
                        ) == PackageManager.PERMISSION_DENIED
                    ) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), pers)) {
                            permission.add(pers)
                        } else {
                            unAuthorizePermission.add(pers)
                        }
                    }
                }
                // If nothing is denied, the picker dialog that checkGallaryPermission held back is
                // opened now.
                if (unAuthorizePermission.size == 0 && permission.size == 0) {
                    pickImage()
                } else if (unAuthorizePermission.size > 0) {
                    android.app.AlertDialog.Builder(activity)
                        .setTitle("Some permissions required")
                        .setMessage("To access your photo we require storage and camera permission, Please allow to continue.")
                        .setPositiveButton(
                            "ALLOW"
                        ) { dialog, which ->
                            val intent = Intent()
                            intent.action  =Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri: Uri = Uri.fromParts("package", requireActivity().packageName, null)
                            intent.data = uri
                            startActivity(intent)
                        }
                        .setNegativeButton(
                            "DENY"
                        ) { dialogInterface, i -> dialogInterface.dismiss() }.create()
                        .show()
                } else {
                    // Reached when every denied permission can still be asked for again.
                    showToast("Permission denied", requireActivity())
                }
            }
            // 99 is the request code that checkLocationPermission uses for CAMERA.
            if (requestCode == 99) {
                // When granted, this branch only re-checks CAMERA and shows a toast if it is still
                // not granted.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(ActivityCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.CAMERA
                    )!=PackageManager.PERMISSION_GRANTED){
                        showToast("Permission denied.", requireActivity())
                    }
                } else {
                    // With no rationale, the user is sent to app settings. Otherwise a toast is
                    // shown.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                            Manifest.permission.CAMERA
                        )
                    ) {
                        android.app.AlertDialog.Builder(activity)
                            .setTitle("Camera permission required")
                            .setMessage("To scan we require camera permission, Please allow to continue.")
                            .setPositiveButton(
                                "ALLOW"
                            ) { dialog, which ->
                                val intent = Intent()
                                intent.action  =Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                val uri: Uri = Uri.fromParts("package", requireActivity().packageName, null)
                                intent.data = uri
                                startActivity(intent)
                            }
                            .setNegativeButton(
                                "DENY"
                            ) { dialogInterface, i -> dialogInterface.dismiss() }.create()
                            .show()
                    } else {
                        showToast("Permission denied.", requireActivity())

                    }
                }

            }
        }


    private fun manageProfileClick(data: Any?) {
        // Destructures the first component of ProfileMenu, which setUpMenu fills with the title.
        // The cast sits outside the try, so a non-ProfileMenu value throws.
        val (first) = data as ProfileMenu
        // Titles are compared without case, and each one maps to a single navigation action.
        // Navigation exceptions are swallowed by the empty catch.
        try {
            if (first.equals("reservation history", true)) {
                findNavController().navigate(ProfileDirections.actionProfileToReservationHistory())
            }
            if (first.equals("address book", true)) {
                findNavController().navigate(ProfileDirections.actionProfileToAddressBook())
            }
            if (first.equals("my details", true)) {
                findNavController().navigate(ProfileDirections.actionProfileToEditProfile())
            }
            if (first.equals("wallet", true)) {
                findNavController().navigate(ProfileDirections.actionProfileToWallet())
            }
            if (first.equals("rewards", true)) {
                findNavController().navigate(ProfileDirections.actionProfileToRewards())
            }
            if (first.equals("alrovik credit", true)) {
                findNavController().navigate(ProfileDirections.actionProfileToCredit())
            }
            if (first.equals("my favourites", true)) {
                findNavController().navigate(ProfileDirections.actionProfileToFavouriteRestaurants())
            }
            if (first.equals("order history", true)) {
                findNavController().navigate(ProfileDirections.actionProfileToOrderHistoryTabs())
            }
            if (first.equals("dine in history", true)) {
                // This title runs only the CAMERA permission check, and its result is not used
                // here.
                checkLocationPermission()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Checks CAMERA. When a rationale applies, a dialog whose ALLOW requests code 99 is shown.
     * Otherwise the permission is requested directly. The result returns false whenever CAMERA is
     * not yet granted and true when it is granted.
     */
    private fun checkLocationPermission(): Boolean {
        val permission = Manifest.permission.CAMERA
        return if (ActivityCompat.checkSelfPermission(
                requireActivity(), permission) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                android.app.AlertDialog.Builder(activity)
                    .setTitle("Camera permission required")
                    .setMessage("To scan qr code we require your camera permission, Please allow to continue.")
                    .setPositiveButton(
                        "ALLOW",
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                requestPermissions(
                                    arrayOf(Manifest.permission.CAMERA),
                                    99
                                )
                            }
                        })
                    .setNegativeButton(
                        "DENY"
                    ) { dialogInterface, i -> dialogInterface.dismiss() }.create()
                    .show()
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    99
                )
            }
            false
        } else {
            true
        }

    }

    /**
     * Collects the denied permissions from requiredPermissions. It returns true only when none are
     * denied, so callers open pickImage directly in that case. Otherwise pickImage can follow from
     * onRequestPermissionsResult.
     */
    private fun checkGallaryPermission(): Boolean {
        val unAuthorizePermission = ArrayList<String>()
        val permission = ArrayList<String>()
        for (pers in requiredPermissions()) {
            if (ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    pers
                ) == PackageManager.PERMISSION_DENIED
            ) {
                unAuthorizePermission.add(pers)

                if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), pers)) {
                    permission.add(pers)
                }
            }
        }
        // If any denied permission has a rationale, a dialog is shown first. Its ALLOW requests
        // every denied permission, not only the ones with a rationale.
        return if (permission.size > 0) {
            android.app.AlertDialog.Builder(activity)
                .setTitle("Storage permission required")
                .setMessage("To access your photo we required storage permission, Please allow to continue.")
                .setPositiveButton(
                    "ALLOW"
                ) { dialog, which ->
                    requestPermissions(
                        unAuthorizePermission.toTypedArray(),
                        PERMISSION_CODE_STORAGE
                    )
                }
                .setNegativeButton(
                    "DENY"
                ) { dialogInterface, i -> dialogInterface.dismiss() }.create()
                .show()
            false
        } else if (unAuthorizePermission.size > 0) {
            requestPermissions(
                unAuthorizePermission.toTypedArray(),
                PERMISSION_CODE_STORAGE
            )
            false
        } else {
            true
        }
    }

    private fun requiredPermissions(): Array<String> {
        // Picks an array by API level 33, though both arrays hold the same contents.
        return if (Build.VERSION.SDK_INT >= 33) {
            storge_permissions_33
        } else {
            storge_permissions
        }
    }



        /**
         * Creates the MediaStore entry before launching, and returns without starting the camera
         * when the insert fails. cameraUri is set before launch so the result callback and
         * onSaveInstanceState can read it.
         */
        private fun openCamera() {
            val uri = createImageUri() ?: return
            cameraUri = uri
            takePictureLauncher.launch(uri)
        }

    private fun createImageUri(): Uri? {
        // Names the entry from the current time in milliseconds and marks it as JPEG in the shared
        // external images collection. The insert returns null when the row cannot be created.
        val values = ContentValues().apply {
            put(
                MediaStore.Images.Media.DISPLAY_NAME,
                "IMG_${System.currentTimeMillis()}.jpg"
            )
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        return requireActivity().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
    }

}
