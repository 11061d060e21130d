/*
 * Concrete binding that simply forwards its component and root to LayoutBinding.
 */
package com.health.ayurveda.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class EbooksFragmentBindingImpl extends LayoutBinding {
  public EbooksFragmentBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
