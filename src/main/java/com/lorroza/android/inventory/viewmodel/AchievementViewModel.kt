/*
 * Grants the product-saved achievement after a save, first asking the repository whether it is
 * already achieved and granting only when the answer is not true.
 */
package com.lorroza.android.inventory.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorroza.android.siteconfig.datamodel.AchievementType
import com.lorroza.android.siteconfig.repository.WebsiteAchievementRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AchievementViewModel @Inject constructor(
    private val achievementRepository: WebsiteAchievementRepository
) : ViewModel() {

    /**
     * If checkAchievement throws, runCatching catches it and onSuccess never runs, so nothing is
     * granted.
     */
    fun onProductSaved() {
        viewModelScope.launch {
            // Grant the achievement only when the check succeeded and it isn't achieved yet
            runCatching { achievementRepository.checkAchievement(AchievementType.PRODUCT_SAVED) }
                .onSuccess { result ->
                    val achieved = result.getOrDefault(false)

                    // A failed Result returned by the check becomes false through getOrDefault, so
                    // it is treated the same as not achieved.
                    if (!achieved) {
                        achievementRepository.grant(AchievementType.PRODUCT_SAVED)
                    }
                }
        }
    }
}
