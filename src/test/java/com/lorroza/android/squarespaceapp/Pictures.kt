package com.lorroza.android.squarespaceapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.view.children
import androidx.core.graphics.ColorUtils
import com.lorroza.stub.server.BackendStandIn
import java.io.ByteArrayOutputStream
import java.net.URI

/** A [width]×[height] PNG, written now. */
fun png(width: Int, height: Int): ByteArray = ByteArrayOutputStream().also {
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.PNG, 100, it)
}.toByteArray()

/** The stand-in serves a [width]×[height] PNG at [url], as the back end's CDN serves pictures; returns [url]. */
fun BackendStandIn.seedPicture(url: String, width: Int, height: Int): String {
    val address = URI(url)
    seedFile(address.host, address.path, png(width, height), "image/png")
    return url
}

/** The view is shown, has a size, and lies wholly within [area]'s height (by default the screen's). */
fun View.isOnScreen(area: View? = null): Boolean {
    val top = area?.let { IntArray(2).also(it::getLocationOnScreen)[1] } ?: 0
    val bottom = area?.let { top + it.height } ?: resources.displayMetrics.heightPixels
    val at = IntArray(2).also(this::getLocationOnScreen)
    return isShown && height > 0 && at[1] >= top && at[1] + height <= bottom
}

/** The view shows whole: none of it clipped by its parents or the screen. */
fun View.isWhole() = Rect().let { r -> getGlobalVisibleRect(r) && r.width() == width && r.height() == height }

/** The text shows whole, and is as tall as its lines. */
fun TextView.linesShowWhole() = isWhole() && height >= layout.height + totalPaddingTop + totalPaddingBottom

/** The compose text lies whole on one line: none of it on lines cut off, nor ellipsized. */
fun TextLayoutResult.onOneLine() = lineCount == 1 && !didOverflowHeight && !isLineEllipsized(0)

/** The view's bounds in its window. */
fun View.boundsInWindow(): Rect = IntArray(2).also(::getLocationInWindow).let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

/**
 * How well what is drawn within [box] (in the window; by default this view's bounds) reads, the window drawn now: the contrast of
 * the box's pixel that stands out most from its commonest colour, what lies behind the ink.
 */
fun View.inkContrast(box: Rect = boundsInWindow()): Double {
    val picture = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888).also { rootView.draw(Canvas(it)) }
    val pixels = (box.left until box.right).flatMap { x -> (box.top until box.bottom).map { y -> picture.getPixel(x, y) } }
    val behind = pixels.groupingBy { it }.eachCount().maxBy { it.value }.key
    return pixels.maxOf { ColorUtils.calculateContrast(it, behind) }
}

/** The image view [id] of the list row that holds this view. */
fun View.rowImage(id: Int): ImageView =
    generateSequence(this) { it.parent as? View }.firstNotNullOf { it.findViewById<ImageView>(id) }

/** The toolbar's navigation button (its up, back, close or done). */
fun Toolbar.navigationButton(): ImageButton = children.filterIsInstance<ImageButton>().first { it.drawable == navigationIcon }

/** The button's mark reads on it (in its middle half), and it names itself. */
fun View.showsItsMark(): Boolean =
    inkContrast(boundsInWindow().apply { inset(width() / 4, height() / 4) }) >= 3.0 && !contentDescription.isNullOrBlank()
