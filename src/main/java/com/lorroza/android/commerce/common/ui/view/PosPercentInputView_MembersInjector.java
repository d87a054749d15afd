/*
 * Sets the percent formatter field of a PosPercentInputView from a Dagger provider, in the same
 * way as the PercentInputView injector. The provider is stored at construction and resolved only
 * inside injectMembers. That call then passes the formatter to injectPercentFormatter, a static
 * setter that callers can also use with a formatter they already hold.
 */
package com.lorroza.android.commerce.common.ui.view;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.common.ui.supplementary.PercentFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PosPercentInputView_MembersInjector implements MembersInjector<PosPercentInputView> {
  private final Provider<PercentFormatter> percentFormatterProvider;

  public PosPercentInputView_MembersInjector(Provider<PercentFormatter> percentFormatterProvider) {
    this.percentFormatterProvider = percentFormatterProvider;
  }

  public static MembersInjector<PosPercentInputView> create(
      Provider<PercentFormatter> percentFormatterProvider) {
    return new PosPercentInputView_MembersInjector(percentFormatterProvider);
  }

  @Override
  public void injectMembers(PosPercentInputView instance) {
    // One get() per injection; calling this again replaces the formatter already in the field.
    injectPercentFormatter(instance, percentFormatterProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.common.ui.view.PosPercentInputView.percentFormatter")
  public static void injectPercentFormatter(PosPercentInputView instance,
      PercentFormatter percentFormatter) {
    instance.percentFormatter = percentFormatter;
  }
}
