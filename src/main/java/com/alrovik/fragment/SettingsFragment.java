package com.alrovik.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.alrovik.R;
import com.alrovik.activity.AuthActivity;
import com.alrovik.activity.MainActivity;
import com.alrovik.activity.TransportActivity;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.Validators;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.utils.Constants;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import org.json.JSONObject;

/**
 * Settings list: logout, account deletion, help (with an unread badge), feedback, notifications
 * and info pages.
 */
public class SettingsFragment extends BaseFragment {
    private LinearLayout cvLogout, cvHelp, cvFeedback, cvAbout, cvBecomePartner, cvNotification, cvDeleteAccount;
    private TextView tvAppVersion, tvHelpCount;
    private BroadcastReceiver chatCountBroadCastReceiver;

    public static SettingsFragment getInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
        updateViews();
    }

    private void updateViews() {
        if (myApp.getMyPreferences().getLoggedInUser() == null) {
            cvLogout.setVisibility(View.GONE);
        }
        // Overrides the badge set in initViews from MainActivity.totalMessageCount with the
        // app-level chatCount.
        updateChatCount(myApp.chatCount);

    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        tvUserName = view.findViewById(R.id.tvUserName);
        TextView tvScreenTitle = view.findViewById(R.id.tvScreenTitle);
        tvScreenTitle.setVisibility(View.VISIBLE);
        tvScreenTitle.setText("Settings");
        cvLogout = view.findViewById(R.id.cvLogout);
        cvHelp = view.findViewById(R.id.cvHelp);
        cvFeedback = view.findViewById(R.id.cvFeedback);
        cvAbout = view.findViewById(R.id.cvAbout);
        cvBecomePartner = view.findViewById(R.id.cvBecomePartner);
        cvNotification = view.findViewById(R.id.cvNotifications);
        cvDeleteAccount = view.findViewById(R.id.cvDeleteAccount);
        tvAppVersion = view.findViewById(R.id.tvAppVersion);
        tvHelpCount = view.findViewById(R.id.tvHelpCount);
        tvAppVersion.setText("App Version " + "4.5");
        // Zero or negative counts hide the badge.
        if (MainActivity.totalMessageCount > 0) {
            tvHelpCount.setVisibility(View.VISIBLE);
            tvHelpCount.setText(String.valueOf(MainActivity.totalMessageCount));
        } else {
            tvHelpCount.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        cvLogout.setOnClickListener(view -> askForLogout("Logout"));
        cvHelp.setOnClickListener(view -> startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("destination", "help_main").putExtra("name", "Help")));
        cvFeedback.setOnClickListener(view -> {
            // Feedback and notifications need a logged-in user; guests are sent to the sign-in
            // screen.
            if (myApp.getMyPreferences().getLoggedInUser() == null) {
                startActivity(new Intent(getActivity(), AuthActivity.class));
            } else {
                // Started from the activity, so the result is delivered to the activity first.
                getActivity().startActivityForResult(new Intent(getActivity(), TransportActivity.class).putExtra("destination", "feedback").putExtra("name", "Feedback"), Constants.CODE_MESSAGE);
            }
        });
        cvAbout.setOnClickListener(view -> startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("destination", "about").putExtra("name", "About")));
        cvBecomePartner.setOnClickListener(view -> startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("destination", "becomepartner").putExtra("name", "Become a partner")));
        cvNotification.setOnClickListener(view -> {
            if (myApp.getMyPreferences().getLoggedInUser() == null) {
                startActivity(new Intent(getActivity(), AuthActivity.class));
            } else {
                startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("destination", "notification").putExtra("name", "Notifications"));
            }
        });
        // Takes the count from the broadcast, defaulting to 0, which hides the badge.
        chatCountBroadCastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Get extra data included in the Intent
                int count = intent.getIntExtra("count", 0);
                updateChatCount(count);
            }
        };
        // The action string is matched case-insensitively, so "Delete_account" selects the delete
        // branch.
        cvDeleteAccount.setOnClickListener(view -> askForLogout("Delete_account"));
    }

    private void updateChatCount(int count) {
        if (count > 0) {
            tvHelpCount.setVisibility(View.VISIBLE);
            tvHelpCount.setText(String.valueOf(count));
        } else {
            tvHelpCount.setVisibility(View.GONE);
        }
    }

    /**
     * One confirm dialog for both actions. Any action other than "delete_account" means logout.
     */
    private void askForLogout(String action) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogLayout = inflater.inflate(R.layout.dialog_logout, null);
        TextView tvCancel = (TextView) dialogLayout.findViewById(R.id.tvCancel);
        TextView tvConfirm = (TextView) dialogLayout.findViewById(R.id.tvConfirm);
        TextView tvInfo = (TextView) dialogLayout.findViewById(R.id.tvInfo);
        LottieAnimationView animationView = (LottieAnimationView) dialogLayout.findViewById(R.id.animation_view);
        if (action.equalsIgnoreCase("delete_account")) {
            animationView.setAnimation(R.raw.delete_account);
            tvInfo.setText("Are you sure you want to delete this account?");
        } else {
            animationView.setAnimation(R.raw.logout_animation);
            tvInfo.setText("Are you sure you want to logout?");
        }
        tvConfirm.setOnClickListener(view -> {
            dialog.dismiss();
            if (action.equalsIgnoreCase("delete_account")) {
                deleteAccount();
            } else {
                doLogout();
            }
        });
        tvCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.setView(dialogLayout);
        // Not cancelable, so only Cancel or Confirm closes the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void doLogout() {
        LogUtils.e("DoLogout");
        myApp.logout(getActivity());
        ToastUtils.makeToast(getActivity(), "Logout successfully");
    }

    /**
     * The user is logged out only after the server confirms the deletion. On error the session
     * stays and only a log is written.
     */
    private void deleteAccount() {
        // Also catches failures before the request is sent, such as a null logged-in user.
        try {
            AndroidNetworking.delete(ApiEndPoints.UPDATE_ACCOUNT + myApp.getMyPreferences().getLoggedInUser().id)
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtils.e("User Deleted");
                    doLogout();
                }

                @Override
                public void onError(ANError anError) {
                    anError.printStackTrace();
                    LogUtils.e("Error in delete account");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        // The receiver is registered on every resume and removed in onStop.
        super.onResume();
        // Register to receive chat count updates.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(chatCountBroadCastReceiver,
                new IntentFilter(Constants.CHAT_COUNT_UPDATE));
    }

    @Override
    public void onStop() {
        // Unregister since the fragment is no longer visible
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(chatCountBroadCastReceiver);
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A snackbar is shown only for an OK result that carries a non-empty message.
        if (requestCode == Constants.CODE_MESSAGE && resultCode == Activity.RESULT_OK) {
            String message = data.getStringExtra("message");
            if (!Validators.isNullOrEmpty(message)) {
                LogUtils.e(message);
                ToastUtils.makeSnackToast(getActivity(), message);
            }
        }
    }
}
