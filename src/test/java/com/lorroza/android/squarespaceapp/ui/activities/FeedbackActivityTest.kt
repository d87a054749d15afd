/*
 * Drives the feedback form opened with the negative option in the signed-in app. The form must
 * show the matching description, and the send action must be offered once text is typed.
 * Triggering send must close the form, show the success toast and record in the general
 * preferences that feedback was completed.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.lorroza.android.authstore.di.StoreModule
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.datamodel.FeedbackOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The feedback form the Home tab's feedback card opens, in the real app signed in against the stand-in server. */
class FeedbackActivityTest : SignedInAppTest() {

    @Test
    fun sentFeedbackThanksTheMemberClosesTheFormAndRetiresTheCard() {
        val form = app.launch(FeedbackActivity.getIntent(app.signInAndPick(), FeedbackOption.NEGATIVE), "FeedbackActivity") as FeedbackActivity
        assertEquals(form.getString(R.string.feedback_description_bad), form.findViewById<TextView>(R.id.description)!!.text.toString())

        form.findViewById<EditText>(R.id.feedbackInput)!!.setText("The page list is slow")
        val menu = form.findViewById<Toolbar>(R.id.themedToolbar)!!.menu
        assertTrue(menu.findItem(R.id.action_send).isVisible)
        menu.performIdentifierAction(R.id.action_send, 0)

        // takeIf yields null until isFinishing is true, so the wait ends only once the form is
        // closing.
        app.await("the form to close") { form.isFinishing.takeIf { it } }
        assertEquals(form.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast())
        val general = app.application.getSharedPreferences(StoreModule.GENERAL_STORE, Context.MODE_PRIVATE)
        // The flag defaults to false when absent, so this passes only if the send wrote it.
        assertTrue(general.getBoolean("hasCompletedFeedback", false))
    }
}
