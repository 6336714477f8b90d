/*
 * Holds a navigation item's title; Action limits action strings to "none" or "main".
 */
package com.elsanor.mobifitnessdemo.database;

import androidx.annotation.StringDef;

public record NavigationActionInfo(String title) {

    @StringDef({"none", "main"})
    public @interface Action {
    }
}
