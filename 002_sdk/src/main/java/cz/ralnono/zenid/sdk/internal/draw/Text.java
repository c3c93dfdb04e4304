/*
 * Holds one parsed text command and turns its anchor point into a drawing origin once the caller
 * knows the measured text size. The alignment strings are stored unchecked and are validated only
 * when computeX or computeY runs.
 */
package cz.ralnono.zenid.sdk.internal.draw;

/**
 * Command for drawing text.
 * Format: "text;content;x;y;horizontalAlignment;verticalAlignment"
 */
public final class Text implements Item {

    public final String content;
    private final float x;
    private final float y;
    private final String horizontalAlignment;
    private final String verticalAlignment;

    /**
     * Content is one field, so text containing ';' is cut at the first semicolon and all later
     * fields shift by one.
     */
    public Text(String[] values) {
        content = values[1];
        x = Float.parseFloat(values[2]);
        y = Float.parseFloat(values[3]);
        horizontalAlignment = values[4];
        verticalAlignment = values[5];
    }

    /**
     * Moves the anchor left by the full width or half of it. For example, x 100 with width 41
     * gives 59 for right and 80 for center, because textWidth / 2 is integer division (20).
     */
    public float computeX(int textWidth) {
        switch (horizontalAlignment) {
            case "left":
                return x;
            case "right":
                return (x - textWidth);
            case "center":
                return (x - textWidth / 2);
            default:
                throw new IllegalStateException("Invalid horizontal alignment!");
        }
    }

    /**
     * Works the same way vertically. An alignment other than top, bottom or center throws
     * IllegalStateException here, not at parse time.
     */
    public float computeY(int textHeight) {
        switch (verticalAlignment) {
            case "top":
                return y;
            case "bottom":
                return (y - textHeight);
            case "center":
                return (y - textHeight / 2);
            default:
                throw new IllegalStateException("Invalid vertical alignment!");
        }
    }
}
