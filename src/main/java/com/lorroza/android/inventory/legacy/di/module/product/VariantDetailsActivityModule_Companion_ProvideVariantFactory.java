/*
 * Supplies the ProductVariant that VariantDetailsActivityModule.Companion.provideVariant returns
 * for an AppCompatActivity. get() resolves the activity through its provider and calls the static
 * helper, which needs no module object.
 */
package com.lorroza.android.inventory.legacy.di.module.product;

import androidx.appcompat.app.AppCompatActivity;

import com.lorroza.android.products.model.ProductVariant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VariantDetailsActivityModule_Companion_ProvideVariantFactory implements Factory<ProductVariant> {
  private final Provider<AppCompatActivity> activityProvider;

  public VariantDetailsActivityModule_Companion_ProvideVariantFactory(
      Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ProductVariant get() {
    // The activity is fetched on each call rather than at construction.
    return provideVariant(activityProvider.get());
  }

  public static VariantDetailsActivityModule_Companion_ProvideVariantFactory create(
      Provider<AppCompatActivity> activityProvider) {
    return new VariantDetailsActivityModule_Companion_ProvideVariantFactory(activityProvider);
  }

  public static ProductVariant provideVariant(AppCompatActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if no variant is returned.
    return Preconditions.checkNotNullFromProvides(VariantDetailsActivityModule.Companion.provideVariant(activity));
  }
}
