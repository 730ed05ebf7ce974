/*
 * Builds PhoneEmailVerificationViewModel objects for Dagger. get() takes a ProfileRepo from the
 * stored provider and passes it through newInstance, so each call makes a new view model. create()
 * and newInstance let callers build the factory or the view model without the constructor.
 */
package com.alrovik.ui.phone_email_verification;

import com.alrovik.data.network.repo.ProfileRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneEmailVerificationViewModel_Factory implements Factory<PhoneEmailVerificationViewModel> {
  private final Provider<ProfileRepo> profileRepoProvider;

  public PhoneEmailVerificationViewModel_Factory(Provider<ProfileRepo> profileRepoProvider) {
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public PhoneEmailVerificationViewModel get() {
    // The provider is read per call, so the repo's sharing depends on how ProfileRepo is bound.
    return newInstance(profileRepoProvider.get());
  }

  public static PhoneEmailVerificationViewModel_Factory create(
      Provider<ProfileRepo> profileRepoProvider) {
    return new PhoneEmailVerificationViewModel_Factory(profileRepoProvider);
  }

  public static PhoneEmailVerificationViewModel newInstance(ProfileRepo profileRepo) {
    return new PhoneEmailVerificationViewModel(profileRepo);
  }
}
