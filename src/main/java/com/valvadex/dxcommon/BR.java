/*
 * Ids of bindable properties; DataBinderMapperImpl.InnerBrLookup maps each back to its name.
 */
package com.valvadex.dxcommon;

public class BR {
  public static final int _all = 0;

  public static final int appCopyright = 1;

  public static final int appVersion = 2;
}
