/*
 * Declares the Dagger component tree that Hilt uses to inject this app: a singleton root, an
 * activity-retained child under it, and below that activity, fragment, view, view-with-fragment,
 * view-model and service subcomponents. Parent and child are linked only through small builder
 * modules: each one names a subcomponent and binds its Builder to a generic Hilt builder type, and
 * the component that installs that module becomes the parent. At runtime Hilt's component managers
 * fetch those builders through entry-point interfaces the components implement, so each child is
 * built from a live parent and sees all bindings of its ancestors.
 */
package com.alrovik.ui.base;

import com.alrovik.di.AppModule;
import com.alrovik.ui.about.AboutViewModel_HiltModules;
import com.alrovik.ui.about.About_GeneratedInjector;
import com.alrovik.ui.about_web_view.AboutWebViewModel_HiltModules;
import com.alrovik.ui.about_web_view.AboutWebView_GeneratedInjector;
import com.alrovik.ui.address_book.AddressBookViewModel_HiltModules;
import com.alrovik.ui.address_book.AddressBook_GeneratedInjector;
import com.alrovik.ui.address_book.DeliverableAddressesFragment_GeneratedInjector;
import com.alrovik.ui.address_book.DeliverableChangeAddressDialog_GeneratedInjector;
import com.alrovik.ui.address_book.NewAddressFragment_GeneratedInjector;
import com.alrovik.ui.become_partner.BecomePartnerViewModel_HiltModules;
import com.alrovik.ui.become_partner.BecomePartner_GeneratedInjector;
import com.alrovik.ui.become_partner.CompanyTypeBottomSheet_GeneratedInjector;
import com.alrovik.ui.become_partner.Companydetail_GeneratedInjector;
import com.alrovik.ui.become_partner.CuisineBottomSheetFragment_GeneratedInjector;
import com.alrovik.ui.become_partner.MenuLogoFragment_GeneratedInjector;
import com.alrovik.ui.become_partner.NumberOfLocationBottomSheetFragment_GeneratedInjector;
import com.alrovik.ui.become_partner.PartnerDetail_GeneratedInjector;
import com.alrovik.ui.become_partner.ProvideDeliveryBottomSheet_GeneratedInjector;
import com.alrovik.ui.become_partner.RecevingOrderFragment_GeneratedInjector;
import com.alrovik.ui.become_partner.RestaurantAgreementFragment_GeneratedInjector;
import com.alrovik.ui.become_partner.SummeryFragment_GeneratedInjector;
import com.alrovik.ui.become_partner.ThankYouFragment_GeneratedInjector;
import com.alrovik.ui.cards.AddCardViewModel_HiltModules;
import com.alrovik.ui.cards.AddCard_GeneratedInjector;
import com.alrovik.ui.cart.CartCheckout_GeneratedInjector;
import com.alrovik.ui.cart.CartViewModel_HiltModules;
import com.alrovik.ui.change_password.ChangePasswordViewModel_HiltModules;
import com.alrovik.ui.change_password.ChangePassword_GeneratedInjector;
import com.alrovik.ui.change_reservation_details.ChangeReservationDetails_GeneratedInjector;
import com.alrovik.ui.change_reservation_details.ChangeReservationViewModel_HiltModules;
import com.alrovik.ui.confirmation_dialog.ConfirmationDialog_GeneratedInjector;
import com.alrovik.ui.country.CountryViewModel_HiltModules;
import com.alrovik.ui.country.SelectCountry_GeneratedInjector;
import com.alrovik.ui.credit.CreditViewModel_HiltModules;
import com.alrovik.ui.credit.Credit_GeneratedInjector;
import com.alrovik.ui.edit_profile.EditProfileViewModel_HiltModules;
import com.alrovik.ui.edit_profile.EditProfile_GeneratedInjector;
import com.alrovik.ui.explore.ExploreCategoryFragment_GeneratedInjector;
import com.alrovik.ui.explore.ExploreNearbyRestaurantsFragment_GeneratedInjector;
import com.alrovik.ui.explore.ExploreTabViewModel_HiltModules;
import com.alrovik.ui.explore.ExploreTab_GeneratedInjector;
import com.alrovik.ui.favourite_restaurants.FavouriteRestaurantsViewModel_HiltModules;
import com.alrovik.ui.favourite_restaurants.FavouriteRestaurants_GeneratedInjector;
import com.alrovik.ui.feedback.FeedbackSubject_GeneratedInjector;
import com.alrovik.ui.feedback.FeedbackViewModel_HiltModules;
import com.alrovik.ui.feedback.Feedback_GeneratedInjector;
import com.alrovik.ui.help.DeepLink_GeneratedInjector;
import com.alrovik.ui.help.FAQQuestionAnswer_GeneratedInjector;
import com.alrovik.ui.help.HelpFAQFragment_GeneratedInjector;
import com.alrovik.ui.help.HelpMain_GeneratedInjector;
import com.alrovik.ui.help.HelpViewModel_HiltModules;
import com.alrovik.ui.home.HomeViewModel_HiltModules;
import com.alrovik.ui.home.Home_GeneratedInjector;
import com.alrovik.ui.login.LoginViewModel_HiltModules;
import com.alrovik.ui.login.Login_GeneratedInjector;
import com.alrovik.ui.maintenance.MaintenanceViewModel_HiltModules;
import com.alrovik.ui.maintenance.Maintenance_GeneratedInjector;
import com.alrovik.ui.menu_detail_bottomsheet.MenuItemDetailBottomsheetFragment_GeneratedInjector;
import com.alrovik.ui.menu_detail_bottomsheet.MenuItemDetailViewModel_HiltModules;
import com.alrovik.ui.multiple_free_item.MultipleFreeItemsOffer_GeneratedInjector;
import com.alrovik.ui.multiple_free_item.MultipleFreeItemsViewModel_HiltModules;
import com.alrovik.ui.no_internet.NoInternetViewModel_HiltModules;
import com.alrovik.ui.no_internet.NoInternet_GeneratedInjector;
import com.alrovik.ui.notification.InfoViewModel_HiltModules;
import com.alrovik.ui.notification.Notification_GeneratedInjector;
import com.alrovik.ui.offers.RestaurantOffersFragment_GeneratedInjector;
import com.alrovik.ui.order_history_tabs.OrderHistoryTabsViewModel_HiltModules;
import com.alrovik.ui.order_history_tabs.OrderHistoryTabs_GeneratedInjector;
import com.alrovik.ui.order_history_tabs.PreviousOrders_GeneratedInjector;
import com.alrovik.ui.order_history_tabs.UpcomingOrders_GeneratedInjector;
import com.alrovik.ui.order_receipt.OrderReceipt_GeneratedInjector;
import com.alrovik.ui.order_receipt.ReceiptViewModel_HiltModules;
import com.alrovik.ui.payment.PaymentViewModel_HiltModules;
import com.alrovik.ui.payment.Payment_GeneratedInjector;
import com.alrovik.ui.phone_email_verification.PhoneEmailVerificationViewModel_HiltModules;
import com.alrovik.ui.phone_email_verification.PhoneEmailVerification_GeneratedInjector;
import com.alrovik.ui.postcode.EnterPostcode_GeneratedInjector;
import com.alrovik.ui.postcode.PostcodeViewModel_HiltModules;
import com.alrovik.ui.profile.ProfileViewModel_HiltModules;
import com.alrovik.ui.profile.Profile_GeneratedInjector;
import com.alrovik.ui.recent_orders.RecentOrdersViewModel_HiltModules;
import com.alrovik.ui.recent_orders.RecentOrders_GeneratedInjector;
import com.alrovik.ui.reservation.MakeReservation_GeneratedInjector;
import com.alrovik.ui.reservation.ReservationViewModel_HiltModules;
import com.alrovik.ui.reservation_history.ChangeReservationDetailsFragment_GeneratedInjector;
import com.alrovik.ui.reservation_history.MakeReservationBottomSheetFragment_GeneratedInjector;
import com.alrovik.ui.reservation_history.ReservationHistoryViewModel_HiltModules;
import com.alrovik.ui.reservation_history.ReservationHistory_GeneratedInjector;
import com.alrovik.ui.reservation_history.ReservationsPrevious_GeneratedInjector;
import com.alrovik.ui.reservation_history.ReservationsUpcoming_GeneratedInjector;
import com.alrovik.ui.reservation_history.ShowTimeSlotBottomSheetFragment_GeneratedInjector;
import com.alrovik.ui.restaurant_chat.RestaurantChatViewModel_HiltModules;
import com.alrovik.ui.restaurant_chat.RestaurantChat_GeneratedInjector;
import com.alrovik.ui.restaurant_close_dialog.RestaurantClosedDialogFragment_GeneratedInjector;
import com.alrovik.ui.restaurant_close_dialog.RestaurantClosedViewModel_HiltModules;
import com.alrovik.ui.restaurant_details.RestaurantDetail_GeneratedInjector;
import com.alrovik.ui.restaurant_details.RestaurantDetailsViewModel_HiltModules;
import com.alrovik.ui.restaurant_menu.MenuViewModels_HiltModules;
import com.alrovik.ui.restaurant_menu.RestaurantMenu_GeneratedInjector;
import com.alrovik.ui.rewards.RewardsHistory_GeneratedInjector;
import com.alrovik.ui.rewards.RewardsViewModel_HiltModules;
import com.alrovik.ui.rewards.Rewards_GeneratedInjector;
import com.alrovik.ui.search_menu.SearchMenuViewModel_HiltModules;
import com.alrovik.ui.search_menu.SearchMenu_GeneratedInjector;
import com.alrovik.ui.select_card.SelectCard_GeneratedInjector;
import com.alrovik.ui.select_restaurant.SelectRestaurantActivity_GeneratedInjector;
import com.alrovik.ui.settings.SettingViewModel_HiltModules;
import com.alrovik.ui.settings.Setting_GeneratedInjector;
import com.alrovik.ui.signup.SignupViewModel_HiltModules;
import com.alrovik.ui.signup.Signup_GeneratedInjector;
import com.alrovik.ui.sort_restaurant.SortRestaurant_GeneratedInjector;
import com.alrovik.ui.sort_restaurant.SortViewModel_HiltModules;
import com.alrovik.ui.splash.SplashViewModel_HiltModules;
import com.alrovik.ui.splash.Splash_GeneratedInjector;
import com.alrovik.ui.alrovik_chat.AlrovikChatViewModels_HiltModules;
import com.alrovik.ui.alrovik_chat.AlrovikChat_GeneratedInjector;
import com.alrovik.ui.timeslot.TimeSlotsBottomsheet_GeneratedInjector;
import com.alrovik.ui.timeslot.TimeSlotsViewModel_HiltModules;
import com.alrovik.ui.track_order.TrackOrderViewModel_HiltModules;
import com.alrovik.ui.track_order.TrackOrder_GeneratedInjector;
import com.alrovik.ui.update_app.UpdateApp_GeneratedInjector;
import com.alrovik.ui.voucher_list.VoucherListBottomsheet_GeneratedInjector;
import com.alrovik.ui.voucher_list.VoucherListViewModel_HiltModules;
import com.alrovik.ui.wallet.WalletViewModel_HiltModules;
import com.alrovik.ui.wallet.Wallet_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the nested component and module types only; Dagger reads the annotations on the
 * nested types, and Hilt's runtime works with them through the generic component and builder
 * interfaces they implement.
 */
