/*
 * Builds ReservationViewModel objects for Dagger from three repo providers: reservations, payments
 * and restaurant details. get() reads every provider once per call and passes the results to
 * newInstance in that same order. create() and the constructor take the providers in this order
 * too, so it must not be shuffled.
 */
package com.alrovik.ui.reservation;

import com.alrovik.data.network.repo.PaymentRepo;
import com.alrovik.data.network.repo.ReservationRepo;
import com.alrovik.data.network.repo.RestaurantDetailsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationViewModel_Factory implements Factory<ReservationViewModel> {
  /**
   * Each provider is read only inside get(), so no repo is built when the factory itself is made.
   */
  private final Provider<ReservationRepo> reservationRepoProvider;

  private final Provider<PaymentRepo> paymentRepoProvider;

  private final Provider<RestaurantDetailsRepo> restaurantDetailsRepoProvider;

  public ReservationViewModel_Factory(Provider<ReservationRepo> reservationRepoProvider,
      Provider<PaymentRepo> paymentRepoProvider,
      Provider<RestaurantDetailsRepo> restaurantDetailsRepoProvider) {
    this.reservationRepoProvider = reservationRepoProvider;
    this.paymentRepoProvider = paymentRepoProvider;
    this.restaurantDetailsRepoProvider = restaurantDetailsRepoProvider;
  }

  @Override
  public ReservationViewModel get() {
    // Arguments go in this order: reservation, payment, then restaurant details, the order of
    // ReservationViewModel's constructor. Because the three types differ, a swap would fail to
    // compile instead of mixing up the repos.
    return newInstance(reservationRepoProvider.get(), paymentRepoProvider.get(), restaurantDetailsRepoProvider.get());
  }

  public static ReservationViewModel_Factory create(
      Provider<ReservationRepo> reservationRepoProvider, Provider<PaymentRepo> paymentRepoProvider,
      Provider<RestaurantDetailsRepo> restaurantDetailsRepoProvider) {
    return new ReservationViewModel_Factory(reservationRepoProvider, paymentRepoProvider, restaurantDetailsRepoProvider);
  }

  /**
   * This lets code build the view model straight from repos it already holds, without going
   * through providers.
   */
  public static ReservationViewModel newInstance(ReservationRepo reservationRepo,
      PaymentRepo paymentRepo, RestaurantDetailsRepo restaurantDetailsRepo) {
    return new ReservationViewModel(reservationRepo, paymentRepo, restaurantDetailsRepo);
  }
}
