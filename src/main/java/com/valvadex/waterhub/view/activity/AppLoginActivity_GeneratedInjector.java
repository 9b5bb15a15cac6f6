package com.valvadex.waterhub.view.activity;

/**
 * ActivityC implements this, which gives it the inject method that Hilt_AppLoginActivity calls.
 */
public interface AppLoginActivity_GeneratedInjector {
  void injectAppLoginActivity(AppLoginActivity appLoginActivity);
}
