/*
 * Turns a link string from the "url" argument into at most one navigation action. setupUI parses
 * the link and removes this fragment from the back stack, then handleNavigation picks a
 * DeepLinkDirections action from the URI host and its first one or two path segments. It matches
 * the hosts home, setting/settings and profile case-insensitively. Whether loggedInUser is null
 * decides whether some links lead to the login screen instead. The fragment shows nothing itself
 * and observes nothing, and getViewModel hands its HelpViewModel this fragment as navigator on
 * each call.
 */
package com.alrovik.ui.help

import android.net.Uri
import android.util.Log
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alrovik.R
import com.alrovik.databinding.FragmentDeeplinkProcessBinding
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.Validators
import com.alrovik.ui.utils.toNonNullString
import com.alrovik.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class DeepLink : Hilt_DeepLink<FragmentDeeplinkProcessBinding, HelpViewModel>(), HelpNavigator {

    /**
     * Raw link text is kept after parsing because the path-less profile branch compares the whole
     * string, not just its parts.
     */
    var url: String? = null
    /**
     * Parsed form of url that stays null when url is null or empty; handleNavigation reads it with
     * !!, so callers must pass a non-empty link.
     */
    var data: Uri? = null

    /**
     * viewModels() scopes the model to this fragment, so each DeepLink instance gets its own
     * HelpViewModel.
     */
    private val deepViewModel: HelpViewModel by viewModels()

    override fun getBindingVariable(): Int = 18

    override fun getLayoutId(): Int = R.layout.fragment_deeplink_process

    /**
     * Registers this fragment as navigator before returning the model, so navigator callbacks
     * reach the current instance.
     */
    override fun getViewModel(): HelpViewModel {
        deepViewModel.setNavigator(this)
        return deepViewModel
    }

    override fun setupUI() {
        // arguments may be null here, in which case url stays null.
        url = arguments?.getString("url")

        if (!Validators.isNullOrEmpty(url))
            data = Uri.parse(url)

        // This screen only hands the link on, so it leaves the back stack first: Back from the
        // linked screen returns to where the link was tapped.
        findNavController().popBackStack()
        handleNavigation()
    }

    override fun setupObserver() {
    }

    private fun handleNavigation() {
        val host = data!!.host
        val pathSegments = data!!.pathSegments

        // Holds the second path segment when there is one; in the home and profile branches,
        // whether it is empty changes the outcome.
        var secondpath: String? = null
        val urlString = url
        Log.e("handleNavigation", "getString " + urlString + " check " + urlString.toNonNullString().equals("alrovik://profile/edit", true) + " pathSegments " + pathSegments)
        // Branches are tested in order and at most one runs; a host matching none of them
        // navigates nowhere, which leaves the user where the link was tapped.
        when {
            // A bare home link goes home, and home/restaurants/<x> also goes home; any other path,
            // or restaurants with no second segment, navigates nowhere.
            host.equals("home", true) -> {
                if (pathSegments.size > 0) {
                    val firstPath = pathSegments[0]
                    if (pathSegments.size > 1) {
                        secondpath = pathSegments[1]
                    }
                    if (firstPath.equals("restaurants", true) && !Validators.isNullOrEmpty(secondpath)) {
                        findNavController().navigate(
                                DeepLinkDirections.actionDeepLinkToHome())
                    }
                } else {
                    findNavController().navigate(
                            DeepLinkDirections.actionDeepLinkToHome())
                }
            }
            // With no path this opens settings. notification(s) opens notifications for a
            // logged-in user and login otherwise, and feedback sends only a logged-out user to
            // login.
            host.equals("setting", true) || host.equals("settings", true) -> {
                if (pathSegments.size > 0) {
                    val firstPath = pathSegments[0]
                    if (pathSegments.size > 1) {
                        secondpath = pathSegments[1]
                    }

                    if (firstPath.equals("feedback", true)) {
                        if (myPreferences.loggedInUser == null)
                            findNavController().navigate(
                                    DeepLinkDirections.actionDeepLinkToLogin())
                    } else if (firstPath.equals("notifications", true) || firstPath.equals("notification", true)) {
                        if (myPreferences.loggedInUser != null)
                            findNavController().navigate(
                                    DeepLinkDirections.actionDeepLinkToNotification())
                        else
                            findNavController().navigate(
                                    DeepLinkDirections.actionDeepLinkToLogin())
                    } else if (firstPath.equals("contact-us", true) || firstPath.equals("contactus", true)) {

                    }
                } else {
                    findNavController().navigate(
                            DeepLinkDirections.actionDeepLinkToSetting())
                }
            }
            // Unlike the other hosts, characters up to and including space are trimmed from both
            // ends before the comparison.
            host?.trim { it <= ' ' }.equals("profile", true) -> {
                // Every profile link needs a logged-in user; without one it goes to login whatever
                // the path.
                if (Application.myPreferences?.loggedInUser != null) {
                    if (pathSegments.size > 0) {
                        val firstPath = pathSegments[0]
                        if (pathSegments.size > 1) {
                            secondpath = pathSegments[1]
                        }
                        // Order history opens only when there is no second segment, so
                        // profile/orders/<id> navigates nowhere.
                        if (firstPath.equals("orders", true) || firstPath.equals("orderhistory", true)) {
                            if (Validators.isNullOrEmpty(secondpath)) {
                                findNavController().navigate(DeepLinkDirections.actionDeepLinkToOrderHistoryTabs())
                            }
                        } else {
                            if (firstPath.equals("rewards", true)) {
                            } else if (firstPath.equals("alrovik-credit", true) || firstPath.equals("credits", true) || firstPath.equals("alrovik-credits", true)) {
                                findNavController().navigate(
                                        DeepLinkDirections.actionDeepLinkToCredit())
                            } else if (firstPath.equals("wallet", true)) {
                                findNavController().navigate(
                                        DeepLinkDirections.actionDeepLinkToWallet())
                            } else if (firstPath.equals("edit", true)) {
                                findNavController().navigate(
                                        DeepLinkDirections.actionDeepLinkToProfile())
                            } else if (firstPath.equals("addresses", true) || firstPath.equals("address-book", true)) {
                                findNavController().navigate(
                                        DeepLinkDirections.actionDeepLinkToAddressBook())
                            } else if (firstPath.equals("reservations", true) || firstPath.equals("reservation-history", true)) {
                                findNavController().navigate(DeepLinkDirections.actionDeepLinkToReservationHistory())
                            } else if (firstPath.equals("restaurants", true)) {
                                // Under the profile host, restaurants reuses the home action.
                                findNavController().navigate(
                                        DeepLinkDirections.actionDeepLinkToHome())
                            }
                        }
                    } else {
                        if (url.toNonNullString().equals("alrovik://profile/edit", true)) {
                            findNavController().navigate(
                                    DeepLinkDirections.actionDeepLinkToProfile())
                        } else {
                            findNavController().navigate(
                                    DeepLinkDirections.actionDeepLinkToEditProfile())
                        }
                    }
                } else {
                    findNavController().navigate(
                            DeepLinkDirections.actionDeepLinkToLogin())
                }
            }
        }
    }
}
