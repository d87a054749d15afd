/*
 * Dagger module for an order details screen that takes the injected Fragment, exposes its order ID
 * as a String and the fragment itself as the contract's view, and binds the presenter
 * implementation to its interface. Both providers cast the Fragment, so anything else fails with
 * ClassCastException.
 */
package com.lorroza.android.commerce.di.module.ui.order

import androidx.fragment.app.Fragment
import com.lorroza.android.commerce.ui.contract.order.OrderDetailsContract
import com.lorroza.android.commerce.ui.fragment.order.OrderDetailsFragment
import com.lorroza.android.commerce.ui.presenter.order.OrderDetailsPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class OrderDetailsFragmentModule {

    companion object {
        /**
         * Unqualified String binding, so no other unqualified String may share the graph.
         */
        @Provides
        fun provideOrder(fragment: Fragment): String = (fragment as OrderDetailsFragment).orderId

        @Provides
        fun bindView(fragment: Fragment): OrderDetailsContract.View = fragment as OrderDetailsFragment
    }

    @Binds
    abstract fun bindPresenter(presenter: OrderDetailsPresenter): OrderDetailsContract.Presenter
}
