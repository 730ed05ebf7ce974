/*
 * Hosts the app's single navigation graph in one activity, showing or hiding the bottom navigation
 * per destination and reacting to local broadcasts sent from elsewhere in the app. onCreate reads
 * optional deep-link extras, inflates the layout, then runs initViews, setupObserver,
 * initNavigationGraph and initBrodCastReceiver in that order, so the badge views and the nav
 * controller exist before any receiver can touch them. Chat and cart counts feed two badge
 * TextViews added into bottom navigation items, and cart totals are read from the local database
 * off the main thread. Six receivers are registered with LocalBroadcastManager during setup and
 * unregistered in onDestroy.
 */
package com.alrovik.ui.base

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.alrovik.R
import com.alrovik.data.Status
import com.alrovik.databinding.ActivityMainBinding
import com.alrovik.ui.utils.CART_UPDATE
import com.alrovik.ui.utils.CHAT_COUNT_UPDATE
import com.alrovik.ui.utils.TOAST_UPDATE
import com.alrovik.ui.utils.UPDATE_VIEW
import com.alrovik.ui.utils.Validators
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity<MainActivityViewModel>() {


    /**
     * Scoped to this activity; it sends the FCM token update and exposes the result through
     * lvUpdateFCMToken.
     */
    private val mainViewModel by viewModels<MainActivityViewModel>()

    /**
     * Each receiver is kept in a field so onDestroy can unregister the same instance; all stay
     * null until initBrodCastReceiver runs.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    private var chatCountBroadCastReceiver: BroadcastReceiver? = null
    private var viewbroadcastReceiver: BroadcastReceiver? = null
    private var internetBroadcastReceiver: BroadcastReceiver? = null
    private var toastReceiver: BroadcastReceiver? = null
    private var sessionOutReceiver: BroadcastReceiver? = null

    private var bottomNavigationView: BottomNavigationView? = null

    private var tvSettingNotification_Badge: TextView? = null

    lateinit var mainActivityMainBinding: ActivityMainBinding
    /**
     * Gate for the no-internet navigation: while true, the next offline broadcast may open the
     * no_internet screen.
     */
    var isSentOnce: Boolean = true
    /**
     * Deep-link extras read in onCreate; destination picks the start-up navigation in
     * initNavigationGraph, and the ids are passed on as arguments. Any of them may be null when
     * the activity is launched without extras.
     */
    private var destination: String? = null
    private var order_id: String? = null
    private var booking_id: String? = null
    private var restaurant_id: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With edge-to-edge drawing the root gets no system-bar padding by default, so the insets
        // listener below supplies it.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        mainActivityMainBinding  = ActivityMainBinding.inflate(layoutInflater)
        ViewCompat.setOnApplyWindowInsetsListener(mainActivityMainBinding.root) { view, insets ->
            // Get the system bars insets
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Pad the root view for the status bar, and for the navigation bar while the bottom navigation is hidden
            view.setPadding(0, statusBarInsets.top, 0,
                if (mainActivityMainBinding.bottmNavigationView.isVisible) 0 else navigationBarInsets.bottom)
            // Return the insets for further processing
            insets
        }
        // Read before initNavigationGraph runs, because that method consumes them.
        destination = intent.getStringExtra("destination")
        order_id = intent.getStringExtra("order_id")
        restaurant_id = intent.getStringExtra("restaurant_id")
        booking_id = intent.getStringExtra("booking_id")
        setContentView(mainActivityMainBinding.root)
        // initViews must come before initNavigationGraph, since the destination listener and
        // setupWithNavController dereference bottomNavigationView with !!.
        initViews()
        setupObserver()
        initNavigationGraph()
        initBrodCastReceiver()
    }


    private fun initViews() {
        bottomNavigationView = findViewById(R.id.bottmNavigationView)
        bottomNavigationView!!.itemIconTintList = null
        // The first child of BottomNavigationView is its menu view, and items are then looked up
        // by position, so indexes 3 and 4 require the menu to have at least five items.
        val menuView = bottomNavigationView!!.getChildAt(0) as BottomNavigationMenuView
        val cart_notify = menuView.getChildAt(3) as BottomNavigationItemView
        // The badge layout is inflated without attaching and then added to the item itself, so it
        // sits inside that tab; the fourth tab gets the chat-count badge.
        LayoutInflater.from(this).inflate(R.layout.bottomnavigation_notification_badge, menuView, false).also {
            tvSettingNotification_Badge = it.findViewById(R.id.tvNotification_Badge)
            tvSettingNotification_Badge!!.isVisible = false
            cart_notify.addView(it)
        }


        // The fifth tab gets the cart badge, kept in the companion field so it can be updated
        // without a reference to this activity.
        val cart_notify2 = menuView.getChildAt(4) as BottomNavigationItemView
        LayoutInflater.from(this).inflate(R.layout.bottomnavigation_notification_badge, menuView, false).also {
            tvCartItemsCountBadge = it.findViewById(R.id.tvNotification_Badge)
            tvCartItemsCountBadge!!.isVisible = false
            cart_notify2.addView(it)
        }

        // The token is only sent when a logged-in user is stored in preferences.
        if (Application.myPreferences!!.loggedInUser != null) {
            updateFcmToken()
            Log.e("FCM TOKEN device Id::", "${Application.myPreferences!!.userFCMToken}")
        }
    }

    private fun updateFcmToken() {
        mainViewModel.executeUpdateToken(
            Application.myPreferences!!.loggedInUser?.id.toString(),
            Application.myPreferences!!.userFCMToken.toString()
        )
    }

    private fun initNavigationGraph() {
        // Stored in the companion object so receivers and other classes can navigate without
        // holding this activity.
        navController = findNavController(R.id.nav_host_fragment)
        val navGraph = navController.navInflater.inflate(R.navigation.navigation_graph)
        // Passing intent.extras makes the launch extras available as arguments to the start
        // destination.
        navController.setGraph(navGraph, intent.extras)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            bottomNavigationView!!.isVisible = false
            when (destination.id) {
                R.id.splash,
                R.id.login,
                R.id.signup,
                R.id.postcode,
                R.id.country,
                R.id.update_app,
                R.id.payment,
                R.id.no_internet -> {
                    bottomNavigationView!!.isVisible = false
                }

                R.id.homepage,
                R.id.profile,
                R.id.editProfile,
                R.id.setting,
                R.id.cart_checkout,
                R.id.exploreTab,
                R.id.orderHistoryTabs,
                R.id.favouriteRestaurants,
                R.id.wallet,
                R.id.credit,
                R.id.notification,
                R.id.helpMain,
                R.id.helpFAQFragment -> {
                    bottomNavigationView!!.isVisible = true
                }
            }
        }
        // Tab taps navigate to the destination with the matching menu id, and the selected tab
        // follows destination changes.
        NavigationUI.setupWithNavController(bottomNavigationView!!, navController)

        // Matching ignores case, so "TrackOrder" opens track_order with orderId; an empty or
        // unknown destination leaves the graph at its start destination. Each branch navigates on
        // top of the start destination rather than replacing it.
        if (!Validators.isNullOrEmpty(destination) && destination.equals(
                "orderView",
                true
            )
        ) {
            val bundle = Bundle()
            bundle.putString("orderId", order_id)
            navController.navigate(R.id.order_receipt, bundle)
        } else if (!Validators.isNullOrEmpty(destination) && destination.equals(
                "trackOrder",
                true
            )
        ) {
            val bundle1 = Bundle()
            bundle1.putString("orderId", order_id)
            navController.navigate(R.id.track_order, bundle1)
        } else if (!Validators.isNullOrEmpty(destination) && destination.equals(
                "reservation_history",
                true
            )
        ) {
            navController.navigate(R.id.reservationHistory)
        } else if (!Validators.isNullOrEmpty(destination) && destination.equals(
                "restaurant_chat",
                true
            )
        ) {
            // Both chat branches pass order_place true; only the restaurant chat also gets the
            // order and restaurant ids.
            val bundle1 = Bundle()
            bundle1.putBoolean("order_place", true)
            bundle1.putString("order_id", order_id)
            bundle1.putString("restaurant_id", restaurant_id)
            navController.navigate(R.id.restaurant_chat, bundle1)
        } else if (!Validators.isNullOrEmpty(destination) && destination.equals(
                "alrovik_chat_window",
                true
            )
        ) {
            val bundle1 = Bundle()
            bundle1.putBoolean("order_place", true)
            navController.navigate(R.id.alrovik_chat, bundle1)
        }
    }

    private fun initBrodCastReceiver() {
        sessionOutReceiver = object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent
            ) {
                runOnUiThread {
                    // Only a session_out broadcast carrying IS_SESSION_OUT true logs out; any
                    // other session_out broadcast is ignored.
                    if (intent.extras != null && intent.getBooleanExtra(
                            "IS_SESSION_OUT",
                            false
                        )
                    ) {
                        this@MainActivity.showToast("Session expired. Please login again!")
                        Application.myPreferences!!.logout()
                        // The cart table is cleared on the IO dispatcher while navigation
                        // continues, so the clear may finish after the login screen appears.
                        lifecycleScope.launch(Dispatchers.IO) {
                            Application.appDatabase?.cartDao()?.nukeTable()
                        }
                        // Popping up to and including the graph root empties the back stack, so
                        // Back from login cannot return to signed-in screens.
                        navController.popBackStack(R.id.navigation_graph, true)
                        navController.navigate(R.id.login)
                    }
                }
            }
        }
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(sessionOutReceiver!!, IntentFilter("session_out"))
        toastReceiver = object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent
            ) {
                runOnUiThread {
                    // A non-empty message shows the in-layout banner; a missing or empty message
                    // hides it.
                    if (intent.extras != null) {
                        val message = intent.getStringExtra("message")
                        if (message.toNonNullString() != "") {
                            mainActivityMainBinding.llToastMessage.visibility = View.VISIBLE
                            mainActivityMainBinding.tvToastMessage.text = message
                        } else {
                            mainActivityMainBinding.llToastMessage.visibility = View.GONE
                        }

                    } else {
                        mainActivityMainBinding.llToastMessage.visibility = View.GONE
                    }
                    // Every broadcast posts its own hide 2500 ms later, including broadcasts that
                    // already hid the banner.
                    mainActivityMainBinding.llToastMessage.postDelayed({
                        mainActivityMainBinding.llToastMessage.visibility = View.GONE
                    }, 2500)
                }
            }
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(
            toastReceiver as BroadcastReceiver, IntentFilter(TOAST_UPDATE)
        )

        internetBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent
            ) {
                // A missing extra reads as false, so an INTERNET_RECEIVER broadcast without it
                // counts as offline.
                val isHasNetwork = intent.getBooleanExtra(
                    "IS_HAS_THE_INTERNET", false
                )

                // Opens the no-internet screen at most once per 3 seconds
                if (!isHasNetwork && isSentOnce) {
                    isSentOnce = false
                    navController.navigate(R.id.no_internet)
                }
                // Every broadcast, online or offline, starts a coroutine tied to the activity
                // lifecycle that reopens the gate. Example: offline at 0 s navigates and closes
                // the gate, another offline at 1 s is ignored, and by 3 s the gate is open again.
                lifecycleScope.launch {
                    delay(3000L)
                    isSentOnce = true
                }

            }
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(
            internetBroadcastReceiver as BroadcastReceiver,
            IntentFilter("INTERNET_RECEIVER")
        )
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent
            ) {
                // Only broadcasts with update_cart_count true reload the badge from the database.
                val isUpdate = intent.getBooleanExtra("update_cart_count", false)
                if (isUpdate) {
                    updateCartCount()
                }
            }
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver as BroadcastReceiver, IntentFilter(CART_UPDATE)
        )

        chatCountBroadCastReceiver = object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent
            ) {
                // A missing count reads as 0, which hides the chat badge.
                val count = intent.getIntExtra("count", 0)
                updateChatCount(count)
            }
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(
            chatCountBroadCastReceiver as BroadcastReceiver, IntentFilter(CHAT_COUNT_UPDATE)
        )

        viewbroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent
            ) {
                // Hides the shared toolbar and the bottom bar whatever the extras; the destination
                // listener shows the bottom bar again on the next navigation to a tab destination.
                rlToolbar?.visibility = View.GONE
                bottomNavigationView?.visibility = View.GONE
            }
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(
            viewbroadcastReceiver as BroadcastReceiver, IntentFilter(UPDATE_VIEW)
        )

    }


    /**
     * Public so code holding this activity can set the badge directly; the text is set even when
     * hidden, and a negative count hides the badge like zero.
     */
    fun updateChatCount(count: Int) {
        runOnUiThread {
            tvSettingNotification_Badge!!.text = "$count"
            if (count > 0) {
                tvSettingNotification_Badge!!.visibility = View.VISIBLE
            } else {
                tvSettingNotification_Badge!!.visibility = View.GONE
            }
        }
    }

    private fun updateCartCount() {

        // Each call starts a new thread for the database read and posts only the badge update back
        // to the UI thread.
        Thread {
            val data = Application.appDatabase!!.cartDao()!!.getCartSummary()
            runOnUiThread {
                // A null summary or zero items hides the badge and resets its text; a summary with
                // 3 items shows "3".
                if (data != null && data.items > 0) {
                    tvCartItemsCountBadge!!.visibility = View.VISIBLE
                    tvCartItemsCountBadge!!.text = "${data.items}"
                } else {
                    tvCartItemsCountBadge!!.visibility = View.GONE
                    tvCartItemsCountBadge!!.text = "0"
                }
            }
        }.start()
    }

    private fun setupObserver() {
        // Observation is bound to this activity's lifecycle; only success is logged, other states
        // are ignored.
        mainViewModel.lvUpdateFCMToken.observe(this) {
            resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    Log.e("UPDATE TOKEN::", "${resource.data}")
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on resume keeps the cart badge current after returning from other screens,
        // independent of CART_UPDATE broadcasts.
        updateCartCount()
    }

    override fun onDestroy() {
        // Each stored instance matches one registration in initBrodCastReceiver; the null checks
        // cover an activity destroyed before registration.
        super.onDestroy()
        sessionOutReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
        toastReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
        internetBroadcastReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
        broadcastReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
        chatCountBroadCastReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
        viewbroadcastReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
    }

    companion object {
        /**
         * Companion fields are shared by every MainActivity instance and outlive each one, so the
         * last instance to assign them owns the values.
         */
        var rlToolbar: RelativeLayout? = null
        /**
         * Created when the companion object is first accessed, so Application.context must already
         * be non-null at that moment.
         */
        val toast = Toast(Application.context!!)

        @SuppressLint("StaticFieldLeak")
        lateinit var navController: NavController
        /**
         * Assigned in initViews and read by updateCartCount.
         */
        var tvCartItemsCountBadge: TextView? = null

        @SuppressLint("StaticFieldLeak")
        var bottomNavigationView: BottomNavigationView? = null

    }
}
