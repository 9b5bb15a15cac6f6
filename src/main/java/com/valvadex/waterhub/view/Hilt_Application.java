/*
 * Application base that has a component manager build the root component on request, seeded with
 * an ApplicationContextModule wrapping this application, and that runs application injection
 * before the parent onCreate.
 */
package com.valvadex.waterhub.view;

import com.valvadex.dxcommon.view.DxApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_Application extends DxApplication implements GeneratedComponentManager<Object> {
  /**
   * The supplier builds a new component on each call; ApplicationComponentManager calls it on
   * first demand and caches the result.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerApplication_HiltComponents_ApplicationC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_Application.this)).build();
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public void onCreate() {
    ((Application_GeneratedInjector) generatedComponent()).injectApplication(UnsafeCasts.<Application>unsafeCast(this));
    // Runs after injectApplication, so generatedComponent has already built the root component
    // before the parent onCreate starts.
    super.onCreate();
  }
}
