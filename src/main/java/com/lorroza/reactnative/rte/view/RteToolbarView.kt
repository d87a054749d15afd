/*
 * Serves the RichTextToolbar component name and an empty props bundle to its base view. Toolbar
 * messages are ignored until a caller assigns messages, which starts out null.
 */
package com.lorroza.reactnative.rte.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet

import com.lorroza.reactnative.toolkit.BaseReactView

open class RteToolbarView(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : BaseReactView(context, attributeSet, defStyleAttr), RteToolbarContract {

  companion object {
    private const val COMPONENT_NAME = "RichTextToolbar"
  }

  override var messages: RteToolbarContract.Messages? = null

  override fun getModuleName() = COMPONENT_NAME

  override fun getProps(): Bundle = Bundle()
}
