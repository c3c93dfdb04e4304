/*
 * Holds one parsed triangle command given by three integer vertices plus an RGBA stroke colour and
 * thickness. Getters expose the colour and thickness, and the vertices are public fields.
 */
package cz.ralnono.zenid.sdk.internal.draw;

/**
 * Command for drawing triangle.
 * Format: "triangle;x1;y1;x2;y2;x3;y3;strokeColorR;strokeColorG;strokeColorB;strokeColorA;strokeThickness"
 */
public class Triangle implements Item, Color, FillOrStroke {

    public final int x1;
    public final int y1;
    public final int x2;
    public final int y2;
    public final int x3;
    public final int y3;
    private final int colorR;
    private final int colorG;
    private final int colorB;
    private final int colorA;
    private final int thickness;

    /**
     * Needs twelve fields: the vertices at indices 1-6 as x,y pairs, the colour at 7-10 and the
     * thickness at 11. Any non-integer value, including a decimal, throws NumberFormatException.
     */
    public Triangle(String[] values) {
        x1 = Integer.parseInt(values[1]);
        y1 = Integer.parseInt(values[2]);
        x2 = Integer.parseInt(values[3]);
        y2 = Integer.parseInt(values[4]);
        x3 = Integer.parseInt(values[5]);
        y3 = Integer.parseInt(values[6]);

        colorR = Integer.parseInt(values[7]);
        colorG = Integer.parseInt(values[8]);
        colorB = Integer.parseInt(values[9]);
        colorA = Integer.parseInt(values[10]);
        thickness = Integer.parseInt(values[11]);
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
