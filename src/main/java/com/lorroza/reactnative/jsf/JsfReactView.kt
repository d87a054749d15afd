/*
 * Open React Native view for a JSF form whose module name and initial props come from
 * formConfiguration, which must be set before the view renders.
 */
package com.lorroza.reactnative.jsf

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import com.facebook.react.bridge.Arguments
import com.lorroza.reactnative.toolkit.BaseReactView

open class JsfReactView(
  context: Context,
  attributeSet: AttributeSet?,
  defStyleAttr: Int
) : BaseReactView(context, attributeSet, defStyleAttr), JsfContract {

  var formConfiguration: JsfFormConfiguration? = null

  /**
   * A configuration without props yields an empty Bundle rather than null.
   */
  override fun getProps(): Bundle {
    val config = requireFormConfiguration()
    return config.props?.let { Arguments.toBundle(it) } ?: Bundle()
  }

  override var interaction: JsfInteractionListener? = null

  override fun getModuleName(): String {
    val config = requireFormConfiguration()
    return config.moduleName
  }

  /**
   * Throws IllegalArgumentException while formConfiguration is still null, so getProps and
   * getModuleName cannot run unconfigured.
   */
  private fun requireFormConfiguration(): JsfFormConfiguration {
    return formConfiguration
        ?: throw IllegalArgumentException(
            """
        A ${JsfFormConfiguration::class.simpleName} is required prior to using this view.
        Did you remember to set this view's `formConfiguration` prior to rendering?
      """.trimIndent()
        )
  }
}
