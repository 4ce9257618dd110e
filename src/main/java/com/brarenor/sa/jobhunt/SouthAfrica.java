/*
 * Shows a searchable list of Grade 9 South African subject paper folders with an adaptive banner
 * ad, then opens the tapped subject after an interstitial ad. onCreate applies night mode and
 * edge-to-edge insets, builds the fixed entry list into an adapter, and wires the search box to
 * the adapter's filter. A tap checks connectivity. If the device is offline it goes to NoInternet.
 * Otherwise the launching intent's "selection" extra picks the Drive viewer or the server viewer,
 * and the entry's title, description and id are passed as the "name", "server" and "gdrive"
 * extras.
 */
package com.brarenor.sa.jobhunt;

import app.nightmode.ui.NightModeAdActivity;
import app.nightmode.ui.SearchableEntry;
import app.nightmode.ui.SearchableItemAdapter;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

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

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.AppBarLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class SouthAfrica extends NightModeAdActivity {

    /**
     * View binding for this screen. It is set in onCreate and is used for the list view.
     */
    ResourceListBinding binding;

    //Ads
    private AdView adView;
    /**
     * Holds the banner. It is looked up in onCreate before loadBannerAd is posted, so it is never
     * null when that method runs.
     */
    private FrameLayout adContainer;

    /**
     * Backing data for the adapter. It holds one entry per subject.
     */
    private ArrayList<SearchableEntry> papers;
    /**
     * Stays null until late in onCreate. The search watcher checks for null because of that.
     */
    private SearchableItemAdapter adapter;

    /**
     * Reports online only when an active network exists and advertises internet capability and
     * validation. A network that has not been validated, such as one stuck behind a sign-in page,
     * counts as offline.
     */
    private boolean hasInternetConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return false;

        Network network = connectivityManager.getActiveNetwork();
        if (network == null) return false;

        NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(network);
        return caps != null &&
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /**
     * Creates a fresh AdView and puts it as the only child of adContainer. Sizing waits for the
     * container's first layout pass because the adaptive banner size depends on the container's
     * measured width.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_unit_id));

        // Clears any earlier banner so that repeated calls never stack two AdViews in the
        // container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removes the listener on its first callback, so sizing and the ad request
                        // happen once per loadBannerAd call rather than on every later layout.
                        adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        float density = getResources().getDisplayMetrics().density;
                        int adWidthPx = adContainer.getWidth();
                        // Converts pixels to dp, because the adaptive size API takes dp. For
                        // example, 1080 px at density 2.75 gives 392.7, which the int cast
                        // truncates to 392.
                        int adWidth = (int)(adWidthPx / density);

                        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getApplicationContext(), adWidth);

                        adView.setAdSize(adSize);

                        AdRequest adRequest = new AdRequest.Builder().build();
                        adView.loadAd(adRequest);

                        // Posted so that the container's height is set from the size the AdView
                        // now reports, and the container then matches the banner height.
                        adView.post(new Runnable() {
                            @Override
                            public void run() {
                                int adHeightPx = adView.getAdSize().getHeightInPixels(getApplicationContext());
                                adContainer.getLayoutParams().height = adHeightPx;
                                adContainer.requestLayout();
                            }
                        });
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Night mode is read and applied before super.onCreate and before any view is inflated, so
        // the base activity has the mode in place when the layout is built.
        boolean nightMode = isNightModeEnabled();
        setNightMode(nightMode);

        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(!nightMode);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);

        binding = ResourceListBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title uses the four-digit year of the device clock in the default locale, so it
        // changes on its own each year.
        String currentYear =
                new SimpleDateFormat("yyyy", Locale.getDefault())
                        .format(new Date());

        setTitle("Grade 9 RSA - " + currentYear);

        setSupportActionBar(toolbar);

        View root = findViewById(R.id.root_layout);

        // The root takes the left, right and bottom system-bar and cutout insets as padding. Its
        // top padding is 0 because the app bar pads itself by the status-bar height. Returning
        // CONSUMED stops these insets from being passed further down the view tree.
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {

            Insets safeInsets = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() |
                            WindowInsetsCompat.Type.displayCutout()
            );

            // 🔹 Root handles side + bottom insets ONLY
            v.setPadding(
                    safeInsets.left, // LEFT
                    0,
                    safeInsets.right, // RIGHT
                    safeInsets.bottom // BOTTOM
            );

            // 🔹 APP BAR — apply status bar insets on left, top & right
            AppBarLayout appBar = findViewById(R.id.app_bar);
            if (appBar != null) {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                appBar.setPadding(
                        bars.left,
                        bars.top,
                        bars.right,
                        appBar.getPaddingBottom() // keep bottom
                );
            }

            return WindowInsetsCompat.CONSUMED;
        });


        // Bottom area (ads / footers)
        View bottomArea = findViewById(R.id.ad_banner);
        if (bottomArea != null) {
            ViewCompat.setOnApplyWindowInsetsListener(bottomArea, (v, insets) -> {

                Insets nav = insets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                );

                // Push content above the system bars
                ViewGroup.MarginLayoutParams lp =
                        (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                lp.bottomMargin = nav.bottom;
                v.setLayoutParams(lp);

                return WindowInsetsCompat.CONSUMED;
            });
        }

        // Starts the Mobile Ads SDK. The completion callback is empty, and the banner load does
        // not wait for it.
        MobileAds.initialize(this, initializationStatus -> {

        });

        adContainer = findViewById(R.id.ad_banner);

        // Deferred with post so that loadBannerAd runs after the container is attached and can
        // register its layout listener.
        adContainer.post(() -> {
            loadBannerAd();
        });

        // Initialize EditText for search functionality
        EditText editTextSearch = findViewById(R.id.etSearch);
        // Each keystroke passes the whole current text to the adapter's filter. Input that arrives
        // before the adapter exists is ignored.
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    adapter.getFilter().filter(s); // Trigger filtering
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // No additional action needed
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No additional action needed
            }
        });

        // Twenty-three subjects, listed in title order. Each entry carries a title, a description
        // holding the server folder address, and an id holding the Drive folder link. The click
        // handler forwards these three fields as the "name", "server" and "gdrive" extras.
        SearchableEntry[] papersData = new SearchableEntry[]{
                new SearchableEntry("Afrikaans - South Africa", "https://papers.example/Grade%209%20SA%20Papers/South%20Africa/Afrikaans/", "https://drive.google.com/drive/folders/AFRIKAANS_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("Creative Arts - South Africa", "https://papers.example/Grade%209%20SA%20Papers/South%20Africa/Creative%20Arts/", "https://drive.google.com/drive/folders/CREATIVE_ARTS_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("Dance - South Africa", "https://papers.example/Grade%209%20SA%20Papers/South%20Africa/Dance/", "https://drive.google.com/drive/folders/DANCE_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("Drama - South Africa", "https://papers.example/Grade%209%20SA%20Papers/South%20Africa/Drama/", "https://drive.google.com/drive/folders/DRAMA_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("Economics and Management Sciences - South Africa", "https://papers.example/Grade%209%20SA%20Papers/South%20Africa/EMS/", "https://drive.google.com/drive/folders/EMS_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("English - South Africa", "https://papers.example/Grade%209%20SA%20Papers/South%20Africa/English/", "https://drive.google.com/drive/folders/ENGLISH_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("Geography - South Africa", "https://papers.example/Grade%209%20SA%20Papers/South%20Africa/Geography/", "https://drive.google.com/drive/folders/GEOGRAPHY_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("History - South Africa", "https://papers.example/Grade%209%20SA%20Papers/South%20Africa/History/", "https://drive.google.com/drive/folders/HISTORY_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("IsiNdebele - South Africa", "https://papers.example/Grade%209%20SA%20Papers/South%20Africa/Isindebele/", "https://drive.google.com/drive/folders/ISINDEBELE_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("IsiXhosa - South Africa", "https://papers.example/Grade%209%20SA%20Papers/South%20Africa/Isixhosa/", "https://drive.google.com/drive/folders/ISIXHOSA_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("IsiZulu - South Africa", "https://papers.example/Grade%209%20SA%20Papers/South%20Africa/Isizulu/", "https://drive.google.com/drive/folders/ISIZULU_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("Life Orientation - South Africa", "https://papers.example/Grade%209%20SA%20Papers/South%20Africa/LO/", "https://drive.google.com/drive/folders/LO_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("Mathematics - South Africa", "https://papers.example/Grade%209%20SA%20Papers/South%20Africa/Maths/", "https://drive.google.com/drive/folders/MATHS_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("Music - South Africa", "https://papers.example/Grade%209%20SA%20Papers/South%20Africa/Music/", "https://drive.google.com/drive/folders/MUSIC_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("Natural Sciences - South Africa", "https://papers.example/Grade%209%20SA%20Papers/South%20Africa/NS/", "https://drive.google.com/drive/folders/NS_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("Sepedi - South Africa", "https://papers.example/Grade%209%20SA%20Papers/South%20Africa/Sepedi/", "https://drive.google.com/drive/folders/SEPEDI_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("Sesotho - South Africa", "https://papers.example/Grade%209%20SA%20Papers/South%20Africa/Sesotho/", "https://drive.google.com/drive/folders/SESOTHO_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("Setswana - South Africa", "https://papers.example/Grade%209%20SA%20Papers/South%20Africa/Setswana/", "https://drive.google.com/drive/folders/SETSWANA_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("Siswati - South Africa", "https://papers.example/Grade%209%20SA%20Papers/South%20Africa/Siswati/", "https://drive.google.com/drive/folders/SISWATI_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("Technology - South Africa", "https://papers.example/Grade%209%20SA%20Papers/South%20Africa/Technology/", "https://drive.google.com/drive/folders/TECHNOLOGY_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("Tshivenda - South Africa", "https://papers.example/Grade%209%20SA%20Papers/South%20Africa/Tshivenda/", "https://drive.google.com/drive/folders/TSHIVENDA_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("Visual Arts - South Africa", "https://papers.example/Grade%209%20SA%20Papers/South%20Africa/Visual%20Arts/", "https://drive.google.com/drive/folders/VISUAL_ARTS_FOLDER_ID?usp=drive_link"),
                new SearchableEntry("Xitsonga - South Africa", "https://papers.example/Grade%209%20SA%20Papers/South%20Africa/Xitsonga/", "https://drive.google.com/drive/folders/XITSONGA_FOLDER_ID?usp=drive_link")
        };

        // Wrapped in an ArrayList, so the adapter gets a resizable list instead of the fixed-size
        // view that Arrays.asList returns.
        papers = new ArrayList<>(Arrays.asList(papersData));

        adapter = new SearchableItemAdapter(this, papers);
        binding.listView.setAdapter(adapter);
        binding.listView.setClickable(true);

        // Navigation runs inside the callback given to showInterstitialAd, so the target activity
        // starts from that callback and not directly from the tap.
        binding.listView.setOnItemClickListener((parent, clickedView, position, id) -> showInterstitialAd(() -> {

            if (!hasInternetConnection()) {
                String selection = getIntent().getStringExtra("selection");
                // Reads the entry through the adapter rather than from papers. After the list is
                // filtered, position refers to the filtered rows, and this maps it to the right
                // entry.
                SearchableEntry clickedItem = adapter.getItem(position);

                // The offline screen gets the same extras as the viewers, plus the original
                // selection. Entry extras are added only when the adapter returns an item.
                Intent i = new Intent(SouthAfrica.this, NoInternet.class);
                i.putExtra("selection", selection);

                if (clickedItem != null) {
                    i.putExtra("name", clickedItem.getTitle());
                    i.putExtra("server", clickedItem.getDescription());
                    i.putExtra("gdrive", clickedItem.getId());
                }

                startActivity(i);
                // The toast is shown right after NoInternet is started, telling the user to enable
                // a connection.
                Toast.makeText(SouthAfrica.this, "Switch ON Mobile data or WiFi", Toast.LENGTH_LONG).show();

            } else {
                String selection = getIntent().getStringExtra("selection");
                SearchableEntry clickedItem = adapter.getItem(position);

                Intent i;

                // A selection of exactly "gdrive" opens HostDriveWebview. Any other string opens
                // HostServerWebview.
                if (selection.equals("gdrive")) {
                    i = new Intent(SouthAfrica.this, HostDriveWebview.class);
                } else {
                    i = new Intent(SouthAfrica.this, HostServerWebview.class);
                }

                i.putExtra("name", clickedItem.getTitle());
                i.putExtra("server", clickedItem.getDescription());
                i.putExtra("gdrive", clickedItem.getId());

                startActivity(i);
            }
        }));
    }

    @Override
    public void onDestroy() {
        // adView stays null if loadBannerAd never ran, so each lifecycle hook checks for null
        // before touching it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The banner is paused before the superclass pauses and resumed after the superclass resumes.
     * Its activity stays in effect only between those two points.
     */
    @Override public void onPause() { if (adView != null) adView.pause(); super.onPause(); }
    @Override public void onResume() { super.onResume(); if (adView != null) adView.resume(); }
}
