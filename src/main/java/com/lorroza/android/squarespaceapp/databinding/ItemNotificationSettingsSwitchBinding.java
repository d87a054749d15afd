/*
 * Wraps the item_notification_settings_switch layout, whose root is a SwitchMaterial, and exposes
 * it both through getRoot and as notificationSwitch. The switch is the whole layout, so bind looks
 * up no children.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorroza.android.squarespaceapp.R;

public final class ItemNotificationSettingsSwitchBinding implements ViewBinding {
  @NonNull
  private final SwitchMaterial rootView;

  /**
   * The same instance as rootView; both come from one cast in bind.
   */
  @NonNull
  public final SwitchMaterial notificationSwitch;

  private ItemNotificationSettingsSwitchBinding(@NonNull SwitchMaterial rootView,
      @NonNull SwitchMaterial notificationSwitch) {
    this.rootView = rootView;
    this.notificationSwitch = notificationSwitch;
  }

  @Override
  @NonNull
  public SwitchMaterial getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_notification_settings_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSettingsSwitchBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    SwitchMaterial notificationSwitch = (SwitchMaterial) rootView;

    return new ItemNotificationSettingsSwitchBinding((SwitchMaterial) rootView, notificationSwitch);
  }
}
