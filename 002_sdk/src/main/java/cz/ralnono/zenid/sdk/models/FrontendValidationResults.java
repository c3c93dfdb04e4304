package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import cz.ralnono.zenid.sdk.enums.DocumentCodes;
import cz.ralnono.zenid.sdk.enums.PageCodes;

/**
 * Groups frontend validation data with a document code and a page code. NON_NULL leaves any of the
 * three that is null out of the serialized JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FrontendValidationResults {

    /**
     * For internal purposes only.
     */
    @JsonProperty("ResultsOfFrontendValidations")
    private ValidatorBackendData resultsOfFrontendValidations = null;

    /**
     * For internal purposes only.
     */
    @JsonProperty("DocumentCode")
    private DocumentCodes documentCode = null;

    /**
     * For internal purposes only.
     */
    @JsonProperty("PageCode")
    private PageCodes pageCode = null;

    /**
     * All three fields start null, so an instance made here serializes to an empty JSON object
     * until a setter is called.
     */
    public FrontendValidationResults() {}

    /**
     *
     * @param resultsOfFrontendValidations For internal purposes only.
     * @param documentCode For internal purposes only.
     * @param pageCode For internal purposes only.
     */
    @JsonCreator
    public FrontendValidationResults(
            @JsonProperty("ResultsOfFrontendValidations") ValidatorBackendData resultsOfFrontendValidations,
            @JsonProperty("DocumentCode") DocumentCodes documentCode,
            @JsonProperty("PageCode") PageCodes pageCode
    ) {
        // Each argument is stored as given, including null. Jackson passes null for any property
        // missing from the input JSON.
        this.resultsOfFrontendValidations = resultsOfFrontendValidations;
        this.documentCode = documentCode;
        this.pageCode = pageCode;
    }

    /**
     * For internal purposes only.
     */
    @JsonGetter("ResultsOfFrontendValidations")
    public ValidatorBackendData getResultsOfFrontendValidations() {
        return resultsOfFrontendValidations;
    }

    /**
     * For internal purposes only.
     */
    @JsonSetter("ResultsOfFrontendValidations")
    public void setResultsOfFrontendValidations(ValidatorBackendData value) {
        this.resultsOfFrontendValidations = value;
    }

    /**
     * For internal purposes only.
     */
    @JsonGetter("DocumentCode")
    public DocumentCodes getDocumentCode() {
        return documentCode;
    }

    /**
     * For internal purposes only.
     */
    @JsonSetter("DocumentCode")
    public void setDocumentCode(DocumentCodes value) {
        this.documentCode = value;
    }

    /**
     * For internal purposes only.
     */
    @JsonGetter("PageCode")
    public PageCodes getPageCode() {
        return pageCode;
    }

    /**
     * For internal purposes only.
     */
    @JsonSetter("PageCode")
    public void setPageCode(PageCodes value) {
        this.pageCode = value;
    }
}
