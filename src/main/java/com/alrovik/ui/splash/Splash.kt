/*
 * Runs the startup sequence and sends the user to one of these screens: country selection,
 * maintenance, update, login, profile edit, postcode or home. Control moves from setupUI through a
 * Firebase Remote Config fetch to the view model's site-settings request, and that request's
 * result, handled in setupObserver, decides the next step. Site settings, referrals, rewards and
 * the logged-in user are saved to myPreferences as they arrive, and the later routing checks read
 * them back from there. Each request starts with an execute call on splashViewModel and is
 * answered through one of the observers registered in setupObserver.
 */
package com.alrovik.ui.splash

import android.util.Log
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.alrovik.R
import com.alrovik.data.Status
import com.alrovik.databinding.FragmentSplashBinding
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.Validators
import com.alrovik.ui.utils.loadGif
import com.alrovik.ui.utils.toNonNullString
import com.alrovik.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class Splash : Hilt_Splash<FragmentSplashBinding, SplashViewModel>(), SplashNavigator {

    private val splashViewModel: SplashViewModel by viewModels()
    override fun getViewModel(): SplashViewModel {
        // Registers this fragment as the navigator every time the view model is handed out, so
        // SplashNavigator callbacks reach this fragment.
        splashViewModel.setNavigator(this)
        return splashViewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_splash

    override fun getBindingVariable(): Int = 45

    override fun setupUI() {
        loadGif()
        // Without a saved country the picker comes first. Otherwise navigation waits for the
        // site-settings result handled in setupObserver, after the maintenance check.
        if (myPreferences.selectedCountry == null) {
            findNavController().navigate(SplashDirections.actionSplashToCountry())
        } else {
            readFirebaseConfig()
        }
    }

    private fun readFirebaseConfig() {
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // A zero interval makes every fetchAndActivate go to the server instead of reusing a
            // cached config, so the maintenance flag is read fresh on each launch.
            minimumFetchIntervalInSeconds = 0
        }
        remoteConfig.setConfigSettingsAsync(configSettings)

        // The listener is bound to the activity, so it is removed when the activity stops; a
        // failed fetch still goes on to the site-settings request instead of blocking startup.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(requireActivity()) { task ->
                try {
                    if (task.isSuccessful) {
                        // A true is_in_maintenance flag opens the maintenance screen and requests
                        // no site settings; a false flag goes on to navigateToScreen.
                        if (remoteConfig.getBoolean("is_in_maintenance")) {
                            if (remoteConfig.getBoolean("is_in_maintenance")) {
                                findNavController().navigate(SplashDirections.actionSplashToMaintenance())
                                return@addOnCompleteListener
                            } else {
                                // If the app is not in maintenance, continue with the app's main logic
                                navigateToScreen()
                            }
                        } else {
                            // If the app is not in maintenance, continue with the app's main logic
                            navigateToScreen()
                        }
                    } else {
                        navigateToScreen()
                    }
                } catch (e: Exception) {
                }
            }
    }

    private fun navigateToScreen() {
        // Sets the trigger that starts the site-settings request; its result arrives in the
        // lvSiteSettingAPi observer below.
        splashViewModel.executeSiteSettingAPi()
    }

    override fun setupObserver() {
        splashViewModel.lvSiteSettingAPi.observe(this, EventObserver { resource ->
            when (resource.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    // Settings are saved before any routing, so later screens, and the failure
                    // branch on a later launch, can read them from myPreferences.
                    myPreferences.saveSiteSettings(resource.data)
                    fetchReferrals()
                    // Referrals are requested for everyone, but rewards only for a stored user
                    // whose id is not 0; both only save their results and never navigate.
                    if (myPreferences.loggedInUser != null) {
                        if (myPreferences.loggedInUser!!.id != 0) {
                            fetchRewards()
                        }
                    }
                    var updateVersion = false
                    try {
                        // android_version is compared part by part against 6.7. For example, "6.8"
                        // and "6.10" are both newer than 6.7 and open the update screen. An empty
                        // value never triggers it.
                        updateVersion =
                            if (toNonNullString(resource.data?.android_version) == "") false else isNewerVersion(resource.data?.android_version!!, "6.7")
                        // When the update screen opens, handleNavigation is skipped, so the update
                        // screen is the only destination.
                        if (updateVersion) {
                            try {
                                showUpdateVersion()
                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                    // If parsing threw, updateVersion is still false here and normal routing
                    // continues.
                    if (!updateVersion) {
                        handleNavigation()
                    }
                }
                else -> {
                    // On a non-success, non-loading result, routing goes on only if site settings
                    // from an earlier run are stored; otherwise the splash stays on screen.
                    if (myPreferences.siteSettings != null) {
                        handleNavigation()
                    }
                }
            }
        })
        splashViewModel.lvGetRewards.observe(this, EventObserver {
            when (it.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    myPreferences.saveRewardPoint(it.data)
                }
                else -> {
                    Log.e("Rewards Error:::::", it.message.toString())
                }
            }
        })
        splashViewModel.lvGetReferral.observe(this, EventObserver {
            when (it.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    myPreferences.saveReferral(it.data)
                }
                else -> {
                    Log.e("Referral Error:::::", it.message.toString())
                }
            }
        })
        //user Profile
        splashViewModel.lvUserProfile.observe(this, EventObserver {
            when (it.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    try {
                        // The fresh profile replaces the stored user before the name and postcode
                        // checks read it; on failure the previously stored user is checked
                        // instead.
                        myPreferences.saveLoggedInUser(it.data)
                        checkPostCodeAndOpenMainActivity()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else -> {
                    try {
                        checkPostCodeAndOpenMainActivity()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    private fun fetchRewards() {
        splashViewModel.executeGetRewards()
    }


    private fun fetchReferrals() {
        splashViewModel.executeGetReferrals()
    }

    private fun showUpdateVersion() {
        findNavController().navigate(SplashDirections.actionSplashToUpdateApp())
    }

    /**
     * Compares dot-separated integers part by part and treats a missing part as 0: "6.7.1" against
     * "6.7" gives 6=6, 7=7, then 1>0, so true; "6.7.0" equals "6.7", so false. A non-numeric part
     * makes toInt throw NumberFormatException, which the caller catches.
     */
    private fun isNewerVersion(version: String, current: String): Boolean {
        val a = version.split(".").map { it.trim().toInt() }
        val b = current.split(".").map { it.trim().toInt() }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }

    private fun fetchStripeSiteSettings() {
        splashViewModel.executeStripeSiteSettingAPi()
    }

    /**
     * Without a stored user, a skipped login goes straight to the name and postcode checks and
     * otherwise to login; with a stored user, the profile is refreshed first and the lvUserProfile
     * observer carries on the routing.
     */
    private fun handleNavigation() {
        if (myPreferences.loggedInUser == null) {
            if (myPreferences.isLoginSkipped) {
                checkPostCodeAndOpenMainActivity()
            } else {
                findNavController().navigate(SplashDirections.actionSplashToLogin())
            }
        } else {
            fetchProfile()
        }
    }

    private fun fetchProfile() {
        splashViewModel.executeGetUserProfile()
    }

    private fun checkPostCodeAndOpenMainActivity() {
        // A stored user with no first or last name goes to profile edit with fromAuth true, or
        // home if skipProfile is true. With no stored user this check is skipped. Then a missing
        // postcode opens the postcode screen, and when both are present the user reaches home.
        if (myPreferences.loggedInUser != null&&((Validators.isNullOrEmpty(myPreferences.loggedInUser!!.first_name)||Validators.isNullOrEmpty(myPreferences.loggedInUser!!.last_name)))) {
            if (myPreferences.skipProfile == true){
                findNavController().navigate(SplashDirections.actionSplashToHome())
            }else{
                findNavController().navigate(SplashDirections.actionSplashToProfileEdit(true))
            }
        } else if (myPreferences.currentPostcode == null) {
            findNavController().navigate(SplashDirections.actionSplashToPostcode())
        } else {
            findNavController().navigate(SplashDirections.actionSplashToHome())
        }
    }

    private fun loadGif() {
        viewDataBinding!!.ivSplash.loadGif(R.drawable.splash_animation)
    }

}
