/*
 * Maps each name to a distinct fixed integer id, numbered 0 through 7 in alphabetical order after
 * _all.
 */
package dalratia.vdta.artcoloring;

public class BR {
  public static final int _all = 0;

  public static final int gameFragment = 1;

  public static final int gasTankImages = 2;

  public static final int gvm = 3;

  public static final int makePurchaseFragment = 4;

  public static final int mpvm = 5;

  public static final int sku = 6;

  public static final int skuDetails = 7;
}
