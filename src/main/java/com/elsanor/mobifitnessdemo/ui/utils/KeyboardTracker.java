package com.elsanor.mobifitnessdemo.ui.utils;

import android.view.View;

/** Its frame's height against the screen's tells whether the keyboard is open. */
public record KeyboardTracker(View frame, int screenHeight) {
}
