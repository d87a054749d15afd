/*
 * Builds the dependency object for the site-creation screen helper by handing the three injected
 * services straight through. Each call yields a new object, but the services inside it are the
 * same injected instances, so helpers built from separate calls share them.
 */
package com.lorroza.android.squarespaceapp.external

import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.sitecreation.SiteCreationScreenHelper
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.tracker.operational.OpEventLogger
import javax.inject.Inject

class SiteCreationFactory @Inject constructor(
    private val _opEventLogger: OpEventLogger,
    private val _schedulerProvider: SchedulerProvider,
    private val _clientDepot: ClientDepot,
) {
    fun buildDependencies(): SiteCreationScreenHelper.Dependencies = object : SiteCreationScreenHelper.Dependencies {
        override val clientDepot: ClientDepot = _clientDepot
        override val opEventLogger: OpEventLogger = _opEventLogger
        override val schedulerProvider: SchedulerProvider = _schedulerProvider
    }
}
