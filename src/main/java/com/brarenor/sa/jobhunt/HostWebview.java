package com.brarenor.sa.jobhunt;

import app.nightmode.ui.NightModeAdActivity;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * The part that HostServerWebview and HostDriveWebview share: the tapped entry's link, read from
 * the extra that linkExtra() names, shown in a WebView that keeps navigation inside the app and
 * titled with the "name" extra. A file that the page downloads is saved into the app's own external
 * Download folder, where the Downloads screen lists it.
 */
public abstract class HostWebview extends NightModeAdActivity {

    protected abstract String linkExtra();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setNightMode(isNightModeEnabled());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(getIntent().getStringExtra("name"));

        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setMimeType(mimeType)
                    .setTitle(fileName)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, fileName);
            ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
            Toast.makeText(this, "Saving " + fileName, Toast.LENGTH_SHORT).show();
        });
        webView.loadUrl(getIntent().getStringExtra(linkExtra()));
    }
}
