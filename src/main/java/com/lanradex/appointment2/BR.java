/*
 * Integer ids for the data-binding variables of the app's layouts, with _all as 0. InnerBrLookup
 * in DataBinderMapperImpl maps these same numbers back to the names, so the two tables must agree.
 */
package com.lanradex.appointment2;

public class BR {
  public static final int _all = 0;

  public static final int collapsed = 5;

  public static final int contact = 3;

  public static final int content = 13;

  public static final int dateLabel = 2;

  public static final int days = 4;

  public static final int deletable = 7;

  public static final int goods = 10;

  public static final int loversDay = 12;

  public static final int msg = 8;

  public static final int name = 15;

  public static final int plan = 9;

  public static final int poiItem = 6;

  public static final int source = 16;

  public static final int subtitle = 11;

  public static final int title = 1;

  public static final int viewModel = 14;
}
