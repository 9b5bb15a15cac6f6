package com.valvadex.dxreading.view.activity;

/**
 * ActivityC implements this, which gives it the inject method that Hilt_MrHomeActivity calls.
 */
public interface MrHomeActivity_GeneratedInjector {
  void injectMrHomeActivity(MrHomeActivity mrHomeActivity);
}
