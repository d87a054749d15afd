/*
 * Builds the popup menus, date and time pickers, keyboard hiding and AI writer tooltip used by
 * BlogEditorFragment, as extension functions on that fragment. Each menu function inflates a menu
 * resource, attaches a click listener that turns the chosen item into a BlogEditorPostAction sent
 * through BlogEditorPostViewModel.dispatchAction, and then shows the popup. The "done" menus first
 * hide the keyboard on any click and route scheduling to showDatePicker instead of dispatching an
 * action. The pickers are added to childFragmentManager under their TAG constants, which is how
 * the hide functions find them again.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar

import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.OnBalloonClickListener
import com.skydoves.balloon.overlay.BalloonOverlayCircle
import com.lorroza.android.core.ui.dialog.DatePickerFragment
import com.lorroza.android.core.ui.dialog.TimePickerFragment
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.datamodel.editor.BlockType

import java.util.Date

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Shows the add block menu anchored to the toolbar's opt_add item, using a bare MenuBuilder with
 * MenuPopupHelper so that setForceShowIcon can put icons next to the entries.
 */
fun BlogEditorFragment.renderAddBlockMenu(blogEditorPostViewModel: BlogEditorPostViewModel) {
    val toolbarView = requireActivity().findViewById<Toolbar>(R.id.toolbar)
    // The toolbar is looked up on the activity, so this only works while opt_add is present in the
    // activity toolbar; otherwise the menu cannot be shown and this throws.
    val anchorView = toolbarView.findViewById<View>(R.id.opt_add)
        ?: throw IllegalStateException("Unable to find view to anchor Add Block Menu to")
    val menuBuilder = MenuBuilder(requireActivity())
    val menuInflater = MenuInflater(requireActivity())
    menuInflater.inflate(R.menu.menu_add_block, menuBuilder)

    val optionsMenu = MenuPopupHelper(requireActivity(), menuBuilder, anchorView)
    optionsMenu.setForceShowIcon(true)
    // The video entry stays in the inflated menu but is hidden unless the view model's
    // videoBlocksEnabled flag is true, so the VIDEO branch below can only fire when that flag is
    // set.
    menuBuilder.findItem(R.id.addBlockTypeVideo).isVisible = blogEditorPostViewModel.videoBlocksEnabled

    menuBuilder.setCallback(object : MenuBuilder.Callback {
        override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
            // The keyboard is hidden before any branch runs, including for item ids that match no
            // branch.
            hideKeyboard()

            when (item.itemId) {
                R.id.addBlockTypeImage -> {
                    // Image and video blocks are dispatched from a GlobalScope coroutine after a
                    // 500 ms delay, so the action arrives later, on a coroutine thread rather than
                    // inside this callback.
                    GlobalScope.launch {
                        // short pause after hiding the keyboard before adding the block
                        delay(500)

                        blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.AddBlock(BlockType.IMAGE))
                    }
                }
                R.id.addBlockTypeVideo -> {
                    GlobalScope.launch {
                        // short pause after hiding the keyboard before adding the block
                        delay(500)

                        blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.AddBlock(BlockType.VIDEO))
                    }
                }
                // Text (HTML) and horizontal rule blocks are dispatched at once, within the click
                // callback.
                R.id.addBlockTypeText -> {
                    blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.AddBlock(BlockType.HTML))
                }
                R.id.addBlockTypeLine -> {
                    blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.AddBlock(BlockType.HORIZONTAL_RULE))
                }
            }
            // Returning true marks every selection as handled, even an id that matched no branch.
            return true
        }

        // Required by MenuBuilder.Callback; mode changes need no handling here.
        override fun onMenuModeChange(menu: MenuBuilder) {}
    })

    optionsMenu.show()
}

/**
 * Done menu for a new draft: discard, schedule, save as draft or publish, anchored to the given
 * view.
 */
