/*
 * Ignores its Unit argument and pops the PosActivity's fragment back stack, which popBackStack
 * performs asynchronously.
 */
package com.lorroza.android.commerce.pos

import kotlin.Unit

internal class PopBackStackAction(
    private val activity: PosActivity
) : Function1<Unit, Unit> {
    override fun invoke(action: Unit) {
        activity.supportFragmentManager.popBackStack()
    }
}
