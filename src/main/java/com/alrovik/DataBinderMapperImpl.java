/*
 * Maps Android layout resource ids to the data-binding object for each screen, and maps view tags
 * and binding-variable ids back to layout ids and names. A layout id passed to getDataBinder is
 * turned by INTERNAL_LAYOUT_ID_LOOKUP into an internal id from 1 to 76. That internal id picks one
 * of two switch methods in blocks of 50. The chosen method checks the root view's tag and then
 * builds the matching BindingImpl. getLayoutId works in the other direction, from a tag string
 * through InnerLayoutIdLookup to an R.layout id, and convertBrIdToString reads InnerBrLookup. The
 * tables are static and filled once in static initializers; after that this class only reads them,
 * so a mapper instance keeps no state of its own.
 */
package com.alrovik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrovik.databinding.ActivityMainBindingImpl;
import com.alrovik.databinding.BottomsheetSelectCardBindingImpl;
import com.alrovik.databinding.DialogConfirmationFragmentBindingImpl;
import com.alrovik.databinding.DialogRestaurantClosedBindingImpl;
import com.alrovik.databinding.FragmentAboutBindingImpl;
import com.alrovik.databinding.FragmentAboutWebviewBindingImpl;
import com.alrovik.databinding.FragmentAddCardBindingImpl;
import com.alrovik.databinding.FragmentAddressBookBindingImpl;
import com.alrovik.databinding.FragmentBecomePartnerBindingImpl;
import com.alrovik.databinding.FragmentBecomepartnerDetailBindingImpl;
import com.alrovik.databinding.FragmentCartCheckoutBindingImpl;
import com.alrovik.databinding.FragmentChangePasswordBindingImpl;
import com.alrovik.databinding.FragmentChangeReservationDetailsBindingImpl;
import com.alrovik.databinding.FragmentCompanyTypeBottomSheetBindingImpl;
import com.alrovik.databinding.FragmentCompanydetailBindingImpl;
import com.alrovik.databinding.FragmentCreditsBindingImpl;
import com.alrovik.databinding.FragmentCuisineTypeBindingImpl;
import com.alrovik.databinding.FragmentDeeplinkProcessBindingImpl;
import com.alrovik.databinding.FragmentDeliverableAddressesBindingImpl;
import com.alrovik.databinding.FragmentDeliverableChangeAddressDialogBindingImpl;
import com.alrovik.databinding.FragmentEditProfileBindingImpl;
import com.alrovik.databinding.FragmentExploreCategoryBindingImpl;
import com.alrovik.databinding.FragmentExploreNearbyRestaurantsBindingImpl;
import com.alrovik.databinding.FragmentExploreTabBindingImpl;
import com.alrovik.databinding.FragmentFavouriteRestaurantsBindingImpl;
import com.alrovik.databinding.FragmentFeedbackBindingImpl;
import com.alrovik.databinding.FragmentFeedbackSubjectBindingImpl;
import com.alrovik.databinding.FragmentHelpMainBindingImpl;
import com.alrovik.databinding.FragmentHomeBindingImpl;
import com.alrovik.databinding.FragmentLoginBindingImpl;
import com.alrovik.databinding.FragmentMaintenanceBindingImpl;
import com.alrovik.databinding.FragmentMakeReservationBindingImpl;
import com.alrovik.databinding.FragmentMakeReservationBottomSheetBindingImpl;
import com.alrovik.databinding.FragmentMenuLogoBindingImpl;
import com.alrovik.databinding.FragmentMenuitemViewBindingImpl;
import com.alrovik.databinding.FragmentMultipleOffersBindingImpl;
import com.alrovik.databinding.FragmentNewAddressBindingImpl;
import com.alrovik.databinding.FragmentNoInternetBindingImpl;
import com.alrovik.databinding.FragmentNotificationBindingImpl;
import com.alrovik.databinding.FragmentNumberOfLocationBottomSheetBindingImpl;
import com.alrovik.databinding.FragmentOrderHistoryBindingImpl;
import com.alrovik.databinding.FragmentOrderReceiptBindingImpl;
import com.alrovik.databinding.FragmentOrderTabsBindingImpl;
import com.alrovik.databinding.FragmentPaymentMethodBindingImpl;
import com.alrovik.databinding.FragmentPhoneEmailVerificationBindingImpl;
import com.alrovik.databinding.FragmentProfileBindingImpl;
import com.alrovik.databinding.FragmentProvideDeliveryBottomSheetBindingImpl;
import com.alrovik.databinding.FragmentQuestionAnswerBindingImpl;
import com.alrovik.databinding.FragmentRecentOrdersBindingImpl;
import com.alrovik.databinding.FragmentRecevingOrderBindingImpl;
import com.alrovik.databinding.FragmentReferralHistoryBindingImpl;
import com.alrovik.databinding.FragmentReservationHistoryBindingImpl;
import com.alrovik.databinding.FragmentReservationsPreviousBindingImpl;
import com.alrovik.databinding.FragmentReservationsUpcomingBindingImpl;
import com.alrovik.databinding.FragmentRestaurantAgreementBindingImpl;
import com.alrovik.databinding.FragmentRestaurantChatWindowBindingImpl;
import com.alrovik.databinding.FragmentRestaurantDetailsBindingImpl;
import com.alrovik.databinding.FragmentRestaurantMenuBindingImpl;
import com.alrovik.databinding.FragmentRewardsBindingImpl;
import com.alrovik.databinding.FragmentSearchMenuBindingImpl;
import com.alrovik.databinding.FragmentSelectRestaurantBindingImpl;
import com.alrovik.databinding.FragmentSetCountryBindingImpl;
import com.alrovik.databinding.FragmentSetPostcodeBindingImpl;
import com.alrovik.databinding.FragmentSettingBindingImpl;
import com.alrovik.databinding.FragmentShowTimeBindingImpl;
import com.alrovik.databinding.FragmentShowTimeSlotBottomSheetBindingImpl;
import com.alrovik.databinding.FragmentSignupBindingImpl;
import com.alrovik.databinding.FragmentSortDialogBindingImpl;
import com.alrovik.databinding.FragmentSplashBindingImpl;
import com.alrovik.databinding.FragmentSummeryBindingImpl;
import com.alrovik.databinding.FragmentThankYouBindingImpl;
import com.alrovik.databinding.FragmentAlrovikChatWindowBindingImpl;
import com.alrovik.databinding.FragmentTrackOrderBindingImpl;
import com.alrovik.databinding.FragmentUpdateAppBindingImpl;
import com.alrovik.databinding.FragmentVoucherListBindingImpl;
import com.alrovik.databinding.FragmentWalletBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding library can ask it for bindings. Each call supplies
 * a layout id, the inflated root view or views, and a DataBindingComponent that may be null. The
 * component and view go straight into a BindingImpl constructor, and this class keeps no reference
 * to either.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept
   * to mean "no binding here". The ids then run without gaps up to 76, in the same order as the
   * puts in the static block below.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * Each constant is both the value stored in INTERNAL_LAYOUT_ID_LOOKUP and a case label in one of
   * the two switch methods. Changing a number moves the layout to a different case, and possibly
   * to the other block method.
   */
  private static final int LAYOUT_BOTTOMSHEETSELECTCARD = 2;

  private static final int LAYOUT_DIALOGCONFIRMATIONFRAGMENT = 3;

  private static final int LAYOUT_DIALOGRESTAURANTCLOSED = 4;

  private static final int LAYOUT_FRAGMENTABOUT = 5;

  private static final int LAYOUT_FRAGMENTABOUTWEBVIEW = 6;

  private static final int LAYOUT_FRAGMENTADDCARD = 7;

  private static final int LAYOUT_FRAGMENTADDRESSBOOK = 8;

  private static final int LAYOUT_FRAGMENTBECOMEPARTNER = 9;

  private static final int LAYOUT_FRAGMENTBECOMEPARTNERDETAIL = 10;

  private static final int LAYOUT_FRAGMENTCARTCHECKOUT = 11;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 12;

  private static final int LAYOUT_FRAGMENTCHANGERESERVATIONDETAILS = 13;

  private static final int LAYOUT_FRAGMENTCOMPANYTYPEBOTTOMSHEET = 14;

  private static final int LAYOUT_FRAGMENTCOMPANYDETAIL = 15;

  private static final int LAYOUT_FRAGMENTCREDITS = 16;

  private static final int LAYOUT_FRAGMENTCUISINETYPE = 17;

  private static final int LAYOUT_FRAGMENTDEEPLINKPROCESS = 18;

  private static final int LAYOUT_FRAGMENTDELIVERABLEADDRESSES = 19;

  private static final int LAYOUT_FRAGMENTDELIVERABLECHANGEADDRESSDIALOG = 20;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 21;

  private static final int LAYOUT_FRAGMENTEXPLORECATEGORY = 22;

  private static final int LAYOUT_FRAGMENTEXPLORENEARBYRESTAURANTS = 23;

  private static final int LAYOUT_FRAGMENTEXPLORETAB = 24;

  private static final int LAYOUT_FRAGMENTFAVOURITERESTAURANTS = 25;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 26;

  private static final int LAYOUT_FRAGMENTFEEDBACKSUBJECT = 27;

  private static final int LAYOUT_FRAGMENTHELPMAIN = 28;

  /**
   * Id 29, used in the worked examples below: (29 - 1) / 50 = 0, so a home layout is built by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTHOME = 29;

  private static final int LAYOUT_FRAGMENTLOGIN = 30;

  private static final int LAYOUT_FRAGMENTMAINTENANCE = 31;

  private static final int LAYOUT_FRAGMENTMAKERESERVATION = 32;

  private static final int LAYOUT_FRAGMENTMAKERESERVATIONBOTTOMSHEET = 33;

  private static final int LAYOUT_FRAGMENTMENULOGO = 34;

  private static final int LAYOUT_FRAGMENTMENUITEMVIEW = 35;

  private static final int LAYOUT_FRAGMENTMULTIPLEOFFERS = 36;

  private static final int LAYOUT_FRAGMENTNEWADDRESS = 37;

  private static final int LAYOUT_FRAGMENTNOINTERNET = 38;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 39;

  private static final int LAYOUT_FRAGMENTNUMBEROFLOCATIONBOTTOMSHEET = 40;

  private static final int LAYOUT_FRAGMENTORDERHISTORY = 41;

  private static final int LAYOUT_FRAGMENTORDERRECEIPT = 42;

  private static final int LAYOUT_FRAGMENTORDERTABS = 43;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHOD = 44;

  private static final int LAYOUT_FRAGMENTPHONEEMAILVERIFICATION = 45;

  private static final int LAYOUT_FRAGMENTPROFILE = 46;

  private static final int LAYOUT_FRAGMENTPROVIDEDELIVERYBOTTOMSHEET = 47;

  private static final int LAYOUT_FRAGMENTQUESTIONANSWER = 48;

  private static final int LAYOUT_FRAGMENTRECENTORDERS = 49;

  /**
   * Id 50 is the last id handled by internalGetViewDataBinding0, because (50 - 1) / 50 is still 0.
   */
  private static final int LAYOUT_FRAGMENTRECEVINGORDER = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 is 1, so this id and every later one go to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTREFERRALHISTORY = 51;

  private static final int LAYOUT_FRAGMENTRESERVATIONHISTORY = 52;

  private static final int LAYOUT_FRAGMENTRESERVATIONSPREVIOUS = 53;

  private static final int LAYOUT_FRAGMENTRESERVATIONSUPCOMING = 54;

  private static final int LAYOUT_FRAGMENTRESTAURANTAGREEMENT = 55;

  private static final int LAYOUT_FRAGMENTRESTAURANTCHATWINDOW = 56;

  private static final int LAYOUT_FRAGMENTRESTAURANTDETAILS = 57;

  private static final int LAYOUT_FRAGMENTRESTAURANTMENU = 58;

  private static final int LAYOUT_FRAGMENTREWARDS = 59;

  private static final int LAYOUT_FRAGMENTSEARCHMENU = 60;

  private static final int LAYOUT_FRAGMENTSELECTRESTAURANT = 61;

  private static final int LAYOUT_FRAGMENTSETCOUNTRY = 62;

  private static final int LAYOUT_FRAGMENTSETPOSTCODE = 63;

  private static final int LAYOUT_FRAGMENTSETTING = 64;

  private static final int LAYOUT_FRAGMENTSHOWTIME = 65;

  private static final int LAYOUT_FRAGMENTSHOWTIMESLOTBOTTOMSHEET = 66;

  private static final int LAYOUT_FRAGMENTSIGNUP = 67;

  private static final int LAYOUT_FRAGMENTSORTDIALOG = 68;

  private static final int LAYOUT_FRAGMENTSPLASH = 69;

  private static final int LAYOUT_FRAGMENTSUMMERY = 70;

  private static final int LAYOUT_FRAGMENTTHANKYOU = 71;

  /**
   * Id 72. It is paired with the chat window layout both in the static block and in the case of
   * internalGetViewDataBinding1. Renaming it means changing both of those places together.
   */
  private static final int LAYOUT_FRAGMENTTIFFINTOMCHATWINDOW = 72;

  private static final int LAYOUT_FRAGMENTTRACKORDER = 73;

  private static final int LAYOUT_FRAGMENTUPDATEAPP = 74;

  private static final int LAYOUT_FRAGMENTVOUCHERLIST = 75;

  /**
   * 76 is the highest id and matches the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to
   * InnerLayoutIdLookup.sKeys. A new layout would take 77 and still fall in block 1. Id 101 would
   * give (101 - 1) / 50 = 2, which no case in getDataBinder handles, so it would quietly return
   * null.
   */
  private static final int LAYOUT_FRAGMENTWALLET = 76;

  /**
   * Keyed by R.layout resource id, with the internal constants above as values. The 76 is only an
   * initial capacity, so more entries still fit. A lookup for a key that is absent yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(76);

  static {
    // The static block runs once, when the class is initialized, so the table is full before any
    // getDataBinder call can read it. Each put pairs one R.layout id with its internal id; putting
    // the same key twice would keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    // The tag string for this layout is checked separately in the case for id 2. This row only
    // decides that a bottomsheet_select_card layout id reaches that case at all.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_select_card, LAYOUT_BOTTOMSHEETSELECTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirmation_fragment, LAYOUT_DIALOGCONFIRMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_restaurant_closed, LAYOUT_DIALOGRESTAURANTCLOSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_webview, LAYOUT_FRAGMENTABOUTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_card, LAYOUT_FRAGMENTADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_book, LAYOUT_FRAGMENTADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_become_partner, LAYOUT_FRAGMENTBECOMEPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_becomepartner_detail, LAYOUT_FRAGMENTBECOMEPARTNERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_checkout, LAYOUT_FRAGMENTCARTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_reservation_details, LAYOUT_FRAGMENTCHANGERESERVATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_type_bottom_sheet, LAYOUT_FRAGMENTCOMPANYTYPEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_companydetail, LAYOUT_FRAGMENTCOMPANYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credits, LAYOUT_FRAGMENTCREDITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cuisine_type, LAYOUT_FRAGMENTCUISINETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deeplink_process, LAYOUT_FRAGMENTDEEPLINKPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deliverable_addresses, LAYOUT_FRAGMENTDELIVERABLEADDRESSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deliverable_change_address_dialog, LAYOUT_FRAGMENTDELIVERABLECHANGEADDRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore_category, LAYOUT_FRAGMENTEXPLORECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore_nearby_restaurants, LAYOUT_FRAGMENTEXPLORENEARBYRESTAURANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore_tab, LAYOUT_FRAGMENTEXPLORETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourite_restaurants, LAYOUT_FRAGMENTFAVOURITERESTAURANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_subject, LAYOUT_FRAGMENTFEEDBACKSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_main, LAYOUT_FRAGMENTHELPMAIN);
    // A home layout id resolves to 29 here, then getDataBinder sends it to block 0, where its case
    // checks for the tag layout/fragment_home_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maintenance, LAYOUT_FRAGMENTMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_make_reservation, LAYOUT_FRAGMENTMAKERESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_make_reservation_bottom_sheet, LAYOUT_FRAGMENTMAKERESERVATIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_logo, LAYOUT_FRAGMENTMENULOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menuitem_view, LAYOUT_FRAGMENTMENUITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multiple_offers, LAYOUT_FRAGMENTMULTIPLEOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_address, LAYOUT_FRAGMENTNEWADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_internet, LAYOUT_FRAGMENTNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_number_of_location_bottom_sheet, LAYOUT_FRAGMENTNUMBEROFLOCATIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_history, LAYOUT_FRAGMENTORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_receipt, LAYOUT_FRAGMENTORDERRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_tabs, LAYOUT_FRAGMENTORDERTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_method, LAYOUT_FRAGMENTPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_email_verification, LAYOUT_FRAGMENTPHONEEMAILVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_provide_delivery_bottom_sheet, LAYOUT_FRAGMENTPROVIDEDELIVERYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_answer, LAYOUT_FRAGMENTQUESTIONANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent_orders, LAYOUT_FRAGMENTRECENTORDERS);
    // The last row of the first block, id 50. Every row above this one resolves to
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receving_order, LAYOUT_FRAGMENTRECEVINGORDER);
    // The first row resolving to internalGetViewDataBinding1: the referral history layout id gives
    // 51, and (51 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_referral_history, LAYOUT_FRAGMENTREFERRALHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reservation_history, LAYOUT_FRAGMENTRESERVATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reservations_previous, LAYOUT_FRAGMENTRESERVATIONSPREVIOUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reservations_upcoming, LAYOUT_FRAGMENTRESERVATIONSUPCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restaurant_agreement, LAYOUT_FRAGMENTRESTAURANTAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restaurant_chat_window, LAYOUT_FRAGMENTRESTAURANTCHATWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restaurant_details, LAYOUT_FRAGMENTRESTAURANTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restaurant_menu, LAYOUT_FRAGMENTRESTAURANTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rewards, LAYOUT_FRAGMENTREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_menu, LAYOUT_FRAGMENTSEARCHMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_restaurant, LAYOUT_FRAGMENTSELECTRESTAURANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_country, LAYOUT_FRAGMENTSETCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_postcode, LAYOUT_FRAGMENTSETPOSTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_time, LAYOUT_FRAGMENTSHOWTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_time_slot_bottom_sheet, LAYOUT_FRAGMENTSHOWTIMESLOTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sort_dialog, LAYOUT_FRAGMENTSORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_summery, LAYOUT_FRAGMENTSUMMERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thank_you, LAYOUT_FRAGMENTTHANKYOU);
    // This row uses the same constant as the chat window case in internalGetViewDataBinding1,
    // which is how that layout id reaches its BindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alrovik_chat_window, LAYOUT_FRAGMENTTIFFINTOMCHATWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_track_order, LAYOUT_FRAGMENTTRACKORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_app, LAYOUT_FRAGMENTUPDATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voucher_list, LAYOUT_FRAGMENTVOUCHERLIST);
    // Last row. Each constant from 1 to 76 appears exactly once in this block, so no internal id
    // lacks a layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
  }

  /**
   * Handles internal ids 1 to 50. Each case accepts only the exact tag string for its layout and
   * then constructs that layout's BindingImpl with the given component and root view. Any other
   * tag throws IllegalArgumentException naming the layout and the tag it received. An id with no
   * case falls out of the switch and returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns or throws, so no case runs on into the next one even though none
    // has a break.
    switch(internalId) {
      case  LAYOUT_ACTIVITYMAIN: {
        // The literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer, just compares false and reaches the exception below instead of causing a
        // ClassCastException.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        // Concatenation uses the tag's toString. For example, a home view passed with the
        // activity_main layout id reports "Received: layout/fragment_home_0".
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSELECTCARD: {
        // Id 2. The tag is tested before the constructor runs, so a view with the wrong tag never
        // gets a binding object built around it.
        if ("layout/bottomsheet_select_card_0".equals(tag)) {
          return new BottomsheetSelectCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_select_card is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMATIONFRAGMENT: {
        if ("layout/dialog_confirmation_fragment_0".equals(tag)) {
          return new DialogConfirmationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirmation_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRESTAURANTCLOSED: {
        if ("layout/dialog_restaurant_closed_0".equals(tag)) {
          return new DialogRestaurantClosedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_restaurant_closed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUT: {
        // Id 5. The fragment_about and fragment_about_webview tags differ only by a suffix, and
        // equals requires the whole string, so one view cannot pass the other's check.
        if ("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUTWEBVIEW: {
        if ("layout/fragment_about_webview_0".equals(tag)) {
          return new FragmentAboutWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDCARD: {
        if ("layout/fragment_add_card_0".equals(tag)) {
          return new FragmentAddCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSBOOK: {
        if ("layout/fragment_address_book_0".equals(tag)) {
          return new FragmentAddressBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBECOMEPARTNER: {
        if ("layout/fragment_become_partner_0".equals(tag)) {
          return new FragmentBecomePartnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_become_partner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBECOMEPARTNERDETAIL: {
        if ("layout/fragment_becomepartner_detail_0".equals(tag)) {
          return new FragmentBecomepartnerDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_becomepartner_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARTCHECKOUT: {
        // Id 11. The component argument is passed through as received, so it is null here whenever
        // the caller supplied none.
        if ("layout/fragment_cart_checkout_0".equals(tag)) {
          return new FragmentCartCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGERESERVATIONDETAILS: {
        if ("layout/fragment_change_reservation_details_0".equals(tag)) {
          return new FragmentChangeReservationDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_reservation_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPANYTYPEBOTTOMSHEET: {
        if ("layout/fragment_company_type_bottom_sheet_0".equals(tag)) {
          return new FragmentCompanyTypeBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_type_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPANYDETAIL: {
        if ("layout/fragment_companydetail_0".equals(tag)) {
          return new FragmentCompanydetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_companydetail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREDITS: {
        if ("layout/fragment_credits_0".equals(tag)) {
          return new FragmentCreditsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credits is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUISINETYPE: {
        if ("layout/fragment_cuisine_type_0".equals(tag)) {
          return new FragmentCuisineTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cuisine_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEEPLINKPROCESS: {
        if ("layout/fragment_deeplink_process_0".equals(tag)) {
          return new FragmentDeeplinkProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deeplink_process is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELIVERABLEADDRESSES: {
        if ("layout/fragment_deliverable_addresses_0".equals(tag)) {
          return new FragmentDeliverableAddressesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deliverable_addresses is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELIVERABLECHANGEADDRESSDIALOG: {
        if ("layout/fragment_deliverable_change_address_dialog_0".equals(tag)) {
          return new FragmentDeliverableChangeAddressDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deliverable_change_address_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPROFILE: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new FragmentEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPLORECATEGORY: {
        if ("layout/fragment_explore_category_0".equals(tag)) {
          return new FragmentExploreCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPLORENEARBYRESTAURANTS: {
        if ("layout/fragment_explore_nearby_restaurants_0".equals(tag)) {
          return new FragmentExploreNearbyRestaurantsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore_nearby_restaurants is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPLORETAB: {
        if ("layout/fragment_explore_tab_0".equals(tag)) {
          return new FragmentExploreTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVOURITERESTAURANTS: {
        if ("layout/fragment_favourite_restaurants_0".equals(tag)) {
          return new FragmentFavouriteRestaurantsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favourite_restaurants is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACKSUBJECT: {
        if ("layout/fragment_feedback_subject_0".equals(tag)) {
          return new FragmentFeedbackSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELPMAIN: {
        if ("layout/fragment_help_main_0".equals(tag)) {
          return new FragmentHelpMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        // Id 29. This case is reached only after R.layout.fragment_home was found in the lookup
        // table and getDataBinder had confirmed that the tag is not null.
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINTENANCE: {
        if ("layout/fragment_maintenance_0".equals(tag)) {
          return new FragmentMaintenanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maintenance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAKERESERVATION: {
        if ("layout/fragment_make_reservation_0".equals(tag)) {
          return new FragmentMakeReservationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_make_reservation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAKERESERVATIONBOTTOMSHEET: {
        if ("layout/fragment_make_reservation_bottom_sheet_0".equals(tag)) {
          return new FragmentMakeReservationBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_make_reservation_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENULOGO: {
        if ("layout/fragment_menu_logo_0".equals(tag)) {
          return new FragmentMenuLogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_logo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUITEMVIEW: {
        if ("layout/fragment_menuitem_view_0".equals(tag)) {
          return new FragmentMenuitemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menuitem_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMULTIPLEOFFERS: {
        if ("layout/fragment_multiple_offers_0".equals(tag)) {
          return new FragmentMultipleOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multiple_offers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWADDRESS: {
        if ("layout/fragment_new_address_0".equals(tag)) {
          return new FragmentNewAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOINTERNET: {
        // Id 38. Like every case in this block, the check matches exactly one tag per layout, so a
        // view tagged for any other layout variant is rejected.
        if ("layout/fragment_no_internet_0".equals(tag)) {
          return new FragmentNoInternetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_internet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNUMBEROFLOCATIONBOTTOMSHEET: {
        if ("layout/fragment_number_of_location_bottom_sheet_0".equals(tag)) {
          return new FragmentNumberOfLocationBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_number_of_location_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERHISTORY: {
        if ("layout/fragment_order_history_0".equals(tag)) {
          return new FragmentOrderHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERRECEIPT: {
        if ("layout/fragment_order_receipt_0".equals(tag)) {
          return new FragmentOrderReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERTABS: {
        if ("layout/fragment_order_tabs_0".equals(tag)) {
          return new FragmentOrderTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTMETHOD: {
        if ("layout/fragment_payment_method_0".equals(tag)) {
          return new FragmentPaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONEEMAILVERIFICATION: {
        if ("layout/fragment_phone_email_verification_0".equals(tag)) {
          return new FragmentPhoneEmailVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_email_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROVIDEDELIVERYBOTTOMSHEET: {
        if ("layout/fragment_provide_delivery_bottom_sheet_0".equals(tag)) {
          return new FragmentProvideDeliveryBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_provide_delivery_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUESTIONANSWER: {
        if ("layout/fragment_question_answer_0".equals(tag)) {
          return new FragmentQuestionAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECENTORDERS: {
        if ("layout/fragment_recent_orders_0".equals(tag)) {
          return new FragmentRecentOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recent_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECEVINGORDER: {
        // Id 50, the last case in this block. Its neighbour fragment_referral_history has id 51
        // and is handled in internalGetViewDataBinding1.
        if ("layout/fragment_receving_order_0".equals(tag)) {
          return new FragmentRecevingOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receving_order is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only ids 1 to 50 here, and each of those has a case above, so this
    // return is not reached by that route.
    return null;
  }

  /**
   * Follows the same pattern as internalGetViewDataBinding0, for internal ids 51 to 76. Each case
   * returns the BindingImpl for a matching tag and throws IllegalArgumentException otherwise, and
   * an id with no case returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTREFERRALHISTORY: {
        // Id 51, the first case in this method. It is here because (51 - 1) / 50 = 1 in
        // getDataBinder.
        if ("layout/fragment_referral_history_0".equals(tag)) {
          return new FragmentReferralHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_referral_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESERVATIONHISTORY: {
        if ("layout/fragment_reservation_history_0".equals(tag)) {
          return new FragmentReservationHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reservation_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESERVATIONSPREVIOUS: {
        if ("layout/fragment_reservations_previous_0".equals(tag)) {
          return new FragmentReservationsPreviousBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reservations_previous is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESERVATIONSUPCOMING: {
        if ("layout/fragment_reservations_upcoming_0".equals(tag)) {
          return new FragmentReservationsUpcomingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reservations_upcoming is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESTAURANTAGREEMENT: {
        if ("layout/fragment_restaurant_agreement_0".equals(tag)) {
          return new FragmentRestaurantAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESTAURANTCHATWINDOW: {
        if ("layout/fragment_restaurant_chat_window_0".equals(tag)) {
          // Id 56. This is the restaurant chat window, a different layout and tag from the chat
          // window case at id 72 further down.
          return new FragmentRestaurantChatWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_chat_window is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESTAURANTDETAILS: {
        if ("layout/fragment_restaurant_details_0".equals(tag)) {
          return new FragmentRestaurantDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESTAURANTMENU: {
        if ("layout/fragment_restaurant_menu_0".equals(tag)) {
          return new FragmentRestaurantMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREWARDS: {
        if ("layout/fragment_rewards_0".equals(tag)) {
          return new FragmentRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHMENU: {
        if ("layout/fragment_search_menu_0".equals(tag)) {
          return new FragmentSearchMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTRESTAURANT: {
        if ("layout/fragment_select_restaurant_0".equals(tag)) {
          return new FragmentSelectRestaurantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_restaurant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETCOUNTRY: {
        // Id 62. The country and postcode layouts sit next to each other but are told apart by
        // their full tag strings.
        if ("layout/fragment_set_country_0".equals(tag)) {
          return new FragmentSetCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_country is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETPOSTCODE: {
        if ("layout/fragment_set_postcode_0".equals(tag)) {
          return new FragmentSetPostcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_postcode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOWTIME: {
        if ("layout/fragment_show_time_0".equals(tag)) {
          // Id 65. fragment_show_time and fragment_show_time_slot_bottom_sheet share a prefix, but
          // equals compares the whole string, so only the exact tag builds each binding.
          return new FragmentShowTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_time is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOWTIMESLOTBOTTOMSHEET: {
        if ("layout/fragment_show_time_slot_bottom_sheet_0".equals(tag)) {
          return new FragmentShowTimeSlotBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_time_slot_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_signup_0".equals(tag)) {
          return new FragmentSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSORTDIALOG: {
        if ("layout/fragment_sort_dialog_0".equals(tag)) {
          return new FragmentSortDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sort_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUMMERY: {
        if ("layout/fragment_summery_0".equals(tag)) {
          return new FragmentSummeryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_summery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHANKYOU: {
        if ("layout/fragment_thank_you_0".equals(tag)) {
          return new FragmentThankYouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_thank_you is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIFFINTOMCHATWINDOW: {
        // Id 72. The tag checked here equals the key that InnerLayoutIdLookup maps to the same
        // layout, so getLayoutId and this case agree.
        if ("layout/fragment_alrovik_chat_window_0".equals(tag)) {
          return new FragmentAlrovikChatWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alrovik_chat_window is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRACKORDER: {
        if ("layout/fragment_track_order_0".equals(tag)) {
          return new FragmentTrackOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_track_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATEAPP: {
        if ("layout/fragment_update_app_0".equals(tag)) {
          return new FragmentUpdateAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_app is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOUCHERLIST: {
        if ("layout/fragment_voucher_list_0".equals(tag)) {
          return new FragmentVoucherListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voucher_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLET: {
        // Id 76, the highest internal id. A layout added after it needs four things: a constant, a
        // put in the lookup table, a tag entry in InnerLayoutIdLookup and a case here.
        if ("layout/fragment_wallet_0".equals(tag)) {
          return new FragmentWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
      }
    }
    // Ids 51 to 76 all have cases above, so null comes back only for an id outside that range.
    return null;
  }

  /**
   * Resolves a layout id to a new binding for a single root view. A layout id not in the table
   * returns null without touching the view. A known layout requires the view to carry a non-null
   * tag, or a RuntimeException is thrown; the tag's exact value is then checked inside the block
   * method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id that was never put, and the check below treats
    // 0 as "not handled here".
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // The tag is read only for known layouts, so other layouts never need a tag. A null view
      // with a known layout id would throw NullPointerException on this call.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into blocks of 50, one lookup method per block.
      switch((internalId - 1) / 50) {
        // Example: id 29 gives 28 / 50 = 0, so it goes to block method 0. Id 72 gives 71 / 50 = 1,
        // so it goes to block method 1.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Covers ids 51 to 101. In practice only 51 to 76 exist, so anything beyond the cases in
        // that method comes back as null.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout id. That happens when the layout is
    // unknown, or when an internal id falls outside both blocks.
    return null;
  }

  /**
   * Takes several root views for one layout. A null or empty array returns null at once.
   * Otherwise, for a known layout, only views[0] must have a non-null tag or a RuntimeException is
   * thrown. Every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before views[0] is read, so an empty array does not throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is checked. Later elements are never read, so a null element
      // after index 0 causes no exception here.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Looks up an R.layout id from a root view tag string such as layout/fragment_home_0. Returns 0
   * for a null tag and for any string not in the table, which matches the 0 used elsewhere in this
   * class to mean "no layout".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps straight to 0 without a map lookup.
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null test, so a tag missing from the map returns 0
    // rather than throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding-variable id from InnerBrLookup. For example, 19 gives
   * homeViewModel and 0 gives _all. SparseArray.get returns null for an id outside 0 to 52, and
   * that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the androidx.databinding base adapters mapper as a dependency of this one. A new list
   * and a new mapper instance are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names, indexed by numeric id from 0 to 52. As a nested static class,
   * Java initializes it the first time convertBrIdToString reads sKeys, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 53 covers keys 0 through 52 exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(53);

    static {
      // Id 0 maps to _all rather than to a view model name, so asking for id 0 returns that string
      // and not null.
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutViewModel");
      sKeys.put(2, "aboutWebViewModel");
      sKeys.put(3, "addressBookViewModel");
      sKeys.put(4, "becomePartnerViewModel");
      sKeys.put(5, "cardViewModel");
      sKeys.put(6, "cartViewModel");
      sKeys.put(7, "changePasswordViewModel");
      sKeys.put(8, "changeReservationViewModel");
      sKeys.put(9, "confirmationViewModel");
      sKeys.put(10, "countryViewModel");
      sKeys.put(11, "creditViewModel");
      sKeys.put(12, "dialogViewModel");
      sKeys.put(13, "editProfileViewModel");
      sKeys.put(14, "exploreTabViewModel");
      sKeys.put(15, "favouriteRestaurantsViewModel");
      sKeys.put(16, "feedbackViewModel");
      sKeys.put(17, "freeitemViewModel");
      sKeys.put(18, "helpViewModel");
      sKeys.put(19, "homeViewModel");
      // Id 19, the value from the convertBrIdToString example.
      sKeys.put(20, "loginViewModel");
      sKeys.put(21, "maintenanceViewModel");
      sKeys.put(22, "menuViewModel");
      sKeys.put(23, "menuitemViewModel");
      sKeys.put(24, "noInternetViewModel");
      sKeys.put(25, "notificationViewModel");
      sKeys.put(26, "orderTabViewModel");
      sKeys.put(27, "paymentViewModel");
      sKeys.put(28, "phoneEmailVerificationViewModel");
      sKeys.put(29, "postcodeViewModel");
      sKeys.put(30, "profileViewModel");
      sKeys.put(31, "receiptViewModel");
      sKeys.put(32, "recentOrderViewModel");
      sKeys.put(33, "refHistoryViewModel");
      sKeys.put(34, "reservationHistoryViewModel");
      sKeys.put(35, "reservationViewModel");
      sKeys.put(36, "restaurantChatViewModel");
      sKeys.put(37, "restaurantViewModel");
      sKeys.put(38, "rewardsViewModel");
      sKeys.put(39, "searchViewModel");
      sKeys.put(40, "selectCardViewModel");
      sKeys.put(41, "selectViewModels");
      sKeys.put(42, "settingViewModel");
      sKeys.put(43, "signupViewModel");
      sKeys.put(44, "sortViewModel");
      sKeys.put(45, "splashViewModel");
      sKeys.put(46, "subjectViewModel");
      sKeys.put(47, "alrovikChatViewModel");
      sKeys.put(48, "timeslotViewModel");
      sKeys.put(49, "trackOrderViewModel");
      sKeys.put(50, "updateAppViewModel");
      sKeys.put(51, "voucherViewModel");
      // 52 is the highest id here; any larger id returns null from convertBrIdToString.
      sKeys.put(52, "walletViewModel");
    }
  }

  /**
   * Maps each tag string accepted by the block methods to its R.layout id, for use by getLayoutId.
   * Like InnerBrLookup, it is initialized the first time getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string. 76 is an initial capacity and equals the number of entries put
     * below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(76);

    static {
      // Keys must match the strings tested in the switch cases character for character. A tag
      // accepted there but missing here would still bind, yet make getLayoutId return 0.
      sKeys.put("layout/activity_main_0", com.alrovik.R.layout.activity_main);
      sKeys.put("layout/bottomsheet_select_card_0", com.alrovik.R.layout.bottomsheet_select_card);
      sKeys.put("layout/dialog_confirmation_fragment_0", com.alrovik.R.layout.dialog_confirmation_fragment);
      sKeys.put("layout/dialog_restaurant_closed_0", com.alrovik.R.layout.dialog_restaurant_closed);
      sKeys.put("layout/fragment_about_0", com.alrovik.R.layout.fragment_about);
      sKeys.put("layout/fragment_about_webview_0", com.alrovik.R.layout.fragment_about_webview);
      sKeys.put("layout/fragment_add_card_0", com.alrovik.R.layout.fragment_add_card);
      sKeys.put("layout/fragment_address_book_0", com.alrovik.R.layout.fragment_address_book);
      sKeys.put("layout/fragment_become_partner_0", com.alrovik.R.layout.fragment_become_partner);
      sKeys.put("layout/fragment_becomepartner_detail_0", com.alrovik.R.layout.fragment_becomepartner_detail);
      sKeys.put("layout/fragment_cart_checkout_0", com.alrovik.R.layout.fragment_cart_checkout);
      sKeys.put("layout/fragment_change_password_0", com.alrovik.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_change_reservation_details_0", com.alrovik.R.layout.fragment_change_reservation_details);
      sKeys.put("layout/fragment_company_type_bottom_sheet_0", com.alrovik.R.layout.fragment_company_type_bottom_sheet);
      sKeys.put("layout/fragment_companydetail_0", com.alrovik.R.layout.fragment_companydetail);
      sKeys.put("layout/fragment_credits_0", com.alrovik.R.layout.fragment_credits);
      sKeys.put("layout/fragment_cuisine_type_0", com.alrovik.R.layout.fragment_cuisine_type);
      sKeys.put("layout/fragment_deeplink_process_0", com.alrovik.R.layout.fragment_deeplink_process);
      sKeys.put("layout/fragment_deliverable_addresses_0", com.alrovik.R.layout.fragment_deliverable_addresses);
      sKeys.put("layout/fragment_deliverable_change_address_dialog_0", com.alrovik.R.layout.fragment_deliverable_change_address_dialog);
      sKeys.put("layout/fragment_edit_profile_0", com.alrovik.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_explore_category_0", com.alrovik.R.layout.fragment_explore_category);
      sKeys.put("layout/fragment_explore_nearby_restaurants_0", com.alrovik.R.layout.fragment_explore_nearby_restaurants);
      sKeys.put("layout/fragment_explore_tab_0", com.alrovik.R.layout.fragment_explore_tab);
      sKeys.put("layout/fragment_favourite_restaurants_0", com.alrovik.R.layout.fragment_favourite_restaurants);
      sKeys.put("layout/fragment_feedback_0", com.alrovik.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_feedback_subject_0", com.alrovik.R.layout.fragment_feedback_subject);
      sKeys.put("layout/fragment_help_main_0", com.alrovik.R.layout.fragment_help_main);
      // Example: getLayoutId("layout/fragment_home_0") returns R.layout.fragment_home, the same id
      // that INTERNAL_LAYOUT_ID_LOOKUP turns into internal id 29.
      sKeys.put("layout/fragment_home_0", com.alrovik.R.layout.fragment_home);
      sKeys.put("layout/fragment_login_0", com.alrovik.R.layout.fragment_login);
      sKeys.put("layout/fragment_maintenance_0", com.alrovik.R.layout.fragment_maintenance);
      sKeys.put("layout/fragment_make_reservation_0", com.alrovik.R.layout.fragment_make_reservation);
      sKeys.put("layout/fragment_make_reservation_bottom_sheet_0", com.alrovik.R.layout.fragment_make_reservation_bottom_sheet);
      sKeys.put("layout/fragment_menu_logo_0", com.alrovik.R.layout.fragment_menu_logo);
      sKeys.put("layout/fragment_menuitem_view_0", com.alrovik.R.layout.fragment_menuitem_view);
      sKeys.put("layout/fragment_multiple_offers_0", com.alrovik.R.layout.fragment_multiple_offers);
      sKeys.put("layout/fragment_new_address_0", com.alrovik.R.layout.fragment_new_address);
      sKeys.put("layout/fragment_no_internet_0", com.alrovik.R.layout.fragment_no_internet);
      sKeys.put("layout/fragment_notification_0", com.alrovik.R.layout.fragment_notification);
      sKeys.put("layout/fragment_number_of_location_bottom_sheet_0", com.alrovik.R.layout.fragment_number_of_location_bottom_sheet);
      sKeys.put("layout/fragment_order_history_0", com.alrovik.R.layout.fragment_order_history);
      sKeys.put("layout/fragment_order_receipt_0", com.alrovik.R.layout.fragment_order_receipt);
      sKeys.put("layout/fragment_order_tabs_0", com.alrovik.R.layout.fragment_order_tabs);
      sKeys.put("layout/fragment_payment_method_0", com.alrovik.R.layout.fragment_payment_method);
      sKeys.put("layout/fragment_phone_email_verification_0", com.alrovik.R.layout.fragment_phone_email_verification);
      sKeys.put("layout/fragment_profile_0", com.alrovik.R.layout.fragment_profile);
      sKeys.put("layout/fragment_provide_delivery_bottom_sheet_0", com.alrovik.R.layout.fragment_provide_delivery_bottom_sheet);
      sKeys.put("layout/fragment_question_answer_0", com.alrovik.R.layout.fragment_question_answer);
      sKeys.put("layout/fragment_recent_orders_0", com.alrovik.R.layout.fragment_recent_orders);
      // The last entry whose layout resolves into block 0. The entries from here on resolve into
      // block 1.
      sKeys.put("layout/fragment_receving_order_0", com.alrovik.R.layout.fragment_receving_order);
      sKeys.put("layout/fragment_referral_history_0", com.alrovik.R.layout.fragment_referral_history);
      sKeys.put("layout/fragment_reservation_history_0", com.alrovik.R.layout.fragment_reservation_history);
      sKeys.put("layout/fragment_reservations_previous_0", com.alrovik.R.layout.fragment_reservations_previous);
      sKeys.put("layout/fragment_reservations_upcoming_0", com.alrovik.R.layout.fragment_reservations_upcoming);
      sKeys.put("layout/fragment_restaurant_agreement_0", com.alrovik.R.layout.fragment_restaurant_agreement);
      sKeys.put("layout/fragment_restaurant_chat_window_0", com.alrovik.R.layout.fragment_restaurant_chat_window);
      sKeys.put("layout/fragment_restaurant_details_0", com.alrovik.R.layout.fragment_restaurant_details);
      sKeys.put("layout/fragment_restaurant_menu_0", com.alrovik.R.layout.fragment_restaurant_menu);
      sKeys.put("layout/fragment_rewards_0", com.alrovik.R.layout.fragment_rewards);
      sKeys.put("layout/fragment_search_menu_0", com.alrovik.R.layout.fragment_search_menu);
      sKeys.put("layout/fragment_select_restaurant_0", com.alrovik.R.layout.fragment_select_restaurant);
      sKeys.put("layout/fragment_set_country_0", com.alrovik.R.layout.fragment_set_country);
      sKeys.put("layout/fragment_set_postcode_0", com.alrovik.R.layout.fragment_set_postcode);
      sKeys.put("layout/fragment_setting_0", com.alrovik.R.layout.fragment_setting);
      sKeys.put("layout/fragment_show_time_0", com.alrovik.R.layout.fragment_show_time);
      sKeys.put("layout/fragment_show_time_slot_bottom_sheet_0", com.alrovik.R.layout.fragment_show_time_slot_bottom_sheet);
      sKeys.put("layout/fragment_signup_0", com.alrovik.R.layout.fragment_signup);
      sKeys.put("layout/fragment_sort_dialog_0", com.alrovik.R.layout.fragment_sort_dialog);
      sKeys.put("layout/fragment_splash_0", com.alrovik.R.layout.fragment_splash);
      sKeys.put("layout/fragment_summery_0", com.alrovik.R.layout.fragment_summery);
      sKeys.put("layout/fragment_thank_you_0", com.alrovik.R.layout.fragment_thank_you);
      // The chat window tag maps to the layout whose internal constant is 72, which matches the
      // case in internalGetViewDataBinding1.
      sKeys.put("layout/fragment_alrovik_chat_window_0", com.alrovik.R.layout.fragment_alrovik_chat_window);
      sKeys.put("layout/fragment_track_order_0", com.alrovik.R.layout.fragment_track_order);
      sKeys.put("layout/fragment_update_app_0", com.alrovik.R.layout.fragment_update_app);
      sKeys.put("layout/fragment_voucher_list_0", com.alrovik.R.layout.fragment_voucher_list);
      // The last of 76 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP, so every layout this
      // class can bind can also be found from its tag.
      sKeys.put("layout/fragment_wallet_0", com.alrovik.R.layout.fragment_wallet);
    }
  }
}
