package com.valvadex.dxreading.view;

/**
 * ApplicationC implements this, which gives it the inject method that Hilt_MrApplication calls.
 */
public interface MrApplication_GeneratedInjector {
  void injectMrApplication(MrApplication mrApplication);
}
