package cz.ralnono.zenid.sdk.internal.resources;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Static entry point that hands the app's assets, an optional model file path and any extra model
 * directories to native code.
 */
public class ResourceLoader {

    /**
     * Initializes the resource loader with the given context and resource path ({@code filePath}).
     * Then registers this path with the C++ native code.
     *
     * @param context  Application context needed to access assets and files
     * @param filePath Path to the file with model resources or null
     * @param modelDir List of extra directories with model resources
     */
    public static void initialize(Context context, @Nullable String filePath, List<String> modelDir) {
        // A null or empty list reaches native code as null, not as an empty array, so both mean no
        // extra directories.
        String[] modelDirArray = null;
        if (modelDir != null && !modelDir.isEmpty())
            modelDirArray = modelDir.toArray(new String[0]);
        // Every overload ends in this call, so the engines argument is always 4.
        initNative(context.getAssets(), filePath, modelDirArray, 4);
    }

    /**
     * Initializes the resource loader with the given context and resource path ({@code filePath}).
     * Then registers this path with the C++ native code.
     *
     * @param context  Application context needed to access assets and files
     * @param filePath Path to the file with model resources or null
     */
    public static void initialize(Context context, @Nullable String filePath) {
        initialize(context, filePath, Collections.emptyList());
    }

    /**
     * Initializes the resource loader with the given context and no resource path.
     * Then registers it with the C++ native code.
     *
     * @param context Application context needed to access assets and files
     */
    public static void initialize(Context context) {
        // Passes null for both the path and the model directories.
        initialize(context, null, Collections.emptyList());
    }

    private static native void initNative(AssetManager assetManager, @Nullable String localPath,
                                          @Nullable String[] models, int engines);

}
