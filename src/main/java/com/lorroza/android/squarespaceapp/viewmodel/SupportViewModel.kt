/*
 * Handles the home screen's support card: a tap records a product event and a legacy click event,
 * then routes to the help screen.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.tracking.LegacyEventLogger
import com.lorroza.android.tracking.product.ProductEventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SupportViewModel @Inject constructor(
        private val eventLogger: LegacyEventLogger,
        private val productEventLogger: ProductEventLogger) : BaseRoutingViewModel<Router>() {

    internal val log = Logger(SupportViewModel::class)

    /**
     * Both events are logged before navigation is requested.
     */
    fun onLinkClicked() {
        productEventLogger.home().onSupportCardClick()
        eventLogger.click(screenName = "home", viewName = "supportCardLink")
        route { startHelpScreen() }
    }
}
