/*
 * Models the rows of the notification settings screen as a sealed type: a toggle carrying its
 * current state, or a site row with a url and an optional drawable.
 */
package com.lorroza.android.notificationsettings

import com.lorroza.android.mvvm.renderable.Renderable
import com.lorroza.android.mvvm.renderable.TextRenderable

sealed class NotificationSettingsRenderable : Renderable {

    abstract val title: TextRenderable

    data class Switch(
        override val title: TextRenderable,
        val isEnabled: Boolean
    ) : NotificationSettingsRenderable() {

        /**
         * Declared in the body, so equals, hashCode, toString and copy ignore it; reading it
         * before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var onClick: (Boolean) -> Unit
    }

    data class Site(
        override val title: TextRenderable,
        val url: TextRenderable,
        val drawableResId: Int? = null
    ) : NotificationSettingsRenderable() {

        lateinit var onClick: () -> Unit
    }
}
