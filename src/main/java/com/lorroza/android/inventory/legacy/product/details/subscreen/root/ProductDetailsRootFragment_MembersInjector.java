/*
 * Injects five dependencies into the root fragment: a presenter, a string resolver, an image
 * converter, a visibility formatter and a boolean flag. The constructor or create stores one
 * provider per field. injectMembers reads each provider once and passes the value to a matching
 * static method that assigns one field. Each static method takes the fragment and a value, so any
 * single field can be set without the others.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.root;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.inventory.legacy.product.details.conversion.ProductDetailsImageViewModelConverter;
import com.lorroza.android.inventory.legacy.product.details.ui.formatting.ProductDetailsVisibilityFormatter;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsRootFragment_MembersInjector implements MembersInjector<ProductDetailsRootFragment> {
  private final Provider<ProductDetailsRootContract.Presenter> presenterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<ProductDetailsImageViewModelConverter> imageConverterProvider;

  private final Provider<ProductDetailsVisibilityFormatter> visibilityFormatterProvider;

  /**
   * Yields a Boolean object while the fragment field is a primitive boolean, so the value is
   * unboxed when it reaches injectShouldDisplayUpdatedPicker.
   */
  private final Provider<Boolean> shouldDisplayUpdatedPickerProvider;

  public ProductDetailsRootFragment_MembersInjector(
      Provider<ProductDetailsRootContract.Presenter> presenterProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<ProductDetailsImageViewModelConverter> imageConverterProvider,
      Provider<ProductDetailsVisibilityFormatter> visibilityFormatterProvider,
      Provider<Boolean> shouldDisplayUpdatedPickerProvider) {
    this.presenterProvider = presenterProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.imageConverterProvider = imageConverterProvider;
    this.visibilityFormatterProvider = visibilityFormatterProvider;
    this.shouldDisplayUpdatedPickerProvider = shouldDisplayUpdatedPickerProvider;
  }

  public static MembersInjector<ProductDetailsRootFragment> create(
      Provider<ProductDetailsRootContract.Presenter> presenterProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<ProductDetailsImageViewModelConverter> imageConverterProvider,
      Provider<ProductDetailsVisibilityFormatter> visibilityFormatterProvider,
      Provider<Boolean> shouldDisplayUpdatedPickerProvider) {
    // Argument order matches the constructor, and all five providers have distinct types, so a
    // misordered argument fails to compile rather than being stored in the wrong field.
    return new ProductDetailsRootFragment_MembersInjector(presenterProvider, stringResolverProvider, imageConverterProvider, visibilityFormatterProvider, shouldDisplayUpdatedPickerProvider);
  }

  @Override
  public void injectMembers(ProductDetailsRootFragment instance) {
    // Fields are filled in declaration order, presenter first and flag last; if a provider throws,
    // the fields before it are already set and the later ones keep their defaults.
    injectPresenter(instance, presenterProvider.get());
    injectStringResolver(instance, stringResolverProvider.get());
    injectImageConverter(instance, imageConverterProvider.get());
    injectVisibilityFormatter(instance, visibilityFormatterProvider.get());
    // Unboxing happens on this call, so a provider returning null throws a NullPointerException
    // before the flag field is written.
    injectShouldDisplayUpdatedPicker(instance, shouldDisplayUpdatedPickerProvider.get());
  }

  /**
   * Each annotation names the fully qualified field its method writes; these direct assignments
   * need those fields to be visible from this package.
   */
  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.subscreen.root.ProductDetailsRootFragment.presenter")
  public static void injectPresenter(ProductDetailsRootFragment instance,
      ProductDetailsRootContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.subscreen.root.ProductDetailsRootFragment.stringResolver")
  public static void injectStringResolver(ProductDetailsRootFragment instance,
      StringResolver stringResolver) {
    instance.stringResolver = stringResolver;
  }

  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.subscreen.root.ProductDetailsRootFragment.imageConverter")
  public static void injectImageConverter(ProductDetailsRootFragment instance,
      ProductDetailsImageViewModelConverter imageConverter) {
    instance.imageConverter = imageConverter;
  }

  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.subscreen.root.ProductDetailsRootFragment.visibilityFormatter")
  public static void injectVisibilityFormatter(ProductDetailsRootFragment instance,
      ProductDetailsVisibilityFormatter visibilityFormatter) {
    instance.visibilityFormatter = visibilityFormatter;
  }

  /**
   * Takes a primitive, so a Boolean argument is unboxed and the field can never hold null.
   */
  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.subscreen.root.ProductDetailsRootFragment.shouldDisplayUpdatedPicker")
  public static void injectShouldDisplayUpdatedPicker(ProductDetailsRootFragment instance,
      boolean shouldDisplayUpdatedPicker) {
    instance.shouldDisplayUpdatedPicker = shouldDisplayUpdatedPicker;
  }
}
