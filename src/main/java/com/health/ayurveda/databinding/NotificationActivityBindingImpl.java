/*
 * Instantiable form of NotificationActivityBinding that adds nothing; its constructor hands its
 * arguments straight to LayoutBinding.
 */
package com.health.ayurveda.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class NotificationActivityBindingImpl extends NotificationActivityBinding {
  public NotificationActivityBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
