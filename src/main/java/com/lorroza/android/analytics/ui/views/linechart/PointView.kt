/*
 * Draws a circle for each chart point, sized, colored and faded according to whether it is
 * scrubbed, anomalous for the current metric, or one of the extra points. Callers push state
 * through render, which stores the points, label measurements, fade fractions and metric, picks a
 * point size and invalidates. onDraw then walks the points and pairs each with the same-index
 * point from the last fully interpolated render, so radii can animate between the two.
 * onPointScrubbed and onCurrentCardChanged change the highlight and start or stop a repeating halo
 * pulse around the selected anomaly. Render must run with non-null label measurements before any
 * points are drawn.
 */
package com.lorroza.android.analytics.ui.views.linechart

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.ui.extensions.addCancelListener
import com.lorroza.android.analytics.ui.extensions.drawDrawable
import com.lorroza.android.analytics.ui.extensions.getThemeColor
import com.lorroza.android.analytics.ui.extensions.restart
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyCardViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartCardViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TitleAnomalyCardViewModel
import com.lorroza.android.analytics.ui.util.LabelMeasurer

/**  Responsible for rendering colored circles around data points.
 * */
class PointView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val outlinePaint: Paint
    private val innerPaintDefault: Paint
    private val innerPaintSelected: Paint
    private val innerPaintAnomaly: Paint
    private val outerPaintAnomaly: Paint
    private val exclamation: Drawable?
    private val largePointSize: Float
    private val smallPointSize: Float
    private val halfStrokeWidth: Float

    private val anomalyAnimator: ValueAnimator

    private var xLabelMeasurements: LabelMeasurer.XLabelMeasurements? = null
    private var yLabelMeasurements: LabelMeasurer.YLabelMeasurements? = null

    /**
     * Anomaly radius is twice the normal radius minus half the stroke width, so with pointSize 8
     * and halfStrokeWidth 1 it is 15.
     */
    private val anomalyPointSize get() = pointSize * 2 - halfStrokeWidth
    private val previousAnomalyPointSize get() = previousPointSize * 2 - halfStrokeWidth

    /**
     * Extra halo radius written by the pulse animator and reset to 0 when the animator is
     * cancelled.
     */
    private var outerAnomalyAdditionalSize = 0f

    private var pointSize = 0f
    private var pointAnimatedValue = 0f
    private var extraPointAnimatedValue = 0f
    private var previousPointSize = 0f
    /**
     * Fraction of the size transition from the previous render's points, where 1.0 means the
     * transition is complete.
     */
    private var interpolationAnimatedValue = 1.0f
    /**
     * Assigned only when render receives an interpolation value of exactly 1.0. previousPoints is
     * filled at that same moment, so a non-null previous point always has this metric available.
     */
    private lateinit var previousMetric: AggregationMetric
    private lateinit var currentMetric: AggregationMetric

    private var points: List<ChartPoint> = emptyList()
    private var previousPoints: List<ChartPoint> = emptyList()
    /**
     * Indices of points that fade with extraPointAnimatedValue instead of pointAnimatedValue.
     */
    private var extraPointIndices: Set<Int> = emptySet()

    private var scrubbedPoint: ChartPoint? = null
    private var selectedCard: LineChartCardViewModel? = null

    init {
        outlinePaint = Paint().apply {
            color = context.getThemeColor(R.attr.pointOutlineColor)
            strokeWidth = context.resources.getDimension(R.dimen.point_stroke_width)
            style = Paint.Style.STROKE
            isAntiAlias = true
        }

        innerPaintDefault = Paint().apply {
            color = context.getThemeColor(R.attr.pointDefaultFillColor)
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        innerPaintSelected = Paint().apply {
            color = context.getThemeColor(R.attr.pointSelectedFillColor)
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        innerPaintAnomaly = Paint().apply {
            color = context.getThemeColor(R.attr.pointSelectedFillColor)
            strokeWidth = context.resources.getDimension(R.dimen.point_stroke_width)
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
        }

        outerPaintAnomaly = Paint().apply {
            color = context.getThemeColor(R.attr.pointSelectedFillColor)
            style = Paint.Style.FILL
            alpha = MAX_ANOMALY_ALPHA
            isAntiAlias = true
        }

        exclamation = context.getDrawable(R.drawable.anomaly_exclamation)
        largePointSize = resources.getDimensionPixelSize(R.dimen.chart_point_size_large).toFloat()
        smallPointSize = resources.getDimensionPixelSize(R.dimen.chart_point_size_small).toFloat()
        halfStrokeWidth = resources.getDimensionPixelSize(R.dimen.point_stroke_width).toFloat() / 2

        // Alpha goes 0 to 127 and back to 0 over each 2000 ms cycle, after a 200 ms delay,
        // repeating until cancelled.
        anomalyAnimator = ValueAnimator.ofInt(0, MAX_ANOMALY_ALPHA, 0).apply {
            duration = ANOMALY_ANIMATION_DURATION
            startDelay = ANOMALY_ANIMATION_START_DELAY
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                // The halo grows linearly with the cycle fraction up to twice pointSize while the
                // alpha rises and falls. For example, pointSize 8 at fraction 0.5 adds 8 at
                // near-peak alpha.
                outerAnomalyAdditionalSize = animatedFraction * pointSize * 2
                outerPaintAnomaly.alpha = it.animatedValue as Int
                invalidate()
            }
            // Clears the halo size so a cancelled pulse leaves no enlarged ring drawn.
            addCancelListener { outerAnomalyAdditionalSize = 0.0f }
        }
    }

    fun render(
        points: List<ChartPoint>,
        pointAnimatedValue: Float,
        extraPointAnimatedValue: Float,
        extraPointIndices: Set<Int>,
        xLabelMeasurements: LabelMeasurer.XLabelMeasurements?,
        yLabelMeasurements: LabelMeasurer.YLabelMeasurements?,
        currentMetric: AggregationMetric,
        interpolationAnimatedValue: Float,
        validPoints: Int
    ) {
        this.xLabelMeasurements = xLabelMeasurements
        this.yLabelMeasurements = yLabelMeasurements
        this.pointAnimatedValue = pointAnimatedValue
        this.points = points
        this.extraPointIndices = extraPointIndices
        this.extraPointAnimatedValue = extraPointAnimatedValue
        this.currentMetric = currentMetric
        this.interpolationAnimatedValue = interpolationAnimatedValue

        // More than 24 valid points switches to the small size, so exactly 24 points still draw
        // large.
        pointSize = if (validPoints > SMALL_POINTS_THRESHOLD) smallPointSize else largePointSize

        // Cache initial point size once the animation reaches 1.0f to use it as
        // the "previous point size" in succeeding renders.
        if (interpolationAnimatedValue == 1.0f) {
            previousPointSize = pointSize
            previousPoints = points
            previousMetric = currentMetric
        }
        invalidate()
    }

    private fun renderPoint(canvas: Canvas, point: ChartPoint, alphaPercent: Float, previousPoint: ChartPoint?) {
        // Fully transparent points are skipped entirely, including the halo.
        if (alphaPercent == 0f) {
            return
        }

        val (x, y) = calculatePointPosition(point)
        // For example, alphaPercent 0.5 gives 127. The selected and outer anomaly paints are not
        // faded here.
        val alpha = (MAX_ALPHA * alphaPercent).toInt()
        outlinePaint.alpha = alpha
        innerPaintDefault.alpha = alpha
        innerPaintAnomaly.alpha = alpha

        val animatingSize = calculateAnimatingPointSize(point, previousPoint)
        val innerPaint = getInnerPaint(point)
        val anomalyPaint = getAnomalyPaint(point)

        // The halo is drawn first so that the inner circle covers its center.
        if (anomalyPaint != null) {
            canvas.drawCircle(x, y, outerAnomalyAdditionalSize + animatingSize, anomalyPaint)
        }
        canvas.drawCircle(x, y, animatingSize, innerPaint)
        // Anomalous points get the exclamation drawable instead of the outline. A scrubbed anomaly
        // uses the selected paint, so it gets the outline.
        if (innerPaint == innerPaintAnomaly) {
            // Throws if the drawable could not be loaded at construction.
            val badExclamation = exclamation ?: throw IllegalStateException("The exclamation is null at this point when it should not be!")
            canvas.drawDrawable(x, y, animatingSize + halfStrokeWidth, badExclamation)
        } else {
            canvas.drawCircle(x, y, animatingSize, outlinePaint)
        }
    }

    private fun getInnerPaint(point: ChartPoint): Paint = when {
        // Scrubbing is checked first, so selection takes precedence over anomaly coloring.
        point == scrubbedPoint -> innerPaintSelected
        isAnomalyForMetric(point, currentMetric) -> innerPaintAnomaly
        else -> innerPaintDefault
    }

    private fun getAnomalyPaint(point: ChartPoint): Paint? {
        // The date is null unless the current card is an anomaly card. The halo appears only on
        // the anomalous point whose timestamp matches that card's date.
        val selectedDate = (selectedCard as? AnomalyCardViewModel)?.date

        return if (isAnomalyForMetric(point, currentMetric) && point.lineChartItem?.timestamp == selectedDate) {
            outerPaintAnomaly
        } else {
            null
        }
    }

    private fun calculatePointPosition(point: ChartPoint): Pair<Float, Float> {
        // Points are normalized fractions mapped into the area inset by half a label on each side.
        // With width 300 and xLabelWidth 40, point.x 0.5 maps to 20 + 0.5 × 260 = 150.
        val xLabelHalfWidth = xLabelMeasurements!!.xLabelWidth / 2f
        val yLabelHalfHeight = yLabelMeasurements!!.yLabelHeight / 2f
        val availableWidth = width - 2f * xLabelHalfWidth
        val availableHeight = height - 2 * yLabelHalfHeight

        val x = xLabelHalfWidth + point.x * availableWidth
        val y = yLabelHalfHeight + point.y * availableHeight
        return x to y
    }

    private fun calculateAnimatingPointSize(chartPoint: ChartPoint, previousPoint: ChartPoint?): Float {
        // The target radius depends on whether the point is an anomaly under the current metric.
        val newPointSize = if (isAnomalyForMetric(chartPoint, currentMetric)) anomalyPointSize else pointSize

        // With no point at that index in the previous render, the point appears at its final size
        // with no transition.
        if (previousPoint == null) {
            return newPointSize
        }

        // The starting radius uses the previous metric and the previous size, since either may
        // have changed since then.
        val oldPointSize = if (isAnomalyForMetric(previousPoint, previousMetric)) previousAnomalyPointSize else previousPointSize

        // Linear interpolation between the two radii: going from 8 to 15 at 0.4 gives 8 + 7 × 0.4
        // = 10.8.
        return (newPointSize - oldPointSize) * interpolationAnimatedValue + oldPointSize
    }

    /** Handles the drawing done by the view .  */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        points.forEachIndexed { index, point ->
            val renderAlpha = if (extraPointIndices.contains(index)) extraPointAnimatedValue else pointAnimatedValue
            // Previous points are matched purely by list position, not by timestamp.
            val previousPoint = previousPoints.getOrNull(index)
            renderPoint(canvas, point, renderAlpha, previousPoint)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the infinitely repeating pulse so it no longer invalidates a detached view.
        anomalyAnimator.cancel()
    }

    /** Updates the scrubbed point.  */
    fun onPointScrubbed(scrubbedPoint: ChartPoint?) {
        this.scrubbedPoint = scrubbedPoint
        invalidate()
    }

    fun onCurrentCardChanged(cardViewModel: LineChartCardViewModel) {
        selectedCard = cardViewModel
        // Card types other than these two leave the animator in its current state, though the
        // selected card still changes the halo target.
        when (cardViewModel) {
            is TitleAnomalyCardViewModel -> anomalyAnimator.cancel()
            is AnomalyCardViewModel -> anomalyAnimator.restart()
        }
        invalidate()
    }

    private fun isAnomalyForMetric(point: ChartPoint, metric: AggregationMetric): Boolean {
        // A point with no chart item or no anomaly set counts as not anomalous.
        return point.lineChartItem?.anomalies?.contains(metric) ?: false
    }

    companion object {
        /**
         * Threshold on validPoints above which the small point size is used.
         */
        private const val SMALL_POINTS_THRESHOLD = 24
        private const val MAX_ALPHA = 255
        /**
         * The halo peaks at half of full opacity, that is 127.
         */
        private const val MAX_ANOMALY_ALPHA = MAX_ALPHA / 2

        private const val ANOMALY_ANIMATION_START_DELAY = 200L
        private const val ANOMALY_ANIMATION_DURATION = 2000L
    }
}
