package com.valvadex.dxreading.view.fragment;

/**
 * FragmentC implements this, which gives it the inject method that Hilt_MeterReadingPageFragment calls.
 */
public interface MeterReadingPageFragment_GeneratedInjector {
  void injectMeterReadingPageFragment(MeterReadingPageFragment meterReadingPageFragment);
}
