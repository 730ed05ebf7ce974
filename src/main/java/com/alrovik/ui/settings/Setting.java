/*
 * Settings screen with account actions and links to help, feedback, about, partner and
 * notification screens. setupUI binds the header, greets the user and wires the click listeners;
 * signed-out users lose the logout row and are sent to login for feedback and notifications.
 * Logout and account deletion share one confirmation dialog, and a deletion the view model reports
 * as successful ends in the same local logout. A local broadcast receiver, registered in onResume
 * and removed in onStop, shows a chat count as a badge on the help row.
 */
package com.alrovik.ui.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.R;
import com.alrovik.databinding.FragmentSettingBinding;
import com.alrovik.ui.base.Application;
import com.alrovik.ui.base.BaseFragment;
import com.alrovik.ui.utils.ConstantsKt;
import com.alrovik.ui.utils.EventObserver;
import com.alrovik.ui.utils.ExtensionsKt;
import com.alrovik.ui.utils.LogUtils;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(BaseFragment.class)
public class Setting extends Hilt_Setting<FragmentSettingBinding, SettingViewModel> implements SettingNavigator {
    private TextView tvUserName;
    private BroadcastReceiver chatCountBroadCastReceiver;
    /**
     * Cached after the first lookup; getViewModel still re-attaches this screen as navigator on
     * every call.
     */
    private SettingViewModel settingViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public int getBindingVariable() {
        return 42;
    }

    @Override
    public SettingViewModel getViewModel() {
        if (settingViewModel == null) {
            settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        }
        settingViewModel.setNavigator(this);
        return settingViewModel;
    }

    @Override
    public void setupUI() {
        // initViews runs before updateUserName, which uses the tvUserName it binds.
        initViews();
        updateUserName();
        setListener();
        updateViews();
    }

    private void updateViews() {
        // With no stored user the logout row is hidden; the delete-account row stays.
        if (getMyPreferences().getLoggedInUser() == null) {
            getViewDataBinding().cvLogout.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        tvUserName = getViewDataBinding().included.tvUserName;
        TextView tvScreenTitle = getViewDataBinding().included.tvScreenTitle;
        tvScreenTitle.setVisibility(View.VISIBLE);
        tvScreenTitle.setText("Settings");
        getViewDataBinding().tvAppVersion.setText("App Version " + "4.5");
        // The help badge starts hidden and appears only when a count above zero arrives.
        getViewDataBinding().tvHelpCount.setVisibility(View.GONE);
    }

    private void updateUserName() {
        // Signed in, the greeting uses the first name and a tap opens profile editing; signed out,
        // the text is set but the view is hidden.
        if (getMyPreferences().getLoggedInUser() != null) {
            tvUserName.setText("Hi, " + getMyPreferences().getLoggedInUser().first_name);
            tvUserName.setOnClickListener(view -> NavHostFragment.findNavController(this).navigate(R.id.editProfile));
        } else {
            tvUserName.setText("Hi, User");
            tvUserName.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        getViewDataBinding().cvLogout.setOnClickListener(view -> askForLogout("Logout"));
        getViewDataBinding().cvHelp.setOnClickListener(view -> NavHostFragment.findNavController(this).navigate(SettingDirections.Companion.actionSettingToHelpMain()));
        // Feedback and notifications need an account, so signed-out users go to login instead.
        getViewDataBinding().cvFeedback.setOnClickListener(view -> {
            if (getMyPreferences().getLoggedInUser() == null) {
                NavHostFragment.findNavController(this).navigate(SettingDirections.Companion.actionSettingToLogin());
            } else {
                NavHostFragment.findNavController(this).navigate(SettingDirections.Companion.actionSettingToFeedback());
            }
        });
        getViewDataBinding().cvAbout.setOnClickListener(view -> NavHostFragment.findNavController(this).navigate(SettingDirections.Companion.actionSettingToAbout()));
        getViewDataBinding().cvBecomePartner.setOnClickListener(view -> NavHostFragment.findNavController(this).navigate(SettingDirections.Companion.actionSettingToBecomePartner()));
        getViewDataBinding().cvNotifications.setOnClickListener(view -> {
            if (getMyPreferences().getLoggedInUser() == null) {
                NavHostFragment.findNavController(this).navigate(SettingDirections.Companion.actionSettingToLogin());
            } else {
                NavHostFragment.findNavController(this).navigate(SettingDirections.Companion.actionSettingToNotification());
            }
        });
        // Only created here; onResume registers it and onStop removes it. A missing "count" extra
        // reads as 0, which hides the badge.
        chatCountBroadCastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Get extra data included in the Intent
                int count = intent.getIntExtra("count", 0);
                updateChatCount(count);
            }
        };
        getViewDataBinding().cvDeleteAccount.setOnClickListener(view -> askForLogout("Delete_account"));
    }

    private void updateChatCount(int count) {
        // Zero or negative counts hide the badge; a count of 3 shows "3".
        if (count > 0) {
            getViewDataBinding().tvHelpCount.setVisibility(View.VISIBLE);
            getViewDataBinding().tvHelpCount.setText(String.valueOf(count));
        } else {
            getViewDataBinding().tvHelpCount.setVisibility(View.GONE);
        }
    }

    /**
     * One dialog serves both actions. The comparison ignores case, so "Delete_account" from the
     * delete row matches "delete_account" and "Logout" takes the logout branch; the choice sets
     * animation, question and confirm action.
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
        // Not cancelable, so only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Clears stored preferences, then empties the cart table on a separate thread that is not
     * awaited. Popping the whole navigation graph inclusively leaves login as the only screen on
     * the back stack.
     */
    private void doLogout() {
        LogUtils.e("DoLogout");
        getMyPreferences().logout();
        new Thread(() -> Application.Companion.getAppDatabase().cartDao().nukeTable()).start();
        ExtensionsKt.showToast("Logout successfully", requireActivity());
        NavHostFragment.findNavController(this).navigate(SettingDirections.Companion.actionSettingToLogin(),
                new NavOptions.Builder().setPopUpTo(R.id.navigation_graph, true).build());
    }

    /**
     * Only sends the stored user's id; local logout waits for the observer's success. Any
     * exception, such as no stored user, is caught and printed, so the tap then does nothing.
     */
    private void deleteAccount() {
        try {
            getViewModel().executeDeleteAccount(String.valueOf(getMyPreferences().getLoggedInUser().id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupObserver() {
        // Success runs the same local logout; an error is only logged and the user stays signed
        // in. Other statuses are ignored.
        getViewModel().getLvDeleteAccount().observe(getViewLifecycleOwner(), new EventObserver<>(resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    LogUtils.e("User Deleted");
                    doLogout();
                    break;
                case ERROR:
                    LogUtils.e("Error in delete account");
                    break;
                default:
                    break;
            }
            return kotlin.Unit.INSTANCE;
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Register to receive chat count updates.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(chatCountBroadCastReceiver,
                new IntentFilter(ConstantsKt.getCHAT_COUNT_UPDATE()));
    }

    @Override
    public void onStop() {
        // Unregister since the fragment is no longer visible
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(chatCountBroadCastReceiver);
        super.onStop();
    }
}
