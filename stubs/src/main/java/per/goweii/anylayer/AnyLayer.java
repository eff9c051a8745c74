/**
 * Stand-in for AnyLayer (per.goweii.anylayer.AnyLayer), not served by any registry: a full-screen platform Dialog
 * whose background is the given color and which holds the content layout at the given gravity. A tap on the
 * background dismisses when cancelableOnTouchOutside; the back key when cancelableOnClickKeyBack.
 */
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class AnyLayer {
    private final Context context;
    private int contentLayoutId;
    private int backgroundColor = Color.TRANSPARENT;
    private int gravity = Gravity.CENTER;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private final SparseArray<LayerManager.OnLayerClickListener> clicks = new SparseArray<>();
    private LayerManager.OnLayerShowListener showListener;
    private Dialog dialog;
    private View content;

    private AnyLayer(Context context) {
        this.context = context;
    }

    public static AnyLayer with(Context context) {
        return new AnyLayer(context);
    }

    public AnyLayer contentView(int layoutId) {
        this.contentLayoutId = layoutId;
        return this;
    }

    public AnyLayer backgroundColorRes(int colorRes) {
        this.backgroundColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        this.cancelableOnClickKeyBack = cancelable;
        return this;
    }

    /** Calls listener when the content's view with viewId is clicked. */
    public AnyLayer onClick(int viewId, LayerManager.OnLayerClickListener listener) {
        clicks.put(viewId, listener);
        return this;
    }

    public AnyLayer onLayerShowListener(LayerManager.OnLayerShowListener listener) {
        this.showListener = listener;
        return this;
    }

    /** The content's view with that id (null before show()). */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return content == null ? null : (V) content.findViewById(id);
    }

    public void show() {
        if (dialog == null) {
            FrameLayout root = new FrameLayout(context);
            root.setBackgroundColor(backgroundColor);
            root.setOnClickListener(v -> {
                if (cancelableOnTouchOutside) {
                    dismiss();
                }
            });
            content = LayoutInflater.from(context).inflate(contentLayoutId, root, false);
            content.setClickable(true);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
            lp.gravity = gravity;
            root.addView(content, lp);
            for (int i = 0; i < clicks.size(); i++) {
                LayerManager.OnLayerClickListener listener = clicks.valueAt(i);
                View v = content.findViewById(clicks.keyAt(i));
                if (v != null) {
                    v.setOnClickListener(clicked -> listener.onClick(this, clicked));
                }
            }
            // The stub shows the layer in a platform Dialog window, while AnyLayer itself adds its
            // layer views to the activity's decor view. Window flags, dialog cancel rules and
            // dialog lifecycle therefore apply only in this stub.
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.setCancelable(cancelableOnClickKeyBack);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnShowListener(d -> {
                if (showListener != null) {
                    showListener.onShown(this);
                }
            });
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        if (showListener != null) {
            showListener.onShowing(this);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
