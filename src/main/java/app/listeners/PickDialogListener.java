/*
 * Opens the number-pick dialog chosen by variant on the home screen. Three variants inflate entry
 * layouts with three, four or five fields, chain them with DigitFocusWatcher so focus steps
 * forward after each digit, and give the submit button a PickSubmitListener holding the view, date
 * picker and dialog. The other two generate five or six distinct random numbers, show them in the
 * slots and give the button a RandomPickSubmitListener holding the same array. Both submit
 * listeners reach the activity through the screen field.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Random;

import syroren.lotto.number.lottogame.HomeScreen;
import syroren.lotto.number.lottogame.R;
import androidx.appcompat.app.AlertDialog;

public final class PickDialogListener implements View.OnClickListener {
    /**
     * Activity that hosts the dialogs; the submit listeners read it back to show toasts and start
     * result screens.
     */
    public final HomeScreen screen;
    /**
     * Variant 0 gives three entry fields, 1 gives four, 2 gives five random numbers in 0 to 46, 3
     * gives six random numbers in 0 to 62, and any other value gives five entry fields.
     */
    public final int variant;

    public PickDialogListener(HomeScreen activity, int variant) {
        this.variant = variant;
        this.screen = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (variant) {
            case 0: {
                HomeScreen act = screen;
                // The layout is inflated with no parent view, then handed to the builder as the
                // dialog's whole content.
                View dialogView = LayoutInflater.from(act).inflate(R.layout.pickview3, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.show();
                EditText field1 = (EditText) dialogView.findViewById(R.id.edit_text1);
                EditText field2 = (EditText) dialogView.findViewById(R.id.edit_text2);
                EditText field3 = (EditText) dialogView.findViewById(R.id.edit_text3);
                View submitBtn = (Button) dialogView.findViewById(R.id.btn_submit_pick3);
                // Each field hands focus to the next one; the last field gets no watcher because
                // nothing follows it. The index arguments differ per field but do not alter
                // DigitFocusWatcher's behaviour.
                field1.addTextChangedListener(new DigitFocusWatcher(field2, 0));
                field2.addTextChangedListener(new DigitFocusWatcher(field3, 1));
                DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.datePicker);
                // The submit listener gets this listener to reach screen, the inflated view to
                // reread the fields at submit time, the date picker, and the dialog to dismiss;
                // mode 0 selects its three-field path to Pick3Results.
                submitBtn.setOnClickListener(new PickSubmitListener(this, dialogView, datePicker, dialog, 0));
                return;
            }
            case 1: {
                HomeScreen act = screen;
                View dialogView = LayoutInflater.from(act).inflate(R.layout.pickview4, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.show();
                EditText field1 = (EditText) dialogView.findViewById(R.id.edit_text1);
                EditText field2 = (EditText) dialogView.findViewById(R.id.edit_text2);
                EditText field3 = (EditText) dialogView.findViewById(R.id.edit_text3);
                EditText field4 = (EditText) dialogView.findViewById(R.id.edit_text4);
                field1.addTextChangedListener(new DigitFocusWatcher(field2, 2));
                field2.addTextChangedListener(new DigitFocusWatcher(field3, 3));
                field3.addTextChangedListener(new DigitFocusWatcher(field4, 4));
                View submitBtn = (Button) dialogView.findViewById(R.id.btn_submit_pick4);
                DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.datePicker);
                // Mode 1 selects the four-field path, which opens Pick4Results.
                submitBtn.setOnClickListener(new PickSubmitListener(this, dialogView, datePicker, dialog, 1));
                return;
            }
            case 2: {
                HomeScreen act = screen;
                View dialogView = LayoutInflater.from(act).inflate(R.layout.pickview5, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.show();
                Random random = new Random();
                // nextInt(47) yields 0 to 46 inclusive, so 0 can be drawn and duplicates are
                // possible before the loop below.
                int[] numbers = new int[]{
                        random.nextInt(47), random.nextInt(47), random.nextInt(47),
                        random.nextInt(47), random.nextInt(47)
                };
                // Shift a number down, from 0 round to 46, while it repeats any earlier one, so
                // the five numbers differ. For example {7, 7, 3} becomes {7, 6, 3}.
                for (int i = 1; i < numbers.length; i++) {
                    for (int j = 0; j < i; j++) {
                        // Setting j to -1 restarts the scan at 0 after j++, since the lowered
                        // value may now clash with an earlier one: {5, 4, 5} lowers index 2 to 4,
                        // meets index 1, and lowers again to give {5, 4, 3}. The scan ends because
                        // at most five values are taken out of 47.
                        if (numbers[j] == numbers[i]) { numbers[i] = (numbers[i] + 46) % 47; j = -1; }
                    }
                }
                // The slots stay editable, but the submit listener sends the numbers array, not
                // the slot text, and only runs TextHelpers.isEmpty on that text.
                TextView slot1 = (EditText) dialogView.findViewById(R.id.edit_text1);
                TextView slot2 = (EditText) dialogView.findViewById(R.id.edit_text2);
                TextView slot3 = (EditText) dialogView.findViewById(R.id.edit_text3);
                TextView slot4 = (EditText) dialogView.findViewById(R.id.edit_text4);
                TextView slot5 = (EditText) dialogView.findViewById(R.id.edit_text5);
                slot1.setText(String.valueOf(numbers[0]));
                slot2.setText(String.valueOf(numbers[1]));
                slot3.setText(String.valueOf(numbers[2]));
                slot4.setText(String.valueOf(numbers[3]));
                slot5.setText(String.valueOf(numbers[4]));
                Button submitBtn = (Button) dialogView.findViewById(R.id.btn_submit_pick5);
                // The same array shown in the slots is passed on; variant 0 selects the
                // five-number path to Pick5Results.
                submitBtn.setOnClickListener(new RandomPickSubmitListener(this, dialogView, numbers, dialog, 0));
                return;
            }
            case 3: {
                HomeScreen act = screen;
                View dialogView = LayoutInflater.from(act).inflate(R.layout.pickview6, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.show();
                Random random = new Random();
                int[] numbers = new int[]{
                        random.nextInt(63), random.nextInt(63), random.nextInt(63),
                        random.nextInt(63), random.nextInt(63), random.nextInt(63)
                };
                // Same repeat rule as the five-number variant, from 0 round to 62.
                for (int i = 1; i < numbers.length; i++) {
                    for (int j = 0; j < i; j++) {
                        // Same restart trick as above; with six values and 63 choices a free value
                        // always exists.
                        if (numbers[j] == numbers[i]) { numbers[i] = (numbers[i] + 62) % 63; j = -1; }
                    }
                }
                TextView slot1 = (EditText) dialogView.findViewById(R.id.edit_text1);
                TextView slot2 = (EditText) dialogView.findViewById(R.id.edit_text2);
                TextView slot3 = (EditText) dialogView.findViewById(R.id.edit_text3);
                TextView slot4 = (EditText) dialogView.findViewById(R.id.edit_text4);
                TextView slot5 = (EditText) dialogView.findViewById(R.id.edit_text5);
                TextView slot6 = (EditText) dialogView.findViewById(R.id.edit_text6);
                slot1.setText(String.valueOf(numbers[0]));
                slot2.setText(String.valueOf(numbers[1]));
                slot3.setText(String.valueOf(numbers[2]));
                slot4.setText(String.valueOf(numbers[3]));
                slot5.setText(String.valueOf(numbers[4]));
                slot6.setText(String.valueOf(numbers[5]));
                Button submitBtn = (Button) dialogView.findViewById(R.id.btn_submit_pick6);
                // Variant 1 selects the six-number path to Pick6Resutls.
                submitBtn.setOnClickListener(new RandomPickSubmitListener(this, dialogView, numbers, dialog, 1));
                return;
            }
            default: {
                HomeScreen act = screen;
                View dialogView = LayoutInflater.from(act).inflate(R.layout.pickview7, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.show();
                EditText field1 = (EditText) dialogView.findViewById(R.id.edit_text1);
                EditText field2 = (EditText) dialogView.findViewById(R.id.edit_text2);
                EditText field3 = (EditText) dialogView.findViewById(R.id.edit_text3);
                EditText field4 = (EditText) dialogView.findViewById(R.id.edit_text4);
                EditText field5 = (EditText) dialogView.findViewById(R.id.edit_text5);
                View submitBtn = (Button) dialogView.findViewById(R.id.btn_submit_pick7);
                // Four watchers chain five fields; the fifth field ends the chain.
                field1.addTextChangedListener(new DigitFocusWatcher(field2, 5));
                field2.addTextChangedListener(new DigitFocusWatcher(field3, 6));
                field3.addTextChangedListener(new DigitFocusWatcher(field4, 7));
                field4.addTextChangedListener(new DigitFocusWatcher(field5, 8));
                DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.datePicker);
                // Mode 2 selects the five-field path, which opens Pick7Results.
                submitBtn.setOnClickListener(new PickSubmitListener(this, dialogView, datePicker, dialog, 2));
                return;
            }
        }
    }
}
