package com.lorroza.android.commerce.ui.util

import android.app.Application
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntentUtilsTest {

    @Test
    fun sharingTwoImagesSendsBothStreams() {
        val application = RuntimeEnvironment.getApplication()
        val images = listOf("content://images.test/1", "content://images.test/2")
        IntentUtils.showSystemShareChooser(application, "Share", images, "A mug")

        val share = shadowOf(application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        assertEquals(images.map(Uri::parse), share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
