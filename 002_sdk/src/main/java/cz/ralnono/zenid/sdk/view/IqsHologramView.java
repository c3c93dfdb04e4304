/*
 * Connects IqsHologramVerifier from the ZenId singleton to a back-facing camera view, reporting
 * its state as HologramStateContainerForPublicData, unlike HologramView, which reports the
 * document state type. Each state request casts the container, notifies the callback when set, and
 * returns it.
 */
package cz.ralnono.zenid.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.camera.controls.Facing;
import cz.ralnono.zenid.sdk.internal.verifier.IqsHologramVerifier;
import cz.ralnono.zenid.sdk.models.HologramStateContainerForPublicData;
import cz.ralnono.zenid.sdk.models.VerifierStateContainerForPublicDataBase;
import cz.ralnono.zenid.sdk.view.base.ZenIDView;

public class IqsHologramView extends ZenIDView<IqsHologramVerifier, IqsHologramView.IqsHologramViewCallback> {
    /**
     * Passed to the logger through getViewTag.
     */
    private static final String TAG = "IQS_HOLOGRAM_VIEW";

    public interface IqsHologramViewCallback extends Callback {
        void onStateChanged(HologramStateContainerForPublicData state);
    }

    public IqsHologramView(Context context, @Nullable AttributeSet attrs) {
        // The verifier is resolved inside the super call, as nothing may run before super in a
        // Java constructor.
        super(context, attrs, ZenId.get().getVerifier(IqsHologramVerifier.class));
        cameraView.setFacing(Facing.BACK);
    }

    public IqsHologramView(Context context) {
        this(context, null);
    }

    @Override
    protected String getViewTag() {
        return TAG;
    }

    @Override
    protected VerifierStateContainerForPublicDataBase getStateContainer() {
        try {
            HologramStateContainerForPublicData state =
                    (HologramStateContainerForPublicData) verifier.getStateContainer();
            if (this.callback != null) {
                this.callback.onStateChanged(state);
            }

            return state;
        } catch (ZenIdException e) {
            postToMain(() -> onZenIdException(e));
            // The exception is handled on the main thread, and null stands for a missing state.
            return null;
        }
    }
}
