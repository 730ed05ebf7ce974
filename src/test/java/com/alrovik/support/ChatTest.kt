/*
 * Covers the chat screens reached from the help menu: a restaurant chat opened about a picked
 * order, and the support chat with guided choices and photo sending. Replies are injected into the
 * server store and only appear once the screen's poll fetches them, which polled drives by
 * advancing the main looper's clock. sent reads back what this customer posted to one restaurant,
 * and restaurant id 0 carries the support chat.
 */
package com.alrovik.support

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.R
import com.alrovik.ui.base.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration

class ChatTest : SupportTest() {

    /** Lets the chat screen's five-second poll run, each time its answer has had time to come back, until [text] shows. */
    private fun polled(list: RecyclerView, text: String) {
        // The looper is pushed five seconds ahead at most once per 500 ms of real time. This gives
        // each poll's network answer time to return before the next poll fires.
        var last = System.currentTimeMillis()
        await("$text fetched by a poll") {
            if (System.currentTimeMillis() - last > 500) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
                last = System.currentTimeMillis()
            }
            // rowOrNull does not wait, so the outer await keeps driving polls until the text
            // shows.
            rowOrNull(list, text) != null
        }
    }

    /**
     * admin 0 keeps only the customer's own messages, so injected replies are never counted.
     */
    private fun sent(customerId: Int, restaurantId: Int) = server.store().received("messages")
        .filter { it["customer_id"].asInt == customerId && it["restaurant_id"].asInt == restaurantId && it["admin"].asInt == 0 }
        .map { it["message"].asString }

    @Test
    fun restaurantChatAboutAPickedOrderSkipsBlankText() {
        val user = signIn()
        val order = placeOrder(user)
        openSetting(R.id.cvHelp, R.id.helpMain)
        tap(find(R.id.rvHelp), "Chat")
        awaitDestination(R.id.select_restaurant)
        click(R.id.btnSelectOrder)
        awaitDestination(R.id.recent_orders)
        tap(find(R.id.rvRecentOrders), "Order #${order.id}")
        awaitDestination(R.id.restaurant_chat)
        val messages = find<RecyclerView>(R.id.rvMessages)
        // The chat opens with a message that starts with the order number, which shows the right
        // order was picked.
        row(messages, "Order ${order.order_number}, ")
        server.store().reply(user.id, 1, "We are looking into it")
        // Whitespace-only text must leave send disabled. The click is still made, and the count of
        // two below shows that it posted nothing.
        type(R.id.etMessage, "   ")
        assertEquals(false, find<View>(R.id.ivSend).isEnabled)
        click(R.id.ivSend)
        type(R.id.etMessage, "Is it nearly ready?")
        click(R.id.ivSend)
        row(messages, "Is it nearly ready?")
        // The first reply was stored before the typed message, and the second reply checks that
        // polling continues after the first one is fetched.
        polled(messages, "We are looking into it")
        server.store().reply(user.id, 1, "Ready in five minutes")
        polled(messages, "Ready in five minutes")
        assertEquals(2, sent(user.id, 1).size)
        assertEquals("Is it nearly ready?", sent(user.id, 1).last())
    }

    @Test
    fun supportChatSendsAGalleryPhoto() {
        val user = signIn()
        shadowOf(Application.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        openSetting(R.id.cvHelp, R.id.helpMain)
        tap(find(R.id.rvHelp), "Contact Alrovik")
        awaitDestination(R.id.alrovik_chat)
        row(find(R.id.rvMessages), "Hi, how can we help you today?")
        click(R.id.ivCamera)
        // Item 1 of the attachment dialog is chosen. performItemClick needs a row view, which is
        // built here from the dialog's adapter.
        val options = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        options.performItemClick(options.adapter.getView(1, null, options), 1, 1)
        val picker = shadowOf(activity).nextStartedActivityForResult
        val photo = Uri.parse("content://media/external/images/media/21")
        // A real 40×40 JPEG is encoded so that the content resolver returns decodable image bytes
        // for the picked URI.
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it)
        }.toByteArray()
        shadowOf(activity.contentResolver).registerInputStream(photo, ByteArrayInputStream(jpeg))
        // Returning RESULT_OK with the URI to the started picker acts as the user choosing that
        // photo.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        await("the photo sent") { server.store().received("messages").any { it["customer_id"].asInt == user.id } }
        // single also checks that the photo produced exactly one message for this customer.
        val sent = server.store().received("messages").single { it["customer_id"].asInt == user.id }
        assertEquals(1, sent["is_attach"].asInt)
        assertEquals(true, sent["image_url"].asString.contains("/uploads/chat/"))
    }

    @Test
    fun supportChatWalksFromQuestionsToAnOrderAndFreeText() {
        val user = signIn()
        placeOrder(user)
        openSetting(R.id.cvHelp, R.id.helpMain)
        tap(find(R.id.rvHelp), "Contact Alrovik")
        awaitDestination(R.id.alrovik_chat)
        val messages = find<RecyclerView>(R.id.rvMessages)
        row(messages, "Hi, how can we help you today?")
        // Free text typed before the guided choices does not reach the server. The four sent
        // messages below are the three choices plus the later free text.
        type(R.id.etMessage, "Hello")
        click(R.id.ivSend)
        tap(messages, "I need help with an order")
        tap(messages, "Order from Bella Napoli")
        tap(messages, "My order is late")
        row(messages, "Sorry about that. We have asked the restaurant for an update and will reply here.")
        type(R.id.etMessage, "It is 20 minutes late")
        click(R.id.ivSend)
        row(messages, "It is 20 minutes late")
        server.store().reply(user.id, 0, "The driver is two minutes away")
        polled(messages, "The driver is two minutes away")
        val sent = sent(user.id, 0)
        assertEquals(4, sent.size)
        assertEquals("I need help with an order", sent[0])
        // The order choice carries the order number, which varies, so only its start and end are
        // checked.
        assertEquals(true, sent[1].startsWith("Order #") && sent[1].endsWith(" from Bella Napoli"))
        assertEquals("My order is late", sent[2])
    }
}
