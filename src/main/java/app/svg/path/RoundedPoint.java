/*
 * Holds an integer point, used to write SVG coordinates and relative offsets.
 */
package app.svg.path;

public class RoundedPoint {

    public final Integer x;
    public final Integer y;

    public RoundedPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Math.round on a float rounds halves up: 2.5 gives 3 and -2.5 gives -2.
     */
    public RoundedPoint(TimedPoint timedPoint) {
        this.x = Math.round(timedPoint.x);
        this.y = Math.round(timedPoint.y);
    }

    public String format() {
        return x + "," + y;
    }

    /**
     * Example: 15,15 from 10,10 gives the string "5,5". The result is text, not a point.
     */
    public String deltaFrom(RoundedPoint p) {
        RoundedPoint delta = new RoundedPoint(x - p.x, y - p.y);
        return delta.toString();
    }

    @Override
    public boolean equals(Object o) {

        if (this == o)
            return true;

        // Comparing exact classes means a subclass instance never equals a RoundedPoint.
        if (o == null || RoundedPoint.class != o.getClass())
            return false;

        RoundedPoint that = (RoundedPoint) o;

        // Boxed Integers are compared with equals, by value, since == on boxed values outside the
        // cached range compares identity.
        if (!x.equals(that.x))
            return false;

        return y.equals(that.y);
    }

    @Override public int hashCode() {
        int result = x.hashCode();
        result = 31 * result + y.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return format();
    }
}
