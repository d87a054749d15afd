/*
 * Builds a fresh ActivityPosBinding from the wrapped activity's layout inflater on each
 * invocation, exposing it only as a generic ViewBinding.
 */
package com.lorroza.android.commerce.pos

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.lorroza.android.commerce.databinding.ActivityPosBinding

import kotlin.jvm.functions.Function0

class ActivityPosBindingInflater(
    private val activity: AppCompatActivity
) : Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        return ActivityPosBinding.inflate(activity.layoutInflater)
    }
}
