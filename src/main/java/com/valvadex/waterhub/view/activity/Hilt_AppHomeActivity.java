/*
 * Gives AppHomeActivity, its subclass, Hilt injection and a Hilt-aware default view model factory.
 * onCreate calls inject(), which gets the activity component from componentManager(), treats it as
 * AppHomeActivity_GeneratedInjector and passes it the activity. componentManager() builds its
 * ActivityComponentManager on first use and returns the same one for the rest of the instance's
 * life.
 */
package com.valvadex.waterhub.view.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for AppHomeActivity. It owns the ActivityComponentManager and injects the activity before creation.
 */
public abstract class Hilt_AppHomeActivity extends AppBaseActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_AppHomeActivity() {
    super();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Must stay ahead of super.onCreate, so injected fields are already set while the superclass
    // runs its creation and restores state, including any fragments it recreates.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return ((Hilt_AppHomeActivity) UnsafeCasts.<AppHomeActivity>unsafeCast(this)).componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected final ActivityComponentManager componentManager() {
    // Double-checked locking: once the volatile field is set no lock is taken, and the inner check
    // keeps two first callers from both building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    ((AppHomeActivity_GeneratedInjector) ((Hilt_AppHomeActivity) UnsafeCasts.<AppHomeActivity>unsafeCast(this)).generatedComponent()).injectAppHomeActivity(((AppHomeActivity) UnsafeCasts.<AppHomeActivity>unsafeCast(this)));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wins when there is one; null means falling back to AppCompatActivity's own
    // default.
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getActivityFactory(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
