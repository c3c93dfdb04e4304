/*
 * Result of one validator within an investigation. Name and Code identify it, Score and
 * AcceptScore are integers, Ok is a Boolean, and Issues lists the InvestigationIssueResponseJson
 * entries it raised. All numeric and boolean fields are boxed, so they are null when the key is
 * missing. Unboxing getOk() or getScore() without a null check then throws NullPointerException.
 */
package cz.ralnono.zenid.sdk.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class InvestigationValidatorResponseJson implements Serializable {
    @SerializedName("Name")
    private final String name;
    @SerializedName("Code")
    private final Integer code;
    @SerializedName("Score")
    private final Integer score;
    @SerializedName("AcceptScore")
    private final Integer acceptScore;
    @SerializedName("Issues")
    private final List<InvestigationIssueResponseJson> issues;
    @SerializedName("Ok")
    private final Boolean ok;

    public InvestigationValidatorResponseJson(String name, Integer code, Integer score, Integer acceptScore, List<InvestigationIssueResponseJson> issues, Boolean ok) {
        this.name = name;
        this.code = code;
        this.score = score;
        this.acceptScore = acceptScore;
        this.issues = issues;
        this.ok = ok;
    }

    public String getName() {
        return name;
    }

    public Integer getCode() {
        return code;
    }

    public Integer getScore() {
        return score;
    }

    public Integer getAcceptScore() {
        return acceptScore;
    }

    public List<InvestigationIssueResponseJson> getIssues() {
        return issues;
    }

    public Boolean getOk() {
        return ok;
    }
}
