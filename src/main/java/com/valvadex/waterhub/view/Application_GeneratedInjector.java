/*
 * Hook the root component uses to fill an Application's injected members.
 */
package com.valvadex.waterhub.view;

public interface Application_GeneratedInjector {
  void injectApplication(Application application);
}
