/*
 * Supplies the order search presenter from the app-wide Hilt component. Because the provider has
 * no scope annotation, every injection builds a fresh OrderSearchPresenterImpl. Its collaborators
 * come from the graph, and the two schedulers are told apart only by their qualifiers.
 */
package com.lorroza.android.commerce.di.module.ui.order

import com.lorroza.android.commerce.business.OrderSearchPuller
import com.lorroza.android.commerce.business.order.OrderRepository
import com.lorroza.android.commerce.business.sort.SortOrderingOption
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge
import com.lorroza.android.commerce.di.qualifier.IoThreaded
import com.lorroza.android.commerce.di.qualifier.UiThreaded
import com.lorroza.android.commerce.tracking.CommerceEventTracker
import com.lorroza.android.commerce.ui.presenter.order.OrderSearchPresenter
import com.lorroza.android.commerce.ui.presenter.order.OrderSearchPresenterImpl
import com.squareup.otto.Bus

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal object OrderSearchFragmentModule
{

    // Arguments are passed by position, and both schedulers have the same type, so a swap would
    // still compile. The IoThreaded one must stay in the subscribe slot and the UiThreaded one in
    // the observe slot. The last two arguments are fixed here: ascending ordering and a constant
    // true.
    @Provides
    fun provideOrderSearchPresenter
        (
            permissionBridge: ApplicationPermissionErrorBridge,
            @IoThreaded subscribeOnScheduler: Scheduler,
            @UiThreaded observeOnScheduler: Scheduler,
            orderRepository: OrderRepository,
            orderSearchPuller: OrderSearchPuller,
            tracker: CommerceEventTracker,
            bus: Bus
        ): OrderSearchPresenter =

        OrderSearchPresenterImpl(
                permissionBridge,
                subscribeOnScheduler,
                observeOnScheduler,
                orderRepository,
                orderSearchPuller,
                tracker,
                bus,
                SortOrderingOption.ASCENDING,
                true
            )

}
