package com.lorroza.android.squarespaceapp.ui.fragments

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The focused blog editor's opt-in dialog on the main screen of the real app: opting in opens the new editor on the blog, opting out falls back. */
class BlogEditorOptInDialogFragmentTest : SignedInAppTest() {

    /** Shows the dialog as the app's Router shows it over the main screen; [dismissed] counts the fallbacks to the legacy editor. */
    private fun show(main: FragmentActivity, postId: String?, dismissed: () -> Unit): View {
        BlogEditorOptInDialogFragment.create("b1", postId, dismissed).show(main.supportFragmentManager, BlogEditorOptInDialogFragment.TAG)
        return app.await("the dialog") { (main.supportFragmentManager.findFragmentByTag(BlogEditorOptInDialogFragment.TAG) as? BlogEditorOptInDialogFragment)?.view }
    }

    private fun extras(intent: Intent) = intent.extras!!.let { e -> e.keySet().associateWith { e.get(it) } }

    @Test
    fun optingInOpensTheNewEditorAndOptingOutFallsBack() {
        val main = app.mainScreen() as FragmentActivity
        var fallbacks = 0

        show(main, "p1") { fallbacks++ }.findViewById<View>(R.id.optInButton)!!.performClick()
        val editor = app.next()
        assertEquals(BlogEditorActivity::class.java.name, editor.component!!.className)
        assertEquals(extras(BlogEditorActivity.createIntent(main, "b1", "p1")), extras(editor))
        app.await("the dialog to close") { main.supportFragmentManager.findFragmentByTag(BlogEditorOptInDialogFragment.TAG)?.let { null } ?: Unit }
        assertEquals(0, fallbacks)

        show(main, null) { fallbacks++ }.findViewById<View>(R.id.optOutButton)!!.performClick()
        app.await("the fallback") { fallbacks.takeIf { it == 1 } }
        assertTrue(generateSequence { shadowOf(app.application).nextStartedActivity }.none { it.component!!.className == BlogEditorActivity::class.java.name })
        assertFalse(main.isFinishing)
    }

    @Test
    fun aDialogTheSystemRecreatedClosesOnDismiss() {
        val main = app.mainScreen() as FragmentActivity
        // the system recreates the dialog from its arguments alone, so it has no callback from create()
        BlogEditorOptInDialogFragment().apply { arguments = BlogEditorOptInDialogFragment.create("b1", null) {}.arguments }
            .show(main.supportFragmentManager, BlogEditorOptInDialogFragment.TAG)
        app.await("the dialog") { (main.supportFragmentManager.findFragmentByTag(BlogEditorOptInDialogFragment.TAG) as? BlogEditorOptInDialogFragment)?.view }
            .findViewById<View>(R.id.dismissButton)!!.performClick()
        app.await("the dialog to close") { main.supportFragmentManager.findFragmentByTag(BlogEditorOptInDialogFragment.TAG)?.let { null } ?: Unit }
        assertFalse(main.isFinishing)
    }
}
