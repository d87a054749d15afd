/*
 * Wires the product details screen for Dagger. The generic AppCompatActivity in the graph is cast
 * to ProductDetailsActivity, which then serves as the contract View, and ProductDetailsPresenter
 * is bound as the contract Presenter.
 */
package com.lorroza.android.inventory.legacy.di.module.product

import androidx.appcompat.app.AppCompatActivity

import com.lorroza.android.inventory.legacy.product.details.ProductDetailsActivity
import com.lorroza.android.inventory.legacy.product.details.ProductDetailsContract
import com.lorroza.android.inventory.legacy.product.details.ProductDetailsPresenter

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class ProductDetailsActivityModule {

    @Binds
    abstract fun bindView(activity: ProductDetailsActivity): ProductDetailsContract.View

    @Binds
    abstract fun bindPresenter(presenter: ProductDetailsPresenter): ProductDetailsContract.Presenter

    companion object {
        @Provides
        fun provideProductDetailsActivity(activity: AppCompatActivity): ProductDetailsActivity {
            // Throws ClassCastException if this module is installed for any other activity.
            return activity as ProductDetailsActivity
        }
    }
}
