/*
 * Concrete binding with no fields of its own; its constructor only forwards to LayoutBinding.
 */
package com.health.ayurveda.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityHoroscopeDetailsBindingImpl extends LayoutBinding {
  public ActivityHoroscopeDetailsBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
