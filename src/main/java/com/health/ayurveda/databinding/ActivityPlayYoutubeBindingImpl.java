/*
 * Concrete binding that hands component and root to LayoutBinding unchanged and adds no behaviour.
 */
package com.health.ayurveda.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPlayYoutubeBindingImpl extends LayoutBinding {
  public ActivityPlayYoutubeBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
