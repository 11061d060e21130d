/*
 * Concrete binding that passes its component and root straight to LayoutBinding and adds nothing.
 */
package com.health.ayurveda.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityAlarmSettingBindingImpl extends LayoutBinding {
  public ActivityAlarmSettingBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
