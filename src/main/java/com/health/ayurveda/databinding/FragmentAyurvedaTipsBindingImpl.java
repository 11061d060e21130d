/*
 * Instantiable form of FragmentAyurvedaTipsBinding that adds nothing; its constructor hands its
 * arguments straight to LayoutBinding.
 */
package com.health.ayurveda.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentAyurvedaTipsBindingImpl extends FragmentAyurvedaTipsBinding {
  public FragmentAyurvedaTipsBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
