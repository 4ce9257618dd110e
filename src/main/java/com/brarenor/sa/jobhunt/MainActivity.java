/*
 * Home screen that sends the user to region and study sections. Each section opens inside an
 * interstitial-ad callback and carries a "selection" extra built from the stored host choice.
 * onCreate applies the night-mode preference, sets up edge-to-edge insets, asks for an in-app
 * review, starts the ads SDK and defers the banner load until the ad container has been laid out.
 * The host choice lives in the "UserChoice" preferences file: this screen reads it for labels and
 * extras, and clears it on reset before returning to ServerChoiceActivity. The options menu opens
 * an about dialog that handles night mode, bug reports, rating and the disclaimer.
 */
package com.brarenor.sa.jobhunt;

import app.nightmode.ui.NightModeAdActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import androidx.core.graphics.Insets;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The night-mode and interstitial helpers called here (isNightModeEnabled, setNightMode,
 * saveNightMode, showInterstitialAd) are not declared in this class and are inherited through
 * NightModeAdActivity.
 */
public class MainActivity extends NightModeAdActivity {
    /**
     * Holds the banner; its height is fixed before the load and replaced by the ad's real height
     * once an ad arrives.
     */
    private FrameLayout adContainer;


    ImageView southAfricaButton, gautengButton,easternCapeButton,kznButton,freeStateButton,northWestButton,wcncButton,lpmpButton,
            studyGuidesButton,simulationsButton;
    private Menu optionsMenu;
    /**
     * Handle to the "UserChoice" preferences file; it is set in onCreate, so getSelectedServerName
     * and getSelectionKey must not run before then.
     */
    SharedPreferences prefs;
    ReviewManager reviewManager;
    /**
     * Keeps the ReviewInfo from the last successful review request, which launchReviewFlow needs.
     */
    ReviewInfo reviewInfo;
    /**
     * Current banner; it stays null until loadBannerAd runs, which is why the lifecycle methods
     * check it before forwarding calls.
     */
    private AdView adView;


