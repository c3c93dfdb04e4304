/*
 * Declares the HTTP endpoints as a Retrofit interface. The relative paths initSdk, sample,
 * samples, investigateSamples and profiles resolve against the Retrofit base URL, and each of
 * these five takes the API key as an api_key query parameter. The three MsLiveness methods instead
 * take a full @Url, which replaces the base URL. They send their key in an
 * Ocp-Apim-Subscription-Key header, with the Content-Type passed by the caller.
 */
package cz.ralnono.zenid.sdk.api;

import cz.ralnono.zenid.sdk.api.model.GetTokenBody;
import cz.ralnono.zenid.sdk.api.model.InitResponseJson;
import cz.ralnono.zenid.sdk.api.model.InvestigationResponseJson;
import cz.ralnono.zenid.sdk.api.model.ProfilesResponseJson;
import cz.ralnono.zenid.sdk.api.model.ResultsJson;
import cz.ralnono.zenid.sdk.api.model.SampleJson;
import cz.ralnono.zenid.sdk.internal.msliveness.MsLivenessSessionResponse;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitService {

    @GET("initSdk")
    Call<InitResponseJson> initSdk(@Query("token") String challengeToken, @Query("api_key") String apiKey);

    /**
     * The body is sent as given, and its own MediaType sets the request Content-Type.
     */
    @POST("sample")
    Call<SampleJson> postSample(@Query("api_key") String apiKey, @Body RequestBody zookoIbroDataPack);

    @GET("samples")
    Call<ResultsJson> getSamples(@Query("timestamp") long timestamp, @Query("api_key") String apiKey);

    @GET("investigateSamples")
    Call<InvestigationResponseJson> investigateSamples(@Query("sampleIDs") List<String> sampleIDList, @Query("profile") String profile, @Query("api_key") String apiKey);

    @GET("profiles")
    Call<ProfilesResponseJson> getProfiles(@Query("api_key") String apiKey);

    /**
     * GetTokenBody is turned into the request body by the converter of whichever Retrofit instance
     * created this proxy.
     */
    @POST
    Call<MsLivenessSessionResponse> getMsLivenessToken(
            @Url String url,
            @Header("Ocp-Apim-Subscription-Key") String key,
            @Header("Content-Type") String contentType,
            @Body GetTokenBody body
    );

    @GET
    Call<MsLivenessSessionResponse> getMsLivenessResult(
            @Url String url,
            @Header("Ocp-Apim-Subscription-Key") String key,
            @Header("Content-Type") String contentType
    );

    @Streaming
    @Headers({"Accept:application/octet-stream"})
    @GET
    Call<ResponseBody> getMsLivenessSessionImages(
            @Url String url,
            @Header("Ocp-Apim-Subscription-Key") String key,
            @Header("Content-Type") String contentType
    );
}
