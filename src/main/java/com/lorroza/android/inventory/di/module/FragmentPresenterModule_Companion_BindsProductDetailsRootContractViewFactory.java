/*
 * Supplies the product details root contract's View by passing a Fragment from its provider to a
 * static method on FragmentPresenterModule.Companion. No module instance is held, since the
 * binding lives on Companion. Each get call fetches the current Fragment and asks Companion again,
 * and a null result fails immediately.
 */
package com.lorroza.android.inventory.di.module;

import androidx.fragment.app.Fragment;

import com.lorroza.android.inventory.legacy.product.details.subscreen.root.ProductDetailsRootContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentPresenterModule_Companion_BindsProductDetailsRootContractViewFactory implements Factory<ProductDetailsRootContract.View> {
  private final Provider<Fragment> fragProvider;

  public FragmentPresenterModule_Companion_BindsProductDetailsRootContractViewFactory(
      Provider<Fragment> fragProvider) {
    this.fragProvider = fragProvider;
  }

  @Override
  public ProductDetailsRootContract.View get() {
    // The Fragment is fetched on every call, so the View returned depends on which Fragment the
    // provider gives at that moment.
    return bindsProductDetailsRootContractView(fragProvider.get());
  }

  public static FragmentPresenterModule_Companion_BindsProductDetailsRootContractViewFactory create(
      Provider<Fragment> fragProvider) {
    return new FragmentPresenterModule_Companion_BindsProductDetailsRootContractViewFactory(fragProvider);
  }

  public static ProductDetailsRootContract.View bindsProductDetailsRootContractView(Fragment frag) {
    // Companion is called directly, and a null return is rejected with NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(FragmentPresenterModule.Companion.bindsProductDetailsRootContractView(frag));
  }
}