fun BlogEditorFragment.renderNewDraftPostDoneMenu(
    view: View,
    blogEditorPostViewModel: BlogEditorPostViewModel,
    currentScheduleDateTimeMillis: Long?,
    styleRed: (MenuItem) -> Unit,
) {
    val popupMenu = PopupMenu(requireActivity(), view)
    popupMenu.menuInflater.inflate(R.menu.menu_new_draft_blog_post_actions, popupMenu.menu)

    val discardChangesMenuItem = popupMenu.menu.findItem(R.id.blogPostDiscardChanges)
    // The caller decides how the discard item is styled; the function receives the item only after
    // inflation, so the menu resource must contain blogPostDiscardChanges.
    styleRed.invoke(discardChangesMenuItem)

    popupMenu.setOnMenuItemClickListener { item ->
        hideKeyboard()

        when (item.itemId) {
            R.id.blogPostDiscardChanges -> {
                blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.DiscardChanges)
            }

            R.id.blogPostSchedule -> {
                // Scheduling dispatches nothing; it opens the date picker seeded with the current
                // schedule, if any.
                showDatePicker(currentScheduleDateTimeMillis)
            }

            R.id.blogPostSaveAsDraft -> {
                blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.SaveDraft)
            }

            R.id.blogPostPublish -> {
                blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.SaveAndPublish)
            }
        }
        // The listener always reports the click as consumed.
        true
    }

    popupMenu.show()
}

/**
 * Done menu for an existing draft; it differs from the new draft menu in its resource and in using
 * blogPostSaveChanges, which still dispatches SaveDraft.
 */
fun BlogEditorFragment.renderExistingDraftPostDoneMenu(
    view: View,
    blogEditorPostViewModel: BlogEditorPostViewModel,
    currentScheduleDateTimeMillis: Long?,
    styleRed: (MenuItem) -> Unit,
) {
    val popupMenu = PopupMenu(requireActivity(), view)
    popupMenu.menuInflater.inflate(R.menu.menu_existing_draft_blog_post_actions, popupMenu.menu)

    val discardChangesMenuItem = popupMenu.menu.findItem(R.id.blogPostDiscardChanges)
    styleRed.invoke(discardChangesMenuItem)

    popupMenu.setOnMenuItemClickListener { item ->
        hideKeyboard()

        when (item.itemId) {
            R.id.blogPostDiscardChanges -> {
                blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.DiscardChanges)
            }

            R.id.blogPostSchedule -> {
                showDatePicker(currentScheduleDateTimeMillis)
            }

            R.id.blogPostSaveChanges -> {
                blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.SaveDraft)
            }

            R.id.blogPostPublish -> {
                blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.SaveAndPublish)
            }
        }
        true
    }

    popupMenu.show()
}

/**
 * Image block menu with replace and remove entries; unlike the done menus it does not hide the
 * keyboard.
 */
fun BlogEditorFragment.showUpdateImageMenu(anchorView: View, blogEditorPostViewModel: BlogEditorPostViewModel) {
    val popupMenu = PopupMenu(requireActivity(), anchorView)
    with (popupMenu) {
        // Icons are only turned on when the popup's menu is a MenuBuilder; any other Menu is left
        // unchanged.
        menu.showIcons()
        menuInflater.inflate(R.menu.menu_update_image, menu)

        setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.replaceImage -> {
                    blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.ReplaceImage)
                }

                R.id.removeImage -> {
                    blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.RemoveImage)
                }
            }
            true
        }

        show()
    }
}

/**
 * Video block menu, built the same way as the image menu but with the video resource and the
 * ReplaceVideo and RemoveVideo actions.
 */
fun BlogEditorFragment.showUpdateVideoMenu(anchorView: View, blogEditorPostViewModel: BlogEditorPostViewModel) {
    val popupMenu = PopupMenu(requireActivity(), anchorView)
    with (popupMenu) {
        menu.showIcons()
        menuInflater.inflate(R.menu.menu_update_video, menu)

        setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.replaceVideo -> {
                    blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.ReplaceVideo)
                }

                R.id.removeVideo -> {
                    blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.RemoveVideo)
                }
            }
            true
        }

        show()
    }
}

