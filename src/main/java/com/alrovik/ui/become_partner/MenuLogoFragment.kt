/*
 * Lets the user attach menu images and a logo in one step of the become-partner flow, and stores
 * the chosen files on the shared Application.becomePartner object. Tapping the menu or logo row
 * first runs a permission check over a list that depends on the SDK level. If every permission is
 * granted the chooser opens at once; otherwise a request goes out, and onRequestPermissionsResult
 * opens the chooser under the same request code. The chooser starts a document picker, a gallery
 * pick or a camera capture, and onActivityResult routes each result by its request code. Those
 * results resolve URIs to filesystem paths through MediaStore and, for gallery and camera images,
 * save downscaled JPEG copies in the cache, after which the Browse and Edit views of each row are
 * switched to match what was stored.
 */
package com.alrovik.ui.become_partner

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alrovik.R
import com.alrovik.data.model.BecomePartner
import com.alrovik.databinding.FragmentMenuLogoBinding
import com.alrovik.ui.base.Application
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.utils.CODE_CAMERA_PICKER
import com.alrovik.ui.utils.PERMISSION_CODE_STORAGE
import com.alrovik.ui.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Hosts the menu and logo step and registers itself as the view model's navigator. Of the
 * selection, it keeps only the camera output path and the last picked URI; every chosen file goes
 * to Application.becomePartner.
 */
