/*
 * Field injection for a BaseMoneyInputView with any view binding type. injectMembers takes a
 * MoneyNewFormatter from the stored provider at call time and passes it to the static
 * injectMoneyFormatter, which writes it into the view.
 */
package com.lorroza.android.inventory.ui.view;

import androidx.viewbinding.ViewBinding;

import com.lorroza.android.money.MoneyNewFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMoneyInputView_MembersInjector<B extends ViewBinding> implements
    MembersInjector<BaseMoneyInputView<B>> {
  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  public BaseMoneyInputView_MembersInjector(Provider<MoneyNewFormatter> moneyFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  public static <B extends ViewBinding> MembersInjector<BaseMoneyInputView<B>> create(
      Provider<MoneyNewFormatter> moneyFormatterProvider) {
    return new BaseMoneyInputView_MembersInjector<B>(moneyFormatterProvider);
  }

  @Override
  public void injectMembers(BaseMoneyInputView<B> instance) {
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
  }

  /**
   * Sets the view's moneyFormatter field directly without going through a provider. This
   * assignment compiles only while the field stays visible to this package.
   */
  public static <B extends ViewBinding> void injectMoneyFormatter(BaseMoneyInputView<B> instance,
      MoneyNewFormatter moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }
}
