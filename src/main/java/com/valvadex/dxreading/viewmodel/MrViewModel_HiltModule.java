package com.valvadex.dxreading.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts the assisted factory of MrViewModel into the view model factory map, keyed by its class name.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public interface MrViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.valvadex.dxreading.viewmodel.MrViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MrViewModel_AssistedFactory factory);
}
