/*
 * Connects the face liveness verifier from the ZenId singleton to a front-facing camera view. Each
 * time the base class requests the state container, it is cast to the face liveness type, passed
 * to the callback when one is registered, and returned.
 */
package cz.ralnono.zenid.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.camera.controls.Facing;
import cz.ralnono.zenid.sdk.internal.verifier.FaceLivenessVerifier;
import cz.ralnono.zenid.sdk.models.FaceLivenessStateContainerForPublicData;
import cz.ralnono.zenid.sdk.models.VerifierStateContainerForPublicDataBase;
import cz.ralnono.zenid.sdk.view.base.ZenIDView;

public class FaceLivenessView extends ZenIDView<FaceLivenessVerifier, FaceLivenessView.FaceLivenessViewCallback> {
    private static final String TAG = "FACE_LIVENESS_VIEW";


    public interface FaceLivenessViewCallback extends Callback {
        void onStateChanged(FaceLivenessStateContainerForPublicData state);
    }

    public FaceLivenessView(Context context, @Nullable AttributeSet attrs) {
        // The verifier is looked up inside the super call because nothing may run before super in
        // a Java constructor, so facing can only be set after super returns.
        super(context, attrs, ZenId.get().getVerifier(FaceLivenessVerifier.class));
        cameraView.setFacing(Facing.FRONT);
    }

    public FaceLivenessView(Context context) {
        this(context, null);
    }

    @Override
    protected String getViewTag() {
        return TAG;
    }

    @Override
    protected VerifierStateContainerForPublicDataBase getStateContainer() {
        try {
            FaceLivenessStateContainerForPublicData state =
                    (FaceLivenessStateContainerForPublicData) verifier.getStateContainer();
            if (this.callback != null) {
                this.callback.onStateChanged(state);
            }

            return state;
        } catch (ZenIdException e) {
            // Failures are reported on the main thread through postToMain, and null is returned
            // instead of a state.
            postToMain(() -> onZenIdException(e));
            return null;
        }
    }
}
