package com.lorroza.android.squarespaceapp

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * What a run shows: a screenshot of each screen it reaches (target/screens/NN-<Activity>.png, drawn
 * under Robolectric's native graphics) and the texts the screen shows, printed to stdout.
 */
class Screens(private val dir: File = File("target/screens")) {

    private var count = 0

    fun record(activity: Activity) {
        // lets the screen's entry animations finish
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        dir.mkdirs()
        val name = "%02d-%s".format(++count, activity.javaClass.simpleName)
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name")
        texts(root).forEach { println("   $it") }
    }

    /** The texts of the TextViews that are shown, in view-tree order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
