/*
 * A minimal host activity that sets up the SDK, authorizes it through the backend, scans a
 * document and posts the sample. onCreate lays out a status line above a scanner container,
 * creates the ZenId singleton once with all verifiers, initializes it and builds the ApiService,
 * then starts authorization. From there control moves through asynchronous callbacks: the init
 * response authorizes the security and starts the scan, the scan result is posted as a sample, and
 * each step reports to the status line. The activity is its own LifecycleOwner, forwarding its
 * callbacks to a LifecycleRegistry that the DocumentView is given as its owner.
 */
package cz.ralnono.zenid.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import cz.ralnono.zenid.sdk.Security;
import cz.ralnono.zenid.sdk.VisualizationSettings;
import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.api.ApiConfig;
import cz.ralnono.zenid.sdk.api.ApiService;
import cz.ralnono.zenid.sdk.api.model.InitResponseJson;
import cz.ralnono.zenid.sdk.api.model.SampleJson;
import cz.ralnono.zenid.sdk.enums.SupportedLanguages;
import cz.ralnono.zenid.sdk.internal.verifier.DocumentVerifier;
import cz.ralnono.zenid.sdk.internal.verifier.FaceLivenessVerifier;
import cz.ralnono.zenid.sdk.internal.verifier.HologramVerifier;
import cz.ralnono.zenid.sdk.internal.verifier.IqsHologramVerifier;
import cz.ralnono.zenid.sdk.internal.verifier.LicensePlateVerifier;
import cz.ralnono.zenid.sdk.internal.verifier.MsLivenessVerifier;
import cz.ralnono.zenid.sdk.internal.verifier.SelfieVerifier;
import cz.ralnono.zenid.sdk.models.DocumentVerifierSettings;
import cz.ralnono.zenid.sdk.models.DocumentVerifierStateContainerForPublicData;
import cz.ralnono.zenid.sdk.models.UploadReadyData;
import cz.ralnono.zenid.sdk.view.DocumentView;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A host app's part: set up the SDK, authorize it through the backend, scan a document and send
 * the sample. The backend's base URL and API key are the settings zenid.example.api.url and
 * zenid.example.api.key (system properties).
 */
public class ExampleActivity extends Activity implements LifecycleOwner {

    private static final String TAG = "ExampleActivity";

    /**
     * Driven only by the activity callbacks below; the DocumentView observes it through
     * setLifecycleOwner.
     */
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private TextView status;
    private FrameLayout scanner;
    private ApiService api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        status = new TextView(this);
        scanner = new FrameLayout(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(status);
        // Height 0 with weight 1 gives the scanner all the vertical space the status text leaves.
        layout.addView(scanner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);

        // Guarded so a recreated activity reuses the existing singleton rather than building a
        // second one.
        if (!ZenId.singletonInstanceExists()) {
            ZenId.setSingletonInstance(new ZenId.Builder()
                    .applicationContext(this)
                    .verifiers(new DocumentVerifier(), new SelfieVerifier(), new FaceLivenessVerifier(),
                            new HologramVerifier(), new IqsHologramVerifier(), new LicensePlateVerifier(),
                            new MsLivenessVerifier())
                    .build());
        }
        ZenId zenId = ZenId.get();
        zenId.setLoggerCallback((module, method, text) -> Log.i(TAG, module + "." + method + ": " + text));
        zenId.initialize();

        // System.getProperty returns null for an unset property, and that null goes to the builder
        // unchanged.
        api = new ApiService.Builder()
                .apiConfig(new ApiConfig.Builder()
                        .baseUrl(System.getProperty("zenid.example.api.url"))
                        .apiKey(System.getProperty("zenid.example.api.key"))
                        .build())
                .okHttpClient(new OkHttpClient())
                .build();
        // Returns at once; the scan starts only from the init response's callback.
        authorize(zenId.getSecurity());
    }

