/*
 * Checks FAQ answers, whose links are URL spans tapped at their drawn position. It also checks
 * that a guest can read help but is sent to login by the chat entry and by a profile link. tapLink
 * finds the span's text in the TextView layout and dispatches a down and up touch pair there, so
 * the link's own click handling decides where to go.
 */
package com.alrovik.support

import android.os.SystemClock
import android.text.Spanned
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import com.alrovik.R
import com.alrovik.ui.base.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/** Native graphics, so that text is measured and a finger can land on a link. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HelpTest : SupportTest() {

    /** Taps the link of [view] whose URL is [url], where a finger would land on it. */
    private fun tapLink(view: TextView, url: String) {
        val text = view.text as Spanned
        val span = text.getSpans(0, text.length, URLSpan::class.java).first { it.url == url }
        // layout stays null until the view is measured, and every position below comes from it.
        await("the answer laid out") { view.layout != null }
        // One character into the span keeps the touch off its boundary with the preceding text.
        val offset = text.getSpanStart(span) + 1
        val line = view.layout.getLineForOffset(offset)
        // x is the character's horizontal position and y the middle of its line. Both are shifted
        // by padding into view coordinates.
        val x = view.layout.getPrimaryHorizontal(offset) + view.totalPaddingLeft
        val y = (view.layout.getLineTop(line) + view.layout.getLineBottom(line)) / 2f + view.totalPaddingTop
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // A single down and up pair 50 ms apart is read as a click on the span under it.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // An always-true await only lets posted work run, so the link's navigation can happen.
        await { true }
    }

    @Test
    fun faqAnswerLinkOpensItsScreen() {
        signIn()
        openSetting(R.id.cvHelp, R.id.helpMain)
        row(find(R.id.rvHelp), "Payments and credit").performClick()
        awaitDestination(R.id.helpFAQFragment)
        row(find(R.id.rvHelp), "How do I add or remove a card?").performClick()
        awaitDestination(R.id.FAQQuestionAnswer)
        val answer = find<TextView>(R.id.tvAnswer)
        assertTrue(answer.text.toString(), answer.text.contains("Saved cards live in your wallet"))
        tapLink(answer, "alrovik://profile/wallet")
        awaitDestination(R.id.wallet)
        activity.onBackPressedDispatcher.onBackPressed()
        awaitDestination(R.id.helpFAQFragment)
    }

    @Test
    fun guestReadsHelpButItsChatAndProfileLinksAskForLogin() {
        val prefs = Application.myPreferences!!
        // Skipping login without saving a user makes the app treat the visitor as a guest.
        prefs.login_skipped(true)
        prefs.saveSelectedCountry("UK")
        prefs.saveCurrentPostcode(theMall)
        openSetting(R.id.cvHelp, R.id.helpMain)
        // With no user, the greeting falls back to the generic name.
        assertEquals("Hi, User", text(R.id.tvUserName))
        tap(find(R.id.rvHelp), "Chat")
        awaitDestination(R.id.login)
        activity.onBackPressedDispatcher.onBackPressed()
        awaitDestination(R.id.helpMain)
        row(find(R.id.rvHelp), "My account").performClick()
        awaitDestination(R.id.helpFAQFragment)
        row(find(R.id.rvHelp), "How do I change my details?").performClick()
        awaitDestination(R.id.FAQQuestionAnswer)
        // For a guest, this profile link leads to login rather than the edit screen.
        tapLink(find(R.id.tvAnswer), "alrovik://profile/edit")
        awaitDestination(R.id.login)
    }
}
