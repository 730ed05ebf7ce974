/*
 * Routes the app at launch while a splash animation plays once. With a country already chosen, it
 * fetches site settings and caches them, then starts referral and reward fetches whose results are
 * only stored. It then either opens the update screen or continues to handleNavigation. Navigation
 * picks auth, a profile refresh, or the postcode and main-screen check, based on the saved user
 * and the login-skipped flag. Most screen switches wait 1.5 seconds and clear the task, while the
 * no-internet screen returns through onActivityResult, which restarts the chain at
 * fetchSiteSettings.
 */
package com.alrovik.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.alrovik.R;
import com.alrovik.base.BaseActivity;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.models.Referral;
import com.alrovik.models.RewardPoint;
import com.alrovik.models.SiteSettings;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.utils.Constants;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import java.util.Objects;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    /**
     * Set once in initViews and used only as the Glide target for the splash animation.
     */
    ImageView ivSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initViews();
        // Without a saved country the country picker opens and no network fetch happens on this
        // launch.
        if (Validators.isNullOrEmpty(myApp.getMyPreferences().getSelectedCountry())) {
            Bundle data = new Bundle();
            data.putString("destination", "select_country");
            data.putBoolean("hideToolbar", true);
            openActivity(TransportActivity.class, data);
        } else {
            fetchSiteSettings();
        }
    }

    private void fetchProfile() {
        AndroidNetworking.get(ApiEndPoints.NEW_ACCOUNT).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                // The user is saved before the postcode check, so the next screen reads the
                // refreshed profile from preferences.
                User user = new Gson().fromJson(response.toString(), User.class);
                myApp.getMyPreferences().saveLoggedInUser(user);
                checkPostCodeAndOpenMainActivity();
            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
                // A 401 logs the user out and then opens auth. Offline opens the no-internet
                // screen; any other error while online continues with the saved user.
                if (anError.getErrorCode() == 401) {
                    myApp.logout(SplashActivity.this);
                }
                if (!CommonFunctions.isConnected(SplashActivity.this)) {
                    startActivityForResult(new Intent(SplashActivity.this, NoInternetActivity.class), Constants.CODE_NO_INTERNET);
                } else if (anError.getErrorCode() == 401) {
                    openActivity(AuthActivity.class);
                } else {
                    checkPostCodeAndOpenMainActivity();
                }
            }
        });
    }

    private void fetchSiteSettings() {
        LogUtils.e(ApiEndPoints.NEW_BASE_URL_RMS());
        AndroidNetworking.get(ApiEndPoints.NEW_SITE_SETTINGS).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                SiteSettings siteSettings = new Gson().fromJson(jsonObject.toString(), SiteSettings.class);
                myApp.getMyPreferences().saveSiteSettings(siteSettings);
                // Both fetches run alongside navigation and gate nothing; their errors are
                // ignored, so a failure just leaves any older cached value in place.
                fetchReferrals();
                fetchRewards();
                boolean updateRequired = false;
                try {
                    // A larger server value stops navigation here: "4.6" is above 4.5 and opens
                    // the update screen, while "4.5" or "4.0" carries on. A non-numeric value
                    // throws, updateRequired stays false, and navigation proceeds.
                    if (Float.parseFloat(siteSettings.android_version) > Float.parseFloat("4.5")) {
                        updateRequired = true;
                        showUpdateVersion();
                    }
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }
                if (!updateRequired)
                    handleNavigation();
            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
                // A cached settings object from an earlier launch lets startup go on after any
                // fetch error, so only a first run with no cache is blocked.
                if (myApp.getMyPreferences().getSiteSettings() != null) {
                    handleNavigation();
                } else {
                    if (!CommonFunctions.isConnected(SplashActivity.this)) {
                        startActivityForResult(new Intent(SplashActivity.this, NoInternetActivity.class), Constants.CODE_NO_INTERNET);
                    } else {
                        // Online with no cache, the user sees a toast and stays on the splash
                        // screen with no automatic retry.
                        ToastUtils.makeToast(SplashActivity.this, "Unknown error");
                    }
                }
            }
        });

    }

    private void fetchRewards() {
            // Fire-and-forget: the saved reward point is replaced only on success.
            AndroidNetworking.get(ApiEndPoints.NEW_REWARDS).build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    RewardPoint rewardPoint = new Gson().fromJson(response.toString(), RewardPoint.class);
                    myApp.getMyPreferences().saveRewardPoint(rewardPoint);
                }

                @Override
                public void onError(ANError anError) {
                }
            });
    }

    private void fetchReferrals() {
        // Fire-and-forget like fetchRewards: the saved referral is replaced only on success.
        AndroidNetworking.get(ApiEndPoints.NEW_Referrals).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                Referral referral = new Gson().fromJson(response.toString(), Referral.class);
                myApp.getMyPreferences().saveReferral(referral);
            }

            @Override
            public void onError(ANError anError) {
            }
        });
    }

    private void handleNavigation() {
        // Guests who skipped login go straight to the postcode check, while a saved user is
        // refreshed from the server first.
        if (myApp.getMyPreferences().getLoggedInUser() == null) {
            if (myApp.getMyPreferences().isLoginSkipped()) {
                checkPostCodeAndOpenMainActivity();
            } else {
                openActivity(AuthActivity.class);
            }
        } else {
            fetchProfile();
        }
    }

    private void openActivity(Class activityClass) {
        // The 1500 ms delay keeps the splash visible. Objects.requireNonNull throws if the calling
        // thread has no Looper. The clear-task flags drop the splash from the back stack.
        new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(SplashActivity.this, activityClass).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        }, 1500);
    }

    private void openActivity(Class activityClass, Bundle data) {
        // Same delay and flags as the one-argument overload, but it also forwards the extras;
        // onCreate uses it for the country picker.
        new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(SplashActivity.this, activityClass).putExtras(data).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        }, 1500);
    }

    private void showUpdateVersion() {
        // Unlike the other routes this uses no clear-task flags; finishing the splash instead
        // keeps back navigation from returning here.
        startActivity(new Intent(this,TransportActivity.class).putExtra("destination", "app_update").putExtra("hideToolbar", true).putExtra("finish", true));
        finish();
    }


    private void checkPostCodeAndOpenMainActivity() {
            // A missing postcode opens the postcode screen at once, without the 1500 ms delay that
            // the route to MainActivity gets.
            if (myApp.getMyPreferences().getCurrentPostcode() == null) {
                Bundle data = new Bundle();
                data.putString("destination", "postcode");
                data.putBoolean("hideToolbar", true);
                data.putBoolean("finish", true);
                startActivity(new Intent(this, TransportActivity.class).putExtras(data).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }else {
                openActivity(MainActivity.class);
            }


    }

    @Override
    protected void initViews() {
        ivSplash = findViewById(R.id.ivSplash);
        // Both callbacks return false, so Glide still places the drawable into the view as usual.
        Glide.with(this).load(R.drawable.splash_animation).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Play the splash animation only once
                if (resource instanceof GifDrawable) {
                    GifDrawable drawable = (GifDrawable) resource;
                    drawable.setLoopCount(1);
                }

                return false;
            }
        }).into(ivSplash);
        // The base initViews runs after the Glide request has been set up.
        super.initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the no-internet screen triggers a retry. This includes the route
        // from fetchProfile, so the whole chain starts over from site settings.
        if (requestCode == Constants.CODE_NO_INTERNET) {
            fetchSiteSettings();
        }
    }
}
