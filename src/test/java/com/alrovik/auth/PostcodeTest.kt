/*
 * Checks the postcode screen reached by skipping login. A typed postcode is validated, refused
 * when unknown and saved as current when found. The device location is turned into a postcode
 * through a geocoder shadow. The shadow answers with whatever address its companion field holds,
 * so the location test sets that field first and clears it in finally.
 */
package com.alrovik.auth

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import com.alrovik.R
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog

/** The geocoder stand-in: answers with the address a test sets. */
@Implements(Geocoder::class)
class GeocoderStandIn {
    /**
     * Shared by every use of the shadow, so a test that sets it must reset it.
     */
    companion object {
        var address: Address? = null
    }

    /**
     * Ignores the coordinates and the limit, answering one address when the field is set and an
     * empty list when it is not.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOfNotNull(address)
}

/**
 * Installs the geocoder shadow for every test in this class.
 */
@Config(shadows = [GeocoderStandIn::class])
class PostcodeTest : AuthTest() {

    private fun atPostcode() {
        atLogin()
        click(R.id.tvSkip)
        awaitDestination(R.id.postcode)
    }

    @Test
    fun aTypedPostcodeIsLookedUpConfirmedAndSavedAsCurrent() {
        atPostcode()
        type(R.id.etPostcode, "SW")
        // Two characters leave the confirm button disabled.
        assertFalse(find<View>(R.id.btnConfirm).isEnabled)
        type(R.id.etPostcode, "ZZ9 9ZZ")
        click(R.id.btnConfirm)
        // A well-formed postcode that the lookup doesn't know raises the Invalid Postcode dialog,
        // which is dismissed before retrying.
        await("invalid postcode") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTitle)?.text == "Invalid Postcode"
        }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        type(R.id.etPostcode, "SW1A 1AA")
        click(R.id.btnConfirm)
        awaitDestination(R.id.homepage)
        assertEquals("SW1A 1AA", prefs.currentPostcode!!.post_code)
    }

    @Test
    fun theDeviceLocationFillsInThePostcode() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 51.501009
            longitude = -0.141588
            time = System.currentTimeMillis()
        })
        GeocoderStandIn.address = Address(Locale.UK).apply { postalCode = "SW1A 1AA" }
        try {
            atPostcode()
            click(R.id.ivCurrentLocation)
            awaitDestination(R.id.homepage)
            assertEquals("SW1A 1AA", prefs.currentPostcode!!.post_code)
        } finally {
            GeocoderStandIn.address = null
        }
    }
}
