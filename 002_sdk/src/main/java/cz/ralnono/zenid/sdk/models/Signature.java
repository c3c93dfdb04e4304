/*
 * Holds the metadata of one captured sample as a mutable data object that Jackson maps to and from
 * JSON. Each property is bound under a capitalized JSON key in four places: the field, the creator
 * parameter, the getter and the setter. Code that builds an instance with the no-argument
 * constructor and setters keeps the field initializer defaults. Jackson instead builds instances
 * through the all-arguments creator, which overwrites every field. On output, the class-level
 * inclusion rule drops any property that is null. Values are stored and returned as given, with no
 * validation or copying.
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import cz.ralnono.zenid.sdk.enums.DocumentCodes;
import cz.ralnono.zenid.sdk.enums.NfcStatus;
import cz.ralnono.zenid.sdk.enums.PageCodes;
import cz.ralnono.zenid.sdk.enums.PlatformKind;
import cz.ralnono.zenid.sdk.enums.SampleType;

import java.util.List;

/**
 * Only null properties are left out of the JSON; the empty-string and zero defaults are still
 * written. For example, a fresh new Signature() serializes with "SampleID":"", "Timestamp":0 and
 * "PlatformKind", but has no "Outline", "MrzData" or "Logs" key, because those start as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Signature {
    /**
     * The key "SampleID" also appears on the creator parameter, getter and setter. A rename has to
     * change all four places together so that reading and writing use the same key.
     */
    @JsonProperty("SampleID")
    private String sampleID = "";
    @JsonProperty("Hash")
    private String hash = "";
    @JsonProperty("Outline")
    private List<Float> outline = null;
    @JsonProperty("Timestamp")
    private Long timestamp = Long.valueOf(0);
    @JsonProperty("Identifier")
    private String identifier = "";
    @JsonProperty("PlatformKind")
    private PlatformKind platformKind = PlatformKind.Web;
    @JsonProperty("ValidatorData")
    private ValidatorBackendData validatorData = null;
    @JsonProperty("IsOfflineToken")
    private Boolean isOfflineToken = false;
    @JsonProperty("Version")
    private String version = "";
    @JsonProperty("LivenessTryNumber")
    private Integer livenessTryNumber = 0;
    @JsonProperty("ChallengeToken")
    private String challengeToken = "";
    @JsonProperty("SelectedProfile")
    private String selectedProfile = "";
    @JsonProperty("MrzData")
    private MrzData mrzData = null;
    @JsonProperty("NfcData")
    private NfcData nfcData = null;
    @JsonProperty("NfcStatus")
    private NfcStatus nfcStatus = null;
    @JsonProperty("DocumentCode")
    private DocumentCodes documentCode = null;
    @JsonProperty("PageCode")
    private PageCodes pageCode = null;
    @JsonProperty("LicensePlate")
    private String licensePlate = "";
    @JsonProperty("SampleType")
    private SampleType sampleType = null;
    @JsonProperty("MicrosoftLivenessSessionId")
    private String microsoftLivenessSessionId = "";
    @JsonProperty("MicrosoftLivenessAuditLog")
    private List<String> microsoftLivenessAuditLog = null;
    @JsonProperty("DeviceModel")
    private String deviceModel = "";
    @JsonProperty("Architecture")
    private String architecture = "";
    @JsonProperty("DeviceMemory")
    private Long deviceMemory = Long.valueOf(0);
    @JsonProperty("OperatingSystem")
    private String operatingSystem = "";
    @JsonProperty("OperatingSystemVersion")
    private String operatingSystemVersion = "";
    /**
     * The device and browser description strings all default to empty, so each of them is written
     * as "" unless it is set.
     */
    @JsonProperty("Browser")
    private String browser = "";
    @JsonProperty("BrowserVersion")
    private String browserVersion = "";
    @JsonProperty("ProcessingResolution")
    private String processingResolution = "";
    @JsonProperty("DisplayOrientation")
    private String displayOrientation = "";
    @JsonProperty("UserAgent")
    private String userAgent = "";
    /**
     * Starts null, so "Logs" is omitted until a list is assigned.
     */
    @JsonProperty("Logs")
    private List<String> logs = null;

    /**
     * Leaves every field at its initializer default. It is meant for code that fills the object in
     * step by step with setters.
     */
    public Signature() {}

    /**
     * Jackson deserializes through this creator, passing each property by its JSON key. A key
     * missing from the input arrives as null by Jackson's default, which overwrites the
     * initializer default: input {"SampleID":"a"} yields hash null and platformKind null, not ""
     * and Web. Direct callers must pass all 32 arguments in this exact order. Neighbouring String
     * parameters such as Browser and BrowserVersion accept any string, so swapping them still
     * compiles.
     */
    @JsonCreator
    public Signature(
    		@JsonProperty("SampleID") String sampleID,
    		@JsonProperty("Hash") String hash,
    		@JsonProperty("Outline") List<Float> outline,
    		@JsonProperty("Timestamp") Long timestamp,
    		@JsonProperty("Identifier") String identifier,
    		@JsonProperty("PlatformKind") PlatformKind platformKind,
    		@JsonProperty("ValidatorData") ValidatorBackendData validatorData,
    		@JsonProperty("IsOfflineToken") Boolean isOfflineToken,
    		@JsonProperty("Version") String version,
    		@JsonProperty("LivenessTryNumber") Integer livenessTryNumber,
    		@JsonProperty("ChallengeToken") String challengeToken,
    		@JsonProperty("SelectedProfile") String selectedProfile,
    		@JsonProperty("MrzData") MrzData mrzData,
    		@JsonProperty("NfcData") NfcData nfcData,
    		@JsonProperty("NfcStatus") NfcStatus nfcStatus,
    		@JsonProperty("DocumentCode") DocumentCodes documentCode,
    		@JsonProperty("PageCode") PageCodes pageCode,
    		@JsonProperty("LicensePlate") String licensePlate,
    		@JsonProperty("SampleType") SampleType sampleType,
    		@JsonProperty("MicrosoftLivenessSessionId") String microsoftLivenessSessionId,
    		@JsonProperty("MicrosoftLivenessAuditLog") List<String> microsoftLivenessAuditLog,
    		@JsonProperty("DeviceModel") String deviceModel,
    		@JsonProperty("Architecture") String architecture,
    		@JsonProperty("DeviceMemory") Long deviceMemory,
    		@JsonProperty("OperatingSystem") String operatingSystem,
    		@JsonProperty("OperatingSystemVersion") String operatingSystemVersion,
    		@JsonProperty("Browser") String browser,
    		@JsonProperty("BrowserVersion") String browserVersion,
    		@JsonProperty("ProcessingResolution") String processingResolution,
    		@JsonProperty("DisplayOrientation") String displayOrientation,
    		@JsonProperty("UserAgent") String userAgent,
    		@JsonProperty("Logs") List<String> logs) {
        // Assigns each argument as is, with no null checks. Lists and nested objects stay shared
        // with the caller, so later changes to a passed list show up in this object.
        this.sampleID = sampleID;
        this.hash = hash;
        this.outline = outline;
        this.timestamp = timestamp;
        this.identifier = identifier;
        this.platformKind = platformKind;
        this.validatorData = validatorData;
        this.isOfflineToken = isOfflineToken;
        this.version = version;
        this.livenessTryNumber = livenessTryNumber;
        this.challengeToken = challengeToken;
        this.selectedProfile = selectedProfile;
        this.mrzData = mrzData;
        this.nfcData = nfcData;
        this.nfcStatus = nfcStatus;
        this.documentCode = documentCode;
        this.pageCode = pageCode;
        this.licensePlate = licensePlate;
        this.sampleType = sampleType;
        this.microsoftLivenessSessionId = microsoftLivenessSessionId;
        this.microsoftLivenessAuditLog = microsoftLivenessAuditLog;
        this.deviceModel = deviceModel;
        this.architecture = architecture;
        this.deviceMemory = deviceMemory;
        this.operatingSystem = operatingSystem;
        this.operatingSystemVersion = operatingSystemVersion;
        this.browser = browser;
        this.browserVersion = browserVersion;
        this.processingResolution = processingResolution;
        this.displayOrientation = displayOrientation;
        this.userAgent = userAgent;
        this.logs = logs;
    }

    /**
     * The accessors below are plain pass-throughs named by the same JSON keys as the fields.
     * Setters accept null, and a null value then drops that key from the output.
     */
    @JsonGetter("SampleID")
    public String getSampleID() {
        return sampleID;
    }

    @JsonSetter("SampleID")
    public void setSampleID(String sampleID) {
        this.sampleID = sampleID;
    }

    @JsonGetter("Hash")
    public String getHash() {
        return hash;
    }

    @JsonSetter("Hash")
    public void setHash(String hash) {
        this.hash = hash;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object's outline.
     */
    @JsonGetter("Outline")
    public List<Float> getOutline() {
        return outline;
    }

    @JsonSetter("Outline")
    public void setOutline(List<Float> outline) {
        this.outline = outline;
    }

    /**
     * May return null after deserialization if "Timestamp" was absent. Unboxing that into a
     * primitive long throws NullPointerException.
     */
    @JsonGetter("Timestamp")
    public Long getTimestamp() {
        return timestamp;
    }

    @JsonSetter("Timestamp")
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    @JsonGetter("Identifier")
    public String getIdentifier() {
        return identifier;
    }

    @JsonSetter("Identifier")
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @JsonGetter("PlatformKind")
    public PlatformKind getPlatformKind() {
        return platformKind;
    }

    @JsonSetter("PlatformKind")
    public void setPlatformKind(PlatformKind platformKind) {
        this.platformKind = platformKind;
    }

    @JsonGetter("ValidatorData")
    public ValidatorBackendData getValidatorData() {
        return validatorData;
    }

    @JsonSetter("ValidatorData")
    public void setValidatorData(ValidatorBackendData validatorData) {
        this.validatorData = validatorData;
    }

    @JsonGetter("IsOfflineToken")
    public Boolean getIsOfflineToken() {
        return isOfflineToken;
    }

    @JsonSetter("IsOfflineToken")
    public void setIsOfflineToken(Boolean isOfflineToken) {
        this.isOfflineToken = isOfflineToken;
    }

    @JsonGetter("Version")
    public String getVersion() {
        return version;
    }

    @JsonSetter("Version")
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Like the other boxed values, this can be null after deserialization, so callers unboxing it
     * into an int must check for null first.
     */
    @JsonGetter("LivenessTryNumber")
    public Integer getLivenessTryNumber() {
        return livenessTryNumber;
    }

    @JsonSetter("LivenessTryNumber")
    public void setLivenessTryNumber(Integer livenessTryNumber) {
        this.livenessTryNumber = livenessTryNumber;
    }

    @JsonGetter("ChallengeToken")
    public String getChallengeToken() {
        return challengeToken;
    }

    @JsonSetter("ChallengeToken")
    public void setChallengeToken(String challengeToken) {
        this.challengeToken = challengeToken;
    }

    @JsonGetter("SelectedProfile")
    public String getSelectedProfile() {
        return selectedProfile;
    }

    @JsonSetter("SelectedProfile")
    public void setSelectedProfile(String selectedProfile) {
        this.selectedProfile = selectedProfile;
    }

    @JsonGetter("MrzData")
    public MrzData getMrzData() {
        return mrzData;
    }

    @JsonSetter("MrzData")
    public void setMrzData(MrzData mrzData) {
        this.mrzData = mrzData;
    }

    @JsonGetter("NfcData")
    public NfcData getNfcData() {
        return nfcData;
    }

    @JsonSetter("NfcData")
    public void setNfcData(NfcData nfcData) {
        this.nfcData = nfcData;
    }

    @JsonGetter("NfcStatus")
    public NfcStatus getNfcStatus() {
        return nfcStatus;
    }

    @JsonSetter("NfcStatus")
    public void setNfcStatus(NfcStatus nfcStatus) {
        this.nfcStatus = nfcStatus;
    }

    @JsonGetter("DocumentCode")
    public DocumentCodes getDocumentCode() {
        return documentCode;
    }

    @JsonSetter("DocumentCode")
    public void setDocumentCode(DocumentCodes documentCode) {
        this.documentCode = documentCode;
    }

    @JsonGetter("PageCode")
    public PageCodes getPageCode() {
        return pageCode;
    }

    @JsonSetter("PageCode")
    public void setPageCode(PageCodes pageCode) {
        this.pageCode = pageCode;
    }

    @JsonGetter("LicensePlate")
    public String getLicensePlate() {
        return licensePlate;
    }

    @JsonSetter("LicensePlate")
    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    @JsonGetter("SampleType")
    public SampleType getSampleType() {
        return sampleType;
    }

    @JsonSetter("SampleType")
    public void setSampleType(SampleType sampleType) {
        this.sampleType = sampleType;
    }

    @JsonGetter("MicrosoftLivenessSessionId")
    public String getMicrosoftLivenessSessionId() {
        return microsoftLivenessSessionId;
    }

    @JsonSetter("MicrosoftLivenessSessionId")
    public void setMicrosoftLivenessSessionId(String microsoftLivenessSessionId) {
        this.microsoftLivenessSessionId = microsoftLivenessSessionId;
    }

    /**
     * Returns the stored audit-log list by reference, so changes made through the result affect
     * this object.
     */
    @JsonGetter("MicrosoftLivenessAuditLog")
    public List<String> getMicrosoftLivenessAuditLog() {
        return microsoftLivenessAuditLog;
    }

    @JsonSetter("MicrosoftLivenessAuditLog")
    public void setMicrosoftLivenessAuditLog(List<String> microsoftLivenessAuditLog) {
        this.microsoftLivenessAuditLog = microsoftLivenessAuditLog;
    }

    @JsonGetter("DeviceModel")
    public String getDeviceModel() {
        return deviceModel;
    }

    @JsonSetter("DeviceModel")
    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    @JsonGetter("Architecture")
    public String getArchitecture() {
        return architecture;
    }

    @JsonSetter("Architecture")
    public void setArchitecture(String architecture) {
        this.architecture = architecture;
    }

    /**
     * Returns a boxed Long that may be null if "DeviceMemory" was missing from the input, so
     * unboxing needs a null check.
     */
    @JsonGetter("DeviceMemory")
    public Long getDeviceMemory() {
        return deviceMemory;
    }

    @JsonSetter("DeviceMemory")
    public void setDeviceMemory(Long deviceMemory) {
        this.deviceMemory = deviceMemory;
    }

    @JsonGetter("OperatingSystem")
    public String getOperatingSystem() {
        return operatingSystem;
    }

    @JsonSetter("OperatingSystem")
    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    @JsonGetter("OperatingSystemVersion")
    public String getOperatingSystemVersion() {
        return operatingSystemVersion;
    }

    @JsonSetter("OperatingSystemVersion")
    public void setOperatingSystemVersion(String operatingSystemVersion) {
        this.operatingSystemVersion = operatingSystemVersion;
    }

    @JsonGetter("Browser")
    public String getBrowser() {
        return browser;
    }

    @JsonSetter("Browser")
    public void setBrowser(String browser) {
        this.browser = browser;
    }

    @JsonGetter("BrowserVersion")
    public String getBrowserVersion() {
        return browserVersion;
    }

    @JsonSetter("BrowserVersion")
    public void setBrowserVersion(String browserVersion) {
        this.browserVersion = browserVersion;
    }

    @JsonGetter("ProcessingResolution")
    public String getProcessingResolution() {
        return processingResolution;
    }

    @JsonSetter("ProcessingResolution")
    public void setProcessingResolution(String processingResolution) {
        this.processingResolution = processingResolution;
    }

    @JsonGetter("DisplayOrientation")
    public String getDisplayOrientation() {
        return displayOrientation;
    }

    @JsonSetter("DisplayOrientation")
    public void setDisplayOrientation(String displayOrientation) {
        this.displayOrientation = displayOrientation;
    }

    @JsonGetter("UserAgent")
    public String getUserAgent() {
        return userAgent;
    }

    @JsonSetter("UserAgent")
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Returns the stored log list itself, or null when none was set. The result is not a copy.
     */
    @JsonGetter("Logs")
    public List<String> getLogs() {
        return logs;
    }

    @JsonSetter("Logs")
    public void setLogs(List<String> logs) {
        this.logs = logs;
    }

}
