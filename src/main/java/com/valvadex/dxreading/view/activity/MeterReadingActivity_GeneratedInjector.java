package com.valvadex.dxreading.view.activity;

/**
 * ActivityC implements this, which gives it the inject method that Hilt_MeterReadingActivity calls.
 */
public interface MeterReadingActivity_GeneratedInjector {
  void injectMeterReadingActivity(MeterReadingActivity meterReadingActivity);
}
