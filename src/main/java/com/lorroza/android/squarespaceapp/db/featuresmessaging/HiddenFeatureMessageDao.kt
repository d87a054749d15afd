package com.lorroza.android.squarespaceapp.db.featuresmessaging

import io.reactivex.Maybe

interface HiddenFeatureMessageDao {

    fun insert(message: HiddenFeatureMessageEntity)

    /**
     * Returns every stored entry together as one list inside a Maybe.
     */
    fun getAll(): Maybe<List<HiddenFeatureMessageEntity>>
}
