package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

import com.lorroza.android.commerce.common.util.navigation.Router

/**
 * [Function1] route action for closing current screen
 */
internal object CloseRouteAction : (Router) -> Unit {
    /**
     * Holds no state, so one shared instance serves every close request.
     */
    override fun invoke(route: Router) {
        route.close()
    }
}
