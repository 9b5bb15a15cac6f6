/*
 * Gives AppHomeFragment, which extends it, Hilt injection, a component-aware context and inflater,
 * and a Hilt-aware view model factory. On the first onAttach it wraps the host context with
 * FragmentComponentManager and injects the fragment; getContext then returns that wrapper. The
 * component comes from a FragmentComponentManager created once per instance, and the injected flag
 * keeps injection to one call however often inject() is reached.
 */
package com.valvadex.waterhub.view.fragment;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for AppHomeFragment. It wraps the fragment's context with the component manager and injects the
 * fragment when it is first attached.
 */
public abstract class Hilt_AppHomeFragment extends AppBaseFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AppHomeFragment() {
    super();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach, so the fragment already has its host when the component is built.
    initializeComponentContext();
  }

  private void initializeComponentContext() {
    // The wrapper is created once; its base is the host activity's context.
    if (componentContext == null) {
      // super.getContext() bypasses the override below, which would still return null at this
      // point.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    // Null until the first onAttach; after that the same wrapper every time.
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps every inflater the fragment hands out, so views it inflates get a context tied to this
    // fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected final FragmentComponentManager componentManager() {
    // Volatile field with double-checked locking: one manager per fragment, and no lock once it
    // exists.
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
    if (!injected) {
      injected = true;
      ((AppHomeFragment_GeneratedInjector) generatedComponent()).injectAppHomeFragment(UnsafeCasts.<AppHomeFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
