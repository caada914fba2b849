/*
 * Displays a grid of digits derived from three numbers passed in by the launching Intent. onCreate
 * hides the action bar, loads a collapsible bottom banner ad and hooks window insets handling. It
 * then parses the three string extras, reads day and month, and calls populateGrid. populateGrid
 * appends eleven rows of three digits to resultsLayout; each column starts at its input's last
 * digit and steps by its column number modulo 10, and digits equal to ligPurNum or dPurNum are
 * coloured. The two buttons are wired last, each to its own Pick3ResultsClickListener holding this
 * activity.
 */
package syroren.lotto.number.lottogame;

import ads.AdRequestBuilder;

import adrequests.AdRequest;

import app.listeners.InsetsListener;
import app.listeners.Pick3ResultsClickListener;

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

public class Pick3Results extends AppCompatActivity  {

    // creating all widgets instance
    public Button firstButton, nextButton;
    public AdView adView;
    public String firstNumberText, secondNumberText, thirdNumberText;
    public LinearLayout resultsLayout;

    // Default values
    public Boolean defaultFlag = true;
    /**
     * Fallback for missing day and month extras; with both at 0, ligPurNum in populateGrid is (0 +
     * 0 + 1) % 10 = 1.
     */
    public static final int DEFAULT_INT = 0;

    // Variables for direct comparison
    public int firstNumber;
    public int secondNumber;
    public int thirdNumber;
    public int day;
    public int month;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which look up views in this layout and
        // would return null without it.
        setContentView(R.layout.activity_pick3_results);

        // Configuring the action bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Loading the collapsible banner ad
        adView = findViewById(R.id.bottom_ads);
        Bundle extras = new Bundle();
        // A new random UUID is made on every onCreate, so each recreation of the activity sends a
        // different collapsible request id.
        extras.putString("collapsible", "bottom");
        extras.putString(
                "collapsible_request_id", UUID.randomUUID().toString());
        AdRequestBuilder adFragment = new AdRequestBuilder();
        adFragment.addNetworkExtras(extras);
        AdRequest adListener = new
                AdRequest(adFragment);
        adView.loadAd(adListener);


        // Assigned before populateGrid is called, since every generated row is added to this
        // layout.
        resultsLayout = findViewById(R.id.resultsLayout);

        // Setting up the window insets handling
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        ScreenLayoutController screenController = new ScreenLayoutController(window, decorView);
        screenController.configure();


        // The controller configured just above is handed to the insets listener together with the
        // int 6; the Pick4 and Pick5 screens pass 7 and 8 here.
        getWindow().getDecorView().setOnApplyWindowInsetsListener(new InsetsListener(screenController,6));

        // Initialising the buttons
        nextButton = findViewById(R.id.added_to_number);
        firstButton = findViewById(R.id.view_numbers);

        // Getting the inputs
        firstNumberText = getIntent().getStringExtra("key1");
        secondNumberText = getIntent().getStringExtra("key2");
        thirdNumberText = getIntent().getStringExtra("key3");
        day = getIntent().getIntExtra("day", DEFAULT_INT);
        month = getIntent().getIntExtra("month", DEFAULT_INT);

        // Converting Inputs to int
        firstNumber = Integer.parseInt(firstNumberText);
        secondNumber = Integer.parseInt(secondNumberText);
        thirdNumber = Integer.parseInt(thirdNumberText);

        // Populating the grid with the inputs
        populateGrid(firstNumber, secondNumber, thirdNumber, day, month);

