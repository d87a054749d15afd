/*
 * Checks that Website.newWebsite, given an empty role set, reads back an empty set of roles.
 */
package com.lorroza.android.commerce.model

import com.lorroza.android.squarespaceapi.model.WebsiteRole
import org.junit.Assert.assertEquals
import org.junit.Test

class WebsiteDatabaseMapperTest {

    @Test
    fun aWebsiteStoredWithNoRolesReadsBackNoRoles() {
        val website = Website.newWebsite("w1", "a1", "my-site", "My site", emptySet(), null)
        assertEquals(emptySet<WebsiteRole>(), website.roles)
    }
}
