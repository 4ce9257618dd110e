package com.brarenor.sa.jobhunt;

import android.app.AlertDialog;
import android.os.Process;

import androidx.activity.OnBackPressedCallback;

/**
 * While enabled, this callback takes the place of the default back action and shows an exit
 * confirmation instead.
 */
class ExitConfirmCallback extends OnBackPressedCallback {
    final ServerChoiceActivity activity;
    ExitConfirmCallback(ServerChoiceActivity activity, boolean enabled) {
        super(enabled);
        this.activity = activity;
    }
    @Override public void handleOnBackPressed() {
        new AlertDialog.Builder(activity)
                .setTitle("E X I T ?")
                .setMessage("Do You Want To Exit?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    // "Yes" sends the task to the background and then ends the process. "No" only
                    // closes the dialog.
                    activity.moveTaskToBack(true);
                    Process.killProcess(Process.myPid());
                    System.exit(1);
                })
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
