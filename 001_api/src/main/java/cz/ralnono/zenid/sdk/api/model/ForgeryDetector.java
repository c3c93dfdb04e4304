/*
 * Groups the nested JSON shapes of a ranking result, which InvestigationResponseJson reads from
 * its Rank key. RankDetail holds an Overall value together with lists of SampleOverview and
 * RankCondition entries. The outer class has no members of its own and serves only as a namespace.
 * Every value is kept as a string exactly as received, including Page and Rank, so any numeric
 * comparison is left to callers. The lists come straight from Gson and are null when their key is
 * absent.
 */
package cz.ralnono.zenid.sdk.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ForgeryDetector implements Serializable {
    /**
     * Top of the rank structure. Overall is a raw string, and Samples and Conditions are the
     * nested lists.
     */
    public static class RankDetail implements Serializable {
        @SerializedName("Overall")
        private final String overall;
        @SerializedName("Samples")
        private final List<SampleOverview> samples;
        @SerializedName("Conditions")
        private final List<RankCondition> conditions;

        public RankDetail(String overall, List<SampleOverview> samples, List<RankCondition> conditions) {
            this.overall = overall;
            this.samples = samples;
            this.conditions = conditions;
        }

        public String getOverall() {
            return overall;
        }

        public List<SampleOverview> getSamples() {
            return samples;
        }

        public List<RankCondition> getConditions() {
            return conditions;
        }
    }

    /**
     * Per-sample entry inside RankDetail.Samples. Each of its five fields is a raw string that may
     * be null if the key is missing.
     */
    public static class SampleOverview implements Serializable {
        @SerializedName("SampleType")
        private final String sampleType;
        @SerializedName("Page")
        private final String page;
        @SerializedName("Rank")
        private final String rank;
        @SerializedName("DocumentCode")
        private final String documentCode;
        @SerializedName("SampleID")
        private final String sampleID;

        public SampleOverview(String sampleType, String page, String rank, String documentCode, String sampleID) {
            this.sampleType = sampleType;
            this.page = page;
            this.rank = rank;
            this.documentCode = documentCode;
            this.sampleID = sampleID;
        }

        public String getSampleType() {
            return sampleType;
        }

        public String getPage() {
            return page;
        }

        public String getRank() {
            return rank;
        }

        public String getDocumentCode() {
            return documentCode;
        }

        public String getSampleID() {
            return sampleID;
        }
    }

    public static class RankCondition implements Serializable {
        @SerializedName("Result")
        private final String result;
        /**
         * Kept as an unparsed string. Callers that need its contents must parse it themselves.
         */
        @SerializedName("ConditionParamJson")
        private final String conditionParamJson;
        @SerializedName("Type")
        private final String type;

        public RankCondition(String result, String conditionParamJson, String type) {
            this.result = result;
            this.conditionParamJson = conditionParamJson;
            this.type = type;
        }

        public String getResult() {
            return result;
        }

        public String getConditionParamJson() {
            return conditionParamJson;
        }

        public String getType() {
            return type;
        }
    }
}
