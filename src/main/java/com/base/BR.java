/*
 * Assigns the integer ids 0 and 1 to the names _all and viewModel.
 */
package com.base;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
