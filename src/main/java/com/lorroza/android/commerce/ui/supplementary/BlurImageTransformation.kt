/*
 * Glide bitmap transformation that shrinks each image by the sampling factor, blurs the smaller
 * copy with the RenderScript intrinsic blur, and returns that reduced bitmap taken from Glide's
 * pool. transform builds a RenderScript context and its allocations on every call and destroys
 * them in the finally block, whether the blur completes or throws. updateDiskCacheKey writes the
 * fixed ID and the radius into the cache key, so images blurred with different radii are cached
 * apart.
 */
package com.lorroza.android.commerce.ui.supplementary

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.renderscript.Allocation
import androidx.renderscript.Element
import androidx.renderscript.RenderScript
import androidx.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

class BlurImageTransformation(context: Context, private val radius: Float) : BitmapTransformation() {

    companion object {
        private const val ID = "com.lorroza.android.commerce.blur"
        /**
         * Encoded once, so every cache-key update reuses the same bytes.
         */
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }

    /**
     * Keeping the application context rather than the one passed in avoids holding on to a
     * shorter-lived context such as an activity.
     */
    private val appContext: Context = context.applicationContext
    private var sampling: Int = 8 // Downsample so we don't use too much memory.

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A context of its own for each image, so a later image never meets a destroyed one.
        val renderScript = RenderScript.create(appContext)
        var input: Allocation? = null
        var output: Allocation? = null
        var script: ScriptIntrinsicBlur? = null
        try {
            // Allocate memory.
            val width = toTransform.width / sampling
            val height = toTransform.height / sampling
            val out = pool.get(width, height, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(out)
            // Scaling by 1/sampling draws the whole source into the smaller bitmap, and the filter
            // flag smooths the reduction.
            canvas.scale(1f / sampling, 1f / sampling)
            val paint = Paint()
            paint.flags = Paint.FILTER_BITMAP_FLAG
            canvas.drawBitmap(toTransform, 0f, 0f, paint)

            input = Allocation.createFromBitmap(renderScript, out, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SCRIPT)

            // The output takes the input's type, so its size and format match out for the copy
            // back.
            output = Allocation.createTyped(renderScript, input.type)

            // U8_4 matches the four 8-bit channels of ARGB_8888.
            script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            script.setInput(input)

            // Set blur radius.
            script.setRadius(radius)

            script.forEach(output)
            // Copy script result into bitmap
            output.copyTo(out)

            // The result has the downsampled size; outWidth and outHeight are not used.
            return out
        } finally {
            input?.destroy()
            output?.destroy()
            script?.destroy()

            renderScript.destroy()
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(BlurImageTransformation.ID_BYTES)
        // The radius is added as its 4 raw float bytes after the ID.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array())
    }
}
