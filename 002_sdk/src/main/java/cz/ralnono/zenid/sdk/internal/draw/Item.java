package cz.ralnono.zenid.sdk.internal.draw;

/**
 * One parsed drawing command.
 */
public interface Item {
}
