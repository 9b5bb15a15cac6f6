/*
 * Dagger factory that creates AppLoginViewModel_AssistedFactory. It keeps the repository Provider
 * and passes the Provider itself, not a repository, to each new instance, so a repository is
 * fetched only when the assisted factory builds a view model. get() makes a fresh instance on
 * every call; create and newInstance are the static entry points.
 */
package com.valvadex.waterhub.viewmodel;

import com.valvadex.waterhub.repository.IAppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLoginViewModel_AssistedFactory_Factory implements Factory<AppLoginViewModel_AssistedFactory> {
  private final Provider<IAppRepository> appRepositoryProvider;

  public AppLoginViewModel_AssistedFactory_Factory(Provider<IAppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public AppLoginViewModel_AssistedFactory get() {
    return newInstance(appRepositoryProvider);
  }

  public static AppLoginViewModel_AssistedFactory_Factory create(Provider<IAppRepository> appRepositoryProvider) {
    return new AppLoginViewModel_AssistedFactory_Factory(appRepositoryProvider);
  }

  public static AppLoginViewModel_AssistedFactory newInstance(Provider<IAppRepository> appRepository) {
    return new AppLoginViewModel_AssistedFactory(appRepository);
  }
}
