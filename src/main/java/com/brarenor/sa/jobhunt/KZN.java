/*
 * Lists Grade 9 KZN subject folders in a searchable list, shows an adaptive banner at the bottom,
 * and routes each tap through an interstitial before opening a viewer. onCreate sets night mode,
 * insets and the toolbar, builds the adapter that the search box filters, and posts setupBannerAd
 * so the banner width comes from the laid-out container. After the interstitial callback,
 * isNetworkAvailable chooses between NoInternet and a web view screen, and the launching intent's
 * "selection" extra chooses which web view. onPause, onResume and onDestroy forward to the banner
 * once it exists.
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

public class KZN extends NightModeAdActivity {
	/**
	 * Generated view binding for the resource list layout; binding.listView receives the adapter.
	 */
	databinding.ResourceListBinding binding;
	private SearchableItemAdapter adapter;
	/**
	 * Raw-typed list of SearchableEntry items that backs the adapter.
	 */
	private ArrayList guides;
	/**
	 * Assigned only inside the posted setupBannerAd, so it can still be null in the lifecycle
	 * callbacks.
	 */
	private AdView adView;
	/**
	 * Looked up from R.id.ad_banner in onCreate; setupBannerAd replaces whatever it holds with the
	 * banner.
	 */
	private FrameLayout adContainer;

	/**
	 * Counts the device as online only when the active network has internet capability and has
	 * also been validated by the system. A null manager, a missing active network or null
	 * capabilities all return false.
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
	 * The banner cannot be sized in the layout file because its adaptive height depends on the
	 * container's width after layout.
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
		// The listener unregisters itself at once, so the banner is sized and its ad requested a
		// single time.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				
				// Width in dp is the pixel width divided by density, truncated; for example 720 px
				// at density 2.0 gives 360 dp for the anchored adaptive size.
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
						// Runs after the size is set, then gives the container that size's pixel
						// height so the space below the list matches the banner.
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
		// Night mode is set before super.onCreate; the final status bar appearance comes from the
		// later call that always passes false.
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
		// The title is the KZN label plus the current four-digit year from the device clock,
		// formatted with the default locale.
		setTitle("Grade 9 KZN - " + new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date()));
		setSupportActionBar(toolbar);

		// Apply insets to the XML root
		View root = findViewById(R.id.root_layout);

		// The root takes the left, right and bottom insets of system bars and cutouts as padding
		// but none at the top, which the app bar takes instead.
		ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
			Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
			v.setPadding(barInsets.left, 0, barInsets.right, barInsets.bottom);

			// Top inset goes to the app bar
			AppBarLayout appBar = findViewById(R.id.app_bar);
			if (appBar != null) {
				Insets statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
				// The app bar gets the status bar inset as padding while its existing bottom
				// padding is kept.
				appBar.setPadding(statusInsets.left, statusInsets.top, statusInsets.right, appBar.getPaddingBottom());
			}

			return WindowInsetsCompat.CONSUMED;
		});

		// Bottom inset goes to the ad banner as a margin
		View adBanner = findViewById(R.id.ad_banner);
		if (adBanner != null) {
			// The banner's bottom margin follows the bottom system bar inset; its layout params
			// must be MarginLayoutParams for the cast to work.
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
		// Deferred with post so setupBannerAd runs after onCreate has finished and the container
		// is attached.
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
				// The complete current text is refiltered on every change; the adapter check
				// guards changes that arrive before the adapter is created below.
				if (adapter != null) adapter.getFilter().filter(s);
			}
			@Override public void afterTextChanged(android.text.Editable s) {}
		});
		// List Logic
		SearchableEntry[] entries = {
							new SearchableEntry("Afrikaans - KZN","https://files.example/Grade%209%20SA%20Papers/KZN/Afrikaans/","https://drive.google.com/drive/folders/1IFFuY8Zy3hStLETdw0yccwTWuuQAukdC?usp=drive_link"),
							new SearchableEntry("Creative Arts - KZN","https://files.example/Grade%209%20SA%20Papers/KZN/Creative%20Arts/","https://drive.google.com/drive/folders/1IClGIsRMWeMuF3q8xbwh88KcqVLG3jdi?usp=drive_link"),
							new SearchableEntry("Economics and Management Sciences - KZN","https://files.example/Grade%209%20SA%20Papers/KZN/EMS/","https://drive.google.com/drive/folders/1IKpuiOw-8sLjpCwArcdZB2WT6cLuyy09?usp=drive_link"),
							new SearchableEntry("English - KZN","https://files.example/Grade%209%20SA%20Papers/KZN/English/","https://drive.google.com/drive/folders/1IJqQJpoLnLKEjk5x0Suge3GVw192QRy-?usp=drive_link"),
							new SearchableEntry("Geography - KZN","https://files.example/Grade%209%20SA%20Papers/KZN/Geography/","https://drive.google.com/drive/folders/1R1enS2a3w45GmZaENnKwXY4vbbbek2kB?usp=drive_link"),
							new SearchableEntry("IsiZulu - KZN","https://files.example/Grade%209%20SA%20Papers/KZN/Isizulu/","https://drive.google.com/drive/folders/1HxYz-JZME0HG9BzJH8pIatRNl9fxF09a?usp=drive_link"),
							new SearchableEntry("Life Orientation - KZN","https://files.example/Grade%209%20SA%20Papers/KZN/LO/","https://drive.google.com/drive/folders/1IFQ50AcuqDhDUBy6RuaUphX-AY5785Fc?usp=drive_link"),
							new SearchableEntry("Mathematics - KZN","https://files.example/Grade%209%20SA%20Papers/KZN/Maths/","https://drive.google.com/drive/folders/1r6NR-Tl7NSHPkHJwhmX5n77_p-L_mXjh?usp=drive_link"),
							new SearchableEntry("Natural Sciences - KZN","https://files.example/Grade%209%20SA%20Papers/KZN/Natural%20Science/","https://drive.google.com/drive/folders/1IBT-eHXXl37Z58TJCOE9Fp6S33miPJNt?usp=drive_link"),
							new SearchableEntry("Social Sciences - KZN","https://files.example/Grade%209%20SA%20Papers/KZN/Social%20Science/","https://drive.google.com/drive/folders/1IAmgH1XUb2g_epHEiT-n9Ed2itn0iyfR?usp=drive_link"),
							new SearchableEntry("Technology - KZN","https://files.example/Grade%209%20SA%20Papers/KZN/Technology/","https://drive.google.com/drive/folders/1Hxc-z3qOPUBl3ePYL8TQimYsmfZPKCe0?usp=drive_link")			
						};
		// Entries keep the order written above; each carries a title, a server URL and a drive
		// URL, passed on as the name, server and gdrive extras.
		guides = new ArrayList<>(Arrays.asList(entries));
		adapter = new SearchableItemAdapter(this, guides);
		binding.listView.setAdapter(adapter);
		binding.listView.setClickable(true);
		// The clicked position refers to the list as currently displayed, so the adapter supplies
		// the entry.
		binding.listView.setOnItemClickListener((AdapterView<?> adapterView, View view, int position, long id) -> {
			// The offline or online decision is made inside the interstitial callback, when it
			// runs, not when the row is tapped.
			showInterstitialAd(() -> {
			if (!isNetworkAvailable()) {
				// No internet connectivity
						
				String selection = getIntent().getStringExtra("selection");
				// Get the item by its position in the data
				SearchableEntry selectedItem = adapter.getItem(position);
				// Offline, NoInternet gets the launching selection plus the entry's fields when
				// getItem returns an entry, and a toast asks the user to turn on data.
				Intent intent = new Intent(KZN.this, NoInternet.class);
				// Pass data to the next activity
				intent.putExtra("selection", selection);
				if (selectedItem != null) {
					intent.putExtra("name", selectedItem.getTitle());
					intent.putExtra("server", selectedItem.getDescription());
					intent.putExtra("gdrive", selectedItem.getId());
				}
				startActivity(intent);
				Toast.makeText(KZN.this, "Switch ON Mobile data or WiFi", Toast.LENGTH_LONG).show();
			} else {
				// Internet connectivity
						
				String selection = getIntent().getStringExtra("selection");
				// Get the item by its position in the data
				SearchableEntry selectedItem = adapter.getItem(position);
				Intent intent;
				// The exact string gdrive selects HostDriveWebview; any other value selects
				// HostServerWebview.
				if (selection.equals("gdrive")) {
					intent = new Intent(KZN.this, HostDriveWebview.class);
				} else {
					intent = new Intent(KZN.this, HostServerWebview.class);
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
		// The banner is released before super.onDestroy; the check covers the case where it was
		// never created.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// The banner is paused ahead of super.onPause, mirroring onResume, which resumes it only
		// after super.onResume.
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
