/*
 * Shows a searchable list of Grade 9 GP subject folders, with an adaptive banner ad at the bottom
 * and an interstitial before each selection. onCreate applies night mode, edge-to-edge insets and
 * the toolbar, then posts setupBannerAd so the banner is sized only after its container is laid
 * out, and fills the adapter that the search box filters. A tapped row is resolved through the
 * adapter; after the interstitial callback, isNetworkAvailable chooses between the NoInternet
 * screen and a web view screen, and the launching intent's "selection" extra chooses which web
 * view. The lifecycle overrides pause, resume and destroy the banner once setupBannerAd has
 * created it.
 */
package com.brarenor.sa.jobhunt;

import app.nightmode.ui.NightModeAdActivity;
import app.nightmode.ui.SearchableEntry;
import app.nightmode.ui.SearchableItemAdapter;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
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

public class Gauteng extends NightModeAdActivity {
	/**
	 * Generated view binding for the resource list layout; its listView shows the entries built in
	 * onCreate.
	 */
	databinding.ResourceListBinding binding;
	private SearchableItemAdapter adapter;
	/**
	 * Raw-typed backing list handed to the adapter, holding the SearchableEntry items created in
	 * onCreate.
	 */
	private ArrayList guides;
	/**
	 * Stays null until the posted setupBannerAd runs, which is why each lifecycle override checks
	 * it first.
	 */
	private AdView adView;
	/**
	 * The same view as R.id.ad_banner, cast to FrameLayout; after setupBannerAd its only child is
	 * the banner.
	 */
	private FrameLayout adContainer;

