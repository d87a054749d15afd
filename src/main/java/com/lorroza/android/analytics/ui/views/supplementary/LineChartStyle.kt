/*
 * Holds mutable drawing settings for a line chart: line, point, grid, background and label colors,
 * plus point sizes, grid width, label text size and margins. Each setting starts with a fixed
 * default.
 */
package com.lorroza.android.analytics.ui.views.supplementary

import android.graphics.Color

class LineChartStyle {

    var lineColor: Int = Color.BLACK
    var comparisonLineColor: Int = Color.GRAY
    var pointOutlineColor: Int = Color.BLACK
    var pointDefaultFillColor: Int = Color.WHITE
    var pointSelectedFillColor: Int = Color.BLACK
    var pointSize: Float = 15f
    /**
     * When true, a center of pointCenterSize is drawn inside each point as well.
     */
    var isDrawPointCenter: Boolean = true
    var pointCenterSize: Float = 10f
    var gridColor: Int = Color.GRAY
    var gridWidth: Float = 1f
    var backgroundColor: Int = Color.WHITE
    var labelTextSize: Float = 24f
    var yLabelMargin: Float = 20f
    var yLabelWidth: Float = AUTO_WIDTH
    var xLabelHeight: Float = AUTO_HEIGHT
    var xLabelMargin: Float = 20f
    var gridLabelTextColor: Int = Color.GRAY

    companion object {
        /**
         * Negative sentinel values that yLabelWidth and xLabelHeight hold by default instead of a
         * fixed size.
         */
        const val AUTO_WIDTH = -1F
        const val AUTO_HEIGHT = -1F
    }
}
