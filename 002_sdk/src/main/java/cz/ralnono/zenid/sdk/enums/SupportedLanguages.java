/*
 * Language choices, each written and read by Jackson as its exact constant name string.
 */
package cz.ralnono.zenid.sdk.enums;

import com.fasterxml.jackson.annotation.JsonFormat;

@JsonFormat(shape = JsonFormat.Shape.STRING)
public enum SupportedLanguages {

    English,
    Czech,
    Polish,
    German,
    Croatian,
    Slovak,
    Dutch

}
