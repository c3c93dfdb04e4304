/*
 * Holds one parsed line command with float endpoints and an integer RGBA stroke colour and
 * thickness. Getters expose the colour and thickness, while the endpoints are public fields.
 */
package cz.ralnono.zenid.sdk.internal.draw;

/**
 * Command for drawing line.
 * Format: "line;x1;y1;x2;y2;strokeColorR;strokeColorG;strokeColorB;strokeColorA;strokeThickness"
 */
public class Line implements Item, Color, FillOrStroke {

    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    private final int colorR;
    private final int colorG;
    private final int colorB;
    private final int colorA;
    private final int thickness;

    /**
     * Endpoints at indices 1-4 accept decimals through Float.parseFloat. Colour and thickness at
     * indices 5-9 must be integers, or NumberFormatException is thrown. Ten fields are required.
     */
    public Line(String[] values) {
        x1 = Float.parseFloat(values[1]);
        y1 = Float.parseFloat(values[2]);
        x2 = Float.parseFloat(values[3]);
        y2 = Float.parseFloat(values[4]);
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