    // Request the in-app review flow and launch it once it is available
    private void requestInAppReview() {

        // The Play review flow has two steps: the request task must succeed before
        // launchReviewFlow can receive its ReviewInfo. Failures in either step go to empty
        // listeners, so the screen carries on with no prompt. This runs on every onCreate of the
        // activity.
        reviewManager.requestReviewFlow()
                .addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                    @Override
                    public void onComplete(@NonNull Task<ReviewInfo> task) {
                        if (task.isSuccessful()) {
                            reviewInfo = task.getResult();
                            reviewManager.launchReviewFlow(MainActivity.this, reviewInfo)
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception reviewError) {
                                        }
                                    })
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                        }
                                    });
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception requestError) {
                    }
                });
    }

    /**
     * Removes the four host-choice keys from "UserChoice", the same file the prefs field reads.
     * Afterwards getSelectedServerName falls through to its error label and getSelectionKey
     * returns "server".
     */
    private void clearUserChoice() {
        SharedPreferences prefs = getSharedPreferences("UserChoice", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.remove("gdriveSelected");
        editor.remove("serverSelected");
        editor.remove("checkboxChecked");
        editor.remove("ApiSelected");

        // apply writes to disk asynchronously, but the in-memory values change at once, so a read
        // right after this already sees the keys gone.
        editor.apply();//Be sure to apply()!!!
    }
    /**
     * The stored choice is cleared before ServerChoiceActivity is started and this screen
     * finishes.
     */
    private void resetAndRestart() {
        clearUserChoice();
        openServerChoice();
    }

    /**
     * Flags are checked in a fixed priority, so when more than one is true the earliest wins; with
     * none set, the label asks the user to choose again. The result feeds the about dialog and the
     * bug-report subject.
     */
    private String getSelectedServerName()
    {
        if(prefs.getBoolean("gdriveSelected",false))
        {
            return "Google Drive";
        } else if (prefs.getBoolean("serverSelected",false)) {
            return "Web Server";
        } else if (prefs.getBoolean("ApiSelected",false)) {
            return "Rest API's";
        }
        else
        {
            return "Error! Re-Select Server";
        }
    }
    /**
     * Only two keys come out: the first flag gives "gdrive", and every other state, including the
     * API flag or no flag at all, gives "server". Each section button passes this value as its
     * "selection" extra.
     */
    private String getSelectionKey()
    {
        if(prefs.getBoolean("gdriveSelected",false))
        {
            return "gdrive";
        }
        else
        {
            return "server";
        }
    }
    /**
     * Build.MANUFACTURER is lower-cased before the substring match, so differences in
     * capitalisation still match. The about dialog hides its rate button when this returns true.
     */
    private boolean isSamsungDevice() {
        return Build.MANUFACTURER.toLowerCase().contains("samsung");
    }
    /**
     * Builds a new AdView on each call and swaps it into adContainer; onCreate posts this call so
     * the container has usually been measured first.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        float density = getResources().getDisplayMetrics().density;
        // Worked example at density 2.0: a phone reserves 63 dp, which is 126 px, before the ad
        // loads; a large-screen layout reserves 93 dp, which is 186 px.
        int maxHeightDp = isTabletLayout() ? 93 : 63;
        int maxHeightPx = (int) (maxHeightDp * density);

        // Set container to fixed height so ad knows its bounds
        ViewGroup.LayoutParams params = adContainer.getLayoutParams();
        params.height = maxHeightPx;
        adContainer.requestLayout();

        // Remove old ad instance and add new one
        adContainer.removeAllViews();
        // removeAllViews runs before addView, so the container holds exactly one AdView.
        adContainer.addView(adView);

        // Compute AdSize using container width (if not yet laid out -> fallback to screen width)
        int widthPx = adContainer.getWidth();
        // A width of 0 means no layout pass has happened yet, so the full screen width stands in
        // for it.
        if (widthPx == 0) {
            // fallback to screen width while view might not be laid out yet
            widthPx = getResources().getDisplayMetrics().widthPixels;
        }
        // The width is converted to dp and truncated; for example, 1080 px at density 2.0 gives
        // 540 dp. This width sets the adaptive banner's size, including its height.
        int adWidthDp = (int) (widthPx / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getApplicationContext(), adWidthDp);

        adView.setAdSize(adSize);

        // Request ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Listener: after load, shrink container if ad smaller than max
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Once loaded, the container takes the ad's real height in place of the fixed
                // reserve. Example: a 2400 px tall screen gives a cap of 360 px, so a 100 px ad
                // keeps 100 px, while a 400 px ad would be cut to 360.
                int adHeightPx = adView.getAdSize().getHeightInPixels(getApplicationContext());
                int finalHeightPx = adHeightPx;

                // cap at 15% of screen height
                int maxScreenCap = (int) (getResources().getDisplayMetrics().heightPixels * 0.15);

                if (finalHeightPx > maxScreenCap)
                    finalHeightPx = maxScreenCap;

                ViewGroup.LayoutParams p = adContainer.getLayoutParams();
                p.height = finalHeightPx;
                adContainer.requestLayout();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                adError.getCode();
            }
        });
    }

    /**
     * CLEAR_TOP drops any activities above an existing ServerChoiceActivity in the task, and
     * finish removes this screen, so this screen does not stay behind the chooser.
     */
    private void openServerChoice(){
        Intent intent = new Intent(MainActivity.this, ServerChoiceActivity.class);
        // Clear the activities above the target
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Check night mode preference
        boolean isNightMode = isNightModeEnabled();
        // Night mode is applied before super.onCreate and setContentView, so it takes effect
        // before any layout is inflated.
        setNightMode(isNightMode);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        reviewManager = ReviewManagerFactory.create(getApplicationContext());
        requestInAppReview();

        // Content now draws under the system bars; the insets listener below puts the needed
        // padding back.
        EdgeToEdge.enable(this);

        Toolbar toolbar = findViewById(R.id.app_menu);
        setSupportActionBar(toolbar);
        toolbar.setPopupTheme(R.style.MyToolbarTheme);


        // Update the system bar appearance
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(!isNightMode);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);

        // Allow edge to edge (insets will be applied)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Turning off contrast enforcement on API 29 and above stops the system from drawing a
            // scrim behind the navigation bar.
            getWindow().setNavigationBarContrastEnforced(false);
        }

        View container = findViewById(R.id.main_top);
        // Runs on each insets dispatch, for example after rotation. It sets every padding from the
        // current insets rather than adding to earlier values.
        ViewCompat.setOnApplyWindowInsetsListener(container, (v, insets) -> {
            // Use system bars insets to pad header (top), content (bottom and laterals in landscape), and keep ad above navigation

            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets displayCutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout());

            // Apply horizontal padding to the main content container on landscape (left + right)
            LinearLayout content = findViewById(R.id.main_top);
            if (content != null) {
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Uses the larger of the bar inset and the cutout inset on each side; for
                    // example, a 90 px left cutout with no bar on that side gives 90 px of left
                    // padding.
                    int left = Math.max(systemBars.left, displayCutout.left);
                    int right = Math.max(systemBars.right, displayCutout.right);
                    content.setPadding(left, 0, right, 0);
                } else {
                    // clear any earlier horizontal padding in portrait
                    content.setPadding(0, 0, 0, 0);
                }
            }

            // Push app bar down by status bar height
            AppBarLayout abl = findViewById(R.id.app_bar);
            if (abl != null) {
                // The app bar gets only top padding, equal to the status bar height.
                abl.setPadding(0, systemBars.top, 0, 0);
            }

            // Pad the scroll content at bottom so last item isn't under ad
            ScrollView nested = findViewById(R.id.level_choice);
            if (nested != null) {
                LinearLayout inner = (LinearLayout) nested.getChildAt(0);
                if (inner != null) {
                    // add extra bottom padding equal to system navigation bar inset + small margin
                    int extra = 16; // extra margin px
                    // Example: a 48 px navigation bar gives 64 px of bottom padding, and gesture
                    // navigation that reports 0 still gets the 16 px margin. The inner layout's
                    // left, top and right padding are kept.
                    int bottom = systemBars.bottom > 0 ? systemBars.bottom + extra : extra;
                    inner.setPadding(inner.getPaddingLeft(), inner.getPaddingTop(), inner.getPaddingRight(), bottom);
                }
                // keep scroll view with zero padding so it doesn't clip children
                nested.setPadding(0, 0, 0, 0);
            }

            // Do NOT apply bottom padding to the FrameLayout adContainer.
            FrameLayout adFrame = findViewById(R.id.ad_container);
            if (adFrame != null) {
                adFrame.setPadding(0, 0, 0, 0);
            }

            // Returning CONSUMED stops the insets from reaching child views, so this listener is
            // the only place they are applied.
            return WindowInsetsCompat.CONSUMED;
        });

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, initializationStatus -> {
            // The initialization completed (no further action required)
        });

        // ===== Load Banner Ad =====
        adContainer = findViewById(R.id.ad_container);

        // Posting queues the load after the current layout pass, so loadBannerAd usually gets a
        // measured container width.
        adContainer.post(() -> loadBannerAd());


        // The callback is registered with this activity as its lifecycle owner, so the dispatcher
        // drops it when the activity is destroyed. It is enabled from the start, so every Back
        // press shows the exit prompt instead of closing the screen.
        ExitConfirmCallback exitConfirmCallback = new ExitConfirmCallback(this, true);
        getOnBackPressedDispatcher().addCallback(this, exitConfirmCallback);

        // prefs must be set before any button can be tapped, because every click path reads it
        // through getSelectionKey.
        prefs = getSharedPreferences("UserChoice", MODE_PRIVATE);
        southAfricaButton = findViewById(R.id.south_africa_button);
        studyGuidesButton = findViewById(R.id.study_guides_button);
        gautengButton = findViewById(R.id.gauteng_button);
        easternCapeButton = findViewById(R.id.eastern_cape_button);
        kznButton = findViewById(R.id.kwazulu_natal_button);
        freeStateButton = findViewById(R.id.free_state_button);
        lpmpButton = findViewById(R.id.lpmp_button);
        wcncButton = findViewById(R.id.wcnc_button);
        simulationsButton = findViewById(R.id.simulations_button);
        northWestButton = findViewById(R.id.north_west_button);


        //south africa button
        southAfricaButton.setOnClickListener(v -> {
            // The target screen starts only inside the callback given to showInterstitialAd.
            // getSelectionKey is read at that point, not at setup, so a change of host made in
            // between is picked up. Every section button below follows the same pattern with its
            // own activity class.
            showInterstitialAd(() -> {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), SouthAfrica.class);
                intent.putExtra("selection", getSelectionKey());
                startActivity(intent);
            });
        });

        //studyguide button
        studyGuidesButton.setOnClickListener(view -> {
            showInterstitialAd(() -> {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), StudyGuides.class);
                intent.putExtra("selection", getSelectionKey());
                startActivity(intent);
            });
        });

        //gauteng button
        gautengButton.setOnClickListener(v -> {
            showInterstitialAd(() -> {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), Gauteng.class);
                intent.putExtra("selection", getSelectionKey());
                startActivity(intent);
            });
        });

        //easterncape
        easternCapeButton.setOnClickListener(v -> {
            showInterstitialAd(() -> {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), EasternCape.class);
                intent.putExtra("selection", getSelectionKey());
                startActivity(intent);
            });
        });

        //kwazulunatal button
        kznButton.setOnClickListener(v -> {
            showInterstitialAd(() -> {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), KZN.class);
                intent.putExtra("selection", getSelectionKey());
                startActivity(intent);
            });
        });

        //freeState
        freeStateButton.setOnClickListener(view -> {
            showInterstitialAd(() -> {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), FreeState.class);
                intent.putExtra("selection", getSelectionKey());
                startActivity(intent);
            });
        });

        //lpmp
        lpmpButton.setOnClickListener(view -> {
            showInterstitialAd(() -> {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), LPMP.class);
                intent.putExtra("selection", getSelectionKey());
                startActivity(intent);
            });
        });

        //wcnc
        wcncButton.setOnClickListener(view -> {
            showInterstitialAd(() -> {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), WCNC.class);
                intent.putExtra("selection", getSelectionKey());
                startActivity(intent);
            });
        });

        //northwest
        northWestButton.setOnClickListener(view -> {
            showInterstitialAd(() -> {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), NorthWest.class);
                intent.putExtra("selection", getSelectionKey());
                startActivity(intent);
            });
        });

        //sims
        simulationsButton.setOnClickListener(view -> {
            showInterstitialAd(() -> {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), Simulations.class);
                intent.putExtra("selection", getSelectionKey());
                startActivity(intent);
            });
        });

        prefs = getSharedPreferences("UserChoice", MODE_PRIVATE);

    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu
        getMenuInflater().inflate(R.menu.main_menu, menu);
        optionsMenu = menu;
        return true;
    }
    @Override
    public void onDestroy() {
        // The AdView is released before super.onDestroy; the null check covers a destroy that
        // comes before the posted load has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle menu item selection
        if (item.getItemId() == R.id.action_about) {
            showAboutDialog();
            return true;
        }

        // Downloads opens directly, without the interstitial that the section buttons use.
        if (item.getItemId() == R.id.action_downloads) {
            startActivity(new Intent(this, Downloads.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause(){
        if (adView != null) {
            // pause runs before super.onPause and resume runs after super.onResume, so the ad is
            // active only while the activity is.
            adView.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
        if(adView!=null)
            adView.resume();
    }
    public boolean isTabletLayout() {
        // Masks out the size bits of screenLayout; both LARGE and XLARGE count as a tablet layout.
        return (getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
    /**
     * Builds a new Dialog each time it opens; every listener below closes over this dialog
     * instance and the views looked up from it.
     */
    public void showAboutDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.about_dialog);

        // Find and initialize the views in the dialog layout
        TextView whatsNew = dialog.findViewById(R.id.whats_new);
        TextView versionTextView = dialog.findViewById(R.id.versionTextView);
        TextView changelogTextView = dialog.findViewById(R.id.changelogTextView);
        TextView settingsTextView = dialog.findViewById(R.id.settingsTV);
        TextView currentlyHostedTextView = dialog.findViewById(R.id.currentlyHosted);
        SwitchMaterial nightModeSwitch = dialog.findViewById(R.id.nightModeSwitch);
        TextView changeServer = dialog.findViewById(R.id.changeServerTextView);

        Button resetButton = dialog.findViewById(R.id.resetButton);
        Button positiveButton = dialog.findViewById(R.id.rateButton);
        Button disclaimer = dialog.findViewById(R.id.disclaimerButton);

        String text = "What's New?";
        SpannableString spannableString = new SpannableString(text);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The underline covers the whole string, from 0 to its length; the next two headings get
        // the same treatment.
        spannableString.setSpan(underlineSpan, 0, text.length(), 0);
        whatsNew.setText(spannableString);

        String text2 = "Settings:";
        SpannableString spannableString2 = new SpannableString(text2);
        UnderlineSpan underlineSpan2 = new UnderlineSpan();
        spannableString2.setSpan(underlineSpan2, 0, text2.length(), 0);
        settingsTextView.setText(spannableString2);

        String text3 = "Change File Server";
        SpannableString spannableString3 = new SpannableString(text3);
        UnderlineSpan underlineSpan3 = new UnderlineSpan();
        spannableString3.setSpan(underlineSpan3, 0, text3.length(), 0);
        changeServer.setText(spannableString3);

        String packageName = getPackageName();

        try {
            // Get the version name from the package info
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            String versionName = packageInfo.versionName;

            // Set the version name to the TextView
            versionTextView.setText("\nVersion v" + versionName + "\n");
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version line keeps whatever text the layout gives
            // it.
            e.printStackTrace();
        }
        String Examlevel = this.getString(R.string.NSC);
        String changeLog;

        // Get the current year programmatically
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        // The year comes from the device clock, formatted with the default locale, then parsed to
        // an int for the arithmetic below.
        int currentYear = Integer.parseInt(yearFormat.format(new Date()));

        // Create a StringBuilder to construct the changelog dynamically
        StringBuilder changelogBuilder = new StringBuilder();

        // Entry for the current year
        changelogBuilder.append("⭐").append(currentYear).append(" ").append(Examlevel)
                .append(" Papers Added\n")
                .append(" ↪For some subjects, more coming soon 😁\n");

        // Loop through the last two years from currentYear (e.g., 2022 and 2021 if currentYear is 2023)
        for (int year = currentYear - 1; year >= currentYear - 2; year--) {
            // The loop runs exactly twice, once for each of the two years before the current one,
            // and each entry says it covers RSA and the provinces.
            changelogBuilder.append("⭐").append(year).append(" ").append(Examlevel)
                    .append(" Papers Added\n")
                    .append(" ↪For RSA and Provinces\n");
        }

        // Append other changelog entries
        changelogBuilder.append("\n⭐Save Papers In App")
                .append("\n⭐Download Papers In Bulk")
                .append("\n⭐PDF Previews In Server")
                .append("\n⭐Partial Cache Support In Server")
                .append("\n↪ Saves Data Usage");

        // Convert the changelogBuilder to a string and set it to changelogTextView
        changeLog = changelogBuilder.toString();
        changelogTextView.setText(changeLog);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // SDK 35 and above
            nightModeSwitch.setChecked(isNightModeEnabled());
            // On this branch a change saves the choice, sets the AppCompat default mode, closes
            // the dialog, finishes this activity and restarts it from its own intent with a slide
            // animation.
            nightModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    saveNightMode(true);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    saveNightMode(false);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
                dialog.dismiss();
                finish();
                // Optional: animate transition
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // Android 14+
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(
                            MainActivity.this,
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right
                    );
                    startActivity(getIntent(), options.toBundle());
                } else {
                    startActivity(getIntent());
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            });
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // SDK 34 and below
            nightModeSwitch.setChecked(isNightModeEnabled());
            // On this branch a change saves the choice and sets the AppCompat default mode, which
            // AppCompat applies to running activities itself. Only the dialog is closed; there is
            // no restart. Turning the mode on also calls setNightMode.
            nightModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    saveNightMode(true);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    setNightMode(isChecked);
                } else {
                    saveNightMode(false);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
                dialog.dismiss();
            });
        } else {
            // Disable the switch otherwise
            nightModeSwitch.setEnabled(false);
        }

        // Clears the stored host choice, leaves for ServerChoiceActivity and closes the dialog.
        resetButton.setOnClickListener(v -> {
            clearUserChoice();
            resetAndRestart();
            dialog.dismiss();
        });

        //report
        Button report = dialog.findViewById(R.id.reportButton);
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays empty if the package lookup fails, so the subject then carries no version.
                String versionName = "";
                try {
                    // Get the version name from the package info
                    PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
                    versionName = "v" + packageInfo.versionName;

                    // Set the version name to the TextView
                    versionTextView.setText(versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Get device information
                String deviceModel = android.os.Build.MODEL;

                // Get manufacturer
                String manufacturer = android.os.Build.MANUFACTURER;
                // Get OS version
                String osVersion = Build.VERSION.RELEASE;

                int apiVersion = Build.VERSION.SDK_INT;


                // Intent to send email
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a bare mailto: URI limits the handlers to mail apps; the
                // recipient, subject and body go in as extras.
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@jobapp.example"});
                // The subject joins the exam-level string, the version and the host label from
                // getSelectedServerName.
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Bug Report( " + Examlevel + " " + versionName +" - Host: " + getSelectedServerName() + ")"); // Exam level, version and host in the subject

                // Email message content
                String emailMessage = "Device: " + manufacturer + " " + deviceModel + "\nAndroid Version: " + osVersion + "(API: " + apiVersion + ")" + "\n\nWhat error would you like to report?"
                        + "\nPlease be as detailed as possible and include screenshots!"+"\n\nIf you don't follow the instructions above then we'll not reply.\n\nType here: ";
                // The body is prefilled with manufacturer, model, release name and API level, so
                // each report arrives with device details.
                emailIntent.putExtra(Intent.EXTRA_TEXT, emailMessage);

                dialog.dismiss();

                // If no app can handle the intent, nothing starts; the dialog is already closed
                // either way.
                if (emailIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(emailIntent);
                }
            }
        });

        // When isSamsungDevice returns true, the rate button is set to GONE and takes no space.
        // Otherwise it closes the dialog and opens a store page with ACTION_VIEW.
        if (isSamsungDevice()) {
            // Hide the button if the device is Samsung
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/collection/cluster?clp=igM4ChkKEzU1ODkzMDQ1MjgxNDcwNDI2OTYQCBgDEhkKEzU1ODkzMDQ1MjgxNDcwNDI2OTYQCBgDGAA%3D:S:ANO1ljJuUmA&gsr=CjuKAzgKGQoTNTU4OTMwNDUyODE0NzA0MjY5NhAIGAMSGQoTNTU4OTMwNDUyODE0NzA0MjY5NhAIGAMYAA%3D%3D:S:ANO1ljLMszA"));
                    startActivity(intent);
                }
            });
        }

        disclaimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Disclaimer.class);
                startActivity(intent);
            }
        });

        dialog.show();

        // The label is read from prefs each time the dialog opens, so it shows the current choice.
        currentlyHostedTextView.setText("Currently Selected: " + getSelectedServerName());
    }

}
