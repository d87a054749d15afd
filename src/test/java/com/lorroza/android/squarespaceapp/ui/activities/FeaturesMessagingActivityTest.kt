package com.lorroza.android.squarespaceapp.ui.activities

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.authstore.di.StoreModule
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.boundsInWindow
import com.lorroza.android.squarespaceapp.isOnScreen
import com.lorroza.android.squarespaceapp.ui.fragments.HomeFragment
import com.lorroza.android.squarespaceapp.ui.views.MenuView
import org.junit.Assert.assertTrue
import org.junit.Test

/** The what's-new inbox, opened from the Home tab's menu in the real app signed in against the stand-in server. */
class FeaturesMessagingActivityTest : SignedInAppTest() {

    @Test
    fun theInboxMarksItsMessagesReadAndAHiddenMessageStaysHidden() {
        val main = app.mainScreen() as FragmentActivity
        val home = app.await("the Home tab") { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.view }
        home.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_feature_messages, 0)
        val tags = main.getString(R.string.feature_messages_tags_categories_title)
        val intent = generateSequence { app.next() }.first { it.component!!.className == FeaturesMessagingActivity::class.java.name }
        val inbox = app.launch(intent, "FeaturesMessagingActivity") { app.find(it, tags) }
        // the first two messages on screen, each with its title, description and picture one under another, its menu under them
        for (position in 0..1) {
            val row = app.await("message $position") { inbox.findViewById<RecyclerView>(R.id.messagesRecycler)!!.layoutManager!!.findViewByPosition(position) }
            app.await("the picture of message $position") { row.findViewById<ImageView>(R.id.messageImage)!!.drawable }
            assertTrue("message $position", row.isOnScreen())
            listOf(R.id.messageTitle, R.id.messageDescription, R.id.messageImage, R.id.messageMenu).map { row.findViewById<View>(it)!! }
                .zipWithNext { above, below -> assertTrue("message $position", above.height > 0 && above.boundsInWindow().bottom <= below.boundsInWindow().top) }
        }
        // the newest message is kept as read (the Home tab's inbox badge goes by it)
        val general = app.application.getSharedPreferences(StoreModule.GENERAL_STORE, Context.MODE_PRIVATE)
        app.await("the last message read") { general.getString("lastFeatureMessageRead", null) }

        // the tags message (the last) hides from its menu, for good
        val messages = inbox.findViewById<RecyclerView>(R.id.messagesRecycler)!!
        val count = messages.adapter!!.itemCount
        messages.scrollToPosition(count - 1)
        val row = messages.findContainingItemView(app.await("the tags message") { app.find(inbox, tags) })!!
        row.findViewById<MenuView>(R.id.messageMenu)!!.menu.performIdentifierAction(R.id.action_hide, 0)
        app.await("the message to go") { (messages.adapter!!.itemCount == count - 1).takeIf { it } }
        app.launch(FeaturesMessagingActivity.getIntent(main), "FeaturesMessagingActivity") {
            val shown = it.findViewById<RecyclerView>(R.id.messagesRecycler)!!.adapter!!.itemCount
            (shown == count - 1 && (shown > 0 || it.findViewById<View>(R.id.emptyListDescription)!!.isShown)).takeIf { ok -> ok }
        }
    }
}
