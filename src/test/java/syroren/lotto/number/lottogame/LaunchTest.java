/*
 * Starts the app from the launch intent the package manager resolves for the package, builds that
 * activity through setup, then checks what follows on the main looper. The first test expects the
 * launcher to be Splash, an interstitial loaded after one idle, and WelcomeScreen only after five
 * more simulated seconds, with Splash finishing. The second removes the active network and expects
 * the consent error to be shown as a toast. Both print the names of the screens they start or
 * reach.
 */
package syroren.lotto.number.lottogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ads.AdManager;

/**
 * Starts the app as Android would: the launcher activity that the manifest names, then the
 * consent update, the ads start and Splash's five-second hand-over. The README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher's class is found by name from the resolved intent. The cast is unchecked
        // because only a name is known, and buildActivity needs an Activity class.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Started " + launcher.getSimpleName());
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    @Test
    public void launcherSplashArrivesAtWelcomeScreenAfterFiveSeconds() throws Exception {
        Activity splash = launch().get();
        assertTrue(splash instanceof Splash);
        shadowOf(Looper.getMainLooper()).idle();
        // Ads have started and the interstitial is loaded; the hand-over waits five seconds.
        assertNotNull(AdManager.interstitialAd);
        // Before the five seconds pass, Splash has started nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeScreen.class.getName(), next.getComponent().getClassName());
        // Splash finishes itself, so back from WelcomeScreen does not return to it.
        assertTrue(splash.isFinishing());
        System.out.println("Arrived at " + next.getComponent().getShortClassName().substring(1));
    }

    @Test
    public void consentFailureShowsTheError() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes the consent update fail, and its error code and message
        // appear in the toast checked below.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Error: 2: No network to update consent information", ShadowToast.getTextOfLatestToast());
    }
}
