/*
 * Builds ReservationHistoryViewModel objects for Dagger from an OrderHistoryRepo provider. get()
 * reads the provider and passes the repo to newInstance, so each call makes a new view model. The
 * static create() wraps a provider in a new factory.
 */
package com.alrovik.ui.reservation_history;

import com.alrovik.data.network.repo.OrderHistoryRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationHistoryViewModel_Factory implements Factory<ReservationHistoryViewModel> {
  private final Provider<OrderHistoryRepo> orderHistoryRepoProvider;

  public ReservationHistoryViewModel_Factory(
      Provider<OrderHistoryRepo> orderHistoryRepoProvider) {
    this.orderHistoryRepoProvider = orderHistoryRepoProvider;
  }

  @Override
  public ReservationHistoryViewModel get() {
    // An OrderHistoryRepo, not a reservation repo, is what ReservationHistoryViewModel's
    // constructor takes here.
    return newInstance(orderHistoryRepoProvider.get());
  }

  public static ReservationHistoryViewModel_Factory create(
      Provider<OrderHistoryRepo> orderHistoryRepoProvider) {
    return new ReservationHistoryViewModel_Factory(orderHistoryRepoProvider);
  }

  public static ReservationHistoryViewModel newInstance(OrderHistoryRepo orderHistoryRepo) {
    return new ReservationHistoryViewModel(orderHistoryRepo);
  }
}
