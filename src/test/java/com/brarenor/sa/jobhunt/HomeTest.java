/*
 * Drives the launcher, home screen and About dialog, with the saved host choice in the UserChoice
 * preferences as shared state. The choice screen writes one of three flags, MainActivity reads
 * them, and the About dialog's reset clears them. The helpers choice, home and about read that
 * file, set a flag and start MainActivity, and open the About dialog from the options menu;
 * tearDown closes the app after every test. The tests cover tile routing through the selection
 * extra, the dialog's version, changelog, host label, mail, rate, disclaimer and night-mode
 * controls, and the exit prompt shown on back.
 */
package com.brarenor.sa.jobhunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** First-run choice, home screen, About dialog, exit prompt, night mode. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The choice screen and the home screen share this preference file; the loop below shows that
     * once it is cleared, the next launch shows the choice screen again.
     */
    private static SharedPreferences choice() {
        return AppStart.context().getSharedPreferences("UserChoice", Context.MODE_PRIVATE);
    }

    /**
     * Adds one flag and starts MainActivity directly. Flags set earlier in the same test stay
     * stored, which the drive check at the end of the tile test relies on.
     */
    private static Activity home(String flag) throws Exception {
        choice().edit().putBoolean(flag, true).apply();
        return AppStart.start(new Intent(AppStart.context(), MainActivity.class));
    }

    /**
     * Returns whichever dialog was shown last, so it must follow the menu click directly; each
     * call opens a fresh About dialog.
     */
    private static Dialog about(Activity home) {
        shadowOf(home).clickMenuItem(R.id.action_about);
        return ShadowDialog.getLatestDialog();
    }

    @After
    public void tearDown() {
        AppStart.close();
    }

    @Test
    public void appStartsOnItsLauncherChoiceScreen() throws Exception {
        // With no saved choice, launching lands on ServerChoiceActivity, which requests only the
        // notification permission.
        Activity first = AppStart.launch();
        assertTrue(first instanceof ServerChoiceActivity);
        assertTrue(AppStart.context() instanceof MyApplication);
        assertEquals("Google Drive", ((TextView) first.findViewById(R.id.gdriveButton)).getText().toString());
        assertEquals("Web Server", ((TextView) first.findViewById(R.id.serverButton)).getText().toString());
        assertEquals("Rest API's", ((TextView) first.findViewById(R.id.apiButton)).getText().toString());
        assertEquals(List.of(Manifest.permission.POST_NOTIFICATIONS),
                List.of(shadowOf(first).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void eachChoiceIsSavedAndOpensHomeAndLaterLaunchesSkipTheChoice() throws Exception {
        // Buttons and cards are checked separately. The three arrays pair by index: each control
        // must produce the selection extra and preference flag at the same position (note the
        // capital A in ApiSelected).
        int[] controls = {R.id.gdriveButton, R.id.serverButton, R.id.apiButton, R.id.gdriveCard, R.id.serverCard, R.id.apiCard};
        String[] selections = {"gdrive", "server", "api", "gdrive", "server", "api"};
        String[] flags = {"gdriveSelected", "serverSelected", "ApiSelected", "gdriveSelected", "serverSelected", "ApiSelected"};
        for (int i = 0; i < controls.length; i++) {
            // Cleared on every pass, so the count of true values below proves that one click sets
            // exactly one flag.
            choice().edit().clear().apply();
            Activity chooser = AppStart.launch();
            chooser.findViewById(controls[i]).performClick();
            Intent opened = shadowOf(chooser).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(selections[i], opened.getStringExtra("selection"));
            assertTrue(choice().getBoolean(flags[i], false));
            assertEquals(1, choice().getAll().values().stream().filter(Boolean.TRUE::equals).count());
            assertTrue(chooser.isFinishing());
        }
        // The last pass leaves ApiSelected stored, so this launch skips the choice: the chooser
        // finishes at once and forwards to MainActivity.
        Activity again = AppStart.launch();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choicePrecedenceIsDriveThenServerThenApi() throws Exception {
        // Server and drive are both set, and the dialog reports Google Drive, so drive outranks
        // server.
        choice().edit().putBoolean("serverSelected", true).putBoolean("gdriveSelected", true).apply();
        Activity home = AppStart.start(new Intent(AppStart.context(), MainActivity.class));
        TextView hosted = about(home).findViewById(R.id.currentlyHosted);
        assertEquals("Currently Selected: Google Drive", hosted.getText().toString());
    }

    @Test
    public void everyTileOpensItsSectionWithTheSelectionKey() throws Exception {
        // Ten tiles, each paired by index with the section activity it must open.
        int[] tiles = {R.id.south_africa_button, R.id.study_guides_button, R.id.gauteng_button, R.id.eastern_cape_button,
                R.id.kwazulu_natal_button, R.id.free_state_button, R.id.lpmp_button, R.id.wcnc_button,
                R.id.north_west_button, R.id.simulations_button};
        Class<?>[] sections = {SouthAfrica.class, StudyGuides.class, Gauteng.class, EasternCape.class, KZN.class,
                FreeState.class, LPMP.class, WCNC.class, NorthWest.class, Simulations.class};
        // Under the API choice, every tile still sends selection server; API shares the web-server
        // route.
        Activity home = home("ApiSelected");
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // Runs one second of posted main-looper work before the started intent is read, as
            // SectionsTest's tap does for the interstitial gate.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(sections[i].getName(), opened.getComponent().getClassName());
            assertEquals("server", opened.getStringExtra("selection"));
        }
        // ApiSelected from above is still stored, so this home has both drive and API set; drive
        // must win, so the Gauteng tile sends gdrive.
        Activity driveHome = home("gdriveSelected");
        driveHome.findViewById(R.id.gauteng_button).performClick();
        assertEquals("gdrive", shadowOf(driveHome).getNextStartedActivity().getStringExtra("selection"));
    }

    @Test
    public void aboutShowsVersionChangelogAndHost() throws Exception {
        Dialog dialog = about(home("serverSelected"));
        // The version text keeps one leading and one trailing newline.
        assertEquals("\nVersion v1.0\n", ((TextView) dialog.findViewById(R.id.versionTextView)).getText().toString());
        String changelog = ((TextView) dialog.findViewById(R.id.changelogTextView)).getText().toString();
        // For a current year Y, the changelog must hold lines for Y, Y-1 and Y-2, each starting
        // with a star, and must not mention Y-3 anywhere.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int y = year; y >= year - 2; y--) {
            // Putting a newline in front lets the first changelog line match the same pattern as
            // the later ones.
            assertTrue("each year begins its own line", ("\n" + changelog).contains("\n⭐" + y + " Grade 9 Papers Added"));
        }
        assertFalse(changelog.contains(String.valueOf(year - 3)));
        assertEquals("Currently Selected: Web Server", ((TextView) dialog.findViewById(R.id.currentlyHosted)).getText().toString());
    }

    @Test
    public void resetClearsEveryChoiceIncludingApiAndShowsTheChoiceAgain() throws Exception {
        Activity home = home("ApiSelected");
        // Reset removes every key, not just the API flag that was set, so the file ends up empty.
        about(home).findViewById(R.id.resetButton).performClick();
        assertTrue(choice().getAll().isEmpty());
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ServerChoiceActivity.class.getName(), opened.getComponent().getClassName());
        // Started again with nothing saved, the choice screen stays open instead of forwarding to
        // MainActivity as it does at the end of the choice test.
        assertFalse(AppStart.start(opened).isFinishing());
    }

    @Test
    public void reportMailsTheLevelVersionAndHost() throws Exception {
        Activity home = home("gdriveSelected");
        // Registers a compose activity with a mailto SENDTO filter in the shadow package manager,
        // so a mailto SENDTO intent has an activity to resolve to.
        ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addDataScheme("mailto");
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(AppStart.context().getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(AppStart.context().getPackageManager()).addIntentFilterForActivity(mailApp, mailto);
        about(home).findViewById(R.id.reportButton).performClick();
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        // The subject is built from the grade, the version and the host label; here the label is
        // Google Drive, from the gdrive flag.
        assertEquals("Bug Report( Grade 9 v1.0 - Host: Google Drive)", sent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void rateOpensTheStoreExceptOnSamsungWhereItIsGone() throws Exception {
        Activity home = home("serverSelected");
        about(home).findViewById(R.id.rateButton).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/"));

        // Build.MANUFACTURER is overwritten by reflection. The dialog reopened afterwards must
        // hide the rate button, so the check runs when the dialog is built, not earlier.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "samsung");
        assertEquals(View.GONE, about(home).findViewById(R.id.rateButton).getVisibility());
    }

    @Test
    public void disclaimerButtonOpensTheDisclaimer() throws Exception {
        Activity home = home("serverSelected");
        about(home).findViewById(R.id.disclaimerButton).performClick();
        Activity disclaimer = AppStart.next(home);
        assertTrue(disclaimer instanceof Disclaimer);
        assertEquals("Disclaimer", disclaimer.getTitle().toString());
    }

    @Test
    public void nightModeSwitchIsSavedAndEveryScreenOpensInIt() throws Exception {
        Activity home = home("serverSelected");
        ((SwitchCompat) about(home).findViewById(R.id.nightModeSwitch)).setChecked(true);
        // Turning the switch on stores the night flag and finishes home; AppStart.next then gives
        // a new MainActivity already in night configuration.
        assertTrue(AppStart.context().getSharedPreferences("night_mode_prefs", Context.MODE_PRIVATE).getBoolean("night_mode_enabled", false));
        assertTrue(home.isFinishing());
        Activity restarted = AppStart.next(home);
        assertTrue(restarted instanceof MainActivity);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits. The chooser started
        // next shows that the default mode also reaches screens opened later.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, restarted.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        Activity chooser = AppStart.start(new Intent(AppStart.context(), ServerChoiceActivity.class));
        assertEquals(Configuration.UI_MODE_NIGHT_YES, chooser.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void backAsksBeforeExitingAndNoStays() throws Exception {
        // The first-run chooser and the home screen must show the same exit prompt.
        for (Activity screen : new Activity[]{AppStart.launch(), home("serverSelected")}) {
            ((androidx.activity.ComponentActivity) screen).getOnBackPressedDispatcher().onBackPressed();
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            // Title, message and positive label must match exactly, including the spaced-out
            // title.
            assertEquals("E X I T ?", shadowOf(prompt).getTitle().toString());
            assertEquals("Do You Want To Exit?", shadowOf(prompt).getMessage().toString());
            assertEquals("Yes", prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            // No must dismiss the prompt and leave the screen running; idling the looper lets the
            // dismissal take effect before the checks.
            prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(prompt.isShowing());
            assertFalse(screen.isFinishing());
        }
    }
}
