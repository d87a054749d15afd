/*
 * Event holding one immutable startSiteChooser flag, set at construction.
 */
package com.lorroza.android.commerce.otto.events;

public class LoginEvent {
  public final boolean startSiteChooser;

  public LoginEvent(boolean startSiteChooser) {
    this.startSiteChooser = startSiteChooser;
  }
}
