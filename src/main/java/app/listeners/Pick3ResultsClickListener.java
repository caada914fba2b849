/*
 * Redraws the three-column results grid of a Pick3Results screen on click, in the way set by the
 * mode fixed at construction. Mode 0 returns to the screen's own grid through populateGrid, but
 * only while defaultFlag shows the alternate grid is up. Any other mode clears defaultFlag and
 * builds an alternate grid of eleven rows here. Each alternate row steps every column's digit by a
 * fixed amount, remaps low digits, and colours each cell by comparing it with two reference
 * digits, one from the three numbers and one from the date.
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

import syroren.lotto.number.lottogame.Pick3Results;
import syroren.lotto.number.lottogame.R;

public final class Pick3ResultsClickListener implements View.OnClickListener {
    public final Pick3Results results;
    public final int mode;

    public Pick3ResultsClickListener(Pick3Results results, int mode) {
        this.mode = mode;
        this.results = results;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                Pick3Results r = results;
                // When defaultFlag is already true the default grid is showing, so a repeat click
                // does nothing rather than rebuild it.
                if (!r.defaultFlag) {
                    r.defaultFlag = true;
                    r.resultsLayout.removeAllViews();
                    r.populateGrid(r.firstNumber, r.secondNumber, r.thirdNumber,
                            r.day, r.month);
                }
                break;
            }
            default: {
                int[] ar = new int[3];
                Pick3Results self = results;
                // Clearing the flag is what lets a later mode-0 click rebuild the default grid.
                // This branch itself redraws on every click.
                self.defaultFlag = false;
                self.resultsLayout.removeAllViews();

                int n0 = self.firstNumber;
                ar[0] = n0;
                int n1 = self.secondNumber;
                ar[1] = n1;
                ar[2] = self.thirdNumber;

                // h_alp is the last digit of day plus month plus one, and abs is the last digit of
                // the three numbers' sum. With numbers 7, 2, 9 on day 12 of month 3, h_alp is 16 %
                // 10 = 6 and abs is 18 % 10 = 8.
                int da = self.day + self.month;
                int h_alp = (da + 1) % 10;
                int abs = (n0 + n1 + ar[2]) % 10;

                StringBuilder temp1 = new StringBuilder("");
                String num_s1 = NumberFormatter.format(ar[0], 10, temp1);
                StringBuilder temp2 = new StringBuilder("");
                String num_s2 = NumberFormatter.format(ar[1], 10, temp2);
                StringBuilder temp3 = new StringBuilder("");
                String num_s3 = NumberFormatter.format(ar[2], 10, temp3);

                String[][] num = new String[12][3];
                num[0][0] = num_s1;
                num[0][1] = num_s2;
                num[0][2] = num_s3;

                int d0 = 0, d1 = 0, d2 = 0;
                // Rows 1 to 11 each become one row of views, while index 0 of num holds the three
                // numbers as formatted by NumberFormatter.
                for (int i = 1; i <= 11; i++) {
                    LinearLayout row = new LinearLayout(self);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

                    TextView tv1 = new TextView(self);
                    TextView tv2 = new TextView(self);
                    TextView tv3 = new TextView(self);

                    // Row 1 starts from each number's last digit, and later rows add 1, 2 and 3
                    // per column modulo 10. Each step starts from the value left after the remap
                    // below, so the remap carries into every following row. With 7, 2, 9, row 1 is
                    // 7, 6, 9, since 2 remaps to 6. Row 2 is 8, 8, 2, and that 2 remaps to 6,
                    // giving 8, 8, 6.
                    if (i == 1) {
                        d0 = ar[0] % 10;
                        d1 = ar[1] % 10;
                        d2 = ar[2] % 10;
                    } else {
                        d0 = (d0 + 1) % 10;
                        d1 = (d1 + 2) % 10;
                        d2 = (d2 + 3) % 10;
                    }

                    // Digits 1 to 5 are shifted up by four.
                    if (d0 == 1 || d0 == 2 || d0 == 3 || d0 == 4 || d0 == 5)
                        d0 = (d0 + 4) % 10;
                    if (d1 == 1 || d1 == 2 || d1 == 3 || d1 == 4 || d1 == 5)
                        d1 = (d1 + 4) % 10;
                    if (d2 == 1 || d2 == 2 || d2 == 3 || d2 == 4 || d2 == 5)
                        d2 = (d2 + 4) % 10;

                    num[i][0] = NumberFormatter.pad("", d0);
                    num[i][1] = NumberFormatter.pad("", d1);
                    num[i][2] = NumberFormatter.pad("", d2);

                    tv1.setText("" + d0);
                    tv2.setText("" + d1);
                    tv3.setText("" + d2);

                    // After the remap every shown digit is 0 or 5 to 9, so a reference digit of 1
                    // to 4 never colours a cell. abs is tested first, so a digit equal to both
                    // references gets green. In the example, row 1 is red, blue, red and row 2 is
                    // green, green, blue.
                    if (d0 == abs) {
                        tv1.setTextColor(Color.WHITE);
                        tv1.setBackgroundResource(R.drawable.result_green);
                    } else if (d0 == h_alp) {
                        tv1.setTextColor(Color.WHITE);
                        tv1.setBackgroundResource(R.drawable.result_blue);
                    } else {
                        tv1.setTextColor(Color.BLACK);
                        tv1.setBackgroundResource(R.drawable.result_red);
                    }
                    if (d1 == abs) {
                        tv2.setTextColor(Color.WHITE);
                        tv2.setBackgroundResource(R.drawable.result_green);
                    } else if (d1 == h_alp) {
                        tv2.setTextColor(Color.WHITE);
                        tv2.setBackgroundResource(R.drawable.result_blue);
                    } else {
                        tv2.setTextColor(Color.BLACK);
                        tv2.setBackgroundResource(R.drawable.result_red);
                    }
                    if (d2 == abs) {
                        tv3.setTextColor(Color.WHITE);
                        tv3.setBackgroundResource(R.drawable.result_green);
                    } else if (d2 == h_alp) {
                        tv3.setTextColor(Color.WHITE);
                        tv3.setBackgroundResource(R.drawable.result_blue);
                    } else {
                        tv3.setTextColor(Color.BLACK);
                        tv3.setBackgroundResource(R.drawable.result_red);
                    }

                    // Text size is in scaled pixels, but setPadding takes raw pixels, so the 35
                    // and 10 padding does not scale with screen density.
                    tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                    tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                    tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                    tv1.setGravity(Gravity.CENTER);
                    tv2.setGravity(Gravity.CENTER);
                    tv3.setGravity(Gravity.CENTER);
                    tv1.setPadding(35, 10, 35, 10);
                    tv2.setPadding(35, 10, 35, 10);
                    tv3.setPadding(35, 10, 35, 10);
                    tv1.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    row.addView(tv1);
                    tv2.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    row.addView(tv2);
                    tv3.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    row.addView(tv3);

                    // Rows go into resultsLayout, which was emptied above, so the new grid
                    // replaces the old one rather than being appended to it.
                    self.resultsLayout.addView(row);
                }
                break;
            }
        }
    }
}
