// Stand-in for LoadSir's com.kingja.loadsir.core.LoadService (not served): puts a frame in the target's place and shows
// either the target (success) or one registered state's view.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadService {
    private final LoadSir loadSir;
    private final View target;
    private final FrameLayout layout;
    private final Callback.OnReloadListener listener;
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();

    LoadService(LoadSir loadSir, View target, Callback.OnReloadListener listener) {
        this.loadSir = loadSir;
        this.target = target;
        this.listener = listener;
        layout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(layout, index, lp);
        }
        layout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (loadSir.defaultCallback != null) showCallback(loadSir.defaultCallback);
    }

    public void showSuccess() {
        for (View v : views.values()) v.setVisibility(View.GONE);
        target.setVisibility(View.VISIBLE);
    }

    public void showCallback(Class<? extends Callback> callback) {
        View shown = views.get(callback);
        if (shown == null) {
            for (Callback c : loadSir.callbacks) {
                if (c.getClass() != callback) continue;
                shown = c.getRootView(target.getContext(), listener);
                views.put(callback, shown);
                layout.addView(shown, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        // An unregistered callback class is silently ignored here, whereas LoadSir throws
        // IllegalArgumentException for a callback that was never added.
        if (shown == null) return;
        target.setVisibility(View.GONE);
        for (View v : views.values()) v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
    }
}
