/*
 * Shows a maintenance screen whose refresh action re-reads Firebase Remote Config and leaves once
 * maintenance is over. btnRefresh calls readFirebaseConfig. That method shows a progress bar,
 * forces a fresh fetch and activation, and on success reads the "is_in_maintenance" flag: false
 * navigates to splash through MaintenanceDirections, and true keeps this screen. The same call
 * registers a real-time listener that activates new values only when "welcome_message" changed.
 */
package com.alrovik.ui.maintenance

import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.alrovik.R
import com.alrovik.databinding.FragmentMaintenanceBinding
import com.alrovik.ui.base.BaseBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class Maintenance :
    Hilt_Maintenance<FragmentMaintenanceBinding, MaintenanceViewModel>(),
    MaintenanceNavigator {

    private val maintenanceViewModel: MaintenanceViewModel by viewModels()

    override fun getBindingVariable(): Int = 21

    /**
     * Sets this fragment as the view model's navigator before returning it, so navigator callbacks
     * such as btnRefresh land on this fragment.
     */
    override fun getViewModel(): MaintenanceViewModel {
        maintenanceViewModel.setNavigator(this)
        return maintenanceViewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_maintenance

    override fun setupUI() {
    }

    override fun setupObserver() {
    }

    override fun btnRefresh() {
        readFirebaseConfig()
    }

    private fun readFirebaseConfig() {
        // The progress bar is hidden again only in the successful branch below.
        viewDataBinding!!.progressMaintenance.visibility = View.VISIBLE

        // Get Remote Config instance.
        val remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            // A zero interval lets every refresh reach the server instead of being served cached
            // values by the fetch throttle.
            minimumFetchIntervalInSeconds = 0
        }
        remoteConfig.setConfigSettingsAsync(configSettings)

        val activity = requireActivity()
        var cacheExpiration = 0L

        // Binding the listener to the activity makes the Tasks API drop it when that activity
        // stops, so the UI work below runs only while the activity is started.
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity) { task ->
            try {
                // Fetched values are activated before this listener runs, so getBoolean returns
                // this fetch's values.
                if (task.isSuccessful) {
                    viewDataBinding!!.progressMaintenance.visibility = View.GONE
                    Log.e("remoteConfig","remoteConfig "+remoteConfig.getBoolean("is_in_maintenance"))
                    // Only a false flag leads to navigation; a true flag leaves the user on this
                    // screen.
                    if (remoteConfig.getBoolean("is_in_maintenance")) {

                    } else {
                        if (!remoteConfig.getBoolean("is_in_maintenance")) {
                            findNavController().navigate(
                                MaintenanceDirections.actionMaintenanceToSplash()
                            )
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                Log.d("onUpdate", "Updated keys: " + configUpdate.updatedKeys)

                // Updates to other keys stay fetched but inactive until a later activation, such
                // as the next refresh.
                if (configUpdate.updatedKeys.contains("welcome_message")) {
                    remoteConfig.activate().addOnCompleteListener {
                        Log.d("Updated", "addOnCompleteListener: " + configUpdate.updatedKeys)
                    }
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Log.w("onError", "Config update error with code: " + error.code, error)
            }
        }
        )
    }
}
