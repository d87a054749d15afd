/*
 * Supplies two Scheduler bindings that differ only by the IoThreaded and UiThreaded qualifiers:
 * RxJava's I/O pool for subscribing and Android's main-thread scheduler for observing.
 */
package com.lorroza.android.inventory.di.module

import com.lorroza.android.inventory.di.qualifier.IoThreaded
import com.lorroza.android.inventory.di.qualifier.UiThreaded

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Singleton

@Module
class ThreadingModule {

    @IoThreaded
    @Provides
    @Singleton
    fun provideSubscribeOnIoScheduler(): Scheduler {
        return Schedulers.io()
    }

    /**
     * Injecting a Scheduler without one of these qualifiers matches neither binding.
     */
    @UiThreaded
    @Provides
    @Singleton
    fun provideObserveOnScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }
}
