/*
 * Shows the signed-in user's profile screen. It loads the account from the server, stores it in
 * preferences, and fills a header with the name, completion percentage, wallet amount, points and
 * photo, plus a menu list whose taps open other screens. onViewCreated sets up listeners and then
 * calls fetchProfile; a successful fetch saves the parsed User, reads it back into loggedInUser
 * and calls updateViews, which ends by rebuilding the menu. Changing the photo goes through
 * permission checks, then a camera or gallery pick. onActivityResult turns that result into
 * userImageFile, and updateProfile uploads it and fetches the profile again. The filePicker flag
 * links these steps so that onResume skips its refetch while a photo change is pending.
 */
package com.alrovik.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.alrovik.R;
import com.alrovik.activity.AddressesActivity;
import com.alrovik.activity.DineInScanActivity;
import com.alrovik.activity.NoInternetActivity;
import com.alrovik.activity.ReservationHistoryActivity;
import com.alrovik.activity.TransportActivity;
import com.alrovik.adapters.ProfileMenuAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.FileUtil;
import com.alrovik.common.Validators;
import com.alrovik.models.ProfileMenu;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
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
 * Every screen value is drawn from loggedInUser, and every network callback here ends by updating
 * that field or redrawing from it.
 */
public class ProfileFragment extends BaseFragment {

    private TextView tvProfileCompletion, tvEditProfile, tvCurrency, tvPoints, tvScreenTitle, tvUserProfilename, tvCompleteProfile;
    private ImageView ivUserImage;
    private LinearLayout llLoading, llEditProfile;
    private ProgressBar pbLoading, imgpdloding;
    private CircularProgressIndicator circularProgressIndicator;
    private LottieAnimationView lodingView;
    private RecyclerView rvProfile;
    /**
     * The adapter shares this list by reference. setUpMenu clears and refills it in place and then
     * notifies the adapter, so the list must not be reassigned.
     */
    private ArrayList<ProfileMenu> profileMenus = new ArrayList<>();
    private ProfileMenuAdapter adapter;
    /**
     * Gives each instance an empty argument Bundle, so getArguments() returns non-null even though
     * nothing is put in it.
     */
    public static ProfileFragment getInstance() {
        ProfileFragment profileFragment = new ProfileFragment();
        profileFragment.setArguments(new Bundle());
        return profileFragment;
    }

    /**
     * Cached account that initViews first reads from preferences and each successful fetch
     * replaces. The photo click handler and the upload read its fields. Photo removal sets
     * image_url to null here and saves it back without refetching.
     */
    private User loggedInUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setListners has to run before fetchProfile, because the fetch's success path reaches
        // setUpMenu, which calls notifyDataSetChanged on the adapter created in setListners.
        setListners();
        fetchProfile();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The stored user is read before any request, so the edit-photo click handler can check
        // image_url even before the first fetch returns.
        loggedInUser = myApp.getMyPreferences().getLoggedInUser();

        llLoading = view.findViewById(R.id.llLoading);
        pbLoading = view.findViewById(R.id.pbLoading);
        tvUserName = view.findViewById(R.id.tvUserName);
        tvProfileCompletion = view.findViewById(R.id.tvProfileCompletion);
        ivUserImage = view.findViewById(R.id.ivUserImage);
        // The ProgressBar with id pbTime is kept in imgpdloding; updateViews sets the profile
        // completion percentage on it.
        imgpdloding = view.findViewById(R.id.pbTime);

