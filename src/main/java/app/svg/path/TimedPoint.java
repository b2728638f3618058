/*
 * Holds a point with the wall-clock time at which it was set, so the distance between points can
 * be turned into a speed.
 */
package app.svg.path;

public class TimedPoint {

    public float x;
    public float y;
    public long timestamp;

    public float distanceTo(TimedPoint start) {
        return (float) Math.sqrt(Math.pow(start.x - x, 2) + Math.pow(start.y - y, 2));
    }

    public TimedPoint setPoint(float x, float y) {
        this.x = x;
        this.y = y;
        // The time is read at the moment of setting, so assigning x and y directly leaves the old
        // timestamp.
        this.timestamp = System.currentTimeMillis();
        return this;
    }

    public float velocityFrom(TimedPoint start) {
        long diff = timestamp - start.timestamp;
        // A zero or negative interval is treated as 1 ms, so two points set in the same
        // millisecond still give a finite speed.
        long timeIntervalInMilliseconds = diff <= 0 ? 1 : diff;
        float velocity = distanceTo(start) / timeIntervalInMilliseconds;
        // The result is in pixels per millisecond. For example, 30 apart over 15 ms gives 2. A NaN
        // or infinite result is returned as 0.
        return (Float.isInfinite(velocity) || Float.isNaN(velocity)) ? 0 : velocity;
    }
}
