/*
 * Wires the app's object graph with Dagger and Hilt. A single SingletonCImpl caches the network
 * chain: OkHttpClient, then Retrofit, then ApiService, then ApiHelper. Nested components for
 * retained activities, activities, fragments, views, ViewModels and services each keep references
 * to their ancestors so they can reach shared bindings. Entry is through create() or
 * builder().build(). Hilt then asks for child builders and obtains a ViewModel factory that
 * resolves ViewModels by class name. Every ViewModel is built new, with new repositories that all
 * wrap the one cached ApiHelper, and integer ids in the SwitchingProvider classes link each
 * binding to its construction code.
 */
package com.alrovik.ui.base;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.alrovik.data.model.PostcodeRepo;
import com.alrovik.data.network.ApiHelper;
import com.alrovik.data.network.ApiHelperImpl;
import com.alrovik.data.network.ApiService;
import com.alrovik.data.network.FeedbackRepo;
import com.alrovik.data.network.repo.BecomePartnerRepo;
import com.alrovik.data.network.repo.CardRepo;
import com.alrovik.data.network.repo.CartRepo;
import com.alrovik.data.network.repo.CreditRepo;
import com.alrovik.data.network.repo.HelpRepo;
import com.alrovik.data.network.repo.HomeRepo;
import com.alrovik.data.network.repo.LoginRepo;
import com.alrovik.data.network.repo.MenuDetailRepo;
import com.alrovik.data.network.repo.NotificationRepo;
import com.alrovik.data.network.repo.OrderHistoryRepo;
import com.alrovik.data.network.repo.PaymentRepo;
import com.alrovik.data.network.repo.ProfileRepo;
import com.alrovik.data.network.repo.ReferralRepo;
import com.alrovik.data.network.repo.ReservationRepo;
import com.alrovik.data.network.repo.RestaurantChatRepo;
import com.alrovik.data.network.repo.RestaurantDetailsRepo;
import com.alrovik.data.network.repo.SignupRepo;
import com.alrovik.data.network.repo.AlrovikChatRepo;
import com.alrovik.data.network.repo.TimeSlotRepo;
import com.alrovik.data.network.repo.TrackOrderRepo;
import com.alrovik.data.network.repo.VoucherListRepo;
import com.alrovik.data.network.repo.WalletRepo;
import com.alrovik.di.AppModule;
import com.alrovik.di.AppModule_ProvideApiHelperFactory;
import com.alrovik.di.AppModule_ProvideApiServiceFactory;
import com.alrovik.di.AppModule_ProvideBaseUrlFactory;
import com.alrovik.di.AppModule_ProvideOkHttpClientWithTokensFactory;
import com.alrovik.di.AppModule_ProvideRetrofitFactory;
import com.alrovik.ui.about.About;
import com.alrovik.ui.about.AboutViewModel;
import com.alrovik.ui.about.AboutViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.about_web_view.AboutWebView;
import com.alrovik.ui.about_web_view.AboutWebViewModel;
import com.alrovik.ui.about_web_view.AboutWebViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.address_book.AddressBook;
import com.alrovik.ui.address_book.AddressBookViewModel;
import com.alrovik.ui.address_book.AddressBookViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.address_book.DeliverableAddressesFragment;
import com.alrovik.ui.address_book.DeliverableChangeAddressDialog;
import com.alrovik.ui.address_book.NewAddressFragment;
import com.alrovik.ui.become_partner.BecomePartner;
import com.alrovik.ui.become_partner.BecomePartnerViewModel;
import com.alrovik.ui.become_partner.BecomePartnerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.become_partner.CompanyTypeBottomSheet;
import com.alrovik.ui.become_partner.Companydetail;
import com.alrovik.ui.become_partner.CuisineBottomSheetFragment;
import com.alrovik.ui.become_partner.MenuLogoFragment;
import com.alrovik.ui.become_partner.NumberOfLocationBottomSheetFragment;
import com.alrovik.ui.become_partner.PartnerDetail;
import com.alrovik.ui.become_partner.ProvideDeliveryBottomSheet;
import com.alrovik.ui.become_partner.RecevingOrderFragment;
import com.alrovik.ui.become_partner.RestaurantAgreementFragment;
import com.alrovik.ui.become_partner.SummeryFragment;
import com.alrovik.ui.become_partner.ThankYouFragment;
import com.alrovik.ui.cards.AddCard;
import com.alrovik.ui.cards.AddCardViewModel;
import com.alrovik.ui.cards.AddCardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.cart.CartCheckout;
import com.alrovik.ui.cart.CartViewModel;
import com.alrovik.ui.cart.CartViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.change_password.ChangePassword;
import com.alrovik.ui.change_password.ChangePasswordViewModel;
import com.alrovik.ui.change_password.ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.change_reservation_details.ChangeReservationDetails;
import com.alrovik.ui.change_reservation_details.ChangeReservationViewModel;
import com.alrovik.ui.change_reservation_details.ChangeReservationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.confirmation_dialog.ConfirmationDialog;
import com.alrovik.ui.country.CountryViewModel;
import com.alrovik.ui.country.CountryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.country.SelectCountry;
import com.alrovik.ui.credit.Credit;
import com.alrovik.ui.credit.CreditViewModel;
import com.alrovik.ui.credit.CreditViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.edit_profile.EditProfile;
import com.alrovik.ui.edit_profile.EditProfileViewModel;
import com.alrovik.ui.edit_profile.EditProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.explore.ExploreCategoryFragment;
import com.alrovik.ui.explore.ExploreNearbyRestaurantsFragment;
import com.alrovik.ui.explore.ExploreTab;
import com.alrovik.ui.explore.ExploreTabViewModel;
import com.alrovik.ui.explore.ExploreTabViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.favourite_restaurants.FavouriteRestaurants;
import com.alrovik.ui.favourite_restaurants.FavouriteRestaurantsViewModel;
import com.alrovik.ui.favourite_restaurants.FavouriteRestaurantsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.feedback.Feedback;
import com.alrovik.ui.feedback.FeedbackSubject;
import com.alrovik.ui.feedback.FeedbackViewModel;
import com.alrovik.ui.feedback.FeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.help.DeepLink;
import com.alrovik.ui.help.FAQQuestionAnswer;
import com.alrovik.ui.help.HelpFAQFragment;
import com.alrovik.ui.help.HelpMain;
import com.alrovik.ui.help.HelpViewModel;
import com.alrovik.ui.help.HelpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.home.Home;
import com.alrovik.ui.home.HomeViewModel;
import com.alrovik.ui.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.login.Login;
import com.alrovik.ui.login.LoginViewModel;
import com.alrovik.ui.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.maintenance.Maintenance;
import com.alrovik.ui.maintenance.MaintenanceViewModel;
import com.alrovik.ui.maintenance.MaintenanceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.menu_detail_bottomsheet.MenuItemDetailBottomsheetFragment;
import com.alrovik.ui.menu_detail_bottomsheet.MenuItemDetailViewModel;
import com.alrovik.ui.menu_detail_bottomsheet.MenuItemDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.multiple_free_item.MultipleFreeItemsOffer;
import com.alrovik.ui.multiple_free_item.MultipleFreeItemsViewModel;
import com.alrovik.ui.multiple_free_item.MultipleFreeItemsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.no_internet.NoInternet;
import com.alrovik.ui.no_internet.NoInternetViewModel;
import com.alrovik.ui.no_internet.NoInternetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.notification.InfoViewModel;
import com.alrovik.ui.notification.InfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.notification.Notification;
import com.alrovik.ui.offers.RestaurantOffersFragment;
import com.alrovik.ui.order_history_tabs.OrderHistoryTabs;
import com.alrovik.ui.order_history_tabs.OrderHistoryTabsViewModel;
import com.alrovik.ui.order_history_tabs.OrderHistoryTabsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.order_history_tabs.PreviousOrders;
import com.alrovik.ui.order_history_tabs.UpcomingOrders;
import com.alrovik.ui.order_receipt.OrderReceipt;
import com.alrovik.ui.order_receipt.ReceiptViewModel;
import com.alrovik.ui.order_receipt.ReceiptViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.payment.Payment;
import com.alrovik.ui.payment.PaymentViewModel;
import com.alrovik.ui.payment.PaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.phone_email_verification.PhoneEmailVerification;
import com.alrovik.ui.phone_email_verification.PhoneEmailVerificationViewModel;
import com.alrovik.ui.phone_email_verification.PhoneEmailVerificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.postcode.EnterPostcode;
import com.alrovik.ui.postcode.PostcodeViewModel;
import com.alrovik.ui.postcode.PostcodeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.profile.Profile;
import com.alrovik.ui.profile.ProfileViewModel;
import com.alrovik.ui.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.recent_orders.RecentOrders;
import com.alrovik.ui.recent_orders.RecentOrdersViewModel;
import com.alrovik.ui.recent_orders.RecentOrdersViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.reservation.MakeReservation;
import com.alrovik.ui.reservation.ReservationViewModel;
import com.alrovik.ui.reservation.ReservationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.reservation_history.ChangeReservationDetailsFragment;
import com.alrovik.ui.reservation_history.MakeReservationBottomSheetFragment;
import com.alrovik.ui.reservation_history.ReservationHistory;
import com.alrovik.ui.reservation_history.ReservationHistoryViewModel;
import com.alrovik.ui.reservation_history.ReservationHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.reservation_history.ReservationsPrevious;
import com.alrovik.ui.reservation_history.ReservationsUpcoming;
import com.alrovik.ui.reservation_history.ShowTimeSlotBottomSheetFragment;
import com.alrovik.ui.restaurant_chat.RestaurantChat;
import com.alrovik.ui.restaurant_chat.RestaurantChatViewModel;
import com.alrovik.ui.restaurant_chat.RestaurantChatViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.restaurant_close_dialog.RestaurantClosedDialogFragment;
import com.alrovik.ui.restaurant_close_dialog.RestaurantClosedViewModel;
import com.alrovik.ui.restaurant_close_dialog.RestaurantClosedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.restaurant_details.RestaurantDetail;
import com.alrovik.ui.restaurant_details.RestaurantDetailsViewModel;
import com.alrovik.ui.restaurant_details.RestaurantDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.restaurant_menu.MenuViewModels;
import com.alrovik.ui.restaurant_menu.MenuViewModels_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.restaurant_menu.RestaurantMenu;
import com.alrovik.ui.rewards.Rewards;
import com.alrovik.ui.rewards.RewardsHistory;
import com.alrovik.ui.rewards.RewardsViewModel;
import com.alrovik.ui.rewards.RewardsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.search_menu.SearchMenu;
import com.alrovik.ui.search_menu.SearchMenuViewModel;
import com.alrovik.ui.search_menu.SearchMenuViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.select_card.SelectCard;
import com.alrovik.ui.select_restaurant.SelectRestaurantActivity;
import com.alrovik.ui.settings.Setting;
import com.alrovik.ui.settings.SettingViewModel;
import com.alrovik.ui.settings.SettingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.signup.Signup;
import com.alrovik.ui.signup.SignupViewModel;
import com.alrovik.ui.signup.SignupViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.sort_restaurant.SortRestaurant;
import com.alrovik.ui.sort_restaurant.SortViewModel;
import com.alrovik.ui.sort_restaurant.SortViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.splash.Splash;
import com.alrovik.ui.splash.SplashViewModel;
import com.alrovik.ui.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.alrovik_chat.AlrovikChat;
import com.alrovik.ui.alrovik_chat.AlrovikChatViewModels;
import com.alrovik.ui.alrovik_chat.AlrovikChatViewModels_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.timeslot.TimeSlotsBottomsheet;
import com.alrovik.ui.timeslot.TimeSlotsViewModel;
import com.alrovik.ui.timeslot.TimeSlotsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.track_order.TrackOrder;
import com.alrovik.ui.track_order.TrackOrderViewModel;
import com.alrovik.ui.track_order.TrackOrderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.update_app.UpdateApp;
import com.alrovik.ui.voucher_list.VoucherListBottomsheet;
import com.alrovik.ui.voucher_list.VoucherListViewModel;
import com.alrovik.ui.voucher_list.VoucherListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrovik.ui.wallet.Wallet;
import com.alrovik.ui.wallet.WalletViewModel;
import com.alrovik.ui.wallet.WalletViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Keeps no state of its own. All graph state lives in the SingletonCImpl that build() returns, and
 * the component and child-builder classes are private, so callers only see them through the
 * Application_HiltComponents types.
 */
