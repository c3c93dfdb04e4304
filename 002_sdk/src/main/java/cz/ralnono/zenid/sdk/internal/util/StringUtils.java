/*
 * Static string helper; the private constructor throws, so the class is never instantiated.
 */
package cz.ralnono.zenid.sdk.internal.util;

import androidx.annotation.Nullable;

/**
 * String utilities
 */
public class StringUtils {

    /**
     * Do not create this class
     */
    private StringUtils() {
        throw new AssertionError("Instantiating utility class.");
    }

    // Removes trailing specified characters from string tail
    @Nullable
    public static String dropLastChars(String string, char c) {
        // Null or empty input yields null, but a string made only of c yields an empty string.
        if (string == null || string.isEmpty()) {
            return null;
        }
        int cnt = 0;
        // Counts matching chars from the end, so "a//" with '/' gives "a".
        for (int i = string.length() - 1; i >= 0; i--){
            if (string.charAt(i) == c) {
                cnt++;
            } else {
                break;
            }
        }
        return string.substring(0, string.length() - cnt);
    }
}
