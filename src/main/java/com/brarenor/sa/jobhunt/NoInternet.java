/*
 * Shows a retry screen when a subject folder was chosen while offline. onCreate copies the
 * selection and the subject's name, server and gdrive values from the launching intent into
 * fields. The retry button calls openWebviewIfOnline, which checks the active network and then
 * either forwards those same values to one of two webview activities and closes itself, or shows a
 * toast and stays open.
 */
package com.brarenor.sa.jobhunt;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public class NoInternet extends AppCompatActivity {

    private String selection;
    private String subjectName;
    private String subjectServer;
    private String subjectGdrive;
    private int position;

    /**
     * Any connected active network counts as online here, without the validated-internet check
     * NorthWest makes; no active network gives false.
     */
    private boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getActiveNetworkInfo();
        return net != null && net.isConnected();
    }

    private void openWebviewIfOnline() {
        if (this.isConnected()) {
            Intent intent;
            // Only the exact string "gdrive" opens the drive webview; null, "server", "api" or any
            // other value falls through to the server webview.
            if (selection != null && selection.equals("gdrive")) {
                intent = new Intent(this, HostDriveWebview.class);
            } else {
                intent = new Intent(this, HostServerWebview.class);
            }
            intent.putExtra("name", subjectName);
            intent.putExtra("server", subjectServer);
            intent.putExtra("gdrive", subjectGdrive);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so Back from the webview does not
            // land on it again.
            finish();
        } else {
            Toast.makeText(this, "Internet connection is still not available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Let the content draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        setContentView(R.layout.activity_no_internet);

        Toolbar toolbar = findViewById(R.id.topToolBar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("No Internet");
        }

        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(
                getWindow(),
                getWindow().getDecorView()
        );

        if (controller != null) {
            // False gives light status bar icons; true gives dark navigation bar icons.
            controller.setAppearanceLightStatusBars(false);
            controller.setAppearanceLightNavigationBars(true);
        }

        // Respect transparent status bar: pad the AppBarLayout top by status bar inset
        AppBarLayout appBar = findViewById(R.id.appBarLayout);
        ViewCompat.setOnApplyWindowInsetsListener(appBar, (v, insets) -> {
            Insets st = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(0, st.top, 0, 0);
            // Returning the insets unconsumed leaves them available for the rest of the dispatch.
            return insets;
        });

        position = getIntent().getIntExtra("position", -1);
        // A missing extra reads as null here and is passed on as null by a later successful retry.
        selection = getIntent().getStringExtra("selection");
        subjectName = getIntent().getStringExtra("name");
        subjectServer = getIntent().getStringExtra("server");
        subjectGdrive = getIntent().getStringExtra("gdrive");

        Log.d("NoInternet", "selectedServer: " + selection);
        Log.d("NoInternet", "subjectName: " + subjectName);
        Log.d("NoInternet", "subjectServer: " + subjectServer);
        Log.d("NoInternet", "subjectGdrive: " + subjectGdrive);

        MaterialButton btnRetry = findViewById(R.id.btnRetry);
        btnRetry.setOnClickListener(v -> openWebviewIfOnline());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up in the toolbar behaves like Back; returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }
}
