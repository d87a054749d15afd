/*
 * A PointF in chart coordinates that can also carry the line-chart item it stands for.
 */
package com.lorroza.android.analytics.ui.views.linechart

import android.graphics.PointF
import com.lorroza.android.analytics.model.LineChartData

class ChartPoint @JvmOverloads constructor(
    x: Float,
    y: Float,
    val lineChartItem: LineChartData.LineChartItem? = null
) : PointF(x, y) {
}
