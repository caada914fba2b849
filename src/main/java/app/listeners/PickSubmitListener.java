/*
 * Handles a submit tap in one of two ways, picked by mode. Modes 0 to 2 come from
 * PickDialogListener: they reread the three, four or five entry fields, stop with a toast if any
 * is reported empty, pack the digits plus the picker's month and day into an Intent for the
 * matching results screen, and then either show the interstitial and defer the launch to an
 * AdGatedIntentTask or start the screen at once and dismiss the dialog. Any other mode, set by the
 * two-argument constructor, calls a named public method found on the view's context chain.
 */
package app.listeners;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import ads.AdManager;
import counters.ClickCounter;
import util.TextHelpers;
import syroren.lotto.number.lottogame.HomeScreen;
import syroren.lotto.number.lottogame.Pick3Results;
import syroren.lotto.number.lottogame.Pick4Results;
import syroren.lotto.number.lottogame.Pick7Results;
import syroren.lotto.number.lottogame.R;
import androidx.appcompat.app.AlertDialog;
import interstitial.InterstitialAd;

public final class PickSubmitListener implements View.OnClickListener {
    /**
     * Modes 0, 1 and 2 pick the three-, four- and five-field paths; any other value takes the
     * method-lookup path.
     */
    public final int mode;
    /**
     * Shared slots whose type depends on mode: in modes 0 to 2, host is the PickDialogListener,
     * picker the DatePicker and pending the dialog; on the lookup path, picker is the handler
     * name, pending the cached Method once found, and host the context that owns it.
     */
    public Object host;
    public final View root;
    public final Object picker;
    public Object pending;

