/*
 * Activity base for MrHomeActivity. It lazily creates an ActivityComponentManager, injects the
 * activity from that manager's component before super.onCreate, and uses the injection library's
 * view-model factory when one exists. inject reaches the component through generatedComponent and
 * componentManager(), so the first injection creates the manager.
 */
package com.valvadex.dxreading.view.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MrHomeActivity. It owns the ActivityComponentManager and injects the activity before creation.
 */
public abstract class Hilt_MrHomeActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * volatile, so a thread that skips the lock in componentManager() still sees a complete manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_MrHomeActivity() {
    super();
  }

  Hilt_MrHomeActivity(int contentLayoutId) {
    // Hands the layout id to AppCompatActivity, which inflates it as the content view.
    super(contentLayoutId);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Runs first, so fields are injected before anything in super.onCreate needs them.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return ((Hilt_MrHomeActivity) UnsafeCasts.<MrHomeActivity>unsafeCast(this)).componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected final ActivityComponentManager componentManager() {
    // The lock is entered only while the manager is null, and the inner check keeps a second
    // thread from building another one.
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
    ((MrHomeActivity_GeneratedInjector) ((Hilt_MrHomeActivity) UnsafeCasts.<MrHomeActivity>unsafeCast(this)).generatedComponent()).injectMrHomeActivity(((MrHomeActivity) UnsafeCasts.<MrHomeActivity>unsafeCast(this)));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getActivityFactory(this);
    // Otherwise the superclass's default factory is used.
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
