/*
 * Wires the order payment details screen into Hilt's fragment component. The presenter interface
 * is bound to its concrete class, and both the view and the order ID are taken from the hosting
 * fragment.
 */
package com.lorroza.android.commerce.di.module.ui.order

import androidx.fragment.app.Fragment

import com.lorroza.android.commerce.ui.contract.order.OrderPaymentDetailsContract
import com.lorroza.android.commerce.ui.fragment.order.OrderPaymentDetailsFragment
import com.lorroza.android.commerce.ui.presenter.order.OrderPaymentDetailsPresenter

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
internal abstract class OrderPaymentDetailsFragmentModule
{

    @Binds
    abstract fun bindPresenter(presenter: OrderPaymentDetailsPresenter): OrderPaymentDetailsContract.Presenter


    companion object
    {

        @Provides
        @Named("ORDER_ID")
        fun provideOrderId(fragment: Fragment): String
        {
            // This is read again on each injection because the method has no scope annotation. It
            // assumes the component's fragment is an OrderPaymentDetailsFragment, and any other
            // fragment type makes the cast throw.
            return (fragment as OrderPaymentDetailsFragment).orderId
        }

        @Provides
        fun bindView(fragment: Fragment): OrderPaymentDetailsContract.View
        {
            return fragment as OrderPaymentDetailsFragment
        }

    }
}
