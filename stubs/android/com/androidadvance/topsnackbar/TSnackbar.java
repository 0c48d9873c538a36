/*
 * Stand-in for com.androidadvance.topsnackbar.TSnackbar (com.androidadvance:topsnackbar), which no
 * registry serves: a message bar with one action button, shown at the top of the nearest frame
 * above the given view and removed after its duration or when the action is clicked.
 */
package com.androidadvance.topsnackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TSnackbar {

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup targetParent;
    private final SnackbarLayout view;
    private int duration;

    private TSnackbar(ViewGroup parent) {
        targetParent = parent;
        view = new SnackbarLayout(parent.getContext());
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        TSnackbar snackbar = new TSnackbar(findSuitableParent(view));
        snackbar.view.getMessageView().setText(text);
        snackbar.duration = duration;
        return snackbar;
    }

    /**
     * The frame the bar is added to: the activity content, or else the nearest FrameLayout above
     * the view.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                if (fallback == null) {
                    fallback = (ViewGroup) current;
                }
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return fallback != null ? fallback : (ViewGroup) view;
    }

    public TSnackbar setAction(CharSequence text, final View.OnClickListener listener) {
        Button actionView = view.getActionView();
        actionView.setText(text);
        // The button is shown even when the listener is null; the library's setAction hides the
        // action when the listener is null or the text is empty.
        actionView.setVisibility(View.VISIBLE);
        actionView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
        return this;
    }

    public View getView() {
        return view;
    }

    /**
     * Adds the bar at once, with no slide-in animation and no queue, unlike the library, which
     * animates the bar in and shows one bar at a time.
     */
    public void show() {
        if (view.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            targetParent.addView(view, params);
        }
        if (duration != LENGTH_INDEFINITE) {
            view.postDelayed(this::dismiss, duration == LENGTH_SHORT ? 1500 : 2750);
        }
    }

    /**
     * Removes the bar at once, where the library animates it out first.
     */
    public void dismiss() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * The bar: the message and the action button side by side.
     */
    public static class SnackbarLayout extends LinearLayout {
        private final TextView messageView;
        private final Button actionView;

        public SnackbarLayout(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundColor(Color.DKGRAY);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            messageView = new TextView(context);
            messageView.setId(com.google.android.material.R.id.snackbar_text);
            messageView.setTextColor(Color.WHITE);
            addView(messageView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            actionView = new Button(context);
            actionView.setId(com.google.android.material.R.id.snackbar_action);
            actionView.setVisibility(GONE);
            addView(actionView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public TextView getMessageView() {
            return messageView;
        }

        public Button getActionView() {
            return actionView;
        }
    }
}
