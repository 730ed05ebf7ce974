/*
 * Supplies EditProfileViewModel instances to Dagger. On each call, get() asks the stored
 * ProfileRepo provider for a repository and passes it through newInstance to the constructor.
 */
package com.alrovik.ui.edit_profile;

import com.alrovik.data.network.repo.ProfileRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<ProfileRepo> profileRepoProvider;

  public EditProfileViewModel_Factory(Provider<ProfileRepo> profileRepoProvider) {
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Every call builds a new view model. Whether callers share one repository depends only on how
    // the provider is scoped.
    return newInstance(profileRepoProvider.get());
  }

  public static EditProfileViewModel_Factory create(Provider<ProfileRepo> profileRepoProvider) {
    return new EditProfileViewModel_Factory(profileRepoProvider);
  }

  public static EditProfileViewModel newInstance(ProfileRepo profileRepo) {
    return new EditProfileViewModel(profileRepo);
  }
}
