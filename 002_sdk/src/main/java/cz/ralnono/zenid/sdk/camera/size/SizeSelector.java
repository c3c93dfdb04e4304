package cz.ralnono.zenid.sdk.camera.size;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Encapsulates a selection mechanism for size lists.
 */
public interface SizeSelector {

    /**
     * Filters out sizes from the input list.
     * @param sizes input sizes.
     * @return filtered sizes.
     */
    @NonNull
    List<Size> select(@NonNull List<Size> sizes);
}
