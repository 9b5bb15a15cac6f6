// Stand-in for androidx.hilt (hilt-lifecycle-viewmodel / hilt-common 1.0.0-alpha), which no registry serves:
// the committed Dagger component and the view models' @ViewModelInject/@Assisted use it.
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/** Stand-in for the Dagger factory the committed component calls. */
public final class ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory {
    private ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory() {}

    public static ViewModelProvider.Factory provideFactory(Activity activity, Application application,
            Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        return Preconditions.checkNotNull(
                ViewModelFactoryModules.ActivityModule.provideFactory(activity, application, viewModelFactories),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
