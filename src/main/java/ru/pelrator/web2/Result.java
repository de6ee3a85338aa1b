/*
 * Holds the outcome of checking one point: x, y, r, whether it was a hit, a time string and an
 * execution time. All fields are final and set once by the constructor, so an instance never
 * changes.
 */
package ru.pelrator.web2;

public class Result {
    private final double x, y, r;
    private final boolean hit;
    private final String currentTime;
    private final long executionTime;

    public Result(double x, double y, double r, boolean hit, String currentTime, long executionTime) {
        this.x = x;
        this.y = y;
        this.r = r;
        this.hit = hit;
        this.currentTime = currentTime;
        this.executionTime = executionTime;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getR() { return r; }
    public boolean isHit() { return hit; }
    public String getCurrentTime() { return currentTime; }
    public long getExecutionTime() { return executionTime; }
}
