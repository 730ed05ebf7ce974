/*
 * Shows the logged-in user's profile as an editable form, lets them change name, phone and profile
 * photo, and sends those changes to the server. The shared state is loggedInUser, read from
 * preferences in initViews. updateViews fills the form from it, isFilledData compares the form
 * against it to enable the update button, and fetchProfile replaces it with the server copy after
 * a successful update, verification or image removal. Photo changes go through
 * checkGallaryPermission, pickImage, a camera or gallery intent and onActivityResult, which stores
 * the file in userImageFile and usually calls updateProfile. Permission answers return through
 * onRequestPermissionsResult, which reopens the picker only when no requested permission is still
 * denied.
 */
package com.alrovik.fragment;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.alrovik.R;
import com.alrovik.activity.NoInternetActivity;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.FileUtil;
import com.alrovik.common.Validators;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.network.ApiUtils;
import com.alrovik.utils.Constants;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

/**
 * Profile editing screen built on BaseFragment, from which it uses myApp and progressDialog for
 * preferences, profile-change notification and the loading dialog.
 */
public class ProfileEditFragment extends BaseFragment {
    /**
     * The email field shows the account username and is kept read-only, so users can edit only
     * first name, last name and phone.
     */
    private EditText etFirstName, etLastName, etEmail, etPhone, etPassword;
    private Button btnUpdate;
    private TextView tvChangePassword, tvProfileCompletion, tvUserNameSub, tvVerifyEmail, tvVerifyPhone;
    private ProgressBar imgPdLoading;
    private ImageView ivUser;
    private RelativeLayout rlEditUser;
    /**
     * Local snapshot of the stored user, and the baseline isFilledData compares the form against
     * to detect edits.
     */
    private User loggedInUser;
    /**
     * Request body built in updateProfile from the form plus fields copied from loggedInUser.
     */
    private User userDetails;


    /**
     * Checked in this order by checkGallaryPermission; CAMERA is included because the picker also
     * offers taking a photo.
     */
    private String[] requiredPermissions = {Manifest
            .permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Filled only by the SELECTED_PHOTOS result branch, whose first entry becomes fileUri.
     */
    ArrayList<Uri> files;
    Uri fileUri;
    /**
     * A non-null value means a new photo is pending: it is sent with updateProfile and by itself
     * makes isFilledData true.
     */
    File userImageFile;
    /**
     * type records which verification, "phone" or "email", was last opened; currentPhotoPath is
     * set by createImageFile and read back when the camera result arrives.
     */
    String type = null, currentPhotoPath;

    /**
     * Factory with an empty argument bundle; the fragment takes all its data from preferences
     * rather than from arguments.
     */
    public static ProfileEditFragment getInstance() {
        ProfileEditFragment fragment = new ProfileEditFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_edit, container, false);
    }

