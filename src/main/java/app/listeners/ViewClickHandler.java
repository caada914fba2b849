/*
 * Dispatches view clicks for many screens through one listener: mode picks the action, and target
 * is cast to the object that action needs. Several modes open a screen under the interstitial rule
 * shared with AdGatedIntentTask. When AdManager holds an ad and
 * ClickCounter.lastResultActivityClickCount is a multiple of three, the ad is shown and the launch
 * is handed to showAfter. Otherwise the count goes up and the activity starts at once. Other modes
 * post an in-app update completion task, build an eleven-row digit grid, spin an image, clear a
 * text field or toggle password masking.
 */
package app.listeners;

import update.UpdateHolder;
import tasks.ErrorTaskSource;
import tasks.UpdateTaskSource;
import ads.AdManager;
import logging.PlayCoreLogger;
import interstitial.InterstitialAd;
import text.NumberFormatter;
import inputfield.PasswordToggleController;
import inputfield.TextFieldController;
import inputfield.ViewController;
import appupdate.AppUpdateService;
import appupdate.InAppUpdateManager;
import appupdate.UpdateCompleteTask;
import dispatch.MainThreadDispatcher;
import updateerrors.InstallErrorException;
import counters.ClickCounter;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.datepicker.DatePickerConfirmAction;

import syroren.lotto.number.lottogame.CalculateOneLuckyNumber;
import syroren.lotto.number.lottogame.EuroMillionResultHistory;
import syroren.lotto.number.lottogame.EuroMillionResults;
import syroren.lotto.number.lottogame.OneLuckyNumber;
import syroren.lotto.number.lottogame.Pick7Results;
import syroren.lotto.number.lottogame.PowerBallResultHistory;
import syroren.lotto.number.lottogame.PowerBallResults;
import syroren.lotto.number.lottogame.R;
import syroren.lotto.number.lottogame.SpinnerNumber;

public final class ViewClickHandler implements View.OnClickListener {
    public final Object target;
    /**
     * Fixed at construction. A mode whose cast does not fit the runtime type of target throws
     * ClassCastException on click, and any value outside 0 to 8 goes to the password-toggle
     * branch.
     */
    public final int mode;