    /**
     * dialogListener must be a PickDialogListener, since onClick casts host back to that type.
     */
    public PickSubmitListener(View.OnClickListener dialogListener, View dialogView,
                              DatePicker picker, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.host = dialogListener;
        this.root = dialogView;
        this.picker = picker;
        this.pending = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                View dv = root;
                PickDialogListener listener = (PickDialogListener) host;
                DatePicker datePicker = (DatePicker) picker;
                AlertDialog dialog = (AlertDialog) pending;

                EditText a = (EditText) dv.findViewById(R.id.edit_text1);
                EditText b = (EditText) dv.findViewById(R.id.edit_text2);
                EditText c = (EditText) dv.findViewById(R.id.edit_text3);

                // If TextHelpers.isEmpty reports any field, a toast is shown and the method
                // returns, leaving the dialog open and sending nothing.
                if (TextHelpers.isEmpty(a, "") || TextHelpers.isEmpty(b, "") || TextHelpers.isEmpty(c, "")) {
                    HomeScreen act = listener.screen;
                    Toast.makeText(act.getApplicationContext(), "Please Fill All Fields!", Toast.LENGTH_SHORT).show();
                    return;
                }
                int month = 1, day = 1;
                // DatePicker.getMonth() is zero-based, so a picker set to March 15 gives month 2
                // and day 15; without a picker both stay 1.
                if (datePicker != null) { month = datePicker.getMonth(); day = datePicker.getDayOfMonth(); }

                HomeScreen act2 = listener.screen;
                Intent intent = new Intent(act2, Pick3Results.class);
                // The digits travel as the strings typed, under key1 to key3, alongside the int
                // extras month and day.
                intent.putExtra("key1", a.getText().toString());
                intent.putExtra("key2", b.getText().toString());
                intent.putExtra("key3", c.getText().toString());
                intent.putExtra("month", month);
                intent.putExtra("day", day);

                // Every third submission is routed through the interstitial ad first
                InterstitialAd interstitial = AdManager.interstitialAd;
                if (interstitial != null) {
                    // On a multiple of 3 the counter is left unchanged and the dialog stays open
                    // here; launching, and anything else after the ad, is up to the
                    // AdGatedIntentTask given to showAfter.
                    if (ClickCounter.lastResultActivityClickCount % 3 == 0) {
                        interstitial.show(act2);
                        AdManager.interstitialAd.showAfter(new AdGatedIntentTask(2, intent, this));
                    } else {
                        // Otherwise the count rises and the screen opens at once: with a count of
                        // 4, 4 % 3 is 1, so no ad shows and the count becomes 5.
                        ClickCounter.lastResultActivityClickCount++;
                        act2.startActivity(intent);
                        dialog.dismiss();
                    }
                } else {
                    // With no ad loaded the submission is still counted, so the cycle of three
                    // keeps moving.
                    ClickCounter.lastResultActivityClickCount++;
                    act2.startActivity(intent);
                    dialog.dismiss();
                }
                return;
            }
            case 1: {
                View dv = root;
                PickDialogListener listener = (PickDialogListener) host;
                DatePicker datePicker = (DatePicker) picker;
                AlertDialog dialog = (AlertDialog) pending;

                EditText a = (EditText) dv.findViewById(R.id.edit_text1);
                EditText b = (EditText) dv.findViewById(R.id.edit_text2);
                EditText c = (EditText) dv.findViewById(R.id.edit_text3);
                EditText d = (EditText) dv.findViewById(R.id.edit_text4);

                // Same steps as mode 0 with a fourth field, key4, and Pick4Results as target.
                if (TextHelpers.isEmpty(a, "") || TextHelpers.isEmpty(b, "") || TextHelpers.isEmpty(c, "") || TextHelpers.isEmpty(d, "")) {
                    HomeScreen act = listener.screen;
                    Toast.makeText(act.getApplicationContext(), "Please Fill All Fields!", Toast.LENGTH_SHORT).show();
                    return;
                }
                int month = 1, day = 1;
                if (datePicker != null) { month = datePicker.getMonth(); day = datePicker.getDayOfMonth(); }

                HomeScreen act2 = listener.screen;
                Intent intent = new Intent(act2, Pick4Results.class);
                intent.putExtra("key1", a.getText().toString());
                intent.putExtra("key2", b.getText().toString());
                intent.putExtra("key3", c.getText().toString());
                intent.putExtra("key4", d.getText().toString());
                intent.putExtra("month", month);
                intent.putExtra("day", day);

                InterstitialAd interstitial = AdManager.interstitialAd;
                if (interstitial != null) {
                    if (ClickCounter.lastResultActivityClickCount % 3 == 0) {
                        interstitial.show(act2);
                        AdManager.interstitialAd.showAfter(new AdGatedIntentTask(3, intent, this));
                    } else {
                        ClickCounter.lastResultActivityClickCount++;
                        act2.startActivity(intent);
                        dialog.dismiss();
                    }
                } else {
                    ClickCounter.lastResultActivityClickCount++;
                    act2.startActivity(intent);
                    dialog.dismiss();
                }
                return;
            }
            case 2: {
                View dv = root;
                PickDialogListener listener = (PickDialogListener) host;
                DatePicker datePicker = (DatePicker) picker;
                AlertDialog dialog = (AlertDialog) pending;

                EditText a = (EditText) dv.findViewById(R.id.edit_text1);
                EditText b = (EditText) dv.findViewById(R.id.edit_text2);
                EditText c = (EditText) dv.findViewById(R.id.edit_text3);
                EditText d = (EditText) dv.findViewById(R.id.edit_text4);
                EditText e5 = (EditText) dv.findViewById(R.id.edit_text5);

                // Same steps with five fields, key1 to key5, and Pick7Results as target.
                if (TextHelpers.isEmpty(a, "") || TextHelpers.isEmpty(b, "") || TextHelpers.isEmpty(c, "")
                        || TextHelpers.isEmpty(d, "") || TextHelpers.isEmpty(e5, "")) {
                    HomeScreen act = listener.screen;
                    Toast.makeText(act.getApplicationContext(), "Please Fill All Fields!", Toast.LENGTH_SHORT).show();
                    return;
                }
                int month = 1, day = 1;
                if (datePicker != null) { month = datePicker.getMonth(); day = datePicker.getDayOfMonth(); }

                HomeScreen act2 = listener.screen;
                Intent intent = new Intent(act2, Pick7Results.class);
                intent.putExtra("key1", a.getText().toString());
                intent.putExtra("key2", b.getText().toString());
                intent.putExtra("key3", c.getText().toString());
                intent.putExtra("key4", d.getText().toString());
                intent.putExtra("key5", e5.getText().toString());
                intent.putExtra("month", month);
                intent.putExtra("day", day);

                InterstitialAd interstitial = AdManager.interstitialAd;
                if (interstitial != null) {
                    if (ClickCounter.lastResultActivityClickCount % 3 == 0) {
                        interstitial.show(act2);
                        AdManager.interstitialAd.showAfter(new AdGatedIntentTask(4, intent, this));
                    } else {
                        ClickCounter.lastResultActivityClickCount++;
                        act2.startActivity(intent);
                        dialog.dismiss();
                    }
                } else {
                    ClickCounter.lastResultActivityClickCount++;
                    act2.startActivity(intent);
                    dialog.dismiss();
                }
                return;
            }
            default: {
                // Resolves the android:onClick handler by name along the view's context chain
                Method m = (Method) pending;
                // Lookup runs only while pending is null, that is on the first click; a successful
                // search stores the method in pending and its context in host, so later clicks go
                // straight to the call.
                if (m == null) {
                    Context context = root.getContext();
                    String methodName = (String) picker;
                    while (context != null) {
                        try {
                            // Restricted contexts are passed over without being searched.
                            if (!context.isRestricted()) {
                                // getMethod matches only public methods, inherited ones included,
                                // that take exactly one View; NoSuchMethodException moves the
                                // search to the next context.
                                m = context.getClass().getMethod(methodName, View.class);
                                if (m != null) { pending = m; host = context; break; }
                            }
                        } catch (NoSuchMethodException ignored) {}
                        // Each ContextWrapper, such as an activity, is unwrapped to its base
                        // context; a context that is not a wrapper ends the chain.
                        if (context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
                        else context = null;
                    }
                    // context is null only when the chain ran out without a match, because a match
                    // breaks out with context still set.
                    if (context == null) {
                        int id = root.getId();
                        // Adds the view's id entry name to the message when the view has an id,
                        // and nothing otherwise.
                        String idText = id != View.NO_ID
                                ? " with id '" + root.getContext().getResources().getResourceEntryName(id) + "'" : "";
                        throw new IllegalStateException(TextHelpers.concat("Could not find method ", methodName,
                                "(View) in a parent or ancestor Context for android:onClick attribute defined on view ")
                                .append(root.getClass()).append(idText).toString());
                    }
                }
                // Reflection failures are rethrown as IllegalStateException;
                // InvocationTargetException means the handler itself threw, and it stays attached
                // as the cause.
                try { ((Method) pending).invoke((Context) host, view); }
                catch (IllegalAccessException e) { throw new IllegalStateException("Could not execute non-public method for android:onClick", e); }
                catch (InvocationTargetException e) { throw new IllegalStateException("Could not execute method for android:onClick", e); }
            }
        }
    }

    /**
     * Builds a listener for the lookup path; host and pending start null, so the first click
     * triggers the search.
     */
    public PickSubmitListener(View v, String handlerName) {
        this.mode = 3;
        this.root = v;
        this.picker = handlerName;
    }
}
