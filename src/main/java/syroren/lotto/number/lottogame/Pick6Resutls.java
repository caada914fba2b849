/*
 * Shows a six-column grid of digits derived from six numbers passed in the launching intent, under
 * a banner ad and above two buttons. onCreate loads the ad, sets up window insets through
 * ScreenLayoutController, and parses the extras key1 to key6 into the int fields. It then calls
 * showResultRows, which appends eleven rows of TextViews to mainLayout. Each column starts at the
 * last digit of its number and steps by its position, and any digit equal to the sum of the six
 * numbers modulo 10 gets the highlight style. The button listeners are attached only after the
 * grid exists.
 */
package syroren.lotto.number.lottogame;

import ads.AdRequestBuilder;

import adrequests.AdRequest;

import app.listeners.InsetsListener;
import app.listeners.ResultsClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import text.NumberFormatter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.UUID;

import insets.ScreenLayoutController;

public class Pick6Resutls extends AppCompatActivity {
    /**
     * Raw extras as received; each is parsed into the matching int field below, so each must hold
     * a decimal integer.
     */
    public String firstNumberText, secondNumberText;
    public String thirdNumberText;
    public String fourthNumberText;
    public String fifthNumberText;
    public String sixthNumberText;
    public int firstNumber, secondNumber;
    public int thirdNumber;
    public int fourthNumber;
    public int fifthNumber;
    public int sixthNumber;
    /**
     * Receives one horizontal row per pass of the row loop; it must be found in onCreate before
     * showResultRows runs, because that method adds to it directly.
     */
    public LinearLayout mainLayout;
    public AdView adView;
    public Button shareButton, tryAgainButton;

    public static final int DEFAULT_MODE = 0;

