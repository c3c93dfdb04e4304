/*
 * A transparent, non-interactive WebView overlay that loads an HTML bundle from the app assets and
 * pushes render data into it by evaluating JavaScript. Every constructor calls init, which
 * configures the settings and the page client and only then starts the load. The page-finished
 * callback sets isLoaded and sends the current showText flag. Until then, render drops its input
 * and setShowText only stores the value, which the callback later sends. render wraps the command
 * string in a JSON object and dispatches it to the page as a 'document' CustomEvent on window.
 */
package cz.ralnono.zenid.sdk.internal.draw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * WebVisualizationView loads the web visualizer bundle from the assets
 * and forwards render commands into it via JavaScript injection.
 */
public class WebVisualizationView extends WebView {

    private static final String TAG = "WebVisualizationView";

    /**
     * Set to true only in onPageFinished, and nothing in this class sets it back to false; it
     * gates both render and setShowText.
     */
    private boolean isLoaded = false;
    /**
     * Starts as true and is sent to the page once loading finishes, so text is shown unless turned
     * off.
     */
    private boolean showText = true;

    public WebVisualizationView(Context context) {
        super(context);
        init();
    }

    public WebVisualizationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WebVisualizationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // Setup

    private void init() {
        // Configuring first matters: the WebViewClient must be installed before loadUrl starts, or
        // the bundle's onPageFinished would be missed and isLoaded would stay false.
        configureWebView();
        loadWebBundle();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        WebSettings settings = getSettings();

        // Enable JavaScript
        settings.setJavaScriptEnabled(true);

        // Hardware layer with a transparent background for use as an overlay
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        setBackgroundColor(Color.TRANSPARENT);

        // Prevent WebView from intercepting touches
        setClickable(false);
        setFocusable(false);
        setFocusableInTouchMode(false);

        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccessFromFileURLs(true);

        // Do not use the cache
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Storage settings - disabled
        settings.setDomStorageEnabled(false);
        settings.setDatabaseEnabled(false);

        // Handle page load
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The flag is set before injecting because injectConfiguration does not check it
                // itself.
                isLoaded = true;
                injectConfiguration();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Load errors are only logged. Nothing here retries the load or changes isLoaded.
                Timber.tag(TAG).e("WebView error %d: %s for %s", errorCode, description, failingUrl);
            }
        });
    }

    private void loadWebBundle() {
        // Load from assets
        String url = "file:///android_asset/webvisualizer/index.html";

        loadUrl(url);
    }

    // JS injection

    private void injectConfiguration() {
        // Send configuration to document visualizer
        String jsCommand = String.format(
                "if (window.zenidVisualizer && window.zenidVisualizer.renderText) { " +
                        "  window.zenidVisualizer.renderText(%s); " +
                        "}",
                showText
        );
        // With %s a boolean formats as true or false, which the script reads as a JS boolean
        // literal. The guard skips the call if the page has not defined
        // window.zenidVisualizer.renderText, and the null callback discards any result.
        evaluateJavascript(jsCommand, null);
    }

    // Public API

    /** Enable/disable text overlay */
    public void setShowText(boolean showText) {
        this.showText = showText;
        // Before the page has loaded, only the field changes; onPageFinished sends it later.
        if (isLoaded) {
            injectConfiguration();
        }
    }

    /**
     * Calls made before the page loads, or with null or empty commands, are dropped rather than
     * queued. The text flag is synced before the event is sent.
     */
    public void render(String commands, boolean showTextInstructions) {
        // Ignore if not loaded
        if (!isLoaded) return;

        // Ignore if empty
        if (commands == null || commands.isEmpty()) return;

        // Comparing first avoids an extra JS call per frame when the flag is unchanged. Because
        // isLoaded is already true here, setShowText injects at once, ahead of the event.
        if (this.showText != showTextInstructions) {
            setShowText(showTextInstructions);
        }

        try {
            // Escape for JSON
            JSONObject dataObj = new JSONObject();
            // JSONObject quotes and escapes the string, so a command a"b becomes
            // {"feedback":"a\"b"}, which can be spliced into the script as a valid object literal.
            dataObj.put("feedback", commands);
            String jsonString = dataObj.toString();

            // Inject event
            String jsCommand =
                    "try {" +
                            "  const data = " + jsonString + ";" +
                            "  const event = new CustomEvent('document', {" +
                            "    detail: {" +
                            "      page: 'unknown'," +
                            "      feedback: data.feedback," +
                            "      viewPort: null" +
                            "    }" +
                            "  });" +
                            "  window.dispatchEvent(event);" +
                            "} catch (e) {" +
                            "  console.error('Render error:', e);" +
                            "}";

            // The page and viewPort fields are fixed at 'unknown' and null. Script errors are
            // caught and logged in the page console only, and nothing is reported back to Java.
            evaluateJavascript(jsCommand, null);

        } catch (JSONException e) {
            // On an encoding failure the command is logged and dropped; no event is sent.
            Timber.tag(TAG).e(e, "Failed to encode render commands");
        }
    }
}
