/*
 * Concrete binding whose constructor forwards straight to LayoutBinding, with nothing else added.
 */
package com.health.ayurveda.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentStoryFeedBindingImpl extends LayoutBinding {
  public FragmentStoryFeedBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
