/*
 * Shows a fixed, searchable list of subject folders, each carrying a title and two links, with an
 * adaptive banner ad at the bottom. onCreate applies the saved theme, sets inset padding, starts
 * the ad SDK, defers the banner load until after layout, sends search text to the adapter's filter
 * and handles taps. A tap goes through showInterstitialAd and then checks connectivity. When
 * offline it opens NoInternet. When online it picks a webview activity from the launching intent's
 * "selection" extra. The adView field is shared by loadBannerAd and the lifecycle methods, which
 * pause, resume and destroy it.
 */
package com.brarenor.sa.jobhunt;

import app.nightmode.ui.SearchableEntry;
import app.nightmode.ui.NightModeAdActivity;
import app.nightmode.ui.SearchableItemAdapter;

import databinding.ResourceListBinding;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.core.graphics.Insets;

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

import androidx.activity.EdgeToEdge;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.AppBarLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class LPMP extends NightModeAdActivity {
    /**
     * Assigned late in onCreate, after the search watcher is registered, so the watcher checks it
     * for null.
     */
    private SearchableItemAdapter paperAdapter;
    ResourceListBinding binding;
    /**
     * Raw ArrayList that holds the SearchableEntry objects built in onCreate.
     */
    private ArrayList papers;
    /**
     * Created inside loadBannerAd, which runs from a posted task, so it can still be null when the
     * lifecycle methods run; each of them checks for that.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Returns true only when there is an active network whose capabilities include both INTERNET
     * and VALIDATED. A null manager, network or capabilities gives false, and so does a network
     * the system has not validated.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false; 

        Network network = cm.getActiveNetwork();
        if (network == null) return false; 

        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        if (capabilities == null) return false;

        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /**
     * Puts a fresh AdView in the container, replacing any earlier child. Sizing and loading wait
     * for a layout pass because the container's width is still zero before layout.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_id)); 

        adContainer.removeAllViews();
        adContainer.addView(adView);

        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Unregisters first so the size is computed and the ad is loaded once, not on
                // every later layout pass.
                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                
                // Converts pixels to dp for the adaptive size. For example, 1080 px at density
                // 2.625 gives 411.43, which the cast truncates to 411 dp.
                int widthDp = (int)(adContainer.getWidth() / getResources().getDisplayMetrics().density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(LPMP.this.getApplicationContext(), widthDp);
                adView.setAdSize(adSize);

                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

                // Posted so the height is read after setAdSize. The container's height is then set
                // to the banner's pixel height, so layout reserves exactly that space.
                adView.post(new Runnable() {
                    @Override
                    public void run() {
                        int adHeight = adView.getAdSize().getHeightInPixels(LPMP.this.getApplicationContext());
                        ViewGroup.LayoutParams lp = adContainer.getLayoutParams();
                        lp.height = adHeight;
                        adContainer.requestLayout();
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Apply the night or day theme before the super call.
        boolean isNightMode = isNightModeEnabled();
        setNightMode(isNightMode);
        super.onCreate(savedInstanceState);
        // Content now draws behind the system bars, which is why the insets listeners below add
        // padding and margins.
        EdgeToEdge.enable(this);

        // Set the appearance of the system bar icons.
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(!isNightMode);
        // Runs after the previous call with a fixed false, so the later setting is the one that
        // stays, whatever the mode.
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);

        binding = ResourceListBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Appends the current year from the device clock to the title.
        setTitle("Grade 9 LP/MP - " + new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date()));
        // Use the toolbar as the action bar.
        setSupportActionBar(toolbar);
        // Update padding header to ensure it displays below top edgefor edge.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_layout), (v, insets) -> {
            // Display cutouts are included so that content is also padded clear of a notch on the
            // sides.
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            // Pad the sides and bottom; the top is left to the AppBarLayout.
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);

            AppBarLayout appBarLayout = findViewById(R.id.app_bar);
            if (appBarLayout != null) {
                // The status bar's top inset goes to the app bar as padding, so the toolbar sits
                // below the status bar while its background extends behind it. The existing bottom
                // padding is kept.
                Insets otherInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                appBarLayout.setPadding(otherInsets.left, otherInsets.top, otherInsets.right, appBarLayout.getPaddingBottom());
            }

            // Consume the insets.
            return WindowInsetsCompat.CONSUMED;
        });

        View adContainerForPadding = findViewById(R.id.ad_banner);
        if (adContainerForPadding != null) {
            ViewCompat.setOnApplyWindowInsetsListener(adContainerForPadding, (v, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // The cast requires the banner's parent to give it MarginLayoutParams; any other
                // type throws ClassCastException.
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                // Lifts the banner above the navigation bar by the bottom system-bar inset.
                mlp.bottomMargin = systemBars.bottom;
                v.setLayoutParams(mlp);
                return WindowInsetsCompat.CONSUMED;
            });
        }

        // AdMob SDK initialization.
        MobileAds.initialize(this, initializationStatus -> {
        });

        adContainer = findViewById(R.id.ad_banner);
        // Posted so loadBannerAd runs after the container is attached; it then waits for a global
        // layout to learn the width.
        adContainer.post(() -> loadBannerAd());

        EditText et = findViewById(R.id.etSearch);
        et.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Each change filters with the whole current text, not just the typed characters.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (paperAdapter != null) {
                    paperAdapter.getFilter().filter(s);
                }
            }
        });

        // Each entry gets a display title, a server folder URL and a Drive folder URL. The array
        // order is the order shown in the list.
        SearchableEntry[] res = new SearchableEntry[]{
                new SearchableEntry("Dramatics Arts - LP/MP", "https://papers-host.example/Grade%209%20SA%20Papers/LP/MP/Dramatics%20Arts/", "https://drive.google.com/drive/folders/EXAMPLE_FOLDER_ID_01?usp=drive_link"),
                new SearchableEntry("Economics and Management Sciences - LP/MP", "https://papers-host.example/Grade%209%20SA%20Papers/LP/MP/EMS/", "https://drive.google.com/drive/folders/EXAMPLE_FOLDER_ID_02?usp=drive_link"),
                new SearchableEntry("English - LP/MP", "https://papers-host.example/Grade%209%20SA%20Papers/LP/MP/English/", "https://drive.google.com/drive/folders/EXAMPLE_FOLDER_ID_03?usp=drive_link"),
                new SearchableEntry("Geography - LP/MP", "https://papers-host.example/Grade%209%20SA%20Papers/LP/MP/Geography/", "https://drive.google.com/drive/folders/EXAMPLE_FOLDER_ID_04?usp=drive_link"),
                new SearchableEntry("History - LP/MP", "https://papers-host.example/Grade%209%20SA%20Papers/LP/MP/History/", "https://drive.google.com/drive/folders/EXAMPLE_FOLDER_ID_05?usp=drive_link"),
                new SearchableEntry("Life Orientation - LP/MP", "https://papers-host.example/Grade%209%20SA%20Papers/LP/MP/LO/", "https://drive.google.com/drive/folders/EXAMPLE_FOLDER_ID_06?usp=drive_link"),
                new SearchableEntry("Mathematics - LP/MP", "https://papers-host.example/Grade%209%20SA%20Papers/LP/MP/Maths/", "https://drive.google.com/drive/folders/EXAMPLE_FOLDER_ID_07?usp=drive_link"),
                new SearchableEntry("Natural Sciences - LP/MP", "https://papers-host.example/Grade%209%20SA%20Papers/LP/MP/NS/", "https://drive.google.com/drive/folders/EXAMPLE_FOLDER_ID_08?usp=drive_link"),
                new SearchableEntry("Technology - LP/MP", "https://papers-host.example/Grade%209%20SA%20Papers/LP/MP/Technology/", "https://drive.google.com/drive/folders/EXAMPLE_FOLDER_ID_09?usp=drive_link"),
                new SearchableEntry("Xitsonga - LP/MP", "https://papers-host.example/Grade%209%20SA%20Papers/LP/MP/Xitsonga/", "https://drive.google.com/drive/folders/EXAMPLE_FOLDER_ID_10?usp=drive_link")
        };

        // Copied into an ArrayList because Arrays.asList returns a fixed-size list.
        papers = new ArrayList<SearchableEntry>(Arrays.asList(res));

        // Create and assign the new adapter
        paperAdapter = new SearchableItemAdapter(this, papers);

        binding.listView.setAdapter(paperAdapter);
        binding.listView.setClickable(true);

        binding.listView.setOnItemClickListener((parent, clickedView, position, id) -> {
            // Navigation runs only inside the callback given to showInterstitialAd, so whether and
            // when it runs is up to that method.
            showInterstitialAd(() -> {
                if (!isOnline()) {
                    String selectedPlatform = getIntent().getStringExtra("selection");
                    // Looked up through the adapter by the tapped position, not through papers.
                    SearchableEntry selectedFile = paperAdapter.getItem(position);

                    Intent intent = new Intent(LPMP.this, NoInternet.class);
                    // Forwards the launching intent's selection unchanged. The entry extras are
                    // added only when the adapter returned an entry.
                    intent.putExtra("selection", selectedPlatform);

                    if (selectedFile != null) {
                        intent.putExtra("name", selectedFile.getTitle());
                        intent.putExtra("server", selectedFile.getDescription());
                        intent.putExtra("gdrive", selectedFile.getId());
                    }

                    startActivity(intent);
                    // The toast is shown after NoInternet is started.
                    Toast.makeText(LPMP.this, "Switch ON Mobile data or WiFi", Toast.LENGTH_LONG).show();
                } else {
                    String selectedPlatform = getIntent().getStringExtra("selection");
                    SearchableEntry selectedFile = paperAdapter.getItem(position);

                    Intent intent;
                    // The launching intent must carry a "selection" extra. "gdrive" opens
                    // HostDriveWebview, and any other value opens HostServerWebview.
                    if (selectedPlatform.equals("gdrive")) {
                        intent = new Intent(LPMP.this, HostDriveWebview.class); 
                    } else { 
                        intent = new Intent(LPMP.this, HostServerWebview.class); 
                    }
                    // Both webviews receive the same three extras: title as "name", description as
                    // "server" and id as "gdrive".
                    intent.putExtra("name", selectedFile.getTitle());
                    intent.putExtra("server", selectedFile.getDescription());
                    intent.putExtra("gdrive", selectedFile.getId());
                    startActivity(intent);
                }
            });
        });

    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity's own teardown.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the ad before super.onPause; onResume does the reverse and resumes it after
        // super.onResume.
        if (adView != null) {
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
