package com.valvadex.waterhub.view.fragment;

/**
 * FragmentC implements this, which gives it the inject method that Hilt_AppLoginFragment calls.
 */
public interface AppLoginFragment_GeneratedInjector {
  void injectAppLoginFragment(AppLoginFragment appLoginFragment);
}
