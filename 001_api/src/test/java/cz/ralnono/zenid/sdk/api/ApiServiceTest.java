/*
 * Runs ApiService against a BackendServer that is started before each test with the key "test-key"
 * and the profiles Default and Strict, and stopped after it. Calls go through Retrofit with Gson
 * and OkHttp, and each test reads the decoded body of a synchronous execute(). The main test runs
 * the backend jobs in one sequence because the listing and the investigation use the sample ids
 * returned by the uploads before them. The other tests cover a wrong key, empty and unknown
 * samples, and the liveness session endpoints.
 */
package cz.ralnono.zenid.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cz.ralnono.zenid.sdk.api.model.GetTokenBody;
import cz.ralnono.zenid.sdk.api.model.InitResponseJson;
import cz.ralnono.zenid.sdk.api.model.InvestigationResponseJson;
import cz.ralnono.zenid.sdk.api.model.ResultJson;
import cz.ralnono.zenid.sdk.api.model.ResultsJson;
import cz.ralnono.zenid.sdk.api.model.SampleJson;
import cz.ralnono.zenid.sdk.internal.msliveness.MsLivenessSessionResponse;
import cz.ralnono.zenid.stubs.server.BackendServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ApiServiceTest {

    private BackendServer backend;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, started here and stopped in tearDown. The listing
        // assertion in backendJobsInOrder expects exactly the two samples that test uploads.
        backend = BackendServer.start(0, "test-key", Arrays.asList("Default", "Strict"));
        api = service("test-key");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void backendJobsInOrder() throws Exception {
        // The backend answers init with an error rather than a response: errorCode is set,
        // response is null and the text mentions a refusal.
        InitResponseJson init = api.initSdk("challenge").execute().body();
        assertNull(init.getResponse());
        assertNotNull(init.getErrorCode());
        assertTrue(init.getErrorText().contains("refuses"));

        assertEquals(Arrays.asList("Default", "Strict"), api.getProfiles().execute().body().getResults());

        File file = File.createTempFile("sample", ".json");
        file.deleteOnExit();
        // The file upload sends a JSON sample document, and the server reports its SampleType and
        // one image page, while raw bytes come back as Unknown.
        Files.write(file.toPath(), "{\"SampleType\":\"DocumentPicture\",\"Image\":\"AAAA\"}".getBytes(StandardCharsets.UTF_8));
        SampleJson fromFile = api.postSample(file).execute().body();
        assertEquals("DocumentPicture", fromFile.getSampleType());
        assertEquals(Integer.valueOf(1), fromFile.getImagePageCount());
        SampleJson fromBytes = api.postSample(new byte[]{1, 2, 3}).execute().body();
        assertEquals("Unknown", fromBytes.getSampleType());
        // The two uploads must get distinct sample ids, because the listing and the investigation
        // below rely on them.
        assertFalse(fromFile.getSampleId().equals(fromBytes.getSampleId()));

        ResultsJson samples = api.getSamples().execute().body();
        assertNotNull(samples.getTimeStamp());
        // The listing returns the samples in upload order, the file first and then the bytes.
        assertEquals(Arrays.asList(fromFile.getSampleId(), fromBytes.getSampleId()),
                samples.getResults().stream().map(ResultJson::getSampleId).collect(Collectors.toList()));

        List<String> ids = Arrays.asList(fromFile.getSampleId(), fromBytes.getSampleId());
        InvestigationResponseJson investigation = api.investigateSamples(ids, "Default").execute().body();
        assertNull(investigation.getErrorCode());
        assertNotNull(investigation.getInvestigationId());
        // The investigation URL is built on the same base URL the client used, and the state is
        // already Done when the call returns.
        assertTrue(investigation.getInvestigationUrl().startsWith(backend.getBaseUrl()));
        assertEquals("Done", investigation.getState());
    }

    @Test
    public void wrongKeyIsDenied() throws Exception {
        ApiService stranger = service("wrong-key");
        // With the same server and a different key, profiles and sample upload report AccessDenied
        // as an error code in a normal body, while init puts it at the start of the error text.
        assertEquals("AccessDenied", stranger.getProfiles().execute().body().getErrorCode());
        assertEquals("AccessDenied", stranger.postSample(new byte[]{1}).execute().body().getErrorCode());
        assertTrue(stranger.initSdk("challenge").execute().body().getErrorText().startsWith("AccessDenied"));
    }

    @Test
    public void emptySampleAndUnknownSampleAreRefused() throws Exception {
        // An empty byte array is refused with EmptyBody, and investigating an id that was never
        // uploaded gives UnknownSampleID.
        assertEquals("EmptyBody", api.postSample(new byte[0]).execute().body().getErrorCode());
        assertEquals("UnknownSampleID", api.investigateSamples(Collections.singletonList("nope"), "Default")
                .execute().body().getErrorCode());
    }

    @Test
    public void livenessSessionCalls() throws Exception {
        // Each liveness call is given its full URL, API key and content type as arguments, so this
        // Retrofit instance is built directly on RetrofitService rather than through ApiService.
        RetrofitService liveness = new Retrofit.Builder()
                .callFactory(new OkHttpClient())
                .baseUrl(backend.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RetrofitService.class);
        String sessions = backend.getLivenessUrl() + "sessions";
        String json = "application/json";

        MsLivenessSessionResponse created = liveness.getMsLivenessToken(sessions, "test-key", json,
                new GetTokenBody("device-1")).execute().body();
        assertNotNull(created.getAuthToken());
        // The session URL is the sessions URL plus the id returned at creation. The result and
        // image calls both build on it.
        String session = sessions + "/" + created.getSessionId();
        MsLivenessSessionResponse result = liveness.getMsLivenessResult(session, "test-key", json).execute().body();
        assertEquals(created.getSessionId(), result.getSessionId());
        // A freshly created session reports NotStarted and has no results yet.
        assertEquals("NotStarted", result.getStatus());
        assertNull(result.getResults());
        byte[] image = liveness.getMsLivenessSessionImages(session + "/image", "test-key", json).execute().body().bytes();
        // The image body must begin with 0xFF 0xD8, the JPEG start-of-image marker.
        assertEquals(0xFF, image[0] & 0xFF);
        assertEquals(0xD8, image[1] & 0xFF);

        // A wrong key on the liveness endpoint fails at HTTP level with 401, unlike the API calls
        // above, which return an error code in the body.
        assertEquals(401, liveness.getMsLivenessResult(session, "wrong-key", json).execute().code());
    }

    /**
     * Builds an ApiService for the given key against this test's server, so the same backend can
     * be called with good and bad keys.
     */
    private ApiService service(String apiKey) {
        return new ApiService.Builder()
                .apiConfig(new ApiConfig.Builder().baseUrl(backend.getBaseUrl()).apiKey(apiKey).build())
                .okHttpClient(new OkHttpClient())
                .build();
    }
}
