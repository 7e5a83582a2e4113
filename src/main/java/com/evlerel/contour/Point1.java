package com.evlerel.contour;

/**
 * A data point: grid position (x, y) and elevation z.
 */
public class Point1 {
    /**
     * Package-private, so the tests read z directly.
     */
    double x, y, z;

    public Point1(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public String toString() {
        return "Point1 [x=" + x + ", y=" + y + ", z=" + z + "]";
    }
}
