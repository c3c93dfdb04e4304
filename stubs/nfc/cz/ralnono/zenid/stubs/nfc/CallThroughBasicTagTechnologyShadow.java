/*
 * Stand-in plumbing for the ePassport chip (test only): replaces Robolectric's
 * BasicTagTechnology shadow, which skips the tag service, so that connect, transceive and close
 * reach it.
 */
package cz.ralnono.zenid.stubs.nfc;

import org.robolectric.annotation.Implements;

@Implements(className = "android.nfc.tech.BasicTagTechnology")
public class CallThroughBasicTagTechnologyShadow {
}
