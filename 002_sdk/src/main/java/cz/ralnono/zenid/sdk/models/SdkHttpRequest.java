package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.Map;

/**
 * Wrapper class for HTTP data to be communicated.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SdkHttpRequest {

    @JsonProperty("Url")
    private String url = "";

    /**
     * Method is a free string; nothing here checks it against HTTP verbs or letter case.
     */
    @JsonProperty("Method")
    private String method = "GET";

    @JsonProperty("Body")
    private String body = "";

    /**
     * Keyed by header name with a single string value per name. Null until set, and then omitted
     * from the JSON.
     */
    @JsonProperty("Headers")
    private Map<String, String> headers = null;

    public SdkHttpRequest() {
    }

    /**
     * Deserialization goes through this constructor, so an absent Url, Method, Body or Headers
     * becomes null. In particular, Method does not fall back to GET.
     */
    @JsonCreator
    public SdkHttpRequest(@JsonProperty(value = "Url") final String url,
                          @JsonProperty(value = "Method") final String method,
                          @JsonProperty(value = "Body") final String body,
                          @JsonProperty(value = "Headers") final Map<String, String> headers) {

        this.url = url;
        this.method = method;
        this.body = body;
        this.headers = headers;
    }

    /**
     * Gets Url
     *
     * @return Current value of Url
     */
    @JsonGetter("Url")
    public String getUrl() {
        return url;
    }

    /**
     * Sets string value for Url
     *
     * @param url New value for Url
     */
    @JsonSetter("Url")
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Gets Method
     *
     * @return Current value of Method
     */
    @JsonGetter("Method")
    public String getMethod() {
        return method;
    }

    /**
     * Sets string value for Method
     *
     * @param method New value for Method
     */
    @JsonSetter("Method")
    public void setMethod(String method) {
        this.method = method;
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
        // Returns the stored map, not a copy, and it may be null.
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

}
