/*
 * Abstract binding type that HomeActivityBindingImpl extends; it forwards component and root to
 * LayoutBinding.
 */
package com.health.ayurveda.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public abstract class HomeActivityBinding extends LayoutBinding {
  protected HomeActivityBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
