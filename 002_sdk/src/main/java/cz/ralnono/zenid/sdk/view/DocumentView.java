/*
 * Connects the document verifier, fetched from the ZenId singleton, to a back-facing camera view
 * and forwards verifier state to the host app. Whenever the base class asks for the state
 * container, the container is cast to the document type, given to the callback if one is set, then
 * returned. A base-class NFC request becomes a call to onScanNfc.
 */
package cz.ralnono.zenid.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.camera.controls.Facing;
import cz.ralnono.zenid.sdk.internal.verifier.DocumentVerifier;
import cz.ralnono.zenid.sdk.models.DocumentVerifierStateContainerForPublicData;
import cz.ralnono.zenid.sdk.models.VerifierStateContainerForPublicDataBase;
import cz.ralnono.zenid.sdk.view.base.ZenIDView;

public class DocumentView extends ZenIDView<DocumentVerifier, DocumentView.DocumentViewCallback> {
    /**
     * Used as the log tag through getViewTag.
     */
    private static final String TAG = "DOCUMENT_PICTURE_VIEW";

    public interface DocumentViewCallback extends Callback {
        void onStateChanged(DocumentVerifierStateContainerForPublicData state);

        void onScanNfc();
    }

    public DocumentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, ZenId.get().getVerifier(DocumentVerifier.class));
        cameraView.setFacing(Facing.BACK);
    }

    public DocumentView(Context context) {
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
            // The handler runs on the main thread via postToMain, and null means no state is
            // available this time.
            postToMain(() -> onZenIdException(e));
            return null;
        }
    }

    @Override
    protected void onGiveMeNfc() {
        // With no callback set, the NFC request is silently dropped.
        if (callback != null) {
            callback.onScanNfc();
        }
    }
}
