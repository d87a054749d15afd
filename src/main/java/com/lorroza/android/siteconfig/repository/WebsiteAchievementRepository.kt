/*
 * Keeps a local database copy of the signed-in user's achievements in step with the server.
 * refresh and grant call the client under the current auth identifier, then replace the stored
 * rows, while checkAchievement reads only those rows. Errors, including a missing identifier,
 * return as a failed Result.
 */
package com.lorroza.android.siteconfig.repository

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.siteconfig.datamodel.Achievement
import com.lorroza.android.siteconfig.datamodel.AchievementEntity
import com.lorroza.android.siteconfig.datamodel.AchievementType
import com.lorroza.android.siteconfig.db.AchievementStoreDao
import com.lorroza.android.siteconfig.external.WebsiteAchievementClient
import javax.inject.Inject

class WebsiteAchievementRepository @Inject constructor(private val achievementClient: WebsiteAchievementClient,
                                                       private val authStore: AuthStore,
                                                       private val achievementStoreDao: AchievementStoreDao) {

    suspend fun refresh(): Result<Unit> = runCatching {
        val authId = authStore.currentAuthId.identifier!!
        val result = achievementClient.withIdentifier(authId)
            .getAchievementList()
        // An empty server list leaves the stored rows as they were, so earlier achievements stay
        // visible.
        result.achievements.takeIf { it.isNotEmpty() }?.let { cache(it) }
        Unit
    }

    suspend fun checkAchievement(achievement: AchievementType): Result<Boolean> = runCatching {
        getFromCache().any { it.type == achievement }
    }

    suspend fun grant(achievement: AchievementType): Result<Unit> = runCatching {
        val authId = authStore.currentAuthId.identifier!!
        achievementClient.withIdentifier(authId)
            .grantAchievement(achievement)
        // The reload's own Result is dropped, so grant still succeeds when only the reload fails.
        refresh()
    }

    suspend fun clear() {
        achievementStoreDao.clear()
    }

    private suspend fun cache(achievements: List<Achievement>) {
        // Clearing first makes the stored set match the latest list instead of adding to it.
        achievementStoreDao.clear()
        val entity = achievements.map { achievement ->
            AchievementEntity(type = achievement.type.value)
        }
        achievementStoreDao.insertAll(entity)
    }

    private suspend fun getFromCache() : List<Achievement> {
        return achievementStoreDao.getAll().map { achievement ->
            Achievement(AchievementType.fromString(achievement.type))
        }
    }
}
