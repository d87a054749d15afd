/*
 * Counts in GeneralPrefs how many times the set-up prompt was hidden. It reports the prompt as
 * shown while the count is below SET_UP_POS_HIDDEN_MAX_COUNT. With 3, it stays visible until the
 * third hide.
 */
package com.lorroza.android.squarespaceapp.repository

import com.lorroza.android.authstore.GeneralPrefs
import io.reactivex.Observable
import javax.inject.Inject

class SetUpPosRepository @Inject constructor(
    private val generalPrefs: GeneralPrefs
) {

    fun hideSetUpPos() {
        generalPrefs.setUpPosHiddenCount = generalPrefs.setUpPosHiddenCount + 1
    }

    fun observeShouldShowSetUpPos(): Observable<Boolean> = generalPrefs
        .observeSetUpPosHiddenCount()
        .map { it < SET_UP_POS_HIDDEN_MAX_COUNT }
}
