/*
 * Holds the single navigation action from the maintenance screen to the splash destination; it
 * cannot be instantiated.
 */
package com.alrovik.ui.maintenance

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alrovik.R

class MaintenanceDirections private constructor() {
  companion object {
    fun actionMaintenanceToSplash(): NavDirections =
        ActionOnlyNavDirections(R.id.action_maintenance_to_splash)
  }
}
