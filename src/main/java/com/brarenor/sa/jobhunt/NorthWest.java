/*
 * Lists the North West subjects as searchable entries, each holding a title, a server folder
 * address and a gdrive folder address, with an adaptive banner ad under the list. Every change in
 * the search box refilters the adapter. Tapping an entry first goes through showInterstitialAd.
 * Its callback then checks for validated internet and either opens NoInternet with the entry's
 * values, or opens the drive or server webview chosen by the "selection" extra of the intent that
 * started this screen. The banner is created after layout and is paused, resumed and destroyed
 * with the activity.
 */
package com.brarenor.sa.jobhunt;

import app.nightmode.ui.NightModeAdActivity;
import app.nightmode.ui.SearchableEntry;
import app.nightmode.ui.SearchableItemAdapter;

import databinding.ResourceListBinding;

import android.content.Context;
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

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.AppBarLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class NorthWest extends NightModeAdActivity {

    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Backs the adapter; filtering goes through subjectAdapter, and tapped items are read from the
     * adapter rather than from this list.
     */
    private ArrayList subjects;
    private SearchableItemAdapter subjectAdapter;

    ResourceListBinding binding;

    // Check real internet availability on the active network (internet + validated)
    private boolean hasInternetAccess() {
        // Both capabilities must be present: INTERNET means the network claims internet access,
        // and VALIDATED means the system's connectivity check succeeded, so a joined network
        // without working internet still counts as offline. A missing service, network or
        // capabilities object gives false.
        ConnectivityManager cm =
                (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;

        Network network = cm.getActiveNetwork();
        if (network == null) return false;

        NetworkCapabilities caps = cm.getNetworkCapabilities(network);
        return caps != null
                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /**
     * Runs through adContainer.post, so the container is attached. Any earlier child is removed
     * before the new AdView is added. Sizing waits for a layout listener because the container
     * width is only known after layout.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ad_banner_unit_id));
        adContainer.removeAllViews();
        adContainer.addView(adView);

        ViewTreeObserver vto = adContainer.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the sizing and the ad request happen once, not
                // on every later layout pass.
                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Converts the container width from pixels to dp and truncates; for example 1080
                // px at density 2.75 gives 392.7, which is stored as 392.
                int widthDp = (int) (adContainer.getWidth() / getResources().getDisplayMetrics().density);

                // The adaptive banner keeps this width and picks a height suited to the current
                // orientation.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getApplicationContext(), widthDp);
                adView.setAdSize(adSize);

                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

                // Fit container to ad height
                adView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted so it runs after setAdSize. The height comes from the chosen
                        // AdSize rather than from a loaded ad's measured view.
                        int heightPx = adView.getAdSize().getHeightInPixels(getApplicationContext());
                        ViewGroup.LayoutParams lp = adContainer.getLayoutParams();
                        lp.height = heightPx;
                        adContainer.requestLayout();
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The night flag is read once, passed to setNightMode before super.onCreate, and reused
        // below for the status bar call.
        boolean isNight = isNightModeEnabled();
        setNightMode(isNight);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
                .setAppearanceLightStatusBars(!isNight);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
                .setAppearanceLightStatusBars(false);

        binding = ResourceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Toolbar + title
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title carries the current year from the device clock as four digits in the default
        // locale, appended after "Grade 9 NW - ".
        String year = new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date());
        setTitle("Grade 9 NW - " + year);
        setSupportActionBar(toolbar);



        // Edge-to-edge insets on top-level container and banner
        final View root = findViewById(R.id.root_layout);
        // The root takes the side and bottom bar insets as padding and keeps its top padding at
        // zero, while the status bar height goes onto the app bar instead. Returning CONSUMED
        // stops these insets from being passed further down to child views.
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            Insets sys = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.navigationBars());
            // Add sides/bottom padding to the ConstraintLayout
            view.setPadding(sys.left, 0, sys.right, sys.bottom);

            // Pad the AppBarLayout so its content isn't under the status bar
            AppBarLayout appBar = findViewById(R.id.app_bar);
            if (appBar != null) {
                Insets st = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                appBar.setPadding(st.left, st.top, st.right, appBar.getPaddingBottom());
            }
            return WindowInsetsCompat.CONSUMED;
        });

        View bannerView = findViewById(R.id.ad_banner);
        if (bannerView != null) {
            // Lifts the banner above the bottom system bar with a bottom margin equal to that
            // inset; the cast requires the banner's layout params to support margins.
            ViewCompat.setOnApplyWindowInsetsListener(bannerView, (v, insets) -> {
                Insets nav = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                lp.bottomMargin = nav.bottom;
                v.setLayoutParams(lp);
                return WindowInsetsCompat.CONSUMED;
            });
        }



        // Ads init
        MobileAds.initialize(this, initializationStatus -> { /* no-op */ });
        adContainer = findViewById(R.id.ad_banner);
        // Deferred with post so loadBannerAd runs after the container is attached and the current
        // layout work is queued ahead of it.
        adContainer.post(this::loadBannerAd);

        // Filter wiring
        EditText search = findViewById(R.id.etSearch);
        search.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is assigned further down in onCreate, and the null check covers any
                // text change before that. Each change refilters with the full current text.
                if (subjectAdapter != null) subjectAdapter.getFilter().filter(s);
            }
            @Override public void afterTextChanged(Editable s) {}
        });

        SearchableEntry[] entries = new SearchableEntry[] {
                new SearchableEntry("English - North West", "https://papers-host.example/Grade%209%20SA%20Papers/North%20West/English/", "https://drive.google.com/drive/folders/ENGLISH_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("Geography - North West", "https://papers-host.example/Grade%209%20SA%20Papers/North%20West/Geography/", "https://drive.google.com/drive/folders/GEOGRAPHY_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("History - North West", "https://papers-host.example/Grade%209%20SA%20Papers/North%20West/History/", "https://drive.google.com/drive/folders/HISTORY_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("Mathematics - North West", "https://papers-host.example/Grade%209%20SA%20Papers/North%20West/Mathematics/", "https://drive.google.com/drive/folders/MATHEMATICS_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("Natural Sciences - North West", "https://papers-host.example/Grade%209%20SA%20Papers/North%20West/Natural%20Science/", "https://drive.google.com/drive/folders/NATURAL_SCIENCES_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("Setswana - North West", "https://papers-host.example/Grade%209%20SA%20Papers/North%20West/Setswana/", "https://drive.google.com/drive/folders/SETSWANA_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("Technology - North West", "https://papers-host.example/Grade%209%20SA%20Papers/North%20West/Technology/", "https://drive.google.com/drive/folders/TECHNOLOGY_FOLDER_ID?usp=drive_link")
        };
        // Copied into an ArrayList so the adapter gets a resizable list instead of the fixed-size
        // Arrays.asList view.
        subjects = new ArrayList<>(Arrays.asList(entries));
        subjectAdapter = new SearchableItemAdapter(this, subjects);
        binding.listView.setAdapter(subjectAdapter);
        binding.listView.setClickable(true);

        // position is the row in the list view, so each branch fetches the entry through the
        // adapter, which is the same source the list view indexes, rather than from subjects.
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            // All navigation happens inside the callback handed to showInterstitialAd, so nothing
            // opens until that method invokes it.
            showInterstitialAd(() -> {
                if (!hasInternetAccess()) {
                    Intent intent1 = new Intent(NorthWest.this, NoInternet.class);
                    // The storage choice comes from this activity's own launching intent and
                    // passes through unchanged, so NoInternet can pick the same webview on retry.
                    String selection = getIntent().getStringExtra("selection");
                    SearchableEntry selected = subjectAdapter.getItem(position);
                    intent1.putExtra("selection", selection);
                    if (selected != null) {
                        intent1.putExtra("name", selected.getTitle());
                        intent1.putExtra("server", selected.getDescription());
                        intent1.putExtra("gdrive", selected.getId());
                    }
                    // This screen stays open under NoInternet, so Back from there returns to the
                    // list.
                    startActivity(intent1);
                    Toast.makeText(NorthWest.this, "Switch ON Mobile data or WiFi", Toast.LENGTH_LONG).show();
                } else {
                    String selection = getIntent().getStringExtra("selection");
                    SearchableEntry selected = subjectAdapter.getItem(position);
                    Intent intent;
                    // Only "gdrive" selects the drive webview; "server", "api" and any other value
                    // open the server webview.
                    if (selection.equals("gdrive")) {
                        intent = new Intent(NorthWest.this, HostDriveWebview.class);
                    } else {
                        intent = new Intent(NorthWest.this, HostServerWebview.class);
                    }
                    // Uses the same keys that NoInternet forwards: the title goes in as name, the
                    // description as server, and the id as gdrive.
                    intent.putExtra("name", selected.getTitle());
                    intent.putExtra("server", selected.getDescription());
                    intent.putExtra("gdrive", selected.getId());
                    startActivity(intent);
                }
            });
        });
    }

    @Override
    public void onDestroy() {
        // adView stays null until the posted loadBannerAd has run, so every lifecycle call checks
        // for that.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad resumes after super.onResume, mirroring onPause, which pauses the ad before
        // super.onPause.
        if (adView != null) adView.resume();
    }
}
