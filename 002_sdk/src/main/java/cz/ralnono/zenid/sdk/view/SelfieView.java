/*
 * Connects SelfieVerifier from the ZenId singleton to a front-facing camera view. Each state
 * request casts the container to the selfie type, passes it to the callback when one is set, and
 * returns it.
 */
package cz.ralnono.zenid.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.camera.controls.Facing;
import cz.ralnono.zenid.sdk.internal.verifier.SelfieVerifier;
import cz.ralnono.zenid.sdk.models.SelfieStateContainerForPublicData;
import cz.ralnono.zenid.sdk.models.VerifierStateContainerForPublicDataBase;
import cz.ralnono.zenid.sdk.view.base.ZenIDView;

public class SelfieView extends ZenIDView<SelfieVerifier, SelfieView.SelfieViewCallback> {
    private static final String TAG = "SELFIE_VIEW";


    public interface SelfieViewCallback extends Callback {
        void onStateChanged(SelfieStateContainerForPublicData state);
    }

    public SelfieView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, ZenId.get().getVerifier(SelfieVerifier.class));
        cameraView.setFacing(Facing.FRONT);
    }

    public SelfieView(Context context) {
        // Passing null attributes reuses the two-argument setup.
        this(context, null);
    }

    @Override
    protected String getViewTag() {
        return TAG;
    }

    @Override
    protected VerifierStateContainerForPublicDataBase getStateContainer() {
        try {
            SelfieStateContainerForPublicData state =
                    (SelfieStateContainerForPublicData) verifier.getStateContainer();
            if (this.callback != null) {
                // Without a callback the state is still returned to the base class.
                this.callback.onStateChanged(state);
            }

            return state;
        } catch (ZenIdException e) {
            // The exception is handed to onZenIdException on the main thread, and null is returned
            // in its place.
            postToMain(() -> onZenIdException(e));
            return null;
        }
    }
}
