/*
 * Abstract binding type that FragmentAyurvedaTipsBindingImpl extends; it forwards component and
 * root to LayoutBinding.
 */
package com.health.ayurveda.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public abstract class FragmentAyurvedaTipsBinding extends LayoutBinding {
  protected FragmentAyurvedaTipsBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
