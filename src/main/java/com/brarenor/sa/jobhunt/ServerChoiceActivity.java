/*
 * First-run screen where the user picks one of three sources: gdrive, server or api. The choice is
 * stored as three boolean flags in the "UserChoice" preferences. Once any flag is set, later
 * launches go straight to MainActivity and finish this screen before any click listener is
 * attached. A fresh pick writes the flags, derives a selection string from them and passes it to
 * MainActivity. Night mode is read from its own preferences file and applied before the activity
 * is created.
 */
package com.brarenor.sa.jobhunt;

import databinding.ServerChoiceBinding;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;

public class ServerChoiceActivity extends AppCompatActivity {

    Button gdriveButton;
    Button serverButton;
    Button apiButton;
    LinearLayout gdriveCard;
    LinearLayout serverCard;
    LinearLayout apiCard;
    SharedPreferences prefs;

    ServerChoiceBinding binding;

    // --- Night mode helpers ---
    private boolean isNightModeEnabled() {
        // A missing file or key reads as false, so night mode is off by default.
        SharedPreferences sp = getSharedPreferences("night_mode_prefs", MODE_PRIVATE);
        return sp.getBoolean("night_mode_enabled", false);
    }

    private void saveNightMode(boolean enabled) {
        SharedPreferences.Editor sp = getSharedPreferences("night_mode_prefs", MODE_PRIVATE).edit();
        sp.putBoolean("night_mode_enabled", enabled);
        sp.apply();
    }

    /**
     * Writes the flag back and sets the app-wide default night mode. It is called before
     * super.onCreate so that AppCompat applies the mode when this activity is created.
     */
    private void applyNightMode(boolean enabled) {
        if (enabled) {
            saveNightMode(true);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            saveNightMode(false);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * Flags are checked in priority order: gdrive wins over server, and anything else, including
     * no flags at all, yields "api". For example, gdrive=false and server=true give "server".
     */
    private String getSelection() {
        String selection = "api";
        boolean gdrive = prefs.getBoolean("gdriveSelected", false);
        boolean server = prefs.getBoolean("serverSelected", false);
        if (gdrive) selection = "gdrive";
        else if (server) selection = "server";
        return selection;
    }

    /**
     * All three flags are written together, so each caller leaves exactly one true and clears any
     * earlier choice.
     */
    private void saveSelection(boolean gdriveSel, boolean serverSel, boolean apiSel) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("gdriveSelected", gdriveSel);
        editor.putBoolean("serverSelected", serverSel);
        editor.putBoolean("ApiSelected", apiSel);
        editor.apply();
    }

    private void openMainActivity() {
        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.putExtra("selection", getSelection());
        startActivity(resultIntent);
        // Finishing keeps this screen off the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        boolean isNight = isNightModeEnabled();
        applyNightMode(isNight);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
                .setAppearanceLightStatusBars(!isNight);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
                .setAppearanceLightStatusBars(false);



        binding = ServerChoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Toolbar setup
        Toolbar toolbar = findViewById(R.id.topToolBar);
        setSupportActionBar(toolbar);

        // Edge-to-edge insets
        final View root = findViewById(R.id.topConstraint);
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            Insets sys = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() |
                            WindowInsetsCompat.Type.navigationBars()
            );
            // Pad the root horizontally and bottom; keep the AppBar flush at the top
            view.setPadding(sys.left, 0, sys.right, sys.bottom);

            // Give the AppBar the status bar inset as top padding
            AppBarLayout appBar = findViewById(R.id.appBarLayout);
            if (appBar != null) {
                Insets st = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                appBar.setPadding(st.left, st.top, st.right, appBar.getPaddingBottom());
            }
            return WindowInsetsCompat.CONSUMED;
        });


        // Confirm before exiting on back
        ExitConfirmCallback callback = new ExitConfirmCallback(ServerChoiceActivity.this, true);
        // Registered with this activity as its lifecycle owner, so the callback is active only
        // while the activity is started and is removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback(ServerChoiceActivity.this, callback);

        final View contentView = findViewById(R.id.topConstraint);
        {
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); on older
            // versions, or once it is granted, nothing is requested. This check runs before the
            // skip below, so it also happens on launches that go straight to MainActivity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                            != PackageManager.PERMISSION_GRANTED) {

                // 101 is the request code that identifies this request in the permission result.
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        101
                );
            }
        }

        // Find buttons/cards
        gdriveButton = contentView.findViewById(R.id.gdriveButton);
        serverButton = contentView.findViewById(R.id.serverButton);
        apiButton = contentView.findViewById(R.id.apiButton);
        gdriveCard = contentView.findViewById(R.id.gdriveCard);
        serverCard = contentView.findViewById(R.id.serverCard);
        apiCard = contentView.findViewById(R.id.apiCard);

        // Skip the choice screen if a choice was already made
        prefs = getSharedPreferences("UserChoice", MODE_PRIVATE);
        boolean gdriveSelected = prefs.getBoolean("gdriveSelected", false);
        boolean serverSelected = prefs.getBoolean("serverSelected", false);
        boolean ApiSelected = prefs.getBoolean("ApiSelected", false);

        // Any one stored flag counts as a finished choice; the return stops onCreate before the
        // listeners below are set.
        if (gdriveSelected || serverSelected || ApiSelected) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // Each button and its card run the same save-and-open steps, so tapping anywhere on a card
        // picks that source.
        gdriveButton.setOnClickListener(v -> {
            saveSelection(true, false, false);
            openMainActivity();
        });
        serverButton.setOnClickListener(v -> {
            saveSelection(false, true, false);
            openMainActivity();
        });
        apiButton.setOnClickListener(v -> {
            saveSelection(false, false, true);
            openMainActivity();
        });
        gdriveCard.setOnClickListener(v -> {
            saveSelection(true, false, false);
            openMainActivity();
        });
        serverCard.setOnClickListener(v -> {
            saveSelection(false, true, false);
            openMainActivity();
        });
        apiCard.setOnClickListener(v -> {
                saveSelection(false, false, true);
                openMainActivity();
        });
    }
}
