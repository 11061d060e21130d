/*
 * Concrete binding with no behaviour of its own; component and root go straight to LayoutBinding.
 */
package com.health.ayurveda.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentTabVastuLayoutBindingImpl extends LayoutBinding {
  public FragmentTabVastuLayoutBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
