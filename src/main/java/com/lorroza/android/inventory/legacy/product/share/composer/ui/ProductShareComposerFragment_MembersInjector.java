/*
 * Fills the presenter field of a ProductShareComposerFragment with a value taken from a Dagger
 * Provider, following the MembersInjector contract.
 */
package com.lorroza.android.inventory.legacy.product.share.composer.ui;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.inventory.legacy.product.share.composer.ProductShareComposerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final
class ProductShareComposerFragment_MembersInjector implements MembersInjector<ProductShareComposerFragment> {
	private final Provider<ProductShareComposerContract.Presenter> presenterProvider;

	public
	ProductShareComposerFragment_MembersInjector(
			Provider<ProductShareComposerContract.Presenter> presenterProvider){
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<ProductShareComposerFragment> create(
			Provider<ProductShareComposerContract.Presenter> presenterProvider){
		return new ProductShareComposerFragment_MembersInjector(presenterProvider);
	}

	/**
	 * Asks the provider for a presenter on every call, so whether fragments share one presenter
	 * depends on how that provider is bound, not on this class.
	 */
	public void injectMembers(ProductShareComposerFragment instance){
		injectPresenter(instance, this.presenterProvider.get());
	}

	/**
	 * Static so a presenter can be assigned without building an injector; it writes the field
	 * directly, so presenter must be at least package-visible in ProductShareComposerFragment.
	 */
	@InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.share.composer.ui.ProductShareComposerFragment.presenter")
	public static void injectPresenter(ProductShareComposerFragment instance,
									   ProductShareComposerContract.Presenter presenter){
		instance.presenter = presenter;
	}
}
