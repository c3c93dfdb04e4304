package cz.ralnono.zenid.sdk.internal.draw;

/**
 * Stroke thickness of a drawing command, as a parsed int.
 */
public interface FillOrStroke {
    int getThickness();
}
