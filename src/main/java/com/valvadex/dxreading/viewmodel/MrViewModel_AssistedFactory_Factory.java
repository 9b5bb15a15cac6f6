/*
 * Dagger factory for MrViewModel_AssistedFactory: each get() returns a new assisted factory
 * holding the repository provider, and create and newInstance are static entry points for the same
 * two steps.
 */
package com.valvadex.dxreading.viewmodel;

import com.valvadex.dxreading.repository.IMrRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrViewModel_AssistedFactory_Factory implements Factory<MrViewModel_AssistedFactory> {
  private final Provider<IMrRepository> mrRepositoryProvider;

  public MrViewModel_AssistedFactory_Factory(Provider<IMrRepository> mrRepositoryProvider) {
    this.mrRepositoryProvider = mrRepositoryProvider;
  }

  @Override
  public MrViewModel_AssistedFactory get() {
    return newInstance(mrRepositoryProvider);
  }

  public static MrViewModel_AssistedFactory_Factory create(Provider<IMrRepository> mrRepositoryProvider) {
    return new MrViewModel_AssistedFactory_Factory(mrRepositoryProvider);
  }

  /**
   * The repository is not fetched here; the assisted factory calls get() on the provider at each
   * create.
   */
  public static MrViewModel_AssistedFactory newInstance(Provider<IMrRepository> mrRepository) {
    return new MrViewModel_AssistedFactory(mrRepository);
  }
}
