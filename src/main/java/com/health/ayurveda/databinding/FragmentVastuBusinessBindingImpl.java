/*
 * Concrete binding that adds no fields and forwards its constructor arguments to LayoutBinding.
 */
package com.health.ayurveda.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentVastuBusinessBindingImpl extends LayoutBinding {
  public FragmentVastuBusinessBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
