/*
 * Declares the single method that injects dependencies into a ProductShareComposerFragment.
 */
package com.lorroza.android.inventory.legacy.product.share.composer.ui;

public abstract
interface ProductShareComposerFragment_GeneratedInjector {
	void injectProductShareComposerFragment(
			ProductShareComposerFragment fragment);
}
