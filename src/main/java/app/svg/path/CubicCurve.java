/*
 * Models one cubic Bézier segment between four TimedPoints. It evaluates the segment per axis and
 * estimates its arc length. setPoints must have set all four points before length is called,
 * because every point is read with no null check. The same instance can be reused by calling
 * setPoints again.
 */
package app.svg.path;

public class CubicCurve {

    public TimedPoint start;
    public TimedPoint control1;
    public TimedPoint control2;
    public TimedPoint end;

    public CubicCurve() {
    }

    @SuppressWarnings("WeakerAccess")
    public double interpolate(float t, float first, float second, float third, float fourth) {
        return (first * (1.0 - t) * (1.0 - t) * (1.0 - t))
                + (3.0 * second * (1.0 - t) * (1.0 - t) * t)
                + (3.0 * third * (1.0 - t) * t * t)
                + (fourth * t * t * t);
    }

    /**
     * Estimates arc length by sampling 11 points at t = 0, 0.1 … 1 and adding the 10 straight
     * chords. Sharp bends are underestimated.
     */
    public float length() {
        final float stepCount = 10;
        float length = 0;
        double lastX = 0;
        double lastY = 0;

        for (int i = 0; i <= stepCount; i += 1) {
            double t = i / stepCount;
            double x = this.interpolate((float) t, start.x, control1.x, control2.x, end.x);
            double y = this.interpolate((float) t, start.y, control1.y, control2.y, end.y);
            // The first sample only seeds lastX and lastY, because there is no earlier point to
            // measure from.
            if (i > 0) {
                double xDiff = x - lastX;
                double yDiff = y - lastY;
                length += Math.sqrt(xDiff * xDiff + yDiff * yDiff);
            }
            lastX = x;
            lastY = y;
        }
        return (float) length;
    }


    public CubicCurve setPoints(TimedPoint start, TimedPoint control1, TimedPoint control2, TimedPoint end) {
        this.start = start;
        this.control1 = control1;
        this.control2 = control2;
        this.end = end;
        return this;
    }

}
