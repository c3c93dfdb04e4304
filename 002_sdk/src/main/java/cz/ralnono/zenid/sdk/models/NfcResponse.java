package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import cz.ralnono.zenid.sdk.enums.NfcStatus;

/**
 * Result of NFC chip reading: the read data as JSON and the reading status.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NfcResponse {

    /**
     * The chip data travels as a JSON string and is not bound to a typed object here, so readers
     * must parse it themselves.
     */
    @JsonProperty("NfcDataJson")
    private String nfcDataJson = "";

    @JsonProperty("Status")
    private NfcStatus status = NfcStatus.DeviceDoesNotSupportNfc;

    public NfcResponse() {
    }

    /**
     * A missing Status in the JSON yields null, not the DeviceDoesNotSupportNfc default, so
     * callers of getStatus should allow for null.
     */
    @JsonCreator
    public NfcResponse(@JsonProperty(value = "NfcDataJson") final String nfcDataJson,
                       @JsonProperty(value = "Status") final NfcStatus status) {

        this.nfcDataJson = nfcDataJson;
        this.status = status;
    }

    /**
     * Gets NfcDataJson
     *
     * @return Current value of NfcDataJson
     */
    @JsonGetter("NfcDataJson")
    public String getNfcDataJson() {
        return nfcDataJson;
    }

    /**
     * Sets string value for NfcDataJson
     *
     * @param nfcDataJson New value for NfcDataJson
     */
    @JsonSetter("NfcDataJson")
    public void setNfcDataJson(String nfcDataJson) {
        this.nfcDataJson = nfcDataJson;
    }

    /**
     * Gets Status
     *
     * @return Current value of Status
     */
    @JsonGetter("Status")
    public NfcStatus getStatus() {
        return status;
    }

    /**
     * Sets NfcStatus value for Status
     *
     * @param status New value for Status
     */
    @JsonSetter("Status")
    public void setStatus(NfcStatus status) {
        this.status = status;
    }

}
