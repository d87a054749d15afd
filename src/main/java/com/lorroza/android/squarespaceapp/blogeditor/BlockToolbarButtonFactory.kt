/*
 * Builds the button models for the blog editor's block toolbar: rich-text formatting buttons and
 * the per-block action buttons such as move, delete, update media and AI writer. The per-block
 * list builders assemble ordered lists from createNonRteButton, and toggleButtonStates rebuilds
 * chosen buttons when their enabled state changes. Every button's color comes from its enabled
 * flag, so rebuilding a button through these methods keeps icon color and enabled state in step.
 * The AI writer button is added only while its feature flag is on, and that flag is read again on
 * each call rather than cached.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.lorroza.android.features.FeatureClient
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.blogeditor.BlockToolbarButton.NonRte
import com.lorroza.android.squarespaceapp.blogeditor.BlockToolbarButton.Rte
import com.lorroza.android.squarespaceapp.blogeditor.NonRteButtonType.AI_WRITER
import com.lorroza.android.squarespaceapp.blogeditor.NonRteButtonType.DELETE
import com.lorroza.android.squarespaceapp.blogeditor.NonRteButtonType.DOWN
import com.lorroza.android.squarespaceapp.blogeditor.NonRteButtonType.UP
import com.lorroza.android.squarespaceapp.blogeditor.NonRteButtonType.UPDATE_IMAGE
import com.lorroza.android.squarespaceapp.blogeditor.NonRteButtonType.UPDATE_VIDEO
import com.lorroza.android.squarespaceapp.internal.features.Features.FOCUSED_BLOG_EDITOR_AI_WRITER_ENABLED
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte.ItemStateType
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte.ItemStateType.BOLD
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte.ItemStateType.BULLETED_LIST
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte.ItemStateType.CENTER_ALIGN
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte.ItemStateType.H1
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte.ItemStateType.H2
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte.ItemStateType.H3
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte.ItemStateType.ITALIC
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte.ItemStateType.LEFT_ALIGN
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte.ItemStateType.NUMBERED_LIST
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte.ItemStateType.P1
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte.ItemStateType.RIGHT_ALIGN
import javax.inject.Inject

class BlockToolbarButtonFactory @Inject constructor(
    private val featureClient: FeatureClient
) {

    /**
     * Reads the feature flag on every invocation, so a flag change shows up on the next list
     * build. It returns null when the flag is off, which lets listOfNotNull drop the button, and
     * isEnabled only decides whether the button appears enabled or disabled.
     */
    val aiWriterButton: (isEnabled: Boolean) -> BlockToolbarButton.NonRte? = { isEnabled ->
        val isFeatureEnabled = featureClient.valueForFeature(
            FOCUSED_BLOG_EDITOR_AI_WRITER_ENABLED,
            Boolean::class
        )
        if (isFeatureEnabled) createNonRteButton(AI_WRITER, isEnabled) else null
    }

    /**
     * Icon color for enabled buttons, shared by every button type except DELETE.
     */
    private val defaultEnabledIconColorResId: Int = R.color.lightest_gray_100

    /**
     * Icon color for disabled buttons; DELETE uses the same resource when disabled.
     */
    private val defaultDisabledIconColorResId: Int = R.color.lightest_gray_600

    /**
     * Item order is AI writer (if the flag is on), then the block-specific buttons (null is
     * treated as empty), then a spacer, then DOWN, UP, DELETE. The spacer sits between the two
     * groups so it can take up the leftover width. For example, with the flag on and two
     * block-specific buttons the list has seven items. Each call creates a new spacer instance.
     */
    @SuppressWarnings("LongParameterList")
    fun getTextBlockButtons(
        blockSpecificButtons: List<BlockToolbarItemRenderable>?,
        canMoveDown: Boolean,
        canMoveUp: Boolean,
        canDelete: Boolean = true,
        isAiWriterAvailable: Boolean = true
    ): List<BlockToolbarItemRenderable> =
        listOfNotNull(aiWriterButton(isAiWriterAvailable)) +
                blockSpecificButtons.orEmpty() +
                BlockToolbarSpacer() +
                listOf(
                    createNonRteButton(DOWN, canMoveDown),
                    createNonRteButton(UP, canMoveUp),
                    createNonRteButton(DELETE, canDelete)
                )

    /**
     * UPDATE_IMAGE comes first, then DOWN, UP and DELETE; image blocks get no spacer and no AI
     * writer button.
     */
    fun getImageBlockButtons(
        canMoveDown: Boolean,
        canMoveUp: Boolean,
        canUpdate: Boolean = true,
        canDelete: Boolean = true
    ): List<BlockToolbarItemRenderable> =
        listOf(
            createNonRteButton(UPDATE_IMAGE, canUpdate),
            createNonRteButton(DOWN, canMoveDown),
            createNonRteButton(UP, canMoveUp),
            createNonRteButton(DELETE, canDelete)
        )

    /**
     * Same layout as the image list, with UPDATE_VIDEO in the first slot.
     */
    fun getVideoBlockButtons(
        canMoveDown: Boolean,
        canMoveUp: Boolean,
        canUpdate: Boolean = true,
        canDelete: Boolean = true
    ): List<BlockToolbarItemRenderable> =
        listOf(
            createNonRteButton(UPDATE_VIDEO, canUpdate),
            createNonRteButton(DOWN, canMoveDown),
            createNonRteButton(UP, canMoveUp),
            createNonRteButton(DELETE, canDelete)
        )

    /**
     * Only the move and delete actions, in the same order as the other lists, with no spacer.
     */
    fun getGenericBlockButtons(
        canMoveDown: Boolean,
        canMoveUp: Boolean,
        canDelete: Boolean = true
    ): List<BlockToolbarItemRenderable> =
        listOf(
            createNonRteButton(DOWN, canMoveDown),
            createNonRteButton(UP, canMoveUp),
            createNonRteButton(DELETE, canDelete)
        )

    /**
     * Returns a new list in the original order. Only NonRte buttons whose type is a key in
     * changedStates are rebuilt, so their color is recomputed along with enabled. Rte buttons, the
     * spacer and unlisted types pass through as the same instances, and map keys with no matching
     * button are ignored. For example, {UP to false} replaces the UP button with a disabled one
     * colored lightest_gray_600.
     */
    fun toggleButtonStates(
        buttons: List<BlockToolbarItemRenderable>,
        changedStates: Map<NonRteButtonType, Boolean>
    ): List<BlockToolbarItemRenderable> =
        buttons.map { button ->
            (button as? NonRte)?.type?.let { buttonType ->
                if (changedStates.containsKey(buttonType)) {
                    // containsKey was checked just above, and the map's values are non-null
                    // Booleans, so the lookup returns a value here.
                    createNonRteButton(buttonType, changedStates[buttonType]!!)
                } else {
                    // Buttons whose type is not in the map are kept unchanged, including their
                    // current enabled state.
                    button
                }
            } ?: button
        }

    /**
     * Because the when is the return value, it must be exhaustive. Adding an ItemStateType
     * constant therefore needs a branch here. The active state is passed through as given and does
     * not affect color, so an active but disabled button still gets the disabled color.
     */
    fun createTextButton(
        type: ItemStateType,
        enabled: Boolean,
        active: Boolean
    ): Rte {
        // Color depends only on enabled, for example false gives lightest_gray_600.
        val iconColorResId = if (enabled) defaultEnabledIconColorResId else defaultDisabledIconColorResId
        return when (type) {
            BOLD -> Rte(
                type = BOLD,
                enabled = enabled,
                iconResId = R.drawable.ic_bold,
                contentDescriptionResId = R.string.block_toolbar_rte_button_bold,
                color = iconColorResId,
                active = active
            )
            ITALIC -> Rte(
                type = ITALIC,
                enabled = enabled,
                iconResId = R.drawable.ic_italic,
                contentDescriptionResId = R.string.block_toolbar_rte_button_italic,
                color = iconColorResId,
                active = active
            )
            LEFT_ALIGN -> Rte(
                type = LEFT_ALIGN,
                enabled = enabled,
                iconResId = R.drawable.ic_text_align_left,
                contentDescriptionResId = R.string.block_toolbar_rte_button_align_left,
                color = iconColorResId,
                active = active
            )
            CENTER_ALIGN -> Rte(
                type = CENTER_ALIGN,
                enabled = enabled,
                iconResId = R.drawable.ic_text_align_center,
                contentDescriptionResId = R.string.block_toolbar_rte_button_align_center,
                color = iconColorResId,
                active = active
            )
            RIGHT_ALIGN -> Rte(
                type = RIGHT_ALIGN,
                enabled = enabled,
                iconResId = R.drawable.ic_text_align_right,
                contentDescriptionResId = R.string.block_toolbar_rte_button_align_right,
                color = iconColorResId,
                active = active
            )
            P1 -> Rte(
                type = P1,
                enabled = enabled,
                iconResId = R.drawable.ic_p1,
                contentDescriptionResId = R.string.block_toolbar_rte_button_p1,
                color = iconColorResId,
                active = active
            )
            H1 -> Rte(
                type = H1,
                enabled = enabled,
                iconResId = R.drawable.ic_h1,
                contentDescriptionResId = R.string.block_toolbar_rte_button_h1,
                color = iconColorResId,
                active = active
            )
            H2 -> Rte(
                type = H2,
                enabled = enabled,
                iconResId = R.drawable.ic_h2,
                contentDescriptionResId = R.string.block_toolbar_rte_button_h2,
                color = iconColorResId,
                active = active
            )
            H3 -> Rte(
                type = H3,
                enabled = enabled,
                iconResId = R.drawable.ic_h3,
                contentDescriptionResId = R.string.block_toolbar_rte_button_h3,
                color = iconColorResId,
                active = active
            )
            BULLETED_LIST -> Rte(
                type = BULLETED_LIST,
                enabled = enabled,
                iconResId = R.drawable.ic_bulleted_list,
                contentDescriptionResId = R.string.block_toolbar_rte_button_bulleted_list,
                color = iconColorResId,
                active = active
            )
            NUMBERED_LIST -> Rte(
                type = NUMBERED_LIST,
                enabled = enabled,
                iconResId = R.drawable.ic_numbered_list,
                contentDescriptionResId = R.string.block_toolbar_rte_button_numbered_list,
                color = iconColorResId,
                active = active
            )
        }
    }

    /**
     * The counterpart of createTextButton for action buttons; NonRte has no active state. Every
     * builder above and toggleButtonStates go through this method, so icon, description and color
     * for each type are defined only here.
     */
    internal fun createNonRteButton(type: NonRteButtonType, enabled: Boolean): NonRte {
        // DELETE ignores this value and picks its own colors below.
        val iconColorResId = if (enabled) defaultEnabledIconColorResId else defaultDisabledIconColorResId
        return when (type) {
            DOWN -> NonRte(
                type = DOWN,
                enabled = enabled,
                iconResId = R.drawable.ic_arrow_down,
                contentDescriptionResId = R.string.block_toolbar_button_down,
                color = iconColorResId
            )
            UP -> NonRte(
                type = UP,
                enabled = enabled,
                iconResId = R.drawable.ic_arrow_up,
                contentDescriptionResId = R.string.block_toolbar_button_up,
                color = iconColorResId
            )
            // When enabled, DELETE is drawn in dark red instead of the shared enabled gray. When
            // disabled, it falls back to the same gray as the other disabled buttons.
            DELETE -> NonRte(
                type = DELETE,
                enabled = enabled,
                iconResId = R.drawable.ic_trash_red,
                contentDescriptionResId = R.string.block_toolbar_button_delete,
                color = if (enabled) R.color.dark_red_500 else R.color.lightest_gray_600
            )
            UPDATE_IMAGE -> NonRte(
                type = UPDATE_IMAGE,
                enabled = enabled,
                iconResId = R.drawable.ic_block_image,
                contentDescriptionResId = R.string.block_toolbar_button_update_image,
                color = iconColorResId
            )
            // The icon color still follows enabled, so a disabled AI writer button looks like the
            // other disabled buttons.
            AI_WRITER -> NonRte(
                type = AI_WRITER,
                enabled = enabled,
                iconResId = R.drawable.ic_flash,
                contentDescriptionResId = R.string.block_toolbar_button_ai_writer,
                color = iconColorResId
            )
            UPDATE_VIDEO -> NonRte(
                type = UPDATE_VIDEO,
                enabled = enabled,
                iconResId = R.drawable.ic_block_video,
                contentDescriptionResId = R.string.block_toolbar_button_update_video,
                color = iconColorResId
            )
        }
    }
}