        // Setting the button click listeners
        firstButton.setOnClickListener(new Pick3ResultsClickListener(this, 0));
        // view_numbers (firstButton) gets 0 and added_to_number (nextButton) gets 1, the same
        // id-to-index pairing the Pick4 and Pick5 screens use.
        nextButton.setOnClickListener(new Pick3ResultsClickListener(this, 1));

    }


    /**
     * Appends rows without clearing resultsLayout, so a second call adds eleven more rows.
     * ligPurNum is (day + month + 1) % 10, e.g. day 15 and month 3 give 9. dPurNum is the inputs'
     * sum % 10, e.g. 123 + 45 + 9 = 177 gives 7. Java's % keeps the dividend's sign, so both
     * values stay within 0..9 only for non-negative inputs.
     */
    @SuppressLint("SetTextI18n")
    public final void populateGrid(int firstNumber, int secondNumber, int thirdNumber, int day, int month) {

        // Finding the specific number for light purple
        int ligPurNum = (day + month + 1) % 10;

        // Finding the specific number for dark purple
        int dPurNum;

        // putting the numbers into an array of size 3
        int[] numbers = {firstNumber, secondNumber, thirdNumber};

        // Finding the sum of the numbers modulo 10
        dPurNum = (numbers[0] + numbers[1] + numbers[2]) % 10;

        // Coverting sub-numbers to strings
        String num1;
        StringBuilder sb1 = new StringBuilder("");
        num1 = NumberFormatter.format(numbers[0], 10, sb1);
        StringBuilder sb2 = new StringBuilder("");
        String num2 = NumberFormatter.format(numbers[1], 10, sb2);
        StringBuilder sb3 = new StringBuilder("");
        String num3 = NumberFormatter.format(numbers[2], 10, sb3);

        // Creating an array to store all numbers
        String[][] values = new String[12][3];

        // Row 0 holds the formatted inputs, and rows 1 to 11 hold the padded digits of the
        // matching loop row.
        values[0][0] = num1;
        values[0][1] = num2;
        values[0][2] = num3;

        // Kept outside the loop because each row's digits are computed from the previous row's.
        int randNum1 = 0;
        int randNum2 = 0;
        int randNum3 = 0;

        for (int i = 1; i <= 11; i++) {

            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView textView1 = new TextView(this);
            TextView textView2 = new TextView(this);
            TextView textView3 = new TextView(this);

            if (i == 1) {
                // Row 1 seeds each column with its input's last decimal digit: inputs 123, 45 and
                // 9 give 3, 5, 9.
                randNum1 = numbers[0] % 10;
                randNum2 = numbers[1] % 10;
                randNum3 = numbers[2] % 10;
            } else {
                // Pre-increment then modulo leaves randNum1 at (old + 1) % 10. Continuing the
                // example, row 2 is 4, 7, 2 and row 3 is 5, 9, 5. Stepping by 2 keeps column two
                // on one parity and repeats it every five rows. Columns one and three cycle
                // through all ten digits, so their row 11 repeats row 1.
                randNum1 = ++randNum1 % 10;
                randNum2 = (randNum2 + 2) % 10;
                randNum3 = (randNum3 + 3) % 10;
            }

            // Populating the array
            values[i][0] = NumberFormatter.pad("", randNum1);
            values[i][1] = NumberFormatter.pad("", randNum2);
            values[i][2] = NumberFormatter.pad("", randNum3);

            // Storing results to TextView
            textView1.setText(randNum1 + "");
            textView2.setText(randNum2 + "");
            textView3.setText(randNum3 + "");

            // Highlighting the numbers that match the key numbers
            if (randNum1 == dPurNum) {
                // dPurNum is checked first, so a digit equal to both values gets resbtn. For
                // example, day 3 and month 3 make ligPurNum 7, and if dPurNum is also 7, resbtn2
                // never appears.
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

            // Setting size of the result
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);

            // Setting the gravity
            textView1.setGravity(Gravity.CENTER);
            textView2.setGravity(Gravity.CENTER);
            textView3.setGravity(Gravity.CENTER);

            // Setting the padding
            textView1.setPadding(35, 10, 35, 10);
            // setPadding takes raw pixels, so this spacing does not scale like the sp text size
            // above.
            textView2.setPadding(35, 10, 35, 10);
            textView3.setPadding(35, 10, 35, 10);

            // Cells wrap their width but match the row's height, so all three cells in a row share
            // one height.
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

            resultsLayout.addView(layout);
        }
    }
}
