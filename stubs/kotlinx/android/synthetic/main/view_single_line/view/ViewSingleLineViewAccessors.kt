// Stand-in for the removed Kotlin Android Extensions synthetic accessors of layout view_single_line:
// one property per view id that the callers use, looked up with findViewById.
package kotlinx.android.synthetic.main.view_single_line.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorroza.android.commerce.R

val View.endIcon: ImageView
    get() = findViewById(R.id.endIcon)

val View.singleLineSubtitle: TextView
    get() = findViewById(R.id.singleLineSubtitle)

val View.singleLineTitle: TextView
    get() = findViewById(R.id.singleLineTitle)
