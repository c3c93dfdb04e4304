/*
 * Raw data read from an NFC document, a string-to-string map of data groups plus protocol and LDS
 * version strings, delivered to NfcService.Callback.onResult.
 */
package cz.ralnono.zenid.sdk.nfc;

import java.io.Serializable;
import java.util.Map;

public class NfcData implements Serializable {
    private final Map<String, String> dataGroups;
    private final String protocol;
    private final String ldsVersion;

    /**
     * Keeps the given map itself, not a copy. Java serialization of this object succeeds only if
     * that map instance is serializable.
     */
    public NfcData(Map<String, String> dataGroups, String protocol, String ldsVersion) {
        this.dataGroups = dataGroups;
        this.protocol = protocol;
        this.ldsVersion = ldsVersion;
    }

    public Map<String, String> getDataGroups() {
        return dataGroups;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getLdsVersion() {
        return ldsVersion;
    }
}
