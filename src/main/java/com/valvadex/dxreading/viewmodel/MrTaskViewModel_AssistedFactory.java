package com.valvadex.dxreading.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.valvadex.dxreading.repository.IMrTaskRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates MrTaskViewModel with the repository from the component and, where it takes one, the
 * SavedStateHandle of its owner.
 */
public final class MrTaskViewModel_AssistedFactory implements ViewModelAssistedFactory<MrTaskViewModel> {
  private final Provider<IMrTaskRepository> mrTaskRepository;

  @Inject
  MrTaskViewModel_AssistedFactory(Provider<IMrTaskRepository> mrTaskRepository) {
    this.mrTaskRepository = mrTaskRepository;
  }

  @Override
  @NonNull
  public MrTaskViewModel create(@NonNull SavedStateHandle arg0) {
    return new MrTaskViewModel(mrTaskRepository.get());
  }
}