public final class DaggerApplication_HiltComponents_SingletonC {
  /**
   * A private constructor means instances of this holder class are never made, and the static
   * builder() and create() methods are the way in.
   */
  private DaggerApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on each call. Builders share nothing, so two builder().build() calls
   * produce two independent graphs, each with its own cached OkHttpClient, Retrofit, ApiService
   * and ApiHelper.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same result as builder().build(), because the builder has no required inputs and its module
   * setters store nothing.
   */
  public static Application_HiltComponents.SingletonC create() {
    return new Builder().build();
  }

  /**
   * Accepts module instances only to fit the Dagger builder shape. AppModule bindings are reached
   * through static factory calls such as AppModule_ProvideApiHelperFactory.provideApiHelper, so no
   * module object is ever held.
   */
  public static final class Builder {
    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // Null still fails fast with the NullPointerException thrown by Preconditions.checkNotNull,
      // even though a non-null argument is then dropped.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // Same null check as the other module setters. Passing this module changes nothing about the
      // component that build() returns.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Each call constructs a new SingletonCImpl, whose constructor only installs the four cached
     * provider wrappers. No network object is created until some provider's get() runs.
     */
    public Application_HiltComponents.SingletonC build() {
      return new SingletonCImpl();
    }
  }

  /**
   * Needs no runtime input, so build() just passes on the parent singleton. Each build() gives a
   * separate retained component with its own lifecycle provider, while all of them share the
   * singleton's network objects.
   */
  private static final class ActivityRetainedCBuilder implements Application_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public Application_HiltComponents.ActivityRetainedC build() {
      // Called once per retained scope; the new component immediately sets up its
      // ActivityRetainedLifecycle provider in its constructor.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Collects the Activity for a new activity component. activity(...) must be called before
   * build(), because the field starts null and build() checks it.
   */
  private static final class ActivityCBuilder implements Application_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null at once with a NullPointerException, so the later builder check only ever
      // sees an unset field, never an explicitly null one.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Application_HiltComponents.ActivityC build() {
      // checkBuilderRequirement throws an IllegalStateException naming Activity when activity(...)
      // was skipped, so the mistake surfaces here rather than deeper in the graph.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity-level component. It hands out the ViewModel factory, the ViewModel key set, and
   * builders for fragment and view components, all carrying this component's singleton and
   * retained parents.
   */
  private static final class ActivityCImpl extends Application_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * This self-reference is set by a field initializer, which runs before the constructor body.
     * It is therefore already non-null when fragment and view builders receive it as their parent.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Builds a new InternalFactoryFactory on each call from a newly assembled key set and a new
     * ViewModelCBuilder. That builder still lacks a SavedStateHandle and a ViewModelLifecycle,
     * both of which must be set before its build() succeeds.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Lists the 47 ViewModel keys this activity's factory accepts, with 47 also passed as the
     * expected set size. The list mirrors the 47 class-name entries of
     * ViewModelCImpl.getHiltViewModelMap. Adding a 48th ViewModel therefore means a new key here
     * with the size raised to 48, a new provider field, id 47 in ViewModelCImpl.initialize, a case
     * 47 in its SwitchingProvider, and a new map entry.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(47).add(AboutViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AboutWebViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AddCardViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AddressBookViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BecomePartnerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CartViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChangeReservationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CountryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CreditViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EditProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ExploreTabViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FavouriteRestaurantsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FeedbackViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HelpViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(InfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MaintenanceViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MenuItemDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MenuViewModels_HiltModules_KeyModule_ProvideFactory.provide()).add(MultipleFreeItemsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NoInternetViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OrderHistoryTabsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PhoneEmailVerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PostcodeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ReceiptViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RecentOrdersViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ReservationHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ReservationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RestaurantChatViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RestaurantClosedViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RestaurantDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RewardsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchMenuViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SignupViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SortViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AlrovikChatViewModels_HiltModules_KeyModule_ProvideFactory.provide()).add(TimeSlotsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TrackOrderViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VoucherListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WalletViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * Each call returns a new ViewModelCBuilder tied to the retained parent rather than to this
     * activity. ViewModels built through it can reach singleton and retained bindings, but nothing
     * activity-scoped.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each call starts a new fragment builder, whose component gets this activity component as its
     * parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Starts a builder for views attached straight to this activity. Views inside a fragment go
     * through FragmentCImpl.viewWithFragmentComponentBuilder instead.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * No fields are set on MainActivity here. The override exists because ActivityC declares the
     * method.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }
  }

