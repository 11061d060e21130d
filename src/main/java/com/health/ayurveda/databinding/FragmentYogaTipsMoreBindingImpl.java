/*
 * Concrete binding whose only work is forwarding component and root to LayoutBinding.
 */
package com.health.ayurveda.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentYogaTipsMoreBindingImpl extends LayoutBinding {
  public FragmentYogaTipsMoreBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
