/*
 * Declares the entry point that fills in the dependencies of a BaseLoginActivity.
 */
package com.valvadex.dxcommon.view.activity;

public interface BaseLoginActivity_GeneratedInjector {
  void injectBaseLoginActivity(BaseLoginActivity baseLoginActivity);
}
