/*
 * Process-wide entry point of the SDK. A Builder gathers the application context and verifier
 * modules, and build() adds a SecurityNative. The result is registered once with
 * setSingletonInstance and later fetched with get(). The instance hands out the security object,
 * looks up verifiers by class, and forwards resource loading to ResourceLoader. It also holds an
 * optional logger callback and an optional liveness backend proxy. setSingletonInstance must run
 * before get(), and resetSingletonInstance must run before another instance can be registered.
 */
package cz.ralnono.zenid.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

import cz.ralnono.zenid.sdk.enums.DocumentCodes;
import cz.ralnono.zenid.sdk.internal.resources.ResourceLoader;
import cz.ralnono.zenid.sdk.internal.security.SecurityNative;
import cz.ralnono.zenid.sdk.internal.verifier.DocumentVerifier;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ZenId {

    /**
     * The volatile field and the synchronized static accessors make a registered instance visible
     * to all threads.
     */
    private static volatile ZenId instance;
    private final Context applicationContext;
    private final Security security;
    /**
     * The verifier modules given to the builder are kept in a HashSet, so adding the same object
     * twice keeps one entry.
     */
    private final Set<UniversalVerifierManager> verifiers;
    private LoggerCallback loggerCallback;
    private MsLivenessBackendProxy msLivenessBackendProxy;

    private ZenId(Context applicationContext, Security security, Set<UniversalVerifierManager> verifiers) {
        this.applicationContext = applicationContext;
        this.security = security;
        this.verifiers = verifiers;
    }

    /**
     * All three overloads forward the application context held here. Which resources are loaded is
     * decided by ResourceLoader.
     */
    public void initialize(String resourceFolderName, List<String> resourceFileNames) {
        ResourceLoader.initialize(applicationContext, resourceFolderName, resourceFileNames);
    }

    public void initialize(String resourceFolderName) {
        ResourceLoader.initialize(applicationContext, resourceFolderName);
    }

    public void initialize() {
        ResourceLoader.initialize(applicationContext);
    }

    /**
     * Registration succeeds only while no instance is held. A second call throws until
     * resetSingletonInstance clears the field.
     */
    public synchronized static void setSingletonInstance(@NonNull ZenId instance) {
        if (ZenId.instance == null) {
            ZenId.instance = instance;
        } else {
            throw new IllegalStateException("Singleton instance already exists.");
        }
    }

    public synchronized static boolean singletonInstanceExists() {
        return instance != null;
    }

    public synchronized static void resetSingletonInstance() {
        instance = null;
    }

    public void setLoggerCallback(LoggerCallback loggerCallback) {
        // The callback is stored before the security object is notified, so the field is already
        // set when security.setLoggerCallback runs.
        this.loggerCallback = loggerCallback;

        security.setLoggerCallback();
    }

    public LoggerCallback getLoggerCallback() {
        return loggerCallback;
    }

    public void setMsLivenessBackendProxy(MsLivenessBackendProxy msLivenessBackendProxy) {
        this.msLivenessBackendProxy = msLivenessBackendProxy;
    }

    public MsLivenessBackendProxy getMsLivenessBackendProxy() {
        return msLivenessBackendProxy;
    }

    /**
     * Get singleton instance of ZenId.
     *
     * @return instance of ZenId
     */
    @NonNull
    public synchronized static ZenId get() {
        // Calling get() before setSingletonInstance throws an IllegalStateException at once
        // instead of returning null.
        if (instance == null) {
            throw new IllegalStateException("Singleton instance does not yet exist.");
        }
        return instance;
    }

    /**
     * Gets the application context
     *
     * @return application context
     */
    public Context getApplicationContext() {
        return applicationContext;
    }

    public Security getSecurity() {
        return security;
    }

    public <T extends UniversalVerifierManager> T getVerifier(Class<T> clazz) {
        // Returns the first element that is an instance of clazz, so a supertype also matches. For
        // example, getVerifier(UniversalVerifierManager.class) returns whichever verifier the
        // HashSet iteration yields first.
        for (UniversalVerifierManager verifier : verifiers) {
            if (clazz.isInstance(verifier)) {
                return clazz.cast(verifier);
            }
        }

        // Having no match is an error, so this method never returns null.
        throw new IllegalStateException("Verifier of type " + clazz + " was not found!");
    }

    public String getCoreLibVersion() {
        return security.getVersion();
    }

    public String getAndroidLibVersion() {
        return BuildConfig.ZENID_ANDROID_VERSION;
    }

    /**
     * Gets a supported document page count by passing the document code of the document
     *
     * @param code - the document code of a list of supported document codes
     * @return -  supported document page count
     */
    public int getSupportedPageCount(DocumentCodes code) throws ZenIdException {
        // A new DocumentVerifier is created on each call.
        return new DocumentVerifier().getSupportedPageCount(code);
    }

    public static final class Builder {

        private Context applicationContext;
        private Security security;
        private final Set<UniversalVerifierManager> verifiers = new HashSet<>();

        @NonNull
        public Builder applicationContext(@NonNull Context applicationContext) {
            // Only the application-wide context is kept, so passing an Activity does not keep that
            // Activity referenced.
            this.applicationContext = applicationContext.getApplicationContext();
            return this;
        }

        @NonNull
        public Builder verifiers(UniversalVerifierManager... verifiers) {
            // This may be called several times, and the verifiers build up in the set.
            this.verifiers.addAll(Arrays.asList(verifiers));
            return this;
        }

        public ZenId build() {
            if (applicationContext == null) {
                throw new IllegalStateException("applicationContext == null");
            }
            // security is only ever assigned here, so every build gets a new SecurityNative.
            if (security == null) {
                security = new SecurityNative();
            }
            return new ZenId(applicationContext, security, verifiers);
        }
    }

}
