/*
 * Response of ApiService.investigateSamples. It carries the five shared keys from
 * AbstractResponseJson plus InvestigationID, InvestigationUrl, a ForgeryDetector.RankDetail under
 * Rank, ValidatorResults, and DocumentsData as a list of MinedDataJson. Mined data can therefore
 * appear twice: in the inherited MinedData field and in each DocumentsData element.
 */
package cz.ralnono.zenid.sdk.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class InvestigationResponseJson extends AbstractResponseJson {
    @SerializedName("InvestigationID")
    private final Integer investigationId;
    @SerializedName("InvestigationUrl")
    private final String investigationUrl;
    @SerializedName("Rank")
    private final ForgeryDetector.RankDetail rank;
    @SerializedName("ValidatorResults")
    private final List<InvestigationValidatorResponseJson> validatorResults;
    @SerializedName("DocumentsData")
    private final List<MinedDataJson> documentsData;

    /**
     * The first five arguments go to the super constructor in the order AbstractResponseJson
     * expects, and the rest are assigned here. Gson fills fields by reflection rather than through
     * this constructor, so the order matters only for code that builds instances by hand.
     */
    public InvestigationResponseJson(
            String customData,
            MinedDataJson minedData,
            String state,
            String errorCode,
            String errorText,
            Integer investigationId,
            String investigationUrl,
            ForgeryDetector.RankDetail rank,
            List<InvestigationValidatorResponseJson> validatorResults,
            List<MinedDataJson> documentsData) {
        super(customData, minedData, state, errorCode, errorText);
        this.investigationId = investigationId;
        this.investigationUrl = investigationUrl;
        this.rank = rank;
        this.validatorResults = validatorResults;
        this.documentsData = documentsData;
    }

    public Integer getInvestigationId() {
        return investigationId;
    }

    public String getInvestigationUrl() {
        return investigationUrl;
    }

    public ForgeryDetector.RankDetail getRank() {
        return rank;
    }

    public List<InvestigationValidatorResponseJson> getValidatorResults() {
        return validatorResults;
    }

    public List<MinedDataJson> getDocumentsData() {
        return documentsData;
    }
}
