package com.lorroza.android.inventory.ui.supplementary

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Blurs a downsampled copy of the bitmap with RenderScript. The downsampling is done by
 * scaling the canvas the source is drawn onto.
 */
class BlurImageTransformation(context: Context, private val radius: Float) : BitmapTransformation() {
    private val appContext: Context = context.applicationContext
    private var sampling = 8

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // Integer division drops the remainder, so a 100x50 source with sampling 8 gives a 12x6
        // buffer.
        val scaledWidth = width / sampling
        val scaledHeight = height / sampling

        // A context of its own for each image, so a later image never meets a destroyed one.
        val renderScript = RenderScript.create(appContext)
        var input: Allocation? = null
        var output: Allocation? = null
        var script: ScriptIntrinsicBlur? = null
        return try {
            // Reuse a pooled bitmap as the output buffer; any old contents are drawn over
            // by the canvas below.
            val bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Shrinking the canvas by 1/sampling fits the full-size source into the small bitmap,
            // so drawing it does the downsampling.
            canvas.scale(1F / sampling, 1F / sampling)
            val paint = Paint().apply {
                // Filtering blends neighbouring pixels when scaling down, rather than sampling
                // single pixels.
                flags = Paint.FILTER_BITMAP_FLAG
            }
            canvas.drawBitmap(toTransform, 0F, 0F, paint)

            input = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SCRIPT)
            // Output has the same type as input, so copyTo can write the blurred pixels back into
            // the same bitmap.
            output = Allocation.createTyped(renderScript, input.type)
            script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript)).also { scriptIntrinsicBlur ->
                scriptIntrinsicBlur.setInput(input)
                scriptIntrinsicBlur.setRadius(radius)
                scriptIntrinsicBlur.forEach(output)
            }
            output.copyTo(bitmap)
            bitmap

        } finally {
            input?.destroy()
            output?.destroy()
            script?.destroy()
            renderScript.destroy()
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array())
    }

    companion object {
        private const val ID = "com.lorroza.android.commerce.blur"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
}
