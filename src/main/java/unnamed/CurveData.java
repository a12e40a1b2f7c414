/*
 * Holds a vertex point with its incoming and outgoing tangent points; the empty constructor
 * creates three zero points, while the other keeps the given PointF objects.
 */
package unnamed;

import android.graphics.PointF;

public class CurveData {
    public final PointF vertex;
    public final PointF inTangent;
    public final PointF outTangent;

    public CurveData(){
        this.vertex = new PointF();
        this.inTangent = new PointF();
        this.outTangent = new PointF();
    }

    public CurveData(PointF vertex, PointF inTangent, PointF outTangent){
        this.vertex = vertex;
        this.inTangent = inTangent;
        this.outTangent = outTangent;
    }
}
