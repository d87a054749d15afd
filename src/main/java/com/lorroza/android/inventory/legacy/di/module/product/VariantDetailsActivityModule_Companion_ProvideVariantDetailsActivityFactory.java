/*
 * Supplies a VariantDetailsActivity from an AppCompatActivity by calling
 * VariantDetailsActivityModule.Companion.provideVariantDetailsActivity. Only the activity provider
 * is held, since the companion method needs no module instance; get() looks up the activity each
 * time and passes it to the static helper.
 */
package com.lorroza.android.inventory.legacy.di.module.product;

import androidx.appcompat.app.AppCompatActivity;

import com.lorroza.android.inventory.legacy.product.details.variant.VariantDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VariantDetailsActivityModule_Companion_ProvideVariantDetailsActivityFactory implements Factory<VariantDetailsActivity> {
  private final Provider<AppCompatActivity> activityProvider;

  public VariantDetailsActivityModule_Companion_ProvideVariantDetailsActivityFactory(
      Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public VariantDetailsActivity get() {
    // Nothing is cached, so each call consults activityProvider again.
    return provideVariantDetailsActivity(activityProvider.get());
  }

  public static VariantDetailsActivityModule_Companion_ProvideVariantDetailsActivityFactory create(
      Provider<AppCompatActivity> activityProvider) {
    return new VariantDetailsActivityModule_Companion_ProvideVariantDetailsActivityFactory(activityProvider);
  }

  public static VariantDetailsActivity provideVariantDetailsActivity(AppCompatActivity activity) {
    // A null from the companion method raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(VariantDetailsActivityModule.Companion.provideVariantDetailsActivity(activity));
  }
}
