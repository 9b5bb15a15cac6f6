/*
 * Application base that builds the root dependency component from this application's context. It
 * injects MrApplication with that component before the shared DxApplication startup runs.
 */
package com.valvadex.dxreading.view;

import com.valvadex.dxcommon.view.DxApplication;
import com.valvadex.waterhub.view.DaggerApplication_HiltComponents_ApplicationC;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MrApplication. The module's application shares the app's root component, which
 * implements MrApplication_GeneratedInjector.
 */
public abstract class Hilt_MrApplication extends DxApplication implements GeneratedComponentManager<Object> {
  /**
   * The supplier builds the component when asked, passing this application to
   * ApplicationContextModule as its context.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerApplication_HiltComponents_ApplicationC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MrApplication.this)).build();
    }
  });

  @Override
  public final Object generatedComponent() {
    // Both this method and onCreate obtain the component through the same manager.
    return componentManager().generatedComponent();
  }

  protected final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public void onCreate() {
    ((MrApplication_GeneratedInjector) generatedComponent()).injectMrApplication(UnsafeCasts.<MrApplication>unsafeCast(this));
    // Injection above runs before DxApplication.onCreate sets the global context, so objects
    // created during injection must not call getContext().
    super.onCreate();
  }
}