// Makes optional item icons visible when the menu is a MenuBuilder
fun Menu.showIcons() {
    if (this is MenuBuilder) {
        setOptionalIconsVisible(true)
    }
}

/**
 * Done menu for a published post: only discard and save changes are handled, and saving dispatches
 * UpdatePublished rather than SaveDraft, so no schedule value is taken.
 */
fun BlogEditorFragment.renderPublishedPostDoneMenu(
    view: View,
    blogEditorPostViewModel: BlogEditorPostViewModel,
    styleRed: (MenuItem) -> Unit,
    ) {

    val popupMenu = PopupMenu(requireActivity(), view)
    popupMenu.menuInflater.inflate(R.menu.menu_published_blog_post_actions, popupMenu.menu)

    val discardChangesMenuItem = popupMenu.menu.findItem(R.id.blogPostDiscardChanges)
    styleRed.invoke(discardChangesMenuItem)

    popupMenu.setOnMenuItemClickListener { item ->
        hideKeyboard()

        when (item.itemId) {
            R.id.blogPostDiscardChanges -> {
                blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.DiscardChanges)
            }

            R.id.blogPostSaveChanges -> {
                blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.UpdatePublished)
            }
        }
        true
    }

    popupMenu.show()
}

/**
 * Done menu for a scheduled post; it handles the same items and dispatches the same actions as the
 * existing draft menu.
 */
fun BlogEditorFragment.renderSchedulePostDoneMenu(
    view: View,
    blogEditorPostViewModel: BlogEditorPostViewModel,
    currentScheduleDateTimeMillis: Long?,
    styleRed: (MenuItem) -> Unit,
    ) {

    val popupMenu = PopupMenu(requireActivity(), view)
    // The existing draft menu resource is reused here, and only the schedule item's title is
    // changed below.
    popupMenu.menuInflater.inflate(R.menu.menu_existing_draft_blog_post_actions, popupMenu.menu)

    val discardChangesMenuItem = popupMenu.menu.findItem(R.id.blogPostDiscardChanges)
    styleRed.invoke(discardChangesMenuItem)

    val scheduleLabel = resources.getString(R.string.blog_post_edit_schedule)
    // Swaps in the edit schedule label so the same schedule entry reads as editing an existing
    // schedule.
    popupMenu.menu.findItem(R.id.blogPostSchedule).title = scheduleLabel

    popupMenu.setOnMenuItemClickListener { item ->
        hideKeyboard()

        when (item.itemId) {
            R.id.blogPostDiscardChanges -> {
                blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.DiscardChanges)
            }

            R.id.blogPostSchedule -> {
                showDatePicker(currentScheduleDateTimeMillis)
            }

            R.id.blogPostSaveChanges -> {
                blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.SaveDraft)
            }

            R.id.blogPostPublish -> {
                blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.SaveAndPublish)
            }
        }
        true
    }

    popupMenu.show()
}

/**
 * Opens a date picker whose minimum date is today, converting the stored millis to a LocalDate
 * with Joda in the default time zone.
 */
fun BlogEditorFragment.showDatePicker(currentScheduleDateTimeMillis: Long?) {
    // Only null counts as no schedule: a value of 0L is still converted and used as a date.
    val datePicker = if (currentScheduleDateTimeMillis != null) {
        val currentScheduleDate = LocalDate.fromDateFields(Date(currentScheduleDateTimeMillis))
        // If create returns null for the stored date, a picker with only the minimum date is shown
        // instead, so a picker always opens.
        DatePickerFragment.create(currentScheduleDate, LocalDate.now()) ?: DatePickerFragment.create(minDate = LocalDate.now())
    } else {
        DatePickerFragment.create(minDate = LocalDate.now())
    }
    // The TAG used here is the one hideDatePicker searches for in the same child fragment manager.
    datePicker.show(childFragmentManager, DatePickerFragment.TAG)
}

