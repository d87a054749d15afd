/*
 * Checks how GetStartedCarouselAdapter binds its edit-homepage cards, under Robolectric with a
 * bare Application. The test builds one card without a screenshot URL and one with, then binds a
 * single view holder to both in turn, as a RecyclerView does when it recycles a holder. Whatever
 * the first binding set on the card's image must be undone by the second.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import android.app.Application
import android.widget.FrameLayout
import android.widget.ImageView
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.ui.renderables.ButtonRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.GetStartedCarouselItemRenderable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The get-started carousel's cards as its list binds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetStartedCarouselAdapterTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    /**
     * Builds an EditHomepage card in which only the title and the screenshot URL vary; a null URL
     * is the case that shows the placeholder.
     */
    private fun homepage(title: String, screenshotUrl: String?) = GetStartedCarouselItemRenderable.EditHomepage(
        TextRenderable.Literal(title), TextRenderable.Literal("Description"),
        ButtonRenderable(TextRenderable.Literal("Edit")), ButtonRenderable(TextRenderable.Literal("Hide")), screenshotUrl
    )

    @Test
    fun aHomepageCardThatShowedThePlaceholderShowsItsScreenshotPlainly() {
        val adapter = GetStartedCarouselAdapter()
        adapter.setItems(listOf(homepage("No screenshot", null), homepage("Screenshot", "http://my-site.sqsp.test/screenshot.png")))
        // one holder, recycled from the placeholder card to the screenshot card
        val holder = adapter.createViewHolder(FrameLayout(application), adapter.getItemViewType(0))
        // Position 0 is bound first, so the holder still carries the placeholder's styling when
        // position 1 is bound over it.
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        val image = holder.itemView.findViewById<ImageView>(R.id.cardImage)!!
        // After the second bind the image must be back to FIT_CENTER with no background, so
        // nothing from the placeholder binding is left on the holder.
        assertEquals(ImageView.ScaleType.FIT_CENTER, image.scaleType)
        assertNull(image.background)
    }
}
