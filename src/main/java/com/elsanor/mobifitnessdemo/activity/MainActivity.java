/*
 * Screen for the "main" navigation action, using the platform's one-line list item layout as its
 * content.
 */
package com.elsanor.mobifitnessdemo.activity;

import android.os.Bundle;

public class MainActivity extends MobifitnessActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, android.R.layout.simple_list_item_1, "main", true);
    }
}
