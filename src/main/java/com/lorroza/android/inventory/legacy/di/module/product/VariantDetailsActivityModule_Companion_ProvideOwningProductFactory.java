/*
 * Supplies the ProductWithVariants obtained from an AppCompatActivity through
 * VariantDetailsActivityModule.Companion. Because the method lives on the companion object, no
 * module instance is stored; only the activity provider is kept, and get() resolves the activity
 * on each call before delegating.
 */
package com.lorroza.android.inventory.legacy.di.module.product;

import androidx.appcompat.app.AppCompatActivity;

import com.lorroza.android.products.model.ProductWithVariants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VariantDetailsActivityModule_Companion_ProvideOwningProductFactory implements Factory<ProductWithVariants> {
  private final Provider<AppCompatActivity> activityProvider;

  public VariantDetailsActivityModule_Companion_ProvideOwningProductFactory(
      Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ProductWithVariants get() {
    return provideOwningProduct(activityProvider.get());
  }

  // Equivalent to calling the constructor.
  public static VariantDetailsActivityModule_Companion_ProvideOwningProductFactory create(
      Provider<AppCompatActivity> activityProvider) {
    return new VariantDetailsActivityModule_Companion_ProvideOwningProductFactory(activityProvider);
  }

  public static ProductWithVariants provideOwningProduct(AppCompatActivity activity) {
    // The companion is reached statically; a null product is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(VariantDetailsActivityModule.Companion.provideOwningProduct(activity));
  }
}
