/*
 * Lets a partner attach menu files or photos and a logo image, then go on to the "summery" step.
 * Tapping the menu or logo area first checks storage and camera permissions. MENU_REQUEST_CODE and
 * LOGO_REQUEST_CODE tag both the permission request and the picker result.
 * onRequestPermissionsResult uses them to resume the matching picker, and onActivityResult to tell
 * which selection came back. Chosen content URIs are resolved to file paths through the media
 * store and kept as File objects on the shared MyApp.becomePartner, whose state also decides
 * whether each section shows its browse prompt or its edit view.
 */
package com.alrovik.fragment.becompartner;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.activity.TransportActivity;
import com.alrovik.base.BaseFragment;
import com.alrovik.models.BecomePartner;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.util.ArrayList;

public class MenuLogoFragment extends BaseFragment {
    /**
     * Tags both the permission request and the picker result for the menu flow; it must differ
     * from LOGO_REQUEST_CODE so the callbacks can tell the two flows apart.
     */
    public static final int MENU_REQUEST_CODE = 1;
    public static final int LOGO_REQUEST_CODE = 2;
    private Button btnNext, btnBack;
    private LinearLayout ll_Menu, ll_Logo;
    private ImageView ivMenu, ivLogo;
    private TextView tvEditMenu, tvEditLogo, tvBrowseMenu, tvBrowseLogo;

    /**
     * URIs from the latest menu selection, replaced as a whole on each result.
     */
    private ArrayList<Uri> docPaths = new ArrayList<>();
    /**
     * URIs from the latest logo selection; only the first one is used.
     */
    private ArrayList<Uri> photoPaths = new ArrayList<>();
    /**
     * Both flows check both permissions, so either picker opens only when storage and camera are
     * both granted.
     */
    private String[] requiredPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * The first URI of the latest logo selection.
     */
    private Uri fileUri;

    public static MenuLogoFragment getInstance() {
        return new MenuLogoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menulogo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListner();
        updateView();
    }

    /**
     * Without a partner object both sections show their browse prompt; otherwise a non-empty menu
     * list or a set logo switches that section to its edit label and image.
     */
    private void updateView() {
        if (MyApp.becomePartner != null) {
            if (MyApp.becomePartner.menu_images != null && MyApp.becomePartner.menu_images.size() > 0) {
                tvBrowseMenu.setVisibility(View.GONE);
                tvEditMenu.setVisibility(View.VISIBLE);
                ivMenu.setVisibility(View.VISIBLE);
            } else {
                tvBrowseMenu.setVisibility(View.VISIBLE);
                tvEditMenu.setVisibility(View.GONE);
                ivMenu.setVisibility(View.GONE);
            }
            if(MyApp.becomePartner.logo!=null){
                tvBrowseLogo.setVisibility(View.GONE);
                tvEditLogo.setVisibility(View.VISIBLE);
                ivLogo.setVisibility(View.VISIBLE);

            }else {
                tvBrowseLogo.setVisibility(View.VISIBLE);
                tvEditLogo.setVisibility(View.GONE);
                ivLogo.setVisibility(View.GONE);
            }
        } else {
            tvBrowseMenu.setVisibility(View.VISIBLE);
            tvEditMenu.setVisibility(View.GONE);
            ivMenu.setVisibility(View.GONE);
            tvBrowseLogo.setVisibility(View.VISIBLE);
            tvEditLogo.setVisibility(View.GONE);
            ivLogo.setVisibility(View.GONE);
        }
    }

    private void setListner() {
        btnNext.setOnClickListener(v->isValid());
        btnBack.setOnClickListener(view -> getActivity().onBackPressed());
         // The chooser opens here only when every permission is already granted; otherwise it is
         // reached from onRequestPermissionsResult once the user answers.
         ll_Menu.setOnClickListener(view -> {
            if (checkStoragePermission()) {
                showSelectMenuType();
            }
        });
         ll_Logo.setOnClickListener(view->{
             if(checkGalleryPermission()){
                 pickImage();
             }
         });
    }

