/*
 * Wires the subscription order-summaries screen. The hosting fragment is exposed as the contract's
 * View and its subscriptionId as a Named string, and the presenter implementation is bound to the
 * contract's Presenter.
 */
package com.lorroza.android.commerce.di.module.ui.crm

import androidx.fragment.app.Fragment

import com.lorroza.android.commerce.ui.contract.crm.CustomerSubscriptionOrderSummariesContract
import com.lorroza.android.commerce.ui.fragment.crm.CustomerSubscriptionOrderSummariesFragment
import com.lorroza.android.commerce.ui.presenter.crm.CustomerSubscriptionOrderSummariesPresenter

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
internal abstract class CustomerSubscriptionOrderSummariesFragmentModule {
    @Binds
    abstract fun bindPresenter(
        presenter: CustomerSubscriptionOrderSummariesPresenter
    ): CustomerSubscriptionOrderSummariesContract.Presenter

    companion object {
        /**
         * This module is installed in every fragment component, yet the cast succeeds only for
         * CustomerSubscriptionOrderSummariesFragment. Requesting this View from any other fragment
         * throws ClassCastException.
         */
        @Provides
        fun bindView(fragment: Fragment): CustomerSubscriptionOrderSummariesContract.View {
            return fragment as CustomerSubscriptionOrderSummariesFragment
        }

        /**
         * This binding is unscoped, so the id is read from the fragment at each injection. The
         * Named key must match exactly the one the consumer asks for.
         */
        @Provides
        @Named("CustomerSubscriptionsOrderSummariesActivityExtras_subscriptionId")
        fun provideSubscriptionId(fragment: Fragment): String {
            return (fragment as CustomerSubscriptionOrderSummariesFragment).subscriptionId
        }
    }
}
