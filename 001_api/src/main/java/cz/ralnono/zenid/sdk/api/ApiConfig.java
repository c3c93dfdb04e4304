/*
 * Holds the base URL and API key that ApiService.Builder later hands to Retrofit. Instances come
 * only from Builder.build(). It checks the values in a fixed order and throws on the first
 * failure. So any ApiConfig that exists has a non-null base URL starting with "http" and ending
 * with "/", and a non-empty API key.
 */
package cz.ralnono.zenid.sdk.api;

import androidx.annotation.NonNull;

public class ApiConfig {

    private final String baseUrl;
    private final String apiKey;

    /**
     * Private, so that every instance passes the checks in Builder.build().
     */
    private ApiConfig(String baseUrl, String apiKey) {
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getApiKey() {
        return apiKey;
    }

    public static class Builder {

        private String baseUrl;
        private String apiKey;

        @NonNull
        public Builder baseUrl(@NonNull String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        @NonNull
        public Builder apiKey(@NonNull String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public ApiConfig build() {
            if (baseUrl == null) {
                throw new NullPointerException("baseUrl is null");
            } else if (!baseUrl.startsWith("http")) {
                throw new IllegalArgumentException("baseUrl does not start with \"http\"");
            } else if (!baseUrl.endsWith("/")) {
                throw new IllegalArgumentException("baseUrl does not end with \"/\"");
            } else if (apiKey == null) {
                throw new NullPointerException("apiKey is null");
            } else if (apiKey.isEmpty()) {
                throw new IllegalArgumentException("apiKey is empty");
            } else {
                return new ApiConfig(baseUrl, apiKey);
            }
        }
    }
}