  /**
   * Its three ancestor components are fixed when ActivityCImpl.fragmentComponentBuilder creates
   * it. Only the Fragment itself is supplied afterwards, and it must be supplied before build().
   */
  private static final class FragmentCBuilder implements Application_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public Application_HiltComponents.FragmentC build() {
      // Throws IllegalStateException naming Fragment when fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds view components whose parent is an activity, with no fragment in between. It mirrors
   * ViewWithFragmentCBuilder except for the missing fragment parent.
   */
  private static final class ViewCBuilder implements Application_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Application_HiltComponents.ViewC build() {
      // Fails with IllegalStateException if view(...) was skipped, since the view field starts out
      // null.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Both savedStateHandle(...) and viewModelLifecycle(...) must be called, in either order, before
   * build(). Each setter rejects null with NullPointerException, and build() rejects an unset
   * field with IllegalStateException.
   */
  private static final class ViewModelCBuilder implements Application_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public Application_HiltComponents.ViewModelC build() {
      // The handle is checked before the lifecycle, so when both are missing the error names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Every successful build() makes a new ViewModelCImpl, so ViewModel providers are never
      // shared between two builds.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Service components hang directly off the singleton, skipping the retained and activity levels,
   * so this builder needs only the Service itself.
   */
  private static final class ServiceCBuilder implements Application_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public Application_HiltComponents.ServiceC build() {
      // Throws IllegalStateException naming Service if service(...) was not called first.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Builds components for views created inside a fragment. It carries all four ancestors, so the
   * resulting component sits below the fragment component instead of directly below the activity.
   */
  private static final class ViewWithFragmentCBuilder implements Application_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Application_HiltComponents.ViewWithFragmentC build() {
      // Same required-input rule as ViewCBuilder: view(...) must come first or build() throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Application-wide component and the owner of the network chain. Its four provider fields are
   * set once in initialize() and read lazily by SwitchingProvider.get(). Each network object is
   * therefore built on first use and reused for the lifetime of this instance.
   */
  private static final class SingletonCImpl extends Application_HiltComponents.SingletonC {
    /**
     * Assigned before the constructor body runs, which matters because initialize() hands this
     * field to each SwitchingProvider. If it were still null at that point, every later get()
     * would fail with a NullPointerException.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Cached OkHttpClient. It is read only by the Retrofit binding (id 2), so the first Retrofit
     * request also creates the client.
     */
    private Provider<OkHttpClient> provideOkHttpClientWithTokensProvider;

    /**
     * Cached Retrofit instance, built from the client above plus the base URL, and read only by
     * the ApiService binding (id 1).
     */
    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Cached ApiService. It is read by apiHelperImpl(), which feeds the ApiHelper binding.
     */
    private Provider<ApiService> provideApiServiceProvider;

    /**
     * The binding every repository in ViewModelCImpl reads. All repositories created from
     * ViewModel components under this singleton receive the same ApiHelper object.
     */
    private Provider<ApiHelper> provideApiHelperProvider;

    private SingletonCImpl() {

      // Runs after the field initializer has set singletonCImpl, so the providers created inside
      // initialize() receive a non-null component.
      initialize();

    }

    /**
     * Creates a new ApiHelperImpl on every call. It is called only from SwitchingProvider case 0,
     * whose result DoubleCheck caches, so one ApiHelperImpl exists per component.
     */
    private ApiHelperImpl apiHelperImpl() {
      return new ApiHelperImpl(provideApiServiceProvider.get());
    }

