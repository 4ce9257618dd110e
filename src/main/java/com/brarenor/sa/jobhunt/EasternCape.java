/*
 * Shows a searchable list of grade 9 subjects whose links point at Eastern Cape folders, under a
 * title carrying the current year, with an adaptive banner ad at the bottom and edge-to-edge inset
 * handling. Typing in the search box filters the list adapter. Tapping a row goes through the base
 * activity's interstitial step, then opens a viewer activity or a no-connection screen. The
 * incoming "selection" extra picks the viewer. The banner AdView is created only after layout, so
 * the lifecycle overrides forward to it only once it exists.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;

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

public class EasternCape extends NightModeAdActivity {

    /**
     * Null until the posted loadBannerAd runs, which is why every lifecycle override checks it
     * first.
     */
    private AdView adView;
    /**
     * Must be assigned in onCreate before loadBannerAd is posted, because that method dereferences
     * it.
     */
    private FrameLayout adContainer;
    ResourceListBinding binding;
    private ArrayList<SearchableEntry> subjects;
    /**
     * Null until onCreate builds it further down, so the search watcher checks it before
     * filtering.
     */
    private SearchableItemAdapter subjectAdapter;

    /**
     * True only when the active network has both the INTERNET and VALIDATED capabilities. A
     * missing connectivity service, no active network or null capabilities all give false. A
     * network that offers INTERNET but has not passed the system's connectivity check lacks
     * VALIDATED, so it counts as offline.
     */
    private boolean hasInternet() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;
        Network net = cm.getActiveNetwork();
        if (net == null)
            return false;
        NetworkCapabilities caps = cm.getNetworkCapabilities(net);
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /**
     * Replaces whatever the container holds with a fresh AdView, then waits for a layout pass to
     * learn the container's width before picking a size and requesting an ad.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_id));
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Load the banner with adaptive size
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the body runs a single time; otherwise each later layout pass
                // would reset the size and send another ad request.
                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int adWidthPixels = adContainer.getWidth();
                // Converts pixels to dp for the adaptive size call; for example, 1080 px at
                // density 2.75 gives 392.7, which is truncated to 392.
                int adWidth = (int) (adWidthPixels / getResources().getDisplayMetrics().density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getApplicationContext(), adWidth);
                adView.setAdSize(adSize);

                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

                // Size the container to the ad's height
                adView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted so it runs after setAdSize and loadAd. The chosen size's height
                        // is converted to pixels and written into the container's layout params,
                        // and requestLayout applies it.
                        int adHeight = adView.getAdSize().getHeightInPixels(getApplicationContext());
                        ViewGroup.LayoutParams params = adContainer.getLayoutParams();
                        params.height = adHeight;
                        adContainer.requestLayout();
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        boolean isNight = isNightModeEnabled();
        setNightMode(isNight);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(!isNight);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);
        // The binding supplies listView. The other views are looked up by id.
        binding = ResourceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The "yyyy" pattern in the default locale puts the current four-digit year into the title
        // each time the activity is created.
        String currentYear = new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date());
        setTitle("Grade 9 Papers - " + currentYear);
        setSupportActionBar(toolbar);
        // The root gets the left, right and bottom insets of the system bars and display cutouts.
        // Its top stays zero because the app bar takes the status bar height as its own top
        // padding.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
            // AppBarLayout: apply the status bar insets as padding
            AppBarLayout appBar = findViewById(R.id.app_bar);
            if (appBar != null) {
                Insets sBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                // Only left, top and right are replaced; the app bar keeps its existing bottom
                // padding.
                appBar.setPadding(sBars.left, sBars.top, sBars.right, appBar.getPaddingBottom());
            }
            // Return CONSUMED so child views do NOT receive these insets again
            return WindowInsetsCompat.CONSUMED;
        });

        // Apply the bottom system bar inset to the ad container as margin
        View adContainerWrapper = findViewById(R.id.ad_banner);
        // This is the same ad_banner view that is later stored in adContainer; its bottom margin
        // follows the bottom system bar height.
        if (adContainerWrapper != null) {
            ViewCompat.setOnApplyWindowInsetsListener(adContainerWrapper, (v, insets) -> {
                Insets sBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // The cast needs the banner's parent to supply MarginLayoutParams.
                ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                mp.bottomMargin = sBars.bottom;
                v.setLayoutParams(mp);
                return WindowInsetsCompat.CONSUMED;
            });
        }

        // The completion callback is empty, so the banner request below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, initializationStatus -> {
        });
        adContainer = findViewById(R.id.ad_banner);
        // Posting defers banner creation until after onCreate returns; the global layout listener
        // inside loadBannerAd then waits for a measured width.
        adContainer.post(this::loadBannerAd);

        // Setup search functionality
        EditText searchInput = findViewById(R.id.etSearch);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (subjectAdapter != null) {
                    // Filtering goes through the adapter's Filter, which runs asynchronously and
                    // updates the rows the list view shows.
                    subjectAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Each entry holds a display name and two folder links; on click these are read back as
        // the name, server and gdrive extras.
        SearchableEntry[] subs = new SearchableEntry[] {
                new SearchableEntry("Afrikaans",
                        "https://papers.example/2.Eastern%20Cape/Gr9/AFRIKAANS/",
                        "https://drive.google.com/drive/folders/1ENVMYT0N1PPuBByT46oYD50fgYGWS4hr?usp=drive_link"),
                new SearchableEntry("Creative Arts",
                        "https://papers.example/2.Eastern%20Cape/Gr9/CREATIVE%20ARTS/",
                        "https://drive.google.com/drive/folders/19-FksH1a2PS9sz9xmT90EOolEsitDO9b?usp=drive_link"),
                new SearchableEntry("Economic and Management Sciences",
                        "https://papers.example/2.Eastern%20Cape/Gr9/EMS/",
                        "https://drive.google.com/drive/folders/190r-DhjmRDx2PFVljHyaiiO9-3YPCdcc?usp=drive_link"),
                new SearchableEntry("English",
                        "https://papers.example/2.Eastern%20Cape/Gr9/ENGLISH/",
                        "https://drive.google.com/drive/folders/1A1Yo60RN64tYEn0wVEKduVD9IRTgzo2C?usp=drive_link"),
                new SearchableEntry("IsiXhosa",
                        "https://papers.example/2.Eastern%20Cape/Gr9/ISIXHOSA/",
                        "https://drive.google.com/drive/folders/1A3ueWj0Pnr1oncKAcO-0q0jArR8l1VvE?usp=drive_link"),
                new SearchableEntry("Life Orientation",
                        "https://papers.example/2.Eastern%20Cape/Gr9/LIFE%20ORIENTATION/",
                        "https://drive.google.com/drive/folders/1AGlStml9R5qS6CqjJKigtrkJ8-Esk_GL?usp=drive_link"),
                new SearchableEntry("Mathematics",
                        "https://papers.example/2.Eastern%20Cape/Gr9/MATHS/",
                        "https://drive.google.com/drive/folders/1BcvCJuwMHVmxkpxo7pwyM0ris9k7f4D7?usp=drive_link"),
                new SearchableEntry("Natural Sciences",
                        "https://papers.example/2.Eastern%20Cape/Gr9/NATURAL%20SCIENCE/",
                        "https://drive.google.com/drive/folders/1CGKaP_x1SM0wzTshJO6fCEcr5V8tsJ06?usp=drive_link"),
                new SearchableEntry("Sesotho",
                        "https://papers.example/2.Eastern%20Cape/Gr9/SESOTHO/",
                        "https://drive.google.com/drive/folders/1CG-H3aXWQTNO7L-QOYBngS4RiA-UtUHI?usp=drive_link"),
                new SearchableEntry("Social Sciences",
                        "https://papers.example/2.Eastern%20Cape/Gr9/SOCIAL%20SCIENCES/",
                        "https://drive.google.com/drive/folders/1D4VhRygLt7pCkD9LZ-L06jgWc_iBAnc_?usp=drive_link"),
                new SearchableEntry("Technology",
                        "https://papers.example/2.Eastern%20Cape/Gr9/TECHNOLOGY/",
                        "https://drive.google.com/drive/folders/1D3kjzYgYSv9_CiSpzzpLCEMVkNNDFk-k?usp=drive_link")
        };

        // Copies the fixed-size list from Arrays.asList into a resizable ArrayList before it goes
        // to the adapter.
        subjects = new ArrayList<>(Arrays.asList(subs));
        subjectAdapter = new SearchableItemAdapter(this, subjects);
        binding.listView.setAdapter(subjectAdapter);
        binding.listView.setClickable(true);
        // position is resolved through the adapter the list view shows, so after a search it still
        // points at the tapped row.
        binding.listView.setOnItemClickListener((AdapterView<?> parent, android.view.View view, int position,
                                                    long id) -> {
            // All navigation runs inside the callback given to showInterstitialAd, so connectivity
            // is checked when that callback runs, not at the moment of the tap.
            showInterstitialAd(() -> {
                // When offline, NoInternet gets the incoming selection plus the entry's three
                // strings, and a long toast asks for mobile data or WiFi. The return skips the
                // viewer launch below.
                if (!hasInternet()) {
                    // No internet connection - show NoInternet activity
                    String selection = getIntent().getStringExtra("selection");
                    SearchableEntry entry = subjectAdapter.getItem(position);
                    Intent intent = new Intent(EasternCape.this, NoInternet.class);
                    intent.putExtra("selection", selection);
                    if (entry != null) {
                        intent.putExtra("name", entry.getTitle());
                        intent.putExtra("server", entry.getDescription());
                        intent.putExtra("gdrive", entry.getId());
                    }
                    startActivity(intent);
                    android.widget.Toast.makeText(EasternCape.this, 
                        "Switch ON Mobile data or WiFi", 
                        android.widget.Toast.LENGTH_LONG).show();
                    return;
                }
                
                String selection = getIntent().getStringExtra("selection");
                SearchableEntry entry = subjectAdapter.getItem(position);
                Intent intent;
                // Only a selection of exactly "gdrive" opens HostDriveWebview; any other value
                // opens HostServerWebview.
                if (selection.equals("gdrive")) {
                    intent = new Intent(EasternCape.this, HostDriveWebview.class);
                } else {
                    intent = new Intent(EasternCape.this, HostServerWebview.class);
                }
                // Whichever viewer is launched receives all three extras.
                intent.putExtra("name", entry.getTitle());
                intent.putExtra("server", entry.getDescription());
                intent.putExtra("gdrive", entry.getId());
                startActivity(intent);
            });
        });
    }

    @Override
    public void onDestroy() {
        // An activity closed before the posted banner setup ran has no AdView to destroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The ad is paused before super.onPause and resumed only after super.onResume.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
