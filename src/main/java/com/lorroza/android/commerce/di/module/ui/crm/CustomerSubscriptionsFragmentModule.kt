/*
 * Wires the customer subscriptions screen by binding the presenter to its contract and exposing
 * the hosting fragment as the View, with its customerId under the Named key CUSTOMER_ID.
 */
package com.lorroza.android.commerce.di.module.ui.crm

import androidx.fragment.app.Fragment

import com.lorroza.android.commerce.ui.contract.crm.CustomerSubscriptionsContract
import com.lorroza.android.commerce.ui.fragment.crm.CustomerSubscriptionsFragment
import com.lorroza.android.commerce.ui.presenter.crm.CustomerSubscriptionsPresenter

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
internal abstract class CustomerSubscriptionsFragmentModule {
    @Binds
    abstract fun bindPresenter(
        presenter: CustomerSubscriptionsPresenter
    ): CustomerSubscriptionsContract.Presenter

    companion object {
        /**
         * The cast holds only when the injecting fragment is CustomerSubscriptionsFragment. Any
         * other fragment that requests this View fails with ClassCastException.
         */
        @Provides
        fun bindView(fragment: Fragment): CustomerSubscriptionsContract.View {
            return fragment as CustomerSubscriptionsFragment
        }

        @Provides
        @Named("CUSTOMER_ID")
        fun provideCustomerId(fragment: Fragment): String {
            return (fragment as CustomerSubscriptionsFragment).customerId
        }
    }
}
