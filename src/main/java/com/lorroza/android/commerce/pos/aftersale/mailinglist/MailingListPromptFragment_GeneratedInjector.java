/*
 * Declares the hook Hilt uses to inject a MailingListPromptFragment's members.
 */
package com.lorroza.android.commerce.pos.aftersale.mailinglist;

public interface MailingListPromptFragment_GeneratedInjector {
  void injectMailingListPromptFragment(MailingListPromptFragment mailingListPromptFragment);
}
