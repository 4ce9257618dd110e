package com.brarenor.sa.jobhunt;

import app.nightmode.ui.NightModeAdActivity;

import android.os.Bundle;

/**
 * States who the papers belong to and that the app is not an official service.
 */
public class Disclaimer extends NightModeAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setNightMode(isNightModeEnabled());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle("Disclaimer");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
