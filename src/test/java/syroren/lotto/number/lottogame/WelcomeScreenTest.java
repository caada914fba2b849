/*
 * Drives WelcomeScreen under Robolectric and checks its menu navigation, the interstitial ad that
 * gates some launches, the exit dialog shown on back, and the in-app update checks. The tests
 * share three pieces of static state: AdManager.interstitialAd,
 * ClickCounter.lastResultActivityClickCount and the one AppUpdateService that UpdateManagerFactory
 * hands out. Each test resets that state first and then builds a fresh screen. Work posted to the
 * main looper only runs when idle() is called, so tests idle before they check anything that such
 * work produces.
 */
package syroren.lotto.number.lottogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ads.AdManager;
import appupdate.AppUpdateService;
import appupdate.UpdateManagerFactory;
import counters.ClickCounter;
import interstitial.InterstitialAd;

/**
 * The main menu (issue 3): its five entries and the ad shown every third launch, the exit dialog
 * on back, and the in-app update checks.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenTest {

    /**
     * Static fields and the factory's single service outlive a test, so without this reset one
     * test's ad, click count or update state would leak into the next. 1 and 0 are the no-update
     * and unknown values given in the service's own doc.
     */
    @Before
    public void resetSharedState() {
        AdManager.interstitialAd = null;
        ClickCounter.lastResultActivityClickCount = 0;
        AppUpdateService service = UpdateManagerFactory.create();
        service.availability = 1;
        service.installStatus = 0;
    }

    /**
     * Runs every task queued on the main looper, such as the ads start-up callback or a posted
     * update-info result.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start, resume and visible. The idle that follows
     * lets the start-up work posted in that sequence finish before the caller asserts anything.
     */
    private static WelcomeScreen start() {
        WelcomeScreen screen = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        idle();
        return screen;
    }

    /**
     * Gives the intent of the activity the click started, or null when nothing started, as happens
     * when an ad is shown instead. Reading the intent also consumes it from the shadow's queue.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Besides matching the class name, this really launches the target with the intent, so a
     * target that crashes on that intent fails the test.
     */
    private static void assertOpens(Class<? extends Activity> target, Intent intent) {
        assertEquals(target.getName(), intent.getComponent().getClassName());
        Activity next = Robolectric.buildActivity(target, intent).setup().get();
        assertTrue(target.isInstance(next));
    }

    /**
     * After an ad closes, a fresh one must be loaded: the field must be non-null and a different
     * instance from the ad that was shown.
     */
    private static void assertNextAdLoaded(InterstitialAd shown) {
        assertNotNull(AdManager.interstitialAd);
        assertNotSame(shown, AdManager.interstitialAd);
    }

    @Test
    public void eachMenuEntryOpensItsScreen() {
        WelcomeScreen screen = start();
        // ids and targets are parallel arrays, so index i pairs a menu entry with the screen it
        // opens.
        int[] ids = {R.id.menuPicks, R.id.menuGenerator, R.id.menuLuckyNumber, R.id.menuSpinner, R.id.menuResults};
        Class<?>[] targets = {HomeScreen.class, MachineGenerator.class, CalculateOneLuckyNumber.class,
                SpinnerNumber.class, GiftCard.class};
        for (int i = 0; i < ids.length; i++) {
            assertOpens(targets[i].asSubclass(Activity.class), click(screen, ids[i]));
        }
        // The reset left no ad loaded, so each of the five clicks opens its screen directly and
        // adds one.
        assertEquals(5, ClickCounter.lastResultActivityClickCount);
    }

    @Test
    public void interstitialGatesEveryThirdLaunchUntilItCloses() {
        WelcomeScreen screen = start();
        AdManager.loadInterstitial(screen);
        InterstitialAd shown = AdManager.interstitialAd;

        // With the count at 0 and an ad loaded, the click shows the ad and starts nothing. The
        // count stays at 0 until the ad closes.
        assertNull(click(screen, R.id.menuPicks));
        assertEquals(0, ClickCounter.lastResultActivityClickCount);
        idle();
        // The launch held back by the ad happens only after the looper idles.
        assertOpens(HomeScreen.class, shadowOf(screen).getNextStartedActivity());
        assertEquals(1, ClickCounter.lastResultActivityClickCount);
        assertNextAdLoaded(shown);
        // Keeps the second ad so the check at the end compares against it and not the first.
        shown = AdManager.interstitialAd;

        // At counts 1 and 2 no ad gates the launch, which brings the count to 3.
        assertOpens(MachineGenerator.class, click(screen, R.id.menuGenerator));
        assertOpens(SpinnerNumber.class, click(screen, R.id.menuSpinner));
        assertEquals(3, ClickCounter.lastResultActivityClickCount);

        // At count 3 the ad gates the launch again.
        assertNull(click(screen, R.id.menuResults));
        assertEquals(3, ClickCounter.lastResultActivityClickCount);
        idle();
        assertOpens(GiftCard.class, shadowOf(screen).getNextStartedActivity());
        assertEquals(4, ClickCounter.lastResultActivityClickCount);
        assertNextAdLoaded(shown);
    }

    @Test
    public void backAsksToExitAndNoKeepsTheAppYesClosesIt() {
        WelcomeScreen screen = start();
        screen.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());

        // A second back press builds a new dialog, and getLatestDialog returns that one.
        screen.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void availableUpdateStartsTheImmediateFlowAndNoUpdateStartsNothing() {
        WelcomeScreen screen = start();
        // With the default availability of 1, the screen starts no update flow and shows no
        // dialog.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertNull(ShadowDialog.getLatestDialog());

        // The factory returns the same shared service, so this change reaches the screen started
        // next.
        UpdateManagerFactory.create().availability = 2;
        WelcomeScreen updating = start();
        ShadowActivity.IntentForResult started = shadowOf(updating).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(500, started.requestCode);
    }

    @Test
    public void downloadedUpdateOffersRestartOnResumeThatCompletesIt() {
        AppUpdateService service = UpdateManagerFactory.create();
        service.installStatus = 11;
        // The controller stops after create and start, which shows that the restart dialog appears
        // only once the screen resumes.
        ActivityController<WelcomeScreen> controller = Robolectric.buildActivity(WelcomeScreen.class).create().start();
        idle();
        assertNull(ShadowDialog.getLatestDialog());

        controller.resume().visible();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Pressing the positive button completes the update, which moves the status from 11
        // (downloaded) to 4 (installed).
        assertEquals(4, service.installStatus);
    }
}
