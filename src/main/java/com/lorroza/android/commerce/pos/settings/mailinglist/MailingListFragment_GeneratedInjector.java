/*
 * Declares the one method through which a MailingListFragment receives its injected members.
 */
package com.lorroza.android.commerce.pos.settings.mailinglist;

public interface MailingListFragment_GeneratedInjector {
  void injectMailingListFragment(MailingListFragment mailingListFragment);
}
