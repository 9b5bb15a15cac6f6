package com.valvadex.dxreading.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.valvadex.dxreading.repository.IMrRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates MrViewModel with the repository from the component and, where it takes one, the
 * SavedStateHandle of its owner.
 */
public final class MrViewModel_AssistedFactory implements ViewModelAssistedFactory<MrViewModel> {
  private final Provider<IMrRepository> mrRepository;

  @Inject
  MrViewModel_AssistedFactory(Provider<IMrRepository> mrRepository) {
    this.mrRepository = mrRepository;
  }

  @Override
  @NonNull
  public MrViewModel create(@NonNull SavedStateHandle arg0) {
    return new MrViewModel(arg0, mrRepository.get());
  }
}
