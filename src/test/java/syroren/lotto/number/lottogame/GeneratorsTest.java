/*
 * Drives the number-generating screens under Robolectric: the machine generator and its result
 * balls, the date-based lucky number screen, the spinning wheel, the spinner screen's back
 * handling, and system-bar hiding on four screens. Gated clicks start nothing at first; idling the
 * main looper lets the ad path finish and the next activity start, which next() then builds from
 * the started intent. layOut is also used by LiveResultsTest to measure screens at a fixed
 * 480x800.
 */
package syroren.lotto.number.lottogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import ads.AdManager;
import counters.ClickCounter;

/**
 * Issue 5: the machine generator, the one lucky number from a date and the number spinner.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneratorsTest {

    @Before
    public void resetSharedState() {
        // Both are static and outlive each activity, so they are cleared here or one test's ad or
        // click count would change whether the next test's click is gated.
        AdManager.interstitialAd = null;
        ClickCounter.lastResultActivityClickCount = 0;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the intent the source activity started, checks that it targets the expected class, and
     * builds that activity from it so the source's extras reach it. getNextStartedActivity removes
     * the intent it returns, so call this once per started activity.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void generateOpensResultWithSelectedCountOfBallsAfterTheAd() {
        MachineGenerator generator = Robolectric.buildActivity(MachineGenerator.class).setup().get();
        Spinner spinner = generator.findViewById(R.id.generateSpinner);
        assertEquals(5, spinner.getCount());
        // Spinner positions 0 to 4 hold the ball counts 3 to 7, so selecting position 2 below asks
        // for 5 balls.
        for (int i = 0; i < 5; i++) {
            assertEquals(String.valueOf(i + 3), spinner.getItemAtPosition(i).toString());
        }
        spinner.setSelection(2);
        AdManager.loadInterstitial(generator);

        generator.findViewById(R.id.button).performClick();
        // With an interstitial loaded, the click does not start the result screen at once; it
        // appears only after the looper is idled.
        assertNull(shadowOf(generator).getNextStartedActivity());
        idle();

        // Peek leaves the intent queued so next() below can still take it.
        Intent intent = shadowOf(generator).peekNextStartedActivity();
        assertEquals("5", intent.getStringExtra("total"));
        // The one gated click raises the shared counter from 0 to 1.
        assertEquals(1, ClickCounter.lastResultActivityClickCount);
        // The test expects an interstitial to be present again once the ad path has finished.
        assertNotNull(AdManager.interstitialAd);
        MachineGeneratorResult result = next(generator, MachineGeneratorResult.class);
        LinearLayout balls = result.findViewById(R.id.resultLayout);
        assertEquals(5, balls.getChildCount());
        // Laying out first makes getRight meaningful for each ball in the loop below.
        layOut(result);
        for (int i = 0; i < 5; i++) {
            int ball = Integer.parseInt(((TextView) balls.getChildAt(i)).getText().toString());
            // Each ball must fall in 11 to 49, end within the 480-pixel screen width and use the
            // blue ball drawable.
            assertTrue("ball " + ball, ball >= 11 && ball <= 49);
            assertTrue("ball " + i + " runs off the screen", balls.getChildAt(i).getRight() <= 480);
            assertEquals(R.drawable.result_blue, shadowOf(balls.getChildAt(i).getBackground()).getCreatedFromResId());
        }
    }

    /** Lays the whole screen out at 480x800, as a small phone shows it. */
    static void layOut(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        int exactly = View.MeasureSpec.EXACTLY;
        // EXACTLY specs force the decor view to exactly 480 by 800 pixels, whatever size the
        // layout asks for; layout then places it at the origin.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, exactly), View.MeasureSpec.makeMeasureSpec(800, exactly));
        decor.layout(0, 0, 480, 800);
    }

    @Test
    public void luckyNumberButtonShowsFiveNumbersFromThePickedDateAfterTheAd() {
        CalculateOneLuckyNumber picker = Robolectric.buildActivity(CalculateOneLuckyNumber.class).setup().get();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(2024, 2, 15);
        AdManager.loadInterstitial(picker);

        picker.findViewById(R.id.button).performClick();
        assertNull(shadowOf(picker).getNextStartedActivity());
        idle();

        Intent intent = shadowOf(picker).peekNextStartedActivity();
        assertEquals(2024, intent.getIntExtra("year", 0));
        // DatePicker months are zero-based, so the 2 passed to updateDate above arrives in the
        // intent as month 3.
        assertEquals(3, intent.getIntExtra("month", 0));
        assertEquals(15, intent.getIntExtra("day", 0));
        assertEquals(1, ClickCounter.lastResultActivityClickCount);
        OneLuckyNumber lucky = next(picker, OneLuckyNumber.class);
        // For 15 March 2024 the screen must show these five numbers with the third view
        // highlighted.
        assertEquals("10 15 37 68 63", shown(lucky));
        assertEquals(3, highlighted(lucky));
        int text = ((TextView) lucky.findViewById(R.id.number3View)).getCurrentTextColor();
        // 4.5 is the WCAG minimum contrast for normal text, measured against the highlight colour
        // that highlighted() looks for.
        assertTrue("the highlighted number cannot be read", contrast(text, Color.parseColor("#33673B")) >= 4.5);
    }

    /** WCAG contrast ratio of two opaque colours. */
    private static double contrast(int first, int second) {
        // The 0.05 offsets bound the ratio between 1 and 21. For example, white against black
        // gives (1 + 0.05) / (0 + 0.05) = 21.
        double a = luminance(first) + 0.05;
        double b = luminance(second) + 0.05;
        return Math.max(a, b) / Math.min(a, b);
    }

    private static double luminance(int color) {
        double[] rgb = {Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 3; i++) {
            // rgb holds doubles, so dividing by 255 keeps the fraction, e.g. 128 becomes about
            // 0.502.
            double c = rgb[i] / 255;
            // sRGB linearisation: small values are scaled linearly and larger ones go through the
            // 2.4 power curve.
            rgb[i] = c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
        }
        // Green carries most weight and blue least, following the relative-luminance weights.
        return 0.2126 * rgb[0] + 0.7152 * rgb[1] + 0.0722 * rgb[2];
    }

    @Test
    public void luckyNumberHighlightsTheViewPickedByTheDateSum() {
        for (int day = 1; day <= 5; day++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneLuckyNumber.class)
                    .putExtra("year", 2000).putExtra("month", 1).putExtra("day", day);
            OneLuckyNumber lucky = Robolectric.buildActivity(OneLuckyNumber.class, intent).setup().get();
            // For year 2000 and month 1 the sum is 2001 + day. Day 1 gives 2002 % 5 = 2, plus 1,
            // so view 3 is highlighted; days 1 to 5 cover every view once.
            assertEquals((2001 + day) % 5 + 1, highlighted(lucky));
        }
    }

    private static final int[] NUMBER_VIEWS = {
        R.id.number1View, R.id.number2View, R.id.number3View, R.id.number4View, R.id.number5View
    };

    private static String shown(Activity lucky) {
        StringBuilder text = new StringBuilder();
        for (int id : NUMBER_VIEWS) {
            text.append(text.length() == 0 ? "" : " ").append(((TextView) lucky.findViewById(id)).getText());
        }
        return text.toString();
    }

    /**
     * Returns the 1-based position of the view whose plain colour background is the highlight
     * colour, or 0 if none. It fails if a second view also has that colour.
     */
    private static int highlighted(Activity lucky) {
        int found = 0;
        for (int i = 0; i < 5; i++) {
            Drawable background = lucky.findViewById(NUMBER_VIEWS[i]).getBackground();
            if (background instanceof ColorDrawable
                    && ((ColorDrawable) background).getColor() == Color.parseColor("#33673B")) {
                assertEquals("one highlight only", 0, found);
                found = i + 1;
            }
        }
        return found;
    }

    private static void frames(int millis) {
        // Advances in 16 ms steps, rounding up. frames(5000) runs 313 steps, so it covers 5008 ms.
        for (int t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void spinTurnsTheWheelForTenSecondsByTheInterpolatedAngle() {
        // With the choreographer paused and a 16 ms frame delay, animation frames advance only as
        // frames() idles the looper by time, so the rotation can be sampled halfway.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        SpinnerNumber spinner = Robolectric.buildActivity(SpinnerNumber.class).setup().get();
        View wheel = spinner.findViewById(R.id.spinner_cirlce);
        float start = wheel.getRotation();

        spinner.findViewById(R.id.spin_button).performClick();
        frames(5000);
        float halfway = wheel.getRotation();
        frames(5000);
        float end = wheel.getRotation();
        // The extra second shows that the wheel stays at its final angle once the ten seconds are
        // over.
        frames(1000);

        assertTrue(halfway > start && end > halfway);
        // currentAngle holds turns, not degrees: the final rotation is the start plus 360 times
        // it, within half a degree.
        assertEquals(start + 360f * spinner.currentAngle, end, 0.5f);
        assertEquals(end, wheel.getRotation(), 0f);
    }

    @Test
    public void backReturnsToWelcomeScreenThroughTheAdOnEveryThirdPress() {
        SpinnerNumber spinner = Robolectric.buildActivity(SpinnerNumber.class).setup().get();
        AdManager.loadInterstitial(spinner);

        spinner.onBackPressed();
        // The first back press is gated by the loaded ad, so WelcomeScreen starts only after
        // idling.
        assertNull(shadowOf(spinner).getNextStartedActivity());
        idle();
        assertEquals(WelcomeScreen.class.getName(),
                shadowOf(spinner).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, ClickCounter.lastResultActivityClickCount);
        assertNotNull(AdManager.interstitialAd);

        // With the count now at 1, the second press starts WelcomeScreen directly, with no idle
        // needed.
        spinner.onBackPressed();
        assertEquals(WelcomeScreen.class.getName(),
                shadowOf(spinner).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, ClickCounter.lastResultActivityClickCount);
    }

    @Test
    public void generatorScreensHideTheSystemBarsAndKeepThemHidden() {
        Intent result = new Intent().putExtra("total", "3");
        Intent date = new Intent().putExtra("year", 2024).putExtra("month", 3).putExtra("day", 15);
        Activity[] screens = {
            Robolectric.buildActivity(MachineGenerator.class).setup().get(),
            Robolectric.buildActivity(MachineGeneratorResult.class, result).setup().get(),
            Robolectric.buildActivity(CalculateOneLuckyNumber.class).setup().get(),
            Robolectric.buildActivity(OneLuckyNumber.class, date).setup().get(),
        };
        // One mask covers both bar types, so each check below looks at status and navigation bars
        // together.
        int bars = WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars();
        for (Activity screen : screens) {
            WindowInsetsController controller = screen.getWindow().getInsetsController();
            String name = screen.getClass().getSimpleName();
            assertEquals(name, WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE,
                    controller.getSystemBarsBehavior());
            // After setup, neither bar type may be requested visible.
            assertEquals(name, 0, controller.getRequestedVisibleTypes() & bars);
            // Showing the bars and then dispatching fresh insets must hide them again. This proves
            // the screens re-hide on inset changes, not only once at creation.
            controller.show(bars);
            assertEquals(name, bars, controller.getRequestedVisibleTypes() & bars);
            View decor = screen.getWindow().getDecorView();
            decor.dispatchApplyWindowInsets(new WindowInsets.Builder().build());
            assertEquals(name, 0, controller.getRequestedVisibleTypes() & bars);
        }
    }
}