	/**
	 * True only when an active network exists and reports both internet capability and system
	 * validation. A missing manager, no active network or null capabilities each give false, so a
	 * connected but unvalidated network counts as offline.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
		if (cm == null) return false;
		Network network = cm.getActiveNetwork();
		if (network == null) return false;
		NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
		return capabilities != null && 
			   capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
			   capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
	}

	/**
	 * The banner is built in code because its adaptive size depends on the container's measured
	 * width, which is unknown until layout.
	 */
	private void setupBannerAd() {
		// Create the AdView dynamically
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.banner_ad_id));
		
		// Remove existing views and add the AdView
		adContainer.removeAllViews();
		adContainer.addView(adView);
		
		// Size the ad once the container has been laid out
		ViewTreeObserver vto = adContainer.getViewTreeObserver();
		// The listener removes itself on its first call, so sizing and loading happen once per
		// setupBannerAd call rather than on every later layout pass.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				
				// Converts the container width from pixels to dp, as the adaptive size call
				// expects, truncating the result; for example 1080 px at density 2.625 gives 411
				// dp.
				int adWidth = (int) (adContainer.getWidth() / getResources().getDisplayMetrics().density);
				AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getApplicationContext(), adWidth);
				adView.setAdSize(adSize);
				
				// Load the ad
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
				
				// Adjust container height to the ad's height
				adView.post(new Runnable() {
					@Override
					public void run() {
						// Posted so it runs after the ad view has taken its size; the container
						// height is then set to that size in pixels, so the bar reserves exactly
						// the banner's space.
						int height = adView.getAdSize().getHeightInPixels(getApplicationContext());
						adContainer.getLayoutParams().height = height;
						adContainer.requestLayout();
					}
				});
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Check night mode status before applying
		boolean isNightMode = isNightModeEnabled();
		// Read and applied before super.onCreate; the same flag feeds the first status bar call
		// below, though the second call always sets false and decides the final appearance.
		setNightMode(isNightMode);
		
		super.onCreate(savedInstanceState);
		
		// Edge-to-edge
		EdgeToEdge.enable(this);
		
		// System bar appearance follows night mode
		WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
			.setAppearanceLightStatusBars(!isNightMode);
		
		// Then set to false regardless of night mode
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
                .setAppearanceLightStatusBars(false);
		
		binding = databinding.ResourceListBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
		// The title is the region label followed by the current four-digit year, taken from the
		// device clock and formatted in the default locale.
		setTitle("Grade 9 GP - " + new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date()));
		setSupportActionBar(toolbar);
		// Apply insets to the XML root
		View root = findViewById(R.id.root_layout);

		// The root keeps the side and bottom insets of system bars and cutouts as padding, with
		// zero top padding, because the top inset goes to the app bar instead.
		ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
			Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
			v.setPadding(barInsets.left, 0, barInsets.right, barInsets.bottom);

			// Top inset goes to the app bar
			AppBarLayout appBar = findViewById(R.id.app_bar);
			if (appBar != null) {
				Insets statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
				// Only the status bar inset is applied here, and the app bar keeps its own bottom
				// padding.
				appBar.setPadding(statusInsets.left, statusInsets.top, statusInsets.right, appBar.getPaddingBottom());
			}

			return WindowInsetsCompat.CONSUMED;
		});

		// Bottom inset goes to the ad banner as a margin
		View adBanner = findViewById(R.id.ad_banner);
		if (adBanner != null) {
			// The bottom system bar inset becomes the banner's bottom margin; this needs the
			// banner's layout params to be margin params, or the cast throws.
			ViewCompat.setOnApplyWindowInsetsListener(adBanner, (v, insets) -> {
				Insets navInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
				params.bottomMargin = navInsets.bottom;
				v.setLayoutParams(params);
				return WindowInsetsCompat.CONSUMED;
			});
		}

		// AdMob
		MobileAds.initialize(this, initializationStatus -> {});
		
		// Setup banner ad - find container after setContentView
		adContainer = findViewById(R.id.ad_banner);
		// Posting queues setupBannerAd on the main thread to run after onCreate returns, once the
		// container is attached to the window.
		adContainer.post(new Runnable() {
			@Override
			public void run() {
				setupBannerAd();
			}
		});
		
		// Search Logic
		android.widget.EditText search = findViewById(R.id.etSearch);
		search.addTextChangedListener(new android.text.TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each change sends the whole current text to the adapter's filter; the null check
				// covers any text change before the adapter is assigned further down.
				if (adapter != null) adapter.getFilter().filter(s);
			}
			@Override public void afterTextChanged(android.text.Editable s) {}
		});
		// List Logic
		SearchableEntry[] entries = {
							new SearchableEntry("#Study Guides - GP","https://files.example/3.Gauteng%20Server/Gr09/%23Study%20Guides/","https://drive.google.com/drive/folders/1BVp94lsgINBKmV8YmM9qFhqhFdeWF_Vw?usp=drive_link"),
							new SearchableEntry("Afrikaans - GP","https://files.example/3.Gauteng%20Server/Gr09/Afrikaans/","https://drive.google.com/drive/folders/1BLir-oAAT00YkmAqewFAiXJKBSicG3j9?usp=drive_link"),
							new SearchableEntry("Creative Arts - GP","https://files.example/3.Gauteng%20Server/Gr09/Creative%20Arts/","https://drive.google.com/drive/folders/1_0dM9l600137mWxPGgFas4pshVWOMo02?usp=drive_link"),
							new SearchableEntry("Economic and Management Sciences - GP","https://files.example/3.Gauteng%20Server/Gr09/Economic%20and%20Management%20Sciences/","https://drive.google.com/drive/folders/1BYH4TMXxNQV3OLa-_I-_fDizpLKWBHIg?usp=drive_link"),
							new SearchableEntry("English - GP","https://files.example/3.Gauteng%20Server/Gr09/English%20%28FAL%29/","https://drive.google.com/drive/folders/1BWFwIjSoK4OZavvYCn_K29-X6h5Lv6t9?usp=drive_link"),
							new SearchableEntry("Geography - GP","https://files.example/3.Gauteng%20Server/Gr09/Geography/","https://drive.google.com/drive/folders/1BkM4CnHSrKUjnuoYQG_OZ_p2IEH8LnTY?usp=drive_link"),
							new SearchableEntry("History - GP","https://files.example/3.Gauteng%20Server/Gr09/History/","https://drive.google.com/drive/folders/1BYJKH-0DrPOu5tP5ZsiyudVOhyVPfgvi?usp=drive_link"),
							new SearchableEntry("Life Orientation - GP","https://files.example/3.Gauteng%20Server/Gr09/LO/","https://drive.google.com/drive/folders/1BluEsCQqLvcaxoVBN4wZ5ORhlixqYGSE?usp=drive_link"),
							new SearchableEntry("Mathematics - GP","https://files.example/3.Gauteng%20Server/Gr09/Mathematics/","https://drive.google.com/drive/folders/1C84Fh3pkLxohFppFRBtx30rfxjzAEgt8?usp=drive_link"),
							new SearchableEntry("Natural Sciences - GP","https://files.example/3.Gauteng%20Server/Gr09/Natural%20Sciences/","https://drive.google.com/drive/folders/1CrUKAprF-hrN3fk6q0x0vDewiDXc4jZW?usp=drive_link"),
							new SearchableEntry("Social Sciences - GP","https://files.example/3.Gauteng%20Server/Gr09/Social%20Sciences/","https://drive.google.com/drive/folders/1MklnobYYH_0Up44Da0Qd5RABUz5zC9Nx?usp=drive_link"),
							new SearchableEntry("Technology - GP","https://files.example/3.Gauteng%20Server/Gr09/Technology/","https://drive.google.com/drive/folders/1Mn4V7fRtfezm-Ssfb3KEzkVfEZtgc1f2?usp=drive_link")
						};
		// Each entry holds a title, a server folder URL and a drive folder URL, read back on tap
		// as getTitle, getDescription and getId.
		guides = new ArrayList<>(Arrays.asList(entries));
		adapter = new SearchableItemAdapter(this, guides);
		binding.listView.setAdapter(adapter);
		binding.listView.setClickable(true);
		// The position is a row of the list view as it is currently shown, so the entry is fetched
		// through the adapter instead of indexing guides.
		binding.listView.setOnItemClickListener((AdapterView<?> adapterView, View view, int position, long id) -> {
			// Navigation runs inside the callback given to showInterstitialAd, so the network
			// check happens when that callback fires, not at tap time.
			showInterstitialAd(() -> {
			if (!isNetworkAvailable()) {
				// No internet connectivity
				
				String selection = getIntent().getStringExtra("selection");
				// Get the item by its position in the data
				SearchableEntry selectedItem = adapter.getItem(position);
				// The offline path forwards the launching selection and, when the entry exists,
				// its three fields, so NoInternet receives the same item and selection.
				Intent intent = new Intent(Gauteng.this, NoInternet.class);
				// Pass data to the next activity
				intent.putExtra("selection", selection);
				if (selectedItem != null) {
					intent.putExtra("name", selectedItem.getTitle());
					intent.putExtra("server", selectedItem.getDescription());
					intent.putExtra("gdrive", selectedItem.getId());
				}
				startActivity(intent);
				Toast.makeText(Gauteng.this, "Switch ON Mobile data or WiFi", Toast.LENGTH_LONG).show();
			} else {
				// Internet connectivity
				 
				String selection = getIntent().getStringExtra("selection");
				// Get the item by its position in the data
				SearchableEntry selectedItem = adapter.getItem(position);
				Intent intent;
				// Only the exact value gdrive opens HostDriveWebview; every other selection value
				// opens HostServerWebview.
				if (selection.equals("gdrive")) {
					intent = new Intent(Gauteng.this, HostDriveWebview.class);
				} else {
					intent = new Intent(Gauteng.this, HostServerWebview.class);
				}
				// Pass data to the next activity
				intent.putExtra("name", selectedItem.getTitle());
				intent.putExtra("server", selectedItem.getDescription());
				intent.putExtra("gdrive", selectedItem.getId());
				startActivity(intent);
			}});
		});
	}
		
	@Override
    public void onDestroy() {
        // The banner is destroyed before the activity is torn down; adView is still null if
        // setupBannerAd never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, so it is
        // only active while the activity is in the foreground.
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
