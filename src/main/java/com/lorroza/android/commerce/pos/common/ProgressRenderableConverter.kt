/*
 * Builds visible progress renderables with messages from string resources via StringResolver. One
 * is for turning off test mode and one is for authorizing the SDK.
 */
package com.lorroza.android.commerce.pos.common

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver

import javax.inject.Inject

class ProgressRenderableConverter @Inject constructor(private val stringResolver: StringResolver) {
    fun getTestModeProgressRenderable(): ProgressRenderable =
        ProgressRenderable.Visible(stringResolver.getString(R.string.cart_review_turning_off_test_mode))

    fun getAuthorizationProgressRenderable(): ProgressRenderable =
        ProgressRenderable.Visible(stringResolver.getString(R.string.cart_review_authorizing_sdk))
}
