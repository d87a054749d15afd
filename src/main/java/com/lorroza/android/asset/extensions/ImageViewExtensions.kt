package com.lorroza.android.asset.extensions

import android.annotation.SuppressLint
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.ViewTarget

/**
 * Utility to provide transform access while maintaining a [Target/ViewTarget] reference to the
 * [ImageView].
 *
 * Usage involves:
 * ```imageView.withGlide { requestManager ->
 *     requestManager
 *         .load(it)
 *         .transform(ViewType.INTERNAL_ASSET.getModelFormatTransform())
 * }
 * ```
 *
 * @param func a transform executed to the passed in RequestManager.
 * @return A ViewTarget with synchronized [ImageView] reference
 */
@SuppressLint("CheckResult")
fun <T : ImageView, R : Any?> T.withGlide(
    func: (requestManager: RequestManager) -> RequestBuilder<R>,
): ViewTarget<ImageView, R> = func(Glide.with(context)).into(this)
