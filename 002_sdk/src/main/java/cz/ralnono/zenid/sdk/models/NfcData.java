package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import cz.ralnono.zenid.sdk.enums.DGName;
import cz.ralnono.zenid.sdk.enums.NfcProtocol;

import java.util.Map;

/**
 * NFC chip data retrieved from document.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NfcData {

    /**
     * Null until set; with NON_NULL inclusion the DataGroups key is then left out of the JSON
     * entirely rather than written as null.
     */
    @JsonProperty("DataGroups")
    private Map<DGName, String> dataGroups = null;

    @JsonProperty("ProtocolUsed")
    private NfcProtocol protocolUsed = NfcProtocol.PACE;

    public NfcData() {
    }

    /**
     * Jackson builds instances through this constructor, so a property missing from the JSON
     * arrives as null and replaces the PACE default set above.
     */
    @JsonCreator
    public NfcData(@JsonProperty(value = "DataGroups") final Map<DGName, String> dataGroups,
                   @JsonProperty(value = "ProtocolUsed") final NfcProtocol protocolUsed) {

        this.dataGroups = dataGroups;
        this.protocolUsed = protocolUsed;
    }

    /**
     * Gets DataGroups
     *
     * @return Current value of DataGroups
     */
    @JsonGetter("DataGroups")
    public Map<DGName, String> getDataGroups() {
        // Returns the stored map itself, not a copy, so changes made through it change this
        // object.
        return dataGroups;
    }

    /**
     * Sets Map{DGName, String} value for DataGroups
     *
     * @param dataGroups New value for DataGroups
     */
    @JsonSetter("DataGroups")
    public void setDataGroups(Map<DGName, String> dataGroups) {
        this.dataGroups = dataGroups;
    }

    /**
     * Gets ProtocolUsed
     *
     * @return Current value of ProtocolUsed
     */
    @JsonGetter("ProtocolUsed")
    public NfcProtocol getProtocolUsed() {
        return protocolUsed;
    }

    /**
     * Sets NfcProtocol value for ProtocolUsed
     *
     * @param protocolUsed New value for ProtocolUsed
     */
    @JsonSetter("ProtocolUsed")
    public void setProtocolUsed(NfcProtocol protocolUsed) {
        this.protocolUsed = protocolUsed;
    }

}
