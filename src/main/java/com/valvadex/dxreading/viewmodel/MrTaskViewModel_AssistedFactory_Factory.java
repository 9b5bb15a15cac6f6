/*
 * Dagger factory for MrTaskViewModel_AssistedFactory: get() builds a new one around the repository
 * provider, and the static create and newInstance let callers build the factory or the assisted
 * factory directly.
 */
package com.valvadex.dxreading.viewmodel;

import com.valvadex.dxreading.repository.IMrTaskRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrTaskViewModel_AssistedFactory_Factory implements Factory<MrTaskViewModel_AssistedFactory> {
  private final Provider<IMrTaskRepository> mrTaskRepositoryProvider;

  public MrTaskViewModel_AssistedFactory_Factory(Provider<IMrTaskRepository> mrTaskRepositoryProvider) {
    this.mrTaskRepositoryProvider = mrTaskRepositoryProvider;
  }

  @Override
  public MrTaskViewModel_AssistedFactory get() {
    // Passes the provider, not a repository, so the repository is fetched only when a view model
    // is created.
    return newInstance(mrTaskRepositoryProvider);
  }

  public static MrTaskViewModel_AssistedFactory_Factory create(Provider<IMrTaskRepository> mrTaskRepositoryProvider) {
    return new MrTaskViewModel_AssistedFactory_Factory(mrTaskRepositoryProvider);
  }

  public static MrTaskViewModel_AssistedFactory newInstance(Provider<IMrTaskRepository> mrTaskRepository) {
    return new MrTaskViewModel_AssistedFactory(mrTaskRepository);
  }
}
