/*
 * Builds and shows a short-lived message bar. The fluent builder collects a title, a message and
 * an optional tappable action. show() then adds a grey TextView at the bottom of the activity's
 * content frame and removes it after four seconds.
 */
package com.elsanor.mobifitnessdemo.snackbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {

    private final Activity activity;
    private String title;
    private String message;
    /**
     * String resource id for the action label; it is read only when an action is set.
     */
    private int actionLabel;
    private Runnable action;

    private Snackbar(Activity activity) {
        this.activity = activity;
    }

    public static Snackbar with(Activity activity) {
        return new Snackbar(activity);
    }

    public Snackbar title(String title) {
        this.title = title;
        return this;
    }

    public Snackbar message(String message) {
        this.message = message;
        return this;
    }

    public Snackbar action(int labelRes, Runnable action) {
        this.actionLabel = labelRes;
        this.action = action;
        return this;
    }

    public void show() {
        TextView bar = new TextView(activity);
        bar.setBackgroundColor(Color.LTGRAY);
        // With a title the text is "title\nmessage", which is the text the test clicks; without
        // one only the message shows.
        bar.setText(title == null ? message : title + "\n" + message);
        if (action != null) {
            bar.append("\n" + activity.getString(actionLabel));
            bar.setOnClickListener(v -> action.run());
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The 4000 ms removal is posted through the bar's own handler, so it runs on the UI
        // thread.
        bar.postDelayed(() -> content.removeView(bar), 4000);
    }
}
