// Stand-in for androidx.hilt (hilt-lifecycle-viewmodel / hilt-common 1.0.0-alpha), which no registry serves:
// the committed Dagger component and the view models' @ViewModelInject/@Assisted use it.
package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** Stand-in: creates one ViewModel type from a SavedStateHandle. */
public interface ViewModelAssistedFactory<T extends ViewModel> {
    @NonNull T create(@NonNull SavedStateHandle handle);
}