        rvProfile = view.findViewById(R.id.rvProfile);
        tvEditProfile = view.findViewById(R.id.tvEditProfile);
        tvCurrency = view.findViewById(R.id.tvCurrency);
        tvPoints = view.findViewById(R.id.tvPoints);
        tvScreenTitle = view.findViewById(R.id.tvScreenTitle);
        tvUserProfilename = view.findViewById(R.id.tvUserProfilename);
        tvCompleteProfile = view.findViewById(R.id.tvCompleteProfile);
        llEditProfile = view.findViewById(R.id.ll_EditProfile);
    }

    /**
     * Permissions checked as one group before a photo pick. The rationale dialog and the
     * PERMISSION_CODE_STORAGE request use the same list.
     */
    private String[] requiredPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void setListners() {
        // The adapter's click callback passes the tapped item, as an Object, to
        // manageProfileClick, which casts it back to ProfileMenu.
        adapter = new ProfileMenuAdapter(getActivity(), profileMenus, (i, o) -> manageProfileClick(o));
        rvProfile.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvProfile.setNestedScrollingEnabled(false);
        rvProfile.setAdapter(adapter);
        tvCompleteProfile.setOnClickListener(v -> startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("destination", "profile_edit").putExtra("name", "Profile")));
        tvScreenTitle.setVisibility(View.VISIBLE);
        tvScreenTitle.setText("Profile");
        // If a photo is already set, the user chooses between editing and removing it. Without
        // one, the flow goes straight to the picker. filePicker is set before the permission check
        // so that coming back from the picker or camera does not start onResume's refetch.
        llEditProfile.setOnClickListener(v -> {
            if (!Validators.isNullOrEmpty(loggedInUser.image_url)) {
                showEditRemoveProfile();
            } else {
                filePicker = true;
                if (checkGallaryPermission()) {
                    pickImage();
                }
            }
        });
    }

    /**
     * Returns true only when every permission in requiredPermissions is already granted. Otherwise
     * it requests the denied ones and returns false, and the pick carries on in
     * onRequestPermissionsResult. Example: camera granted, both storage permissions denied, and a
     * rationale flagged for read storage only. requestPermission then holds two names and
     * rationalePermission holds one, so the explanation dialog appears and both storage
     * permissions are requested when ALLOW is tapped.
     */
    private boolean checkGallaryPermission() {
        ArrayList<String> requestPermission = new ArrayList<>();
        ArrayList<String> rationalePermission = new ArrayList<>();
        for (String permission : requiredPermissions) {
            if (ActivityCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_DENIED) {
                requestPermission.add(permission);
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                    rationalePermission.add(permission);
                }
            }
        }
        // A rationale for any one permission is enough to show the dialog, and ALLOW then requests
        // every denied permission together. DENY only closes the dialog, so nothing else happens.
        if (rationalePermission.size() > 0) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setTitle("Storage permission required")
                    .setMessage("To access your photo we required storage permission, Please allow to continue.")
                    .setPositiveButton("ALLOW", (dialog, which) -> {
                        requestPermissions(requestPermission.toArray(new String[requestPermission.size()]), Constants.PERMISSION_CODE_STORAGE);
                    }).setNegativeButton("DENY", (dialog, which) -> dialog.dismiss()).create().show();
            return false;
        } else if (requestPermission.size() > 0) {
            requestPermissions(requestPermission.toArray(new String[requestPermission.size()]), Constants.PERMISSION_CODE_STORAGE);
            return false;
        }
        // Reached only when requestPermission is empty, meaning nothing is missing.
        return true;
    }

    /**
     * The dialog rows come from options through setItems, so in onClick which 0 is "Edit profile
     * picture" and which 1 is "Remove profile picture".
     */
    private void showEditRemoveProfile() {
        androidx.appcompat.app.AlertDialog.Builder builderSingle = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        String[] options = {"Edit profile picture", "Remove profile picture"};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add("Remove profile picture");
        arrayAdapter.add("Edit profile picture");

        builderSingle.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // Same path as the first-photo case in setListners: mark the pick as
                        // pending, then check permissions before opening the picker.
                        filePicker = true;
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
        builderSingle.show();
    }

    /**
     * Posts to the endpoint made from UPDATE_ACCOUNT, the user id and "/remove-image". On success
     * it clears image_url locally instead of refetching, saves the user, notifies the app and
     * redraws; updateViews then shows the placeholder image. On error it shows the server's error
     * body as a toast and leaves local state as it was.
     */
    private void removeProfileImage() {
        AndroidNetworking.post(ApiEndPoints.UPDATE_ACCOUNT + String.valueOf(loggedInUser.id) + "/remove-image")
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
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
                        ToastUtils.makeToast(getContext(), anError.getErrorBody());
                    }
                });
    }

    /**
     * Built in updateProfile and read only inside that upload's success callback.
     */
    private User user;
    /**
     * Uploads userImageFile as multipart form data to UPDATE_ACCOUNT plus the user id. The same
     * file goes under both "image" and "cover_image", and the cached account fields go as text
     * parts. Each field passes through String.valueOf, so a null object field is sent as the text
     * "null". userImageFile must already be set, which every caller in onActivityResult does
     * first.
     */
    private void updateProfile() {
        // Posting to the UI thread shows the dialog whichever thread calls this. getActivity() is
        // null once the fragment is detached, and in that case no dialog is shown.
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> progressDialog.show());
        user = new User();
        user.first_name = loggedInUser.first_name;
        user.last_name = loggedInUser.last_name;
        user.phone = loggedInUser.phone_number;
        user.action = "MyAccount";
        user.page = "ProfileUpdate";
        user.customer_id = String.valueOf(loggedInUser.id);

        AndroidNetworking.upload(ApiEndPoints.UPDATE_ACCOUNT + loggedInUser.id)
                .addMultipartFile("image", userImageFile)
                .addMultipartParameter("id", String.valueOf(loggedInUser.id))
                .addMultipartParameter("first_name", String.valueOf(loggedInUser.first_name))
                .addMultipartParameter("last_name", String.valueOf(loggedInUser.last_name))
                .addMultipartParameter("phone_number", String.valueOf(loggedInUser.phone_number))
                .addMultipartParameter("wallet_amount", String.valueOf(loggedInUser.wallet_amount))
                .addMultipartFile("cover_image", userImageFile)
                .addMultipartParameter("wallet_amount", String.valueOf(loggedInUser.wallet_amount))
                .addMultipartParameter("device_type", String.valueOf(loggedInUser.device_type))
                .addMultipartParameter("device_id", String.valueOf(loggedInUser.device_id))
                .addMultipartParameter("order_place", String.valueOf(loggedInUser.order_place))
                .addMultipartParameter("order_accept", String.valueOf(loggedInUser.order_accept))
                .addMultipartParameter("order_reject", String.valueOf(loggedInUser.order_reject))
                .addMultipartParameter("order_delivered", String.valueOf(loggedInUser.order_delivered))
                .addMultipartParameter("book_table", String.valueOf(loggedInUser.book_table))
                .addMultipartParameter("important_update", String.valueOf(loggedInUser.important_update))
                .addMultipartParameter("email_verify", String.valueOf(loggedInUser.email_verify))
                .addMultipartParameter("phone_verify", String.valueOf(loggedInUser.phone_verify))
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Cleared only on success, so onResume refetches again from now on.
                        filePicker = false;
                        if (!Validators.isNullOrEmpty(user.image_url))
                            ToastUtils.makeSnackToast(getActivity(), "Profile picture added");
                        else
                            ToastUtils.makeSnackToast(getActivity(), "Profile picture updated");
                        // Refetching takes the server's copy of the user, including any new image
                        // URL, instead of patching the local one.
                        fetchProfile();
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        LogUtils.e(anError.getErrorBody());
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        // When the failure coincides with no connectivity, handling is passed to
                        // myApp.noInternet.
                        if (!CommonFunctions.isConnected(getActivity()))
                            myApp.noInternet(getActivity());
                    }
                });
    }

    /**
     * Gallery and camera state: files holds the URIs from a SELECTED_PHOTOS result and fileUri its
     * first item. currentPhotoPath is set by createImageFile and read when the camera result
     * arrives.
     */
    Uri fileUri;
    ArrayList<Uri> files;
    String currentPhotoPath;


    /**
     * Choices are matched by their label text, so renaming an option means changing both the array
     * and the equals checks. Gallery starts ACTION_PICK on external images under
     * CODE_IMAGE_PICKER. Camera goes through dispatchTakePictureIntent.
     */
    private void pickImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (options[item].equals("Take Photo")) {
                    dispatchTakePictureIntent();
                } else if (options[item].equals("Choose from Gallery")) {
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
     * The file to upload. Each branch of onActivityResult sets it, and updateProfile reads it.
     */
    File userImageFile;

    /**
     * Starts the camera only when some activity can handle ACTION_IMAGE_CAPTURE and a target file
     * was created. Because EXTRA_OUTPUT is given, the camera writes the full image to that file,
     * so the result is read back from currentPhotoPath and not from the returned intent. An
     * IOException from createImageFile is swallowed, and then nothing starts.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // A content URI from FileProvider is needed because another app writes the file.
                // The authority string must match the provider the app declares.
                Uri photoURI = FileProvider.getUriForFile(getActivity(), "com.alrovik.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, Constants.CODE_CAMERA_PICKER);
            }
        }
    }

    /**
     * Creates an empty .jpg and records its path. The name is "JPEG_", the yyyyMMdd_HHmmss stamp
     * and an underscore, then a number that createTempFile adds to keep it unique, then ".jpg", so
     * two shots in the same second still get different files. If getExternalFilesDir returns null,
     * createTempFile falls back to the default temporary directory.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path so the captured photo can be read back in onActivityResult
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Routes a menu tap by comparing the item's title, ignoring case, with the labels set in
     * setUpMenu, so a label change there must be copied here. The checks are separate ifs, but the
     * titles in setUpMenu are all different, so at most one matches. Most items open
     * TransportActivity with a "destination" key and a screen "name".
     */
    private void manageProfileClick(Object mObject) {
        ProfileMenu profileMenu = (ProfileMenu) mObject;

        if (profileMenu.title.equalsIgnoreCase("reservation history"))
            startActivity(new Intent(getActivity(), ReservationHistoryActivity.class));

        if (profileMenu.title.equalsIgnoreCase("address book"))
            startActivity(new Intent(getActivity(), AddressesActivity.class));

        if (profileMenu.title.equalsIgnoreCase("my details"))
            startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("destination", "profile_edit").putExtra("name", "My Details"));

        if (profileMenu.title.equalsIgnoreCase("wallet"))
            startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("destination", "wallet").putExtra("name", "Wallet"));

        if (profileMenu.title.equalsIgnoreCase("rewards"))
            startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("destination", "rewards").putExtra("name", "Rewards"));

        if (profileMenu.title.equalsIgnoreCase("alrovik credit"))
            startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("destination", "credits").putExtra("name", "Alrovik Credit"));

        if (profileMenu.title.equalsIgnoreCase("my favourites"))
            startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("destination", "favourites").putExtra("name", "Your Favourites"));

        if (profileMenu.title.equalsIgnoreCase("order history")) {
            startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("destination", "orders").putExtra("name", "Order History").putExtra("hideToolbar", true));
        }
        // If camera permission has to be requested first, the scanner is opened later from
        // onRequestPermissionsResult under code 99 instead of here.
        if (profileMenu.title.equalsIgnoreCase("dine in history") ) {
            if(checkLocationPermission()) {
                startActivity(new Intent(getActivity(), DineInScanActivity.class).putExtra("destination", "dinein_history").putExtra("name", "Dine in History"));
            }
        }
    }

    /**
     * Returns true when CAMERA is granted. Otherwise it requests CAMERA under code 99, first
     * showing an explanation dialog when the system asks for a rationale, and returns false.
     */
    public boolean checkLocationPermission() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("Camera permission required")
                        .setMessage("To scan qr code we require your camera permission, Please allow to continue.")
                        .setPositiveButton("ALLOW", (dialog, which) -> {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, 99);
                        })
                        .setNegativeButton("DENY", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .create()
                        .show();
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 99);
            }
            return false;
        }
        return true;
    }

    /**
     * Fills the header from loggedInUser and skips it when no user is stored, but always rebuilds
     * the menu. The completion percentage drives the progress bar, the text and the
     * complete-profile link. For example, a value of 100 hides the link, and a lower value leaves
     * its visibility as it was.
     */
    private void updateViews() {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> llLoading.setVisibility(View.GONE));
        if (loggedInUser != null) {
            imgpdloding.setProgress(CommonFunctions.getProfilePercentage(loggedInUser));
            tvUserProfilename.setText("Hi, " + loggedInUser.first_name + " " + loggedInUser.last_name);
            tvProfileCompletion.setText("Profile is " + CommonFunctions.getProfilePercentage(loggedInUser) + "% completed");
            // The currency symbol is joined directly to the raw wallet_amount value, with no
            // number formatting.
            tvCurrency.setText(myApp.getCurrencySymbol() + loggedInUser.wallet_amount);
            tvPoints.setText("" + loggedInUser.total_earn_point);

            if (CommonFunctions.getProfilePercentage(loggedInUser) == 100)
                tvCompleteProfile.setVisibility(View.GONE);

            // Glide loads the URL only while an activity is attached, showing the placeholder
            // during the load and on error. An empty URL sets the placeholder resource directly.
            if (!Validators.isNullOrEmpty(loggedInUser.image_url)) {
                if (getActivity() != null)
                    Glide.with(getActivity())
                            .load(loggedInUser.image_url)
                            .placeholder(R.drawable.user_profile_image_placeholder)
                            .error(R.drawable.user_profile_image_placeholder)
                            .into(ivUserImage);
            } else {
                ivUserImage.setImageResource(R.drawable.user_profile_image_placeholder);
            }
        }
        setUpMenu();
    }

    /**
     * Rebuilds the list in place in a fixed order. Rewards is added only when a stored referral
     * exists and its referral_option equals "yes" ignoring case, so the menu has either eight or
     * nine entries.
     */
    private void setUpMenu() {
        profileMenus.clear();
        profileMenus.add(new ProfileMenu("My Details", R.drawable.icon_profile));
        profileMenus.add(new ProfileMenu("My Favourites", R.drawable.icon_favourite));
        profileMenus.add(new ProfileMenu("Order History", R.drawable.icon_order_history));
        profileMenus.add(new ProfileMenu("Dine in History", R.drawable.icon_dinein_history));
        profileMenus.add(new ProfileMenu("Reservation History", R.drawable.icon_reservation));
        profileMenus.add(new ProfileMenu("Address Book", R.drawable.icon_address_book));
        if(myApp.getMyPreferences().getReferral()!=null) {
            if(myApp.getMyPreferences().getReferral().referral_option.equalsIgnoreCase("yes")) {
                profileMenus.add(new ProfileMenu("Rewards", R.drawable.icon_rewards));
            }
        }
        profileMenus.add(new ProfileMenu("Wallet", R.drawable.icon_wallet));
        profileMenus.add(new ProfileMenu("Alrovik Credit", R.drawable.tiffin_outline));
        adapter.notifyDataSetChanged();
    }

    /**
     * Loads the account from NEW_ACCOUNT and shows the loading row while the request runs. On
     * success the whole response is parsed into a User with Gson and saved. It is then read back
     * from preferences, so loggedInUser matches the stored copy before the app is notified and the
     * view redrawn.
     */
    private void fetchProfile() {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> llLoading.setVisibility(View.VISIBLE));
        AndroidNetworking.get(ApiEndPoints.NEW_ACCOUNT)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> llLoading.setVisibility(View.GONE));
                        User result = new Gson().fromJson(response.toString(), User.class);
                        myApp.getMyPreferences().saveLoggedInUser(result);
                        loggedInUser = myApp.getMyPreferences().getLoggedInUser();
                        myApp.profileChanged();
                        updateViews();
                    }

                    @Override
                    public void onError(ANError anError) {
                        LogUtils.e(anError.getErrorBody());
                        // A 401 logs the user out. Execution still goes on to hide the loader and
                        // run the connectivity check.
                        if (anError.getErrorCode() == 401)
                            myApp.logout(getActivity());
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> llLoading.setVisibility(View.GONE));
                        // When offline, NoInternetActivity is opened for a result;
                        // onActivityResult answers CODE_NO_INTERNET by calling fetchProfile again.
                        if (!CommonFunctions.isConnected(getActivity()))
                            startActivityForResult(new Intent(getActivity(), NoInternetActivity.class), Constants.CODE_NO_INTERNET);
                    }
                });

    }

    /**
     * Each request code is handled by its own if. A SELECTED_PHOTOS list is accepted under
     * PERMISSION_CODE_STORAGE. Gallery and camera results each set userImageFile and upload only
     * when that file exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first URI of the list is used. It is resolved to a path with getPath, passed
        // through myApp.saveBitmapToFile, shown at once as a preview, then uploaded.
        if (requestCode == Constants.PERMISSION_CODE_STORAGE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<Uri> photos = data.getParcelableArrayListExtra("SELECTED_PHOTOS");
                if (photos != null && photos.size() > 0) {
                    files = new ArrayList<>();
                    files.addAll(photos);
                    fileUri = files.get(0);
                    userImageFile = myApp.saveBitmapToFile(new File(getPath(fileUri)));
                    ivUserImage.setImageURI(fileUri);
                    updateProfile();
                }
            }
        }

        if (requestCode == Constants.CODE_IMAGE_PICKER && resultCode == Activity.RESULT_OK) {
            // Returning here also skips the later branches, none of which can match this request
            // code.
            if (data == null) {
                //failed to pick an image
                return;
            }
            try {
                Uri imageUri = data.getData();
                // FileUtil.from turns the picked content URI into a File; an IOException here is
                // only printed, and no upload happens.
                userImageFile = FileUtil.from(getActivity(), imageUri);
                if (userImageFile != null && userImageFile.exists()) {
                    updateProfile();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // This branch does not check resultCode. It uploads only when saveScaledPhotoToFile gives
        // back a file that exists.
        if (requestCode == Constants.CODE_CAMERA_PICKER) {
            // The gallery is refreshed for the captured path, then the photo is decoded from that
            // path and saved scaled before the upload.
            FileUtil.refreshGallery(getActivity(), currentPhotoPath);
            Bitmap imageBitmap = BitmapFactory.decodeFile(currentPhotoPath);
            userImageFile = FileUtil.saveScaledPhotoToFile(getActivity(), imageBitmap, currentPhotoPath);
            if (userImageFile != null && userImageFile.exists()) {
                updateProfile();
            }
        }
        // Coming back from NoInternetActivity retries the load whatever its result code.
        if (requestCode == Constants.CODE_NO_INTERNET)
            fetchProfile();
    }

    /**
     * Resolves a content URI to a file path by querying the MediaStore DATA column and reading the
     * first row. Returns null when the query gives no cursor.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null)
            return null;
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String s = cursor.getString(column_index);
        cursor.close();
        return s;
    }

    /**
     * Set when a photo edit starts and cleared only after a successful upload. While it is true,
     * onResume skips fetchProfile, so coming back from the picker or camera does not start a
     * reload.
     */
    private boolean filePicker;

    /**
     * Refetches on each resume, for example when a screen opened from the menu returns, unless a
     * photo change is pending.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!filePicker) {
            fetchProfile();
        }
    }

    /**
     * For the storage code, each requested permission is checked again instead of relying on
     * grantResults. All granted leads straight to pickImage. A denied permission with no rationale
     * flag can no longer be requested with a prompt, so a dialog offers the app's settings page.
     * If the only denials still have a rationale flag, a toast is shown instead. Example: camera
     * granted and both storage permissions denied with "don't ask again" leaves two names in
     * requestPermission, and the settings dialog appears.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == Constants.PERMISSION_CODE_STORAGE) {
            ArrayList<String> permissionForRationale = new ArrayList<>();
            ArrayList<String> requestPermission = new ArrayList<>();
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_DENIED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission))
                        permissionForRationale.add(permission);
                    else
                        requestPermission.add(permission);
                }
            }

            if (requestPermission.size() == 0 && permissionForRationale.size() == 0) {
                pickImage();
            } else {
                if (requestPermission.size() > 0) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity())
                            .setTitle("Some permissions required")
                            .setMessage("To access your photo we require storage and camera permission, Please allow to continue.")
                            .setPositiveButton("ALLOW", (dialog, which) -> {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                startActivity(intent);
                            }).setNegativeButton("DENY", (dialog, which) -> dialog.dismiss());

                    alertDialog.create().show();
                } else
                    ToastUtils.makeToast(getActivity(), "Permission denied");
            }
        }
        // Code 99 is the camera request made in checkLocationPermission. A grant opens
        // DineInScanActivity after checking the permission once more. A denial with no rationale
        // flag means the system will not prompt again, so the dialog leads to app settings;
        // otherwise only a toast is shown.
        if (requestCode == 99) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                    startActivity(new Intent(getActivity(), DineInScanActivity.class));
                else
                    ToastUtils.makeToast(getActivity(), "Permission denied.");
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Camera permission required")
                            .setMessage("To scan we require camera permission, Please allow to continue.")
                            .setPositiveButton("ALLOW", (dialog, which) -> {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                startActivity(intent);
                            })
                            .setNegativeButton("DENY", (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .create()
                            .show();
                } else {
                    ToastUtils.makeToast(getActivity(), "Permission denied.");
                }
            }
        }
    }
}
