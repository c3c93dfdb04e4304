/*
 * Holds one parsed circle command. The constructor reads the centre, radius, RGBA stroke colour
 * and stroke thickness from a split command line, and the getters expose the colour and thickness.
 */
package cz.ralnono.zenid.sdk.internal.draw;

/**
 * Command for drawing circle.
 * Format: "circle;x;y;radius;strokeColorR;strokeColorG;strokeColorB;strokeColorA;strokeThickness"
 */
public class Circle implements Item, Color, FillOrStroke {

    public final int x;
    public final int y;
    public final int radius;
    private final int colorR;
    private final int colorG;
    private final int colorB;
    private final int colorA;
    private final int thickness;

    /**
     * Expects the whole split line with the command name at index 0, so fields start at index 1.
     * Fewer than nine entries throws ArrayIndexOutOfBoundsException, and a non-integer field
     * throws NumberFormatException.
     */
    public Circle(String[] values) {
        x = Integer.parseInt(values[1]);
        y = Integer.parseInt(values[2]);
        radius = Integer.parseInt(values[3]);

        colorR = Integer.parseInt(values[4]);
        colorG = Integer.parseInt(values[5]);
        colorB = Integer.parseInt(values[6]);
        colorA = Integer.parseInt(values[7]);
        thickness = Integer.parseInt(values[8]);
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

    @Override
    public int getThickness() {
        return thickness;
    }
}
