/*
 * Covers the feedback form and the become-partner wizard, both opened from settings. Feedback
 * needs a subject picked on its own screen and a non-blank message, and choosing Other adds a free
 * subject field that must also be filled. The wizard moves through details, receiving orders,
 * company, menu and logo, summary, agreement and thank-you screens, and each step advances only
 * once its checks pass. The submitted application is read back from the server store, and the
 * draft kept on Application must be cleared afterwards. Sheets and address lookups appear
 * asynchronously, so they are awaited before use.
 */
package com.alrovik.support

import android.view.View
import android.widget.EditText
import com.alrovik.R
import com.alrovik.ui.base.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FeedbackPartnerTest : SupportTest() {

    /**
     * The subject is picked on a separate destination, and confirming returns to the feedback
     * form.
     */
    private fun chooseSubject(option: Int) {
        click(R.id.rlTextSubject)
        awaitDestination(R.id.feedbackSubject)
        click(option)
        click(R.id.btnConfirm)
        awaitDestination(R.id.feedback)
    }

    /** Opens one of the partner details' choice sheets, picks [option] and confirms. */
    private fun choose(sheet: Int, vararg option: Int) {
        click(sheet)
        // The sheet has no destination of its own, so its confirm button appearing shows it is
        // open. find throws until then, hence runCatching.
        await("the sheet") { runCatching { find<View>(R.id.btnConfirm) }.isSuccess }
        // Several options may be clicked in turn. For example, one tap on ivIncrease gives the
        // location count of 2 checked below.
        option.forEach { click(it) }
        click(R.id.btnConfirm)
    }

    private fun lookUp(postcode: Int) {
        type(postcode, "SW1A 1AA")
        click(R.id.btnLookup)
        // The address block turns visible only once the lookup result has come back.
        await("the address") { find<View>(R.id.llAddress).visibility == View.VISIBLE }
    }

    @Test
    fun feedbackWithAChosenSubjectIsSent() {
        val user = signIn()
        openSetting(R.id.cvFeedback, R.id.feedback)
        chooseSubject(R.id.rbSlow)
        assertEquals("The app is slow", text(R.id.tvSubject))
        type(R.id.etFeedback, "Menus take a while to load")
        click(R.id.btnSend)
        awaitDestination(R.id.setting)
        assertEquals("Feedback posted successfully", toast())
        val sent = server.store().received("feedback").single()
        assertEquals(user.id, sent["customer_id"].asInt)
        assertEquals("The app is slow", sent["subject"].asString)
        assertEquals("Menus take a while to load", sent["message"].asString)
    }

    @Test
    fun feedbackNeedsASubjectAndAText() {
        signIn()
        openSetting(R.id.cvFeedback, R.id.feedback)
        type(R.id.etFeedback, "Hello")
        // Checks run in order: subject first, as a toast, then the Other subject field, then the
        // message, each reported as a field error.
        click(R.id.btnSend)
        assertEquals("Please select feedback subject", toast())
        chooseSubject(R.id.rbOther)
        click(R.id.btnSend)
        assertEquals("Please enter Feedback Subject", find<EditText>(R.id.etFeedbackSubject).error)
        type(R.id.etFeedbackSubject, "Dark mode")
        // A whitespace-only message counts as empty.
        type(R.id.etFeedback, "   ")
        click(R.id.btnSend)
        assertEquals("Please enter your Feedback", find<EditText>(R.id.etFeedback).error)
        // After the failed checks the form stays open and no feedback reaches the server.
        assertEquals(R.id.feedback, destination())
        assertTrue(server.store().received("feedback").isEmpty())
    }

    @Test
    fun partnerWizardSubmitsTheApplicationAndClearsTheDraft() {
        signIn()
        openSetting(R.id.cvBecomePartner, R.id.becomePartner)
        click(R.id.btnContinue)
        awaitDestination(R.id.partnerDetail)
        type(R.id.etBussinessName, "Luca's Kitchen")
        type(R.id.etBuldingNumber, "12")
        // The building number is prefixed to the looked-up address, as the restaurant_address
        // assertion below shows.
        lookUp(R.id.etPostcode)
        type(R.id.etFirstName, "Luca")
        type(R.id.etSurname, "Rossi")
        type(R.id.etEmail, "luca@example.com")
        type(R.id.etPhoneNumber, "07700900123")
        choose(R.id.llCompany, R.id.rbLimited)
        click(R.id.llCuisine)
        await("the cuisines") { runCatching { find<View>(R.id.rvCuisine) }.isSuccess }
        // Two cuisines are picked, and they are sent joined by a comma, as restaurant_cuisine
        // shows below.
        tap(find(R.id.rvCuisine), "Italian")
        tap(find(R.id.rvCuisine), "Pizza")
        click(R.id.btnConfirm)
        choose(R.id.llLocationCount, R.id.ivIncrease)
        choose(R.id.llDelivery, R.id.rbDelivery)
        click(R.id.btnNext)
        awaitDestination(R.id.recevingOrderFragment)
        click(R.id.llDownloadApp)
        click(R.id.btnNext)
        awaitDestination(R.id.companydetail)
        type(R.id.etCompanyName, "Rossi Foods Ltd")
        type(R.id.etBuldingNumber, "12")
        // The company step has its own registered-postcode lookup, separate from the business
        // address.
        lookUp(R.id.etRegisterdPostcode)
        click(R.id.btnNext)
        awaitDestination(R.id.menuLogoFragment)
        click(R.id.btnNext)
        awaitDestination(R.id.summeryFragment)
        // The summary's Free matches the payment value free that is sent with the application.
        assertEquals("Free", text(R.id.tvPayOrFree))
        click(R.id.btnNext)
        awaitDestination(R.id.restaurantAgreementFragment)
        click(R.id.cbAgreed)
        click(R.id.btnNext)
        awaitDestination(R.id.thankYouFragment)
        // The wizard's draft held on Application is dropped once the application is submitted.
        assertNull(Application.becomePartner)
        val app = server.store().received("partners").single()
        assertEquals("Luca's Kitchen", app["restaurant_name"].asString)
        assertEquals("12, The Mall", app["restaurant_address"].asString)
        assertEquals("luca@example.com", app["email"].asString)
        assertEquals("1,2", app["restaurant_cuisine"].asString)
        assertEquals("2", app["no_of_location"].asString)
        assertEquals("Delivery", app["deliver"].asString)
        assertEquals("Limited company", app["company_type"].asString)
        assertEquals("free", app["payment"].asString)
        assertEquals("Rossi Foods Ltd", app["company_name"].asString)
    }

    @Test
    fun partnerStepsStopUntilCompleted() {
        signIn()
        openSetting(R.id.cvBecomePartner, R.id.becomePartner)
        click(R.id.btnContinue)
        awaitDestination(R.id.partnerDetail)
        type(R.id.etBussinessName, "Luca's Kitchen")
        type(R.id.etBuldingNumber, "12")
        type(R.id.etPostcode, "SW1A 1AA")
        // A typed postcode without a lookup is refused.
        click(R.id.btnNext)
        assertEquals("Please lookup business address", toast())
        lookUp(R.id.etPostcode)
        type(R.id.etFirstName, "Luca")
        type(R.id.etSurname, "Rossi")
        // An address with no dot after the at sign fails the email format check.
        type(R.id.etEmail, "luca@example")
        click(R.id.btnNext)
        assertEquals("Please enter valid email", find<EditText>(R.id.etEmail).error)
        type(R.id.etEmail, "luca@example.com")
        type(R.id.etPhoneNumber, "07700900123")
        // Company type is checked after the contact details, reported as a toast, and the wizard
        // stays on this step.
        click(R.id.btnNext)
        assertEquals("Please Select company type ", toast())
        assertEquals(R.id.partnerDetail, destination())
    }
}
