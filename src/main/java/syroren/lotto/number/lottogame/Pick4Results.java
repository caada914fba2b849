/*
 * Displays a grid of digits derived from four numbers carried by the launching Intent, together
 * with day and month values. onCreate loads a collapsible bottom banner ad, sets up insets
 * handling and hides the action bar. It then parses key1 to key4 and passes them, with day and
 * month, to populateGrid. That method appends eleven rows of four digits to resultsLayout: column
 * k starts at input k's last digit and advances by k modulo 10, and digits matching dPurNum or
 * ligPurNum are marked. The buttons get their Pick4ResultsClickListener instances only after the
 * grid is built.
 */
package syroren.lotto.number.lottogame;

import ads.AdRequestBuilder;

import adrequests.AdRequest;

import app.listeners.InsetsListener;
import app.listeners.Pick4ResultsClickListener;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import text.NumberFormatter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.UUID;
import insets.ScreenLayoutController;

public class Pick4Results extends AppCompatActivity {
    public Button firstButton, secondButton;
    public AdView adView;
    public String firstNumberText, secondNumberText, thirdNumberText, fourthNumberText;
    public LinearLayout resultsLayout;

    // Default values
    public Boolean defaultFlag = true;
    /**
     * Default for the day and month int extras; when both are absent, ligPurNum in populateGrid
     * becomes 1.
     */
    public static final int DEFAULT_INT = 0;

