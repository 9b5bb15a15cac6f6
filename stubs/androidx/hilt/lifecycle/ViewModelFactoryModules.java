// Stand-in for androidx.hilt (hilt-lifecycle-viewmodel / hilt-common 1.0.0-alpha), which no registry serves:
// the committed Dagger component and the view models' @ViewModelInject/@Assisted use it.
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import java.util.Map;
import javax.inject.Provider;

/** Stand-in: the two Hilt modules that provide the default ViewModel factory of activities and fragments. */
public final class ViewModelFactoryModules {
    private ViewModelFactoryModules() {}

    public abstract static class ActivityModule {
        public static ViewModelProvider.Factory provideFactory(Activity activity, Application application,
                Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
            ComponentActivity owner = (ComponentActivity) activity;
            android.os.Bundle args = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
            SavedStateViewModelFactory delegate = new SavedStateViewModelFactory(application, owner, args);
            return new HiltViewModelFactory(owner, args, delegate, viewModelFactories);
        }
    }

    public abstract static class FragmentModule {
        public static ViewModelProvider.Factory provideFactory(Fragment fragment, Application application,
                Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
            android.os.Bundle args = fragment.getArguments();
            SavedStateViewModelFactory delegate = new SavedStateViewModelFactory(application, fragment, args);
            return new HiltViewModelFactory(fragment, args, delegate, viewModelFactories);
        }
    }
}
