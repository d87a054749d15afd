/*
 * Hosts a React Native rich text editor component inside an Android view and relays its edits back
 * to native code. A caller first invokes initialize with the registry, the instance manager, a
 * Callbacks receiver and display settings, which are kept in fields before the base view is
 * initialized. getModuleName and getProps supply the component name and a props bundle built from
 * those fields plus a fixed toolbar set. Edits arrive through onChange from the manager's callback
 * interface and go to the stored Callbacks.
 */
package com.lorroza.android.commerce.ui.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Arguments
import com.lorroza.android.commerce.rte.RichTextEditorManager
import com.lorroza.reactnative.toolkit.BaseReactView
import com.lorroza.reactnative.toolkit.ReactViewRegistry
import com.lorroza.reactnative.toolkit.arguments.of
import com.lorroza.reactnative.toolkit.arguments.toBundle

class RichTextEditorView : BaseReactView, RichTextEditorManager.RichTextEditorCallback {

    interface Callbacks {
        fun onChange(richText: String)
    }

    /**
     * Sent as the editor's initial content; onChange does not update it.
     */
    var value: String = ""
    private var placeholder: String = ""
    private var minHeight: Int = 0
    private var callback: Callbacks? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun initialize(
        reactViewRegistry: ReactViewRegistry,
        reactInstanceManager: ReactInstanceManager,
        callback: Callbacks,
        initialValue: String?,
        placeholder: String,
        minHeight: Int
    ) {
        // A null initialValue leaves the current value, "" unless it was set earlier.
        if (null != initialValue) {
            this.value = initialValue
        }

        this.callback = callback
        this.placeholder = placeholder
        this.minHeight = minHeight

        // getProps reads these fields, so they are assigned before the base initialization.
        super.initialize(reactViewRegistry, reactInstanceManager, false)
    }

    override fun getModuleName(): String = COMPONENT_NAME

    override fun getProps(): Bundle {
        val linkTypeArray = Arguments.createArray().of("URL")
        val linkTypeOptions = Arguments.createMap().of("linkTypeOptions" to linkTypeArray)
        // The link option is passed as ["link", { linkTypeOptions: [...] }]
        val linkOption = Arguments.createArray().of("link", linkTypeOptions)

        // Twelve toolbar entries in display order, with the link entry as a nested array.
        val toolbarOptionsArray = Arguments.createArray().of(
            "strong", "em", linkOption, "heading1", "heading2", "paragraph", "blockQuote",
            "orderedList", "unorderedList", "indent", "outdent", "clearFormatting"
        )

        // Using minHeight as maxHeight too, with autoGrow off, gives the editor a fixed height.
        val props = Arguments.createMap().of(
            "attachToolbarToKeyboard" to true,
            "autoGrow" to false,
            "fill" to true,
            "value" to value,
            "placeholder" to placeholder,
            "minHeight" to minHeight,
            "maxHeight" to minHeight,
            "toolbarOptions" to toolbarOptionsArray
        )
        return props.toBundle()
    }

    /**
     * Silently dropped if initialize has not yet supplied a callback.
     */
    override fun onChange(richText: String) {
        callback?.onChange(richText)
    }

    companion object {
        private const val COMPONENT_NAME = "RichTextEditor"
    }

}