    // Variables for direct comparison
    public int firstNumber;
    public int secondNumber;
    public int thirdNumber;
    public int fourthNumber;
    public int day;
    public int month;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick4_results);

        // Loading the collapsible banner ad
        adView = findViewById(R.id.bottom_ads);
        // Network extras request a collapsible banner placed at the bottom, tagged with a random
        // UUID generated anew on each onCreate.
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        extras.putString(
                "collapsible_request_id", UUID.randomUUID().toString());
        AdRequestBuilder adFragment = new AdRequestBuilder();
        adFragment.addNetworkExtras(extras);
        AdRequest adListener = new AdRequest(adFragment);
        adView.loadAd(adListener);

        // Looked up before populateGrid runs, which adds each generated row here.
        resultsLayout = findViewById(R.id.resultsLayout);

        // Setting up the window insets handling
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        ScreenLayoutController screenController = new ScreenLayoutController(window, decorView);
        screenController.configure();

        // Reuses the controller configured just above; the 7 is passed to InsetsListener as given.
        getWindow().getDecorView().setOnApplyWindowInsetsListener(new InsetsListener(screenController,7));

        // Configuring the action bar
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme supplies no action bar, hence the check.
        if (actionBar != null) {
            actionBar.hide();
        }

        // Initialising the buttons
        firstButton = findViewById(R.id.added_to_number);
        secondButton = findViewById(R.id.view_numbers);

        // Getting the inputs
        firstNumberText = getIntent().getStringExtra("key1");
        secondNumberText = getIntent().getStringExtra("key2");
        thirdNumberText = getIntent().getStringExtra("key3");
        fourthNumberText = getIntent().getStringExtra("key4");
        // Day and month fall back to DEFAULT_INT when absent, while the four key extras have no
        // fallback.
        day = getIntent().getIntExtra("day", DEFAULT_INT);
        month = getIntent().getIntExtra("month", DEFAULT_INT);

        // Converting Inputs to int
        firstNumber = Integer.parseInt(firstNumberText);
        secondNumber = Integer.parseInt(secondNumberText);
        thirdNumber = Integer.parseInt(thirdNumberText);
        fourthNumber = Integer.parseInt(fourthNumberText);

        // Populating the grid with the inputs
        populateGrid(firstNumber, secondNumber, thirdNumber, fourthNumber, day, month);

        // Setting the button click listeners
        secondButton.setOnClickListener(new Pick4ResultsClickListener(this, 0));
        // added_to_number (firstButton) gets 1 and view_numbers (secondButton) gets 0. The button
        // field names differ from Pick3Results, but the id-to-index pairing matches.
        firstButton.setOnClickListener(new Pick4ResultsClickListener(this, 1));

    }

    // Populating the grid with the inputs
    @SuppressLint("SetTextI18n")
    public final void populateGrid(int firstNumber, int secondNumber, int thirdNumber,
                              int fourthNumber, int day, int month) {

        // Finding the specific number for light purple
        int ligPurNum = (day + month + 1) % 10;

        // Finding the specific number for dark purple
        int dPurNum;

        // putting the numbers into an array of size 4
        int[] numbers = {firstNumber, secondNumber, thirdNumber, fourthNumber};

        // Finding the sum of the numbers modulo 10
        dPurNum = (numbers[0] + numbers[1] + numbers[2] + numbers[3]) % 10;

        // Coverting sub-numbers to strings
        String num1;
        // Both comparison values are fixed before any row is built. ligPurNum, (day + month + 1) %
        // 10, is 9 for day 15 and month 3. dPurNum is the sum of all four inputs % 10, e.g. 123 +
        // 45 + 9 + 60 = 237 gives 7. Each input is then formatted for row 0 of values, with its
        // own new empty StringBuilder.
        StringBuilder sb1 = new StringBuilder("");
        num1 = NumberFormatter.format(numbers[0], 10, sb1);
        StringBuilder sb2 = new StringBuilder("");
        String num2 = NumberFormatter.format(numbers[1], 10, sb2);
        StringBuilder sb3 = new StringBuilder("");
        String num3 = NumberFormatter.format(numbers[2], 10, sb3);
        StringBuilder sb4 = new StringBuilder("");
        String num4 = NumberFormatter.format(numbers[3], 10, sb4);

        // Creating an array to store all numbers
        String[][] values = new String[12][4];

        // values has 12 rows so that loop index i (1 to 11) addresses the digit rows directly,
        // leaving row 0 for the formatted inputs.
        values[0][0] = num1;
        values[0][1] = num2;
        values[0][2] = num3;
        values[0][3] = num4;

        // These counters carry over between iterations, because each row is derived from the one
        // before.
        int randNum1 = 0;
        int randNum2 = 0;
        int randNum3 = 0;
        int randNum4 = 0;

        // Each pass builds one horizontal row and appends it, so resultsLayout gains eleven rows.
        // Nothing is removed first, so calling populateGrid again would add eleven more.
        for (int i = 1; i <= 11; i++) {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView textView1 = new TextView(this);
            TextView textView2 = new TextView(this);
            TextView textView3 = new TextView(this);
            TextView textView4 = new TextView(this);

            if (i == 1) {
                // Row 1 uses each input's last digit: 123, 45, 9 and 60 give 3, 5, 9, 0.
                randNum1 = numbers[0] % 10;
                randNum2 = numbers[1] % 10;
                randNum3 = numbers[2] % 10;
                randNum4 = numbers[3] % 10;
            } else {
                // Column k then advances by k mod 10, giving row 2 = 4, 7, 2, 4 and row 3 = 5, 9,
                // 5, 8 in the example. Columns two and four move by even steps, so each keeps one
                // parity and repeats every five rows. Columns one and three cycle through all ten
                // digits.
                randNum1 = ++randNum1 % 10;
                randNum2 = (randNum2 + 2) % 10;
                randNum3 = (randNum3 + 3) % 10;
                randNum4 = (randNum4 + 4) % 10;
            }

            // Populating the array
            values[i][0] = NumberFormatter.pad("", randNum1);
            values[i][1] = NumberFormatter.pad("", randNum2);
            values[i][2] = NumberFormatter.pad("", randNum3);
            values[i][3] = NumberFormatter.pad("", randNum4);

            // Storing results to TextView
            textView1.setText(randNum1 + "");
            // The TextViews show the plain digit, while values receives the NumberFormatter.pad
            // form.
            textView2.setText(randNum2 + "");
            textView3.setText(randNum3 + "");
            textView4.setText(randNum4 + "");

            // Highlighting the numbers that match the key numbers
            if (randNum1 == dPurNum) {
                // dPurNum wins ties: if it equals ligPurNum, every such cell gets resbtn and
                // resbtn2 is not used anywhere in that grid.
                textView1.setTextColor(Color.WHITE);
                textView1.setBackgroundResource(R.drawable.resbtn);
            } else if (randNum1 == ligPurNum) {
                textView1.setTextColor(Color.WHITE);
                textView1.setBackgroundResource(R.drawable.resbtn2);
            } else {
                textView1.setTextColor(Color.BLACK);
                textView1.setBackgroundResource(R.drawable.resbtn3);
            }

            if (randNum2 == dPurNum) {
                textView2.setTextColor(Color.WHITE);
                textView2.setBackgroundResource(R.drawable.resbtn);
            } else if (randNum2 == ligPurNum) {
                textView2.setTextColor(Color.WHITE);
                textView2.setBackgroundResource(R.drawable.resbtn2);
            } else {
                textView2.setTextColor(Color.BLACK);
                textView2.setBackgroundResource(R.drawable.resbtn3);
            }

            if (randNum3 == dPurNum) {
                textView3.setTextColor(Color.WHITE);
                textView3.setBackgroundResource(R.drawable.resbtn);
            } else if (randNum3 == ligPurNum) {
                textView3.setTextColor(Color.WHITE);
                textView3.setBackgroundResource(R.drawable.resbtn2);
            } else {
                textView3.setTextColor(Color.BLACK);
                textView3.setBackgroundResource(R.drawable.resbtn3);
            }

            if (randNum4 == dPurNum) {
                textView4.setTextColor(Color.WHITE);
                textView4.setBackgroundResource(R.drawable.resbtn);
            } else if (randNum4 == ligPurNum) {
                textView4.setTextColor(Color.WHITE);
                textView4.setBackgroundResource(R.drawable.resbtn2);

            } else {
                textView4.setTextColor(Color.BLACK);
                textView4.setBackgroundResource(R.drawable.resbtn3);
            }

            // Setting size of the result
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            // Font sizes are in sp, so they follow the user's text-scale setting.
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            textView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);

            // Setting the gravity
            textView1.setGravity(Gravity.CENTER);
            textView2.setGravity(Gravity.CENTER);
            textView3.setGravity(Gravity.CENTER);
            textView4.setGravity(Gravity.CENTER);

            // Padding is in raw pixels, so it does not scale with screen density.
            textView1.setPadding(35, 10, 35, 10);
            textView2.setPadding(35, 10, 35, 10);
            textView3.setPadding(35, 10, 35, 10);
            textView4.setPadding(35, 10, 35, 10);

            // Width wraps the digit while height matches the row, so the cells in one row line up
            // at the same height.
            textView1.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            layout.addView(textView1);

            textView2.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            layout.addView(textView2);

            textView3.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            layout.addView(textView3);

            textView4.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            layout.addView(textView4);

            // Each row is appended after the rows added earlier.
            resultsLayout.addView(layout);
        }
    }
}
