/*
 * Assigns the ids 0 to _all and 1 to viewModel, as InnerBrLookup does.
 */
package com.health.ayurveda;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
