/*
 * Drives one ZenIDView inside a test. start puts the view into the activity and makes this object
 * its lifecycle owner. A dynamic proxy that implements the given callback interface and routes
 * every call here becomes the view's callback. start then passes settings and an English
 * visualization and moves the lifecycle to RESUMED. invoke records each callback call into the
 * public fields, which test threads poll; moveTo lets a test pause or destroy the view, and
 * awaitResult blocks until either a result or an error has been recorded.
 */
package cz.ralnono.zenid.sdk.view;

import static org.junit.Assert.assertNull;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import cz.ralnono.zenid.sdk.TestZenId;
import cz.ralnono.zenid.sdk.VisualizationSettings;
import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.enums.SupportedLanguages;
import cz.ralnono.zenid.sdk.models.UploadReadyData;
import cz.ralnono.zenid.sdk.models.VerifierSettingsBase;
import cz.ralnono.zenid.sdk.models.VerifierStateContainerForPublicDataBase;
import cz.ralnono.zenid.sdk.view.base.ZenIDView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test code: a view in an Activity as a host app sets it up, with a callback that records what
 * the view reports (any of the views' callback interfaces, through a proxy).
 */
public final class ViewRun implements InvocationHandler, LifecycleOwner {

    /**
     * Appended to on whichever thread calls the callback while tests iterate or index it, so a
     * copy-on-write list lets both sides work without locking.
     */
    public final List<VerifierStateContainerForPublicDataBase> states = new CopyOnWriteArrayList<>();
    /**
     * Volatile, as is error below, so a polling thread sees a write made on the callback's thread.
     */
    public volatile UploadReadyData result;
    public volatile ZenIdException error;
    public volatile boolean scanNfc;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    /**
     * The proxy implements only callbackType, so the cast to ZenIDView.Callback fails with
     * ClassCastException unless callbackType extends it.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ViewRun start(Activity activity, ZenIDView view, Class<?> callbackType, VerifierSettingsBase settings) throws Exception {
        ViewRun run = new ViewRun();
        activity.setContentView(view);
        view.setLifecycleOwner(run);
        view.setCallback((ZenIDView.Callback) Proxy.newProxyInstance(callbackType.getClassLoader(), new Class<?>[]{callbackType}, run));
        view.setVerifierSettings(settings);
        view.enableDefaultVisualization(new VisualizationSettings.Builder().language(SupportedLanguages.English).build());
        // Set last, so RESUMED is reached only after the callback, settings and visualization are
        // on the view.
        run.moveTo(Lifecycle.State.RESUMED);
        return run;
    }

    public void moveTo(Lifecycle.State state) {
        lifecycle.setCurrentState(state);
    }

    public UploadReadyData awaitResult() throws InterruptedException {
        // Waits until either field is set; assertNull then fails the test on an error, so a caller
        // only ever receives a non-null result.
        TestZenId.await(() -> result != null || error != null);
        assertNull(error);
        return result;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Dispatch is by method name alone, so one handler serves every view's callback interface;
        // only the first argument is read and names not listed here are ignored.
        switch (method.getName()) {
            case "onStateChanged":
                states.add((VerifierStateContainerForPublicDataBase) args[0]);
                break;
            case "onResult":
                result = (UploadReadyData) args[0];
                break;
            case "onError":
                error = (ZenIdException) args[0];
                break;
            case "onScanNfc":
                // onScanNfc carries no argument, so only the fact that it was called is kept.
                scanNfc = true;
                break;
            default:
                break;
        }
        return null;
    }
}