    /**
     * Wraps each SwitchingProvider in DoubleCheck, which computes the value on the first get()
     * under double-checked locking and returns that same object afterwards. The creation order 3,
     * 2, 1, 0 is irrelevant here because no get() runs yet; what matters is that all four fields
     * are set before any get(). On the first ApiHelper request, id 0 calls apiHelperImpl(), which
     * asks id 1 for ApiService, which asks id 2 for Retrofit, which asks id 3 for OkHttpClient. A
     * second request returns the cached helper without touching the chain.
     */
    private void initialize() {
      this.provideOkHttpClientWithTokensProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 2));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 1));
      this.provideApiHelperProvider = DoubleCheck.provider(new SwitchingProvider<ApiHelper>(singletonCImpl, 0));
    }

    /**
     * The Application receives no fields from this component. The override exists because
     * SingletonC declares it.
     */
    @Override
    public void injectApplication(Application application) {
    }

    /**
     * Returns an empty set, meaning no module contributes a value for this flag and Hilt keeps its
     * default fragment-context behaviour.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new builder per call. Every retained component made from it shares this
      // singleton's cached network objects.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Returns a new service builder per call, bound to this same singleton instance.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * One provider class serves all four singleton bindings, choosing the binding by id on each
     * get(). It holds no cache itself; one instance per binding comes solely from the DoubleCheck
     * wrapper applied in initialize().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids are assigned only in initialize(). A new binding needs both a fresh id there and a
        // matching case here.
        switch (id) {
          case 0: // com.alrovik.data.network.ApiHelper 
          // Calls apiHelperImpl(), which pulls ApiService from its cached provider before
          // AppModule receives the helper implementation.
          return (T) AppModule_ProvideApiHelperFactory.provideApiHelper(singletonCImpl.apiHelperImpl());

          case 1: // com.alrovik.data.network.ApiService 
          // Reads Retrofit through the cached provider, so only the first ApiService construction
          // triggers Retrofit creation.
          return (T) AppModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider.get());

          case 2: // retrofit2.Retrofit 
          // The base URL comes from a static AppModule factory on every Retrofit build. Because
          // the Retrofit provider is wrapped in DoubleCheck, that build happens at most once per
          // component.
          return (T) AppModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientWithTokensProvider.get(), AppModule_ProvideBaseUrlFactory.provideBaseUrl());

          case 3: // okhttp3.OkHttpClient 
          // Leaf of the chain: it takes no inputs from the graph, so it is the first object
          // actually constructed when an ApiHelper is first requested.
          return (T) AppModule_ProvideOkHttpClientWithTokensFactory.provideOkHttpClientWithTokens();

          // Reached only when an id outside 0 to 3 was passed in, which would mean initialize()
          // and this switch disagree.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Holds its four ancestor components and declares no bindings or injection methods of its own.
   */
  private static final class ViewWithFragmentCImpl extends Application_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component. Its ViewModel factory comes from the parent activity, and it can
   * start view components for views inside the fragment.
   */
  private static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference set before the constructor body runs. It is passed to
     * ViewWithFragmentCBuilder so child views see this fragment component as their parent.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component. A fragment therefore gets exactly the same 47
      // ViewModel keys, and a new factory object on each call, built the same way as the
      // activity's.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call starts a new builder for one view inside this fragment. It passes all four
      // ancestors so that component reaches every enclosing scope.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * The injection methods from here to the end of this class have empty bodies, so calling one
     * for any listed screen type sets no fields. Each one exists because FragmentC declares it.
     */
    @Override
    public void injectAbout(About about) {
    }

    @Override
    public void injectAboutWebView(AboutWebView aboutWebView) {
    }

    @Override
    public void injectAddCard(AddCard addCard) {
    }

    @Override
    public void injectAddressBook(AddressBook addressBook) {
    }

    @Override
    public void injectBecomePartner(BecomePartner becomePartner) {
    }

    @Override
    public void injectCartCheckout(CartCheckout cartCheckout) {
    }

    @Override
    public void injectChangePassword(ChangePassword changePassword) {
    }

    @Override
    public void injectChangeReservationDetails(ChangeReservationDetails changeReservationDetails) {
    }

    @Override
    public void injectChangeReservationDetailsFragment(
        ChangeReservationDetailsFragment changeReservationDetailsFragment) {
    }

    @Override
    public void injectCompanyTypeBottomSheet(CompanyTypeBottomSheet companyTypeBottomSheet) {
    }

    @Override
    public void injectCompanydetail(Companydetail companydetail) {
    }

    @Override
    public void injectConfirmationDialog(ConfirmationDialog confirmationDialog) {
    }

    @Override
    public void injectCredit(Credit credit) {
    }

    @Override
    public void injectCuisineBottomSheetFragment(
        CuisineBottomSheetFragment cuisineBottomSheetFragment) {
    }

    @Override
    public void injectDeepLink(DeepLink deepLink) {
    }

    @Override
    public void injectDeliverableAddressesFragment(
        DeliverableAddressesFragment deliverableAddressesFragment) {
    }

    @Override
    public void injectDeliverableChangeAddressDialog(
        DeliverableChangeAddressDialog deliverableChangeAddressDialog) {
    }

    @Override
    public void injectEditProfile(EditProfile editProfile) {
    }

    @Override
    public void injectEnterPostcode(EnterPostcode enterPostcode) {
    }

    @Override
    public void injectExploreCategoryFragment(ExploreCategoryFragment exploreCategoryFragment) {
    }

    @Override
    public void injectExploreNearbyRestaurantsFragment(
        ExploreNearbyRestaurantsFragment exploreNearbyRestaurantsFragment) {
    }

    @Override
    public void injectExploreTab(ExploreTab exploreTab) {
    }

    @Override
    public void injectFAQQuestionAnswer(FAQQuestionAnswer fAQQuestionAnswer) {
    }

    @Override
    public void injectFavouriteRestaurants(FavouriteRestaurants favouriteRestaurants) {
    }

    @Override
    public void injectFeedback(Feedback feedback) {
    }

    @Override
    public void injectFeedbackSubject(FeedbackSubject feedbackSubject) {
    }

    @Override
    public void injectHelpFAQFragment(HelpFAQFragment helpFAQFragment) {
    }

    @Override
    public void injectHelpMain(HelpMain helpMain) {
    }

    @Override
    public void injectHome(Home home) {
    }

    @Override
    public void injectLogin(Login login) {
    }

    @Override
    public void injectMaintenance(Maintenance maintenance) {
    }

    @Override
    public void injectMakeReservation(MakeReservation makeReservation) {
    }

    @Override
    public void injectMakeReservationBottomSheetFragment(
        MakeReservationBottomSheetFragment makeReservationBottomSheetFragment) {
    }

    @Override
    public void injectMenuItemDetailBottomsheetFragment(
        MenuItemDetailBottomsheetFragment menuItemDetailBottomsheetFragment) {
    }

