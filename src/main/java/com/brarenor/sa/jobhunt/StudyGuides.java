package com.brarenor.sa.jobhunt;

import app.nightmode.ui.NightModeAdActivity;
import app.nightmode.ui.SearchableEntry;
import app.nightmode.ui.SearchableItemAdapter;

import databinding.ResourceListBinding;

import androidx.core.graphics.Insets;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.activity.EdgeToEdge;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.AppBarLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Activity that lists the study guides with a search filter and an adaptive banner ad.
 *
 * This class extends {@link NightModeAdActivity}. The "selection" extra of the starting intent decides whether a chosen guide is opened from the drive link or from the server link.
 */
public class StudyGuides extends NightModeAdActivity {

    private SearchableItemAdapter adapter;
    private ArrayList guideItems;
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Checks if the device has an active internet connection.
     *
     * This method verifies if there is a network connection available and whether it supports internet access and validated connectivity capabilities.
     *
     * @return boolean indicating whether the device has an internet connection
     */
    private boolean hasNetworkConnection() {
        // Uses the application context, so the service lookup is not tied to this activity. If the
        // manager, the active network or its capabilities is missing, the device counts as offline
        // instead of throwing.
        ConnectivityManager cm = (ConnectivityManager)
                getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        if (cm == null) return false;

        Network network = cm.getActiveNetwork();
        if (network == null) return false;

        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        // Both capabilities must be present. INTERNET only says the network claims to reach the
        // internet, and VALIDATED says the system confirmed it, so a captive portal or a dead
        // Wi-Fi link reads as offline.
        return capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /**
     * Creates the adaptive banner, sizes it to the container width once laid out and loads it.
     */
    private void setupBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_id));
        // Clearing first keeps a repeat call from stacking a second banner in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Unregistered on the first pass so sizing and loading happen once; left in place,
                // the height change below would trigger another layout and another load.
                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Converts pixels to dp and truncates; for example, 1080 px at density 2.75 gives
                // 392 dp. A container that has not been measured has width 0, and 0 is passed on
                // as is.
                int adWidth = (int) (adContainer.getWidth() / getResources().getDisplayMetrics().density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getApplicationContext(), adWidth);
                adView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

                // Match the container height to the banner once it has its size
                adView.post(() -> {
                    // Posted so the height is read on a later pass, after the size set above is in
                    // place; the container is then fixed to the banner's pixel height.
                    int adHeight = adView.getAdSize().getHeightInPixels(getApplicationContext());
                    adContainer.getLayoutParams().height = adHeight;
                    adContainer.requestLayout();
                });
            }
        });
    }

    ResourceListBinding binding;

    /**
     * Initializes the study guides list, handles UI setup, and manages window insets for modern layouts.
     *
     * Fills the list with the study guides and sets up click listeners for navigating to guide content. Sets the status bar appearance based on the night mode setting.
     *
     * @param savedInstanceState The saved state bundle from a previous instance
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Managing NightMode
        boolean isNightMode = isNightModeEnabled();
        // Set before super.onCreate so the chosen mode is already in place when the superclass
        // creates the activity.
        setNightMode(isNightMode);

        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(!isNightMode);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);

        binding = ResourceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title carries the current year as four digits in the default locale, so it follows
        // the calendar without edits.
        SimpleDateFormat year = new SimpleDateFormat("yyyy", Locale.getDefault());
        String dateString = year.format(new Date());
        setTitle("Grade 9 Study Guides - " + dateString);
        setSupportActionBar(toolbar);

        // Handle WindowInsets for modern layouts
        View rootView = findViewById(R.id.root_layout);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            // Apply side and bottom insets as padding to the toolbar container
            Insets mainInsets = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                            | WindowInsetsCompat.Type.displayCutout()
            );

            // Apply padding to the root view
            v.setPadding(mainInsets.left, 0, mainInsets.right, mainInsets.bottom);

            // Looked up inside the listener; if the layout has no appbar, only the container is
            // padded. The app bar keeps its own bottom padding.
            AppBarLayout appBarLayout = findViewById(R.id.app_bar);
            if (appBarLayout != null) {
                Insets appBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                appBarLayout.setPadding(appBarInsets.left, appBarInsets.top, appBarInsets.right, appBarLayout.getPaddingBottom());
            }

            // Return consumed insets
            return WindowInsetsCompat.CONSUMED;
        });

        // Handle WindowInsets for modern layouts
        View adsContainer = findViewById(R.id.ad_banner);
        if (adsContainer != null) {
            ViewCompat.setOnApplyWindowInsetsListener(adsContainer, (v, insets) -> {
                // Apply bottom inset as margin to keep banner above navigation bar
                Insets systemBarsInsets = insets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                );

                // Set bottom margin to avoid navigation bar overlap
                ViewGroup.MarginLayoutParams adParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                adParams.bottomMargin = systemBarsInsets.bottom;
                // Reassigning the params, rather than only mutating them, makes the view request a
                // new layout so the margin takes effect.
                v.setLayoutParams(adParams);

                return WindowInsetsCompat.CONSUMED;
            });
        }

        MobileAds.initialize(StudyGuides.this, initializationStatus -> {
        });

        // Adaptive banner container
        adContainer = findViewById(R.id.ad_banner);

        // Set up adaptive banner when layout is ready
        adContainer.post(() -> setupBannerAd());

        // Search Function
        EditText searchView = findViewById(R.id.etSearch);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher is attached before adapter is built further down, so text entered in
                // that window is ignored instead of throwing.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each row gives the display title, then the server folder link, then the drive folder
        // link. The click handler forwards them as "name", "server" and "gdrive" through getTitle,
        // getDescription and getId, so keep that order when adding rows.
        SearchableEntry[] guideEntries = {
                new SearchableEntry("Grade 7 to 9 Study Guides", "https://papers.example/Grade%207-9%20Study%20Guides/", "https://drive.google.com/drive/folders/example-study-guides-grade-7-9?usp=sharing"),
                new SearchableEntry("Afrikaans - Study Guides", "https://papers.example/Grade%209%20SA%20Papers/%23Study%20Guides/Afrikaans/", "https://drive.google.com/drive/folders/example-study-guides-afrikaans?usp=drive_link"),
                new SearchableEntry("Civil Technology - Study Guides", "https://papers.example/Grade%209%20SA%20Papers/%23Study%20Guides/Civil%20Technology/", "https://drive.google.com/drive/folders/example-study-guides-civil-technology?usp=drive_link"),
                new SearchableEntry("Consumer Studies - Study Guides", "https://papers.example/Grade%209%20SA%20Papers/%23Study%20Guides/Consumer%20Studies/", "https://drive.google.com/drive/folders/example-study-guides-consumer-studies?usp=drive_link"),
                new SearchableEntry("Creative Arts - Study Guides", "https://papers.example/Grade%209%20SA%20Papers/%23Study%20Guides/Creative%20Arts/", "https://drive.google.com/drive/folders/example-study-guides-creative-arts?usp=drive_link"),
                new SearchableEntry("EMS - Study Guides", "https://papers.example/Grade%209%20SA%20Papers/%23Study%20Guides/EMS/", "https://drive.google.com/drive/folders/example-study-guides-ems?usp=drive_link"),
                new SearchableEntry("Electrical Technology - Study Guides", "https://papers.example/Grade%209%20SA%20Papers/%23Study%20Guides/Electrical%20Technology/", "https://drive.google.com/drive/folders/example-study-guides-electrical-technology?usp=drive_link"),
                new SearchableEntry("English - Study Guides", "https://papers.example/Grade%209%20SA%20Papers/%23Study%20Guides/English/", "https://drive.google.com/drive/folders/example-study-guides-english?usp=drive_link"),
                new SearchableEntry("Geography - Study Guides", "https://papers.example/Grade%209%20SA%20Papers/%23Study%20Guides/Geography/", "https://drive.google.com/drive/folders/example-study-guides-geography?usp=drive_link"),
                new SearchableEntry("History - Study Guides", "https://papers.example/Grade%209%20SA%20Papers/%23Study%20Guides/History/", "https://drive.google.com/drive/folders/example-study-guides-history?usp=drive_link"),
                new SearchableEntry("Hospitality Studies - Study Guides", "https://papers.example/Grade%209%20SA%20Papers/%23Study%20Guides/Hospitality%20Studies/", "https://drive.google.com/drive/folders/example-study-guides-hospitality-studies?usp=drive_link"),
                new SearchableEntry("IsiZulu - Study Guides", "https://papers.example/Grade%209%20SA%20Papers/%23Study%20Guides/Isizulu/", "https://drive.google.com/drive/folders/example-study-guides-isizulu?usp=drive_link"),
                new SearchableEntry("Life Orientation - Study Guides", "https://papers.example/Grade%209%20SA%20Papers/%23Study%20Guides/Life%20Orientation/", "https://drive.google.com/drive/folders/example-study-guides-life-orientation?usp=drive_link"),
                new SearchableEntry("Mathematical Literacy - Study Guides", "https://papers.example/Grade%209%20SA%20Papers/%23Study%20Guides/Mathematical%20Literacy/", "https://drive.google.com/drive/folders/example-study-guides-mathematical-literacy?usp=drive_link"),
                new SearchableEntry("Mathematics - Study Guides", "https://papers.example/Grade%209%20SA%20Papers/%23Study%20Guides/Maths/", "https://drive.google.com/drive/folders/example-study-guides-mathematics?usp=drive_link"),
                new SearchableEntry("Mechanical Technology - Study Guides", "https://papers.example/Grade%209%20SA%20Papers/%23Study%20Guides/Mechanical%20Technology/", "https://drive.google.com/drive/folders/example-study-guides-mechanical-technology?usp=drive_link"),
                new SearchableEntry("Natural Sciences - Study Guides", "https://papers.example/Grade%209%20SA%20Papers/%23Study%20Guides/Natural%20Sciences/", "https://drive.google.com/drive/folders/example-study-guides-natural-sciences?usp=drive_link"),
                new SearchableEntry("Service Technology - Study Guides", "https://papers.example/Grade%209%20SA%20Papers/%23Study%20Guides/Service%20Technology/", "https://drive.google.com/drive/folders/example-study-guides-service-technology?usp=drive_link"),
                new SearchableEntry("Technology - Study Guides", "https://papers.example/Grade%209%20SA%20Papers/%23Study%20Guides/Technology/", "https://drive.google.com/drive/folders/example-study-guides-technology?usp=drive_link")
        };

        // Arrays.asList is fixed-size and backed by the array, so the entries are copied into a
        // growable list before the adapter gets them.
        guideItems = new ArrayList<>(Arrays.asList(guideEntries));
        adapter = new SearchableItemAdapter(this, guideItems);

        binding.listView.setAdapter(adapter);
        binding.listView.setClickable(true);
        // Navigation waits for the interstitial callback, so connectivity is checked at that
        // point, not at tap time. Position indexes the adapter the list shows, so the entry is
        // read from adapter rather than from guideItems.
        binding.listView.setOnItemClickListener((parent, clickedView, position, id) -> showInterstitialAd(() -> {
            if (hasNetworkConnection()) {
                String selectedData = getIntent().getStringExtra("selection");
                SearchableEntry selectedEntry = adapter.getItem(position);

                Intent intent = null;
                // The starting intent must carry "selection": without it selectedData is null and
                // equals throws. Any value other than "gdrive" opens the server view.
                if (selectedData.equals("gdrive")) {
                    intent = new Intent(StudyGuides.this, HostDriveWebview.class);
                } else {
                    intent = new Intent(StudyGuides.this, HostServerWebview.class);
                }

                // The name and both links are sent whichever view is opened.
                intent.putExtra("name", selectedEntry.getTitle());
                intent.putExtra("server", selectedEntry.getDescription());
                intent.putExtra("gdrive", selectedEntry.getId());
                startActivity(intent);
            } else {
                // When offline, NoInternet gets the same entry extras plus the original selection
                // value.
                String nointernet = getIntent().getStringExtra("selection");
                SearchableEntry selectedEntry = adapter.getItem(position);
                Intent intent = new Intent(StudyGuides.this, NoInternet.class);
                intent.putExtra("selection", nointernet);
                if (selectedEntry != null) {
                    intent.putExtra("name", selectedEntry.getTitle());
                    intent.putExtra("server", selectedEntry.getDescription());
                    intent.putExtra("gdrive", selectedEntry.getId());
                }
                startActivity(intent);
                Toast.makeText(StudyGuides.this, "Switch ON Mobile data or WiFi", Toast.LENGTH_LONG).show();
            }
        }));
    }

    /**
     * Handles activity resumption and manages ad lifecycle.
     * <p>
     * Calls the superclass method and resumes any paused ads.
     * </p>
     */
    @Override
    public void onResume() {
        // adView stays null until the posted setupBannerAd has run, so lifecycle calls before then
        // skip the banner.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Handles activity pausing and manages ad lifecycle.
     * <p>
     * Pauses any active ads and calls the superclass method.
     * </p>
     */
    @Override
    public void onPause() {
        // The banner is handled before super.onPause, the reverse of onResume, where super comes
        // first.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Handles activity destruction and manages ad lifecycle.
     * <p>
     * Calls the superclass method and destroys any ad resources.
     * </p>
     */
    @Override
    public void onDestroy() {
        // The banner is handled before super.onDestroy, while the activity is still alive.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
