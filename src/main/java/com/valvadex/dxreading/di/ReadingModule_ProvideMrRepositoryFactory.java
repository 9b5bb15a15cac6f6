/*
 * Supplies IMrRepository from ReadingModule and rejects a null result.
 */
package com.valvadex.dxreading.di;

import com.valvadex.dxreading.repository.IMrRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadingModule_ProvideMrRepositoryFactory implements Factory<IMrRepository> {
  @Override
  public IMrRepository get() {
    return provideMrRepository();
  }

  public static ReadingModule_ProvideMrRepositoryFactory create() {
    // Returns one shared factory, which class initialization creates on first access.
    return InstanceHolder.INSTANCE;
  }

  public static IMrRepository provideMrRepository() {
    // A null from ReadingModule.provideMrRepository throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(ReadingModule.INSTANCE.provideMrRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ReadingModule_ProvideMrRepositoryFactory INSTANCE = new ReadingModule_ProvideMrRepositoryFactory();
  }
}