    @Override
    public void injectMenuLogoFragment(MenuLogoFragment menuLogoFragment) {
    }

    @Override
    public void injectMultipleFreeItemsOffer(MultipleFreeItemsOffer multipleFreeItemsOffer) {
    }

    @Override
    public void injectNewAddressFragment(NewAddressFragment newAddressFragment) {
    }

    @Override
    public void injectNoInternet(NoInternet noInternet) {
    }

    @Override
    public void injectNotification(Notification notification) {
    }

    @Override
    public void injectNumberOfLocationBottomSheetFragment(
        NumberOfLocationBottomSheetFragment numberOfLocationBottomSheetFragment) {
    }

    @Override
    public void injectOrderHistoryTabs(OrderHistoryTabs orderHistoryTabs) {
    }

    @Override
    public void injectOrderReceipt(OrderReceipt orderReceipt) {
    }

    @Override
    public void injectPartnerDetail(PartnerDetail partnerDetail) {
    }

    @Override
    public void injectPayment(Payment payment) {
    }

    @Override
    public void injectPhoneEmailVerification(PhoneEmailVerification phoneEmailVerification) {
    }

    @Override
    public void injectPreviousOrders(PreviousOrders previousOrders) {
    }

    @Override
    public void injectProfile(Profile profile) {
    }

    @Override
    public void injectProvideDeliveryBottomSheet(
        ProvideDeliveryBottomSheet provideDeliveryBottomSheet) {
    }

    @Override
    public void injectRecentOrders(RecentOrders recentOrders) {
    }

    @Override
    public void injectRecevingOrderFragment(RecevingOrderFragment recevingOrderFragment) {
    }

    @Override
    public void injectReservationHistory(ReservationHistory reservationHistory) {
    }

    @Override
    public void injectReservationsPrevious(ReservationsPrevious reservationsPrevious) {
    }

    @Override
    public void injectReservationsUpcoming(ReservationsUpcoming reservationsUpcoming) {
    }

    @Override
    public void injectRestaurantAgreementFragment(
        RestaurantAgreementFragment restaurantAgreementFragment) {
    }

    @Override
    public void injectRestaurantChat(RestaurantChat restaurantChat) {
    }

    @Override
    public void injectRestaurantClosedDialogFragment(
        RestaurantClosedDialogFragment restaurantClosedDialogFragment) {
    }

    @Override
    public void injectRestaurantDetail(RestaurantDetail restaurantDetail) {
    }

    @Override
    public void injectRestaurantMenu(RestaurantMenu restaurantMenu) {
    }

    @Override
    public void injectRestaurantOffersFragment(RestaurantOffersFragment restaurantOffersFragment) {
    }

    @Override
    public void injectRewards(Rewards rewards) {
    }

    @Override
    public void injectRewardsHistory(RewardsHistory rewardsHistory) {
    }

    @Override
    public void injectSearchMenu(SearchMenu searchMenu) {
    }

    @Override
    public void injectSelectCard(SelectCard selectCard) {
    }

    @Override
    public void injectSelectCountry(SelectCountry selectCountry) {
    }

    @Override
    public void injectSelectRestaurantActivity(SelectRestaurantActivity selectRestaurantActivity) {
    }

    @Override
    public void injectSetting(Setting setting) {
    }

    @Override
    public void injectShowTimeSlotBottomSheetFragment(
        ShowTimeSlotBottomSheetFragment showTimeSlotBottomSheetFragment) {
    }

    @Override
    public void injectSignup(Signup signup) {
    }

    @Override
    public void injectSortRestaurant(SortRestaurant sortRestaurant) {
    }

    @Override
    public void injectSplash(Splash splash) {
    }

    @Override
    public void injectSummeryFragment(SummeryFragment summeryFragment) {
    }

    @Override
    public void injectThankYouFragment(ThankYouFragment thankYouFragment) {
    }

    @Override
    public void injectAlrovikChat(AlrovikChat alrovikChat) {
    }

    @Override
    public void injectTimeSlotsBottomsheet(TimeSlotsBottomsheet timeSlotsBottomsheet) {
    }

    @Override
    public void injectTrackOrder(TrackOrder trackOrder) {
    }

    @Override
    public void injectUpcomingOrders(UpcomingOrders upcomingOrders) {
    }

    @Override
    public void injectUpdateApp(UpdateApp updateApp) {
    }

    @Override
    public void injectVoucherListBottomsheet(VoucherListBottomsheet voucherListBottomsheet) {
    }

    @Override
    public void injectWallet(Wallet wallet) {
    }
  }

  /**
   * Component for views attached straight to an activity. It keeps its three ancestors and
   * declares no bindings of its own.
   */
  private static final class ViewCImpl extends Application_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Retained-activity component, the scope that outlives individual activity instances in Hilt's
   * model. It owns one ActivityRetainedLifecycle and is the parent passed to both activity
   * builders and ViewModel builders.
   */
  private static final class ActivityRetainedCImpl extends Application_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Runs after singletonCImpl is set and after the self-reference initializer, so the
      // SwitchingProvider receives both parents as non-null values.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes getActivityRetainedLifecycle() return the same object on every call
      // within this retained component, while a different retained component gets its own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new activity builder. Every activity component made this way shares
      // this retained component and its lifecycle object.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle object through the SwitchingProvider, and later calls
      // return the cached one.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the singleton's provider, reduced to a single binding with id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Obtained from a static Hilt factory with no inputs from the graph. Caching comes from
          // the DoubleCheck wrapper, not from this call.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Only id 0 is ever assigned, in initialize(), so any other id means the two have
          // drifted apart.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds ViewModels on demand, with one instance made per ViewModelCBuilder.build(). Each of its
   * 47 providers constructs a new ViewModel and new repository objects on every get(), with no
   * caching. The network layer beneath them is the singleton's shared ApiHelper.
   */
  private static final class ViewModelCImpl extends Application_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference set before initialize() runs, so every SwitchingProvider created there can
     * call the repository helpers of this instance.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field from here down is assigned once in initialize() with a matching id. They
     * are plain SwitchingProviders without a DoubleCheck wrapper, so every get() yields a new
     * ViewModel.
     */
    private Provider<AboutViewModel> aboutViewModelProvider;

    private Provider<AboutWebViewModel> aboutWebViewModelProvider;

    private Provider<AddCardViewModel> addCardViewModelProvider;

    private Provider<AddressBookViewModel> addressBookViewModelProvider;

    private Provider<BecomePartnerViewModel> becomePartnerViewModelProvider;

    private Provider<CartViewModel> cartViewModelProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<ChangeReservationViewModel> changeReservationViewModelProvider;

    private Provider<CountryViewModel> countryViewModelProvider;

    private Provider<CreditViewModel> creditViewModelProvider;

    private Provider<EditProfileViewModel> editProfileViewModelProvider;

    private Provider<ExploreTabViewModel> exploreTabViewModelProvider;

