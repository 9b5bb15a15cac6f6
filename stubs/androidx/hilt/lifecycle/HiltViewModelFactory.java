// Stand-in for androidx.hilt (hilt-lifecycle-viewmodel / hilt-common 1.0.0-alpha), which no registry serves:
// the committed Dagger component and the view models' @ViewModelInject/@Assisted use it.
package androidx.hilt.lifecycle;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;
import java.util.Map;
import javax.inject.Provider;

/** Stand-in: ViewModels with an assisted factory come from it, the rest from SavedStateViewModelFactory. */
public final class HiltViewModelFactory extends AbstractSavedStateViewModelFactory {
    private final SavedStateViewModelFactory delegate;
    private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories;

    HiltViewModelFactory(@NonNull SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs,
            @NonNull SavedStateViewModelFactory delegate,
            @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
        super(owner, defaultArgs);
        this.delegate = delegate;
        this.factories = factories;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
            @NonNull SavedStateHandle handle) {
        Provider<ViewModelAssistedFactory<? extends ViewModel>> p = factories.get(modelClass.getName());
        return p == null ? delegate.create(modelClass) : (T) p.get().create(handle);
    }
}
