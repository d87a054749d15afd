/*
 * Hosts a React Native rich text editor component and forwards its text changes to a Kotlin
 * callback. initialize assigns the starting value, placeholder, height and callback before calling
 * the base initialize. getProps reads those fields when it builds the component's props. getProps
 * nests a link toolbar entry inside the toolbar option list and fixes the editor's height. Edits
 * arrive through onChange and go to the registered Callbacks.
 */
package com.lorroza.android.inventory.ui.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Arguments
import com.lorroza.android.inventory.rte.RichTextEditorManager
import com.lorroza.reactnative.toolkit.BaseReactView
import com.lorroza.reactnative.toolkit.ReactViewRegistry
import com.lorroza.reactnative.toolkit.arguments.of
import com.lorroza.reactnative.toolkit.arguments.toBundle

/**
 * Wrapper class for react native rich text editor view.
 */
class RichTextEditorView : BaseReactView, RichTextEditorManager.RichTextEditorCallback {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object {
        private const val COMPONENT_NAME = "RichTextEditor"
    }

    /**
     * This is only the starting text sent in props, and onChange does not update it.
     */
    var value = ""

    private var placeholder = ""
    private var minHeight = 0
    private var callback: Callbacks? = null

    fun initialize(
        reactViewRegistry: ReactViewRegistry,
        reactInstanceManager: ReactInstanceManager,
        callback: Callbacks,
        initialValue: String?,
        placeholder: String,
        minHeight: Int
    ) {
        // A null initialValue keeps the current value.
        initialValue?.let {
            this.value = it
        }
        this.callback = callback
        this.placeholder = placeholder
        this.minHeight = minHeight

        super.initialize(reactViewRegistry, reactInstanceManager, false)
    }

    /**
     * The props are built inside out: the URL option list goes into a link-type map, that map into
     * a link entry array, and that array becomes the third toolbar option.
     */
    override fun getProps(): Bundle = Arguments.createArray()
        .of("URL")
        .let { linkOptions ->
            Arguments.createMap()
                .of("linkTypeOptions" to linkOptions)
        }
        .let { linkInterface ->
            Arguments.createArray()
                .of("link", linkInterface)
        }
        .let {
            Arguments.createArray()
                .of(
                    "strong",
                    "em",
                    it, // Link Interface.
                    "heading1",
                    "heading2",
                    "paragraph",
                    "blockQuote",
                    "orderedList",
                    "unorderedList",
                    "indent",
                    "outdent",
                    "clearFormatting")
        }.let {
            Arguments.createMap().of(
                "attachToolbarToKeyboard" to true,
                "autoGrow" to false,
                "fill" to true,
                "value" to value,
                "placeholder" to placeholder,

                // Min and max heights are the same value so the editor keeps a fixed height.
                "minHeight" to minHeight,
                "maxHeight" to minHeight,
                "toolbarOptions" to it)
        }
        .toBundle()

    /**
     * Before initialize runs no callback is set, so changes that arrive then are dropped.
     */
    override fun onChange(richText: String) {
        callback?.onChange(richText)
    }

    override fun getModuleName() = COMPONENT_NAME

    interface Callbacks {
        fun onChange(richText: String)
    }
}
