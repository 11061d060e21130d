/*
 * Abstract binding type that FragmentHealthEbookBindingImpl extends; it passes component and root
 * to LayoutBinding.
 */
package com.health.ayurveda.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public abstract class FragmentHealthEbookBinding extends LayoutBinding {
  protected FragmentHealthEbookBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
