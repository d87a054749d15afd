/*
 * A React-backed view that takes its module name and launch props from formConfiguration, which
 * must be set before rendering reads either one. It also holds the interaction listener that
 * receives form events.
 */
package com.lorroza.reactnative.jsf

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import com.facebook.react.bridge.Arguments
import com.lorroza.reactnative.toolkit.BaseReactView

/**
 * A React-powered view for rendering a JSF form.
 */
open class ReactRenderView(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int
) : BaseReactView(
    context,
    attrs,
    defStyleAttr),
  JsfContract {
  override var interaction: JsfInteractionListener? = null

  var formConfiguration: JsfFormConfiguration? = null

  override fun getProps(): Bundle {
      // If the configuration has no props, an empty Bundle is returned.
      return requireFormConfiguration().props?.let { Arguments.toBundle(it) } ?: Bundle()
  }

  override fun getModuleName(): String {
    return requireFormConfiguration().moduleName
  }

  /**
   * Throws IllegalArgumentException while formConfiguration is unset.
   */
  private fun requireFormConfiguration(): JsfFormConfiguration {
    return formConfiguration
        ?: throw IllegalArgumentException(
          """
        A JsfFormConfiguration is required prior to using this view.
        Did you remember to set this view's `formConfiguration` prior to rendering?
      """.trimIndent())
  }
}