    /**
     * Returns true only when every required permission is granted. Otherwise it either shows a
     * rationale dialog whose ALLOW button makes the request, or requests directly, and returns
     * false. The logo picker then resumes from onRequestPermissionsResult under LOGO_REQUEST_CODE.
     */
    private boolean checkGalleryPermission() {
        ArrayList<String> permisionToRequest = new ArrayList<>();
        ArrayList<String> permisionToRatinale = new ArrayList<>();
        for (String p : requiredPermissions) {
            if (ActivityCompat.checkSelfPermission(getActivity(), p) == PackageManager.PERMISSION_DENIED) {
                permisionToRequest.add(p);
                // A permission that warrants a rationale is in both lists, so the request still
                // carries every denied permission, not only those with a rationale.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), p)) {
                    permisionToRatinale.add(p);
                }
            }
        }
        // A rationale for any one permission takes precedence: nothing is requested until ALLOW is
        // tapped, and DENY just closes the dialog.
        if (permisionToRatinale.size() > 0) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("Storage permission required")
                    .setMessage("To access logo image_url we required storage permission, Please allow to continue.")
                    .setPositiveButton("ALLOW", (DialogInterface dialog, int which) -> requestPermissions(permisionToRequest.toArray(new String[permisionToRequest.size()]), LOGO_REQUEST_CODE))
                    .setNegativeButton("DENY", (DialogInterface dialog, int which) -> dialog.dismiss())
                    .create()
                    .show();
            return false;
        }
        if (permisionToRequest.size() > 0) {
            requestPermissions(permisionToRequest.toArray(new String[permisionToRequest.size()]), LOGO_REQUEST_CODE);
            return false;
        }
        return true;
    }

    /**
     * A single photo, from the gallery or the camera, delivered to onActivityResult under
     * LOGO_REQUEST_CODE.
     */
    private void pickImage() {
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .enableImagePicker(true)
                .enableCameraSupport(true)
                .setActivityTitle("Select Logo")
                .pickPhoto(this, LOGO_REQUEST_CODE);
    }

    /**
     * Up to ten files, with the image picker also enabled; the result arrives under
     * MENU_REQUEST_CODE.
     */
    private void pickMenuFile() {
        FilePickerBuilder.getInstance()
                .enableImagePicker(true)
                .setMaxCount(10)
                .setActivityTitle("Select Menu")
                .pickFile(this, MENU_REQUEST_CODE);
    }
    /**
     * Up to ten photos with the camera allowed; this also returns under MENU_REQUEST_CODE, which
     * is why onActivityResult checks both the documents and the photos extras.
     */
    private void pickMenuImage() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .enableImagePicker(true)
                .enableCameraSupport(true)
                .setActivityTitle("Select Menu")
                .pickPhoto(this, MENU_REQUEST_CODE);
    }

    private void showSelectMenuType() {
        androidx.appcompat.app.AlertDialog.Builder builderSingle = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        final String[] modes;
        modes = new String[]{"Select from documents", "Select from gallery"};

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add("Remove profile picture");
        arrayAdapter.add("Edit profile picture");

                builderSingle.setItems(modes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Position 0 is "Select from documents" and opens pickMenuFile; position 1
                        // is "Select from gallery" and opens pickMenuImage.
                        switch (which){
                            case 0:pickMenuFile();
                                break;
                            case 1: pickMenuImage();
                                break;

                        }

                    }
                });
                builderSingle.show();
    }

    /**
     * <h1>checkStoragePermission</h1>
     *
     * @return boolean
     * @function check storage permission granted or not
     */
    private boolean checkStoragePermission() {
        // Same logic as checkGalleryPermission, but tagged with MENU_REQUEST_CODE, so a granted
        // result reopens the menu type chooser.
        ArrayList<String> permisionToRequest = new ArrayList<>();
        ArrayList<String> permisionToRatinale = new ArrayList<>();
        for (String p : requiredPermissions) {
            if (ActivityCompat.checkSelfPermission(getActivity(), p) == PackageManager.PERMISSION_DENIED) {
                permisionToRequest.add(p);
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), p)) {
                    permisionToRatinale.add(p);
                }
            }
        }
        if (permisionToRatinale.size() > 0) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("Storage permission required")
                    .setMessage("To access your menu file we required storage permission, Please allow to continue.")
                    .setPositiveButton("ALLOW", (DialogInterface dialog, int which) -> requestPermissions(permisionToRequest.toArray(new String[permisionToRequest.size()]), MENU_REQUEST_CODE))
                    .setNegativeButton("DENY", (DialogInterface dialog, int which) -> dialog.dismiss())
                    .create()
                    .show();
            return false;
        }
        if (permisionToRequest.size() > 0) {
            requestPermissions(permisionToRequest.toArray(new String[permisionToRequest.size()]), MENU_REQUEST_CODE);
            return false;
        }
        return true;
    }

    /**
     * Goes straight to the "summery" destination; no menu or logo selection is required at this
     * step.
     */
    private void isValid() {
        startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("destination", "summery").putExtra("name", "Become a Partner"));
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        // These lookups must already have run when onViewCreated calls setListner and updateView,
        // which use these fields.
        btnNext = (Button) v.findViewById(R.id.btnNext);
        btnBack = (Button) v.findViewById(R.id.btnBack);
        ll_Menu = (LinearLayout) v.findViewById(R.id.ll_menu);
        ll_Logo = (LinearLayout) v.findViewById(R.id.ll_logo);
        tvEditMenu = (TextView) v.findViewById(R.id.tvEditMenu);
        tvEditLogo = (TextView) v.findViewById(R.id.tvEditLogo);
        ivMenu = (ImageView) v.findViewById(R.id.ivEditMenu);
        ivLogo = (ImageView) v.findViewById(R.id.ivEditLogo);
        tvBrowseMenu = (TextView) v.findViewById(R.id.tvBrowseMenu);
        tvBrowseLogo = (TextView) v.findViewById(R.id.tvBrowseLogo);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Logs the request code of every result, including ones not handled below.
        LogUtils.e(String.valueOf(requestCode));
        // Only a successful result with data is handled, so a cancelled picker leaves the earlier
        // selection and views as they were.
        if (requestCode == MENU_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Uri> list1;
            // Documents are read first and photos used as the fallback, since the menu may come
            // from either pickMenuFile or pickMenuImage under the same request code.
            list1 = data.getParcelableArrayListExtra("SELECTED_DOCS");
            if (list1 == null || list1.size() == 0) {
                list1 = data.getParcelableArrayListExtra("SELECTED_PHOTOS");
            }
            if (list1 != null && list1.size() > 0) {
                docPaths = new ArrayList<>();
                docPaths.addAll(list1);

                if (MyApp.becomePartner == null) {
                    MyApp.becomePartner = new BecomePartner();
                }
                // A new list rather than an append, so each new selection discards the earlier
                // menu files.
                MyApp.becomePartner.menu_images = new ArrayList<>();
                for (Uri uri : docPaths) {
                    final String path = getPath(uri);
                    // URIs whose media-store path can't be resolved are skipped, so the list can
                    // be shorter than the selection: three URIs with one unresolvable give two
                    // files.
                    if (path == null) continue;
                    final File file = new File(path);
                    MyApp.becomePartner.menu_images.add(file);
                    LogUtils.e("MenuData>>>", "" + MyApp.becomePartner.menu_images);
                }
            }
            // Visibility follows the stored list, so if no path resolved the browse prompt stays
            // visible.
            if (MyApp.becomePartner != null && MyApp.becomePartner.menu_images != null && MyApp.becomePartner.menu_images.size() > 0) {
                tvBrowseMenu.setVisibility(View.GONE);
                tvEditMenu.setVisibility(View.VISIBLE);
                ivMenu.setVisibility(View.VISIBLE);
            } else {
                tvBrowseMenu.setVisibility(View.VISIBLE);
                tvEditMenu.setVisibility(View.GONE);
                ivMenu.setVisibility(View.GONE);
            }

        }if (requestCode == LOGO_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<Uri> list1;
                list1 = data.getParcelableArrayListExtra("SELECTED_PHOTOS");
                if (list1 != null && list1.size() > 0) {
                    photoPaths = new ArrayList<>();
                    photoPaths.addAll(list1);
                    tvBrowseLogo.setVisibility(View.GONE);
                    tvEditLogo.setVisibility(View.VISIBLE);
                    ivLogo.setVisibility(View.VISIBLE);
                    // Only the first URI is used, matching the picker's limit of one photo.
                    fileUri = photoPaths.get(0);
                    if (MyApp.becomePartner == null) {
                        MyApp.becomePartner = new BecomePartner();
                    }
                    final String logoPath = getPath(fileUri);
                    // When the path can't be resolved, any logo file stored earlier stays in
                    // place.
                    if (logoPath != null) {
                        MyApp.becomePartner.logo = new File(logoPath);
                    }
                }


            }

    }

    /**
     * Reads the DATA column of the first row for the URI and closes the cursor; returns null when
     * the resolver returns no cursor, no row or no DATA column.
     */
    private String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return null;
        try {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // A fresh cursor sits before its first row, so moveToFirst must succeed before the
            // column is read.
            if (column_index < 0 || !cursor.moveToFirst()) return null;
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permissions are re-checked here instead of reading grantResults. If none is still
        // denied, the menu chooser opens. A denial with no rationale usually means the user asked
        // not to be asked again, so that case offers the app's settings page. A denial that still
        // warrants a rationale only shows a toast.
        if(requestCode == MENU_REQUEST_CODE) {
            ArrayList<String> permisionToRequest = new ArrayList<>();
            ArrayList<String> permisionToRatinale = new ArrayList<>();
            for (String p : permissions) {
                if (ActivityCompat.checkSelfPermission(getActivity(), p) == PackageManager.PERMISSION_DENIED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), p)) {
                        permisionToRatinale.add(p);
                    } else {
                        permisionToRequest.add(p);
                    }
                }
            }
            if (permisionToRequest.size() == 0 && permisionToRatinale.size() == 0)
                showSelectMenuType();
            else if (permisionToRequest.size() > 0) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("Some permissions required")
                        .setMessage("To access your menu file we require storage and camera permission, Please allow to continue.")
                        .setPositiveButton("ALLOW", (DialogInterface dialog, int which) -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package URI points the settings screen at this app's own details
                            // page.
                            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                            startActivity(intent);
                        })
                        .setNegativeButton("DENY", (DialogInterface dialog, int which) -> dialog.dismiss())
                        .create()
                        .show();
            } else {
                ToastUtils.makeToast(getActivity(), "Permission denied");
            }
        }
       // The logo flow is handled the same way and ends in pickImage once every permission is
       // granted.
       if(requestCode == LOGO_REQUEST_CODE) {
            ArrayList<String> permisionToRequest = new ArrayList<>();
            ArrayList<String> permisionToRatinale = new ArrayList<>();
            for (String p : permissions) {
                if (ActivityCompat.checkSelfPermission(getActivity(), p) == PackageManager.PERMISSION_DENIED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), p)) {
                        permisionToRatinale.add(p);
                    } else {
                        permisionToRequest.add(p);
                    }
                }
            }
            if (permisionToRequest.size() == 0 && permisionToRatinale.size() == 0)
                pickImage();
            else if (permisionToRequest.size() > 0) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("Some permissions required")
                        .setMessage("To access logo image_url we require storage and camera permission, Please allow to continue.")
                        .setPositiveButton("ALLOW", (DialogInterface dialog, int which) -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                            startActivity(intent);
                        })
                        .setNegativeButton("DENY", (DialogInterface dialog, int which) -> dialog.dismiss())
                        .create()
                        .show();
            } else {
                ToastUtils.makeToast(getActivity(), "Permission denied");
            }
        }
    }



}
