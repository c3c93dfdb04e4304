/*
 * Gives an item's red, green, blue and alpha colour components as ints.
 */
package cz.ralnono.zenid.sdk.internal.draw;

public interface Color {
    int getColorR();

    int getColorG();

    int getColorB();

    int getColorA();
}
