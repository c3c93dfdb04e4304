/*
 * Holds one parsed ellipse command: centre, two radii, rotation, RGBA stroke colour and thickness.
 * It also has helpers that give the bounding rectangle of the ellipse before rotation.
 */
package cz.ralnono.zenid.sdk.internal.draw;

/**
 * Command for drawing ellipse.
 * Format: "ellipse;x;y;radiusX;radiusY;rotation;strokeColorR;strokeColorG;strokeColorB;strokeColorA;strokeThickness"
 */
public class Ellipse implements Item, Color, FillOrStroke {

    public final int x1;
    public final int y1;
    public final int radiusX;
    public final int radiusY;
    public final int colorR;
    public final int colorG;
    public final int colorB;
    public final int colorA;
    public final int thickness;
    public final float rotation;

    public Ellipse(String[] values) {
        // Rotation is read from index 5, between the radii and the colour fields. It is the only
        // value parsed as a float, so it may carry decimals.
        String rotation = values[5];
        if (rotation.equals("0")) {
            rotation = "0.0";
        }

        // Indices 1 to 10 must all be present, so a line needs eleven fields; a missing field
        // throws ArrayIndexOutOfBoundsException.
        x1 = Integer.parseInt(values[1]);
        y1 = Integer.parseInt(values[2]);
        radiusX = Integer.parseInt(values[3]);
        radiusY = Integer.parseInt(values[4]);
        this.rotation = Float.parseFloat(rotation);
        colorR = Integer.parseInt(values[6]);
        colorG = Integer.parseInt(values[7]);
        colorB = Integer.parseInt(values[8]);
        colorA = Integer.parseInt(values[9]);
        thickness = Integer.parseInt(values[10]);
    }

    /**
     * The four rect getters give the axis-aligned box around the centre and ignore rotation. For
     * example, centre (100,50) with radii 40 and 20 gives left 60, top 30, right 140 and bottom
     * 70.
     */
    public int getRectLeft() {
        return x1 - radiusX;
    }

    public int getRectTop() {
        return y1 - radiusY;
    }

    public int getRectRight() {
        return x1 + radiusX;
    }

    public int getRectBottom() {
        return y1 + radiusY;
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
