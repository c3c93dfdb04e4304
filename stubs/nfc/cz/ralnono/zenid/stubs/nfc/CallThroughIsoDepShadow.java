/*
 * Stand-in plumbing for the ePassport chip (test only): replaces Robolectric's IsoDep shadow,
 * which answers canned bytes, so that IsoDep's real code sends each command to the tag service.
 */
package cz.ralnono.zenid.stubs.nfc;

import android.nfc.tech.IsoDep;

import org.robolectric.annotation.Implements;

@Implements(IsoDep.class)
public class CallThroughIsoDepShadow {
}
