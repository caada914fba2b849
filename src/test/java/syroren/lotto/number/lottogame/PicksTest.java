/*
 * Exercises HomeScreen's lotto picks under Robolectric: the disclaimer, the pick dialogs opened
 * from menu cards, the result activities they start and the buttons that redraw those grids, plus
 * MainActivity's button and the ad gate on submits. home() stores the accepted disclaimer before
 * building HomeScreen, and open() clicks a card and takes the latest dialog. A submit starts its
 * result activity at once, or only after the main looper idles when the ad gate applies. The
 * static ad and click-counter state is reset before each test because the gate reads it.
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
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.AdManager;
import counters.ClickCounter;
import interstitial.InterstitialAd;

/**
 * The lotto picks of HomeScreen (issue 4): the disclaimer, the five pick dialogs, their result
 * grids and grid switches, MainActivity's way in, and the every-third-submit ad gate.
 */
@RunWith(RobolectricTestRunner.class)
public class PicksTest {

    @Before
    public void resetSharedState() {
        AdManager.interstitialAd = null;
        ClickCounter.lastResultActivityClickCount = 0;
    }

    private static HomeScreen home() {
        // commit writes the flag at once, so HomeScreen sees it during setup and skips the
        // disclaimer dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("disclaimer_preference", Context.MODE_PRIVATE)
                .edit().putBoolean("disclaimer_accepted", true).commit();
        return Robolectric.buildActivity(HomeScreen.class).setup().get();
    }

    private static AlertDialog open(HomeScreen home, int id) {
        home.findViewById(id).performClick();
        // Relies on the click showing a new dialog; otherwise an older dialog would be returned.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static final int[] FIELDS = {
        R.id.edit_text1, R.id.edit_text2, R.id.edit_text3, R.id.edit_text4, R.id.edit_text5, R.id.edit_text6
    };

