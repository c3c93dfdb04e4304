/*
 * Checks that ApiConfig.Builder keeps a valid base URL and API key unchanged and refuses bad input
 * at build time. A missing URL or key throws NullPointerException, while an ftp scheme, a URL
 * without a trailing slash or an empty key throws IllegalArgumentException.
 */
package cz.ralnono.zenid.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ApiConfigTest {

    @Test
    public void buildsFromHttpUrlEndingInSlashAndKey() {
        ApiConfig config = new ApiConfig.Builder().baseUrl("http://127.0.0.1:8080/api/").apiKey("key").build();
        assertEquals("http://127.0.0.1:8080/api/", config.getBaseUrl());
        assertEquals("key", config.getApiKey());
    }

    @Test
    public void rejectsMissingOrMalformedValues() {
        assertThrows(NullPointerException.class, () -> new ApiConfig.Builder().apiKey("key").build());
        assertThrows(IllegalArgumentException.class, () -> new ApiConfig.Builder().baseUrl("ftp://host/").apiKey("key").build());
        // Only the missing trailing slash differs from the accepted form here.
        assertThrows(IllegalArgumentException.class, () -> new ApiConfig.Builder().baseUrl("http://host").apiKey("key").build());
        assertThrows(NullPointerException.class, () -> new ApiConfig.Builder().baseUrl("http://host/").build());
        assertThrows(IllegalArgumentException.class, () -> new ApiConfig.Builder().baseUrl("http://host/").apiKey("").build());
    }
}
