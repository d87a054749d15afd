/*
 * Router callback that deep-links into commerce through the router's external starter, passing the
 * link captured at construction.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import com.lorroza.android.squarespaceapp.ui.router.Router

internal class CreateRequestCommerceAlertAction(private val link: String) : (Router) -> Unit {
    override fun invoke(router: Router) {
        router.startExternal().deepLinkToCommerce(link)
    }
}
