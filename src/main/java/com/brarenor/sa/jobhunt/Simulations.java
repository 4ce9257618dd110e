/*
 * Shows a searchable list of simulation pages with an adaptive banner ad, and opens the tapped
 * entry in a web view screen or an offline screen. onCreate sets up night mode, edge-to-edge
 * insets, the title and the search box, then builds the fixed entry list and hands it to a
 * SearchableItemAdapter. Typing in the search box feeds that adapter's filter, and a row tap runs
 * through showInterstitialAd before isOnline decides where to go. loadBannerAd is posted from
 * onCreate and waits for a layout pass so it can size the ad to the container's measured width.
 * The lifecycle overrides forward pause, resume and destroy to the AdView once it exists.
 */
package com.brarenor.sa.jobhunt;

import androidx.core.graphics.Insets;

import databinding.ResourceListBinding;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.nightmode.ui.NightModeAdActivity;
import app.nightmode.ui.SearchableEntry;
import app.nightmode.ui.SearchableItemAdapter;

import androidx.activity.EdgeToEdge;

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

/**
 * Activity built on NightModeAdActivity, which supplies isNightModeEnabled, setNightMode and
 * showInterstitialAd used below; the "selection" extra on the launching intent decides which web
 * view screen a tapped entry opens in.
 */
public class Simulations extends NightModeAdActivity {

    /**
     * Inflated layout for this screen; only its root and listView are reached through it, while
     * the other views are looked up with findViewById.
     */
    ResourceListBinding binding;
    /**
     * Created inside loadBannerAd, so it stays null until that posted call has run; every
     * lifecycle override checks for null before touching it.
     */
    private AdView adView;
    /**
     * The banner host view, found under R.id.ad_banner; loadBannerAd clears it, adds the AdView
     * and later sets its height to the ad's height.
     */
    private FrameLayout adContainer;
    /**
     * Growable copy of the entry array; it is the list handed to the adapter.
     */
    private ArrayList simulationList;
    /**
     * Assigned near the end of onCreate; the search box listener is attached earlier, so it checks
     * this for null before filtering.
     */
    private SearchableItemAdapter adapter;

    // check if the device has an active internet connection
    private boolean isOnline() {
        // The service is fetched from the application context rather than the activity.
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        // Any missing piece along the way (service, active network, capabilities) means offline,
        // so each step returns false instead of throwing.
        if (connectivityManager == null) return false;

        // getActiveNetwork returns null when the device has no default network at all, such as in
        // airplane mode with Wi-Fi off.
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) return false;

