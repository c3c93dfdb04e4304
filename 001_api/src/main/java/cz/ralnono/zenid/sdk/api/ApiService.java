/*
 * Wraps RetrofitService so that callers never pass the API key themselves. The constructor creates
 * the Retrofit proxy once. Each public method forwards its arguments plus the stored key, which is
 * sent as the api_key query parameter. Instances are normally built through Builder, which
 * combines an ApiConfig and an OkHttpClient into a Retrofit instance with a Gson converter. Every
 * method returns an unexecuted Retrofit Call, so nothing reaches the network until the caller runs
 * execute() or enqueue().
 */
package cz.ralnono.zenid.sdk.api;

import androidx.annotation.NonNull;

import cz.ralnono.zenid.sdk.api.model.InitResponseJson;
import cz.ralnono.zenid.sdk.api.model.InvestigationResponseJson;
import cz.ralnono.zenid.sdk.api.model.ProfilesResponseJson;
import cz.ralnono.zenid.sdk.api.model.ResultsJson;
import cz.ralnono.zenid.sdk.api.model.SampleJson;

import java.io.File;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiService {

    private final String apiKey;
    private final RetrofitService retrofitService;

    /**
     * retrofit.create builds the proxy once. The Retrofit instance must carry a base URL and a
     * converter able to produce the response types, and Builder.build supplies both.
     */
    public ApiService(String apiKey, Retrofit retrofit) {
        this.apiKey = apiKey;
        retrofitService = retrofit.create(RetrofitService.class);
    }

    public Call<InitResponseJson> initSdk(String challengeToken) {
        return retrofitService.initSdk(challengeToken, apiKey);
    }

    public Call<ProfilesResponseJson> getProfiles() {
        return retrofitService.getProfiles(apiKey);
    }

    /**
     * Both overloads send the raw content as an application/octet-stream body to POST sample. This
     * one reads the file only when OkHttp writes the request, so the file must still exist when
     * the Call runs.
     */
    public Call<SampleJson> postSample(File sample) {
        MediaType mediaType = MediaType.parse("application/octet-stream");
        RequestBody body = RequestBody.create(mediaType, sample);

        return retrofitService.postSample(apiKey, body);
    }

    public Call<SampleJson> postSample(byte[] zookoIbroDataPackByteArray) {
        MediaType mediaType = MediaType.parse("application/octet-stream");
        RequestBody body = RequestBody.create(mediaType, zookoIbroDataPackByteArray);

        return retrofitService.postSample(apiKey, body);
    }

    /**
     * The timestamp is taken when this method runs, not when the Call executes. A cloned Call
     * therefore sends the same timestamp again.
     */
    public Call<ResultsJson> getSamples() {
        return retrofitService.getSamples(new Date().getTime(), apiKey);
    }

    /**
     * Retrofit expands the list into repeated parameters. For example, ["a","b"] becomes
     * sampleIDs=a&sampleIDs=b. An empty list sends no sampleIDs parameter at all.
     */
    public Call<InvestigationResponseJson> investigateSamples(List<String> sampleIDList, String profile) {
        return retrofitService.investigateSamples(sampleIDList, profile, apiKey);
    }

    public static final class Builder {

        private ApiConfig apiConfig;
        private OkHttpClient okHttpClient;

        @NonNull
        public Builder apiConfig(@NonNull ApiConfig apiConfig) {
            this.apiConfig = apiConfig;
            return this;
        }

        @NonNull
        public Builder okHttpClient(@NonNull OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        /**
         * The OkHttpClient is used as the call factory, so its interceptors and timeouts apply to
         * every request. The base URL already ends with "/" because ApiConfig.Builder checked it.
         */
        public ApiService build() {
            if (apiConfig == null) {
                throw new NullPointerException("apiConfig == null");
            } else if (okHttpClient == null) {
                throw new NullPointerException("okHttpClient == null");
            } else {
                Retrofit retrofit = new Retrofit.Builder()
                        .callFactory(okHttpClient)
                        .baseUrl(apiConfig.getBaseUrl())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                return new ApiService(apiConfig.getApiKey(), retrofit);
            }
        }
    }

}
