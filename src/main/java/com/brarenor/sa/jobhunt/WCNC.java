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
 * Activity that lists the WC/NC papers with a search filter and an adaptive banner ad.
 *
 * This class extends {@link NightModeAdActivity}. The "selection" extra of the starting intent decides whether a chosen entry is opened from the drive link or from the server link.
 */
public class WCNC extends NightModeAdActivity {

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
        // Uses the application context for the service lookup. If the manager, the active network
        // or its capabilities is missing, the device counts as offline.
        ConnectivityManager cm = (ConnectivityManager)
                getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        if (cm == null) return false;

        Network network = cm.getActiveNetwork();
        if (network == null) return false;

        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        // INTERNET alone is only the network's claim; VALIDATED means the system confirmed access,
        // so a captive portal counts as offline.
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
        // Clearing first keeps a repeat call from adding a second banner.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first pass so the banner is sized and loaded once; the height
                // change below would otherwise cause another layout and another load.
                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Converts pixels to dp with truncation; for example, 720 px at density 2.0 gives
                // 360 dp. An unmeasured container gives 0.
                int adWidth = (int) (adContainer.getWidth() / getResources().getDisplayMetrics().density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getApplicationContext(), adWidth);
                adView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

                // Match the container height to the banner once it has its size
                adView.post(() -> {
                    // Runs after the size set above is in place, so the container takes the
                    // banner's pixel height.
                    int adHeight = adView.getAdSize().getHeightInPixels(getApplicationContext());
                    adContainer.getLayoutParams().height = adHeight;
                    adContainer.requestLayout();
                });
            }
        });
    }

    ResourceListBinding binding;

    /**
     * Initializes the WC/NC list, handles UI setup, and manages window insets for modern layouts.
     *
     * Fills the list with the WC/NC papers and sets up click listeners for navigating to their content. Sets the status bar appearance based on the night mode setting.
     *
     * @param savedInstanceState The saved state bundle from a previous instance
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Managing NightMode
        boolean isNightMode = isNightModeEnabled();
        // Set before super.onCreate so the mode is in place when the superclass creates the
        // activity.
        setNightMode(isNightMode);

        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(!isNightMode);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);

        binding = ResourceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Toolbar toolbar = findViewById(R.id.toolbar);
        SimpleDateFormat year = new SimpleDateFormat("yyyy", Locale.getDefault());
        String dateString = year.format(new Date());
        // The title ends in the current four-digit year in the default locale.
        setTitle("Grade 9 WC/NC - " + dateString);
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

            // If the layout has no appbar, only the container gets padding; the app bar's bottom
            // padding is left as it was.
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
                // Setting the params again requests a layout so the new margin is applied.
                v.setLayoutParams(adParams);

                return WindowInsetsCompat.CONSUMED;
            });
        }

        MobileAds.initialize(WCNC.this, initializationStatus -> {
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
                // Text typed before adapter is created further down is ignored rather than
                // throwing.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each row gives the title, the server folder link and the drive folder link, forwarded by
        // the click handler as "name", "server" and "gdrive".
        SearchableEntry[] guideEntries = {
                new SearchableEntry("Afrikaans - WC/NC", "https://papers.example/Grade%209%20SA%20Papers/WC-NC/Afrikaans/", "https://drive.google.com/drive/folders/example-wcnc-afrikaans?usp=drive_link"),
                new SearchableEntry("Creative Arts - WC/NC", "https://papers.example/Grade%209%20SA%20Papers/WC-NC/Creative%20Arts/", "https://drive.google.com/drive/folders/example-wcnc-creative-arts?usp=drive_link"),
                new SearchableEntry("Economics and Management Sciences - WC/NC", "https://papers.example/Grade%209%20SA%20Papers/WC-NC/EMS/", "https://drive.google.com/drive/folders/example-wcnc-ems?usp=drive_link"),
                new SearchableEntry("English - WC/NC", "https://papers.example/Grade%209%20SA%20Papers/WC-NC/English/", "https://drive.google.com/drive/folders/example-wcnc-english?usp=drive_link"),
                new SearchableEntry("Geography - WC/NC", "https://papers.example/Grade%209%20SA%20Papers/WC-NC/Geography/", "https://drive.google.com/drive/folders/example-wcnc-geography?usp=drive_link"),
                new SearchableEntry("History - WC/NC", "https://papers.example/Grade%209%20SA%20Papers/WC-NC/History/", "https://drive.google.com/drive/folders/example-wcnc-history?usp=drive_link"),
                new SearchableEntry("Life Orientation - WC/NC", "https://papers.example/Grade%209%20SA%20Papers/WC-NC/LO/", "https://drive.google.com/drive/folders/example-wcnc-life-orientation?usp=drive_link"),
                new SearchableEntry("Mathematics - WC/NC", "https://papers.example/Grade%209%20SA%20Papers/WC-NC/Maths/", "https://drive.google.com/drive/folders/example-wcnc-mathematics?usp=drive_link"),
                new SearchableEntry("Natural Sciences - WC/NC", "https://papers.example/Grade%209%20SA%20Papers/WC-NC/Natural%20Science/", "https://drive.google.com/drive/folders/example-wcnc-natural-sciences?usp=drive_link"),
                new SearchableEntry("Technology - WC/NC", "https://papers.example/Grade%209%20SA%20Papers/WC-NC/Technology/", "https://drive.google.com/drive/folders/example-wcnc-technology?usp=drive_link")
    };

        // Copied out of the fixed-size Arrays.asList view into a growable list for the adapter.
        guideItems = new ArrayList<>(Arrays.asList(guideEntries));
        adapter = new SearchableItemAdapter(this, guideItems);

        binding.listView.setAdapter(adapter);
        binding.listView.setClickable(true);
        // Connectivity is checked once the interstitial callback runs. Position indexes the
        // adapter, so the entry comes from adapter, not from guideItems.
        binding.listView.setOnItemClickListener((parent, clickedView, position, id) -> showInterstitialAd(() -> {
            if (hasNetworkConnection()) {
                String selectedData = getIntent().getStringExtra("selection");
                SearchableEntry selectedEntry = adapter.getItem(position);

                Intent intent = null;
                // "selection" must be present in the starting intent, or equals throws on null.
                // Anything but "gdrive" opens the server view.
                if (selectedData.equals("gdrive")) {
                    intent = new Intent(WCNC.this, HostDriveWebview.class);
                } else {
                    intent = new Intent(WCNC.this, HostServerWebview.class);
                }

                intent.putExtra("name", selectedEntry.getTitle());
                intent.putExtra("server", selectedEntry.getDescription());
                intent.putExtra("gdrive", selectedEntry.getId());
                startActivity(intent);
            } else {
                // When offline, NoInternet receives the entry extras and the original selection.
                String nointernet = getIntent().getStringExtra("selection");
                SearchableEntry selectedEntry = adapter.getItem(position);
                Intent intent = new Intent(WCNC.this, NoInternet.class);
                intent.putExtra("selection", nointernet);
                if (selectedEntry != null) {
                    intent.putExtra("name", selectedEntry.getTitle());
                    intent.putExtra("server", selectedEntry.getDescription());
                    intent.putExtra("gdrive", selectedEntry.getId());
                }
                startActivity(intent);
                Toast.makeText(WCNC.this, "Switch ON Mobile data or WiFi", Toast.LENGTH_LONG).show();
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
        super.onResume();
        // adView is null until the posted setupBannerAd runs, so early lifecycle calls skip it.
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
        // The banner is handled before super.onPause, the reverse of the order in onResume.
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
        // The banner is handled before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
