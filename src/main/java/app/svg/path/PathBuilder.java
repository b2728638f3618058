/*
 * Builds an SVG path element, stroke width included, from rounded points. It starts at an absolute
 * move to the origin and is followed by relative cubic curves. Each appendCurve call writes the
 * control and end points as deltas from the previous end point, then moves that end point forward.
 * Curves must be appended in drawing order.
 */
package app.svg.path;

public class PathBuilder {

    public final static Character MOVE_COMMAND = 'M';
    public final static Character CURVE_COMMAND = 'c';

    public final RoundedPoint origin;
    public RoundedPoint lastPoint;
    public final StringBuilder path;

    public final Integer strokeWidth;

    public PathBuilder(RoundedPoint origin, Integer strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.origin = origin;
        this.lastPoint = origin;
        this.path = new StringBuilder();
        // Writes the lowercase relative curve command once. Later segments add only coordinates,
        // and SVG repeats the last command for them.
        this.path.append(CURVE_COMMAND);
    }

    public PathBuilder appendCurve(RoundedPoint cp1, RoundedPoint cp2, RoundedPoint end) {
        // The segment is formatted before lastPoint advances, so its deltas are measured from the
        // previous end point.
        path.append(formatSegment(cp1, cp2, end));
        lastPoint = end;
        return this;

    }

    public final RoundedPoint getLastPoint() {
        return lastPoint;
    }

    public final Integer getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Example: from lastPoint 10,10, the points 12,11, 14,13 and 15,15 give "2,1 4,3 5,5 ". Any
     * segment whose three deltas are all 0,0 returns an empty string and adds nothing.
     */
    public final String formatSegment(RoundedPoint cp1, RoundedPoint cp2, RoundedPoint end) {
        String formatString = cp1.deltaFrom(lastPoint) + " "
                + cp2.deltaFrom(lastPoint) + " "
                + end.deltaFrom(lastPoint) + " ";
        String zeroDelta = lastPoint.deltaFrom(lastPoint) + " ";
        if ((zeroDelta + zeroDelta + zeroDelta).equals(formatString)) {
            return "";
        } else {
            return formatString;
        }
    }

    @Override
    public String toString() {
        // With origin 3,4 and the segment above, d becomes "M3,4c2,1 4,3 5,5 ". With no segments
        // it ends in a bare "c".
        return "<path " +
                "stroke-width=\"" + strokeWidth + "\" " +
                "d=\"" + MOVE_COMMAND + origin + path + "\"" +
                "/>";
    }
}
