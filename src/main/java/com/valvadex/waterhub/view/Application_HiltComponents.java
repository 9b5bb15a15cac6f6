/*
 * Declares the Dagger component tree for the app. ApplicationC is the singleton root, built from
 * AppModule, ReadingModule and the application-context module, and it reaches ActivityRetainedC
 * and ServiceC through builder modules. ActivityRetainedC reaches ActivityC, which reaches
 * FragmentC and ViewC, and FragmentC reaches ViewWithFragmentC. Each subcomponent exposes an
 * abstract Builder, and one small module per subcomponent binds that Builder to the matching
 * library builder type, which is how a parent creates its children. Components extend the injector
 * interfaces of the classes whose members they fill.
 */
package com.valvadex.waterhub.view;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.valvadex.dxcommon.view.activity.BaseLoginActivity_GeneratedInjector;
import com.valvadex.dxreading.di.ReadingModule;
import com.valvadex.dxreading.view.MrApplication_GeneratedInjector;
import com.valvadex.dxreading.view.activity.MeterReadingActivity_GeneratedInjector;
import com.valvadex.dxreading.view.activity.MrHomeActivity_GeneratedInjector;
import com.valvadex.dxreading.view.fragment.MeterReadingPageFragment_GeneratedInjector;
import com.valvadex.dxreading.viewmodel.MrTaskViewModel_HiltModule;
import com.valvadex.dxreading.viewmodel.MrViewModel_HiltModule;
import com.valvadex.waterhub.di.AppModule;
import com.valvadex.waterhub.view.activity.AppHomeActivity_GeneratedInjector;
import com.valvadex.waterhub.view.activity.AppLoginActivity_GeneratedInjector;
import com.valvadex.waterhub.view.fragment.AppHomeFragment_GeneratedInjector;
import com.valvadex.waterhub.view.fragment.AppLoginFragment_GeneratedInjector;
import com.valvadex.waterhub.viewmodel.AppLoginViewModel_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class Application_HiltComponents {
  /**
   * The private constructor prevents instances, since the class only groups nested component
   * types.
   */
  private Application_HiltComponents() {
  }

  /**
   * Scope for views tied to a fragment, installed on FragmentC; with no modules of its own it only
   * sees bindings from FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * View scope reached from ActivityC through ViewCBuilderModule; like the one above, it only
   * reuses ancestor bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Service scope registered on ApplicationC through ServiceCBuilderModule, so services see only
   * application-wide bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Fragment scope with the view-with-fragment builder and the fragment ViewModel factory modules.
   * It lists injectors for the meter-reading page, home and login fragments, so a new fragment
   * that needs injection must add its injector here.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          DefaultViewModelFactories.FragmentModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements MeterReadingPageFragment_GeneratedInjector,
      AppHomeFragment_GeneratedInjector,
      AppLoginFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // The library asks for FragmentComponentBuilder, and FragmentCBuilderModule maps this Builder
    // to it.
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ReadingModule.class
      }
  )
  @Singleton
  public abstract static class ApplicationC implements MrApplication_GeneratedInjector,
      Application_GeneratedInjector,
      ApplicationComponent,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Retained per activity across configuration changes. It holds the ViewModel modules for
   * AppLoginViewModel, MrTaskViewModel and MrViewModel, so those ViewModels resolve from this
   * scope, and ActivityCBuilderModule makes ActivityC its child.
   */
  @Subcomponent(
      modules = {
          AppLoginViewModel_HiltModule.class,
          ActivityCBuilderModule.class,
          MrTaskViewModel_HiltModule.class,
          MrViewModel_HiltModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Activity scope, child of ActivityRetainedC. It registers FragmentC and ViewC plus the activity
   * ViewModel factory modules, and lists injectors for the base login, meter-reading,
   * reading-home, app-home and app-login activities.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          DefaultViewModelFactories.ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements BaseLoginActivity_GeneratedInjector,
      MeterReadingActivity_GeneratedInjector,
      MrHomeActivity_GeneratedInjector,
      AppHomeActivity_GeneratedInjector,
      AppLoginActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  @dagger.Module(
      subcomponents = Application_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Installed on FragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        Application_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = Application_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Installed on ActivityC, so views are built per activity.
     */
    @Binds
    ViewComponentBuilder bind(Application_HiltComponents.ViewC.Builder builder);
  }

  @dagger.Module(
      subcomponents = Application_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Installed on ApplicationC, so services are built straight from the root.
     */
    @Binds
    ServiceComponentBuilder bind(Application_HiltComponents.ServiceC.Builder builder);
  }

  @dagger.Module(
      subcomponents = Application_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Installed on ActivityC, making each fragment component a child of its activity's.
     */
    @Binds
    FragmentComponentBuilder bind(Application_HiltComponents.FragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = Application_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Installed on ApplicationC; this link lets each activity obtain its retained component.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        Application_HiltComponents.ActivityRetainedC.Builder builder);
  }

  @dagger.Module(
      subcomponents = Application_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Installed on ActivityRetainedC, making each ActivityC a child of the retained scope.
     */
    @Binds
    ActivityComponentBuilder bind(Application_HiltComponents.ActivityC.Builder builder);
  }
}