    public Boolean enabled = true;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pick_6_results);
        adView = findViewById(R.id.adView);
        Bundle extras = new Bundle();
        // These network extras ask for a collapsible banner anchored at the bottom; the request id
        // is a fresh random UUID on each onCreate, so a recreated activity sends a new id.
        extras.putString("collapsible", "bottom");
        extras.putString("collapsible_request_id", UUID.randomUUID().toString());
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.addNetworkExtras(extras);
        AdRequest adRequest = new AdRequest(requestBuilder);

        adView.loadAd(adRequest);
        final View decorView = getWindow().getDecorView();
        // configure runs before the insets listener is attached, and the same controller instance
        // is passed to InsetsListener, so both work on one object.
        final ScreenLayoutController screenLayoutController = new ScreenLayoutController(getWindow(), decorView);
        screenLayoutController.configure();
        decorView.setOnApplyWindowInsetsListener(new InsetsListener(screenLayoutController, 9));
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        mainLayout = findViewById(R.id.main_layout);
        shareButton = findViewById(R.id.share_contest);
        tryAgainButton = findViewById(R.id.tryAgain);
        Intent imageIntent = getIntent();
        firstNumberText = imageIntent.getStringExtra("key1");
        secondNumberText = imageIntent.getStringExtra("key2");
        thirdNumberText = imageIntent.getStringExtra("key3");
        fourthNumberText = imageIntent.getStringExtra("key4");
        fifthNumberText = imageIntent.getStringExtra("key5");
        sixthNumberText = imageIntent.getStringExtra("key6");
        // Integer.parseInt throws NumberFormatException when an extra is missing (null), empty or
        // not a decimal integer; nothing catches it here, so onCreate fails before any row is
        // drawn.
        this.firstNumber = Integer.parseInt(firstNumberText);
        this.secondNumber = Integer.parseInt(secondNumberText);
        this.thirdNumber = Integer.parseInt(thirdNumberText);
        this.fourthNumber = Integer.parseInt(fourthNumberText);
        this.fifthNumber = Integer.parseInt(fifthNumberText);
        this.sixthNumber = Integer.parseInt(sixthNumberText);
        // Rows are built only after mainLayout is found and all six numbers are parsed.
        showResultRows(firstNumber, secondNumber, thirdNumber, fourthNumber, fifthNumber, sixthNumber);
        // Both buttons share one listener class with this activity; the tryAgain button gets 0 and
        // the share button gets 1.
        tryAgainButton.setOnClickListener(new ResultsClickListener(this, 0));
        shareButton.setOnClickListener(new ResultsClickListener(this, 1));
    }

    // Builds eleven rows of digits; a digit equal to the checksum digit is highlighted.
    public final void showResultRows(int A1, int a1, int a2, int a3, int a4, int a5) {
        int row;
        // One running digit per column; they live outside the loop because each row is computed
        // from the previous row's values.
        int Day12mod6 = 0, Day12mod7 = 0, Day12mod8 = 0;
        int Day12mod9 = 0, Day12mod10 = 0, Day12mod11 = 0;
        // The checksum is the last digit of the sum: for 12, 7, 33, 45, 8 and 21 the sum is 126,
        // so 6 is highlighted. A negative input can make it negative, since Java's % keeps the
        // sign of the dividend.
        int checkSum = (A1 + a1 + a2 + a3 + a4 + a5) % 10;
        String[][] result = new String[12][6];

        result[0][0] = NumberFormatter.format(A1, 10, new StringBuilder(""));
        result[0][1] = NumberFormatter.format(a1, 10, new StringBuilder(""));
        result[0][2] = NumberFormatter.format(a2, 10, new StringBuilder(""));
        result[0][3] = NumberFormatter.format(a3, 10, new StringBuilder(""));
        result[0][4] = NumberFormatter.format(a4, 10, new StringBuilder(""));
        result[0][5] = NumberFormatter.format(a5, 10, new StringBuilder(""));

        // Exactly eleven rows are appended per call, and a second call adds eleven more without
        // clearing mainLayout. Between row 1 and row 11 each column advances by its step ten
        // times, and ten times any step is 0 modulo 10, so row 11 repeats row 1.
        for (row = 1; row <= 11; row++) {
            // One horizontal LinearLayout per row, sized to wrap its six cells.
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.HORIZONTAL);
            column.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView cell1 = new TextView(this);
            TextView cell2 = new TextView(this);
            TextView cell3 = new TextView(this);
            TextView cell4 = new TextView(this);
            TextView cell5 = new TextView(this);
            TextView cell6 = new TextView(this);
            // Row 1 seeds each column with the last digit of its number; with the example inputs
            // it reads 2, 7, 3, 5, 8, 1.
            if (row == 1) {
                Day12mod6 = (A1 % 10);
                Day12mod7 = (a1 % 10);
                Day12mod8 = (a2 % 10);
                Day12mod9 = (a3 % 10);
                Day12mod10 = (a4 % 10);
                Day12mod11 = (a5 % 10);
            } else {
                // Later rows add 1 to 6 by column position and wrap modulo 10: the example's row 2
                // is 3, 9, 6, 9, 3, 7 and row 3 is 4, 1, 9, 3, 8, 3. Steps 1 and 3 reach all ten
                // digits. Steps 2, 4 and 6 reach only digits with the seed's parity, and step 5
                // alternates between two digits, so some columns may never show the checksum.
                Day12mod6 = ((Day12mod6 + 1) % 10);
                Day12mod7 += 2;
                Day12mod7 = (Day12mod7 % 10);
                Day12mod8 += 3;
                Day12mod8 = (Day12mod8 % 10);
                Day12mod9 += 4;
                Day12mod9 = (Day12mod9 % 10);
                Day12mod10 += 5;
                Day12mod10 = (Day12mod10 % 10);
                Day12mod11 += 6;
                Day12mod11 = (Day12mod11 % 10);
            }
            result[row][0] = NumberFormatter.pad("", Day12mod6 % 10);
            result[row][1] = NumberFormatter.pad("", Day12mod7);
            result[row][2] = NumberFormatter.pad("", Day12mod8);
            result[row][3] = NumberFormatter.pad("", Day12mod9);
            result[row][4] = NumberFormatter.pad("", Day12mod10);
            result[row][5] = NumberFormatter.pad("", Day12mod11);
            cell1.setText(Day12mod6 + "");
            cell2.setText(Day12mod7 + "");
            cell3.setText(Day12mod8 + "");
            cell4.setText(Day12mod9 + "");
            cell5.setText(Day12mod10 + "");
            cell6.setText(Day12mod11 + "");

            // Each cell takes exactly one of two styles: white text on courier_back when it equals
            // the checksum, otherwise black text on text_view_back. In the example, row 2's third
            // cell holds 6 and is highlighted.
            if (Day12mod6 == checkSum) {
                cell1.setTextColor(0xFFFFFFFF);
                cell1.setBackgroundResource(R.drawable.courier_back);
            } else {
                cell1.setTextColor(0xFF000000);
                cell1.setBackgroundResource(R.drawable.text_view_back);
            }
            if (Day12mod7 == checkSum) {
                cell2.setTextColor(0xFFFFFFFF);
                cell2.setBackgroundResource(R.drawable.courier_back);
            } else {
                cell2.setTextColor(0xFF000000);
                cell2.setBackgroundResource(R.drawable.text_view_back);
            }
            if (Day12mod8 == checkSum) {
                cell3.setTextColor(0xFFFFFFFF);
                cell3.setBackgroundResource(R.drawable.courier_back);
            } else {
                cell3.setTextColor(0xFF000000);
                cell3.setBackgroundResource(R.drawable.text_view_back);
            }
            if (Day12mod9 == checkSum) {
                cell4.setTextColor(0xFFFFFFFF);
                cell4.setBackgroundResource(R.drawable.courier_back);
            } else {
                cell4.setTextColor(0xFF000000);
                cell4.setBackgroundResource(R.drawable.text_view_back);
            }
            if (Day12mod10 == checkSum) {
                cell5.setTextColor(0xFFFFFFFF);
                cell5.setBackgroundResource(R.drawable.courier_back);
            } else {
                cell5.setTextColor(0xFF000000);
                cell5.setBackgroundResource(R.drawable.text_view_back);
            }
            if (Day12mod11 == checkSum) {
                cell6.setTextColor(0xFFFFFFFF);
                cell6.setBackgroundResource(R.drawable.courier_back);
            } else {
                cell6.setTextColor(0xFF000000);
                cell6.setBackgroundResource(R.drawable.text_view_back);
            }
            // Text size is in scaled pixels, so it follows the user's font scale; setPadding below
            // takes raw pixels, so the spacing does not scale.
            cell1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            cell2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            cell3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            cell4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            cell5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            cell6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);

            cell1.setGravity(Gravity.CENTER);
            cell2.setGravity(Gravity.CENTER);
            cell3.setGravity(Gravity.CENTER);
            cell4.setGravity(Gravity.CENTER);
            cell5.setGravity(Gravity.CENTER);
            cell6.setGravity(Gravity.CENTER);

            cell1.setPadding(35, 10, 35, 10);
            cell2.setPadding(35, 10, 35, 10);
            cell3.setPadding(35, 10, 35, 10);
            cell4.setPadding(35, 10, 35, 10);
            cell5.setPadding(35, 10, 35, 10);
            cell6.setPadding(35, 10, 35, 10);

            // Cells wrap their width and match the row's height, and they are added left to right
            // in column order. The row joins mainLayout only after all six cells are in it.
            cell1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            column.addView(cell1);
            cell2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            column.addView(cell2);
            cell3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            column.addView(cell3);
            cell4.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            column.addView(cell4);
            cell5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            column.addView(cell5);
            cell6.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            column.addView(cell6);

            mainLayout.addView(column);
        }
    }
}
