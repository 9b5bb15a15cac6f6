package com.valvadex.waterhub.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.valvadex.waterhub.repository.IAppRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates AppLoginViewModel with the repository from the component and, where it takes one, the
 * SavedStateHandle of its owner.
 */
public final class AppLoginViewModel_AssistedFactory implements ViewModelAssistedFactory<AppLoginViewModel> {
  private final Provider<IAppRepository> appRepository;

  @Inject
  AppLoginViewModel_AssistedFactory(Provider<IAppRepository> appRepository) {
    this.appRepository = appRepository;
  }

  @Override
  @NonNull
  public AppLoginViewModel create(@NonNull SavedStateHandle arg0) {
    return new AppLoginViewModel(appRepository.get());
  }
}
