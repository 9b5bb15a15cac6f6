package com.valvadex.waterhub.view.activity;

/**
 * ActivityC implements this, which gives it the inject method that Hilt_AppHomeActivity calls.
 */
public interface AppHomeActivity_GeneratedInjector {
  void injectAppHomeActivity(AppHomeActivity appHomeActivity);
}
