/*
 * Declares the single method that injects dependencies into a ProductShareComposerActivity.
 */
package com.lorroza.android.inventory.legacy.product.share.composer.ui;

public abstract
interface ProductShareComposerActivity_GeneratedInjector {
	void injectProductShareComposerActivity(
			ProductShareComposerActivity activity);
}
