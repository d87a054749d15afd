/*
 * Declares the core app event schema; its url interpolates the name, giving
 * goto/events/MobileAppCore.
 */
package com.lorroza.android.tracker.schemas

import com.lorroza.android.tracker.model.Schema

object MobileAppCoreSchema : Schema {
    override val name = "MobileAppCore"
    override val url = "goto/events/$name"
    override val ownerTeam = "mobile"
}
