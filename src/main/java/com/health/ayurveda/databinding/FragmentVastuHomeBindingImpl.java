/*
 * Concrete binding that simply passes its component and root on to LayoutBinding, adding nothing.
 */
package com.health.ayurveda.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentVastuHomeBindingImpl extends LayoutBinding {
  public FragmentVastuHomeBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
