/*
 * Carries a check name, a parameter and a timestamp given both as ISO UTC text and as Unix epoch,
 * all as strings, for Jackson serialization. No parsing or consistency check happens here, so the
 * two time fields are stored as given and may disagree.
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class CheckImageData {
    @JsonProperty(value = "CheckName")
    private String checkName = "";
    @JsonProperty(value = "Parameter")
    private String parameter = "";
    @JsonProperty(value = "IsoTimeUtc")
    private String isoTimeUtc = "";
    /**
     * The epoch is kept as a String, so callers must parse it themselves.
     */
    @JsonProperty(value = "UnixEpoch")
    private String unixEpoch = "";

    /**
     * Missing keys arrive as null and replace the empty-string defaults. For example, JSON with
     * only CheckName yields null for the other three, which NON_NULL then omits on output.
     */
    @JsonCreator
    public CheckImageData(
            @JsonProperty(value = "CheckName") String checkName,
            @JsonProperty(value = "Parameter") String parameter,
            @JsonProperty(value = "IsoTimeUtc") String isoTimeUtc,
            @JsonProperty(value = "UnixEpoch") String unixEpoch
    ) {
        this.checkName = checkName;
        this.parameter = parameter;
        this.isoTimeUtc = isoTimeUtc;
        this.unixEpoch = unixEpoch;
    }

    /**
     * Keeps the empty-string defaults, and since NON_NULL does not skip empty strings, all four
     * keys are written with empty values.
     */
    public CheckImageData() {
    }

    @JsonGetter("CheckName")
    public String getCheckName() {
        return this.checkName;
    }

    @JsonSetter("CheckName")
    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    @JsonGetter("Parameter")
    public String getParameter() {
        return this.parameter;
    }

    @JsonSetter("Parameter")
    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    @JsonGetter("IsoTimeUtc")
    public String getIsoTimeUtc() {
        return this.isoTimeUtc;
    }

    @JsonSetter("IsoTimeUtc")
    public void setIsoTimeUtc(String isoTimeUtc) {
        this.isoTimeUtc = isoTimeUtc;
    }

    @JsonGetter("UnixEpoch")
    public String getUnixEpoch() {
        return this.unixEpoch;
    }

    @JsonSetter("UnixEpoch")
    public void setUnixEpoch(String unixEpoch) {
        this.unixEpoch = unixEpoch;
    }
}
