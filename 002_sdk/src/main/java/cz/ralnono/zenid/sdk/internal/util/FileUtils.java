/*
 * Writes image bytes, bitmaps and text either to app-private storage or to shared media storage.
 * Each shared-storage writer adds the current time in milliseconds to the caller's prefix and
 * picks a path by SDK level. From Q on, it inserts a MediaStore record (usually under a ZenID
 * subfolder) and streams the bytes into the returned Uri. Before Q, it writes a File in the public
 * directory. Failures are mostly logged through Timber and swallowed. The exceptions are
 * saveBitmapAsPng, which throws IOException, and saveBytesToPublicStorage, which returns null.
 */
package cz.ralnono.zenid.sdk.internal.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public final class FileUtils {

    /**
     * Local time to the millisecond with a literal 'T' separator. Two calls within the same
     * millisecond get the same picture name.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");

    private FileUtils() {
        // Throwing here means the class cannot be instantiated even through reflection; everything
        // in it is static.
        throw new AssertionError("Instantiating utility class.");
    }

    // Write in Private Storage

    public static File getPictureFile(Context context) {
        final String timestamp = DATE_FORMAT.format(new Date());
        final String fileName = "zenid-picture-" + timestamp + ".jpg";
        // The name is zenid-picture- plus the timestamp plus .jpg, placed directly in the app's
        // files directory.
        return new File(context.getFilesDir().getPath(), fileName);
    }

    @Nullable
    public static String writeFileToPrivateStorage(Context context, byte[] data) {
        File pictureFile = getPictureFile(context);
        // Opening the FileOutputStream creates the file, or truncates an existing one. The method
        // returns the path on success and null after logging an IOException.
        try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
            if (!pictureFile.exists()) pictureFile.createNewFile();
            fos.write(data);
            return pictureFile.getPath();
        } catch (IOException exception) {
            Timber.e(exception);
        }
        return null;
    }

    // Write in Public Storage

    public static void writeBytesToPicturesStorage(Context context, String fileNamePrefix, byte[] data) {
        // Adds the epoch milliseconds, so a prefix "scan_" becomes scan_ followed by the current
        // millis and .jpg.
        fileNamePrefix += System.currentTimeMillis();
        String fileName = fileNamePrefix + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            savePicture(context, fileName, data);
        } else {
            savePictureDeprecated(context, fileName, data);
        }
    }


    public static void writeTextToPublicStorage(@NonNull Context context,
                                                @NonNull String fileNamePrefix,
                                                @NonNull String text) {
        fileNamePrefix += System.currentTimeMillis();
        String fileName = fileNamePrefix + ".txt";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveText(context, fileName, text);
        } else {
            saveTextDeprecated(context, fileName, text);
        }
    }

    /**
     * Unlike the byte and text writers, this one lets every failure reach the caller as an
     * IOException.
     */
    public static void saveBitmapAsPng(Context ctx, String fileNamePrefix, Bitmap bmp) throws IOException {
        String name = fileNamePrefix + System.currentTimeMillis() + ".png";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues cv = new ContentValues();
            // Stored under Pictures/ZenID in the shared images collection.
            cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/ZenID");
            cv.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            cv.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            ContentResolver cr = ctx.getContentResolver();
            Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
            // A null Uri means no row was created. Turning it into an IOException keeps the
            // method's single failure path.
            if (uri == null)
                throw new IOException("MediaStore insert failed");
            try (OutputStream os = cr.openOutputStream(uri)) {
                if (os == null)
                    throw new IOException("openOutputStream null");
                // Bitmap.compress returns false on failure. The quality argument has no effect for
                // lossless PNG, and try-with-resources closes the stream in every case.
                if (!bmp.compress(Bitmap.CompressFormat.PNG, 100, os))
                    throw new IOException("Bitmap.compress PNG failed");
            }
        } else {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ZenID");
            // The mkdirs result is not checked; if the directory is still missing, the
            // FileOutputStream below throws FileNotFoundException, which is an IOException.
            if (!dir.exists()) dir.mkdirs();
            File out = new File(dir, name);
            try (FileOutputStream fos = new FileOutputStream(out)) {
                if (!bmp.compress(Bitmap.CompressFormat.PNG, 100, fos))
                    throw new IOException("Bitmap.compress PNG failed");
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static Uri saveBytesToPublicStorage(
            @NonNull Context context,
            @NonNull byte[] data,
            @NonNull String displayName,
            @NonNull String mimeType,
            @NonNull String relativePath) {
        final ContentResolver cr = context.getContentResolver();
        final ContentValues cv = new ContentValues();
        cv.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        cv.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cv.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
            // IS_PENDING set to 1 hides the new item from other apps until the finally block
            // clears it.
            cv.put(MediaStore.MediaColumns.IS_PENDING, 1);
        }

        // Picks the collection from the path prefix: "Movies/..." goes to the primary external
        // video collection, and any other path goes to Downloads.
        final Uri collection = relativePath.startsWith(Environment.DIRECTORY_MOVIES)
                ? MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                : MediaStore.Downloads.EXTERNAL_CONTENT_URI;

        Uri uri = null;
        OutputStream os = null;
        try {
            uri = cr.insert(collection, cv);
            if (uri == null) return null;
            os = cr.openOutputStream(uri, "w");
            // A null Uri or a null stream ends the method with null before any bytes are written.
            if (os == null) return null;

            os.write(data);
            os.flush();
        } catch (IOException e) {
            // When a write fails, the partial record is deleted and uri set to null. The finally
            // block then skips the publish step, and the method returns null.
            e.printStackTrace();
            if (uri != null) {
                cr.delete(uri, null, null);
                uri = null;
            }
        } finally {
            if (os != null)
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            // The pending flag is cleared only for a record that survived, which makes it visible
            // to other apps; the returned Uri then points at that item.
            if (uri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues done = new ContentValues();
                done.put(MediaStore.Files.FileColumns.IS_PENDING, 0);
                cr.update(uri, done, null, null);
            }
        }
        return uri;
    }

    private static void savePicture(@NonNull Context context,
                                    @NonNull String fileName,
                                    byte[] data) {
        // JPEG bytes go to DCIM/ZenID in the images collection, without a pending phase.
        final String relativeLocation = Environment.DIRECTORY_DCIM + "/ZenID";
        final String mimeType = "image/jpg";
        final ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);

        ContentResolver resolver = context.getContentResolver();
        Uri uri = null;
        try {
            final Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            uri = resolver.insert(contentUri, contentValues);
            if (uri == null) {
                Timber.e(new IOException("Failed to create new MediaStore record."));
                return;
            }
            // try-with-resources closes the stream even when write throws, and the outer catch
            // then handles the error.
            try (OutputStream stream = resolver.openOutputStream(uri)) {
                if (stream == null) {
                    Timber.e(new IOException("Failed to open output stream."));
                    return;
                }
                stream.write(data);
            }
        } catch (IOException exception) {
            // On an IOException the record is deleted and the error logged; nothing is passed to
            // the caller.
            resolver.delete(uri, null, null);
            Timber.e(exception);
        }
    }

    public static void savePictureDeprecated(@NonNull Context context,
                                             @NonNull String fileName,
                                             byte[] data) {
        // Before Q, pictures go straight into the public Pictures folder, with no ZenID subfolder.
        String directoryPath = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .getPath();
        File pictureFile = new File(directoryPath, fileName);
        try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
            if (!pictureFile.exists()) {
                boolean fileCreated = pictureFile.createNewFile();
                Timber.i("New file created: %s", String.valueOf(fileCreated));
            }
            fos.write(data);
        } catch (IOException exception) {
            Timber.e(exception);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static void saveText(@NonNull Context context,
                                 @NonNull String fileName,
                                 @NonNull String text) {
        final String relativeLocation = Environment.DIRECTORY_DOWNLOADS + "/ZenID";
        final String mimeType = "text/plain";
        // Text is stored as UTF-8 bytes under Download/ZenID.
        final byte[] data = text.getBytes(StandardCharsets.UTF_8);

        final ContentValues cv = new ContentValues();
        cv.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        cv.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        cv.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);
        cv.put(MediaStore.MediaColumns.IS_PENDING, 1);

        final ContentResolver resolver = context.getContentResolver();
        Uri uri = null;
        try {
            final Uri collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            uri = resolver.insert(collection, cv);
            if (uri == null) {
                Timber.e(new IOException("Failed to create new MediaStore record."));
                return;
            }
            try (OutputStream stream = resolver.openOutputStream(uri)) {
                if (stream == null) {
                    Timber.e(new IOException("Failed to open output stream."));
                    // Deleting here means no empty pending record is left behind when the stream
                    // cannot be opened.
                    resolver.delete(uri, null, null);
                    return;
                }
                stream.write(data);
                stream.flush();
            }
            // The item is published only after the stream has been flushed and closed by the inner
            // try block.
            ContentValues done = new ContentValues();
            done.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, done, null, null);
        } catch (IOException exception) {
            if (uri != null) resolver.delete(uri, null, null);
            Timber.e(exception);
        }
    }

    public static void saveTextDeprecated(@NonNull Context context,
                                          @NonNull String fileName,
                                          @NonNull String text) {
        final File base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        final File dir = new File(base, "ZenID");
        if (!dir.exists()) {
            // If the folder cannot be created, the method logs the error and returns without
            // writing anything.
            if (!dir.mkdirs()) {
                Timber.e("Failed to create directory: %s", dir.getAbsolutePath());
                return;
            }
        }

        final File file = new File(dir, fileName);
        final byte[] data = text.getBytes(StandardCharsets.UTF_8);

        // This opens the stream, creating or truncating the file, then writes the UTF-8 bytes; an
        // IOException is logged and swallowed.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            if (!file.exists()) {
                boolean fileCreated = file.createNewFile();
                Timber.i("New file created: %s", String.valueOf(fileCreated));
            }
            fos.write(data);
            fos.flush();
        } catch (IOException exception) {
            Timber.e(exception);
        }
    }
}
