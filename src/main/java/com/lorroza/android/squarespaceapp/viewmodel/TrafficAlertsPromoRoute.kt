/*
 * A stateless router action that starts the traffic alerts promo, shared as one object.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.router.Router

private object TrafficAlertsPromoRoute : (Router) -> Unit {
    override fun invoke(router: Router) {
        router.startTrafficAlertsPromo()
    }
}