    /**
     * Relies on initViews having bound the views and loaded loggedInUser, because updateViews and
     * setListeners use both straight away.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateViews();
        setListeners();
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // Read once here; later refreshes reassign loggedInUser after saving the server copy to
        // preferences.
        loggedInUser = myApp.getMyPreferences().getLoggedInUser();
        etFirstName = rootView.findViewById(R.id.etFirstName);
        etLastName = rootView.findViewById(R.id.etLastName);
        etEmail = rootView.findViewById(R.id.etEmail);
        etPassword = rootView.findViewById(R.id.etPassword);
        btnUpdate = rootView.findViewById(R.id.btnUpdate);
        etPhone = rootView.findViewById(R.id.etPhone);
        imgPdLoading = rootView.findViewById(R.id.pbPercentage);
        tvChangePassword = rootView.findViewById(R.id.tvChangePassword);
        tvProfileCompletion = rootView.findViewById(R.id.tvProfileCompletion);
        tvUserName = rootView.findViewById(R.id.tvUserName);
        tvUserNameSub = rootView.findViewById(R.id.tvUserNameSub);
        ivUser = rootView.findViewById(R.id.ivUserImage);
        tvVerifyPhone = rootView.findViewById(R.id.tvVerifyPhone);
        tvVerifyEmail = rootView.findViewById(R.id.tvVerifyEmail);
        rlEditUser = rootView.findViewById(R.id.rlUSerImage);
        // Disabled so the username cannot be changed here; because of this the email comparison in
        // isFilledData normally stays equal.
        etEmail.setEnabled(false);
    }

    /**
     * Copies loggedInUser into every widget and does nothing when no user is stored. It runs again
     * after each refetch or image removal, so it must stay repeatable.
     */
    private void updateViews() {
        if (loggedInUser != null) {
            imgPdLoading.setProgress(CommonFunctions.getProfilePercentage(loggedInUser));
            tvProfileCompletion.setText("Profile is " + CommonFunctions.getProfilePercentage(loggedInUser) + "% completed");
            tvUserNameSub.setText("Hi, " + loggedInUser.first_name + " " + loggedInUser.last_name);
            etFirstName.setText(loggedInUser.first_name);
            etLastName.setText(loggedInUser.last_name);
            etEmail.setText(loggedInUser.username);
            etPhone.setText(loggedInUser.phone_number);
            // Places the cursor at the end of each prefilled field so typing appends to the
            // existing value.
            etFirstName.setSelection(etFirstName.getText().length());
            etLastName.setSelection(etLastName.getText().length());
            etPhone.setSelection(etPhone.getText().length());
            // Right after the form is refilled every field equals loggedInUser, so the button is
            // enabled only if a new photo is already pending in userImageFile.
            btnUpdate.setEnabled(isFilledData());

            if (!Validators.isNullOrEmpty(loggedInUser.image_url)) {
                // The placeholder shows both while loading and when the URL fails, so a broken
                // image link still leaves a default avatar.
                Glide.with(getActivity())
                        .load(loggedInUser.image_url)
                        .placeholder(R.drawable.user_profile_image_placeholder)
                        .error(R.drawable.user_profile_image_placeholder)
                        .into(ivUser);

            } else {
                ivUser.setImageResource(R.drawable.user_profile_image_placeholder);
            }

            // Accounts with a social_id have the change-password link hidden; all others see it.
            if (!Validators.isNullOrEmpty(loggedInUser.social_id)) {
                tvChangePassword.setVisibility(View.GONE);
            } else {
                tvChangePassword.setVisibility(View.VISIBLE);
            }

            // Verification flags are strings compared to "true" ignoring case, so "TRUE" counts as
            // verified and any other value shows Not Verified in red.
            if (loggedInUser.email_verify.equalsIgnoreCase("true")) {
                tvVerifyEmail.setTextColor(ContextCompat.getColor(getActivity(), R.color.green_dark));
                tvVerifyEmail.setText("Verified");
            } else {
                tvVerifyEmail.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                tvVerifyEmail.setText("Not Verified");
            }

            if (loggedInUser.phone_verify.equalsIgnoreCase("true")) {
                tvVerifyPhone.setTextColor(ContextCompat.getColor(getActivity(), R.color.green_dark));
                tvVerifyPhone.setText("Verified");
            } else {
                tvVerifyPhone.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                tvVerifyPhone.setText("Not Verified");
            }

        }
    }

    private void setListeners() {
        // Tapping a label that already says Verified does nothing; only unverified phone or email
        // opens the verification sheet.
        tvVerifyPhone.setOnClickListener(v -> {
            if (!loggedInUser.phone_verify.equalsIgnoreCase("true")) {
                type = "phone";
                openPhoneOrEmailVerificationBottomSheet("phone");
            }
        });

        tvVerifyEmail.setOnClickListener(v -> {
            if (!loggedInUser.email_verify.equalsIgnoreCase("true")) {
                type = "email";
                openPhoneOrEmailVerificationBottomSheet("email");
            }
        });
        // Each of the three editable fields recomputes the button state on every keystroke; the
        // disabled email field needs no watcher.
        etFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnUpdate.setEnabled(isFilledData());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnUpdate.setEnabled(isFilledData());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnUpdate.setEnabled(isFilledData());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // isValid stops at the first bad field, shows its error and focuses it, so only one error
        // is visible at a time.
        btnUpdate.setOnClickListener(v -> {
            if (isValid()) {
                updateProfile();
            }
        });

        // Without an image the picker opens directly once permissions are granted; with one the
        // user first chooses edit or remove. When permissions are missing, the picker is opened
        // later from onRequestPermissionsResult instead.
        rlEditUser.setOnClickListener(v -> {
            if (Validators.isNullOrEmpty(loggedInUser.image_url)) {
                if (checkGallaryPermission()) {
                    pickImage();
                }
            } else {
                showEditRemoveProfile();
            }
        });

        tvChangePassword.setOnClickListener(v -> {
            // Passes the user id as a string and true to ChangePasswordFragment and shows it as a
            // child dialog.
            ChangePasswordFragment.getInstance(String.valueOf(loggedInUser.id), true)
                    .show(getChildFragmentManager(), "change_password");
        });
    }

