/*
 * Shows a five-column grid of digits derived from five numbers and a day and month passed in the
 * launching intent, in full-screen immersive mode. All the work happens in onCreate. It hides the
 * action bar and system bars, parses key1 to key5, and computes a checksum digit and a date digit.
 * It then appends eleven rows of colored digits to mainLayout and finally wires the share button.
 * Each column starts at the last digit of its number and steps by its position, one to five,
 * modulo 10.
 */
package syroren.lotto.number.lottogame;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import text.NumberFormatter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ViewClickHandler;

public class Pick7Results extends AppCompatActivity {
    public String firstNumberText, secondNumberText;
    public String thirdNumberText;
    public String fourthNumberText;
    public String fifthNumberText;
    public int firstNumber;
    public int secondNumber;
    public int thirdNumber;
    public int fourthNumber;
    public int fifthNumber;
    /**
     * Read with getIntExtra defaulting to 0, so a missing day or month counts as zero; with both
     * missing the date digit is 1.
     */
    public int day, month;
    public Button shareButton;
    public LinearLayout mainLayout;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pick_7_results);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();
        getWindow().setFlags(1024, 1024);
        // Sticky immersive mode together with the fullscreen and hide-navigation flags keeps the
        // system bars hidden; bars swiped into view hide again on their own.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        final ActionBar currentActionBar = getSupportActionBar();
        if (currentActionBar != null)
            currentActionBar.hide();
        mainLayout = findViewById(R.id.main_layout);
        shareButton = findViewById(R.id.share_contest);
        Intent imageIntent = getIntent();
        firstNumberText = imageIntent.getStringExtra("key1");
        secondNumberText = imageIntent.getStringExtra("key2");
        thirdNumberText = imageIntent.getStringExtra("key3");
        fourthNumberText = imageIntent.getStringExtra("key4");

        fifthNumberText = imageIntent.getStringExtra("key5");
        day = imageIntent.getIntExtra("day", 0);
        month = imageIntent.getIntExtra("month", 0);
        // Integer.parseInt throws NumberFormatException for a missing (null), empty or non-numeric
        // extra, and nothing catches it, so onCreate stops before the grid or the share listener
        // is set up.
        this.firstNumber = Integer.parseInt(firstNumberText);
        this.secondNumber = Integer.parseInt(secondNumberText);
        this.thirdNumber = Integer.parseInt(thirdNumberText);
        this.fourthNumber = Integer.parseInt(fourthNumberText);
        // Gathers the five parsed values so the row loop can index them by column.
        int numbers[] = new int[5];
        this.fifthNumber = Integer.parseInt(fifthNumberText);
        numbers[0] = firstNumber;
        numbers[1] = secondNumber;
        numbers[2] = thirdNumber;
        numbers[3] = fourthNumber;
        numbers[4] = fifthNumber;
        // Red marks the checksum digit, blue the digit derived from the date.
        int day_digit = (day + month + 1) % 10;
        // Both digits are plain sums modulo 10. For day 14 and month 3 the date digit is (14 + 3 +
        // 1) % 10 = 8, and for 3, 14, 25, 36 and 47 the checksum is 125 % 10 = 5.
        int Day12mod5 = (firstNumber + secondNumber + thirdNumber + fourthNumber + fifthNumber) % 10;
        String[][] result = new String[12][5];
        // Running digit for each of the five columns, with col holding the fifth; they outlive
        // each pass because every row is derived from the one before.
        int Day12mod1 = 0, Day12mod2 = 0, Day12mod3 = 0, Day12mod4 = 0, col = 0;
        int row;
        result[0][0] = NumberFormatter.format(numbers[0], 10, new StringBuilder(""));
        result[0][1] = NumberFormatter.format(numbers[1], 10, new StringBuilder(""));
        result[0][2] = NumberFormatter.format(numbers[2], 10, new StringBuilder(""));
        result[0][3] = NumberFormatter.format(numbers[3], 10, new StringBuilder(""));
        result[0][4] = NumberFormatter.format(numbers[4], 10, new StringBuilder(""));
        // Eleven rows are built; ten steps of any size add up to a multiple of 10, so row 11
        // repeats row 1 in every column.
        for (row = 1; row <= 11; ++row) {
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.HORIZONTAL);
            column.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView textView1 = new TextView(this);
            TextView textView2 = new TextView(this);
            TextView textView3 = new TextView(this);
            TextView textView4 = new TextView(this);
            TextView textView5 = new TextView(this);

            // With the example numbers row 1 is 3, 4, 5, 6, 7 and row 2 is 4, 6, 8, 0, 2. Steps 2
            // and 4 keep a column on one parity, and step 5 alternates between two digits.
            if (row == 1) {
                Day12mod1 = (numbers[0] % 10);
                Day12mod2 = (numbers[1] % 10);
                Day12mod3 = (numbers[2] % 10);
                Day12mod4 = (numbers[3] % 10);
                col = (numbers[4] % 10);
            } else {
                Day12mod1 = ((Day12mod1 + 1) % 10);
                Day12mod2 += 2;
                Day12mod2 = (Day12mod2 % 10);
                Day12mod3 += 3;
                Day12mod3 = (Day12mod3 % 10);
                Day12mod4 += 4;
                Day12mod4 = (Day12mod4 % 10);
                col += 5;
                col = (col % 10);
            }
            result[row][0] = NumberFormatter.pad("", Day12mod1 % 10);
            result[row][1] = NumberFormatter.pad("", Day12mod2);
            result[row][2] = NumberFormatter.pad("", Day12mod3);
            result[row][3] = NumberFormatter.pad("", Day12mod4);
            result[row][4] = NumberFormatter.pad("", col);
            // The trailing spaces, three after the first digit and four after the rest, are what
            // separate the cells, since no padding is set on these views.
            textView1.setText(Day12mod1 + "   ");
            textView2.setText(Day12mod2 + "    ");
            textView3.setText(Day12mod3 + "    ");
            textView4.setText(Day12mod4 + "    ");
            textView5.setText(col + "    ");

            // Red is tested first, so a digit equal to both the checksum and the date digit shows
            // red, and blue appears only where the two differ. In the example, row 1's third digit
            // 5 is red and row 2's third digit 8 is blue.
            if (Day12mod1 == Day12mod5) {
                textView1.setTextColor(0xFFFF0000);
            } else if (Day12mod1 == day_digit) {
                textView1.setTextColor(0xFF0000FF);
            } else {
                textView1.setTextColor(0xFF000000);
            }
            if (Day12mod2 == Day12mod5) {
                textView2.setTextColor(0xFFFF0000);
            } else if (Day12mod2 == day_digit) {
                textView2.setTextColor(0xFF0000FF);
            } else {
                textView2.setTextColor(0xFF000000);
            }
            if (Day12mod3 == Day12mod5) {
                textView3.setTextColor(0xFFFF0000);
            } else if (Day12mod3 == day_digit) {
                textView3.setTextColor(0xFF0000FF);
            } else {
                textView3.setTextColor(0xFF000000);
            }
            if (Day12mod4 == Day12mod5) {
                textView4.setTextColor(0xFFFF0000);
            } else if (Day12mod4 == day_digit) {
                textView4.setTextColor(0xFF0000FF);
            } else {
                textView4.setTextColor(0xFF000000);
            }
            if (col == Day12mod5) {
                textView5.setTextColor(0xFFFF0000);
            } else if (col == day_digit) {
                textView5.setTextColor(0xFF0000FF);
            } else {
                textView5.setTextColor(0xFF000000);
            }
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            textView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            textView5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            textView1.setGravity(Gravity.CENTER);
            textView2.setGravity(Gravity.CENTER);
            textView3.setGravity(Gravity.CENTER);
            textView4.setGravity(Gravity.CENTER);
            textView5.setGravity(Gravity.CENTER);
            textView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            column.addView(textView1);
            textView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            column.addView(textView2);
            textView3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            column.addView(textView3);
            textView4.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            column.addView(textView4);
            textView5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            column.addView(textView5);
            mainLayout.addView(column);
        }
        // The share listener is attached only after the grid is built; ViewClickHandler takes this
        // activity and a number, here 3, and other screens in this package pass other numbers.
        shareButton.setOnClickListener(new ViewClickHandler(this, 3));
    }
}
