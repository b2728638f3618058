package app.svg.path;

/**
 * Pairs a start and end point. setPoints returns this for chaining.
 */
public class PointPair {

    public TimedPoint start;

    public TimedPoint end;

    public PointPair() {
        // no op
    }


    public PointPair setPoints(TimedPoint start, TimedPoint end) {
        this.start = start;
        this.end = end;
        return this;
    }
}
