/*
 * Describes one criterion for allowed documents by role, country, page and document code, plus a
 * model identifier, and is serialized by Jackson. Lists of these make up AcceptableInput's
 * PossibleDocuments. The four enum fields default to null and NON_NULL leaves null ones out of the
 * JSON, so a filter sends only the criteria actually set.
 */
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

@JsonInclude(JsonInclude.Include.NON_NULL)
public class DocumentFilter {

    /**
     * The document role to allow.
     */
    @JsonProperty(value = "Role")
    private DocumentRole role = null;

    /**
     * The country of documents to allow.
     */
    @JsonProperty(value = "Country")
    private Country country = null;

    /**
     * The page of documents to allow.
     */
    @JsonProperty(value = "Page")
    private PageCodes page = null;

    /**
     * The document code to allow.
     */
    @JsonProperty(value = "DocumentCode")
    private DocumentCodes documentCode = null;

    /**
     * Unlike the enum fields, this defaults to an empty string, which NON_NULL still writes. A
     * default filter therefore sends "ModelID":"" and no other key.
     */
    @JsonProperty(value = "ModelID")
    private String modelID = "";

    /**
     * Absent keys arrive as null. A filter read from JSON without ModelID has modelID null and
     * omits the key on output, unlike a filter built with the no-argument constructor.
     */
    @JsonCreator
    public DocumentFilter(
            @JsonProperty(value = "Role") DocumentRole role,
            @JsonProperty(value = "Country") Country country,
            @JsonProperty(value = "Page") PageCodes page,
            @JsonProperty(value = "DocumentCode") DocumentCodes documentCode,
            @JsonProperty(value = "ModelID") String modelID
    ) {
        this.role = role;
        this.country = country;
        this.page = page;
        this.documentCode = documentCode;
        this.modelID = modelID;
    }

    /**
     * Leaves all four enum criteria null; set only the ones that are to be sent.
     */
    public DocumentFilter() {
    }

    @JsonGetter("Role")
    public DocumentRole getRole() {
        return this.role;
    }

    @JsonSetter("Role")
    public void setRole(DocumentRole role) {
        this.role = role;
    }

    @JsonGetter("Country")
    public Country getCountry() {
        return this.country;
    }

    @JsonSetter("Country")
    public void setCountry(Country country) {
        this.country = country;
    }

    @JsonGetter("Page")
    public PageCodes getPage() {
        return this.page;
    }

    @JsonSetter("Page")
    public void setPage(PageCodes page) {
        this.page = page;
    }

    @JsonGetter("DocumentCode")
    public DocumentCodes getDocumentCode() {
        return this.documentCode;
    }

    @JsonSetter("DocumentCode")
    public void setDocumentCode(DocumentCodes documentCode) {
        this.documentCode = documentCode;
    }

    @JsonGetter("ModelID")
    public String getModelID() {
        return this.modelID;
    }

    @JsonSetter("ModelID")
    public void setModelID(String modelID) {
        this.modelID = modelID;
    }
}
