/*
 * Connects the hologram verifier from the ZenId singleton to a back-facing camera view. Its state
 * container is read as the document state type, the same type DocumentView uses, then passed to
 * the callback if present and returned.
 */
package cz.ralnono.zenid.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.camera.controls.Facing;
import cz.ralnono.zenid.sdk.internal.verifier.HologramVerifier;
import cz.ralnono.zenid.sdk.models.DocumentVerifierStateContainerForPublicData;
import cz.ralnono.zenid.sdk.models.VerifierStateContainerForPublicDataBase;
import cz.ralnono.zenid.sdk.view.base.ZenIDView;

public class HologramView extends ZenIDView<HologramVerifier, HologramView.HologramViewCallback> {
    /**
     * Passed to the logger as the view tag.
     */
    private static final String TAG = "HOLOGRAM_VIEW";

    public interface HologramViewCallback extends Callback {
        /**
         * Callers receive the document state type here, not a hologram-specific one.
         */
        void onStateChanged(DocumentVerifierStateContainerForPublicData state);
    }

    public HologramView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, ZenId.get().getVerifier(HologramVerifier.class));
        cameraView.setFacing(Facing.BACK);
    }

    public HologramView(Context context) {
        this(context, null);
    }

    @Override
    protected String getViewTag() {
        return TAG;
    }

    @Override
    protected VerifierStateContainerForPublicDataBase getStateContainer() {
        try {
            DocumentVerifierStateContainerForPublicData state =
                    (DocumentVerifierStateContainerForPublicData) verifier.getStateContainer();
            if (this.callback != null) {
                this.callback.onStateChanged(state);
            }

            return state;
        } catch (ZenIdException e) {
            // On a verifier exception the handler is posted to the main thread and the caller gets
            // null.
            postToMain(() -> onZenIdException(e));
            return null;
        }
    }
}
