/*
 * Builds PostcodeViewModel objects for Dagger. It keeps a PostcodeRepo provider, and each get()
 * call reads the provider and passes the repo to newInstance.
 */
package com.alrovik.ui.postcode;

import com.alrovik.data.model.PostcodeRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostcodeViewModel_Factory implements Factory<PostcodeViewModel> {
  private final Provider<PostcodeRepo> postcodeRepoProvider;

  public PostcodeViewModel_Factory(Provider<PostcodeRepo> postcodeRepoProvider) {
    this.postcodeRepoProvider = postcodeRepoProvider;
  }

  @Override
  public PostcodeViewModel get() {
    // The repo is fetched on each call, so its scope is decided by the provider and not by this
    // factory.
    return newInstance(postcodeRepoProvider.get());
  }

  public static PostcodeViewModel_Factory create(Provider<PostcodeRepo> postcodeRepoProvider) {
    return new PostcodeViewModel_Factory(postcodeRepoProvider);
  }

  public static PostcodeViewModel newInstance(PostcodeRepo postcodeRepo) {
    return new PostcodeViewModel(postcodeRepo);
  }
}
