package com.lanmetro.pbook.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the map screen that shows an event's or a pickup site's place. A map is a renderer
 * that can't be had here, so this plain screen shows the place's coordinates from the "latitude"
 * and "longitude" extras its callers put in (nothing when the caller could not read them).
 */
public class MapLocationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView place = new TextView(this);
        place.setGravity(Gravity.CENTER);
        place.setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
        place.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("latitude") && extras.containsKey("longitude")) {
            place.setText("\u25BC\n" + extras.getDouble("latitude") + ", " + extras.getDouble("longitude"));
        } else {
            place.setText("\u6682\u65e0\u4f4d\u7f6e");
        }
        setContentView(place);
    }
}
