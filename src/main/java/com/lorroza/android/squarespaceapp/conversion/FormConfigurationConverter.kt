/*
 * Builds a form configuration for a module. Each resolvable prop is first resolved against the
 * context and stored as a string, then the plain props are merged into the same map.
 */
package com.lorroza.android.squarespaceapp.conversion

import android.content.Context

import com.facebook.react.bridge.WritableMap
import com.lorroza.android.squarespaceapp.ui.renderables.FormRenderable
import com.lorroza.reactnative.jsf.JsfFormConfiguration
import com.lorroza.reactnative.toolkit.arguments.ArgumentUtils

fun FormRenderable.toFormConfiguration(context: Context): JsfFormConfiguration {
    val map: WritableMap = ArgumentUtils.createMap()

    resolvableProps?.forEach { (key, value) ->
        map.putString(key, value.resolve(context).toString())
    }

    props?.let {
        map.merge(it)
    }

    return JsfFormConfiguration(moduleName, map)
}
