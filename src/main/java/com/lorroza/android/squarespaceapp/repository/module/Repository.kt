/*
 * Declares a generic source that loads one value as a Single and saves one back as a Completable.
 */
package com.lorroza.android.squarespaceapp.repository.module

import io.reactivex.Completable
import io.reactivex.Single

abstract class Repository<T> {

    abstract fun get(): Single<T>

    abstract fun update(item: T): Completable

}