        // Capabilities can be null if the network disconnects between the two calls.
        NetworkCapabilities netCap = connectivityManager.getNetworkCapabilities(network);
        // Both flags are required: INTERNET only says the network is meant to reach the internet,
        // while VALIDATED says the system has confirmed that it does, so a Wi-Fi network stuck
        // behind a sign-in page counts as offline.
        return netCap != null
                && netCap.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && netCap.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    // load the banner ad
    private void loadBannerAd() {
        // A fresh AdView each call; its size is set later, once the container's width is known.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_id));
        // Clearing the container first means a repeated call leaves only the newest AdView inside
        // it.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The width is only reliable after layout, so sizing and loading wait for the next global
        // layout pass.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener on its first call makes the ad sized and loaded only once
                // per loadBannerAd, even though layout passes keep happening.
                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Converts the container's pixel width to density-independent units, since the
                // adaptive size API takes a width in dp; for example 1080 px at density 2.75 gives
                // 392.7, truncated by the cast to 392.
                int adWidthPixels = adContainer.getWidth();
                float density = getResources().getDisplayMetrics().density;
                int adWidth = (int) (adWidthPixels / density);

                // Asks the ads library for an anchored adaptive banner size that fits this width
                // in the current orientation; the library picks the height.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getApplicationContext(), adWidth);
                adView.setAdSize(adSize);

                // A default request with no extra targeting data.
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                // Posted so it runs after the AdView has taken the size just set; it then fixes
                // the container height to the ad's height so the space is reserved.
                adView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the size back from the AdView, which is the anchored adaptive size
                        // set just above.
                        AdSize adSize = adView.getAdSize();
                        // Converts the ad height to pixels for the layout params; for example a 60
                        // dp height at density 2.75 becomes 165 px.
                        int heightPixels = adSize.getHeightInPixels(getApplicationContext());
                        adContainer.getLayoutParams().height = heightPixels;
                        // Changing layout params in place does not trigger a new layout, so
                        // requestLayout is needed for the new height to take effect.
                        adContainer.requestLayout();
                    }
                });
            }
        });
    }

    /**
     * Builds the whole screen: theme and window setup, toolbar, inset handling, ads, search box,
     * the entry list and the row tap handling.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Night mode is read and applied before super.onCreate, so it is already in effect when
        // the layout below is inflated.
        boolean isNightMode = isNightModeEnabled();
        setNightMode(isNightMode);
        super.onCreate(savedInstanceState);
        // Lets the content draw behind the system bars; the inset listeners below then add padding
        // and margins so nothing is hidden under them.
        EdgeToEdge.enable(this);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(!isNightMode);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);
        // The binding's root becomes the content view, so findViewById calls after this search
        // that inflated tree.
        binding = ResourceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Only the year is formatted, in the default locale, so the title reads "Grade 9
        // Simulations - " followed by the current year.
        String today = new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date());
        setTitle("Grade 9 Simulations - " + today);
        // The title is set before the toolbar becomes the support action bar.
        setSupportActionBar(toolbar);
        // Pads the root for side and bottom system bars and display cutouts, but leaves its top at
        // zero because the app bar takes the status bar height as its own top padding instead.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            // For example, with a 48 px navigation bar at the bottom and no side bars, the root
            // gets padding 0, 0, 0, 48.
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
            // Looked up inside the listener and null-checked, so a layout without an app bar still
            // gets the root padding.
            AppBarLayout appBarLayout = findViewById(R.id.app_bar);
            if (appBarLayout != null) {
                // Only status bar insets are used here; the app bar keeps its own bottom padding
                // and its top grows by the status bar height so the toolbar sits below it.
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                appBarLayout.setPadding(bars.left, bars.top, bars.right, appBarLayout.getPaddingBottom());
            }
            // Returning CONSUMED marks all insets as used at the root.
            return WindowInsetsCompat.CONSUMED;
        });

        // Optional lookup: the margin listener is only attached when the layout has this view.
        View bannerAd = findViewById(R.id.ad_banner);
        if (bannerAd != null) {
            // Pushes the banner up above the navigation bar by setting its bottom margin to the
            // system bar bottom inset.
            ViewCompat.setOnApplyWindowInsetsListener(bannerAd, (v, insets) -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // The cast needs the banner's parent to give margin-supporting layout params.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                lp.bottomMargin = bars.bottom;
                // Setting the params again asks the view to lay out with the new margin.
                v.setLayoutParams(lp);
                return WindowInsetsCompat.CONSUMED;
            });
        }

        // Starts the mobile ads SDK; the completion callback does nothing, so the banner load
        // below does not wait for initialization to finish.
        MobileAds.initialize(this, initializationStatus -> {
        });

        // This is the same view as bannerAd above. Unlike that lookup, it is not null-checked, so
        // the layout must contain R.id.ad_banner, and it must be a FrameLayout.
        adContainer = findViewById(R.id.ad_banner);
        // Posting defers loadBannerAd until after the current setup, once the container is
        // attached; loadBannerAd then waits for a layout pass on top of that.
        adContainer.post(() -> loadBannerAd());

        // The search box; each edit passes the full current text to the adapter's filter.
        EditText filterText = findViewById(R.id.etSearch);
        filterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is passed each time rather than the changed range, so the
                // filter always reflects the full query.
                if (adapter != null) adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The fixed catalog: each entry takes a display title and then the same page address in
        // its second and third arguments; tapping a row forwards the entry's getTitle,
        // getDescription and getId values as extras.
        SearchableEntry[] simulationArray = new SearchableEntry[]{
                new SearchableEntry("Acid-Base Solutions", "https://phet.colorado.edu/sims/html/acid-base-solutions/latest/acid-base-solutions_en.html", "https://phet.colorado.edu/sims/html/acid-base-solutions/latest/acid-base-solutions_en.html"),
                new SearchableEntry("Area Builder", "https://phet.colorado.edu/sims/html/area-builder/latest/area-builder_en.html", "https://phet.colorado.edu/sims/html/area-builder/latest/area-builder_en.html"),
                new SearchableEntry("Area Model Algebra", "https://phet.colorado.edu/sims/html/area-model-algebra/latest/area-model-algebra_en.html", "https://phet.colorado.edu/sims/html/area-model-algebra/latest/area-model-algebra_en.html"),
                new SearchableEntry("Area Model Decimals", "https://phet.colorado.edu/sims/html/area-model-decimals/latest/area-model-decimals_en.html", "https://phet.colorado.edu/sims/html/area-model-decimals/latest/area-model-decimals_en.html"),
                new SearchableEntry("Area Model Introduction", "https://phet.colorado.edu/sims/html/area-model-introduction/latest/area-model-introduction_en.html", "https://phet.colorado.edu/sims/html/area-model-introduction/latest/area-model-introduction_en.html"),
                new SearchableEntry("Area Model Multiplication", "https://phet.colorado.edu/sims/html/area-model-multiplication/latest/area-model-multiplication_en.html", "https://phet.colorado.edu/sims/html/area-model-multiplication/latest/area-model-multiplication_en.html"),
                new SearchableEntry("Arithmetic", "https://phet.colorado.edu/sims/html/arithmetic/latest/arithmetic_en.html", "https://phet.colorado.edu/sims/html/arithmetic/latest/arithmetic_en.html"),
                new SearchableEntry("Atomic Interactions", "https://phet.colorado.edu/sims/html/atomic-interactions/latest/atomic-interactions_en.html", "https://phet.colorado.edu/sims/html/atomic-interactions/latest/atomic-interactions_en.html"),
                new SearchableEntry("Balancing Act", "https://phet.colorado.edu/sims/html/balancing-act/latest/balancing-act_en.html", "https://phet.colorado.edu/sims/html/balancing-act/latest/balancing-act_en.html"),
                new SearchableEntry("Balancing Chemical Equations", "https://phet.colorado.edu/sims/html/balancing-chemical-equations/latest/balancing-chemical-equations_en.html", "https://phet.colorado.edu/sims/html/balancing-chemical-equations/latest/balancing-chemical-equations_en.html"),
                new SearchableEntry("Balloons and Static Electricity", "https://phet.colorado.edu/sims/html/balloons-and-static-electricity/latest/balloons-and-static-electricity_en.html", "https://phet.colorado.edu/sims/html/balloons-and-static-electricity/latest/balloons-and-static-electricity_en.html"),
                new SearchableEntry("Beer's Law Lab", "https://phet.colorado.edu/sims/html/beers-law-lab/latest/beers-law-lab_en.html", "https://phet.colorado.edu/sims/html/beers-law-lab/latest/beers-law-lab_en.html"),
                new SearchableEntry("Bending Light", "https://phet.colorado.edu/sims/html/bending-light/latest/bending-light_en.html", "https://phet.colorado.edu/sims/html/bending-light/latest/bending-light_en.html"),
                new SearchableEntry("Blackbody Spectrum", "https://phet.colorado.edu/sims/html/blackbody-spectrum/latest/blackbody-spectrum_en.html", "https://phet.colorado.edu/sims/html/blackbody-spectrum/latest/blackbody-spectrum_en.html"),
                new SearchableEntry("Build a Fraction", "https://phet.colorado.edu/sims/html/build-a-fraction/latest/build-a-fraction_en.html", "https://phet.colorado.edu/sims/html/build-a-fraction/latest/build-a-fraction_en.html"),
                new SearchableEntry("Build a Molecule", "https://phet.colorado.edu/sims/html/build-a-molecule/latest/build-a-molecule_en.html", "https://phet.colorado.edu/sims/html/build-a-molecule/latest/build-a-molecule_en.html"),
                new SearchableEntry("Build an Atom", "https://phet.colorado.edu/sims/html/build-an-atom/latest/build-an-atom_en.html", "https://phet.colorado.edu/sims/html/build-an-atom/latest/build-an-atom_en.html"),
                new SearchableEntry("Build a Nucleus", "https://phet.colorado.edu/sims/html/build-a-nucleus/latest/build-a-nucleus_en.html", "https://phet.colorado.edu/sims/html/build-a-nucleus/latest/build-a-nucleus_en.html"),
                new SearchableEntry("Calculus Grapher", "https://phet.colorado.edu/sims/html/calculus-grapher/latest/calculus-grapher_en.html", "https://phet.colorado.edu/sims/html/calculus-grapher/latest/calculus-grapher_en.html"),
                new SearchableEntry("Capacitor Lab: Basics", "https://phet.colorado.edu/sims/html/capacitor-lab-basics/latest/capacitor-lab-basics_en.html", "https://phet.colorado.edu/sims/html/capacitor-lab-basics/latest/capacitor-lab-basics_en.html"),
                new SearchableEntry("Center and Variability", "https://phet.colorado.edu/sims/html/center-and-variability/latest/center-and-variability_en.html", "https://phet.colorado.edu/sims/html/center-and-variability/latest/center-and-variability_en.html"),
                new SearchableEntry("Charges and Fields", "https://phet.colorado.edu/sims/html/charges-and-fields/latest/charges-and-fields_en.html", "https://phet.colorado.edu/sims/html/charges-and-fields/latest/charges-and-fields_en.html"),
                new SearchableEntry("Circuit Construction Kit: AC", "https://phet.colorado.edu/sims/html/circuit-construction-kit-ac/latest/circuit-construction-kit-ac_en.html", "https://phet.colorado.edu/sims/html/circuit-construction-kit-ac/latest/circuit-construction-kit-ac_en.html"),
                new SearchableEntry("Circuit Construction Kit: AC - Virtual Lab", "https://phet.colorado.edu/sims/html/circuit-construction-kit-ac-virtual-lab/latest/circuit-construction-kit-ac-virtual-lab_en.html", "https://phet.colorado.edu/sims/html/circuit-construction-kit-ac-virtual-lab/latest/circuit-construction-kit-ac-virtual-lab_en.html"),
                new SearchableEntry("Circuit Construction Kit: DC", "https://phet.colorado.edu/sims/html/circuit-construction-kit-dc/latest/circuit-construction-kit-dc_en.html", "https://phet.colorado.edu/sims/html/circuit-construction-kit-dc/latest/circuit-construction-kit-dc_en.html"),
                new SearchableEntry("Circuit Construction Kit: DC - Virtual Lab", "https://phet.colorado.edu/sims/html/circuit-construction-kit-dc-virtual-lab/latest/circuit-construction-kit-dc-virtual-lab_en.html", "https://phet.colorado.edu/sims/html/circuit-construction-kit-dc-virtual-lab/latest/circuit-construction-kit-dc-virtual-lab_en.html"),
                new SearchableEntry("Collision Lab", "https://phet.colorado.edu/sims/html/collision-lab/latest/collision-lab_en.html", "https://phet.colorado.edu/sims/html/collision-lab/latest/collision-lab_en.html"),
                new SearchableEntry("Color Vision", "https://phet.colorado.edu/sims/html/color-vision/latest/color-vision_en.html", "https://phet.colorado.edu/sims/html/color-vision/latest/color-vision_en.html"),
                new SearchableEntry("Concentration", "https://phet.colorado.edu/sims/html/concentration/latest/concentration_en.html", "https://phet.colorado.edu/sims/html/concentration/latest/concentration_en.html"),
                new SearchableEntry("Coulomb's Law", "https://phet.colorado.edu/sims/html/coulombs-law/latest/coulombs-law_en.html", "https://phet.colorado.edu/sims/html/coulombs-law/latest/coulombs-law_en.html"),
                new SearchableEntry("Curve Fitting", "https://phet.colorado.edu/sims/html/curve-fitting/latest/curve-fitting_en.html", "https://phet.colorado.edu/sims/html/curve-fitting/latest/curve-fitting_en.html"),
                new SearchableEntry("Density", "https://phet.colorado.edu/sims/html/density/latest/density_en.html", "https://phet.colorado.edu/sims/html/density/latest/density_en.html"),
                new SearchableEntry("Diffusion", "https://phet.colorado.edu/sims/html/diffusion/latest/diffusion_en.html", "https://phet.colorado.edu/sims/html/diffusion/latest/diffusion_en.html"),
                new SearchableEntry("Energy Forms and Changes", "https://phet.colorado.edu/sims/html/energy-forms-and-changes/latest/energy-forms-and-changes_en.html", "https://phet.colorado.edu/sims/html/energy-forms-and-changes/latest/energy-forms-and-changes_en.html"),
                new SearchableEntry("Energy Skate Park", "https://phet.colorado.edu/sims/html/energy-skate-park/latest/energy-skate-park_en.html", "https://phet.colorado.edu/sims/html/energy-skate-park/latest/energy-skate-park_en.html"),
                new SearchableEntry("Energy Skate Park: Basics", "https://phet.colorado.edu/sims/html/energy-skate-park-basics/latest/energy-skate-park-basics_en.html", "https://phet.colorado.edu/sims/html/energy-skate-park-basics/latest/energy-skate-park-basics_en.html"),
                new SearchableEntry("Equality Explorer", "https://phet.colorado.edu/sims/html/equality-explorer/latest/equality-explorer_en.html", "https://phet.colorado.edu/sims/html/equality-explorer/latest/equality-explorer_en.html"),
                new SearchableEntry("Equality Explorer: Basics", "https://phet.colorado.edu/sims/html/equality-explorer-basics/latest/equality-explorer-basics_en.html", "https://phet.colorado.edu/sims/html/equality-explorer-basics/latest/equality-explorer-basics_en.html"),
                new SearchableEntry("Equality Explorer: Two Variables", "https://phet.colorado.edu/sims/html/equality-explorer-two-variables/latest/equality-explorer-two-variables_en.html", "https://phet.colorado.edu/sims/html/equality-explorer-two-variables/latest/equality-explorer-two-variables_en.html"),
                new SearchableEntry("Expression Exchange", "https://phet.colorado.edu/sims/html/expression-exchange/latest/expression-exchange_en.html", "https://phet.colorado.edu/sims/html/expression-exchange/latest/expression-exchange_en.html"),
                new SearchableEntry("Faraday's Law", "https://phet.colorado.edu/sims/html/faradays-law/latest/faradays-law_en.html", "https://phet.colorado.edu/sims/html/faradays-law/latest/faradays-law_en.html"),
                new SearchableEntry("Forces and Motion: Basics", "https://phet.colorado.edu/sims/html/forces-and-motion-basics/latest/forces-and-motion-basics_en.html", "https://phet.colorado.edu/sims/html/forces-and-motion-basics/latest/forces-and-motion-basics_en.html"),
                new SearchableEntry("Fourier: Making Waves", "https://phet.colorado.edu/sims/html/fourier-making-waves/latest/fourier-making-waves_en.html", "https://phet.colorado.edu/sims/html/fourier-making-waves/latest/fourier-making-waves_en.html"),
                new SearchableEntry("Fraction Matcher", "https://phet.colorado.edu/sims/html/fraction-matcher/latest/fraction-matcher_en.html", "https://phet.colorado.edu/sims/html/fraction-matcher/latest/fraction-matcher_en.html"),
                new SearchableEntry("Fractions: Equality", "https://phet.colorado.edu/sims/html/fractions-equality/latest/fractions-equality_en.html", "https://phet.colorado.edu/sims/html/fractions-equality/latest/fractions-equality_en.html"),
                new SearchableEntry("Fractions: Intro", "https://phet.colorado.edu/sims/html/fractions-intro/latest/fractions-intro_en.html", "https://phet.colorado.edu/sims/html/fractions-intro/latest/fractions-intro_en.html"),
                new SearchableEntry("Fractions: Mixed Numbers", "https://phet.colorado.edu/sims/html/fractions-mixed-numbers/latest/fractions-mixed-numbers_en.html", "https://phet.colorado.edu/sims/html/fractions-mixed-numbers/latest/fractions-mixed-numbers_en.html"),
                new SearchableEntry("Friction", "https://phet.colorado.edu/sims/html/friction/latest/friction_en.html", "https://phet.colorado.edu/sims/html/friction/latest/friction_en.html"),
                new SearchableEntry("Function Builder", "https://phet.colorado.edu/sims/html/function-builder/latest/function-builder_en.html", "https://phet.colorado.edu/sims/html/function-builder/latest/function-builder_en.html"),
                new SearchableEntry("Function Builder: Basics", "https://phet.colorado.edu/sims/html/function-builder-basics/latest/function-builder-basics_en.html", "https://phet.colorado.edu/sims/html/function-builder-basics/latest/function-builder-basics_en.html"),
                new SearchableEntry("Gas Properties", "https://phet.colorado.edu/sims/html/gas-properties/latest/gas-properties_en.html", "https://phet.colorado.edu/sims/html/gas-properties/latest/gas-properties_en.html"),
                new SearchableEntry("Gases Intro", "https://phet.colorado.edu/sims/html/gases-intro/latest/gases-intro_en.html", "https://phet.colorado.edu/sims/html/gases-intro/latest/gases-intro_en.html"),
                new SearchableEntry("Gene Expression Essentials", "https://phet.colorado.edu/sims/html/gene-expression-essentials/latest/gene-expression-essentials_en.html", "https://phet.colorado.edu/sims/html/gene-expression-essentials/latest/gene-expression-essentials_en.html"),
                new SearchableEntry("Geometric Optics", "https://phet.colorado.edu/sims/html/geometric-optics/latest/geometric-optics_en.html", "https://phet.colorado.edu/sims/html/geometric-optics/latest/geometric-optics_en.html"),
                new SearchableEntry("Geometric Optics: Basics", "https://phet.colorado.edu/sims/html/geometric-optics-basics/latest/geometric-optics-basics_en.html", "https://phet.colorado.edu/sims/html/geometric-optics-basics/latest/geometric-optics-basics_en.html"),
                new SearchableEntry("Graphing Lines", "https://phet.colorado.edu/sims/html/graphing-lines/latest/graphing-lines_en.html", "https://phet.colorado.edu/sims/html/graphing-lines/latest/graphing-lines_en.html"),
                new SearchableEntry("Graphing Quadratics", "https://phet.colorado.edu/sims/html/graphing-quadratics/latest/graphing-quadratics_en.html", "https://phet.colorado.edu/sims/html/graphing-quadratics/latest/graphing-quadratics_en.html"),
                new SearchableEntry("Graphing Slope-Intercept", "https://phet.colorado.edu/sims/html/graphing-slope-intercept/latest/graphing-slope-intercept_en.html", "https://phet.colorado.edu/sims/html/graphing-slope-intercept/latest/graphing-slope-intercept_en.html"),
                new SearchableEntry("Gravity and Orbits", "https://phet.colorado.edu/sims/html/gravity-and-orbits/latest/gravity-and-orbits_en.html", "https://phet.colorado.edu/sims/html/gravity-and-orbits/latest/gravity-and-orbits_en.html"),
                new SearchableEntry("Gravity Force Lab", "https://phet.colorado.edu/sims/html/gravity-force-lab/latest/gravity-force-lab_en.html", "https://phet.colorado.edu/sims/html/gravity-force-lab/latest/gravity-force-lab_en.html"),
                new SearchableEntry("Gravity Force Lab: Basics", "https://phet.colorado.edu/sims/html/gravity-force-lab-basics/latest/gravity-force-lab-basics_en.html", "https://phet.colorado.edu/sims/html/gravity-force-lab-basics/latest/gravity-force-lab-basics_en.html"),
                new SearchableEntry("Greenhouse Effect", "https://phet.colorado.edu/sims/html/greenhouse-effect/latest/greenhouse-effect_en.html", "https://phet.colorado.edu/sims/html/greenhouse-effect/latest/greenhouse-effect_en.html"),
                new SearchableEntry("Hooke's Law", "https://phet.colorado.edu/sims/html/hookes-law/latest/hookes-law_en.html", "https://phet.colorado.edu/sims/html/hookes-law/latest/hookes-law_en.html"),
                new SearchableEntry("Isotopes and Atomic Mass", "https://phet.colorado.edu/sims/html/isotopes-and-atomic-mass/latest/isotopes-and-atomic-mass_en.html", "https://phet.colorado.edu/sims/html/isotopes-and-atomic-mass/latest/isotopes-and-atomic-mass_en.html"),
                new SearchableEntry("John Travoltage", "https://phet.colorado.edu/sims/html/john-travoltage/latest/john-travoltage_en.html", "https://phet.colorado.edu/sims/html/john-travoltage/latest/john-travoltage_en.html"),
                new SearchableEntry("Kepler's Laws", "https://phet.colorado.edu/sims/html/keplers-laws/latest/keplers-laws_en.html", "https://phet.colorado.edu/sims/html/keplers-laws/latest/keplers-laws_en.html"),
                new SearchableEntry("Least-Squares Regression", "https://phet.colorado.edu/sims/html/least-squares-regression/latest/least-squares-regression_en.html", "https://phet.colorado.edu/sims/html/least-squares-regression/latest/least-squares-regression_en.html"),
                new SearchableEntry("Make a Ten", "https://phet.colorado.edu/sims/html/make-a-ten/latest/make-a-ten_en.html", "https://phet.colorado.edu/sims/html/make-a-ten/latest/make-a-ten_en.html"),
                new SearchableEntry("Masses and Springs", "https://phet.colorado.edu/sims/html/masses-and-springs/latest/masses-and-springs_en.html", "https://phet.colorado.edu/sims/html/masses-and-springs/latest/masses-and-springs_en.html"),
                new SearchableEntry("Masses and Springs: Basics", "https://phet.colorado.edu/sims/html/masses-and-springs-basics/latest/masses-and-springs-basics_en.html", "https://phet.colorado.edu/sims/html/masses-and-springs-basics/latest/masses-and-springs-basics_en.html"),
                new SearchableEntry("Mean: Share and Balance", "https://phet.colorado.edu/sims/html/mean-share-and-balance/latest/mean-share-and-balance_en.html", "https://phet.colorado.edu/sims/html/mean-share-and-balance/latest/mean-share-and-balance_en.html"),
                new SearchableEntry("Molarity", "https://phet.colorado.edu/sims/html/molarity/latest/molarity_en.html", "https://phet.colorado.edu/sims/html/molarity/latest/molarity_en.html"),
                new SearchableEntry("Molecule Polarity", "https://phet.colorado.edu/sims/html/molecule-polarity/latest/molecule-polarity_en.html", "https://phet.colorado.edu/sims/html/molecule-polarity/latest/molecule-polarity_en.html"),
                new SearchableEntry("Molecule Shapes", "https://phet.colorado.edu/sims/html/molecule-shapes/latest/molecule-shapes_en.html", "https://phet.colorado.edu/sims/html/molecule-shapes/latest/molecule-shapes_en.html"),
                new SearchableEntry("Molecule Shapes: Basics", "https://phet.colorado.edu/sims/html/molecule-shapes-basics/latest/molecule-shapes-basics_en.html", "https://phet.colorado.edu/sims/html/molecule-shapes-basics/latest/molecule-shapes-basics_en.html"),
                new SearchableEntry("Molecules and Light", "https://phet.colorado.edu/sims/html/molecules-and-light/latest/molecules-and-light_en.html", "https://phet.colorado.edu/sims/html/molecules-and-light/latest/molecules-and-light_en.html"),
                new SearchableEntry("My Solar System", "https://phet.colorado.edu/sims/html/my-solar-system/latest/my-solar-system_en.html", "https://phet.colorado.edu/sims/html/my-solar-system/latest/my-solar-system_en.html"),
                new SearchableEntry("Natural Selection", "https://phet.colorado.edu/sims/html/natural-selection/latest/natural-selection_en.html", "https://phet.colorado.edu/sims/html/natural-selection/latest/natural-selection_en.html"),
                new SearchableEntry("Neuron", "https://phet.colorado.edu/sims/html/neuron/latest/neuron_en.html", "https://phet.colorado.edu/sims/html/neuron/latest/neuron_en.html"),
                new SearchableEntry("Normal Modes", "https://phet.colorado.edu/sims/html/normal-modes/latest/normal-modes_en.html", "https://phet.colorado.edu/sims/html/normal-modes/latest/normal-modes_en.html"),
                new SearchableEntry("Number Compare", "https://phet.colorado.edu/sims/html/number-compare/latest/number-compare_en.html", "https://phet.colorado.edu/sims/html/number-compare/latest/number-compare_en.html"),
                new SearchableEntry("Number Line: Distance", "https://phet.colorado.edu/sims/html/number-line-distance/latest/number-line-distance_en.html", "https://phet.colorado.edu/sims/html/number-line-distance/latest/number-line-distance_en.html"),
                new SearchableEntry("Number Line: Integers", "https://phet.colorado.edu/sims/html/number-line-integers/latest/number-line-integers_en.html", "https://phet.colorado.edu/sims/html/number-line-integers/latest/number-line-integers_en.html"),
                new SearchableEntry("Number Line: Operations", "https://phet.colorado.edu/sims/html/number-line-operations/latest/number-line-operations_en.html", "https://phet.colorado.edu/sims/html/number-line-operations/latest/number-line-operations_en.html"),
                new SearchableEntry("Number Play", "https://phet.colorado.edu/sims/html/number-play/latest/number-play_en.html", "https://phet.colorado.edu/sims/html/number-play/latest/number-play_en.html"),
                new SearchableEntry("Ohm's Law", "https://phet.colorado.edu/sims/html/ohms-law/latest/ohms-law_en.html", "https://phet.colorado.edu/sims/html/ohms-law/latest/ohms-law_en.html"),
                new SearchableEntry("Pendulum Lab", "https://phet.colorado.edu/sims/html/pendulum-lab/latest/pendulum-lab_en.html", "https://phet.colorado.edu/sims/html/pendulum-lab/latest/pendulum-lab_en.html"),
                new SearchableEntry("pH Scale", "https://phet.colorado.edu/sims/html/ph-scale/latest/ph-scale_en.html", "https://phet.colorado.edu/sims/html/ph-scale/latest/ph-scale_en.html"),
                new SearchableEntry("pH Scale: Basics", "https://phet.colorado.edu/sims/html/ph-scale-basics/latest/ph-scale-basics_en.html", "https://phet.colorado.edu/sims/html/ph-scale-basics/latest/ph-scale-basics_en.html"),
                new SearchableEntry("Plinko Probability", "https://phet.colorado.edu/sims/html/plinko-probability/latest/plinko-probability_en.html", "https://phet.colorado.edu/sims/html/plinko-probability/latest/plinko-probability_en.html"),
                new SearchableEntry("Projectile Data Lab", "https://phet.colorado.edu/sims/html/projectile-data-lab/latest/projectile-data-lab_en.html", "https://phet.colorado.edu/sims/html/projectile-data-lab/latest/projectile-data-lab_en.html"),
                new SearchableEntry("Projectile Motion", "https://phet.colorado.edu/sims/html/projectile-motion/latest/projectile-motion_en.html", "https://phet.colorado.edu/sims/html/projectile-motion/latest/projectile-motion_en.html"),
                new SearchableEntry("Projectile Sampling Distributions", "https://phet.colorado.edu/sims/html/projectile-sampling-distributions/latest/projectile-sampling-distributions_en.html", "https://phet.colorado.edu/sims/html/projectile-sampling-distributions/latest/projectile-sampling-distributions_en.html"),
                new SearchableEntry("Proportion Playground", "https://phet.colorado.edu/sims/html/proportion-playground/latest/proportion-playground_en.html", "https://phet.colorado.edu/sims/html/proportion-playground/latest/proportion-playground_en.html"),
                new SearchableEntry("Quadrilateral", "https://phet.colorado.edu/sims/html/quadrilateral/latest/quadrilateral_en.html", "https://phet.colorado.edu/sims/html/quadrilateral/latest/quadrilateral_en.html"),
                new SearchableEntry("Ratio and Proportion", "https://phet.colorado.edu/sims/html/ratio-and-proportion/latest/ratio-and-proportion_en.html", "https://phet.colorado.edu/sims/html/ratio-and-proportion/latest/ratio-and-proportion_en.html"),
                new SearchableEntry("Reactants, Products and Leftovers", "https://phet.colorado.edu/sims/html/reactants-products-and-leftovers/latest/reactants-products-and-leftovers_en.html", "https://phet.colorado.edu/sims/html/reactants-products-and-leftovers/latest/reactants-products-and-leftovers_en.html"),
                new SearchableEntry("Resistance in a Wire", "https://phet.colorado.edu/sims/html/resistance-in-a-wire/latest/resistance-in-a-wire_en.html", "https://phet.colorado.edu/sims/html/resistance-in-a-wire/latest/resistance-in-a-wire_en.html"),
                new SearchableEntry("Rutherford Scattering", "https://phet.colorado.edu/sims/html/rutherford-scattering/latest/rutherford-scattering_en.html", "https://phet.colorado.edu/sims/html/rutherford-scattering/latest/rutherford-scattering_en.html"),
                new SearchableEntry("Sound Waves", "https://phet.colorado.edu/sims/html/sound-waves/latest/sound-waves_en.html", "https://phet.colorado.edu/sims/html/sound-waves/latest/sound-waves_en.html"),
                new SearchableEntry("States of Matter", "https://phet.colorado.edu/sims/html/states-of-matter/latest/states-of-matter_en.html", "https://phet.colorado.edu/sims/html/states-of-matter/latest/states-of-matter_en.html"),
                new SearchableEntry("States of Matter: Basics", "https://phet.colorado.edu/sims/html/states-of-matter-basics/latest/states-of-matter-basics_en.html", "https://phet.colorado.edu/sims/html/states-of-matter-basics/latest/states-of-matter-basics_en.html"),
                new SearchableEntry("Trig Tour", "https://phet.colorado.edu/sims/html/trig-tour/latest/trig-tour_en.html", "https://phet.colorado.edu/sims/html/trig-tour/latest/trig-tour_en.html"),
                new SearchableEntry("Under Pressure", "https://phet.colorado.edu/sims/html/under-pressure/latest/under-pressure_en.html", "https://phet.colorado.edu/sims/html/under-pressure/latest/under-pressure_en.html"),
                new SearchableEntry("Unit Rates", "https://phet.colorado.edu/sims/html/unit-rates/latest/unit-rates_en.html", "https://phet.colorado.edu/sims/html/unit-rates/latest/unit-rates_en.html"),
                new SearchableEntry("Vector Addition", "https://phet.colorado.edu/sims/html/vector-addition/latest/vector-addition_en.html", "https://phet.colorado.edu/sims/html/vector-addition/latest/vector-addition_en.html"),
                new SearchableEntry("Vector Addition: Equations", "https://phet.colorado.edu/sims/html/vector-addition-equations/latest/vector-addition-equations_en.html", "https://phet.colorado.edu/sims/html/vector-addition-equations/latest/vector-addition-equations_en.html"),
                new SearchableEntry("Wave Interference", "https://phet.colorado.edu/sims/html/wave-interference/latest/wave-interference_en.html", "https://phet.colorado.edu/sims/html/wave-interference/latest/wave-interference_en.html"),
                new SearchableEntry("Wave on a String", "https://phet.colorado.edu/sims/html/wave-on-a-string/latest/wave-on-a-string_en.html", "https://phet.colorado.edu/sims/html/wave-on-a-string/latest/wave-on-a-string_en.html"),
                new SearchableEntry("Waves Intro", "https://phet.colorado.edu/sims/html/waves-intro/latest/waves-intro_en.html", "https://phet.colorado.edu/sims/html/waves-intro/latest/waves-intro_en.html")
        };
        // Arrays.asList gives a fixed-size view of the array, so it is copied into an ArrayList,
        // which allows adding and removing.
        simulationList = new ArrayList<>(Arrays.asList(simulationArray));

        // The adapter gets the list and drives both the rows shown and the search filtering.
        adapter = new SearchableItemAdapter(this, simulationList);
        binding.listView.setAdapter(adapter);
        // Makes rows clickable so the listener below receives taps.
        binding.listView.setClickable(true);

        // Each tap goes through showInterstitialAd first; the navigation in the callback only
        // happens once that call invokes it.
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            showInterstitialAd(() -> {
                // Connectivity is checked at the moment the callback runs, not when the row was
                // tapped, so a connection lost during the interstitial still leads to the offline
                // screen.
                if (!isOnline()) {
                    // The "selection" value the activity was launched with is passed through
                    // unchanged to the offline screen.
                    String type = getIntent().getStringExtra("selection");
                    // The entry comes from the adapter at the tapped position, not from
                    // simulationList, because the list view's positions follow the adapter's
                    // current contents, which may be filtered.
                    SearchableEntry entry = adapter.getItem(position);
                    Intent intent = new Intent(Simulations.this, NoInternet.class);
                    intent.putExtra("selection", type);
                    // Extras for the entry are only added when the lookup returned one; the
                    // selection extra is sent either way.
                    if (entry != null) {
                        intent.putExtra("name", entry.getTitle());
                        intent.putExtra("server", entry.getDescription());
                        intent.putExtra("gdrive", entry.getId());
                    }
                    // The toast is shown after the offline screen is started, prompting the user
                    // to turn on mobile data or Wi-Fi.
                    startActivity(intent);
                    Toast.makeText(Simulations.this, "Switch ON Mobile data or WiFi", Toast.LENGTH_LONG).show();
                } else {
                    // Online path: the launching "selection" value picks which web view screen
                    // hosts the page.
                    String type = getIntent().getStringExtra("selection");
                    SearchableEntry entry = adapter.getItem(position);
                    Intent intent;
                    // Only the exact value "gdrive" opens HostDriveWebview; any other value opens
                    // HostServerWebview.
                    if (type.equals("gdrive")) {
                        intent = new Intent(Simulations.this, HostDriveWebview.class);
                    } else {
                        intent = new Intent(Simulations.this, HostServerWebview.class);
                    }
                    // Both web view screens get the same three extras under the same keys as the
                    // offline screen, so each can read name, server and gdrive the same way.
                    intent.putExtra("name", entry.getTitle());
                    intent.putExtra("server", entry.getDescription());
                    intent.putExtra("gdrive", entry.getId());
                    startActivity(intent);
                }
            });
        });
    }

    /**
     * Releases the banner before the activity is torn down; adView is null if loadBannerAd never
     * ran, and then there is nothing to release.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // The ad is destroyed before super.onDestroy, while the activity is still intact.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausing the banner before super.onPause stops its refresh and any running work while the
        // screen is in the background.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume mirrors pause in reverse order: the activity resumes first, then the banner, if
        // it has been created.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


}
