/*
 * Draws one chart series as a stroked line that grows with an animation fraction, with the option
 * of drawing the last segment dashed. render stores the points, label measurements and fraction,
 * rebuilds the full paths from the view's current size and requests a redraw. onDraw passes the
 * stored fraction to drawPath, which cuts the visible length from each full path with a
 * PathMeasure. Until init runs, both paints are plain default Paint objects.
 */
package com.lorroza.android.analytics.ui.views.linechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.lorroza.android.analytics.ui.util.LabelMeasurer;
import com.lorroza.android.commons.util.Logger;

import java.util.List;

public class LineView extends View {

  private static final Logger LOG = new Logger(LineView.class);

  /**
   * The dashed paint uses these as 10-pixel dashes separated by 10-pixel gaps.
   */
  private static final float[] DASH_INTERVALS = new float[]{10f, 10f};

  private final Path pathFull = new Path();

  private final Path pathPartial = new Path();

  private final PathMeasure pathMeasure = new PathMeasure();

  private final Path finalPathFull = new Path();

  private final Path finalPathPartial = new Path();

  private final PathMeasure finalPathMeasure = new PathMeasure();

  private Paint linePaint = new Paint();

  private Paint finalSegmentPaint = new Paint();

  private List<ChartPoint> points;

  private int validPoints;

  /**
   * Fraction of the whole line to draw. Values outside 0 to 1 are clamped only on the dashed
   * branch of drawPath.
   */
  private float animatedValue;

  private LabelMeasurer.XLabelMeasurements xLabelMeasurements;

  private LabelMeasurer.YLabelMeasurements yLabelMeasurements;

  private boolean dashFinal;

  public LineView(Context context) {
    super(context);
  }

  public LineView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LineView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * lineWidthId is a dimension resource. The dashed paint copies the finished solid paint, so it
   * keeps the same colour and width and only adds the dash effect.
   */
  public void init(Context context, int lineColor, int lineWidthId) {
    linePaint = new Paint();
    linePaint.setColor(lineColor);
    linePaint.setStrokeWidth(context.getResources().getDimension(lineWidthId));
    linePaint.setStyle(Paint.Style.STROKE);
    linePaint.setAntiAlias(true);

    finalSegmentPaint = new Paint(linePaint);
    finalSegmentPaint.setPathEffect(new DashPathEffect(DASH_INTERVALS, 0.0f));
  }

  public void render(List<ChartPoint> chartPoints, float newAnimatedValue, LabelMeasurer.XLabelMeasurements xMeasurements, LabelMeasurer.YLabelMeasurements yMeasurements, boolean dashLastSegment) {
    dashFinal = dashLastSegment;

    points = chartPoints;
    validPoints = chartPoints.size();

    // With an empty list nothing is drawn, because drawPath returns early. The measurements and
    // fraction from the previous call are kept.
    if (chartPoints.isEmpty()) {
      invalidate();
      return;
    }

    yLabelMeasurements = yMeasurements;
    xLabelMeasurements = xMeasurements;

    // setPathFull reads dashFinal and validPoints, so they must be set first. It reads getWidth
    // and getHeight, so the paths match the size at the moment render is called.
    setPathFull(chartPoints);
    animatedValue = newAnimatedValue;
    invalidate();
  }

  private void drawPath(Canvas canvas, float value) {
    if (points == null || points.isEmpty()) {
      return;
    }

    pathPartial.reset();
    finalPathPartial.reset();
    pathMeasure.setPath(pathFull, false);
    float pathLength = pathMeasure.getLength();
    if (dashFinal) {
      // The dashed segment is given the last 1/n of the animation. For example, with 4 points the
      // break point is 0.75. A value of 0.5 draws 0.667 of the main path and none of the dashed
      // one, while 0.875 draws all of the main path and half of the dashed segment.
      float breakPoint = (Float.valueOf(points.size()) - 1) / points.size();
      float valueMain = normalize(0, breakPoint, value);
      pathMeasure.getSegment(0, pathLength * valueMain, pathPartial, true);
      canvas.drawPath(pathPartial, linePaint);

      // Draw final path
      finalPathMeasure.setPath(finalPathFull, false);
      float finalPathLength = finalPathMeasure.getLength();
      float valueFinal = normalize(breakPoint, 1, value);

      finalPathMeasure.getSegment(0, finalPathLength * valueFinal, finalPathPartial, true);
      canvas.drawPath(finalPathPartial, finalSegmentPaint);

    } else {
      pathMeasure.getSegment(0, pathLength * value, pathPartial, true);
      canvas.drawPath(pathPartial, linePaint);
    }
  }

  /**
   * Maps value linearly so that min becomes 0 and max becomes 1, then clamps the result to that
   * range.
   */
  private static float normalize(float min, float max, float value) {
    float minNormal = Math.max(0, (value - min) / (max - min));
    return Math.min(1f, minNormal);
  }

  private void setPathFull(List<ChartPoint> chartPoints) {
    points = chartPoints;
    pathFull.reset();
    finalPathFull.reset();

    // Coordinates are fractions of the inner area. For a 500 px wide view with 40 px x labels,
    // hPad is 20 and x = 0.5 lands at 20 + 0.5 × 460 = 250.
    float hPad = xLabelMeasurements.xLabelWidth / 2;
    float vPad = yLabelMeasurements.yLabelHeight / 2;
    int scaleBoundWidth = (int) (getWidth() - 2 * hPad);
    int scaleBoundHeight = (int) (getHeight() - 2 * vPad);

    pathFull.moveTo((hPad + (points.get(0).x * scaleBoundWidth)),
        (vPad + (points.get(0).y * scaleBoundHeight)));

    // When dashing, the solid path stops at the second-to-last point, and the dashed segment
    // continues from there.
    int pointWithDashes = dashFinal ? validPoints - 1 : validPoints;

    for (int i = 1; i < pointWithDashes; i++) {
      PointF point = chartPoints.get(i);
      pathFull.lineTo((hPad + (point.x * scaleBoundWidth)),
          (vPad + (point.y * scaleBoundHeight)));
    }

    // Final dashed path
    if (dashFinal && validPoints >= 2) {
      PointF penultimatePoint = chartPoints.get(validPoints - 2);
      PointF lastPoint = chartPoints.get(validPoints - 1);

      finalPathFull.moveTo((hPad + (penultimatePoint.x * scaleBoundWidth)),
          (vPad + (penultimatePoint.y * scaleBoundHeight)));
      finalPathFull.lineTo((hPad + (lastPoint.x * scaleBoundWidth)),
          (vPad + (lastPoint.y * scaleBoundHeight)));
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (isInEditMode()) {
      // Skip chart rendering in the layout editor preview.
      return;
    }

    drawPath(canvas, animatedValue);
  }
}
