/*
 * Lists grade 9 subjects linked to Free State folders under a year-stamped title, with a search
 * box, an adaptive bottom banner and edge-to-edge insets. A tap passes through the base activity's
 * interstitial callback. It then checks connectivity and starts either NoInternet or one of two
 * viewers, chosen by the "selection" extra this activity was started with. Each started activity
 * receives the entry's three strings as the name, server and gdrive extras. The banner is built
 * after layout, and pause, resume and destroy reach it only when it already exists.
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

public class FreeState extends NightModeAdActivity {

    /**
     * Stays null until loadBannerAd runs from the post in onCreate, so each lifecycle override
     * guards it.
     */
    private AdView adView;
    /**
     * Assigned just before loadBannerAd is posted; that method relies on it being set.
     */
    private FrameLayout adContainer;
    ResourceListBinding binding;
    private ArrayList<SearchableEntry> subjectsBase;
    /**
     * Built late in onCreate, so text changes that arrive before then are ignored by the null
     * check in the watcher.
     */
    private SearchableItemAdapter subjectAdapter;

    /**
     * Requires both INTERNET and VALIDATED on the active network. A null service, no active
     * network or null capabilities return false, as does a network the system has not yet
     * validated.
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
     * Swaps in a new AdView, then defers sizing and the ad request to the first global layout,
     * when the container's width is known.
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
                // Unregistering first makes this a one-shot listener; leaving it registered would
                // resize the banner and request a new ad on every layout pass.
                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int adWidthPixels = adContainer.getWidth();
                // Pixel width divided by density gives dp; for example, 720 px at density 2.0
                // gives 360 dp for the adaptive size.
                int adWidth = (int) (adWidthPixels / getResources().getDisplayMetrics().density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getApplicationContext(), adWidth);
                adView.setAdSize(adSize);

                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

                // Size the container to the ad's height
                adView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs after the size is set and the load is issued, then fixes the
                        // container height to the adaptive size's height in pixels; requestLayout
                        // makes the change visible.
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
        // The night mode flag from the base activity is applied before super.onCreate and before
        // the layout is inflated.
        boolean isNight = isNightModeEnabled();
        setNightMode(isNight);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(!isNight);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);
        binding = ResourceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title's year comes from formatting the current date with "yyyy" in the default
        // locale.
        String currentYear = new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date());
        setTitle("Grade 9 FS - " + currentYear);
        setSupportActionBar(toolbar);
        // Horizontal and bottom insets from the system bars and cutouts pad the root. The top is
        // left at zero because the app bar pads itself by the status bar height.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
            // AppBarLayout: apply the status bar insets as padding
            AppBarLayout appBar = findViewById(R.id.app_bar);
            if (appBar != null) {
                Insets sBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                // The app bar's own bottom padding is preserved.
                appBar.setPadding(sBars.left, sBars.top, sBars.right, appBar.getPaddingBottom());
            }
            // Return CONSUMED so child views do NOT receive these insets again
            return WindowInsetsCompat.CONSUMED;
        });

        // Apply the bottom system bar inset to the ad container as margin
        View adContainerWrapper = findViewById(R.id.ad_banner);
        // Looks up the same ad_banner view that becomes adContainer below, and sets its bottom
        // margin to the bottom system bar inset.
        if (adContainerWrapper != null) {
            ViewCompat.setOnApplyWindowInsetsListener(adContainerWrapper, (v, insets) -> {
                Insets sBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Works only if the parent layout provides MarginLayoutParams.
                ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                mp.bottomMargin = sBars.bottom;
                v.setLayoutParams(mp);
                return WindowInsetsCompat.CONSUMED;
            });
        }

        // The initialization callback does nothing, and banner loading is not chained to it.
        MobileAds.initialize(this, initializationStatus -> {
        });
        adContainer = findViewById(R.id.ad_banner);
        // Deferred with post so it runs after onCreate finishes; the layout listener in
        // loadBannerAd then waits for a real width.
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
                    // The adapter's Filter runs asynchronously and changes which rows the list
                    // displays.
                    subjectAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The display name, server link and second folder link of each entry are later sent as the
        // name, server and gdrive extras.
        SearchableEntry[] subs = new SearchableEntry[] {
                new SearchableEntry("Creative Arts - Free State",
                        "https://papers.example/Grade%209%20SA%20Papers/Free%20State/Creative%20Arts/",
                        "https://drive.google.com/drive/folders/1NONZGFgi01_4_f7fMk24C0k0N-eWeMMa?usp=drive_link"),
                new SearchableEntry("EMS - Free State",
                        "https://papers.example/Grade%209%20SA%20Papers/Free%20State/EMS/",
                        "https://drive.google.com/drive/folders/1NHUjCC6LFlKKse9bSpUdUIIDaYP9Beul?usp=drive_link"),
                new SearchableEntry("Geography - Free State",
                        "https://papers.example/Grade%209%20SA%20Papers/Free%20State/Geography/",
                        "https://drive.google.com/drive/folders/1NODhaergrvn-hEbJRH93UQALVpP2-0-R?usp=drive_link"),
                new SearchableEntry("History - Free State",
                        "https://papers.example/Grade%209%20SA%20Papers/Free%20State/History/",
                        "https://drive.google.com/drive/folders/1NeOFPp1NOiauprKcQFy8ffNDDiXirRGX?usp=drive_link"),
                new SearchableEntry("Life Orientation - Free State",
                        "https://papers.example/Grade%209%20SA%20Papers/Free%20State/Life%20Orientation/",
                        "https://drive.google.com/drive/folders/1NbDh2DkuPsT5VQvyodGvQMDb0uZbguFE?usp=drive_link"),
                new SearchableEntry("Mathematics - Free State",
                        "https://papers.example/Grade%209%20SA%20Papers/Free%20State/Mathematics/",
                        "https://drive.google.com/drive/folders/1NW6YYfOrQgEYASBGu4-IxyF5ZUscIfJT?usp=drive_link"),
                new SearchableEntry("Natural Science - Free State",
                        "https://papers.example/Grade%209%20SA%20Papers/Free%20State/Natural%20Science/",
                        "https://drive.google.com/drive/folders/1Nes1c04ykzST71dN0cXMapsSc-IQxfsD?usp=drive_link"),
                new SearchableEntry("Technology - Free State",
                        "https://papers.example/Grade%209%20SA%20Papers/Free%20State/Technology/",
                        "https://drive.google.com/drive/folders/1NMwav6T9dmK0NSvnl2uVc2y9bJ0HjuTq?usp=drive_link")
        };

        // Arrays.asList returns a fixed-size list, so it is copied into a resizable ArrayList.
        subjectsBase = new ArrayList<>(Arrays.asList(subs));

        subjectAdapter = new SearchableItemAdapter(this, subjectsBase);
        binding.listView.setAdapter(subjectAdapter);
        binding.listView.setClickable(true);
        // Rows are looked up with subjectAdapter.getItem(position), which matches the rows visible
        // after filtering.
        binding.listView.setOnItemClickListener((AdapterView<?> parent, android.view.View view, int position,
                                                    long id) -> {
            // The connectivity check and launch happen inside the interstitial callback, so they
            // reflect the network state when it runs.
            showInterstitialAd(() -> {
                // Offline: NoInternet receives the incoming selection and the entry's strings, a
                // long toast prompts for mobile data or WiFi, and the return prevents a viewer
                // from opening.
                if (!hasInternet()) {
                    // No internet connection - show NoInternet activity
                    String selection = getIntent().getStringExtra("selection");
                    SearchableEntry entry = subjectAdapter.getItem(position);
                    Intent intent = new Intent(FreeState.this, NoInternet.class);
                    intent.putExtra("selection", selection);
                    if (entry != null) {
                        intent.putExtra("name", entry.getTitle());
                        intent.putExtra("server", entry.getDescription());
                        intent.putExtra("gdrive", entry.getId());
                    }
                    startActivity(intent);
                    android.widget.Toast.makeText(FreeState.this, 
                        "Switch ON Mobile data or WiFi", 
                        android.widget.Toast.LENGTH_LONG).show();
                    return;
                }
                
                String selection = getIntent().getStringExtra("selection");
                SearchableEntry entry = subjectAdapter.getItem(position);
                Intent intent;
                // Only the exact string "gdrive" selects HostDriveWebview; anything else goes to
                // HostServerWebview.
                if (selection.equals("gdrive")) {
                    intent = new Intent(FreeState.this, HostDriveWebview.class);
                } else {
                    intent = new Intent(FreeState.this, HostServerWebview.class);
                }
                // Both viewers get the same three extras.
                intent.putExtra("name", entry.getTitle());
                intent.putExtra("server", entry.getDescription());
                intent.putExtra("gdrive", entry.getId());
                startActivity(intent);
            });
        });
    }

    @Override
    public void onDestroy() {
        // Skipped when the activity ends before the posted banner setup ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner pauses before super.onPause and resumes only after super.onResume
            // completes.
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
