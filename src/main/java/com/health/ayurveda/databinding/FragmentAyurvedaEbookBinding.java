/*
 * Abstract binding type that FragmentAyurvedaEbookBindingImpl extends; it passes component and
 * root to LayoutBinding.
 */
package com.health.ayurveda.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public abstract class FragmentAyurvedaEbookBinding extends LayoutBinding {
  protected FragmentAyurvedaEbookBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
