/*
 * Builds and serves the application's object graph as a tree of components: Builder needs an
 * ApplicationContextModule, and the root component then hands out builders for service and
 * activity-retained components; the retained component yields activity components, which in turn
 * yield fragment and view components. Three repositories are created at most once per root
 * component, lazily and under double-checked locking, and are reached through index-based
 * SwitchingProvider objects. Activity and fragment components build their
 * ViewModelProvider.Factory from the same three-entry map of ViewModel class names to
 * assisted-factory providers. Every inject method has an empty body, so injection sets no fields
 * on those targets.
 */
package com.valvadex.waterhub.view;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valvadex.dxcommon.view.activity.BaseLoginActivity;
import com.valvadex.dxreading.di.ReadingModule;
import com.valvadex.dxreading.di.ReadingModule_ProvideMrRepositoryFactory;
import com.valvadex.dxreading.di.ReadingModule_ProvideMrTaskRepositoryFactory;
import com.valvadex.dxreading.repository.IMrRepository;
import com.valvadex.dxreading.repository.IMrTaskRepository;
import com.valvadex.dxreading.view.MrApplication;
import com.valvadex.dxreading.view.activity.MeterReadingActivity;
import com.valvadex.dxreading.view.activity.MrHomeActivity;
import com.valvadex.dxreading.view.fragment.MeterReadingPageFragment;
import com.valvadex.dxreading.viewmodel.MrTaskViewModel_AssistedFactory;
import com.valvadex.dxreading.viewmodel.MrTaskViewModel_AssistedFactory_Factory;
import com.valvadex.dxreading.viewmodel.MrViewModel_AssistedFactory;
import com.valvadex.dxreading.viewmodel.MrViewModel_AssistedFactory_Factory;
import com.valvadex.waterhub.di.AppModule;
import com.valvadex.waterhub.di.AppModule_ProvideAppRepositoryFactory;
import com.valvadex.waterhub.repository.IAppRepository;
import com.valvadex.waterhub.view.activity.AppHomeActivity;
import com.valvadex.waterhub.view.activity.AppLoginActivity;
import com.valvadex.waterhub.view.fragment.AppHomeFragment;
import com.valvadex.waterhub.view.fragment.AppLoginFragment;
import com.valvadex.waterhub.viewmodel.AppLoginViewModel_AssistedFactory;
import com.valvadex.waterhub.viewmodel.AppLoginViewModel_AssistedFactory_Factory;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class DaggerApplication_HiltComponents_ApplicationC extends Application_HiltComponents.ApplicationC {
  /**
   * Kept for the component's lifetime so activity and fragment components can resolve the
   * Application when building their ViewModel factories.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Holds a MemoizedSentinel until getIAppRepository first completes, then the repository itself;
   * volatile so the unlocked first read in the getter sees a fully published instance stored by
   * another thread.
   */
  private volatile Object iAppRepository = new MemoizedSentinel();

  /**
   * Same sentinel-then-instance scheme as iAppRepository, filled by getIMrTaskRepository.
   */
  private volatile Object iMrTaskRepository = new MemoizedSentinel();

  /**
   * Same scheme again, filled by getIMrRepository.
   */
  private volatile Object iMrRepository = new MemoizedSentinel();

  /**
   * Filled on first use by getIAppRepositoryProvider; if two threads race, each may create its own
   * SwitchingProvider, but both return the same memoized repository.
   */
  private volatile Provider<com.valvadex.waterhub.repository.IAppRepository> provideAppRepositoryProvider;

  private volatile Provider<IMrTaskRepository> provideMrTaskRepositoryProvider;

  private volatile Provider<IMrRepository> provideMrRepositoryProvider;

  /**
   * Only Builder.build calls this, after checking that the module is present.
   */
  private DaggerApplication_HiltComponents_ApplicationC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called from Hilt_Application.onCreate before the parent onCreate runs; with no body, it sets
   * nothing on the application.
   */
  @Override
  public void injectApplication(Application application) {
  }

  @Override
  public void injectMrApplication(MrApplication mrApplication) {
  }

  /**
   * Returns a new builder on every call; each one builds an independent retained component.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  /**
   * Double-checked locking: the unlocked read skips the lock once a real instance is stored, and
   * the second read inside the lock catches a thread that finished while this one waited. Example:
   * two threads arrive together, both see the sentinel, one builds and stores the repository, and
   * the other then rereads the field and returns that same instance.
   */
  private com.valvadex.waterhub.repository.IAppRepository getIAppRepository() {
    Object local = iAppRepository;
    if (local instanceof MemoizedSentinel) {
      // The lock is the sentinel object belonging to this field alone, so creating one repository
      // never blocks creation of the other two.
      synchronized (local) {
        local = iAppRepository;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideAppRepositoryFactory.provideAppRepository();
          // reentrantCheck throws IllegalStateException if the field already holds a different
          // instance, which would mean the provide call re-entered this getter; otherwise it
          // returns local.
          iAppRepository = DoubleCheck.reentrantCheck(iAppRepository, local);
        }
      }
    }
    return (IAppRepository) local;
  }

  /**
   * Index 0 routes the outer SwitchingProvider.get to getIAppRepository, so handing out this
   * provider builds nothing until get is called.
   */
  private Provider<com.valvadex.waterhub.repository.IAppRepository> getIAppRepositoryProvider() {
    Provider<com.valvadex.waterhub.repository.IAppRepository> local = provideAppRepositoryProvider;
    if (local == null) {
      local = new SwitchingProvider<>(0);
      provideAppRepositoryProvider = local;
    }
    return local;
  }

  /**
   * Same locking pattern as getIAppRepository, for the task repository from ReadingModule's
   * factory.
   */
  private IMrTaskRepository getIMrTaskRepository() {
    Object local = iMrTaskRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iMrTaskRepository;
        if (local instanceof MemoizedSentinel) {
          local = ReadingModule_ProvideMrTaskRepositoryFactory.provideMrTaskRepository();
          iMrTaskRepository = DoubleCheck.reentrantCheck(iMrTaskRepository, local);
        }
      }
    }
    return (IMrTaskRepository) local;
  }

  /**
   * Index 1 selects getIMrTaskRepository in the outer SwitchingProvider.
   */
  private Provider<IMrTaskRepository> getIMrTaskRepositoryProvider() {
    Provider<IMrTaskRepository> local = provideMrTaskRepositoryProvider;
    if (local == null) {
      local = new SwitchingProvider<>(1);
      provideMrTaskRepositoryProvider = local;
    }
    return local;
  }

  /**
   * Same locking pattern again, for the repository from ReadingModule's other factory.
   */
  private IMrRepository getIMrRepository() {
    Object local = iMrRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iMrRepository;
        if (local instanceof MemoizedSentinel) {
          local = ReadingModule_ProvideMrRepositoryFactory.provideMrRepository();
          iMrRepository = DoubleCheck.reentrantCheck(iMrRepository, local);
        }
      }
    }
    return (IMrRepository) local;
  }

  /**
   * Index 2 selects getIMrRepository in the outer SwitchingProvider.
   */
  private Provider<IMrRepository> getIMrRepositoryProvider() {
    Provider<IMrRepository> local = provideMrRepositoryProvider;
    if (local == null) {
      local = new SwitchingProvider<>(2);
      provideMrRepositoryProvider = local;
    }
    return local;
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Null fails here at once; leaving this unset fails later in build.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder readingModule(ReadingModule readingModule) {
      // The argument is only null-checked and then dropped, because the repository getters call
      // factory methods that take no module instance.
      Preconditions.checkNotNull(readingModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // As with readingModule, the instance is discarded after the null check; getIAppRepository
      // never reads it.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Application_HiltComponents.ApplicationC build() {
      // Throws IllegalStateException naming ApplicationContextModule when applicationContextModule
      // was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerApplication_HiltComponents_ApplicationC(applicationContextModule);
    }
  }

  /**
   * Takes no seed object, so build can be called without any setter.
   */
  private final class ActivityRetainedCBuilder implements Application_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public Application_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  /**
   * Requires a Service before build; the built component keeps no reference to it.
   */
  private final class ServiceCBuilder implements Application_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public Application_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  private final class ServiceCImpl extends Application_HiltComponents.ServiceC {
    private ServiceCImpl(Service serviceParam) {

    }
  }

  /**
   * Holds no state of its own; as an inner class, its activity components reach the root's
   * repository getters through the enclosing instance.
   */
  private final class ActivityRetainedCImpl extends Application_HiltComponents.ActivityRetainedC {
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    private final class ActivityCBuilder implements Application_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        // Rejecting null here means build only has to detect the setter never being called.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public Application_HiltComponents.ActivityC build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }

    /**
     * Keeps the activity for its ViewModel factory and caches one provider per assisted factory.
     */
    private final class ActivityCImpl extends Application_HiltComponents.ActivityC {
      private final Activity activity;

      /**
       * Cached by getAppLoginViewModel_AssistedFactoryProvider; each get on the cached provider
       * still creates a new assisted factory.
       */
      private volatile Provider<AppLoginViewModel_AssistedFactory> appLoginViewModel_AssistedFactoryProvider;

      private volatile Provider<MrTaskViewModel_AssistedFactory> mrTaskViewModel_AssistedFactoryProvider;

      private volatile Provider<MrViewModel_AssistedFactory> mrViewModel_AssistedFactoryProvider;

      private ActivityCImpl(Activity activityParam) {
        this.activity = activityParam;
      }

      /**
       * Creates a new assisted factory on each call and gives it the repository provider rather
       * than a repository, so this call does not itself build the repository.
       */
      private AppLoginViewModel_AssistedFactory getAppLoginViewModel_AssistedFactory() {
        return AppLoginViewModel_AssistedFactory_Factory.newInstance(getIAppRepositoryProvider());
      }

      /**
       * Index 0 in this component's SwitchingProvider maps to
       * getAppLoginViewModel_AssistedFactory; these indexes are separate from the root provider's,
       * where 0 means the app repository.
       */
      private Provider<AppLoginViewModel_AssistedFactory> getAppLoginViewModel_AssistedFactoryProvider() {
        Provider<AppLoginViewModel_AssistedFactory> local = appLoginViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(0);
          appLoginViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Passes the task-repository provider, so the task repository stays unbuilt here too.
       */
      private MrTaskViewModel_AssistedFactory getMrTaskViewModel_AssistedFactory() {
        return MrTaskViewModel_AssistedFactory_Factory.newInstance(getIMrTaskRepositoryProvider());
      }

      /**
       * Index 1 in the activity-level SwitchingProvider.
       */
      private Provider<MrTaskViewModel_AssistedFactory> getMrTaskViewModel_AssistedFactoryProvider() {
        Provider<MrTaskViewModel_AssistedFactory> local = mrTaskViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(1);
          mrTaskViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Passes the provider for the third repository in the same deferred way.
       */
      private MrViewModel_AssistedFactory getMrViewModel_AssistedFactory() {
        return MrViewModel_AssistedFactory_Factory.newInstance(getIMrRepositoryProvider());
      }

      /**
       * Index 2 in the activity-level SwitchingProvider.
       */
      private Provider<MrViewModel_AssistedFactory> getMrViewModel_AssistedFactoryProvider() {
        Provider<MrViewModel_AssistedFactory> local = mrViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(2);
          mrViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        // Builds a new one-element set, and a new factory inside it, on every call.
        return Collections.singleton(getProvideFactory());
      }

      private ViewModelProvider.Factory getProvideFactory() {
        // Combines the activity, the Application taken from the root's module, and the class-name
        // map into one factory.
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApplication_HiltComponents_ApplicationC.this.applicationContextModule), getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
      }

      private Map<String, javax.inject.Provider<ViewModelAssistedFactory<? extends ViewModel>>> getMapOfStringAndProviderOfViewModelAssistedFactoryOf() {
        // Keys are fully qualified ViewModel class names; the raw Provider casts let the typed
        // providers fit the wildcard value type. Each call builds a new map, but its values are
        // the cached providers, so building it creates no assisted factory.
        return MapBuilder.<String, javax.inject.Provider<ViewModelAssistedFactory<? extends ViewModel>>>newMapBuilder(3).put("com.valvadex.waterhub.viewmodel.AppLoginViewModel", (javax.inject.Provider) getAppLoginViewModel_AssistedFactoryProvider()).put("com.valvadex.dxreading.viewmodel.MrTaskViewModel", (javax.inject.Provider) getMrTaskViewModel_AssistedFactoryProvider()).put("com.valvadex.dxreading.viewmodel.MrViewModel", (javax.inject.Provider) getMrViewModel_AssistedFactoryProvider()).build();
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // New builder per call; each build makes a fragment component tied to this activity
        // component.
        return new FragmentCBuilder();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      @Override
      public void injectAppHomeActivity(AppHomeActivity appHomeActivity) {
      }

      @Override
      public void injectAppLoginActivity(AppLoginActivity appLoginActivity) {
      }

      @Override
      public void injectBaseLoginActivity(BaseLoginActivity baseLoginActivity) {
      }

      @Override
      public void injectMeterReadingActivity(MeterReadingActivity meterReadingActivity) {
      }

      @Override
      public void injectMrHomeActivity(MrHomeActivity mrHomeActivity) {
      }

      /**
       * Maps ids 0 to 2 to this activity component's three assisted-factory getters; any other id
       * throws AssertionError carrying that id.
       */
      private final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (id) {
            case 0: // com.valvadex.waterhub.viewmodel.AppLoginViewModel_AssistedFactory
            return (T) getAppLoginViewModel_AssistedFactory();

            case 1: // com.valvadex.dxreading.viewmodel.MrTaskViewModel_AssistedFactory
            return (T) getMrTaskViewModel_AssistedFactory();

            case 2: // com.valvadex.dxreading.viewmodel.MrViewModel_AssistedFactory
            return (T) getMrViewModel_AssistedFactory();

            default: throw new AssertionError(id);
          }
        }
      }

      /**
       * Requires a non-null View before build; the resulting component keeps no reference to it.
       */
      private final class ViewCBuilder implements Application_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public Application_HiltComponents.ViewC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      private final class ViewCImpl extends Application_HiltComponents.ViewC {
        private ViewCImpl(View viewParam) {

        }
      }

      /**
       * Requires the Fragment, which the fragment component keeps for its ViewModel factory.
       */
      private final class FragmentCBuilder implements Application_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public Application_HiltComponents.FragmentC build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }

      private final class FragmentCImpl extends Application_HiltComponents.FragmentC {
        private final Fragment fragment;

        private FragmentCImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;
        }

        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          return Collections.singleton(getProvideFactory());
        }

        private ViewModelProvider.Factory getProvideFactory() {
          // Reuses the enclosing activity component's map, so fragments share that activity's
          // cached providers; only the owner passed in differs from the activity-level factory.
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApplication_HiltComponents_ApplicationC.this.applicationContextModule), ActivityCImpl.this.getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        @Override
        public void injectAppHomeFragment(AppHomeFragment appHomeFragment) {
        }

        @Override
        public void injectAppLoginFragment(AppLoginFragment appLoginFragment) {
        }

        @Override
        public void injectMeterReadingPageFragment(MeterReadingPageFragment meterReadingPageFragment) {
        }

        /**
         * Requires a View, like the activity-level view builder; the component it builds keeps no
         * reference to it.
         */
        private final class ViewWithFragmentCBuilder implements Application_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public Application_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }

        private final class ViewWithFragmentCImpl extends Application_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View viewParam) {

          }
        }
      }
    }
  }

  /**
   * Maps ids 0 to 2 to the three memoized repository getters, so every provider with the same id
   * returns the same instance; any other id throws AssertionError carrying that id.
   */
  private final class SwitchingProvider<T> implements Provider<T> {
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // com.valvadex.waterhub.repository.IAppRepository 
        return (T) getIAppRepository();

        case 1: // com.valvadex.dxreading.repository.IMrTaskRepository 
        return (T) getIMrTaskRepository();

        case 2: // com.valvadex.dxreading.repository.IMrRepository 
        return (T) getIMrRepository();

        default: throw new AssertionError(id);
      }
    }
  }
}
