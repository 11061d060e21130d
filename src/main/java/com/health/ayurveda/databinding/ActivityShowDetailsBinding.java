/*
 * Abstract binding type that ActivityShowDetailsBindingImpl extends; it forwards component and
 * root to LayoutBinding.
 */
package com.health.ayurveda.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public abstract class ActivityShowDetailsBinding extends LayoutBinding {
  protected ActivityShowDetailsBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
