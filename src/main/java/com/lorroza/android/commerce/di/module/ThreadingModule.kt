package com.lorroza.android.commerce.di.module

import com.lorroza.android.commerce.di.qualifier.IoThreaded
import com.lorroza.android.commerce.di.qualifier.UiThreaded

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Singleton

/**
 * Schedulers for the commerce presenters: work subscribes on the IO pool and results are
 * observed on the main thread.
 */
@Module
@InstallIn(SingletonComponent::class)
class ThreadingModule {

    @IoThreaded
    @Provides
    @Singleton
    fun provideSubscribeOnIoScheduler(): Scheduler = Schedulers.io()

    @UiThreaded
    @Provides
    @Singleton
    fun provideObserveOnScheduler(): Scheduler = AndroidSchedulers.mainThread()
}
