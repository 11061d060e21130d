/*
 * Instantiable form of ActivityShowDetailsBinding that adds nothing; its constructor forwards
 * straight to LayoutBinding.
 */
package com.health.ayurveda.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityShowDetailsBindingImpl extends ActivityShowDetailsBinding {
  public ActivityShowDetailsBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
