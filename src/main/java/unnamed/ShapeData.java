/*
 * Mutable path data: a start point, a closed flag and a list of curves copied on construction, so
 * later changes to the caller's list do not reach it.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class ShapeData {
  public PointF initialPoint;
  public final List<CurveData> curves;
  public boolean closed;

  public ShapeData(PointF initialPoint, boolean closed, List<CurveData> curves) {
    this.initialPoint = initialPoint;
    this.closed = closed;
    this.curves = new ArrayList<>(curves);
  }

  @Override
  public String toString() {
    return StringUtil.newBuilder("ShapeData{numCurves=").append(curves.size())
            .append("closed=").append(closed)
            .append('}').toString();
  }

  /**
   * Initializes a shape with no curves.
   */
  public ShapeData() {
    // initialPoint stays null and closed stays false until they are assigned.
    this.curves = new ArrayList<>();
  }
}
