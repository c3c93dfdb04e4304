package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import cz.ralnono.zenid.sdk.enums.Country;
import cz.ralnono.zenid.sdk.enums.DocumentCodes;
import cz.ralnono.zenid.sdk.enums.DocumentRole;
import cz.ralnono.zenid.sdk.enums.PageCodes;

/**
 * General document verifier's state container for public data.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GeneralDocumentStateContainerForPublicData extends VerifierStateContainerForPublicDataBase {
    /**
     * Detected document's type.
     */
    @JsonProperty("DocumentCode")
    private DocumentCodes documentCode = null;

    /**
     * Type of detected document's page.
     */
    @JsonProperty("PageCode")
    private PageCodes pageCode = null;

    /**
     * Detected document's role.
     */
    @JsonProperty("Role")
    private DocumentRole role = null;

    /**
     * Detected document's country.
     */
    @JsonProperty("Country")
    private Country country = null;

    /**
     * Total page count in a multi-page card document.
     */
    @JsonProperty("SupportedPageCount")
    private Integer supportedPageCount = 0;

    /**
     * Expected document outline.
     */
    @JsonProperty("ExpectedOutline")
    private ZenidPointF[] expectedOutline = null;

    /**
     * Detected document outline.
     */
    @JsonProperty("DocumentOutline")
    private ZenidPointF[] documentOutline = null;

    /**
     * Resolution of the GiveMePhoto output.
     * Default value: 1920
     */
    @JsonProperty("GiveMePhotoResolution")
    private Integer giveMePhotoResolution = 1920;

    /**
     * General document verifier's state container for public data.
     */
    public GeneralDocumentStateContainerForPublicData() {}

    /**
     *
     * @param documentCode Detected document's type.
     * @param pageCode Type of detected document's page.
     * @param role Detected document's role.
     * @param country Detected document's country.
     * @param supportedPageCount Total page count in a multi-page card document.
     * @param expectedOutline Expected document outline.
     * @param documentOutline Detected document outline.
     * @param giveMePhotoResolution Resolution of the GiveMePhoto output.
     */
    @JsonCreator
    public GeneralDocumentStateContainerForPublicData(
            @JsonProperty("DocumentCode") DocumentCodes documentCode,
            @JsonProperty("PageCode") PageCodes pageCode,
            @JsonProperty("Role") DocumentRole role,
            @JsonProperty("Country") Country country,
            @JsonProperty("SupportedPageCount") Integer supportedPageCount,
            @JsonProperty("ExpectedOutline") ZenidPointF[] expectedOutline,
            @JsonProperty("DocumentOutline") ZenidPointF[] documentOutline,
            @JsonProperty("GiveMePhotoResolution") Integer giveMePhotoResolution
    ) {
        // Jackson builds this class through this constructor, so every property missing from the
        // JSON arrives as null. That null replaces the field defaults SupportedPageCount 0 and
        // GiveMePhotoResolution 1920. HologramStateContainerForPublicData declares no creator of
        // its own, so Jackson builds it with its no-arg constructor, and it keeps those defaults.
        this.documentCode = documentCode;
        this.pageCode = pageCode;
        this.role = role;
        this.country = country;
        this.supportedPageCount = supportedPageCount;
        // The outline arrays are kept by reference, not copied. Later writes to the caller's array
        // show up in this object.
        this.expectedOutline = expectedOutline;
        this.documentOutline = documentOutline;
        this.giveMePhotoResolution = giveMePhotoResolution;
    }

    /**
     * Detected document's type.
     */
    @JsonGetter("DocumentCode")
    public DocumentCodes getDocumentCode() {
        return documentCode;
    }

    /**
     * Detected document's type.
     */
    @JsonSetter("DocumentCode")
    public void setDocumentCode(DocumentCodes val) {
        documentCode = val;
    }

    /**
     * Type of detected document's page.
     */
    @JsonGetter("PageCode")
    public PageCodes getPageCode() {
        return pageCode;
    }

    /**
     * Type of detected document's page.
     */
    @JsonSetter("PageCode")
    public void setPageCode(PageCodes val) {
        pageCode = val;
    }

    /**
     * Detected document's role.
     */
    @JsonGetter("Role")
    public DocumentRole getRole() {
        return role;
    }

    /**
     * Detected document's role.
     */
    @JsonSetter("Role")
    public void setRole(DocumentRole val) {
        role = val;
    }

    /**
     * Detected document's country.
     */
    @JsonGetter("Country")
    public Country getCountry() {
        return country;
    }

    /**
     * Detected document's country.
     */
    @JsonSetter("Country")
    public void setCountry(Country val) {
        country = val;
    }

    /**
     * Total page count in a multi-page card document.
     */
    @JsonGetter("SupportedPageCount")
    public Integer getSupportedPageCount() {
        // This returns Integer, not int, and can be null after deserialization despite the 0
        // default. Unboxing it without a check throws NullPointerException.
        return supportedPageCount;
    }

    /**
     * Total page count in a multi-page card document.
     */
    @JsonSetter("SupportedPageCount")
    public void setSupportedPageCount(Integer val) {
        supportedPageCount = val;
    }

    /**
     * Expected document outline.
     */
    @JsonGetter("ExpectedOutline")
    public ZenidPointF[] getExpectedOutline() {
        // Returns the stored array itself, so writing to its elements changes this container's
        // state.
        return expectedOutline;
    }

    /**
     * Expected document outline.
     */
    @JsonSetter("ExpectedOutline")
    public void setExpectedOutline(ZenidPointF[] val) {
        // The array is stored without copying. Passing null removes ExpectedOutline from the
        // serialized JSON.
        expectedOutline = val;
    }

    /**
     * Detected document outline.
     */
    @JsonGetter("DocumentOutline")
    public ZenidPointF[] getDocumentOutline() {
        return documentOutline;
    }

    /**
     * Detected document outline.
     */
    @JsonSetter("DocumentOutline")
    public void setDocumentOutline(ZenidPointF[] val) {
        documentOutline = val;
    }

    /**
     * Resolution of the GiveMePhoto output.
     * Default value: 1920
     */
    @JsonGetter("GiveMePhotoResolution")
    public Integer getGiveMePhotoResolution() {
        // The 1920 default holds only for instances built with a no-arg constructor. A directly
        // deserialized instance without this property returns null.
        return giveMePhotoResolution;
    }

    /**
     * Resolution of the GiveMePhoto output.
     * Default value: 1920
     */
    @JsonSetter("GiveMePhotoResolution")
    public void setGiveMePhotoResolution(Integer val) {
        // Any Integer is accepted here, including null, zero and negative values. No range is
        // enforced.
        giveMePhotoResolution = val;
    }
}