@AndroidEntryPoint(BaseFragment::class)
class MenuLogoFragment : Hilt_MenuLogoFragment<FragmentMenuLogoBinding, BecomePartnerViewModel>(),
    BecomePartnerNavigator {
    /**
     * Absolute path of the file the camera is told to write to. createImageFile sets it before the
     * camera starts, and it is read when CODE_CAMERA_PICKER returns, so that result branch is
     * skipped while it is null.
     */
    var currentPhotoPath: String? = null
    /**
     * Last single URI returned by the menu gallery pick or the logo gallery pick; each of those
     * branches overwrites it before resolving a path.
     */
    private var fileUri: Uri? = null
    /**
     * Serves both as the permission request code in checkStoragePermission and as the activity
     * request code in pickMenuFile. onRequestPermissionsResult and onActivityResult tell the flows
     * apart by this value alone, so the four codes tested in onActivityResult must stay distinct.
     */
    val MENU_REQUEST_CODE = 1
    /**
     * Plays the same double role for the logo flow: checkGallaryPermission requests permissions
     * with it, and the gallery pick in pickImage returns with it.
     */
    val LOGO_REQUEST_CODE = 2
    override fun getLayoutId(): Int {
        return R.layout.fragment_menu_logo
    }

    override fun getBindingVariable(): Int {
        return 4
    }

    private val becomePartnerViewModel: BecomePartnerViewModel by viewModels()
    /**
     * The navigator is set on every call, so the view model points at this fragment instance
     * whenever the base class fetches it.
     */
    override fun getViewModel(): BecomePartnerViewModel {
        becomePartnerViewModel.setNavigator(this)
        return becomePartnerViewModel
    }

    /**
     * Listeners are attached first, then the rows are set from whatever Application.becomePartner
     * already holds, so returning to this step shows Edit rather than Browse for parts already
     * chosen.
     */
    override fun setupUI() {
        setListner()
        updateView()
    }

    override fun setupObserver() {

    }


    private var docPaths: ArrayList<Uri> = ArrayList()
    private var photoPaths: ArrayList<Uri> = ArrayList()
    private val requiredPermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    private val storge_permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Set used from API 33 (TIRAMISU) on, where image access is asked for through
     * READ_MEDIA_IMAGES instead of the external storage permissions.
     */
    var storge_permissions_33 = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.CAMERA
    )

    /**
     * Picks the permission set by SDK level: on API 33 and above it returns two permissions
     * (READ_MEDIA_IMAGES and CAMERA), below that three (read and write external storage plus
     * CAMERA). Both permission checks loop over this function's result, not over the
     * requiredPermissions property.
     */
    private fun requiredPermissions(): Array<String> {
        val p: Array<String>
        p = if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) {
            storge_permissions_33
        } else {
            storge_permissions
        }
        return p
    }


    companion object {
        fun getInstance(): MenuLogoFragment {
            return MenuLogoFragment()
        }

    }

    /**
     * Each part has two states: the Browse text alone when nothing is chosen, or the Edit text and
     * icon once a file is stored. The menu counts as chosen only with a non-empty menu_images
     * list, the logo with any non-null logo, and a null becomePartner resets both rows to Browse.
     */
    private fun updateView() {
        if (Application.becomePartner != null) {
            if (Application.becomePartner?.menu_images != null && Application.becomePartner?.menu_images!!.size > 0) {
                viewDataBinding!!.tvBrowseMenu.visibility = View.GONE
                viewDataBinding!!.tvEditMenu.visibility = View.VISIBLE
                viewDataBinding!!.ivEditMenu.visibility = View.VISIBLE
            } else {
                viewDataBinding!!.tvBrowseMenu.visibility = View.VISIBLE
                viewDataBinding!!.tvEditMenu.visibility = View.GONE
                viewDataBinding!!.ivEditMenu.visibility = View.GONE
            }
            if (Application.becomePartner?.logo != null) {
                viewDataBinding!!.tvBrowseLogo.visibility = View.GONE
                viewDataBinding!!.tvEditLogo.visibility = View.VISIBLE
                viewDataBinding!!.ivEditLogo.visibility = View.VISIBLE
            } else {
                viewDataBinding!!.tvBrowseLogo.visibility = View.VISIBLE
                viewDataBinding!!.tvEditLogo.visibility = View.GONE
                viewDataBinding!!.ivEditLogo.visibility = View.GONE
            }
        } else {
            viewDataBinding!!.tvBrowseMenu.visibility = View.VISIBLE
            viewDataBinding!!.tvEditMenu.visibility = View.GONE
            viewDataBinding!!.ivEditMenu.visibility = View.GONE

            viewDataBinding!!.tvBrowseLogo.visibility = View.VISIBLE
            viewDataBinding!!.tvEditLogo.visibility = View.GONE
            viewDataBinding!!.ivEditLogo.visibility = View.GONE
        }
    }

    private fun isValid() {
        // Moves straight to the summary screen through the generated navigation action, whatever
        // has been chosen so far.
        findNavController().navigate(MenuLogoFragmentDirections.actionMenuLogoFragmentToSummeryFragment())
    }


    private fun setListner() {
        viewDataBinding!!.let {
            it.btnNext.setOnClickListener {
                isValid()
            }
            it.btnBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
            // Both rows open their chooser immediately only when every needed permission is
            // already granted; otherwise the check starts a request and the chooser opens later
            // from onRequestPermissionsResult.
            it.llMenu.setOnClickListener {
                if (checkStoragePermission()) {
                    showSelectMenuType()
                }
            }
            it.llLogo.setOnClickListener {
                if (checkGallaryPermission()) {
                    pickImage()
                }
            }
        }
    }

    /**
     * Only the ss labels are shown, and the tapped position picks the action. Index 0 must stay
     * the document picker and index 1 the gallery pick, because their results come back under
     * different request codes and take different branches.
     */
    private fun showSelectMenuType() {
        val builder = AlertDialog.Builder(requireActivity())
        val ss = arrayOf<CharSequence>(
            "Select from documents",
            "Select from gallery"
        )
        val acc = ArrayAdapter<String>(
            requireActivity(),
            android.R.layout.select_dialog_singlechoice
        )
        acc.add("Remove profile picture")
        acc.add("Edit profile picture")
        builder.setItems(
            ss
        ) { dialog, id ->
            when (id) {
                0 -> {
                    pickMenuFile()
                }
                1 -> {
                    pickMenuImage()
                }
            }
        }
        builder.show()
    }

    /**
     * Returns true only when no permission from requiredPermissions() is denied. Denied ones are
     * requested under MENU_REQUEST_CODE, behind an explanation dialog when Android says a
     * rationale should be shown for at least one of them; either way false is returned and the
     * flow continues in onRequestPermissionsResult. Choosing DENY in that dialog ends the flow
     * with no request.
     */
    private fun checkStoragePermission(): Boolean {
        var result = false
        val arrayListShouldRequestPermission: ArrayList<String> = ArrayList()
        val arrayListPermission: ArrayList<String> = ArrayList()
        for (rPermission in requiredPermissions()) {
            if ((ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    rPermission
                ) == PackageManager.PERMISSION_DENIED)
            ) {
                arrayListPermission.add(rPermission)
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        rPermission
                    )
                ) {
                    arrayListShouldRequestPermission.add(rPermission)
                }
            }
        }
        // Example: on API 33 with CAMERA granted and READ_MEDIA_IMAGES refused once before, the
        // request list holds only READ_MEDIA_IMAGES and the rationale list is non-empty. The
        // dialog shows, and ALLOW requests just that one permission.
        if (arrayListShouldRequestPermission.size > 0) {
            val builder = android.app.AlertDialog.Builder(activity)
                .setTitle("Storage permission required")
                .setMessage("To access your menu file we required storage permission, Please allow to continue.")
                .setPositiveButton(
                    "ALLOW"
                ) { dialog, which ->
                    requestPermissions(
                        arrayListPermission.toTypedArray(),
                        MENU_REQUEST_CODE
                    )
                }
                .setNegativeButton(
                    "DENY"
                ) { dialog, which -> dialog.dismiss() }
                .create()
            builder.show()
        } else if (arrayListPermission.size > 0) {
            requestPermissions(
                arrayListPermission.toTypedArray(),
                MENU_REQUEST_CODE
            )
        } else result = true
        return result
    }


    /**
     * Four result paths share this method, told apart by request code: MENU_REQUEST_CODE for the
     * document picker, PERMISSION_CODE_STORAGE for the menu gallery pick, LOGO_REQUEST_CODE for
     * the logo gallery pick and CODE_CAMERA_PICKER for the camera. The first three also require
     * RESULT_OK and a non-null Intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == MENU_REQUEST_CODE && resultCode == Activity.RESULT_OK && null != data) {
            try {
                // Get the Image from data
                var imageUris: ArrayList<Uri> = ArrayList()
                // With EXTRA_ALLOW_MULTIPLE the picker returns several items in clipData, while a
                // single choice may come only in data, so both are read with clipData first.
                if (data.clipData != null) {
                    val count = data.clipData!!.itemCount
                    for (i in 0 until count) {
                        val imageUri: Uri = data.clipData!!.getItemAt(i).uri
                        imageUris.add(imageUri)
                    }
                } else if (data.data != null) {
                    val imagePath: Uri? = data.data
                    imageUris.add(imagePath!!)
                }
                // The old menu list is replaced by a new one only when at least one URI came back;
                // an empty result keeps the previous selection.
                if (imageUris.isNotEmpty()) {
                    if (Application.becomePartner == null) {
                        Application.becomePartner = BecomePartner();

                    }
                    Application.becomePartner!!.menu_images = ArrayList();
                    imageUris.forEach { image ->
                        if (image != null) {
                            // Each URI is turned into a filesystem path through the MediaStore
                            // DATA column, and URIs without such a path are dropped silently.
                            // Picking three documents of which one has no path therefore stores
                            // two files.
                            if (getFilePath(image) != null) {
                                Application.becomePartner!!.menu_images!!.add(File(getFilePath(image)!!))
                            }
                        }
                    }
                }
                // Visibility follows the stored list, not the number of URIs returned, so if every
                // path lookup failed the row goes back to Browse.
                if (Application.becomePartner != null && Application.becomePartner?.menu_images != null && Application.becomePartner?.menu_images!!.size > 0) {
                    viewDataBinding?.tvBrowseMenu?.visibility = View.GONE
                    viewDataBinding?.tvEditMenu?.visibility = View.VISIBLE
                    viewDataBinding?.ivEditMenu?.visibility = View.VISIBLE
                } else {
                    viewDataBinding?.tvBrowseMenu?.visibility = View.VISIBLE
                    viewDataBinding?.tvEditMenu?.visibility = View.GONE
                    viewDataBinding?.ivEditMenu?.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showToast("Unable to read the selected menu file", requireActivity())
            }
        }


        if (requestCode == PERMISSION_CODE_STORAGE && resultCode == Activity.RESULT_OK && null != data) {
            try {
                // Get the Image from data
                var imageUris: ArrayList<Uri> = ArrayList()
                // The gallery pick returns one image in data; clipData is not read in this branch.
                if (data.data != null) {
                    val imagePath: Uri? = data.data
                    imageUris.add(imagePath!!)
                }
                if (imageUris.isNotEmpty()) {
                    // The row switches to Edit before the path is resolved, so it shows Edit even
                    // when no file ends up being added.
                    viewDataBinding?.tvBrowseMenu?.visibility = View.GONE
                    viewDataBinding?.tvEditMenu?.visibility = View.VISIBLE
                    viewDataBinding?.ivEditMenu?.visibility = View.VISIBLE

                    fileUri = imageUris.get(0)
                    if (Application.becomePartner == null) {
                        Application.becomePartner = BecomePartner();

                    }
                    if (fileUri != null) {
                        if (getPath(fileUri) != null) {
                            // Unlike the document branch, this appends to the existing menu_images
                            // list, and it stores a downscaled cache copy rather than the original
                            // file.
                            Application.becomePartner!!.menu_images!!.add(saveBitmapToFile(File(getPath(fileUri)))!!)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The logo image is also downscaled into a separate copy by saveBitmapToFile. A null
        // result from that call clears any previous logo.
        if (requestCode == LOGO_REQUEST_CODE && resultCode == Activity.RESULT_OK && null != data) {
            try {
                // Get the Image from data
                var imageUris: ArrayList<Uri> = ArrayList()
                if (data.data != null) {
                    val imagePath: Uri? = data.data
                    imageUris.add(imagePath!!)
                }
                if (imageUris.isNotEmpty()) {
                    // As in the menu gallery branch, Edit is shown before the file exists; on an
                    // exception, updateView below puts the row back in line with the stored logo.
                    viewDataBinding?.tvBrowseLogo?.visibility = View.GONE
                    viewDataBinding?.tvEditLogo?.visibility = View.VISIBLE
                    viewDataBinding?.ivEditLogo?.visibility = View.VISIBLE

                    fileUri = imageUris.get(0)
                    if (Application.becomePartner == null) {
                        Application.becomePartner = BecomePartner();
                    }
                    if (fileUri != null) {
                        if (getPath(fileUri) != null) {
                            Application.becomePartner!!.logo = saveBitmapToFile(File(getPath(fileUri)))
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                updateView()
                showToast("Unable to read the selected logo", requireActivity())
            }
        }
        // The camera writes to currentPhotoPath, so the result Intent carries no data.
        if (requestCode == CODE_CAMERA_PICKER && resultCode == Activity.RESULT_OK && currentPhotoPath != null) {
            // There is no Intent check here, and the rows are refreshed through updateView after
            // storing. A failed downscale leaves a null logo, so the logo row returns to Browse.
            if (Application.becomePartner == null) {
                Application.becomePartner = BecomePartner();
            }
            Application.becomePartner!!.logo = saveBitmapToFile(File(currentPhotoPath!!))
            updateView()
        }
    }

    /**
     * Downscales the image at file and writes it to a new JPEG at quality 80 in the cache directory,
     * returning that new file on success or null on any exception. The first decode only reads the
     * bounds, so its inSampleSize has no effect on the chosen scale.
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
            // Doubles the scale while both halved dimensions stay at least 75, using integer
            // division. A 4000x3000 image passes at scales 1, 2, 4, 8 and 16 (3000/16/2 = 93),
            // then stops at 32 because 4000/32/2 = 62 is below 75, decoding to about 125x93. An
            // image whose smaller side is under 150 keeps scale 1 and is decoded at full size.
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE && o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2
            }
            val o2 = BitmapFactory.Options()
            // Only this second decode applies the scale, and the file is reopened because the
            // first stream was consumed and closed.
            o2.inSampleSize = scale
            inputStream = FileInputStream(file)
            val selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2)
            inputStream.close()

            // the scaled image goes to a separate file, the original stays as it is
            val scaledFile = File.createTempFile("scaled_", ".jpg", requireActivity().cacheDir)
            val outputStream = FileOutputStream(scaledFile)
            // A failed decode leaves selectedBitmap null, which throws here and makes the method
            // return null through the catch.
            selectedBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
            outputStream.close()
            scaledFile
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads the MediaStore DATA column for the URI and returns null when the query gives no
     * cursor; getColumnIndexOrThrow throws if the provider has no such column. Only the document
     * branch calls it, twice per URI.
     */
    private fun getFilePath(uri: Uri?): String? {
        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor =
            requireActivity().contentResolver.query(uri!!, filePathColumn, null, null, null)
                ?: return null
        val columnIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        val name: String? = cursor.getString(columnIndex)
        cursor.close()
        return name
    }

    /**
     * Copies the URI's content through a 4 KB buffer into a new temp file in the cache directory
     * and returns that file. It returns null when the stream cannot be opened or an IOException is
     * thrown, and the file is marked deleteOnExit.
     */
    fun uriToFile(uri: Uri): File? {
        val contentResolver: ContentResolver = requireActivity().contentResolver
        var filePath: File? = null
        try {
            // Create file path inside app's cache dir
            val filePath = File.createTempFile("temp", null, context?.cacheDir)
            filePath.deleteOnExit()
            val inputStream = contentResolver.openInputStream(uri)
            if (inputStream != null) {
                val outputStream = FileOutputStream(filePath)
                val buf = ByteArray(4096)
                var len: Int
                while (inputStream.read(buf).also { len = it } > 0) {
                    outputStream.write(buf, 0, len)
                }
                inputStream.close()
                outputStream.close()
                return filePath
            }
        } catch (ignore: IOException) {
            ignore.printStackTrace()
        }
        return filePath
    }

    @Throws(IOException::class)
    private fun getPath(uri: Uri?): String? {
        if (uri == null) {
            return null
        }
        val contentResolver: ContentResolver = requireActivity().contentResolver
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path
        } else if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = contentResolver.query(
                uri, projection, null, null,
                null
            )
            if (cursor != null) {
                cursor.use { c ->
                    if (c.moveToFirst()) {
                        val columnIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        return c.getString(columnIndex)
                    }
                }
            }
        }
        return null
    }

    /**
     * Runs after a request from either permission check. Each requested permission is checked
     * again against its current grant state rather than grantResults, and denied ones are split by
     * whether Android would still show a rationale.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == MENU_REQUEST_CODE) {
            val shouldRequestPermissions = ArrayList<String>()
            val deniedPermissions = ArrayList<String>()
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(
                        requireActivity(),
                        permission
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(), permission
                        )
                    ) {
                        shouldRequestPermissions.add(permission)
                    } else {
                        deniedPermissions.add(permission)
                    }
                }
            }
            // All granted opens the menu chooser. Any denied permission with no rationale, which
            // after a refused request usually means Android will not prompt again, leads to the
            // dialog that opens app settings; rationale-eligible denials alone only give a toast.
            // Example: READ_MEDIA_IMAGES granted and CAMERA denied with no rationale shows the
            // settings dialog.
            if (deniedPermissions.size == 0 && shouldRequestPermissions.size == 0) {
                showSelectMenuType()
            } else if (deniedPermissions.size > 0) {
                val builder = android.app.AlertDialog.Builder(activity)
                    .setTitle("Some permissions required")
                    .setMessage("To access your menu file we require storage and camera permission, Please allow to continue.")
                    .setPositiveButton(
                        "ALLOW"
                    ) { dialog, which ->
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The package URI targets this app's own details page in system settings.
                        val uri = Uri.fromParts(
                            "package",
                            requireActivity().packageName, null
                        )
                        intent.data = uri
                        startActivity(intent)
                    }
                    .setNegativeButton(
                        "DENY"
                    ) { dialog, which -> dialog.dismiss() }
                    .create()
                builder.show()
            } else {
                showToast("Permission denied", requireActivity())
            }
        }
        // The logo branch mirrors the menu branch but opens pickImage when everything is granted;
        // it sits in a try so an exception here is logged rather than thrown.
        try {
            if (requestCode == LOGO_REQUEST_CODE) {
                val shouldRequestPermissions = ArrayList<String>()
                val deniedPermissions = ArrayList<String>()
                for (permission in permissions) {
                    if (ActivityCompat.checkSelfPermission(
                            requireActivity(),
                            permission
                        ) == PackageManager.PERMISSION_DENIED
                    ) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(), permission
                            )
                        ) {
                            shouldRequestPermissions.add(permission)
                        } else {
                            deniedPermissions.add(permission)
                        }
                    }
                }
                if (deniedPermissions.size == 0 && shouldRequestPermissions.size == 0) {
                    pickImage()
                } else if (deniedPermissions.size > 0) {
                    val builder = android.app.AlertDialog.Builder(activity)
                        .setTitle("Some permissions required")
                        .setMessage("To access logo image_url we require storage and camera permission, Please allow to continue.")
                        .setPositiveButton(
                            "ALLOW"
                        ) { dialog, which ->
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri =
                                Uri.fromParts(
                                    "package",
                                    requireActivity().packageName,
                                    null
                                )
                            intent.data = uri
                            startActivity(intent)
                        }
                        .setNegativeButton(
                            "DENY"
                        ) { dialog, which -> dialog.dismiss() }
                        .create()
                    builder.show()
                } else {
                    showToast("Permission denied", requireActivity())
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Storage Error:::::", Unit.toString())
        }
    }

    /**
     * Same flow as checkStoragePermission, but the request goes out with LOGO_REQUEST_CODE,
     * so its answer arrives under that code and opens the logo chooser.
     */
    private fun checkGallaryPermission(): Boolean {
        var result = false
        val arrayListShouldRequestPermission: ArrayList<String> = ArrayList()
        val arrayListPermission: ArrayList<String> = ArrayList()
        for (rPermission in requiredPermissions()) {
            if ((ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    rPermission
                ) == PackageManager.PERMISSION_DENIED)
            ) {
                arrayListPermission.add(rPermission)
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        rPermission
                    )
                ) {
                    arrayListShouldRequestPermission.add(rPermission)
                }
            }
        }
        if (arrayListShouldRequestPermission.size > 0) {
            val builder = android.app.AlertDialog.Builder(activity)
                .setTitle("Storage permission required")
                .setMessage("To access logo image_url we required storage permission, Please allow to continue.")
                .setPositiveButton(
                    "ALLOW"
                ) { dialog, which ->
                    requestPermissions(
                        arrayListPermission.toTypedArray(),
                        LOGO_REQUEST_CODE
                    )
                }
                .setNegativeButton(
                    "DENY"
                ) { dialog, which -> dialog.dismiss() }
                .create()
            builder.show()
        } else if (arrayListPermission.size > 0) {
            requestPermissions(
                arrayListPermission.toTypedArray(),
                LOGO_REQUEST_CODE
            )
        } else result = true
        return result
    }

    /**
     * Choices are matched by label text, so a changed label must also be changed in its check.
     * Camera results return under CODE_CAMERA_PICKER and gallery picks under LOGO_REQUEST_CODE.
     */
    private fun pickImage() {
        val items = arrayOf<CharSequence>(
            "Take Photo", "Choose from Gallery",
            "Cancel"
        )

        val builder = AlertDialog.Builder(requireActivity())
        builder.setItems(
            items
        ) { dialog, item ->

            if (items[item] == "Take Photo") {
                dispatchTakePictureIntent()
            } else if (items[item] == "Choose from Gallery") {
                val intent =
                    Intent(
                        "android.intent.action.PICK",
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                startActivityForResult(
                    intent,
                    LOGO_REQUEST_CODE
                )
            } else if (items[item] == "Cancel") {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Launches only if some app handles image capture and the output file could be created; a
     * failed createImageFile is swallowed and nothing starts. The camera writes into that file
     * through a FileProvider content URI, whose authority string has to match a provider declared
     * for the app.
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

    /**
     * Creates an empty JPEG in the app's external Pictures directory and records its path in
     * currentPhotoPath, which must happen before the camera starts so the result branch knows
     * where the photo is. createTempFile adds a unique part after the timestamp prefix, so two
     * photos taken in the same second get different names.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File? =
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
        currentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Opens the system document picker for images with multiple selection allowed; the result
     * comes back under MENU_REQUEST_CODE and is read through clipData or data.
     */
    private fun pickMenuFile() {
        val intent = Intent(
            Intent.ACTION_OPEN_DOCUMENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        startActivityForResult(intent, MENU_REQUEST_CODE)
    }

    /**
     * Single gallery pick for the menu; it returns under PERMISSION_CODE_STORAGE, the branch that
     * downscales one image and appends it.
     */
    private fun pickMenuImage() {
        val intent =
            Intent(
                "android.intent.action.PICK",
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
        startActivityForResult(
            intent,
            PERMISSION_CODE_STORAGE
        )
    }
}
