/*
 * Builds tags presenters. The factory stores a view provider and a tag-strings provider, and each
 * get call reads both, in that order, and passes them to newInstance, which constructs a fresh
 * presenter.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.organization.tag;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ProductDetailsOrganizationTagsPresenter_Factory implements Factory<ProductDetailsOrganizationTagsPresenter> {
  private final Provider<ProductDetailsOrganizationTagsContract.View> viewProvider;

  private final Provider<List<String>> tagLiteralsProvider;

  public ProductDetailsOrganizationTagsPresenter_Factory(
      Provider<ProductDetailsOrganizationTagsContract.View> viewProvider,
      Provider<List<String>> tagLiteralsProvider) {
    this.viewProvider = viewProvider;
    this.tagLiteralsProvider = tagLiteralsProvider;
  }

  @Override
  public ProductDetailsOrganizationTagsPresenter get() {
    // Both values are fetched per call, so two get calls yield two distinct presenters, each
    // holding whatever the providers returned at that moment.
    return newInstance(viewProvider.get(), tagLiteralsProvider.get());
  }

  public static ProductDetailsOrganizationTagsPresenter_Factory create(
      Provider<ProductDetailsOrganizationTagsContract.View> viewProvider,
      Provider<List<String>> tagLiteralsProvider) {
    return new ProductDetailsOrganizationTagsPresenter_Factory(viewProvider, tagLiteralsProvider);
  }

  public static ProductDetailsOrganizationTagsPresenter newInstance(
      ProductDetailsOrganizationTagsContract.View view, List<String> tagLiterals) {
    return new ProductDetailsOrganizationTagsPresenter(view, tagLiterals);
  }
}
