/*
 * Holds one parsed rectangle command given by an x,y position, a width and a height, with an RGBA
 * stroke colour and thickness. Getters expose the colour and thickness.
 */
package cz.ralnono.zenid.sdk.internal.draw;

/**
 * Command for drawing rectangle.
 * Format: "rectangle;x;y;width;height;strokeColorR;strokeColorG;strokeColorB;strokeColorA;strokeThickness"
 */
public class Rectangle implements Item, Color, FillOrStroke {

    public final int x;
    public final int y;
    public final int width;
    public final int height;
    private final int colorR;
    private final int colorG;
    private final int colorB;
    private final int colorA;
    private final int thickness;

    /**
     * Requires ten fields with integers at indices 1-9. Position, width and height are stored as
     * given, with no check that width or height is positive.
     */
    public Rectangle(String[] values) {
        x = Integer.parseInt(values[1]);
        y = Integer.parseInt(values[2]);
        width = Integer.parseInt(values[3]);
        height = Integer.parseInt(values[4]);

        colorR = Integer.parseInt(values[5]);
        colorG = Integer.parseInt(values[6]);
        colorB = Integer.parseInt(values[7]);
        colorA = Integer.parseInt(values[8]);
        thickness = Integer.parseInt(values[9]);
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
