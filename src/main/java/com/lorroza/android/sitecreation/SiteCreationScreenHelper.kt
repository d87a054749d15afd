package com.lorroza.android.sitecreation

import android.app.Activity
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.sitecreation.view.SiteCreationRequestFragment
import com.lorroza.android.sitecreation.view.TemplateSelectionFragment
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.tracker.operational.OpEventLogger

interface SiteCreationScreenHelper {

    /**
     * Interface dependencies to be given to the helper
     */
    interface Dependencies {
        /**
         * Provides a scheduler that defines in which threads should main tasks occur
         * in Rx composition to deliver observables
         */
        val schedulerProvider: SchedulerProvider

        /**
         * Instance of OperationalEventLogger from the caller module
         */
        val opEventLogger: OpEventLogger

        /**
         * Instance that aggregates all the clients used in the calling mobile app
         */
        val clientDepot: ClientDepot
    }

    fun newTemplateSelectionFragment(): TemplateSelectionFragment

    fun newCreateSiteFragment(pickedTemplatePayload: String): SiteCreationRequestFragment

    fun startSiteCreationActivity(activity: Activity)

    companion object {
        // Sets the dependencies before returning the helper, so the fragments and activity it
        // creates can be injected. Every call rebuilds the component and returns a new helper.
        fun getInstance(dependencies: Dependencies): SiteCreationScreenHelper {
            setDependencies(dependencies)
            return SiteCreationScreenHelperImpl()
        }

        // Lets callers replace the dependencies without creating a new helper.
        fun setDependencies(dependencies: Dependencies) {
            Injector.setDependency(dependencies)
        }
    }
}
