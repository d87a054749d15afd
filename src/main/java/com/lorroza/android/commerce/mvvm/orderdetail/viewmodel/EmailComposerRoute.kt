package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.mvvm.renderable.TextRenderable

/**
 * [Function1] route action for showing email composer with provided target email address and subject
 */
internal class EmailComposerRoute(
    private val email: String,
    private val subject: TextRenderable.StringRes
) : (Router) -> Unit {
    /**
     * The subject is a string resource rather than text, so the router resolves it; the address
     * passes as given.
     */
    override fun invoke(route: Router) {
        route.showEmailComposer(
            email,
            subject
        )
    }
}
