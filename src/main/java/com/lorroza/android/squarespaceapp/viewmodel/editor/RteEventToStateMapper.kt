/*
 * Turns a rich text state event from the web view into an RteState for the block toolbar.
 * mapToState builds buttons in a fixed order (bold, italic, alignment, text style, list type),
 * each through BlockToolbarButtonFactory, then copies the height, focus, selection and cursor
 * fields. The grouped controls (alignment, heading style and list type) each collapse several item
 * states into one button that shows the active choice, following a fixed priority with an inactive
 * fallback.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import com.lorroza.android.squarespaceapp.blogeditor.BlockToolbarButton
import com.lorroza.android.squarespaceapp.blogeditor.BlockToolbarButtonFactory
import com.lorroza.android.squarespaceapp.blogeditor.RteState
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte.ItemStateType
import javax.inject.Inject

class RteEventToStateMapper @Inject constructor(
    private val buttonStateFactory: BlockToolbarButtonFactory
) {

    /**
     * Bold, italic, alignment and text style buttons are added only when their item states are
     * present, while the list button is always added. Example: an event whose itemStates hold only
     * BOLD yields two buttons: bold, and an inactive but enabled bulleted list.
     */
    fun mapToState(event: WebViewRte): RteState {
        val buttons = mutableListOf<BlockToolbarButton.Rte>()
        mapBoldButton(event.itemStates[ItemStateType.BOLD])?.let {
            buttons.add(it)
        }
        mapItalicButton(event.itemStates[ItemStateType.ITALIC])?.let {
            buttons.add(it)
        }
        mapTextAlignmentButton(event.itemStates)?.let {
            buttons.add(it)
        }
        mapTextStyleButton(event.itemStates)?.let {
            buttons.add(it)
        }
        mapListTypeButton(event.itemStates)?.let {
            buttons.add(it)
        }

        // An empty selection becomes null, and a missing selection position becomes an empty
        // string.
        val selectedText = event.selectedText.ifEmpty { null }
        return RteState(
            buttons,
            event.height,
            event.viewFocused,
            event.selectionType,
            event.selectionPos ?: "",
            selectedText,
            event.textCursor.bottom
        )
    }

    /**
     * Copies active and enabled straight from the item state; without a state there is no button.
     */
    private fun mapBoldButton(itemState: WebViewRte.ItemState?): BlockToolbarButton.Rte? {
        val buttonState = itemState?.let { ButtonState(ItemStateType.BOLD, it.active, it.enabled) }
        return buttonState?.let { createTextButton(it) }
    }

    private fun mapItalicButton(itemState: WebViewRte.ItemState?): BlockToolbarButton.Rte? {
        val buttonState = itemState?.let { ButtonState(ItemStateType.ITALIC, it.active, it.enabled) }
        return buttonState?.let { createTextButton(it) }
    }

    /**
     * Priority is right, then center, then left; the left fallback is always inactive but keeps
     * its own enabled flag. Example: right inactive and center active give an active center
     * button; with nothing active and no LEFT_ALIGN state there is no button. The rightAlign
     * variable ends up holding whichever state wins.
     */
    private fun mapTextAlignmentButton(itemStates: Map<ItemStateType, WebViewRte.ItemState>): BlockToolbarButton.Rte? {
        var rightAlign = itemStates[ItemStateType.RIGHT_ALIGN]?.let {
                ButtonState(ItemStateType.RIGHT_ALIGN, it.active, it.enabled)
            }
        val centerAlign = itemStates[ItemStateType.CENTER_ALIGN]?.let {
                ButtonState(ItemStateType.CENTER_ALIGN, it.active, it.enabled)
            }
        val leftAlign = itemStates[ItemStateType.LEFT_ALIGN]?.let {
                ButtonState(ItemStateType.LEFT_ALIGN, active = false, enabled = it.enabled)
            }

        // The active alignment wins; otherwise fall back to an inactive left alignment
        if (rightAlign == null || !rightAlign.active) {
             if (centerAlign != null && centerAlign.active) {
                rightAlign = centerAlign
             } else {
                 rightAlign = leftAlign
             }
        }

        return rightAlign?.let { createTextButton(it) }
    }

    /**
     * Priority is H3, H2, H1, then P1, which is always shown inactive. Example: H2 and H1 both
     * active with H3 inactive give H2; nothing active and no P1 state give no button.
     */
    private fun mapTextStyleButton(itemStates: Map<ItemStateType, WebViewRte.ItemState>): BlockToolbarButton.Rte? {
        var h3Style = itemStates[ItemStateType.H3]?.let {
                ButtonState(ItemStateType.H3, it.active, it.enabled)
            }
        val h2Style = itemStates[ItemStateType.H2]?.let {
                ButtonState(ItemStateType.H2, it.active, it.enabled)
            }
        val h1Style = itemStates[ItemStateType.H1]?.let {
                ButtonState(ItemStateType.H1, it.active, it.enabled)
            }
        val p1Style = itemStates[ItemStateType.P1]?.let {
                ButtonState(ItemStateType.P1, active = false, enabled = it.enabled)
            }

        // The first active heading wins; otherwise fall back to an inactive paragraph style
        if (h3Style == null || !h3Style.active) {
            if (h2Style != null && h2Style.active) {
                h3Style = h2Style
            } else if (h1Style != null && h1Style.active) {
                h3Style = h1Style
            } else {
                h3Style = p1Style
            }
        }

        return h3Style?.let { createTextButton(it) }
    }

    /**
     * Never returns null. Numbered wins only when bulleted is not active, and when neither is
     * active the fallback ignores any incoming bulleted enabled flag.
     */
    private fun mapListTypeButton(itemStates: Map<ItemStateType, WebViewRte.ItemState>): BlockToolbarButton.Rte {
        var bulletedList = itemStates[ItemStateType.BULLETED_LIST]?.let {
                ButtonState(ItemStateType.BULLETED_LIST, it.active, it.enabled)
            }
        val numberedList = itemStates[ItemStateType.NUMBERED_LIST]?.let {
                ButtonState(ItemStateType.NUMBERED_LIST, it.active, it.enabled)
            }

        // Without an active list type, show an inactive but enabled bulleted list button
        if (bulletedList == null || !bulletedList.active) {
            if (numberedList != null && numberedList.active) {
                bulletedList = numberedList
            } else {
                bulletedList = ButtonState(
                    ItemStateType.BULLETED_LIST,
                    active = false,
                    enabled = true
                )
            }
        }

        return createTextButton(
            bulletedList
        )
    }

    private fun createTextButton(buttonState: ButtonState) = buttonStateFactory.createTextButton(
        type = buttonState.type,
        enabled = buttonState.enabled,
        active = buttonState.active
    )

}