public final class Application_HiltComponents {
  /**
   * Private so the holder is never instantiated; every member is a static nested type or
   * interface.
   */
  private Application_HiltComponents() {
  }

  /**
   * Installed by SingletonC, which makes ServiceC a direct child of the singleton component, so
   * services see application-wide bindings but nothing from activities or fragments.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Lets ServiceComponentManager ask for the generic ServiceComponentBuilder and receive the
     * ServiceC builder, without knowing this concrete type; without this binding the singleton
     * component's entry point for service builders could not be satisfied and Dagger would fail
     * the build.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so a ViewModelC is a child of the retained component and can
   * use bindings that live across configuration changes, but not activity or fragment bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Exposes the ViewModelC builder as the generic ViewModelComponentBuilder that
     * HiltViewModelFactory uses to create one view-model component per view model it builds.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC, so a view injected through ViewC gets activity-level bindings only; a
   * view that needs fragment bindings goes through ViewWithFragmentC instead.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Binds the concrete ViewC builder to the generic ViewComponentBuilder that ActivityC hands
     * out through ViewComponentManager.ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by FragmentC, making ViewWithFragmentC a grandchild of ActivityC, so a view attached
   * under a fragment sees fragment, activity, retained and singleton bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Binds the concrete builder to ViewWithFragmentComponentBuilder, which FragmentC exposes
     * through ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Child of SingletonC with no modules or injector interfaces of its own here, so services can
   * only receive singleton bindings plus whatever Hilt's ServiceComponent contributes.
   */
  @Subcomponent
  public abstract static class ServiceC implements  ServiceComponent,
      GeneratedComponent {
    /**
     * Extends Hilt's ServiceComponentBuilder so the inherited methods for supplying the service
     * instance and building the component are the ones Dagger implements.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Child of ActivityC; it declares no injector interfaces here, so it adds no inject methods of
   * its own.
   */
  @Subcomponent
  public abstract static class ViewC implements  ViewComponent, GeneratedComponent {
    /**
     * Dagger implements this builder; Hilt reaches it only as ViewComponentBuilder through the
     * binding in ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of FragmentC, built for views whose context chain leads to a fragment; it adds no
   * modules or injectors of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements  ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Its instance is obtained from FragmentC through the entry point that FragmentC implements,
     * typed as ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed by ActivityC, so each FragmentC is built from its host activity's component and
   * inherits activity, retained and singleton bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager fetches this builder through ActivityC's
     * FragmentComponentBuilderEntryPoint, passes the fragment in, and builds the FragmentC used to
     * inject it.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Each _GeneratedInjector interface listed here contributes an inject method for one class, so
   * every listed class is injected from a fragment-level component, including the ones named like
   * activities or splash screens, which also sit in this list. A class whose injector interface is
   * absent from this list gets no inject method on this component. The installed module makes
   * ViewWithFragmentC a child, and the two entry points let Hilt read the fragment's default
   * view-model factory and get the view-with-fragment builder from a fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements  MakeReservationBottomSheetFragment_GeneratedInjector,
      ThankYouFragment_GeneratedInjector,
      Setting_GeneratedInjector,
      DeliverableChangeAddressDialog_GeneratedInjector,
      HelpMain_GeneratedInjector,
      RestaurantChat_GeneratedInjector,
      AddCard_GeneratedInjector,
      MenuLogoFragment_GeneratedInjector,
      AboutWebView_GeneratedInjector,
      FavouriteRestaurants_GeneratedInjector,
      AlrovikChat_GeneratedInjector,
      ExploreNearbyRestaurantsFragment_GeneratedInjector,
      RestaurantClosedDialogFragment_GeneratedInjector,
      DeliverableAddressesFragment_GeneratedInjector,
      SelectRestaurantActivity_GeneratedInjector,
      UpdateApp_GeneratedInjector,
      Payment_GeneratedInjector,
      Login_GeneratedInjector,
      CompanyTypeBottomSheet_GeneratedInjector,
      Splash_GeneratedInjector,
      Credit_GeneratedInjector,
      ReservationHistory_GeneratedInjector,
      PreviousOrders_GeneratedInjector,
      UpcomingOrders_GeneratedInjector,
      SelectCard_GeneratedInjector,
      PartnerDetail_GeneratedInjector,
      SortRestaurant_GeneratedInjector,
      SummeryFragment_GeneratedInjector,
      TrackOrder_GeneratedInjector,
      ChangeReservationDetails_GeneratedInjector,
      OrderHistoryTabs_GeneratedInjector,
      ShowTimeSlotBottomSheetFragment_GeneratedInjector,
      About_GeneratedInjector,
      RewardsHistory_GeneratedInjector,
      ConfirmationDialog_GeneratedInjector,
      MenuItemDetailBottomsheetFragment_GeneratedInjector,
      MultipleFreeItemsOffer_GeneratedInjector,
      RestaurantMenu_GeneratedInjector,
      NewAddressFragment_GeneratedInjector,
      Wallet_GeneratedInjector,
      RecevingOrderFragment_GeneratedInjector,
      OrderReceipt_GeneratedInjector,
      NumberOfLocationBottomSheetFragment_GeneratedInjector,
      EditProfile_GeneratedInjector,
      TimeSlotsBottomsheet_GeneratedInjector,
      HelpFAQFragment_GeneratedInjector,
      SearchMenu_GeneratedInjector,
      Maintenance_GeneratedInjector,
      RestaurantOffersFragment_GeneratedInjector,
      Home_GeneratedInjector,
      ProvideDeliveryBottomSheet_GeneratedInjector,
      PhoneEmailVerification_GeneratedInjector,
      ExploreTab_GeneratedInjector,
      CartCheckout_GeneratedInjector,
      RestaurantDetail_GeneratedInjector,
      Companydetail_GeneratedInjector,
      VoucherListBottomsheet_GeneratedInjector,
      ReservationsUpcoming_GeneratedInjector,
      RestaurantAgreementFragment_GeneratedInjector,
      ChangeReservationDetailsFragment_GeneratedInjector,
      MakeReservation_GeneratedInjector,
      ExploreCategoryFragment_GeneratedInjector,
      Feedback_GeneratedInjector,
      ReservationsPrevious_GeneratedInjector,
      Profile_GeneratedInjector,
      BecomePartner_GeneratedInjector,
      RecentOrders_GeneratedInjector,
      Rewards_GeneratedInjector,
      ChangePassword_GeneratedInjector,
      FeedbackSubject_GeneratedInjector,
      DeepLink_GeneratedInjector,
      NoInternet_GeneratedInjector,
      Notification_GeneratedInjector,
      Signup_GeneratedInjector,
      SelectCountry_GeneratedInjector,
      AddressBook_GeneratedInjector,
      FAQQuestionAnswer_GeneratedInjector,
      CuisineBottomSheetFragment_GeneratedInjector,
      EnterPostcode_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Dagger builds the FragmentC implementation behind this builder; callers see only the
    // inherited FragmentComponentBuilder methods.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * One ViewModelC is built per view-model creation; each BindsModule here adds that view model's
   * provider to a map keyed by its class name, and HiltViewModelFactory reads that map through
   * ViewModelFactoriesEntryPoint. Every view model listed here also has its matching KeyModule on
   * ActivityRetainedC, and both halves are needed: the key marks the class as Hilt-created, while
   * the binds entry supplies the instance. MainActivityViewModel_HiltModules resolves without an
   * import because it lives in this same package. HiltWrapper_HiltViewModelFactory_ViewModelModule
   * supplies Hilt's own view-model-level bindings.
   */
  @Subcomponent(
      modules = {
          RestaurantDetailsViewModel_HiltModules.BindsModule.class,
          PostcodeViewModel_HiltModules.BindsModule.class,
          InfoViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          VoucherListViewModel_HiltModules.BindsModule.class,
          ChangeReservationViewModel_HiltModules.BindsModule.class,
          RestaurantClosedViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          SignupViewModel_HiltModules.BindsModule.class,
          BecomePartnerViewModel_HiltModules.BindsModule.class,
          NoInternetViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          CountryViewModel_HiltModules.BindsModule.class,
          FavouriteRestaurantsViewModel_HiltModules.BindsModule.class,
          AddCardViewModel_HiltModules.BindsModule.class,
          MenuItemDetailViewModel_HiltModules.BindsModule.class,
          RecentOrdersViewModel_HiltModules.BindsModule.class,
          MaintenanceViewModel_HiltModules.BindsModule.class,
          TimeSlotsViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          TrackOrderViewModel_HiltModules.BindsModule.class,
          SortViewModel_HiltModules.BindsModule.class,
          AboutViewModel_HiltModules.BindsModule.class,
          EditProfileViewModel_HiltModules.BindsModule.class,
          RewardsViewModel_HiltModules.BindsModule.class,
          FeedbackViewModel_HiltModules.BindsModule.class,
          SearchMenuViewModel_HiltModules.BindsModule.class,
          HelpViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          AlrovikChatViewModels_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          ExploreTabViewModel_HiltModules.BindsModule.class,
          CreditViewModel_HiltModules.BindsModule.class,
          WalletViewModel_HiltModules.BindsModule.class,
          ReservationViewModel_HiltModules.BindsModule.class,
          PaymentViewModel_HiltModules.BindsModule.class,
          OrderHistoryTabsViewModel_HiltModules.BindsModule.class,
          AddressBookViewModel_HiltModules.BindsModule.class,
          ReceiptViewModel_HiltModules.BindsModule.class,
          CartViewModel_HiltModules.BindsModule.class,
          ReservationHistoryViewModel_HiltModules.BindsModule.class,
          MenuViewModels_HiltModules.BindsModule.class,
          AboutWebViewModel_HiltModules.BindsModule.class,
          MultipleFreeItemsViewModel_HiltModules.BindsModule.class,
          RestaurantChatViewModel_HiltModules.BindsModule.class,
          PhoneEmailVerificationViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements  ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // HiltViewModelFactory receives this builder as ViewModelComponentBuilder, sets the
    // SavedStateHandle and ViewModelLifecycle on it, builds the component, then looks up the
    // requested class in the bound map.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Lives across configuration changes, so its bindings outlive a single activity instance. The
   * KeyModules give it the set of view-model class names that Hilt may create; an activity or
   * fragment factory checks a requested class against that set before choosing Hilt's factory over
   * the default. ActivityCBuilderModule and ViewModelCBuilderModule make ActivityC and ViewModelC
   * its children, and the lifecycle module supplies the retained lifecycle object that the
   * lifecycle entry point exposes.
   */
  @Subcomponent(
      modules = {
          AboutViewModel_HiltModules.KeyModule.class,
          AboutWebViewModel_HiltModules.KeyModule.class,
          AddCardViewModel_HiltModules.KeyModule.class,
          AddressBookViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BecomePartnerViewModel_HiltModules.KeyModule.class,
          CartViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ChangeReservationViewModel_HiltModules.KeyModule.class,
          CountryViewModel_HiltModules.KeyModule.class,
          CreditViewModel_HiltModules.KeyModule.class,
          EditProfileViewModel_HiltModules.KeyModule.class,
          ExploreTabViewModel_HiltModules.KeyModule.class,
          FavouriteRestaurantsViewModel_HiltModules.KeyModule.class,
          FeedbackViewModel_HiltModules.KeyModule.class,
          HelpViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InfoViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MaintenanceViewModel_HiltModules.KeyModule.class,
          MenuItemDetailViewModel_HiltModules.KeyModule.class,
          MenuViewModels_HiltModules.KeyModule.class,
          MultipleFreeItemsViewModel_HiltModules.KeyModule.class,
          NoInternetViewModel_HiltModules.KeyModule.class,
          OrderHistoryTabsViewModel_HiltModules.KeyModule.class,
          PaymentViewModel_HiltModules.KeyModule.class,
          PhoneEmailVerificationViewModel_HiltModules.KeyModule.class,
          PostcodeViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ReceiptViewModel_HiltModules.KeyModule.class,
          RecentOrdersViewModel_HiltModules.KeyModule.class,
          ReservationHistoryViewModel_HiltModules.KeyModule.class,
          ReservationViewModel_HiltModules.KeyModule.class,
          RestaurantChatViewModel_HiltModules.KeyModule.class,
          RestaurantClosedViewModel_HiltModules.KeyModule.class,
          RestaurantDetailsViewModel_HiltModules.KeyModule.class,
          RewardsViewModel_HiltModules.KeyModule.class,
          SearchMenuViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          SignupViewModel_HiltModules.KeyModule.class,
          SortViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          AlrovikChatViewModels_HiltModules.KeyModule.class,
          TimeSlotsViewModel_HiltModules.KeyModule.class,
          TrackOrderViewModel_HiltModules.KeyModule.class,
          VoucherListViewModel_HiltModules.KeyModule.class,
          WalletViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements  ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Obtained from SingletonC through the ActivityRetainedComponentBuilderEntryPoint, which is
    // how the retained component manager creates this component for an activity.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed by ActivityRetainedC, so each activity's component is built on top of the retained
   * component kept for that activity.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager gets the generic ActivityComponentBuilder through
     * ActivityRetainedC's ActivityComponentBuilderEntryPoint, passes the activity in, and this
     * binding makes that builder the ActivityC one.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed only on SingletonC, making the retained component the single path from the
   * application down to activities, fragments, views and view models.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Binds the concrete builder to ActivityRetainedComponentBuilder, the type SingletonC exposes
     * through its entry point for the retained component manager.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements  Application_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Built per activity from ActivityRetainedC. MainActivity_GeneratedInjector, which resolves from
   * this package, contributes the activity's inject method. The installed builder modules make
   * FragmentC and ViewC its children, and the entry points expose those builders plus the
   * activity's default view-model factory; HiltWrapper_ActivityModule and the default view-model
   * factories module provide the activity-scoped bindings these rely on.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements  MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Dagger implements this builder behind the generic ActivityComponentBuilder interface that
    // ActivityCBuilderModule binds it to.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }
}
