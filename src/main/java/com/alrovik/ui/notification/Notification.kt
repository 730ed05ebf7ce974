/*
 * Shows and edits the logged-in user's notification choices: seven event categories, each with a
 * push, an SMS and an email checkbox, plus one master switch per channel. Each category is stored
 * on the User as a digit string from "0" to "7", where push adds 1, SMS adds 2 and email adds 4.
 * updateViews decodes the stored codes into checkboxes, and getSettingsValues encodes the
 * checkboxes back into codes. setupUI attaches the listeners before loading values, so loading
 * already drives the master switches. The update button sends the seven codes through
 * InfoViewModel, and on success the observer copies them into the cached User, saves it and leaves
 * the screen.
 */
package com.alrovik.ui.notification

import android.view.View
import androidx.fragment.app.viewModels
import com.alrovik.R
import com.alrovik.adapter.ViewpagerAdapter
import com.alrovik.data.Status
import com.alrovik.data.model.User
import com.alrovik.databinding.FragmentNotificationBinding
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.base.MainActivity
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_Notification superclass on top of BaseFragment, with the binding and
 * view model types given here. The fragment also serves as the InfoNavigator that getViewModel
 * hands to InfoViewModel.
 */
@AndroidEntryPoint(BaseFragment::class)
class Notification :
    Hilt_Notification<FragmentNotificationBinding, InfoViewModel>(),
    InfoNavigator {

    /**
     * The viewModels() delegate scopes this to the fragment, so it survives configuration changes.
     * setupObserver observes its update result, and updateSettings starts the request through it.
     */
    private val notificationViewModel: InfoViewModel by viewModels()

    /**
     * Snapshot of the stored user, taken in setupUI. updateViews reads its codes, and the SUCCESS
     * branch writes the new codes into it before saving. It is null until setupUI runs, and every
     * read uses !!, so all code that touches it assumes setupUI has already run.
     */
    private var loggedInUser: User? = null

    private var viewpagerAdapter: ViewpagerAdapter? = null
    /**
     * A common change listener sets one of these flags to true just before it flips that channel's
     * master switch. The flag tells the switch listener that a checkbox caused the flip, not the
     * user, and the switch listener resets it to false at its end. Without the flag, unchecking
     * one box in a full column would turn the switch off, and the off branch would then clear
     * every other box in that column.
     */
    private var pushManual: Boolean = false
    private var smsManual: Boolean = false
    private var emailManual: Boolean = false
    /**
     * Holds the encoded choices, one digit string per category. getSettingsValues fills these
     * fields just before each request, and the SUCCESS branch copies them into loggedInUser, so
     * they hold exactly what was sent. Each value is push 1 + SMS 2 + email 4; for example, push
     * and email on gives "5".
     */
    var order_place: String? = null
    var order_accept: String? = null
    var order_reject: String? = null
    var order_delivered: String? = null
    var book_table: String? = null
    var book_status: String? = null
    var important_update: String? = null

    override fun getBindingVariable(): Int = 25

    /**
     * Registers this fragment as the navigator each time the base class asks for the view model,
     * then returns the same fragment-scoped instance.
     */
    override fun getViewModel(): InfoViewModel {
        notificationViewModel.setNavigator(this)
        return notificationViewModel
    }

    // layout for this fragment
    override fun getLayoutId(): Int = R.layout.fragment_notification

    /**
     * Follows the update request started by updateSettings through its LOADING, SUCCESS and other
     * states, and decides what the screen does with each.
     */
    override fun setupObserver() {
        notificationViewModel.lvUpdateAccount.observe(this, { resource ->
            progressDialog.hide()
            when (resource.status) {
                Status.LOADING -> {
                    progressDialog.show()
                }
                Status.SUCCESS -> {

                    showToast("Notification settings updated successfully",requireActivity())
                    // Copies the codes computed for this request into the cached user, not fresh
                    // checkbox reads, so the cached user matches what was sent with
                    // executeUpdateAccount.
                    loggedInUser!!.order_place = order_place
                    loggedInUser!!.order_accept = order_accept
                    loggedInUser!!.order_reject = order_reject
                    loggedInUser!!.order_delivered = order_delivered
                    loggedInUser!!.book_table = book_table
                    loggedInUser!!.book_status = book_status
                    loggedInUser!!.important_update = important_update

                    // Saving the updated user means the next visit to this screen starts from the
                    // new codes, because setupUI reads myPreferences.loggedInUser.
                    myPreferences.saveLoggedInUser(loggedInUser)

                    // Leaves the screen after saving. The checkboxes are not redrawn, because they
                    // already show the state that was just stored.
                    requireActivity().onBackPressed()

                }
                else -> {

                    // Any status other than LOADING or SUCCESS ends up here. The cached user and
                    // preferences stay unchanged, so the user's edits remain on screen and the
                    // update can be pressed again.
                    showToast("Something went wrong!!",requireActivity())
                }
            }
        })
    }

    /**
     * The order of steps matters here. The header comes first, then the user snapshot is taken,
     * then all checkbox and switch listeners are attached, then the stored codes are loaded, and
     * the update button is wired last.
     */
    override fun setupUI() {
        viewDataBinding!!.included.tvScreenTitle.text = "Notification"
        viewDataBinding!!.included.tvScreenTitle.visibility = View.VISIBLE
        // Needs a stored logged-in user; the !! throws if preferences hold none.
        viewDataBinding!!.included.tvUserName.text = "Hi, ${myPreferences.loggedInUser!!.first_name}"

        viewDataBinding!!.included.llBackArrow.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Tapping the greeting navigates to the editProfile destination through the navController
        // that MainActivity holds.
        viewDataBinding!!.included.tvUserName
            .setOnClickListener { MainActivity.navController.navigate(R.id.editProfile) }

        // Read once per setupUI. Later, the SUCCESS branch updates both this snapshot and
        // preferences together.
        loggedInUser = myPreferences.loggedInUser
        // The listeners are attached before updateViews on purpose. That way the checkbox changes
        // made while loading run the common change listeners and sync each master switch. For
        // example, if all seven stored codes are odd, every push box gets checked, and
        // commonChangePushListener turns switchPush on.
        switchPushListner()
        switchSmsListner()
        switchEmailListner()
        updateViews()
        setListner()
    }


    /**
     * Decodes each stored category code into its three checkboxes, using push 1, SMS 2 and email
     * 4, so "6" means SMS and email without push. A null code skips its category. A string outside
     * "0".."7" matches no branch and leaves those checkboxes as they were. Each isChecked change
     * that really changes state fires the listeners attached in setupUI.
     */
    private fun updateViews() {

        val isOrderPlace = loggedInUser!!.order_place

        isOrderPlace?.let {
            // order_place row: "3" is 1 + 2, so push and SMS are checked and email is cleared.
            when (isOrderPlace) {

                "0" -> {
                    viewDataBinding!!.cbPushPlaced.isChecked = false
                    viewDataBinding!!.cbSmsPlaced.isChecked = false
                    viewDataBinding!!.cbEmailplaced.isChecked = false
                }

                "1" -> {
                    viewDataBinding!!.cbPushPlaced.isChecked = true
                    viewDataBinding!!.cbSmsPlaced.isChecked = false
                    viewDataBinding!!.cbEmailplaced.isChecked = false
                }
                "2" -> {
                    viewDataBinding!!.cbPushPlaced.isChecked = false
                    viewDataBinding!!.cbSmsPlaced.isChecked = true
                    viewDataBinding!!.cbEmailplaced.isChecked = false
                }
                "3" -> {
                    viewDataBinding!!.cbPushPlaced.isChecked = true
                    viewDataBinding!!.cbSmsPlaced.isChecked = true
                    viewDataBinding!!.cbEmailplaced.isChecked = false
                }
                "4" -> {
                    viewDataBinding!!.cbPushPlaced.isChecked = false

                    viewDataBinding!!.cbSmsPlaced.isChecked = false
                    viewDataBinding!!.cbEmailplaced.isChecked = true
                }
                "5" -> {
                    viewDataBinding!!.cbPushPlaced.isChecked = true

                    viewDataBinding!!.cbSmsPlaced.isChecked = false
                    viewDataBinding!!.cbEmailplaced.isChecked = true
                }
                "6" -> {
                    viewDataBinding!!.cbPushPlaced.isChecked = false

                    viewDataBinding!!.cbSmsPlaced.isChecked = true
                    viewDataBinding!!.cbEmailplaced.isChecked = true
                }
                "7" -> {
                    viewDataBinding!!.cbPushPlaced.isChecked = true

                    viewDataBinding!!.cbSmsPlaced.isChecked = true
                    viewDataBinding!!.cbEmailplaced.isChecked = true
                }
            }
        }

        val isOrderAccept = loggedInUser!!.order_accept

        isOrderAccept?.let {
            // order_accept row, same encoding: "4" checks only email and clears push and SMS.
            when (isOrderAccept) {

                "0" -> {
                    viewDataBinding!!.cbPushAccepted.isChecked = false
                    viewDataBinding!!.cbSmsAccepted.isChecked = false
                    viewDataBinding!!.cbEmailAccepted.isChecked = false
                }

                "1" -> {
                    viewDataBinding!!.cbPushAccepted.isChecked = true
                    viewDataBinding!!.cbSmsAccepted.isChecked = false
                    viewDataBinding!!.cbEmailAccepted.isChecked = false
                }
                "2" -> {
                    viewDataBinding!!.cbPushAccepted.isChecked = false
                    viewDataBinding!!.cbSmsAccepted.isChecked = true
                    viewDataBinding!!.cbEmailAccepted.isChecked = false
                }
                "3" -> {
                    viewDataBinding!!.cbPushAccepted.isChecked = true
                    viewDataBinding!!.cbSmsAccepted.isChecked = true

                    viewDataBinding!!.cbEmailAccepted.isChecked = false
                }
                "4" -> {
                    viewDataBinding!!.cbPushAccepted.isChecked = false

                    viewDataBinding!!.cbSmsAccepted.isChecked = false
                    viewDataBinding!!.cbEmailAccepted.isChecked = true
                }
                "5" -> {
                    viewDataBinding!!.cbPushAccepted.isChecked = true

                    viewDataBinding!!.cbSmsAccepted.isChecked = false
                    viewDataBinding!!.cbEmailAccepted.isChecked = true
                }
                "6" -> {
                    viewDataBinding!!.cbPushAccepted.isChecked = false

                    viewDataBinding!!.cbSmsAccepted.isChecked = true
                    viewDataBinding!!.cbEmailAccepted.isChecked = true
                }
                "7" -> {
                    viewDataBinding!!.cbPushAccepted.isChecked = true

                    viewDataBinding!!.cbSmsAccepted.isChecked = true
                    viewDataBinding!!.cbEmailAccepted.isChecked = true
                }
            }
        }


        val isOrderReject = loggedInUser!!.order_reject

        isOrderReject?.let {
            // order_reject row, same encoding: "5" is 1 + 4, so push and email are checked and SMS
            // is cleared.
            when (isOrderReject) {

                "0" -> {
                    viewDataBinding!!.cbPushRejected.isChecked = false
                    viewDataBinding!!.cbSmsRejected.isChecked = false
                    viewDataBinding!!.cbEmailRejected.isChecked = false
                }

                "1" -> {
                    viewDataBinding!!.cbPushRejected.isChecked = true
                    viewDataBinding!!.cbSmsRejected.isChecked = false
                    viewDataBinding!!.cbEmailRejected.isChecked = false
                }
                "2" -> {
                    viewDataBinding!!.cbPushRejected.isChecked = false
                    viewDataBinding!!.cbSmsRejected.isChecked = true
                    viewDataBinding!!.cbEmailRejected.isChecked = false
                }
                "3" -> {
                    viewDataBinding!!.cbPushRejected.isChecked = true
                    viewDataBinding!!.cbSmsRejected.isChecked = true
                    viewDataBinding!!.cbEmailRejected.isChecked = false
                }
                "4" -> {
                    viewDataBinding!!.cbPushRejected.isChecked = false

                    viewDataBinding!!.cbSmsRejected.isChecked = false
                    viewDataBinding!!.cbEmailRejected.isChecked = true
                }
                "5" -> {
                    viewDataBinding!!.cbPushRejected.isChecked = true

                    viewDataBinding!!.cbSmsRejected.isChecked = false
                    viewDataBinding!!.cbEmailRejected.isChecked = true
                }
                "6" -> {
                    viewDataBinding!!.cbPushRejected.isChecked = false

                    viewDataBinding!!.cbSmsRejected.isChecked = true
                    viewDataBinding!!.cbEmailRejected.isChecked = true
                }
                "7" -> {
                    viewDataBinding!!.cbPushRejected.isChecked = true

                    viewDataBinding!!.cbSmsRejected.isChecked = true
                    viewDataBinding!!.cbEmailRejected.isChecked = true
                }
            }
        }


        val isOrderDeliverd = loggedInUser!!.order_delivered

        isOrderDeliverd?.let {
            // order_delivered row, same encoding: "7" is 1 + 2 + 4, so all three boxes are
            // checked.
            when (isOrderDeliverd) {

                "0" -> {
                    viewDataBinding!!.cbPushDelivered.isChecked = false
                    viewDataBinding!!.cbSmsDeliverd.isChecked = false
                    viewDataBinding!!.cbEmailDelivered.isChecked = false
                }

                "1" -> {
                    viewDataBinding!!.cbPushDelivered.isChecked = true
                    viewDataBinding!!.cbSmsDeliverd.isChecked = false
                    viewDataBinding!!.cbEmailDelivered.isChecked = false
                }
                "2" -> {
                    viewDataBinding!!.cbPushDelivered.isChecked = false
                    viewDataBinding!!.cbSmsDeliverd.isChecked = true
                    viewDataBinding!!.cbEmailDelivered.isChecked = false
                }
                "3" -> {
                    viewDataBinding!!.cbPushDelivered.isChecked = true
                    viewDataBinding!!.cbSmsDeliverd.isChecked = true
                    viewDataBinding!!.cbEmailDelivered.isChecked = false
                }
                "4" -> {
                    viewDataBinding!!.cbPushDelivered.isChecked = false

                    viewDataBinding!!.cbSmsDeliverd.isChecked = false
                    viewDataBinding!!.cbEmailDelivered.isChecked = true
                }
                "5" -> {
                    viewDataBinding!!.cbPushDelivered.isChecked = true

                    viewDataBinding!!.cbSmsDeliverd.isChecked = false
                    viewDataBinding!!.cbEmailDelivered.isChecked = true
                }
                "6" -> {
                    viewDataBinding!!.cbPushDelivered.isChecked = false

                    viewDataBinding!!.cbSmsDeliverd.isChecked = true
                    viewDataBinding!!.cbEmailDelivered.isChecked = true
                }
                "7" -> {
                    viewDataBinding!!.cbPushDelivered.isChecked = true

                    viewDataBinding!!.cbSmsDeliverd.isChecked = true
                    viewDataBinding!!.cbEmailDelivered.isChecked = true
                }
            }
        }


        val isBookTable = loggedInUser!!.book_table

        isBookTable?.let {
            // book_table row, same encoding: "0" clears all three boxes.
            when (isBookTable) {

                "0" -> {
                    viewDataBinding!!.cbPushBooked.isChecked = false
                    viewDataBinding!!.cbSmsBooked.isChecked = false
                    viewDataBinding!!.cbEmailBooked.isChecked = false
                }

                "1" -> {
                    viewDataBinding!!.cbPushBooked.isChecked = true
                    viewDataBinding!!.cbSmsBooked.isChecked = false
                    viewDataBinding!!.cbEmailBooked.isChecked = false
                }
                "2" -> {
                    viewDataBinding!!.cbPushBooked.isChecked = false
                    viewDataBinding!!.cbSmsBooked.isChecked = true
                    viewDataBinding!!.cbEmailBooked.isChecked = false
                }
                "3" -> {
                    viewDataBinding!!.cbPushBooked.isChecked = true
                    viewDataBinding!!.cbSmsBooked.isChecked = true
                    viewDataBinding!!.cbEmailBooked.isChecked = false
                }
                "4" -> {
                    viewDataBinding!!.cbPushBooked.isChecked = false

                    viewDataBinding!!.cbSmsBooked.isChecked = false
                    viewDataBinding!!.cbEmailBooked.isChecked = true
                }
                "5" -> {
                    viewDataBinding!!.cbPushBooked.isChecked = true

                    viewDataBinding!!.cbSmsBooked.isChecked = false
                    viewDataBinding!!.cbEmailBooked.isChecked = true
                }
                "6" -> {
                    viewDataBinding!!.cbPushBooked.isChecked = false

                    viewDataBinding!!.cbSmsBooked.isChecked = true
                    viewDataBinding!!.cbEmailBooked.isChecked = true
                }
                "7" -> {
                    viewDataBinding!!.cbPushBooked.isChecked = true

                    viewDataBinding!!.cbSmsBooked.isChecked = true
                    viewDataBinding!!.cbEmailBooked.isChecked = true
                }
            }
        }

        val isBookStatus = loggedInUser!!.book_status

        isBookStatus?.let {
            // book_status row, decoded into the Reservation checkboxes: "2" checks only SMS.
            when (isBookStatus) {

                "0" -> {
                    viewDataBinding!!.cbPushReservation.isChecked = false
                    viewDataBinding!!.cbSmsResevration.isChecked = false
                    viewDataBinding!!.cbEmailReservation.isChecked = false
                }

                "1" -> {
                    viewDataBinding!!.cbPushReservation.isChecked = true
                    viewDataBinding!!.cbSmsResevration.isChecked = false
                    viewDataBinding!!.cbEmailReservation.isChecked = false
                }
                "2" -> {
                    viewDataBinding!!.cbPushReservation.isChecked = false
                    viewDataBinding!!.cbSmsResevration.isChecked = true
                    viewDataBinding!!.cbEmailReservation.isChecked = false
                }
                "3" -> {
                    viewDataBinding!!.cbPushReservation.isChecked = true
                    viewDataBinding!!.cbSmsResevration.isChecked = true
                    viewDataBinding!!.cbEmailReservation.isChecked = false
                }
                "4" -> {
                    viewDataBinding!!.cbPushReservation.isChecked = false

                    viewDataBinding!!.cbSmsResevration.isChecked = false
                    viewDataBinding!!.cbEmailReservation.isChecked = true
                }
                "5" -> {
                    viewDataBinding!!.cbPushReservation.isChecked = true

                    viewDataBinding!!.cbSmsResevration.isChecked = false
                    viewDataBinding!!.cbEmailReservation.isChecked = true
                }
                "6" -> {
                    viewDataBinding!!.cbPushReservation.isChecked = false

                    viewDataBinding!!.cbSmsResevration.isChecked = true
                    viewDataBinding!!.cbEmailReservation.isChecked = true
                }
                "7" -> {
                    viewDataBinding!!.cbPushReservation.isChecked = true

                    viewDataBinding!!.cbSmsResevration.isChecked = true
                    viewDataBinding!!.cbEmailReservation.isChecked = true
                }
            }
        }


        val isUpdates = loggedInUser!!.important_update

        isUpdates?.let {
            // important_update row, same encoding: "1" checks only push.
            when (isUpdates) {

                "0" -> {
                    viewDataBinding!!.cbPushUpdate.isChecked = false
                    viewDataBinding!!.cbSmsUpdate.isChecked = false
                    viewDataBinding!!.cbEmailUpdate.isChecked = false
                }

                "1" -> {
                    viewDataBinding!!.cbPushUpdate.isChecked = true
                    viewDataBinding!!.cbSmsUpdate.isChecked = false
                    viewDataBinding!!.cbEmailUpdate.isChecked = false
                }
                "2" -> {
                    viewDataBinding!!.cbPushUpdate.isChecked = false
                    viewDataBinding!!.cbSmsUpdate.isChecked = true
                    viewDataBinding!!.cbEmailUpdate.isChecked = false
                }
                "3" -> {
                    viewDataBinding!!.cbPushUpdate.isChecked = true
                    viewDataBinding!!.cbSmsUpdate.isChecked = true
                    viewDataBinding!!.cbEmailUpdate.isChecked = false
                }
                "4" -> {
                    viewDataBinding!!.cbPushUpdate.isChecked = false

                    viewDataBinding!!.cbSmsUpdate.isChecked = false
                    viewDataBinding!!.cbEmailUpdate.isChecked = true
                }
                "5" -> {
                    viewDataBinding!!.cbPushUpdate.isChecked = true

                    viewDataBinding!!.cbSmsUpdate.isChecked = false
                    viewDataBinding!!.cbEmailUpdate.isChecked = true
                }
                "6" -> {
                    viewDataBinding!!.cbPushUpdate.isChecked = false

                    viewDataBinding!!.cbSmsUpdate.isChecked = true
                    viewDataBinding!!.cbEmailUpdate.isChecked = true
                }
                "7" -> {
                    viewDataBinding!!.cbPushUpdate.isChecked = true

                    viewDataBinding!!.cbSmsUpdate.isChecked = true
                    viewDataBinding!!.cbEmailUpdate.isChecked = true
                }
            }
        }


    }

    /**
     * Wires the update button. Pressing it encodes the checkboxes and sends them, and
     * setupObserver handles the result.
     */
    private fun setListner() {

        viewDataBinding!!.btnUpdate.setOnClickListener {
            updateSettings()
        }
    }

    private fun updateSettings() {
        // Encoding must come first, because both the request below and the SUCCESS branch later
        // read the fields it fills.
        getSettingsValues()
        // The user id is passed as text; if loggedInUser were null, the safe call yields null and
        // toString turns it into the string "null". The seven codes are passed by position in the
        // order place, accept, reject, delivered, book_table, book_status, important_update, so
        // that order has to line up with executeUpdateAccount's parameters.
        notificationViewModel.executeUpdateAccount(
            loggedInUser?.id.toString(),
            toNonNullString(order_place),
            toNonNullString(order_accept),
            toNonNullString(order_reject),
            toNonNullString(order_delivered),
            toNonNullString(book_table),
            toNonNullString(book_status),
            toNonNullString(important_update)
        )
    }

    /**
     * Links the seven email checkboxes and switchEmail in both directions. Any box change lets
     * commonChangeEmailListener check whether the column is full, and the switch checks or clears
     * the whole column.
     */
    private fun switchEmailListner() {
        viewDataBinding!!.cbEmailplaced.setOnCheckedChangeListener { compoundButton, b ->
            commonChangeEmailListener()
        }
        viewDataBinding!!.cbEmailAccepted.setOnCheckedChangeListener { compoundButton, b ->
            commonChangeEmailListener()
        }
        viewDataBinding!!.cbEmailRejected.setOnCheckedChangeListener { compoundButton, b ->
            commonChangeEmailListener()
        }
        viewDataBinding!!.cbEmailDelivered.setOnCheckedChangeListener { compoundButton, b ->
            commonChangeEmailListener()
        }
        viewDataBinding!!.cbEmailBooked.setOnCheckedChangeListener { compoundButton, b ->
            commonChangeEmailListener()
        }
        viewDataBinding!!.cbEmailReservation.setOnCheckedChangeListener { compoundButton, b ->
            commonChangeEmailListener()
        }
        viewDataBinding!!.cbEmailUpdate.setOnCheckedChangeListener { compoundButton, b ->
            commonChangeEmailListener()
        }


        // Turning the switch on checks every email box. Each box that actually changes fires
        // commonChangeEmailListener, which can turn the switch off and on again partway through
        // the loop. The last box leaves the column full, and that listener turns the switch back
        // on.
        viewDataBinding!!.switchEmail.setOnCheckedChangeListener { compoundButton, b ->

            if (b) {
                viewDataBinding!!.cbEmailplaced.isChecked = true
                viewDataBinding!!.cbEmailAccepted.isChecked = true
                viewDataBinding!!.cbEmailRejected.isChecked = true
                viewDataBinding!!.cbEmailDelivered.isChecked = true
                viewDataBinding!!.cbEmailBooked.isChecked = true
                viewDataBinding!!.cbEmailReservation.isChecked = true
                viewDataBinding!!.cbEmailUpdate.isChecked = true
            } else {
                // A false flag means the user turned the switch off, so the whole column is
                // cleared. A true flag means commonChangeEmailListener turned it off after one box
                // was unchecked, so the other boxes are kept.
                if (!emailManual) {
                    viewDataBinding!!.cbEmailplaced.isChecked = false
                    viewDataBinding!!.cbEmailAccepted.isChecked = false
                    viewDataBinding!!.cbEmailRejected.isChecked = false
                    viewDataBinding!!.cbEmailDelivered.isChecked = false
                    viewDataBinding!!.cbEmailBooked.isChecked = false
                    viewDataBinding!!.cbEmailReservation.isChecked = false
                    viewDataBinding!!.cbEmailUpdate.isChecked = false
                }
            }
            // Reset after every switch change, so the next flip counts as the user's unless a
            // common listener sets the flag again first.
            emailManual = false

        }

    }

    /**
     * Same two-way link as switchEmailListner, but for the push column, using
     * commonChangePushListener and pushManual.
     */
    private fun switchPushListner() {
        viewDataBinding!!.cbPushPlaced.setOnCheckedChangeListener { compoundButton, b ->
            commonChangePushListener()
        }
        viewDataBinding!!.cbPushAccepted.setOnCheckedChangeListener { compoundButton, b ->
            commonChangePushListener()
        }
        viewDataBinding!!.cbPushRejected.setOnCheckedChangeListener { compoundButton, b ->
            commonChangePushListener()
        }
        viewDataBinding!!.cbPushDelivered.setOnCheckedChangeListener { compoundButton, b ->
            commonChangePushListener()
        }
        viewDataBinding!!.cbPushBooked.setOnCheckedChangeListener { compoundButton, b ->
            commonChangePushListener()
        }
        viewDataBinding!!.cbPushReservation.setOnCheckedChangeListener { compoundButton, b ->
            commonChangePushListener()
        }
        viewDataBinding!!.cbPushUpdate.setOnCheckedChangeListener { compoundButton, b ->
            commonChangePushListener()
        }


        // For example, with all seven push boxes checked and switchPush on, unchecking
        // cbPushBooked makes commonChangePushListener set pushManual and turn the switch off. The
        // else branch then sees pushManual as true and leaves the other six boxes checked.
        viewDataBinding!!.switchPush.setOnCheckedChangeListener { compoundButton, b ->

            if (b) {
                viewDataBinding!!.cbPushPlaced.isChecked = true
                viewDataBinding!!.cbPushAccepted.isChecked = true
                viewDataBinding!!.cbPushRejected.isChecked = true
                viewDataBinding!!.cbPushDelivered.isChecked = true
                viewDataBinding!!.cbPushBooked.isChecked = true
                viewDataBinding!!.cbPushReservation.isChecked = true
                viewDataBinding!!.cbPushUpdate.isChecked = true
            } else {
                if (!pushManual) {
                    viewDataBinding!!.cbPushPlaced.isChecked = false
                    viewDataBinding!!.cbPushAccepted.isChecked = false
                    viewDataBinding!!.cbPushRejected.isChecked = false
                    viewDataBinding!!.cbPushDelivered.isChecked = false
                    viewDataBinding!!.cbPushBooked.isChecked = false
                    viewDataBinding!!.cbPushReservation.isChecked = false
                    viewDataBinding!!.cbPushUpdate.isChecked = false
                }

            }
            // The flag is cleared here, not in commonChangePushListener. The switch listener runs
            // synchronously inside that listener's isChecked assignment, so it must still see the
            // flag set.
            pushManual = false

        }

    }


    /**
     * Same two-way link for the SMS column, using commonChangeListener and smsManual.
     */
    private fun switchSmsListner() {
        viewDataBinding!!.cbSmsPlaced.setOnCheckedChangeListener { compoundButton, b ->
            commonChangeListener()
        }
        viewDataBinding!!.cbSmsAccepted.setOnCheckedChangeListener { compoundButton, b ->
            commonChangeListener()
        }
        viewDataBinding!!.cbSmsAccepted.setOnCheckedChangeListener { compoundButton, b ->
            commonChangeListener()
        }
        viewDataBinding!!.cbSmsRejected.setOnCheckedChangeListener { compoundButton, b ->
            commonChangeListener()
        }
        viewDataBinding!!.cbSmsDeliverd.setOnCheckedChangeListener { compoundButton, b ->
            commonChangeListener()
        }
        viewDataBinding!!.cbSmsBooked.setOnCheckedChangeListener { compoundButton, b ->
            commonChangeListener()
        }
        viewDataBinding!!.cbSmsResevration.setOnCheckedChangeListener { compoundButton, b ->
            commonChangeListener()
        }
        viewDataBinding!!.cbSmsUpdate.setOnCheckedChangeListener { compoundButton, b ->
            commonChangeListener()
        }


        // The on branch checks all seven SMS boxes. The off branch clears them only when smsManual
        // is false, meaning the user flipped switchSms directly.
        viewDataBinding!!.switchSms.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                viewDataBinding!!.cbSmsPlaced.isChecked = true
                viewDataBinding!!.cbSmsAccepted.isChecked = true
                viewDataBinding!!.cbSmsRejected.isChecked = true
                viewDataBinding!!.cbSmsDeliverd.isChecked = true
                viewDataBinding!!.cbSmsBooked.isChecked = true
                viewDataBinding!!.cbSmsResevration.isChecked = true
                viewDataBinding!!.cbSmsUpdate.isChecked = true
            } else {
                if (!smsManual) {
                    viewDataBinding!!.cbSmsPlaced.isChecked = false
                    viewDataBinding!!.cbSmsAccepted.isChecked = false
                    viewDataBinding!!.cbSmsRejected.isChecked = false
                    viewDataBinding!!.cbSmsDeliverd.isChecked = false
                    viewDataBinding!!.cbSmsBooked.isChecked = false
                    viewDataBinding!!.cbSmsResevration.isChecked = false
                    viewDataBinding!!.cbSmsUpdate.isChecked = false
                }

            }
            // Reset so that a later flip of switchSms by the user clears the column again.
            smsManual = false

        }
    }

    /**
     * Keeps switchSms in step with its column. When all seven SMS boxes are checked it turns the
     * switch on, and when any box is unchecked while the switch is on it turns the switch off.
     * smsManual is set before each flip so the switch listener does not clear the column. If the
     * switch is already off and a box is still unchecked, nothing is changed.
     */
    private fun commonChangeListener() {
        if (viewDataBinding!!.cbSmsPlaced.isChecked && viewDataBinding!!.cbSmsAccepted.isChecked &&
            viewDataBinding!!.cbSmsRejected.isChecked && viewDataBinding!!.cbSmsDeliverd.isChecked
            && viewDataBinding!!.cbSmsBooked.isChecked && viewDataBinding!!.cbSmsResevration.isChecked &&
            viewDataBinding!!.cbSmsUpdate.isChecked
        ) {
            smsManual = true
            viewDataBinding!!.switchSms.isChecked = true
        } else {
            // Checking first avoids setting smsManual when no flip will happen, because assigning
            // the state the switch already has does not call its listener, and then nothing would
            // reset the flag.
            if (viewDataBinding!!.switchSms.isChecked) {
                smsManual = true
                viewDataBinding!!.switchSms.isChecked = false
            }
        }

    }

    /**
     * Email counterpart of commonChangeListener. switchEmail goes on when all seven email boxes
     * are checked and off when any is unchecked while it is on, and emailManual is set before each
     * flip.
     */
    private fun commonChangeEmailListener() {
        if (viewDataBinding!!.cbEmailplaced.isChecked && viewDataBinding!!.cbEmailAccepted.isChecked &&
            viewDataBinding!!.cbEmailRejected.isChecked && viewDataBinding!!.cbEmailDelivered.isChecked
            && viewDataBinding!!.cbEmailBooked.isChecked && viewDataBinding!!.cbEmailReservation.isChecked &&
            viewDataBinding!!.cbEmailUpdate.isChecked
        ) {
            emailManual = true
            viewDataBinding!!.switchEmail.isChecked = true
        } else {
            if (viewDataBinding!!.switchEmail.isChecked) {
                emailManual = true
                viewDataBinding!!.switchEmail.isChecked = false
            }
        }

    }

    /**
     * Push counterpart, driving switchPush and pushManual the same way.
     */
    private fun commonChangePushListener() {
        if (viewDataBinding!!.cbPushPlaced.isChecked && viewDataBinding!!.cbPushAccepted.isChecked &&
            viewDataBinding!!.cbPushRejected.isChecked && viewDataBinding!!.cbPushDelivered.isChecked
            && viewDataBinding!!.cbPushBooked.isChecked && viewDataBinding!!.cbPushReservation.isChecked &&
            viewDataBinding!!.cbPushUpdate.isChecked
        ) {
            // The on branch of the switch listener ignores this flag. It is set here anyway and
            // then cleared by that listener when the switch actually changes.
            pushManual = true
            viewDataBinding!!.switchPush.isChecked = true

        } else {
            if (viewDataBinding!!.switchPush.isChecked) {
                pushManual = true
                viewDataBinding!!.switchPush.isChecked = false

            }
        }
    }


    /**
     * Encodes each category's three checkboxes into a digit string, the reverse of updateViews:
     * push adds 1, SMS 2 and email 4. The all-three case is tested first, and the no-box case
     * falls through to "0". Checked case by case, each of the eight combinations maps to exactly
     * one code. Running this again after more edits overwrites the fields the observer later
     * saves.
     */
    private fun getSettingsValues() {

        // Example: with push and SMS checked and email not, the first two tests fail and the "3"
        // test matches.
        order_place = if (viewDataBinding!!.cbPushPlaced.isChecked
            && viewDataBinding!!.cbSmsPlaced.isChecked && viewDataBinding!!.cbEmailplaced.isChecked
        ) {
            "7"
        } else if (viewDataBinding!!.cbPushPlaced.isChecked
            && !viewDataBinding!!.cbSmsPlaced.isChecked && !viewDataBinding!!.cbEmailplaced.isChecked
        ) {
            "1"
        } else if (!viewDataBinding!!.cbPushPlaced.isChecked
            && viewDataBinding!!.cbSmsPlaced.isChecked && !viewDataBinding!!.cbEmailplaced.isChecked
        ) {
            "2"
        } else if (viewDataBinding!!.cbPushPlaced.isChecked
            && viewDataBinding!!.cbSmsPlaced.isChecked && !viewDataBinding!!.cbEmailplaced.isChecked
        ) {
            "3"
        } else if (!viewDataBinding!!.cbPushPlaced.isChecked
            && !viewDataBinding!!.cbSmsPlaced.isChecked && viewDataBinding!!.cbEmailplaced.isChecked
        ) {
            "4"
        } else if (viewDataBinding!!.cbPushPlaced.isChecked
            && !viewDataBinding!!.cbSmsPlaced.isChecked && viewDataBinding!!.cbEmailplaced.isChecked
        ) {
            "5"
        } else if (!viewDataBinding!!.cbPushPlaced.isChecked
            && viewDataBinding!!.cbSmsPlaced.isChecked && viewDataBinding!!.cbEmailplaced.isChecked
        ) {
            "6"
        } else {
            "0"
        }

        // order_accept from the Accepted row: only email checked gives "4".
        order_accept = if (viewDataBinding!!.cbPushAccepted.isChecked
            && viewDataBinding!!.cbSmsAccepted.isChecked && viewDataBinding!!.cbEmailAccepted.isChecked
        ) {
            "7"
        } else if (viewDataBinding!!.cbPushAccepted.isChecked
            && !viewDataBinding!!.cbSmsAccepted.isChecked && !viewDataBinding!!.cbEmailAccepted.isChecked
        ) {
            "1"
        } else if (!viewDataBinding!!.cbPushAccepted.isChecked
            && viewDataBinding!!.cbSmsAccepted.isChecked && !viewDataBinding!!.cbEmailAccepted.isChecked
        ) {
            "2"
        } else if (viewDataBinding!!.cbPushAccepted.isChecked
            && viewDataBinding!!.cbSmsAccepted.isChecked && !viewDataBinding!!.cbEmailAccepted.isChecked
        ) {
            "3"
        } else if (!viewDataBinding!!.cbPushAccepted.isChecked
            && !viewDataBinding!!.cbSmsAccepted.isChecked && viewDataBinding!!.cbEmailAccepted.isChecked
        ) {
            "4"
        } else if (viewDataBinding!!.cbPushAccepted.isChecked
            && !viewDataBinding!!.cbSmsAccepted.isChecked && viewDataBinding!!.cbEmailAccepted.isChecked
        ) {
            "5"
        } else if (!viewDataBinding!!.cbPushAccepted.isChecked
            && viewDataBinding!!.cbSmsAccepted.isChecked && viewDataBinding!!.cbEmailAccepted.isChecked
        ) {
            "6"
        } else {
            "0"
        }

        // order_reject from the Rejected row: with no box checked, every test fails and the else
        // gives "0".
        order_reject = if (viewDataBinding!!.cbPushRejected.isChecked
            && viewDataBinding!!.cbSmsRejected.isChecked && viewDataBinding!!.cbEmailRejected.isChecked
        ) {
            "7"
        } else if (viewDataBinding!!.cbPushRejected.isChecked
            && !viewDataBinding!!.cbSmsRejected.isChecked && !viewDataBinding!!.cbEmailRejected.isChecked
        ) {
            "1"
        } else if (!viewDataBinding!!.cbPushRejected.isChecked
            && viewDataBinding!!.cbSmsRejected.isChecked && !viewDataBinding!!.cbEmailRejected.isChecked
        ) {
            "2"
        } else if (viewDataBinding!!.cbPushRejected.isChecked
            && viewDataBinding!!.cbSmsRejected.isChecked && !viewDataBinding!!.cbEmailRejected.isChecked
        ) {
            "3"
        } else if (!viewDataBinding!!.cbPushRejected.isChecked
            && !viewDataBinding!!.cbSmsRejected.isChecked && viewDataBinding!!.cbEmailRejected.isChecked
        ) {
            "4"
        } else if (viewDataBinding!!.cbPushRejected.isChecked
            && !viewDataBinding!!.cbSmsRejected.isChecked && viewDataBinding!!.cbEmailRejected.isChecked
        ) {
            "5"
        } else if (!viewDataBinding!!.cbPushRejected.isChecked
            && viewDataBinding!!.cbSmsRejected.isChecked && viewDataBinding!!.cbEmailRejected.isChecked
        ) {
            "6"
        } else {
            "0"
        }

        // order_delivered from the Delivered row: SMS and email checked gives "6".
        order_delivered = if (viewDataBinding!!.cbPushDelivered.isChecked
            && viewDataBinding!!.cbSmsDeliverd.isChecked && viewDataBinding!!.cbEmailDelivered.isChecked
        ) {
            "7"
        } else if (viewDataBinding!!.cbPushDelivered.isChecked
            && !viewDataBinding!!.cbSmsDeliverd.isChecked && !viewDataBinding!!.cbEmailDelivered.isChecked
        ) {
            "1"
        } else if (!viewDataBinding!!.cbPushDelivered.isChecked
            && viewDataBinding!!.cbSmsDeliverd.isChecked && !viewDataBinding!!.cbEmailDelivered.isChecked
        ) {
            "2"
        } else if (viewDataBinding!!.cbPushDelivered.isChecked
            && viewDataBinding!!.cbSmsDeliverd.isChecked && !viewDataBinding!!.cbEmailDelivered.isChecked
        ) {
            "3"
        } else if (!viewDataBinding!!.cbPushDelivered.isChecked
            && !viewDataBinding!!.cbSmsDeliverd.isChecked && viewDataBinding!!.cbEmailDelivered.isChecked
        ) {
            "4"
        } else if (viewDataBinding!!.cbPushDelivered.isChecked
            && !viewDataBinding!!.cbSmsDeliverd.isChecked && viewDataBinding!!.cbEmailDelivered.isChecked
        ) {
            "5"
        } else if (!viewDataBinding!!.cbPushDelivered.isChecked
            && viewDataBinding!!.cbSmsDeliverd.isChecked && viewDataBinding!!.cbEmailDelivered.isChecked
        ) {
            "6"
        } else {
            "0"
        }

        // book_table from the Booked row: push and email checked gives "5".
        book_table = if (viewDataBinding!!.cbPushBooked.isChecked
            && viewDataBinding!!.cbSmsBooked.isChecked && viewDataBinding!!.cbEmailBooked.isChecked
        ) {
            "7"
        } else if (viewDataBinding!!.cbPushBooked.isChecked
            && !viewDataBinding!!.cbSmsBooked.isChecked && !viewDataBinding!!.cbEmailBooked.isChecked
        ) {
            "1"
        } else if (!viewDataBinding!!.cbPushBooked.isChecked
            && viewDataBinding!!.cbSmsBooked.isChecked && !viewDataBinding!!.cbEmailBooked.isChecked
        ) {
            "2"
        } else if (viewDataBinding!!.cbPushBooked.isChecked
            && viewDataBinding!!.cbSmsBooked.isChecked && !viewDataBinding!!.cbEmailBooked.isChecked
        ) {
            "3"
        } else if (!viewDataBinding!!.cbPushBooked.isChecked
            && !viewDataBinding!!.cbSmsBooked.isChecked && viewDataBinding!!.cbEmailBooked.isChecked
        ) {
            "4"
        } else if (viewDataBinding!!.cbPushBooked.isChecked
            && !viewDataBinding!!.cbSmsBooked.isChecked && viewDataBinding!!.cbEmailBooked.isChecked
        ) {
            "5"
        } else if (!viewDataBinding!!.cbPushBooked.isChecked
            && viewDataBinding!!.cbSmsBooked.isChecked && viewDataBinding!!.cbEmailBooked.isChecked
        ) {
            "6"
        } else {
            "0"
        }

        // book_status from the Reservation row: only SMS checked gives "2".
        book_status = if (viewDataBinding!!.cbPushReservation.isChecked
            && viewDataBinding!!.cbSmsResevration.isChecked && viewDataBinding!!.cbEmailReservation.isChecked
        ) {
            "7"
        } else if (viewDataBinding!!.cbPushReservation.isChecked
            && !viewDataBinding!!.cbSmsResevration.isChecked && !viewDataBinding!!.cbEmailReservation.isChecked
        ) {
            "1"
        } else if (!viewDataBinding!!.cbPushReservation.isChecked
            && viewDataBinding!!.cbSmsResevration.isChecked && !viewDataBinding!!.cbEmailReservation.isChecked
        ) {
            "2"
        } else if (viewDataBinding!!.cbPushReservation.isChecked
            && viewDataBinding!!.cbSmsResevration.isChecked && !viewDataBinding!!.cbEmailReservation.isChecked
        ) {
            "3"
        } else if (!viewDataBinding!!.cbPushReservation.isChecked
            && !viewDataBinding!!.cbSmsResevration.isChecked && viewDataBinding!!.cbEmailReservation.isChecked
        ) {
            "4"
        } else if (viewDataBinding!!.cbPushReservation.isChecked
            && !viewDataBinding!!.cbSmsResevration.isChecked && viewDataBinding!!.cbEmailReservation.isChecked
        ) {
            "5"
        } else if (!viewDataBinding!!.cbPushReservation.isChecked
            && viewDataBinding!!.cbSmsResevration.isChecked && viewDataBinding!!.cbEmailReservation.isChecked
        ) {
            "6"
        } else {
            "0"
        }

        // important_update from the Update row: all three checked gives "7".
        important_update = if (viewDataBinding!!.cbPushUpdate.isChecked
            && viewDataBinding!!.cbSmsUpdate.isChecked && viewDataBinding!!.cbEmailUpdate.isChecked
        ) {
            "7"
        } else if (viewDataBinding!!.cbPushUpdate.isChecked
            && !viewDataBinding!!.cbSmsUpdate.isChecked && !viewDataBinding!!.cbEmailUpdate.isChecked
        ) {
            "1"
        } else if (!viewDataBinding!!.cbPushUpdate.isChecked
            && viewDataBinding!!.cbSmsUpdate.isChecked && !viewDataBinding!!.cbEmailUpdate.isChecked
        ) {
            "2"
        } else if (viewDataBinding!!.cbPushUpdate.isChecked
            && viewDataBinding!!.cbSmsUpdate.isChecked && !viewDataBinding!!.cbEmailUpdate.isChecked
        ) {
            "3"
        } else if (!viewDataBinding!!.cbPushUpdate.isChecked
            && !viewDataBinding!!.cbSmsUpdate.isChecked && viewDataBinding!!.cbEmailUpdate.isChecked
        ) {
            "4"
        } else if (viewDataBinding!!.cbPushUpdate.isChecked
            && !viewDataBinding!!.cbSmsUpdate.isChecked && viewDataBinding!!.cbEmailUpdate.isChecked
        ) {
            "5"
        } else if (!viewDataBinding!!.cbPushUpdate.isChecked
            && viewDataBinding!!.cbSmsUpdate.isChecked && viewDataBinding!!.cbEmailUpdate.isChecked
        ) {
            "6"
        } else {
            "0"
        }

    }
}
