/*
 * Adds Hilt member injection to an AppCompatActivity base class. onCreate first calls inject(),
 * which gets the activity component through a lazily built ActivityComponentManager. It casts that
 * component to BaseLoginActivity_GeneratedInjector and passes this activity in as a
 * BaseLoginActivity. generatedComponent() and inject() share the same manager field, which is
 * created once under a lock. getDefaultViewModelProviderFactory prefers Hilt's activity factory,
 * so ViewModels can receive injected dependencies.
 */
package com.valvadex.dxcommon.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseLoginActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so a manager published inside the lock is seen fully built by threads that read it
   * without taking the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_BaseLoginActivity() {
    super();
  }

  Hilt_BaseLoginActivity(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so injected members are already set when any work
    // during or after the platform's onCreate runs.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return ((Hilt_BaseLoginActivity) UnsafeCasts.<BaseLoginActivity>unsafeCast(this)).componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Lazily creates the component manager with double-checked locking.
  protected final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // This second check is needed because another thread may have created the manager while
        // this one waited for the lock.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    ((BaseLoginActivity_GeneratedInjector) ((Hilt_BaseLoginActivity) UnsafeCasts.<BaseLoginActivity>unsafeCast(this)).generatedComponent()).injectBaseLoginActivity(((BaseLoginActivity) UnsafeCasts.<BaseLoginActivity>unsafeCast(this)));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // A null result means Hilt supplies no factory here, so the platform default factory is used
    // instead.
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getActivityFactory(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