    private Provider<FavouriteRestaurantsViewModel> favouriteRestaurantsViewModelProvider;

    private Provider<FeedbackViewModel> feedbackViewModelProvider;

    private Provider<HelpViewModel> helpViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<InfoViewModel> infoViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    /**
     * Left unqualified because MainActivityViewModel sits in this same package, as its map key
     * string confirms.
     */
    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<MaintenanceViewModel> maintenanceViewModelProvider;

    private Provider<MenuItemDetailViewModel> menuItemDetailViewModelProvider;

    private Provider<MenuViewModels> menuViewModelsProvider;

    private Provider<MultipleFreeItemsViewModel> multipleFreeItemsViewModelProvider;

    private Provider<NoInternetViewModel> noInternetViewModelProvider;

    private Provider<OrderHistoryTabsViewModel> orderHistoryTabsViewModelProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<PhoneEmailVerificationViewModel> phoneEmailVerificationViewModelProvider;

    private Provider<PostcodeViewModel> postcodeViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ReceiptViewModel> receiptViewModelProvider;

    private Provider<RecentOrdersViewModel> recentOrdersViewModelProvider;

    private Provider<ReservationHistoryViewModel> reservationHistoryViewModelProvider;

    private Provider<ReservationViewModel> reservationViewModelProvider;

    private Provider<RestaurantChatViewModel> restaurantChatViewModelProvider;

    private Provider<RestaurantClosedViewModel> restaurantClosedViewModelProvider;

    private Provider<RestaurantDetailsViewModel> restaurantDetailsViewModelProvider;

    private Provider<RewardsViewModel> rewardsViewModelProvider;

    private Provider<SearchMenuViewModel> searchMenuViewModelProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<SignupViewModel> signupViewModelProvider;

    private Provider<SortViewModel> sortViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<AlrovikChatViewModels> alrovikChatViewModelsProvider;

    private Provider<TimeSlotsViewModel> timeSlotsViewModelProvider;

    private Provider<TrackOrderViewModel> trackOrderViewModelProvider;

    private Provider<VoucherListViewModel> voucherListViewModelProvider;