    private static void fill(Dialog dialog, String... digits) {
        // Fills the first digits.length fields in order, leaving the rest as they are.
        for (int i = 0; i < digits.length; i++) {
            ((EditText) dialog.findViewById(FIELDS[i])).setText(digits[i]);
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((EditText) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the submit started nothing, either because a field was blank or because
     * the ad gate is holding the start.
     */
    private static Intent submit(HomeScreen home, Dialog dialog, int submitId) {
        dialog.findViewById(submitId).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static TextView cell(ViewGroup grid, int row, int col) {
        // Rows and columns are 1-based: row r is child r - 1 of the grid, and each row holds its
        // cells.
        return (TextView) ((ViewGroup) grid.getChildAt(row - 1)).getChildAt(col - 1);
    }

    private static void assertCell(ViewGroup grid, int row, int col, String text, int background, int color) {
        TextView cell = cell(grid, row, col);
        assertEquals(text, cell.getText().toString());
        // Compares the resource id the background was created from, so the exact drawable is
        // checked, not just how it looks.
        assertEquals(background, shadowOf(cell.getBackground()).getCreatedFromResId());
        assertEquals(color, cell.getCurrentTextColor());
    }

    private static int shifted(int digit, int by) {
        // Digits 1 to 5 move forward by the given amount and wrap at 10; other digits stay as they
        // are. shifted(4, 4) is 8, shifted(7, 4) stays 7 and shifted(0, 4) stays 0.
        return digit >= 1 && digit <= 5 ? (digit + by) % 10 : digit;
    }

    @Test
    public void disclaimerNeedsTheTickedBoxAndIsNotShownOnceAccepted() {
        Robolectric.buildActivity(HomeScreen.class).setup();
        // Without the stored flag, HomeScreen shows the disclaimer, and it cannot be cancelled.
        AlertDialog skipped = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(skipped.findViewById(R.id.disclaimerCheckbox));
        assertFalse(shadowOf(skipped).isCancelable());
        // The negative button closes the dialog without storing anything, so the next HomeScreen
        // shows a new one.
        skipped.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(skipped.isShowing());

        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(skipped, dialog);
        CheckBox box = dialog.findViewById(R.id.disclaimerCheckbox);
        // Pressing accept with the box unticked keeps the dialog open and puts the error on the
        // checkbox.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("You must accept the disclaimer to use the app.", box.getError().toString());
        box.setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // Accepting with the box ticked stores the flag that home() writes directly in the other
        // tests.
        assertTrue(home.getSharedPreferences("disclaimer_preference", Context.MODE_PRIVATE)
                .getBoolean("disclaimer_accepted", false));

        Robolectric.buildActivity(HomeScreen.class).setup();
        // A third launch shows no new dialog, so the latest one is still the accepted dialog.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void pick3ChecksBlankFieldsAndOpensHighlightedGridsThatSwitch() {
        HomeScreen home = home();
        AlertDialog dialog = open(home, R.id.firstMenuCard);
        // Typing one digit moves focus to the next field, which the next assertion checks.
        fill(dialog, "4");
        assertTrue(dialog.findViewById(R.id.edit_text2).hasFocus());
        fill(dialog, "4", "7");
        assertTrue(dialog.findViewById(R.id.edit_text3).hasFocus());
        // With the third field blank, the submit only shows a toast and leaves the dialog open.
        assertNull(submit(home, dialog, R.id.btn_submit_pick3));
        assertEquals("Please Fill All Fields!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        fill(dialog, "4", "7", "9");
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(2024, 2, 15);
        Intent intent = submit(home, dialog, R.id.btn_submit_pick3);
        assertFalse(dialog.isShowing());
        // Unlike the lucky-number screen, this dialog passes the DatePicker's zero-based month
        // unchanged: updateDate(2024, 2, 15) arrives as month 2.
        assertEquals("4 7 9 15 2", intent.getStringExtra("key1") + " " + intent.getStringExtra("key2") + " "
                + intent.getStringExtra("key3") + " " + intent.getIntExtra("day", -1) + " " + intent.getIntExtra("month", -1));

        Pick3Results results = start(Pick3Results.class, intent);
        ViewGroup grid = results.findViewById(R.id.resultsLayout);
        // Every pick grid has 11 rows, before and after each switch.
        assertEquals(11, grid.getChildCount());
        assertCell(grid, 1, 1, "4", R.drawable.resbtn3, Color.BLACK);
        assertCell(grid, 7, 1, "0", R.drawable.resbtn, Color.WHITE);
        assertCell(grid, 4, 3, "8", R.drawable.resbtn2, Color.WHITE);

        results.findViewById(R.id.added_to_number).performClick();
        assertEquals(11, grid.getChildCount());
        // After added_to_number, cell (1,1) shows 8, which is shifted(4, 4) from the first entered
        // digit, with the blue drawable.
        assertCell(grid, 1, 1, "8", R.drawable.result_blue, Color.WHITE);
        assertCell(grid, 1, 2, "7", R.drawable.result_red, Color.BLACK);
        assertCell(grid, 3, 1, "0", R.drawable.result_green, Color.WHITE);
        assertCell(grid, 2, 3, "6", R.drawable.result_red, Color.BLACK);

        // view_numbers brings back the first grid, as cell (1,1) showing 4 again proves.
        results.findViewById(R.id.view_numbers).performClick();
        assertEquals(11, grid.getChildCount());
        assertCell(grid, 1, 1, "4", R.drawable.resbtn3, Color.BLACK);
    }

    @Test
    public void pick4OpensItsGridsThatSwitch() {
        HomeScreen home = home();
        AlertDialog dialog = open(home, R.id.secondMenuCard);
        fill(dialog, "1", "2", "3");
        assertTrue(dialog.findViewById(R.id.edit_text4).hasFocus());
        fill(dialog, "1", "2", "3", "4");
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(2024, 2, 15);
        Intent intent = submit(home, dialog, R.id.btn_submit_pick4);
        assertFalse(dialog.isShowing());
        assertEquals("4", intent.getStringExtra("key4"));

        Pick4Results results = start(Pick4Results.class, intent);
        ViewGroup grid = results.findViewById(R.id.resultsLayout);
        assertEquals(11, grid.getChildCount());
        assertCell(grid, 1, 4, "4", R.drawable.resbtn3, Color.BLACK);
        assertCell(grid, 2, 4, "8", R.drawable.resbtn2, Color.WHITE);
        assertCell(grid, 5, 2, "0", R.drawable.resbtn, Color.WHITE);

        results.findViewById(R.id.added_to_number).performClick();
        assertEquals(11, grid.getChildCount());
        // The shift maps the first digit 1 to 5 and the fourth digit 4 to 8.
        assertCell(grid, 1, 1, "5", R.drawable.result_red, Color.BLACK);
        assertCell(grid, 1, 4, "8", R.drawable.result_blue, Color.WHITE);
        assertCell(grid, 2, 3, "0", R.drawable.result_green, Color.WHITE);

        results.findViewById(R.id.view_numbers).performClick();
        assertEquals(11, grid.getChildCount());
        assertCell(grid, 1, 1, "1", R.drawable.resbtn3, Color.BLACK);
    }

    @Test
    public void pick5SubmitsItsPrefilledNumbersAndItsGridsSwitch() {
        HomeScreen home = home();
        AlertDialog dialog = open(home, R.id.thirdMenuCard);
        // The dialog is submitted without typing, so the fields hold numbers already filled in by
        // the dialog.
        Intent intent = submit(home, dialog, R.id.btn_submit_pick5);
        assertFalse(dialog.isShowing());
        int sum = 0;
        for (int i = 0; i < 5; i++) {
            assertEquals(text(dialog, FIELDS[i]), intent.getStringExtra("key" + (i + 1)));
            // The sum's last digit is the key digit. For example, numbers summing to 123 make 3
            // the key, and a cell holding the key gets the other drawable and white text.
            sum += Integer.parseInt(text(dialog, FIELDS[i]));
        }

        Pick5Results results = start(Pick5Results.class, intent);
        ViewGroup grid = results.findViewById(R.id.resultsLayout);
        // firstNumber comes from the screen, so the expected styling is worked out at run time
        // from its last digit.
        int first = results.firstNumber % 10;
        boolean key = first == sum % 10;
        assertEquals(11, grid.getChildCount());
        assertCell(grid, 1, 1, "" + first, key ? R.drawable.resbtn : R.drawable.resbtn3, key ? Color.WHITE : Color.BLACK);

        results.findViewById(R.id.added_to_number).performClick();
        // The switched grid shows the first digit shifted by 4, styled by the same key comparison.
        int second = shifted(first, 4);
        key = second == sum % 10;
        assertEquals(11, grid.getChildCount());
        assertCell(grid, 1, 1, "" + second, key ? R.drawable.result_green : R.drawable.result_red, key ? Color.WHITE : Color.BLACK);

        results.findViewById(R.id.view_numbers).performClick();
        assertEquals("" + first, cell(grid, 1, 1).getText().toString());
    }

    @Test
    public void pick6SubmitsItsPrefilledNumbersAndItsGridsSwitch() {
        HomeScreen home = home();
        AlertDialog dialog = open(home, R.id.fourthMenuCard);
        Intent intent = submit(home, dialog, R.id.btn_submit_pick6);
        assertFalse(dialog.isShowing());
        int sum = 0;
        for (int i = 0; i < 6; i++) {
            assertEquals(text(dialog, FIELDS[i]), intent.getStringExtra("key" + (i + 1)));
            sum += Integer.parseInt(text(dialog, FIELDS[i]));
        }

        Pick6Resutls results = start(Pick6Resutls.class, intent);
        ViewGroup grid = results.findViewById(R.id.main_layout);
        // Pick6 uses its own ids and drawables and checks the sixth cell of row 1 first, from
        // sixthNumber.
        int last = results.sixthNumber % 10;
        boolean key = last == sum % 10;
        assertEquals(11, grid.getChildCount());
        assertCell(grid, 1, 6, "" + last, key ? R.drawable.courier_back : R.drawable.text_view_back, key ? Color.WHITE : Color.BLACK);

        // share_contest switches this grid the way added_to_number switches the others, and
        // tryAgain switches it back.
        results.findViewById(R.id.share_contest).performClick();
        int first = shifted(results.firstNumber % 10, 4);
        key = first == sum % 10;
        assertEquals(11, grid.getChildCount());
        assertCell(grid, 1, 1, "" + first, key ? R.drawable.column_background : R.drawable.background, key ? Color.WHITE : Color.BLACK);

        results.findViewById(R.id.tryAgain).performClick();
        assertEquals(11, grid.getChildCount());
        assertEquals("" + last, cell(grid, 1, 6).getText().toString());
    }

    @Test
    public void quickPicksHoldDistinctNumbersInTheirRange() {
        HomeScreen home = home();
        for (int n = 0; n < 50; n++) {
            // Each entry holds a menu card, its count of numbers and its highest value: 5 numbers
            // up to 46, and 6 up to 62. Fifty rounds are run because the picks vary between
            // openings.
            for (int[] game : new int[][] {{R.id.thirdMenuCard, 5, 46}, {R.id.fourthMenuCard, 6, 62}}) {
                AlertDialog dialog = open(home, game[0]);
                Set<Integer> seen = new HashSet<>();
                for (int i = 0; i < game[1]; i++) {
                    int number = Integer.parseInt(text(dialog, FIELDS[i]));
                    assertTrue(number + " out of range", number >= 0 && number <= game[2]);
                    assertTrue(number + " repeats", seen.add(number));
                }
                // Dismissing before the next open keeps only one pick dialog showing at a time.
                dialog.dismiss();
            }
        }
    }

    @Test
    public void pick7OpensItsGridAndShareRebuildsItShifted() {
        HomeScreen home = home();
        AlertDialog dialog = open(home, R.id.startButton);
        fill(dialog, "3", "7", "12", "25", "9");
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(2024, 5, 14);
        Intent intent = submit(home, dialog, R.id.btn_submit_pick7);
        assertFalse(dialog.isShowing());
        // Multi-digit entries pass through unchanged, and the fourth field arrives as key4.
        assertEquals("25", intent.getStringExtra("key4"));

        Pick7Results results = start(Pick7Results.class, intent);
        ViewGroup grid = results.findViewById(R.id.main_layout);
        assertEquals(11, grid.getChildCount());
        // Cell texts carry trailing spaces, and the comparisons include them exactly.
        assertEquals("3   ", cell(grid, 1, 1).getText().toString());
        assertEquals(Color.RED, cell(grid, 4, 1).getCurrentTextColor());
        assertEquals(Color.BLUE, cell(grid, 8, 1).getCurrentTextColor());

        // share_contest rebuilds the grid shifted: cell (1,1) goes from 3 to 7, which is
        // shifted(3, 4), and row 4's colour changes from red to blue.
        results.findViewById(R.id.share_contest).performClick();
        assertEquals(11, grid.getChildCount());
        assertEquals("7   ", cell(grid, 1, 1).getText().toString());
        assertEquals(Color.BLUE, cell(grid, 4, 1).getCurrentTextColor());
        assertEquals("6    ", cell(grid, 1, 3).getText().toString());
        assertEquals(Color.RED, cell(grid, 1, 3).getCurrentTextColor());
    }

    @Test
    public void mainActivityButtonOpensHomeScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.button).performClick();
        assertEquals(HomeScreen.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyThirdSubmitWaitsForTheInterstitialToClose() {
        HomeScreen home = home();
        AdManager.loadInterstitial(home);
        // The first interstitial is kept to prove that the gated submit replaces it.
        InterstitialAd first = AdManager.interstitialAd;

        AlertDialog dialog = open(home, R.id.startButton);
        fill(dialog, "1", "2", "3", "4", "5");
        // At count 0 the submit is held: nothing starts and the dialog stays open until the looper
        // idles.
        assertNull(submit(home, dialog, R.id.btn_submit_pick7));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Pick7Results.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
        assertEquals(1, ClickCounter.lastResultActivityClickCount);
        assertNotNull(AdManager.interstitialAd);
        // A different interstitial object now sits in the slot, so the one shown is not reused.
        assertNotSame(first, AdManager.interstitialAd);

        // At counts 1 and 2, submits start their results at once and close their dialogs.
        for (int count = 1; count <= 2; count++) {
            dialog = open(home, R.id.thirdMenuCard);
            assertNotNull(submit(home, dialog, R.id.btn_submit_pick5));
            assertFalse(dialog.isShowing());
        }
        assertEquals(3, ClickCounter.lastResultActivityClickCount);

        dialog = open(home, R.id.thirdMenuCard);
        // At count 3 the gate applies again, so in this run the submits made at counts 0 and 3
        // wait for the ad.
        assertNull(submit(home, dialog, R.id.btn_submit_pick5));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Pick5Results.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
        assertEquals(4, ClickCounter.lastResultActivityClickCount);
    }
}
