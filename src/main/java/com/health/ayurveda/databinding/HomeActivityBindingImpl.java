/*
 * Instantiable form of HomeActivityBinding that adds nothing; its constructor forwards straight to
 * LayoutBinding.
 */
package com.health.ayurveda.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HomeActivityBindingImpl extends HomeActivityBinding {
  public HomeActivityBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
