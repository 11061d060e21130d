/*
 * Abstract binding type that NotificationActivityBindingImpl extends; it passes component and root
 * to LayoutBinding.
 */
package com.health.ayurveda.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public abstract class NotificationActivityBinding extends LayoutBinding {
  protected NotificationActivityBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
