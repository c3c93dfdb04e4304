/*
 * Page side codes, which Jackson writes and reads as the one-letter strings F and B.
 */
package cz.ralnono.zenid.sdk.enums;

import com.fasterxml.jackson.annotation.JsonFormat;

@JsonFormat(shape = JsonFormat.Shape.STRING)
public enum PageCodes {

    /**
     * Front page
     */
    F,

    /**
     * Back page
     */
    B

}