/**
 * Opens a time picker seeded with the time of day of the stored schedule millis, or an unseeded
 * picker when the value is null.
 */
fun BlogEditorFragment.showTimePicker(currentScheduleDateTimeMillis: Long?) {
    val timePicker = if (currentScheduleDateTimeMillis != null) {
        val currentScheduleTime = LocalTime.fromDateFields(Date(currentScheduleDateTimeMillis))
        // Falls back to an unseeded picker whenever create returns null for the stored time.
        TimePickerFragment.create(currentScheduleTime) ?: TimePickerFragment.create()
    } else {
        TimePickerFragment.create()
    }
    timePicker.show(childFragmentManager, TimePickerFragment.TAG)
}

/**
 * Dismisses the date picker if one is attached under its tag; if none is attached, nothing
 * happens.
 */
fun BlogEditorFragment.hideDatePicker() {
    // The safe cast to a nullable type yields null when no fragment has the tag.
    val datePicker = childFragmentManager.findFragmentByTag(DatePickerFragment.TAG) as DatePickerFragment?
    datePicker?.dismiss()
}

/**
 * Dismisses the time picker if one is attached under its tag; if none is attached, nothing
 * happens.
 */
fun BlogEditorFragment.hideTimePicker() {
    val timePicker = childFragmentManager.findFragmentByTag(TimePickerFragment.TAG) as TimePickerFragment?
    timePicker?.dismiss()
}

/**
 * Hides the soft keyboard for the window that holds this fragment's view.
 */
fun BlogEditorFragment.hideKeyboard() {
    val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // When the fragment's view is null, a null token is passed; the flags value 0 requests no
    // special hide behaviour.
    inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
}

/**
 * Dispatches the AI writer non-RTE toolbar button action; it is used as the tooltip's click
 * handler.
 */
private fun onAiWriterButtonClick(blogEditorPostViewModel: BlogEditorPostViewModel) {
    blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.BlockToolbarNonRteButtonClick(NonRteButtonType.AI_WRITER))
}

/**
 * Builds, but does not show, the AI writer tooltip; the caller must display the returned Balloon.
 */
fun BlogEditorFragment.initAiWriterTooltip(blogEditorPostViewModel: BlogEditorPostViewModel): Balloon {
    val listener = OnBalloonClickListener { onAiWriterButtonClick(blogEditorPostViewModel) }
    // Through the Balloon library's persisted count, the preference name and show count of 1 limit
    // the tooltip to one showing. Because outside touches do not dismiss it, it stays until it is
    // tapped or the view lifecycle pauses. A tap both dispatches the AI writer action through the
    // listener and dismisses the tooltip.
    return Balloon.Builder(requireContext())
        .setPreferenceName("ai_writer_tooltip")
        .setShowCounts(1)
        .setWidth(Int.MIN_VALUE)
        .setHeight(Int.MIN_VALUE)
        .setMarginBottomResource(R.dimen.spacing_small)
        .setMarginLeftResource(R.dimen.spacing_small)
        .setPaddingResource(R.dimen.spacing_medium)
        .setLayout(R.layout.ai_writer_tooltip)
        .setCornerRadius(0F)
        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        .setArrowAlignAnchorPaddingRatio(1F)
        .setArrowOrientationRules(ArrowOrientationRules.ALIGN_ANCHOR)
        .setArrowColorResource(R.color.lightest_base)
        .setBackgroundColorResource(R.color.lightest_base)
        .setLifecycleOwner(viewLifecycleOwner)
        .setIsVisibleOverlay(true)
        .setOverlayColorResource(R.color.translucent_light_grey)
        .setOverlayShape(BalloonOverlayCircle(R.dimen.balloon_tooltip_overlay_radius))
        .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
        .setDismissWhenLifecycleOnPause(true)
        .setDismissWhenClicked(true)
        .setDismissWhenTouchOutside(false)
        .setOnBalloonClickListener(listener)
        .build()
}
