/** Stand-in for AnyLayer's listener holder (per.goweii.anylayer.LayerManager), not served by any registry: the callbacks AnyLayer calls. */
package per.goweii.anylayer;

import android.view.View;

public final class LayerManager {
    private LayerManager() {
    }

    /** A click on one of the layer's views registered with AnyLayer.onClick. */
    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View v);
    }

    /** onShowing runs once the content view exists, just before the layer appears; onShown once it is on screen. */
    public interface OnLayerShowListener {
        void onShowing(AnyLayer anyLayer);

        void onShown(AnyLayer anyLayer);
    }
}
