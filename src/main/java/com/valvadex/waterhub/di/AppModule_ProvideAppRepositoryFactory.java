/*
 * Supplies the app repository to Dagger. Both get and the static provideAppRepository call
 * AppModule.INSTANCE.provideAppRepository and throw if it returns null, while create always
 * returns one shared factory.
 */
package com.valvadex.waterhub.di;

import com.valvadex.waterhub.repository.IAppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppRepositoryFactory implements Factory<IAppRepository> {
  @Override
  public IAppRepository get() {
    return provideAppRepository();
  }

  public static AppModule_ProvideAppRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IAppRepository provideAppRepository() {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideAppRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class delays building that single factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideAppRepositoryFactory INSTANCE = new AppModule_ProvideAppRepositoryFactory();
  }
}
