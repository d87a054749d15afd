/*
 * Implements the helper by creating the library's fragments and launching its activity. It keeps
 * no state. The screens it returns expect their dependencies to have been set already through
 * getInstance.
 */
package com.lorroza.android.sitecreation

import android.app.Activity
import com.lorroza.android.sitecreation.view.SiteCreationActivity
import com.lorroza.android.sitecreation.view.SiteCreationRequestFragment
import com.lorroza.android.sitecreation.view.TemplateSelectionFragment

internal class SiteCreationScreenHelperImpl : SiteCreationScreenHelper {

    override fun newCreateSiteFragment(pickedTemplatePayload: String) =
            SiteCreationRequestFragment.newInstance(pickedTemplatePayload)

    override fun newTemplateSelectionFragment() = TemplateSelectionFragment()

    override fun startSiteCreationActivity(activity: Activity) {
        SiteCreationActivity.launch(activity)
    }
}