    /**
     * Offers to edit or remove the current picture. The dialog lists the animals array, so its
     * order decides which index means edit and which means remove.
     */
    private void showEditRemoveProfile() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String[] animals = {"Edit profile picture", "Remove profile picture"};
        ArrayAdapter<String> categoriesAdapter =
                new ArrayAdapter<String>(getActivity(), android.R.layout.select_dialog_singlechoice);
        categoriesAdapter.add("Remove profile picture");
        categoriesAdapter.add("Edit profile picture");
        builder.setItems(animals, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // which is the position in animals: 0 is edit, which goes through the permission
                // check and picker, and 1 is remove.
                switch (which) {
                    case 0:
                        if (checkGallaryPermission()) {
                            pickImage();
                        }
                        break;
                    case 1:
                        removeProfileImage();
                        break;
                }
            }
        });

        builder.show();
    }


    /**
     * POSTs to UPDATE_ACCOUNT + id + "/remove-image". On success it clears image_url locally,
     * saves, notifies and redraws, so the placeholder appears and the next tap on the image goes
     * straight to the picker. Errors are only printed and local state is left unchanged.
     */
    private void removeProfileImage() {
        AndroidNetworking.post(ApiEndPoints.UPDATE_ACCOUNT + loggedInUser.id + "/remove-image")
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                ToastUtils.makeSnackToast(getActivity(), "Profile picture removed");
                loggedInUser.image_url = null;
                myApp.getMyPreferences().saveLoggedInUser(loggedInUser);
                myApp.profileChanged();
                updateViews();
            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
            }
        });
    }

    private void openPhoneOrEmailVerificationBottomSheet(String verifyInterface) {
        // Passes phone, id, username and which channel to verify to the bottom sheet.
        PhoneOrEmailVerificationBottomsheet fragment = PhoneOrEmailVerificationBottomsheet.getInstance(
                loggedInUser.phone_number, loggedInUser.id, loggedInUser.username, verifyInterface);
        fragment.show(getChildFragmentManager(), "verify phone");
        // Refetches the profile whenever the sheet is dismissed, whether or not verification
        // finished, so the Verified labels follow the server.
        fragment.setDialogDismissListener(dismiss -> {
            fetchProfile();
        });
    }

    /**
     * True when first name, last name and phone are all non-empty and either a non-empty email is
     * present with some field differing from loggedInUser, or a new photo is pending. Example:
     * changing "Ann" to "Anna" gives true; unchanged fields with no photo give false; an empty
     * last name gives false even with a photo.
     */
    private boolean isFilledData() {
        return !Validators.isNullOrEmpty(etFirstName.getText().toString())
                && !Validators.isNullOrEmpty(etLastName.getText().toString())
                && !Validators.isNullOrEmpty(etPhone.getText().toString())
                && ((!(Validators.isNullOrEmpty(etEmail.getText().toString()))
                && (!etFirstName.getText().toString().equals(loggedInUser.first_name)
                || !etLastName.getText().toString().equals(loggedInUser.last_name)
                || !etPhone.getText().toString().equals(loggedInUser.phone_number)
                || !etEmail.getText().toString().equals(loggedInUser.username)))
                || userImageFile != null);
    }

    /**
     * Returns true only when no required permission is denied. Otherwise it starts a request and
     * returns false, and the caller must wait for onRequestPermissionsResult to continue.
     */
    private boolean checkGallaryPermission() {
        ArrayList<String> permission = new ArrayList<>();
        ArrayList<String> rationale = new ArrayList<>();
        for (String permisssion : requiredPermissions) {
            if (ActivityCompat.checkSelfPermission(getActivity(),
                    permisssion) == PackageManager.PERMISSION_DENIED) {
                permission.add(permisssion);
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permisssion)) {
                    rationale.add(permisssion);
                }
            }
        }
        // If any denied permission needs an explanation, the dialog's ALLOW requests every denied
        // permission, not only those that needed the explanation.
        if (rationale.size() > 0) {
            new android.app.AlertDialog.Builder(getActivity())
                    .setTitle("Storage permission required").setMessage("To access your photo we required storage permission, Please allow to continue.")
                    .setPositiveButton("ALLOW", (dialog, which) -> requestPermissions(permission.toArray(new String[permission.size()]),
                            Constants.PERMISSION_CODE_STORAGE)).setNegativeButton("DENY", (dialog, which) -> dialog.dismiss()).create().show();
            return false;
        } else if (permission.size() > 0) {
            requestPermissions(permission.toArray(new String[permission.size()]),
                    Constants.PERMISSION_CODE_STORAGE);
            return false;
        }

        return true;
    }

    /**
     * Options are matched by their label text, so renaming an option means changing the matching
     * string in the click handler too.
     */
    private void pickImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    dispatchTakePictureIntent();
                } else if (options[item].equals("Choose from Gallery")) {
                    // Opens the system image picker on external media; the result returns with
                    // CODE_IMAGE_PICKER.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, Constants.CODE_IMAGE_PICKER);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Launches the camera only when some app can handle the capture intent and the target file was
     * created; otherwise nothing happens and no error is shown.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // A failure here leaves photoFile null, so the camera is not launched.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match the FileProvider declared for the app, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(getActivity(),
                        "com.alrovik.fileprovider",
                        photoFile);
                // With EXTRA_OUTPUT the camera writes the full image into photoFile, which is why
                // the camera result is read from currentPhotoPath rather than from the returned
                // intent.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, Constants.CODE_CAMERA_PICKER);
            }
        }
    }

    /**
     * Creates an empty jpg in the app's external Pictures folder and records its path for the
     * camera result. createTempFile adds random digits after the prefix, so names like
     * "JPEG_yyyyMMdd_HHmmss_" plus digits plus ".jpg" stay unique within the same second.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Checks fields in screen order and returns false at the first failure. The read-only email is
     * still validated, so a stored username that is not an email address blocks every update.
     */
    private boolean isValid() {
        if (Validators.isNullOrEmpty(etFirstName.getText().toString())) {
            etFirstName.setError("Please enter first name");
            etFirstName.requestFocus();
            return false;
        } else if (Validators.isNullOrEmpty(etLastName.getText().toString())) {
            etLastName.setError("Please enter last name");
            etLastName.requestFocus();
            return false;
        } else if (!Validators.isEmail(etEmail.getText().toString())) {
            etEmail.setError("Please enter email address");
            etEmail.requestFocus();
            return false;
        } else if (!Validators.isValidMobile(etPhone.getText().toString())) {
            etPhone.setError("Invalid mobile number");
            etPhone.requestFocus();
            return false;
        }

        return true;
    }


    /**
     * Builds userDetails from the form and from fields copied from loggedInUser, then sends it
     * with userImageFile, which may be null, through ApiUtils.getUserAccount. On success it
     * refetches rather than trusting the response body; on error it dismisses the dialog and
     * reports no connection if offline.
     */
    private void updateProfile() {
        // Skipped when the fragment is detached, since there is no activity to post the dialog to.
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> progressDialog.show());

        AndroidNetworking.upload(ApiEndPoints.UPDATE_ACCOUNT + loggedInUser.id);

        userDetails = new User();
        // Id, wallet, device, order counters, status and verification flags are copied unchanged
        // so the update does not reset values the form does not show.
        userDetails.id = loggedInUser.id;
        userDetails.first_name = etFirstName.getText().toString();
        userDetails.last_name = etLastName.getText().toString();
        userDetails.phone_number = etPhone.getText().toString();
        userDetails.wallet_amount = loggedInUser.wallet_amount;
        userDetails.device_type = loggedInUser.device_type;
        userDetails.device_id = loggedInUser.device_id;
        userDetails.order_place = loggedInUser.order_place;
        userDetails.order_accept = loggedInUser.order_accept;
        userDetails.order_reject = loggedInUser.order_reject;
        userDetails.order_delivered = loggedInUser.order_delivered;
        userDetails.book_table = loggedInUser.book_table;
        userDetails.status = loggedInUser.status;
        userDetails.important_update = loggedInUser.important_update;
        userDetails.email_verify = loggedInUser.email_verify;
        userDetails.phone_verify = loggedInUser.phone_verify;
        ApiUtils.getUserAccount(userDetails, userImageFile)
                .getAsObject(User.class, new ParsedRequestListener<User>() {
                    @Override
                    public void onResponse(User response) {
                        // Only acts while still attached; if detached, neither the dismiss nor the
                        // refetch happens.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                            LogUtils.e("Response" + response.toString());
                            fetchProfile();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        LogUtils.e("Error" + anError.getErrorDetail().toString());
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());

                        // Connectivity decides the error path: offline goes to myApp.noInternet,
                        // while other errors are only logged.
                        if (!CommonFunctions.isConnected(getActivity())) {
                            myApp.noInternet(getActivity());
                        }
                    }
                });
    }

    /**
     * GETs NEW_ACCOUNT, parses the whole JSON body as a User with Gson, saves it, reloads
     * loggedInUser from preferences, notifies listeners and redraws if still attached. When
     * offline it opens NoInternetActivity for a result instead.
     */
    private void fetchProfile() {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> progressDialog.show());
        User user = new User();
        user.customer_id = String.valueOf(myApp.getMyPreferences().getLoggedInUser().id);
        AndroidNetworking.get(ApiEndPoints.NEW_ACCOUNT)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                }
                User user = new Gson().fromJson(response.toString(), User.class);
                myApp.getMyPreferences().saveLoggedInUser(user);
                // Reading back from preferences keeps loggedInUser identical to the stored copy
                // that other screens see.
                loggedInUser = myApp.getMyPreferences().getLoggedInUser();
                myApp.profileChanged();
                if (getActivity() != null) {
                    updateViews();
                }
            }

            @Override
            public void onError(ANError anError) {
                LogUtils.e(anError.getErrorBody());
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                }
                if (!CommonFunctions.isConnected(getActivity())) {
                    startActivityForResult(new Intent(getActivity(), NoInternetActivity.class), Constants.CODE_NO_INTERNET);
                }
            }
        });
    }


    /**
     * Handles three sources by request code: a SELECTED_PHOTOS list, the gallery picker and the
     * camera.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch only previews the photo and re-enables the button, so the upload waits for
        // the user to tap update, unlike the gallery and camera branches.
        if (requestCode == Constants.PERMISSION_CODE_STORAGE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    ArrayList<Uri> selectedPhotos = data.getParcelableArrayListExtra("SELECTED_PHOTOS");
                    if (selectedPhotos != null && selectedPhotos.size() > 0) {
                        files = new ArrayList<>();
                        files.addAll(selectedPhotos);
                        fileUri = files.get(0);
                        ivUser.setImageURI(fileUri);
                        // The content URI is resolved to a file path through getPath and passed to
                        // myApp.saveBitmapToFile; the returned file is what gets uploaded.
                        userImageFile = myApp.saveBitmapToFile(new File(getPath(fileUri)));
                        btnUpdate.setEnabled(isFilledData());
                    }

                }
            }
        }
        // Copies the picked content into a File with FileUtil.from and uploads at once if the file
        // exists; an IOException is only printed.
        if (requestCode == Constants.CODE_IMAGE_PICKER && resultCode == RESULT_OK) {
            if (null == data) return;
            try {
                Uri selectedImage = data.getData();
                userImageFile = FileUtil.from(getActivity(), selectedImage);
                if (userImageFile != null && userImageFile.exists()) {
                    updateProfile();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Uses the path recorded by createImageFile: adds it to the gallery, decodes it, stores a
        // scaled copy through FileUtil and uploads if that copy exists.
        if (requestCode == Constants.CODE_CAMERA_PICKER) {
            FileUtil.refreshGallery(getActivity(), currentPhotoPath);
            Bitmap bitmap = BitmapFactory.decodeFile(currentPhotoPath);
            userImageFile = FileUtil.saveScaledPhotoToFile(getActivity(), bitmap, currentPhotoPath);
            if (userImageFile != null && userImageFile.exists()) {
                updateProfile();
            }
        }
    }

    /**
     * Looks up the DATA column for the URI and returns its first row, or null when the query
     * returns no cursor.
     */
    private String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return null;
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String s = cursor.getString(column_index);
        cursor.close();
        return s;
    }

    /**
     * Rechecks each requested permission and sorts the denied ones by whether a rationale can
     * still be shown. After a denial, shouldShowRequestPermissionRationale returns false when the
     * system will no longer prompt, so those count as blocked. If none are denied the picker
     * opens; if any are blocked a dialog offers the app's settings screen; otherwise a toast is
     * shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == Constants.PERMISSION_CODE_STORAGE) {
            ArrayList<String> rationaleNeeeded = new ArrayList<>();
            ArrayList<String> blockedPermission = new ArrayList<>();
            for (String permisssion : permissions) {
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        permisssion) == PackageManager.PERMISSION_DENIED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permisssion)) {
                        rationaleNeeeded.add(permisssion);
                    } else {
                        blockedPermission.add(permisssion);
                    }
                }
            }
            if (blockedPermission.size() == 0 && rationaleNeeeded.size() == 0) {
                pickImage();
            } else {
                if (blockedPermission.size() > 0) {
                    new android.app.AlertDialog.Builder(getActivity())
                            .setTitle("Some permissions required").setMessage("To access your photo we require storage and camera permission, Please allow to continue.")
                            .setPositiveButton("ALLOW", (dialog, which) -> {
                                // Opens this app's details page in system settings, the only place
                                // blocked permissions can still be granted.
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }).setNegativeButton("DENY", (dialog, which) -> dialog.dismiss()).create().show();
                } else
                    ToastUtils.makeToast(getActivity(), "Permission denied");
            }
        }
    }
}
