/*
 * Concrete binding that adds no behaviour and forwards its component and root to LayoutBinding.
 */
package com.health.ayurveda.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentBeautyTipsBindingImpl extends LayoutBinding {
  public FragmentBeautyTipsBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
