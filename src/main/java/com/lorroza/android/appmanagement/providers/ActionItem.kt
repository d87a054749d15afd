/*
 * Wraps a Completable that runs a caller's function; only the two factories can build one, and
 * each picks the thread the work runs on.
 */
package com.lorroza.android.appmanagement.providers

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ActionItem private constructor(val actionCompletable: Completable) {

    companion object {
        /**
         * Nothing runs until actionCompletable is subscribed; the function then runs on the main
         * thread.
         */
        fun executeOnMainThread(func: () -> Unit) = Completable.fromAction({ func() })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).let {
                    ActionItem(it)
                }

        /**
         * Same as above, except func runs on the io scheduler; completion is still delivered on
         * the main thread.
         */
        fun executeOnBackgroundThread(func: () -> Unit) = Completable.fromAction({ func() })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).let {
                ActionItem(it)
            }
    }
}
