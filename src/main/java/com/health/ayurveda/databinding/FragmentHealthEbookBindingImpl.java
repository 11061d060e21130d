/*
 * Instantiable form of FragmentHealthEbookBinding that adds nothing; component and root go on to
 * LayoutBinding.
 */
package com.health.ayurveda.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentHealthEbookBindingImpl extends FragmentHealthEbookBinding {
  public FragmentHealthEbookBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