    public ViewClickHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                CalculateOneLuckyNumber viewCalculate = (CalculateOneLuckyNumber) target;
                // The picker is looked up again on every click and stored back into the screen's
                // datePicker field before its values are read.
                viewCalculate.datePicker = (DatePicker) viewCalculate.findViewById(R.id.datePicker);
                int dayView = viewCalculate.datePicker.getDayOfMonth();
                int yearView = viewCalculate.datePicker.getYear();
                int monthView = viewCalculate.datePicker.getMonth();
                Intent intentView = new Intent(viewCalculate, OneLuckyNumber.class);
                intentView.putExtra("year", yearView);
                // DatePicker months run from 0 to 11, so one is added: picking March gives
                // getMonth() 2 and a month extra of 3. Year and day are passed unchanged.
                intentView.putExtra("month", monthView + 1);
                intentView.putExtra("day", dayView);
                InterstitialAd viewAd = AdManager.interstitialAd;
                if (viewAd != null) {
                    // The interstitial is shown on every third launch.
                    if (ClickCounter.lastResultActivityClickCount % 3 == 0) {
                        viewAd.show(viewCalculate);
                        // Mode 0 makes AdGatedIntentTask cast the target back to
                        // CalculateOneLuckyNumber, which starts the OneLuckyNumber intent and
                        // increments the counter.
                        AdManager.interstitialAd.showAfter(new AdGatedIntentTask(0, intentView, viewCalculate));
                    } else {
                        // The counter is raised only on this direct path. On the ad path the task
                        // raises it, so each launch counts once either way.
                        ClickCounter.lastResultActivityClickCount++;
                        viewCalculate.startActivity(intentView);
                    }
                } else {
                    ClickCounter.lastResultActivityClickCount++;
                    viewCalculate.startActivity(intentView);
                }
                break;
            case 1:
                EuroMillionResults viewResults = (EuroMillionResults) target;
                Intent intentResults = new Intent(viewResults, EuroMillionResultHistory.class);
                InterstitialAd resultsAd = AdManager.interstitialAd;
                if (resultsAd != null) {
                    if (ClickCounter.lastResultActivityClickCount % 3 == 0) {
                        resultsAd.show(viewResults);
                        // Mode 1 matches the EuroMillionResults cast in AdGatedIntentTask, which
                        // then opens the result history.
                        AdManager.interstitialAd.showAfter(new AdGatedIntentTask(1, intentResults, viewResults));
                    } else {
                        ClickCounter.lastResultActivityClickCount++;
                        viewResults.startActivity(intentResults);
                    }
                } else {
                    ClickCounter.lastResultActivityClickCount++;
                    viewResults.startActivity(intentResults);
                }
                break;
            case 2:
                // The holder's manager is cast to InAppUpdateManager; when it is null, the click
                // does nothing.
                InAppUpdateManager updateManager = (InAppUpdateManager) ((UpdateHolder) target).manager;
                if (updateManager != null) {
                    // The package name comes from the manager's context and feeds both the
                    // completeUpdate log line and the completion task.
                    String packageName = updateManager.context.getPackageName();
                    AppUpdateService service = updateManager.service;
                    MainThreadDispatcher callbackDispatcher = service.dispatcher;
                    // Without a dispatcher the completion cannot be posted, so it fails with code
                    // -9. The failure is logged at ERROR only if that level is enabled for the
                    // tag.
                    if (callbackDispatcher == null) {
                        Object[] errorArgs = {-9};
                        PlayCoreLogger logger = AppUpdateService.logger;
                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                            Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "onError(%d)", errorArgs));
                        }
                        // The -9 failure is set as an InstallErrorException on a fresh
                        // ErrorTaskSource.
                        InstallErrorException installErrorException = new InstallErrorException(-9);
                        new ErrorTaskSource().setError(installErrorException);
                    } else {
                        Object[] logArgs = {packageName};
                        AppUpdateService.logger.log("completeUpdate(%s)", logArgs);
                        // One UpdateTaskSource is passed twice to each task. The first task, mode
                        // 1, pairs the update service with the package name. The second, mode 2,
                        // wraps the first with the dispatcher, and only this wrapper is posted to
                        // the dispatcher's handler, so the work runs from that handler's queue
                        // instead of inside the click.
                        UpdateTaskSource taskSource = new UpdateTaskSource();
                        UpdateCompleteTask completeTask = new UpdateCompleteTask(service, taskSource, taskSource, packageName, 1);
                        UpdateCompleteTask dispatchTask = new UpdateCompleteTask(callbackDispatcher, taskSource, taskSource, completeTask, 2);
                        callbackDispatcher.getHandler().post(dispatchTask);
                    }
                }
                break;
            case 3:
                int[] PICK = new int[5];
                Pick7Results viewPick7 = (Pick7Results) target;
                // Old rows are removed first, so repeated clicks replace the grid instead of
                // stacking new rows under it.
                viewPick7.mainLayout.removeAllViews();
                PICK[0] = viewPick7.firstNumber;
                PICK[1] = viewPick7.secondNumber;
                PICK[2] = viewPick7.thirdNumber;
                PICK[3] = viewPick7.fourthNumber;
                PICK[4] = viewPick7.fifthNumber;
                // Both values are last digits used for highlighting. Day 14 with month 2 gives (14
                // + 2 + 1) % 10 = 7, and the numbers 3, 8, 1, 9, 4 sum to 25, which gives 5.
                int dayDigit = (viewPick7.day + viewPick7.month + 1) % 10;
                int sumNumbers = (viewPick7.firstNumber + viewPick7.secondNumber + viewPick7.thirdNumber + viewPick7.fourthNumber + viewPick7.fifthNumber) % 10;
                // Each number is formatted by NumberFormatter into its own new StringBuilder, so
                // no buffer is shared between them.
                String pick1 = NumberFormatter.format(PICK[0], 10, new StringBuilder());
                String pick2 = NumberFormatter.format(PICK[1], 10, new StringBuilder());
                String pick3 = NumberFormatter.format(PICK[2], 10, new StringBuilder());
                String pick4 = NumberFormatter.format(PICK[3], 10, new StringBuilder());
                String pick5 = NumberFormatter.format(PICK[4], 10, new StringBuilder());
                // Row 0 holds the five formatted numbers, and rows 1 to 11 receive the pad strings
                // of the digits computed in the loop.
                String[][] data = new String[12][5];
                data[0][0] = pick1;
                data[0][1] = pick2;
                data[0][2] = pick3;
                data[0][3] = pick4;
                data[0][4] = pick5;
                int i0 = 0;
                int i1 = 0;
                int i2 = 0;
                int i3 = 0;
                int i4 = 0;
                // Eleven rows are produced, one per pass. Each is a horizontal LinearLayout of
                // five TextViews appended to mainLayout.
                for (int i = 1; i <= 11; i++) {
                    LinearLayout rowLayout = new LinearLayout(viewPick7);
                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    rowLayout.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    TextView tv0 = new TextView(viewPick7);
                    TextView tv1 = new TextView(viewPick7);
                    TextView tv2 = new TextView(viewPick7);
                    TextView tv3 = new TextView(viewPick7);
                    TextView tv4 = new TextView(viewPick7);
                    // Each column advances by its own step per row.
                    if (i == 1) {
                        // The first row starts from each number's last digit. Later rows build on
                        // the previous row's shifted value, not on the raw one.
                        i0 = PICK[0] % 10;
                        i1 = PICK[1] % 10;
                        i2 = PICK[2] % 10;
                        i3 = PICK[3] % 10;
                        i4 = PICK[4] % 10;
                    } else {
                        i0 = (i0 + 1) % 10;
                        i1 = (i1 + 2) % 10;
                        i2 = (i2 + 3) % 10;
                        i3 = (i3 + 4) % 10;
                        i4 = (i4 + 5) % 10;
                    }
                    // Digits 1 to 5 are shifted up by four.
                    if (i0 == 1 || i0 == 2 || i0 == 3 || i0 == 4 || i0 == 5) {
                        i0 = (i0 + 4) % 10;
                    }
                    if (i1 == 1 || i1 == 2 || i1 == 3 || i1 == 4 || i1 == 5) {
                        i1 = (i1 + 4) % 10;
                    }
                    if (i2 == 1 || i2 == 2 || i2 == 3 || i2 == 4 || i2 == 5) {
                        i2 = (i2 + 4) % 10;
                    }
                    if (i3 == 1 || i3 == 2 || i3 == 3 || i3 == 4 || i3 == 5) {
                        i3 = (i3 + 4) % 10;
                    }
                    if (i4 == 1 || i4 == 2 || i4 == 3 || i4 == 4 || i4 == 5) {
                        i4 = (i4 + 4) % 10;
                    }
                    String pad0 = NumberFormatter.pad("", i0);
                    String pad1 = NumberFormatter.pad("", i1);
                    String pad2 = NumberFormatter.pad("", i2);
                    String pad3 = NumberFormatter.pad("", i3);
                    String pad4 = NumberFormatter.pad("", i4);
                    data[i][0] = pad0;
                    data[i][1] = pad1;
                    data[i][2] = pad2;
                    data[i][3] = pad3;
                    data[i][4] = pad4;
                    StringBuilder sb0 = new StringBuilder();
                    // Column 0 gets three trailing spaces and the other columns get four, which
                    // sets the gaps between digits.
                    sb0.append(i0).append("   ");
                    tv0.setText(sb0.toString());
                    StringBuilder sb1 = new StringBuilder();
                    sb1.append(i1).append("    ");
                    tv1.setText(sb1.toString());
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(i2).append("    ");
                    tv2.setText(sb2.toString());
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(i3).append("    ");
                    tv3.setText(sb3.toString());
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(i4).append("    ");
                    tv4.setText(sb4.toString());
                    // Red for the sum digit is tested before blue for the day digit, so a digit
                    // equal to both is red. Because shown digits are only 0 or 5 to 9, a
                    // sumNumbers or dayDigit of 1 to 4 never colours anything.
                    if (i0 == sumNumbers) {
                        tv0.setTextColor(Color.RED);
                    } else if (i0 == dayDigit) {
                        tv0.setTextColor(Color.BLUE);
                    } else {
                        tv0.setTextColor(Color.BLACK);
                    }
                    if (i1 == sumNumbers) {
                        tv1.setTextColor(Color.RED);
                    } else if (i1 == dayDigit) {
                        tv1.setTextColor(Color.BLUE);
                    } else {
                        tv1.setTextColor(Color.BLACK);
                    }
                    if (i2 == sumNumbers) {
                        tv2.setTextColor(Color.RED);
                    } else if (i2 == dayDigit) {
                        tv2.setTextColor(Color.BLUE);
                    } else {
                        tv2.setTextColor(Color.BLACK);
                    }
                    if (i3 == sumNumbers) {
                        tv3.setTextColor(Color.RED);
                    } else if (i3 == dayDigit) {
                        tv3.setTextColor(Color.BLUE);
                    } else {
                        tv3.setTextColor(Color.BLACK);
                    }
                    if (i4 == sumNumbers) {
                        tv4.setTextColor(Color.RED);
                    } else if (i4 == dayDigit) {
                        tv4.setTextColor(Color.BLUE);
                    } else {
                        tv4.setTextColor(Color.BLACK);
                    }
                    // The size is in scaled pixels, so it follows the user's font-size setting.
                    tv0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0f);
                    tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0f);
                    tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0f);
                    tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0f);
                    tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0f);
                    tv0.setGravity(Gravity.CENTER);
                    tv1.setGravity(Gravity.CENTER);
                    tv2.setGravity(Gravity.CENTER);
                    tv3.setGravity(Gravity.CENTER);
                    tv4.setGravity(Gravity.CENTER);
                    // Each digit fills the row's height.
                    tv0.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    rowLayout.addView(tv0);
                    tv1.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    rowLayout.addView(tv1);
                    tv2.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    rowLayout.addView(tv2);
                    tv3.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    rowLayout.addView(tv3);
                    tv4.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    rowLayout.addView(tv4);
                    // Rows are appended in loop order, so row 1 is at the top of the cleared
                    // layout.
                    viewPick7.mainLayout.addView(rowLayout);
                }
                break;
            case 4:
                PowerBallResults viewPowerBall = (PowerBallResults) target;
                // Mode 6 is the PowerBallResults branch in AdGatedIntentTask, which opens the
                // PowerBall result history.
                Intent intentPowerBall = new Intent(viewPowerBall, PowerBallResultHistory.class);
                InterstitialAd powerBallAd = AdManager.interstitialAd;
                if (powerBallAd != null) {
                    if (ClickCounter.lastResultActivityClickCount % 3 == 0) {
                        powerBallAd.show(viewPowerBall);
                        AdManager.interstitialAd.showAfter(new AdGatedIntentTask(6, intentPowerBall, viewPowerBall));
                    } else {
                        ClickCounter.lastResultActivityClickCount++;
                        viewPowerBall.startActivity(intentPowerBall);
                    }
                } else {
                    ClickCounter.lastResultActivityClickCount++;
                    viewPowerBall.startActivity(intentPowerBall);
                }
                break;
            case 5:
                SpinnerNumber spinnerNumberView = (SpinnerNumber) target;
                ImageView revalButton = spinnerNumberView.spinnerCircle;
                float revalStartAngle = spinnerNumberView.currentAngle;
                // Each click animates one full turn from the stored angle over 10000 ms, with
                // SpinnerInterpolator shaping the speed. The mode 0 update listener is given
                // spinnerCircle as the image to turn.
                float revalEndAngle = spinnerNumberView.currentAngle + 360.0f;
                ValueAnimator animator = ValueAnimator.ofFloat(revalStartAngle, revalEndAngle);
                animator.setDuration(10000L);
                animator.setInterpolator(new SpinnerInterpolator(spinnerNumberView));
                animator.addUpdateListener(new ViewAnimatorUpdateListener(revalButton, 0));
                animator.start();
                break;
            case 6:
                ((DatePickerConfirmAction) target).confirm();
                throw null;
            case 7:
                TextFieldController rev2 = (TextFieldController) target;
                EditText rev2et = rev2.editText;
                // Nothing happens without an edit text. With one, refresh still runs even when
                // getText returned null and nothing was cleared.
                if (rev2et != null) {
                    android.text.Editable etext = rev2et.getText();
                    if (etext != null) {
                        etext.clear();
                    }
                    rev2.refresh();
                }
                break;
            case 8:
                ((ViewController) target).update();
                break;
            default:
                PasswordToggleController ctrl = (PasswordToggleController) target;
                if (ctrl.passwordField != null) {
                    // The selection end is read before the transformation changes so the cursor
                    // can be put back afterwards. It is -1 when there is no selection, and then
                    // nothing is restored.
                    int sel = ctrl.passwordField.getSelectionEnd();
                    TextView tv = ctrl.passwordField;
                    // Removing a PasswordTransformationMethod reveals the text; any other state,
                    // including no method at all, gets masking, so each click flips between the
                    // two.
                    if (tv != null && tv.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        ctrl.passwordField.setTransformationMethod(null);
                    } else {
                        ctrl.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (sel >= 0) {
                        ctrl.passwordField.setSelection(sel);
                    }
                    // refresh is called after every toggle, once the cursor has been restored.
                    ctrl.refresh();
                }
                break;
        }
    }
}
