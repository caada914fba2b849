/*
 * Redraws a Pick6Resutls screen in one of two modes. Mode 0 switches back to the plain result rows
 * via showResultRows, but only while the digit grid is showing. Any other mode clears the layout
 * and builds an 11-row grid of digits derived from the six numbers. The activity's enabled flag
 * records which view is up, and mainLayout is emptied before either view is drawn so rows do not
 * pile up. In the grid, cells equal to the sum of the six numbers modulo 10 are highlighted.
 */
package app.listeners;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import text.NumberFormatter;
import syroren.lotto.number.lottogame.Pick6Resutls;
import syroren.lotto.number.lottogame.R;

public final class ResultsClickListener implements View.OnClickListener {
    /**
     * Activity whose fields hold the six numbers, the enabled flag and the layout this listener
     * redraws.
     */
    public final Pick6Resutls results;
    /**
     * 0 restores the plain rows; every other value builds the digit grid.
     */
    public final int mode;

    public ResultsClickListener(Pick6Resutls results, int mode) {
        this.mode = mode;
        this.results = results;
    }

    @Override
    public final void onClick(View view) {
        Pick6Resutls activity;
        switch (this.mode) {
            case 0:
                activity = this.results;
                // A second mode-0 click while the rows are already shown falls through to break
                // and changes nothing.
                if (!activity.enabled) {
                    activity.enabled = true;
                    activity.mainLayout.removeAllViews();
                    // showResultRows receives the six stored numbers in order, after mainLayout
                    // has been emptied.
                    activity.showResultRows(activity.firstNumber, activity.secondNumber, activity.thirdNumber, activity.fourthNumber, activity.fifthNumber, activity.sixthNumber);
                    return;
                }
                break;
            default:
                activity = this.results;
                // Cleared first so that a later mode-0 click knows the grid is showing and
                // rebuilds the rows.
                activity.enabled = false;
                activity.mainLayout.removeAllViews();
                int n = activity.firstNumber;
                int n2 = activity.secondNumber;
                int n3 = activity.thirdNumber;
                int n4 = activity.fourthNumber;
                int n5 = activity.fifthNumber;
                int n6 = activity.sixthNumber;
                // Gathered into an array so the first grid row can read each number's last digit
                // by column.
                int[] rowOneNumbers = new int[]{n, n2, n3, n4, n5, n6};
                // Highlight digit is the last digit of the sum. Example: 3+11+17+25+32+40 = 128,
                // so gg is 8.
                int gg = (n + n2 + n3 + n4 + n5 + n6) % 10;
                String tempRef1 = NumberFormatter.format(rowOneNumbers[0], 10, new StringBuilder(""));
                String tempRef2 = NumberFormatter.format(rowOneNumbers[1], 10, new StringBuilder(""));
                String tempRef3 = NumberFormatter.format(rowOneNumbers[2], 10, new StringBuilder(""));
                String tempRef4 = NumberFormatter.format(rowOneNumbers[3], 10, new StringBuilder(""));
                String tempRef5 = NumberFormatter.format(rowOneNumbers[4], 10, new StringBuilder(""));
                String tempRef6 = NumberFormatter.format(rowOneNumbers[5], 10, new StringBuilder(""));
                // Row 0 holds the six numbers as text; rows 1 to 11 each receive one grid row in
                // the loop below.
                String[][] results = new String[12][6];
                String[] row0 = results[0];
                row0[0] = tempRef1;
                row0[1] = tempRef2;
                row0[2] = tempRef3;
                row0[3] = tempRef4;
                row0[4] = tempRef5;
                row0[5] = tempRef6;

                // Running digits for the six columns; each row builds on the previous row's value
                // after its adjustment, so they must live outside the loop.
                int col1 = 0;
                int col2 = 0;
                int col3 = 0;
                int col4 = 0;
                int col5 = 0;
                int col6 = 0;

                Pick6Resutls tempThis = activity;
                // Each pass fills results[rowIndex] and adds one row of six cells to
                // mainLayout.
                for (int rowIndex = 1; rowIndex <= 11; ++rowIndex) {
                    // Every view is created with the activity as its Context.
                    LinearLayout rowLayout = new LinearLayout(tempThis);
                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    // The row wraps its content in both dimensions.
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rowLayout.setLayoutParams(rowParams);

                    // Six new TextViews per row, one per column, so 66 cells are created on each
                    // grid click.
                    TextView tv1 = new TextView(tempThis);
                    TextView tv2 = new TextView(tempThis);
                    TextView tv3 = new TextView(tempThis);
                    TextView tv4 = new TextView(tempThis);
                    TextView tv5 = new TextView(tempThis);
                    TextView tv6 = new TextView(tempThis);

                    // The first grid row starts from each number's last digit; for example, 23
                    // gives 3.
                    if (rowIndex == 1) {
                        col1 = rowOneNumbers[0] % 10;
                        col2 = rowOneNumbers[1] % 10;
                        col3 = rowOneNumbers[2] % 10;
                        col4 = rowOneNumbers[3] % 10;
                        col5 = rowOneNumbers[4] % 10;
                        col6 = rowOneNumbers[5] % 10;
                    } else {
                        // Later rows step column k forward by k, wrapping at 10. Example: column 6
                        // at 7 becomes (7+6)%10 = 3.
                        col1 = (col1 + 1) % 10;
                        col2 = (col2 + 2) % 10;
                        col3 = (col3 + 3) % 10;
                        col4 = (col4 + 4) % 10;
                        col5 = (col5 + 5) % 10;
                        col6 = (col6 + 6) % 10;
                    }

                    // Digits 1 to 5 are pushed out of that range: columns 1 to 4 add 4, so 3
                    // becomes 7 and no cell in them shows 1 to 4. Column 1 traced from 23: 3 turns
                    // to 7, then the rows run 8, 9, 0, and then 1, which turns to 5.
                    if (col1 == 1 || col1 == 2 || col1 == 3 || col1 == 4 || col1 == 5) {
                        col1 = (col1 + 4) % 10;
                    }
                    if (col2 == 1 || col2 == 2 || col2 == 3 || col2 == 4 || col2 == 5) {
                        col2 = (col2 + 4) % 10;
                    }
                    if (col3 == 1 || col3 == 2 || col3 == 3 || col3 == 4 || col3 == 5) {
                        col3 = (col3 + 4) % 10;
                    }
                    if (col4 == 1 || col4 == 2 || col4 == 3 || col4 == 4 || col4 == 5) {
                        col4 = (col4 + 4) % 10;
                    }
                    if (col5 == 1 || col5 == 2 || col5 == 3 || col5 == 4 || col5 == 5) {
                        // Column 5 adds 5 instead, mapping 1 to 5 onto 6, 7, 8, 9, 0, so it never
                        // shows 1 to 5.
                        col5 = (col5 + 5) % 10;
                    }
                    // Column 6 adds 6, mapping 1 to 5 onto 7, 8, 9, 0, 1, so a 5 shows as 1.
                    if (col6 == 1 || col6 == 2 || col6 == 3 || col6 == 4 || col6 == 5) {
                        col6 = (col6 + 6) % 10;
                    }

                    // The grid text stored here comes from NumberFormatter.pad, while the cells
                    // below show the plain digit through string concatenation.
                    results[rowIndex][0] = NumberFormatter.pad("", col1);
                    results[rowIndex][1] = NumberFormatter.pad("", col2);
                    results[rowIndex][2] = NumberFormatter.pad("", col3);
                    results[rowIndex][3] = NumberFormatter.pad("", col4);
                    results[rowIndex][4] = NumberFormatter.pad("", col5);
                    results[rowIndex][5] = NumberFormatter.pad("", col6);

                    // Show the digits
                    tv1.setText("" + col1);
                    tv2.setText("" + col2);
                    tv3.setText("" + col3);
                    tv4.setText("" + col4);
                    tv5.setText("" + col5);
                    tv6.setText("" + col6);

                    // Set colors
                    if (col1 == gg) {
                        tv1.setTextColor(Color.WHITE);
                        tv1.setBackgroundResource(R.drawable.column_background);
                    } else {
                        tv1.setTextColor(Color.BLACK);
                        tv1.setBackgroundResource(R.drawable.background);
                    }
                    if (col2 == gg) {
                        tv2.setTextColor(Color.WHITE);
                        tv2.setBackgroundResource(R.drawable.column_background);
                    } else {
                        tv2.setTextColor(Color.BLACK);
                        tv2.setBackgroundResource(R.drawable.background);
                    }
                    if (col3 == gg) {
                        tv3.setTextColor(Color.WHITE);
                        tv3.setBackgroundResource(R.drawable.column_background);
                    } else {
                        tv3.setTextColor(Color.BLACK);
                        tv3.setBackgroundResource(R.drawable.background);
                    }
                    if (col4 == gg) {
                        tv4.setTextColor(Color.WHITE);
                        tv4.setBackgroundResource(R.drawable.column_background);
                    } else {
                        tv4.setTextColor(Color.BLACK);
                        tv4.setBackgroundResource(R.drawable.background);
                    }
                    if (col5 == gg) {
                        tv5.setTextColor(Color.WHITE);
                        tv5.setBackgroundResource(R.drawable.column_background);
                    } else {
                        tv5.setTextColor(Color.BLACK);
                        tv5.setBackgroundResource(R.drawable.background);
                    }
                    if (col6 == gg) {
                        tv6.setTextColor(Color.WHITE);
                        tv6.setBackgroundResource(R.drawable.column_background);
                    } else {
                        tv6.setTextColor(Color.BLACK);
                        tv6.setBackgroundResource(R.drawable.background);
                    }

                    // Set text sizes
                    tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0f);
                    tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0f);
                    tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0f);
                    tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0f);
                    tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0f);
                    tv6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0f);

                    // Set gravity
                    tv1.setGravity(Gravity.CENTER);
                    tv2.setGravity(Gravity.CENTER);
                    tv3.setGravity(Gravity.CENTER);
                    tv4.setGravity(Gravity.CENTER);
                    tv5.setGravity(Gravity.CENTER);
                    tv6.setGravity(Gravity.CENTER);

                    // Set padding
                    tv1.setPadding(35, 10, 35, 10);
                    tv2.setPadding(35, 10, 35, 10);
                    tv3.setPadding(35, 10, 35, 10);
                    tv4.setPadding(35, 10, 35, 10);
                    tv5.setPadding(35, 10, 35, 10);
                    tv6.setPadding(35, 10, 35, 10);

                    // Add TextViews to the row
                    LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    tv1.setLayoutParams(cellParams);
                    rowLayout.addView(tv1);

                    cellParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    tv2.setLayoutParams(cellParams);
                    rowLayout.addView(tv2);

                    cellParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    tv3.setLayoutParams(cellParams);
                    rowLayout.addView(tv3);

                    cellParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    tv4.setLayoutParams(cellParams);
                    rowLayout.addView(tv4);

                    cellParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    tv5.setLayoutParams(cellParams);
                    rowLayout.addView(tv5);

                    cellParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    tv6.setLayoutParams(cellParams);
                    rowLayout.addView(tv6);

                    // Add the row to the parent layout
                    tempThis.mainLayout.addView(rowLayout);
                }
                break;
        }
    }
}
