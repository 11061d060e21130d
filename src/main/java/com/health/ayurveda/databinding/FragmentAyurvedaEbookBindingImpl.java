/*
 * Instantiable form of FragmentAyurvedaEbookBinding that adds nothing; its constructor forwards
 * its arguments straight to LayoutBinding.
 */
package com.health.ayurveda.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentAyurvedaEbookBindingImpl extends FragmentAyurvedaEbookBinding {
  public FragmentAyurvedaEbookBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
