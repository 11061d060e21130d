/*
 * Concrete binding that hands component and root to LayoutBinding unchanged and adds no behaviour.
 */
package com.health.ayurveda.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentHoroscopeBindingImpl extends LayoutBinding {
  public FragmentHoroscopeBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