    private Provider<WalletViewModel> walletViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Runs after both parent fields are set, because the providers it creates reach
      // singletonCImpl through this instance when building repositories.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each repository helper creates a new repository per call around the singleton's cached
     * ApiHelper. For example, AboutViewModel, AboutWebViewModel and HelpViewModel each get their
     * own HelpRepo, yet all three share one ApiHelper.
     */
    private HelpRepo helpRepo() {
      return new HelpRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    private CardRepo cardRepo() {
      return new CardRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    /**
     * Feeds four ViewModels: AddressBookViewModel, OrderHistoryTabsViewModel, ReceiptViewModel and
     * ReservationHistoryViewModel, each with its own repository object.
     */
    private OrderHistoryRepo orderHistoryRepo() {
      return new OrderHistoryRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    private BecomePartnerRepo becomePartnerRepo() {
      return new BecomePartnerRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    private CartRepo cartRepo() {
      return new CartRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    /**
     * Feeds five ViewModels: ChangePassword, EditProfile, FavouriteRestaurants,
     * PhoneEmailVerification and Profile. None of them share a ProfileRepo instance.
     */
    private ProfileRepo profileRepo() {
      return new ProfileRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    /**
     * Used by ChangeReservationViewModel and, together with paymentRepo and restaurantDetailsRepo,
     * by ReservationViewModel.
     */
    private ReservationRepo reservationRepo() {
      return new ReservationRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    private CreditRepo creditRepo() {
      return new CreditRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    /**
     * Feeds ExploreTab, Home, MainActivity, MultipleFreeItems and RecentOrders ViewModels, five
     * separate HomeRepo objects if all are built.
     */
    private HomeRepo homeRepo() {
      return new HomeRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    private FeedbackRepo feedbackRepo() {
      return new FeedbackRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    private NotificationRepo notificationRepo() {
      return new NotificationRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    /**
     * Feeds Login, RestaurantClosed, Setting and Splash ViewModels, each with a new LoginRepo.
     */
    private LoginRepo loginRepo() {
      return new LoginRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    private MenuDetailRepo menuDetailRepo() {
      return new MenuDetailRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    /**
     * Shared by type, not by instance, among MenuViewModels, ReservationViewModel,
     * RestaurantDetailsViewModel and SearchMenuViewModel.
     */
    private RestaurantDetailsRepo restaurantDetailsRepo() {
      return new RestaurantDetailsRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    private PaymentRepo paymentRepo() {
      return new PaymentRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    private PostcodeRepo postcodeRepo() {
      return new PostcodeRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    private RestaurantChatRepo restaurantChatRepo() {
      return new RestaurantChatRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    private ReferralRepo referralRepo() {
      return new ReferralRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    private SignupRepo signupRepo() {
      return new SignupRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    private AlrovikChatRepo alrovikChatRepo() {
      return new AlrovikChatRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    private TimeSlotRepo timeSlotRepo() {
      return new TimeSlotRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    private TrackOrderRepo trackOrderRepo() {
      return new TrackOrderRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    private VoucherListRepo voucherListRepo() {
      return new VoucherListRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    private WalletRepo walletRepo() {
      return new WalletRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    /**
     * Assigns ids 0 to 46 in the same order as the switch in SwitchingProvider.get(). The id is
     * the only link between a field and its construction code. If two numbers were swapped, get()
     * would not notice, because the cast to T is unchecked under erasure, and the mismatch would
     * surface only as a ClassCastException wherever the result is used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.aboutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.aboutWebViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.addCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.addressBookViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.becomePartnerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.cartViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.changeReservationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.countryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.creditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.editProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.exploreTabViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.favouriteRestaurantsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.feedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.helpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.infoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.maintenanceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.menuItemDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.menuViewModelsProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.multipleFreeItemsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.noInternetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.orderHistoryTabsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.paymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.phoneEmailVerificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.postcodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.receiptViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.recentOrdersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.reservationHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.reservationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.restaurantChatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.restaurantClosedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.restaurantDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.rewardsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.searchMenuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.settingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.signupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.sortViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.alrovikChatViewModelsProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.timeSlotsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.trackOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.voucherListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      // The last id, 46, is one less than the 47 used to size the key set and the map, which keeps
      // all three counts in step.
      this.walletViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
    }

    /**
     * Maps each ViewModel's fully qualified class name to its provider. The raw Provider casts let
     * Provider<AboutViewModel> and the rest fit a map of Provider<ViewModel>, which Java generics
     * would otherwise reject. The strings must match the real class names: moving HomeViewModel to
     * another package means updating its entry here. The map is sized for 47 entries.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(47).put("com.alrovik.ui.about.AboutViewModel", ((Provider) aboutViewModelProvider)).put("com.alrovik.ui.about_web_view.AboutWebViewModel", ((Provider) aboutWebViewModelProvider)).put("com.alrovik.ui.cards.AddCardViewModel", ((Provider) addCardViewModelProvider)).put("com.alrovik.ui.address_book.AddressBookViewModel", ((Provider) addressBookViewModelProvider)).put("com.alrovik.ui.become_partner.BecomePartnerViewModel", ((Provider) becomePartnerViewModelProvider)).put("com.alrovik.ui.cart.CartViewModel", ((Provider) cartViewModelProvider)).put("com.alrovik.ui.change_password.ChangePasswordViewModel", ((Provider) changePasswordViewModelProvider)).put("com.alrovik.ui.change_reservation_details.ChangeReservationViewModel", ((Provider) changeReservationViewModelProvider)).put("com.alrovik.ui.country.CountryViewModel", ((Provider) countryViewModelProvider)).put("com.alrovik.ui.credit.CreditViewModel", ((Provider) creditViewModelProvider)).put("com.alrovik.ui.edit_profile.EditProfileViewModel", ((Provider) editProfileViewModelProvider)).put("com.alrovik.ui.explore.ExploreTabViewModel", ((Provider) exploreTabViewModelProvider)).put("com.alrovik.ui.favourite_restaurants.FavouriteRestaurantsViewModel", ((Provider) favouriteRestaurantsViewModelProvider)).put("com.alrovik.ui.feedback.FeedbackViewModel", ((Provider) feedbackViewModelProvider)).put("com.alrovik.ui.help.HelpViewModel", ((Provider) helpViewModelProvider)).put("com.alrovik.ui.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.alrovik.ui.notification.InfoViewModel", ((Provider) infoViewModelProvider)).put("com.alrovik.ui.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.alrovik.ui.base.MainActivityViewModel", ((Provider) mainActivityViewModelProvider)).put("com.alrovik.ui.maintenance.MaintenanceViewModel", ((Provider) maintenanceViewModelProvider)).put("com.alrovik.ui.menu_detail_bottomsheet.MenuItemDetailViewModel", ((Provider) menuItemDetailViewModelProvider)).put("com.alrovik.ui.restaurant_menu.MenuViewModels", ((Provider) menuViewModelsProvider)).put("com.alrovik.ui.multiple_free_item.MultipleFreeItemsViewModel", ((Provider) multipleFreeItemsViewModelProvider)).put("com.alrovik.ui.no_internet.NoInternetViewModel", ((Provider) noInternetViewModelProvider)).put("com.alrovik.ui.order_history_tabs.OrderHistoryTabsViewModel", ((Provider) orderHistoryTabsViewModelProvider)).put("com.alrovik.ui.payment.PaymentViewModel", ((Provider) paymentViewModelProvider)).put("com.alrovik.ui.phone_email_verification.PhoneEmailVerificationViewModel", ((Provider) phoneEmailVerificationViewModelProvider)).put("com.alrovik.ui.postcode.PostcodeViewModel", ((Provider) postcodeViewModelProvider)).put("com.alrovik.ui.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.alrovik.ui.order_receipt.ReceiptViewModel", ((Provider) receiptViewModelProvider)).put("com.alrovik.ui.recent_orders.RecentOrdersViewModel", ((Provider) recentOrdersViewModelProvider)).put("com.alrovik.ui.reservation_history.ReservationHistoryViewModel", ((Provider) reservationHistoryViewModelProvider)).put("com.alrovik.ui.reservation.ReservationViewModel", ((Provider) reservationViewModelProvider)).put("com.alrovik.ui.restaurant_chat.RestaurantChatViewModel", ((Provider) restaurantChatViewModelProvider)).put("com.alrovik.ui.restaurant_close_dialog.RestaurantClosedViewModel", ((Provider) restaurantClosedViewModelProvider)).put("com.alrovik.ui.restaurant_details.RestaurantDetailsViewModel", ((Provider) restaurantDetailsViewModelProvider)).put("com.alrovik.ui.rewards.RewardsViewModel", ((Provider) rewardsViewModelProvider)).put("com.alrovik.ui.search_menu.SearchMenuViewModel", ((Provider) searchMenuViewModelProvider)).put("com.alrovik.ui.settings.SettingViewModel", ((Provider) settingViewModelProvider)).put("com.alrovik.ui.signup.SignupViewModel", ((Provider) signupViewModelProvider)).put("com.alrovik.ui.sort_restaurant.SortViewModel", ((Provider) sortViewModelProvider)).put("com.alrovik.ui.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.alrovik.ui.alrovik_chat.AlrovikChatViewModels", ((Provider) alrovikChatViewModelsProvider)).put("com.alrovik.ui.timeslot.TimeSlotsViewModel", ((Provider) timeSlotsViewModelProvider)).put("com.alrovik.ui.track_order.TrackOrderViewModel", ((Provider) trackOrderViewModelProvider)).put("com.alrovik.ui.voucher_list.VoucherListViewModel", ((Provider) voucherListViewModelProvider)).put("com.alrovik.ui.wallet.WalletViewModel", ((Provider) walletViewModelProvider)).build();
    }

    /**
     * Turns an id into a constructor call. Repositories are obtained through the owning
     * ViewModelCImpl, so each ViewModel receives repository objects of its own.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids 8, 19, 23 and 40 build ViewModels without any repository, and case 32 passes three.
        // Every other case passes exactly one repository.
        switch (id) {
          case 0: // com.alrovik.ui.about.AboutViewModel 
          return (T) new AboutViewModel(viewModelCImpl.helpRepo());

          case 1: // com.alrovik.ui.about_web_view.AboutWebViewModel 
          return (T) new AboutWebViewModel(viewModelCImpl.helpRepo());

          case 2: // com.alrovik.ui.cards.AddCardViewModel 
          return (T) new AddCardViewModel(viewModelCImpl.cardRepo());

          case 3: // com.alrovik.ui.address_book.AddressBookViewModel 
          return (T) new AddressBookViewModel(viewModelCImpl.orderHistoryRepo());

          case 4: // com.alrovik.ui.become_partner.BecomePartnerViewModel 
          return (T) new BecomePartnerViewModel(viewModelCImpl.becomePartnerRepo());

          case 5: // com.alrovik.ui.cart.CartViewModel 
          return (T) new CartViewModel(viewModelCImpl.cartRepo());

          case 6: // com.alrovik.ui.change_password.ChangePasswordViewModel 
          return (T) new ChangePasswordViewModel(viewModelCImpl.profileRepo());

          case 7: // com.alrovik.ui.change_reservation_details.ChangeReservationViewModel 
          return (T) new ChangeReservationViewModel(viewModelCImpl.reservationRepo());

          case 8: // com.alrovik.ui.country.CountryViewModel 
          // Takes no constructor arguments, so this ViewModel does not touch the network chain and
          // never triggers ApiHelper creation.
          return (T) new CountryViewModel();

          case 9: // com.alrovik.ui.credit.CreditViewModel 
          return (T) new CreditViewModel(viewModelCImpl.creditRepo());

          case 10: // com.alrovik.ui.edit_profile.EditProfileViewModel 
          return (T) new EditProfileViewModel(viewModelCImpl.profileRepo());

          case 11: // com.alrovik.ui.explore.ExploreTabViewModel 
          return (T) new ExploreTabViewModel(viewModelCImpl.homeRepo());

          case 12: // com.alrovik.ui.favourite_restaurants.FavouriteRestaurantsViewModel 
          return (T) new FavouriteRestaurantsViewModel(viewModelCImpl.profileRepo());

          case 13: // com.alrovik.ui.feedback.FeedbackViewModel 
          return (T) new FeedbackViewModel(viewModelCImpl.feedbackRepo());

          case 14: // com.alrovik.ui.help.HelpViewModel 
          return (T) new HelpViewModel(viewModelCImpl.helpRepo());

          case 15: // com.alrovik.ui.home.HomeViewModel 
          return (T) new HomeViewModel(viewModelCImpl.homeRepo());

          case 16: // com.alrovik.ui.notification.InfoViewModel 
          return (T) new InfoViewModel(viewModelCImpl.notificationRepo());

          case 17: // com.alrovik.ui.login.LoginViewModel 
          return (T) new LoginViewModel(viewModelCImpl.loginRepo());

          case 18: // com.alrovik.ui.base.MainActivityViewModel 
          // MainActivityViewModel takes a HomeRepo, the same repository type used by HomeViewModel
          // and ExploreTabViewModel.
          return (T) new MainActivityViewModel(viewModelCImpl.homeRepo());

          case 19: // com.alrovik.ui.maintenance.MaintenanceViewModel 
          return (T) new MaintenanceViewModel();

          case 20: // com.alrovik.ui.menu_detail_bottomsheet.MenuItemDetailViewModel 
          return (T) new MenuItemDetailViewModel(viewModelCImpl.menuDetailRepo());

          case 21: // com.alrovik.ui.restaurant_menu.MenuViewModels 
          return (T) new MenuViewModels(viewModelCImpl.restaurantDetailsRepo());

          case 22: // com.alrovik.ui.multiple_free_item.MultipleFreeItemsViewModel 
          return (T) new MultipleFreeItemsViewModel(viewModelCImpl.homeRepo());

          case 23: // com.alrovik.ui.no_internet.NoInternetViewModel 
          return (T) new NoInternetViewModel();

          case 24: // com.alrovik.ui.order_history_tabs.OrderHistoryTabsViewModel 
          return (T) new OrderHistoryTabsViewModel(viewModelCImpl.orderHistoryRepo());

          case 25: // com.alrovik.ui.payment.PaymentViewModel 
          return (T) new PaymentViewModel(viewModelCImpl.paymentRepo());

          case 26: // com.alrovik.ui.phone_email_verification.PhoneEmailVerificationViewModel 
          return (T) new PhoneEmailVerificationViewModel(viewModelCImpl.profileRepo());

          case 27: // com.alrovik.ui.postcode.PostcodeViewModel 
          return (T) new PostcodeViewModel(viewModelCImpl.postcodeRepo());

          case 28: // com.alrovik.ui.profile.ProfileViewModel 
          return (T) new ProfileViewModel(viewModelCImpl.profileRepo());

          case 29: // com.alrovik.ui.order_receipt.ReceiptViewModel 
          return (T) new ReceiptViewModel(viewModelCImpl.orderHistoryRepo());

          case 30: // com.alrovik.ui.recent_orders.RecentOrdersViewModel 
          return (T) new RecentOrdersViewModel(viewModelCImpl.homeRepo());

          case 31: // com.alrovik.ui.reservation_history.ReservationHistoryViewModel 
          return (T) new ReservationHistoryViewModel(viewModelCImpl.orderHistoryRepo());

          case 32: // com.alrovik.ui.reservation.ReservationViewModel 
          // Three newly built repositories are passed here, and all three wrap the same singleton
          // ApiHelper. The first time any of them is built in a fresh graph, the whole
          // OkHttpClient-to-ApiHelper chain is created.
          return (T) new ReservationViewModel(viewModelCImpl.reservationRepo(), viewModelCImpl.paymentRepo(), viewModelCImpl.restaurantDetailsRepo());

          case 33: // com.alrovik.ui.restaurant_chat.RestaurantChatViewModel 
          return (T) new RestaurantChatViewModel(viewModelCImpl.restaurantChatRepo());

          case 34: // com.alrovik.ui.restaurant_close_dialog.RestaurantClosedViewModel 
          return (T) new RestaurantClosedViewModel(viewModelCImpl.loginRepo());

          case 35: // com.alrovik.ui.restaurant_details.RestaurantDetailsViewModel 
          return (T) new RestaurantDetailsViewModel(viewModelCImpl.restaurantDetailsRepo());

          case 36: // com.alrovik.ui.rewards.RewardsViewModel 
          return (T) new RewardsViewModel(viewModelCImpl.referralRepo());

          case 37: // com.alrovik.ui.search_menu.SearchMenuViewModel 
          return (T) new SearchMenuViewModel(viewModelCImpl.restaurantDetailsRepo());

          case 38: // com.alrovik.ui.settings.SettingViewModel 
          return (T) new SettingViewModel(viewModelCImpl.loginRepo());

          case 39: // com.alrovik.ui.signup.SignupViewModel 
          return (T) new SignupViewModel(viewModelCImpl.signupRepo());

          case 40: // com.alrovik.ui.sort_restaurant.SortViewModel 
          return (T) new SortViewModel();

          case 41: // com.alrovik.ui.splash.SplashViewModel 
          return (T) new SplashViewModel(viewModelCImpl.loginRepo());

          case 42: // com.alrovik.ui.alrovik_chat.AlrovikChatViewModels 
          return (T) new AlrovikChatViewModels(viewModelCImpl.alrovikChatRepo());

          case 43: // com.alrovik.ui.timeslot.TimeSlotsViewModel 
          return (T) new TimeSlotsViewModel(viewModelCImpl.timeSlotRepo());

          case 44: // com.alrovik.ui.track_order.TrackOrderViewModel 
          return (T) new TrackOrderViewModel(viewModelCImpl.trackOrderRepo());

          case 45: // com.alrovik.ui.voucher_list.VoucherListViewModel 
          return (T) new VoucherListViewModel(viewModelCImpl.voucherListRepo());

          case 46: // com.alrovik.ui.wallet.WalletViewModel 
          return (T) new WalletViewModel(viewModelCImpl.walletRepo());

          // Reached only for an id outside 0 to 46, which would mean initialize() and this switch
          // disagree.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component whose only parent is the singleton. It declares no bindings or injection
   * methods of its own.
   */
  private static final class ServiceCImpl extends Application_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }
}
