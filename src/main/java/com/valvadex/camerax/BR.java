package com.valvadex.camerax;

/**
 * Ids for bindable property names, with the values the app build gives them (the same as the app's BR).
 */
public class BR {
  public static final int _all = 0;

  public static final int clickListener = 3;

  public static final int isFlash = 10;

  public static final int isStartRecord = 11;

  public static final int takeModel = 16;
}
