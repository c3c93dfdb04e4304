/*
 * Wraps the list of document filters that describes which documents are acceptable, for Jackson to
 * read and write under the key PossibleDocuments. Because of NON_NULL, an unset (null) list is
 * left out of the JSON, while an empty list is written as [].
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class AcceptableInput {

    @JsonProperty(value = "PossibleDocuments")
    private List<DocumentFilter> possibleDocuments = null;

    public AcceptableInput() {
    }

    @JsonCreator
    public AcceptableInput(
            @JsonProperty(value = "PossibleDocuments") List<DocumentFilter> possibleDocuments
    ) {
        this.possibleDocuments = possibleDocuments;
    }

    @JsonGetter("PossibleDocuments")
    public List<DocumentFilter> getPossibleDocuments() {
        // Returns the stored list itself, so changes a caller makes to it show up in this object.
        return this.possibleDocuments;
    }

    @JsonSetter("PossibleDocuments")
    public void setPossibleDocuments(List<DocumentFilter> possibleDocuments) {
        this.possibleDocuments = possibleDocuments;
    }
}