    private void authorize(Security security) {
        show("Authorizing...");
        try {
            // A ZenIdException while getting the challenge token or building this call is shown as
            // not authorized by the catch below.
            api.initSdk(security.getChallengeToken()).enqueue(new Callback<InitResponseJson>() {
                @Override
                public void onResponse(@NonNull Call<InitResponseJson> call, @NonNull Response<InitResponseJson> response) {
                    // Every branch updates views, so all of it runs on the UI thread.
                    runOnUiThread(() -> {
                        InitResponseJson body = response.body();
                        try {
                            // A missing body or payload skips authorize, leaving the security
                            // unauthorized for the check below.
                            if (body != null && body.getResponse() != null) {
                                security.authorize(ExampleActivity.this, body.getResponse());
                            }
                        } catch (ZenIdException e) {
                            Log.e(TAG, "Authorization failed", e);
                        }
                        // Checked after the try, so a failed authorize also lands in the else
                        // branch; a 500 with no body, for example, shows "Not authorized: HTTP
                        // 500".
                        if (security.isAuthorized()) {
                            startScan();
                        } else {
                            show("Not authorized: " + (body != null ? body.getErrorText() : "HTTP " + response.code()));
                        }
                    });
                }

                @Override
                public void onFailure(@NonNull Call<InitResponseJson> call, @NonNull Throwable t) {
                    runOnUiThread(() -> show("Not authorized: " + t.getMessage()));
                }
            });
        } catch (ZenIdException e) {
            show("Not authorized: " + e.getMessage());
        }
    }

    private void startScan() {
        // Built only after authorization succeeds, since ViewsTest shows a view constructed
        // without authorization throws IllegalStateException.
        DocumentView documentView = new DocumentView(this);
        scanner.addView(documentView);
        documentView.setLifecycleOwner(this);
        documentView.setAutoRequestPermissions(true);
        documentView.setCallback(new DocumentView.DocumentViewCallback() {
            @Override
            public void onStateChanged(DocumentVerifierStateContainerForPublicData state) {
                Log.i(TAG, "State: " + state.getState() + " " + state.getFeedback());
            }

            @Override
            public void onScanNfc() {
                show("Hold the document's chip to the phone.");
            }

            @Override
            public void onResult(UploadReadyData result) {
                // The scan result goes straight to the backend; nothing else in this activity
                // keeps it.
                sendSample(result);
            }

            @Override
            public void onError(ZenIdException e) {
                show("Scan failed: " + e.getMessage());
            }
        });
        documentView.setVerifierSettings(new DocumentVerifierSettings());
        // A visualization failure is only logged, so the scan goes on without the overlay.
        try {
            documentView.enableDefaultVisualization(new VisualizationSettings.Builder().language(SupportedLanguages.English).build());
        } catch (Exception e) {
            Log.e(TAG, "No visualization", e);
        }
        show("Scan the document.");
    }

    private void sendSample(UploadReadyData result) {
        show("Sending the sample...");
        // Only the signed package from the result is sent.
        api.postSample(result.getSignedSamplePackage()).enqueue(new Callback<SampleJson>() {
            @Override
            public void onResponse(@NonNull Call<SampleJson> call, @NonNull Response<SampleJson> response) {
                SampleJson sample = response.body();
                // Counts as sent only when a body arrives with no error code; otherwise the body's
                // error text, or the HTTP code if there is no body, is shown.
                runOnUiThread(() -> show(sample != null && sample.getErrorCode() == null
                        ? "Sample sent: " + sample.getSampleId()
                        : "Sample refused: " + (sample != null ? sample.getErrorText() : "HTTP " + response.code())));
            }

            @Override
            public void onFailure(@NonNull Call<SampleJson> call, @NonNull Throwable t) {
                runOnUiThread(() -> show("Sample not sent: " + t.getMessage()));
            }
        });
    }

    private void show(String text) {
        Log.i(TAG, text);
        // Touches a view, which is why network callbacks call show through runOnUiThread.
        status.setText(text);
    }

    /** What the activity shows. */
    public CharSequence getStatus() {
        return status.getText();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        // The pause event is sent before super, mirroring start and resume where it follows super.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
