/*
 * Drives the Address Book screen through adding two addresses by postcode lookup, switching the
 * current one, editing, and deleting. Each step is checked against the rows, the stored current
 * address and the server's list. The private helpers reach into whichever dialog fragment is
 * showing, so each call needs the add or edit dialog open first.
 */
package com.alrovik.account

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.alrovik.R
import com.alrovik.ui.base.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AddressBookTest : AccountTest() {

    /**
     * Throws if no dialog fragment is showing, so callers wait for the dialog before using it.
     */
    private fun <T : View> inDialog(id: Int): T = activityDialog()!!.dialog!!.findViewById(id)

    /** Fills the add-address dialog: postcode lookup, house number, confirm. */
    private fun addAddress(postcode: String, flat: String) {
        click(R.id.tvAddAddress)
        await("address dialog") { activityDialog() != null }
        // The street text from before the search lets the next wait tell when the postcode lookup
        // has filled the field in.
        val before = inDialog<EditText>(R.id.etStreet).text.toString()
        inDialog<EditText>(R.id.etPostcode).setText(postcode)
        inDialog<View>(R.id.btnSearch).performClick()
        await("lookup") { inDialog<EditText>(R.id.etStreet).text.toString() != before }
        inDialog<EditText>(R.id.etFlatNo).setText(flat)
        inDialog<View>(R.id.tvConfirm).performClick()
        await("saved") { activityDialog() == null }
    }

    @Test
    fun addressBookAddsEditsSetsCurrentAndDeletes() {
        signedIn()
        openProfileItem("Address Book", R.id.addressBook)
        addAddress("W1D 3QF", "12")
        row(R.id.rvAddress, "12, Frith Street,Soho,London, W1D 3QF")
        addAddress("EC1A 1BB", "3")
        row(R.id.rvAddress, "3, King Edward Street,City of London,London, EC1A 1BB")
        // The address added last becomes the current one.
        assertEquals("EC1A 1BB", Application.myPreferences!!.currentAddress!!.zipcode)

        // Tapping a row's card switches the current address and ticks that row's box.
        row(R.id.rvAddress, "12, Frith Street,Soho,London, W1D 3QF").findViewById<View>(R.id.cvAddress).performClick()
        assertEquals("W1D 3QF", Application.myPreferences!!.currentAddress!!.zipcode)
        assertTrue(row(R.id.rvAddress, "12, Frith Street,Soho,London, W1D 3QF").findViewById<CheckBox>(R.id.cbSelect).isChecked)

        row(R.id.rvAddress, "3, King Edward Street,City of London,London, EC1A 1BB").findViewById<View>(R.id.llEdit).performClick()
        await("edit dialog") { activityDialog() != null }
        // The edit dialog opens with the row's saved flat number.
        assertEquals("3", inDialog<EditText>(R.id.etFlatNo).text.toString())
        inDialog<EditText>(R.id.etFlatNo).setText("5")
        inDialog<View>(R.id.tvConfirm).performClick()
        await("updated") { activityDialog() == null }
        val edited = row(R.id.rvAddress, "5, King Edward Street,City of London,London, EC1A 1BB")
        assertTrue(texts(edited).contains("Home"))
        // The edited row, labelled Home, still refuses deletion after the current address moved to
        // the other row, so the default is kept apart from the current choice.
        edited.findViewById<View>(R.id.llDelete).performClick()
        assertEquals("Default address can't be deleted,please change default address first", toast())
        row(R.id.rvAddress, "12, Frith Street,Soho,London, W1D 3QF").findViewById<View>(R.id.llDelete).performClick()
        // Deleting another address first asks for confirmation in the app's alert dialog.
        clickInDialog(R.id.tvConfirm)
        await("deleted") { toast() == "Address deleted successfully" }
        // The list reloads after the toast, so its size is awaited rather than asserted.
        await("list") { find<androidx.recyclerview.widget.RecyclerView>(R.id.rvAddress).adapter!!.itemCount == 1 }
        assertFalse(get("alrovik/address-book").contains("W1D 3QF"))
    }
}
