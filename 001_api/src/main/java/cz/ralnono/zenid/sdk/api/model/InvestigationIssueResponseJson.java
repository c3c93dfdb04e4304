/*
 * One issue raised by a validator, found in the Issues list of InvestigationValidatorResponseJson.
 * It links the issue back to a document, field, sample and page through DocumentCode, FieldID,
 * SampleID and PageCode. Like IssueUrl and IssueDescription, these are kept as strings.
 */
package cz.ralnono.zenid.sdk.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class InvestigationIssueResponseJson implements Serializable {
    @SerializedName("IssueUrl")
    private final String issueUrl;
    @SerializedName("IssueDescription")
    private final String issueDescription;
    @SerializedName("DocumentCode")
    private final String documentCode;
    @SerializedName("FieldID")
    private final String fieldId;
    @SerializedName("SampleID")
    private final String sampleId;
    @SerializedName("PageCode")
    private final String pageCode;
    @SerializedName("SampleType")
    private final String sampleType;

    public InvestigationIssueResponseJson(String issueUrl, String issueDescription, String documentCode, String fieldId, String sampleId, String pageCode, String sampleType) {
        this.issueUrl = issueUrl;
        this.issueDescription = issueDescription;
        this.documentCode = documentCode;
        this.fieldId = fieldId;
        this.sampleId = sampleId;
        this.pageCode = pageCode;
        this.sampleType = sampleType;
    }

    public String getIssueUrl() {
        return issueUrl;
    }

    public String getIssueDescription() {
        return issueDescription;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getSampleId() {
        return sampleId;
    }

    public String getPageCode() {
        return pageCode;
    }

    public String getSampleType() {
        return sampleType;
    }
}
