/*
 * Connects LicensePlateVerifier from the ZenId singleton to a back-facing camera view. On each
 * state request the container is cast to the license plate type, handed to the callback if set,
 * and returned.
 */
package cz.ralnono.zenid.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.camera.controls.Facing;
import cz.ralnono.zenid.sdk.internal.verifier.LicensePlateVerifier;
import cz.ralnono.zenid.sdk.models.LicensePlateStateContainerForPublicData;
import cz.ralnono.zenid.sdk.models.VerifierStateContainerForPublicDataBase;
import cz.ralnono.zenid.sdk.view.base.ZenIDView;

public class LicensePlateView extends ZenIDView<LicensePlateVerifier, LicensePlateView.LicensePlateViewCallback> {
    private static final String TAG = "LICENSE_PLATE_VIEW";

    public interface LicensePlateViewCallback extends Callback {
        void onStateChanged(LicensePlateStateContainerForPublicData state);
    }

    public LicensePlateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, ZenId.get().getVerifier(LicensePlateVerifier.class));
        // The back camera is selected only after the base constructor has run.
        cameraView.setFacing(Facing.BACK);
    }

    public LicensePlateView(Context context) {
        // Delegates with null attributes so both constructors share one setup path.
        this(context, null);
    }

    @Override
    protected String getViewTag() {
        return TAG;
    }

    @Override
    protected VerifierStateContainerForPublicDataBase getStateContainer() {
        try {
            LicensePlateStateContainerForPublicData state =
                    (LicensePlateStateContainerForPublicData) verifier.getStateContainer();
            // The callback sees the state before the base class does.
            if (this.callback != null) {
                this.callback.onStateChanged(state);
            }

            return state;
        } catch (ZenIdException e) {
            onZenIdException(e);
            // Null tells the caller no state could be read.
            return null;
        }
    }
}
