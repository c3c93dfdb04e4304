/*
 * Holds one parsed point command: a float position, an RGBA colour, and a radius derived from the
 * given diameter. It implements Color but not FillOrStroke, so it has no thickness.
 */
package cz.ralnono.zenid.sdk.internal.draw;

/**
 * Command for drawing point.
 * Format: "point;x;y;colorR;colorG;colorB;colorA;diameter"
 */
public class Point implements Item, Color {

    public final float x;
    public final float y;
    public final int radius;
    private final int colorR;
    private final int colorG;
    private final int colorB;
    private final int colorA;

    public Point(String[] values) {
        x = Float.parseFloat(values[1]);
        y = Float.parseFloat(values[2]);
        colorR = Integer.parseInt(values[3]);
        colorG = Integer.parseInt(values[4]);
        colorB = Integer.parseInt(values[5]);
        colorA = Integer.parseInt(values[6]);
        // Integer division halves the diameter and drops any remainder, so diameter 7 gives radius
        // 3 and diameter 1 gives 0.
        radius = Integer.parseInt(values[7]) / 2;
    }

    @Override
    public int getColorR() {
        return colorR;
    }

    @Override
    public int getColorG() {
        return colorG;
    }

    @Override
    public int getColorB() {
        return colorB;
    }

    @Override
    public int getColorA() {
        return colorA;
    }
}
