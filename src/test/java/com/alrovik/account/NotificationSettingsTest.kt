/*
 * Checks the notification screen's default boxes for a new user, then ticks the order-placed email
 * box and saves. The same order_place value is expected in both the stored user and the server's
 * copy of the user.
 */
package com.alrovik.account

import android.widget.CheckBox
import com.alrovik.R
import com.alrovik.ui.base.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NotificationSettingsTest : AccountTest() {

    @Test
    fun notificationSettingsSaveTheChosenChannels() {
        signedIn()
        openTab(R.id.setting)
        click(R.id.cvNotifications)
        awaitDestination(R.id.notification)
        assertTrue(find<CheckBox>(R.id.cbPushPlaced).isChecked)
        assertFalse(find<CheckBox>(R.id.cbEmailplaced).isChecked)
        click(R.id.cbEmailplaced)
        click(R.id.btnUpdate)
        await("saved") { toast() == "Notification settings updated successfully" }
        assertEquals("5", Application.myPreferences!!.loggedInUser!!.order_place)
        assertTrue(get("alrovik/users/me").contains("\"order_place\":\"5\""))
    }
}
