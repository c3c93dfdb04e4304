/*
 * Stand-in for the camera device's view (not the real camera): filters over picture sizes.
 */
package cz.ralnono.zenid.sdk.camera.size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SizeSelectors {

    private SizeSelectors() {
    }

    /** Applies the selectors one after another. */
    public static SizeSelector and(SizeSelector... selectors) {
        return sizes -> {
            List<Size> result = sizes;
            for (SizeSelector selector : selectors) {
                result = selector.select(result);
            }
            return result;
        };
    }

    /** Keeps the sizes whose area is at most maxArea. */
    public static SizeSelector maxArea(int maxArea) {
        return sizes -> {
            List<Size> result = new ArrayList<>();
            for (Size size : sizes) {
                if ((long) size.getWidth() * size.getHeight() <= maxArea) {
                    result.add(size);
                }
            }
            return result;
        };
    }

    /** Keeps the size with the largest area. */
    public static SizeSelector biggest() {
        return sizes -> sizes.isEmpty()
                ? Collections.emptyList()
                : Collections.singletonList(Collections.max(sizes,
                        Comparator.comparingLong(size -> (long) size.getWidth() * size.getHeight())));
    }
}
