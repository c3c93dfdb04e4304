package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.Map;

/**
 * Wrapper class for data returned from communication over HTTP.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SdkHttpResponse {

    /**
     * Boxed Integer, so it is null when StatusCode is absent from deserialized JSON, and unboxing
     * it to int then throws NullPointerException. The default 0 applies only to the no-arg
     * constructor.
     */
    @JsonProperty("StatusCode")
    private Integer statusCode = 0;

    @JsonProperty("Body")
    private String body = "";

    @JsonProperty("Headers")
    private Map<String, String> headers = null;

    /**
     * Error starts non-null, so NON_NULL inclusion still writes it; only an explicit null omits
     * the key.
     */
    @JsonProperty("Error")
    private String error = "";

    public SdkHttpResponse() {
    }

    /**
     * Properties missing from the JSON reach this constructor as null and replace the field
     * defaults above.
     */
    @JsonCreator
    public SdkHttpResponse(@JsonProperty(value = "StatusCode") final Integer statusCode,
                           @JsonProperty(value = "Body") final String body,
                           @JsonProperty(value = "Headers") final Map<String, String> headers,
                           @JsonProperty(value = "Error") final String error) {

        this.statusCode = statusCode;
        this.body = body;
        this.headers = headers;
        this.error = error;
    }

    /**
     * Gets StatusCode
     *
     * @return Current value of StatusCode
     */
    @JsonGetter("StatusCode")
    public Integer getStatusCode() {
        return statusCode;
    }

    /**
     * Sets Integer value for StatusCode
     *
     * @param statusCode New value for StatusCode
     */
    @JsonSetter("StatusCode")
    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Gets Body
     *
     * @return Current value of Body
     */
    @JsonGetter("Body")
    public String getBody() {
        return body;
    }

    /**
     * Sets string value for Body
     *
     * @param body New value for Body
     */
    @JsonSetter("Body")
    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Gets Headers
     *
     * @return Current value of Headers
     */
    @JsonGetter("Headers")
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Sets Map{string, string} value for Headers
     *
     * @param headers New value for Headers
     */
    @JsonSetter("Headers")
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * Gets Error
     *
     * @return Current value of Error
     */
    @JsonGetter("Error")
    public String getError() {
        return error;
    }

    /**
     * Sets string value for Error
     *
     * @param error New value for Error
     */
    @JsonSetter("Error")
    public void setError(String error) {
        this.error = error;
    }

}
