/*
 * Dagger factory for AddressBookViewModel: get pulls an OrderHistoryRepo from the provider on each
 * call and passes it to newInstance, so every get builds a new view model. create wraps a
 * provider, and newInstance builds the view model straight from a repo.
 */
package com.alrovik.ui.address_book;

import com.alrovik.data.network.repo.OrderHistoryRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookViewModel_Factory implements Factory<AddressBookViewModel> {
  private final Provider<OrderHistoryRepo> orderHistoryRepoProvider;

  public AddressBookViewModel_Factory(Provider<OrderHistoryRepo> orderHistoryRepoProvider) {
    this.orderHistoryRepoProvider = orderHistoryRepoProvider;
  }

  @Override
  public AddressBookViewModel get() {
    return newInstance(orderHistoryRepoProvider.get());
  }

  public static AddressBookViewModel_Factory create(
      Provider<OrderHistoryRepo> orderHistoryRepoProvider) {
    return new AddressBookViewModel_Factory(orderHistoryRepoProvider);
  }

  public static AddressBookViewModel newInstance(OrderHistoryRepo orderHistoryRepo) {
    return new AddressBookViewModel(orderHistoryRepo);
  }
}
