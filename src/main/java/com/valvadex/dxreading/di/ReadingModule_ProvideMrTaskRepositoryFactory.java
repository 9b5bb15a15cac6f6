/*
 * Supplies IMrTaskRepository from ReadingModule and refuses to hand out null.
 */
package com.valvadex.dxreading.di;

import com.valvadex.dxreading.repository.IMrTaskRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadingModule_ProvideMrTaskRepositoryFactory implements Factory<IMrTaskRepository> {
  @Override
  public IMrTaskRepository get() {
    return provideMrTaskRepository();
  }

  public static ReadingModule_ProvideMrTaskRepositoryFactory create() {
    // Returns the single holder instance, built by class initialization the first time it is
    // needed.
    return InstanceHolder.INSTANCE;
  }

  public static IMrTaskRepository provideMrTaskRepository() {
    // A null from ReadingModule.provideMrTaskRepository throws a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(ReadingModule.INSTANCE.provideMrTaskRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ReadingModule_ProvideMrTaskRepositoryFactory INSTANCE = new ReadingModule_ProvideMrTaskRepositoryFactory();
  }
}
