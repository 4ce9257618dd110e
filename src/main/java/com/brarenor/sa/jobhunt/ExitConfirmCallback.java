package com.brarenor.sa.jobhunt;

import android.app.AlertDialog;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

/**
 * While enabled, this callback takes the place of the default back action and shows an exit
 * confirmation instead. MainActivity and ServerChoiceActivity both use it.
 */
class ExitConfirmCallback extends OnBackPressedCallback {

final AppCompatActivity activity;

ExitConfirmCallback(AppCompatActivity activity, boolean enabled) {
        super(enabled);
        this.activity = activity;
        }

@Override
public void handleOnBackPressed() {

        // Every Back press opens this prompt. "Yes" moves the task back and then ends the process
        // outright, so onDestroy does not run for open screens. "No" only closes the dialog.
        new AlertDialog.Builder(activity)
        .setTitle("E X I T ?")
        .setMessage("Do You Want To Exit?")
        .setPositiveButton("Yes", (dialog, which) -> {
        activity.moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
        })
        .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
        .show();
        }
}
