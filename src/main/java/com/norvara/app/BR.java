/*
 * Assigns fixed integer ids 0 to 6 to seven property names, which
 * DataBinderMapperImpl.convertBrIdToString turns back into strings.
 */
package com.norvara.app;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int priceLabel = 2;

  public static final int publisherName = 3;

  public static final int text = 4;

  public static final int thumbURL = 5;

  public static final int title = 6;
}
