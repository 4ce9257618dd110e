/*
 * Lists the files in the app's external Download folder and opens a tapped one in another app.
 * onCreate reads the folder once, sorts the files and wraps each in a SearchableEntry whose third
 * argument holds the absolute path. Those entries go to a SearchableItemAdapter, and the click
 * listener turns that path back into a File for openPaper.
 */
package com.brarenor.sa.jobhunt;

import app.nightmode.ui.NightModeAdActivity;
import app.nightmode.ui.SearchableEntry;
import app.nightmode.ui.SearchableItemAdapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the papers that the viewers saved in the app's own external Download folder; a tap opens
 * one in whichever app views its type.
 */
public class Downloads extends NightModeAdActivity {

    private void openPaper(File paper) {
        // The viewer gets a content URI from the FileProvider registered under the package name
        // plus ".fileprovider", not a raw path, and the read grant flag lets it open that URI. The
        // MIME type is whatever the content resolver reports for it.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", paper);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, getContentResolver().getType(uri))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app can open " + paper.getName(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setNightMode(isNightModeEnabled());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle("Downloads");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getExternalFilesDir can return null when the storage is unavailable, and listFiles
        // returns null on an I/O error; either way the list stays empty. The File::isFile filter
        // leaves subfolders out.
        File folder = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File[] files = folder == null ? null : folder.listFiles(File::isFile);
        ArrayList<SearchableEntry> papers = new ArrayList<>();
        if (files != null) {
            // File.compareTo orders by path name, so rows appear in name order.
            Arrays.sort(files);
            for (File file : files) {
                papers.add(new SearchableEntry(file.getName(), "", file.getAbsolutePath()));
            }
        }
        // The empty-state text shows only when no file was found.
        findViewById(R.id.emptyText).setVisibility(papers.isEmpty() ? View.VISIBLE : View.GONE);

        SearchableItemAdapter adapter = new SearchableItemAdapter(this, papers);
        ListView list = findViewById(R.id.listView);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> openPaper(new File(adapter.getItem(position).getId())));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
