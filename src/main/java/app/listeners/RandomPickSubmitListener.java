/*
 * Submits the randomly generated numbers from PickDialogListener's five- or six-number dialog. It
 * checks the slot text, sends each number as a string under key1 onward to Pick5Results or
 * Pick6Resutls, and gates the launch on the shared click counter: on a multiple of 3 it shows the
 * loaded interstitial and leaves counting, launching and dismissing to a ResultDismissTask, and
 * otherwise it counts, launches and dismisses at once.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ads.AdManager;
import counters.ClickCounter;
import util.TextHelpers;
import syroren.lotto.number.lottogame.HomeScreen;
import syroren.lotto.number.lottogame.Pick5Results;
import syroren.lotto.number.lottogame.Pick6Resutls;
import syroren.lotto.number.lottogame.R;
import androidx.appcompat.app.AlertDialog;
import interstitial.InterstitialAd;

public final class RandomPickSubmitListener implements View.OnClickListener {
    /**
     * Variant 0 sends five numbers to Pick5Results; any other value sends six to Pick6Resutls.
     */
    public final int variant;
    /**
     * Must be a PickDialogListener, since onClick casts it back to reach its screen.
     */
    public final View.OnClickListener listener;
    public final View root;
    /**
     * The array shown in the slots; its values, not the slot text, are what get sent, so it needs
     * at least five entries, or six outside variant 0.
     */
    public final int[] numbers;
    public final AlertDialog dialog;

    public RandomPickSubmitListener(View.OnClickListener listener, View root,
                                    int[] numbers, AlertDialog dialog, int variant) {
        this.variant = variant;
        this.listener = listener;
        this.root = root;
        this.numbers = numbers;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (variant) {
            case 0: {
                View dv = root;
                PickDialogListener pl = (PickDialogListener) listener;
                int[] nums = numbers;
                AlertDialog d = dialog;
                EditText a = (EditText) dv.findViewById(R.id.edit_text1);
                EditText b = (EditText) dv.findViewById(R.id.edit_text2);
                EditText c = (EditText) dv.findViewById(R.id.edit_text3);
                EditText dd = (EditText) dv.findViewById(R.id.edit_text4);
                EditText e = (EditText) dv.findViewById(R.id.edit_text5);
                // Only emptiness of the slot text is checked; edits to the digits in the slots do
                // not reach the Intent.
                if (TextHelpers.isEmpty(a, "") || TextHelpers.isEmpty(b, "") || TextHelpers.isEmpty(c, "")
                        || TextHelpers.isEmpty(dd, "") || TextHelpers.isEmpty(e, "")) {
                    HomeScreen act = pl.screen;
                    Toast.makeText(act.getApplicationContext(), "Please Fill All Fields!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent i = new Intent(pl.screen, Pick5Results.class);
                    // No month or day extras are added on this path.
                    i.putExtra("key1", String.valueOf(nums[0]));
                    i.putExtra("key2", String.valueOf(nums[1]));
                    i.putExtra("key3", String.valueOf(nums[2]));
                    i.putExtra("key4", String.valueOf(nums[3]));
                    i.putExtra("key5", String.valueOf(nums[4]));
                    InterstitialAd ad = AdManager.interstitialAd;
                    if (ad != null) {
                        // With a count of 6, 6 % 3 is 0, so the ad shows and the count stays 6
                        // until ResultDismissTask runs and raises it to 7.
                        if (ClickCounter.lastResultActivityClickCount % 3 == 0) {
                            ad.show(pl.screen);
                            // The task gets the dialog's listener, the Intent and the dialog so it
                            // can open the results and close the dialog when run.
                            AdManager.interstitialAd.showAfter(new ResultDismissTask(pl, i, d, 0));
                        } else {
                            ClickCounter.lastResultActivityClickCount++;
                            pl.screen.startActivity(i);
                            d.dismiss();
                        }
                    } else {
                        // Without a loaded ad the submission is counted and launched directly.
                        ClickCounter.lastResultActivityClickCount++;
                        pl.screen.startActivity(i);
                        d.dismiss();
                    }
                }
                return;
            }
            default: {
                View dv = root;
                PickDialogListener pl = (PickDialogListener) listener;
                int[] nums = numbers;
                AlertDialog d = dialog;
                EditText a = (EditText) dv.findViewById(R.id.edit_text1);
                EditText b = (EditText) dv.findViewById(R.id.edit_text2);
                EditText c = (EditText) dv.findViewById(R.id.edit_text3);
                EditText dd = (EditText) dv.findViewById(R.id.edit_text4);
                EditText e = (EditText) dv.findViewById(R.id.edit_text5);
                EditText f = (EditText) dv.findViewById(R.id.edit_text6);
                // Same steps with a sixth slot and key6, targeting Pick6Resutls.
                if (TextHelpers.isEmpty(a, "") || TextHelpers.isEmpty(b, "") || TextHelpers.isEmpty(c, "")
                        || TextHelpers.isEmpty(dd, "") || TextHelpers.isEmpty(e, "") || TextHelpers.isEmpty(f, "")) {
                    HomeScreen act = pl.screen;
                    Toast.makeText(act.getApplicationContext(), "Please Fill All Fields!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent i = new Intent(pl.screen, Pick6Resutls.class);
                    i.putExtra("key1", String.valueOf(nums[0]));
                    i.putExtra("key2", String.valueOf(nums[1]));
                    i.putExtra("key3", String.valueOf(nums[2]));
                    i.putExtra("key4", String.valueOf(nums[3]));
                    i.putExtra("key5", String.valueOf(nums[4]));
                    i.putExtra("key6", String.valueOf(nums[5]));
                    InterstitialAd ad = AdManager.interstitialAd;
                    if (ad != null) {
                        if (ClickCounter.lastResultActivityClickCount % 3 == 0) {
                            ad.show(pl.screen);
                            AdManager.interstitialAd.showAfter(new ResultDismissTask(pl, i, d, 1));
                        } else {
                            ClickCounter.lastResultActivityClickCount++;
                            pl.screen.startActivity(i);
                            d.dismiss();
                        }
                    } else {
                        ClickCounter.lastResultActivityClickCount++;
                        pl.screen.startActivity(i);
                        d.dismiss();
                    }
                }
                return;
            }
        }
    }
}
