package com.lorroza.android.squarespaceapp.viewmodel.editor

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.ui.activities.MainNavigationActivity
import com.lorroza.android.squarespaceapp.ui.views.webview.EditorWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The editor page's file chooser in the real app: the editor's view model, from the main screen, opens the app's image picker. */
class EditorMediaPickerTest : SignedInAppTest() {

    @Test
    fun thePagesFileChooserOpensTheImagePicker() {
        val main = app.mainScreen() as MainNavigationActivity
        // the editor's view model and web view as the editor fragment joins them on the main screen
        val editor = ViewModelProvider(main)[EditorViewModel::class.java]
        editor.routeObservable.subscribe { it.dispatchWith(main.router) }
        val page = EditorWebView(main).apply { mediaSelectionCallback = editor }

        // the page's file input asks for images
        shadowOf(page).webChromeClient!!.onShowFileChooser(page, {}, null)
        val picker = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        assertEquals("image/*", picker.type)
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
    }
}
