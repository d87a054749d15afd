package com.lorroza.android.analytics.store

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.UserStore

class DataStoreMigrator(
        private val generalDataStore: GeneralDataStore,
        private val userStore: UserStore,
        private val authStore: AuthStore,
        private val siteConfigStore: SiteConfigStore
) {

    fun migrate() {
        if (generalDataStore.isLatestVersion) {
            return
        } else {
            if (generalDataStore.databaseVersion < 1) {
                migrate0to1()
            }
            if (generalDataStore.databaseVersion < 2) {
                migrate1to2()
            }
            if (generalDataStore.databaseVersion < 3) {
                migrate2to3()
            }
            generalDataStore.updateDatabaseVersion()
        }
    }

    // In version 1 we move the user fields from the general data store into the UserStore
    private fun migrate0to1() {
        userStore.apply {
            accountId = generalDataStore.getAndClearString("accountID")
            avatarUrl = generalDataStore.getAndClearString("avatarUrl")
            displayName = generalDataStore.getAndClearString("displayName")
            email = generalDataStore.getAndClearString("email")
            mode = generalDataStore.getAndClearInt("mode")
            overviewOrder = generalDataStore.getAndClearString("overviewOrder")
            siteTitle = generalDataStore.getAndClearString("siteTitle")
            siteIdentifier = authStore.currentAuthId.identifier
        }
    }

    // In version 2 we migrate the overview order from being a field in the UserStore to being in the SiteConfigStore
    private fun migrate1to2() {
        siteConfigStore.setOverviewOrder(userStore.siteIdentifier, userStore.overviewOrder)
    }

    // In version 3 the site config is re-keyed from the site identifier to the website ID
    private fun migrate2to3(){
        val overviewOrder = siteConfigStore.getOverviewOrder(userStore.siteIdentifier)
        val websiteId = authStore.currentAuthId.websiteId

        siteConfigStore.clear()

        siteConfigStore.setOverviewOrder(websiteId, overviewOrder)
        userStore.websiteId = websiteId
        userStore.authenticUrl = userStore.primaryDomain
    }
}
