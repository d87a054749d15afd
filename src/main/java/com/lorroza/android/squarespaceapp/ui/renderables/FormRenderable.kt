/*
 * Names a form module plus optional React Native props and resolvable text props.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import com.facebook.react.bridge.ReadableMap
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.Renderable

class FormRenderable(
  val moduleName: String,
  val props: ReadableMap?,
  val resolvableProps: Map<String, TextRenderable>?
) : Renderable
