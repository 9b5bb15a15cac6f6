package com.valvadex.waterhub.view.fragment;

/**
 * FragmentC implements this, which gives it the inject method that Hilt_AppHomeFragment calls.
 */
public interface AppHomeFragment_GeneratedInjector {
  void injectAppHomeFragment(AppHomeFragment appHomeFragment);
}
