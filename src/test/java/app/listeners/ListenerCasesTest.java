/*
 * Exercises the shared listener classes under Robolectric. Each class switches on an integer kind
 * to act on a differently typed target. Every test builds the target, calls onClick or drives an
 * animator, and then checks the resulting state. Dialog and message cases idle the main looper
 * first, so that posted work has run. The activity is created through setup(), so dialogs and
 * views have a real window context.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.datepicker.DatePickerConfirmAction;
import com.google.android.material.datepicker.DatePickerFragment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adutil.PremiumDialogHolder;
import dialogs.MessageMenu;
import inputfield.PasswordToggleController;
import inputfield.TextFieldController;
import screen.ScreenState;

/**
 * The library listener cases, each called with the target a caller hands in.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenerCasesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * Host exposes a public onPick(View) method, so PickSubmitListener can find it by name when it
     * walks up the view's context chain.
     */
    public static class Host extends ContextWrapper {
        public View clicked;

        public Host(Application base) {
            super(base);
        }

        public void onPick(View view) {
            clicked = view;
        }
    }

    @Test
    public void dialogButtonListenerDismissesOrCancels() {
        boolean[] cancelled = new boolean[1];
        // Variant 0 only dismisses the dialog, while variant 1 cancels it, which also fires the
        // cancel listener; in both cases the dialog must end up closed.
        for (int variant = 0; variant <= 1; variant++) {
            cancelled[0] = false;
            AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("m")
                    .setOnCancelListener(d -> cancelled[0] = true).show();
            new DialogButtonListener(variant).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            // Dialog cancel and dismiss callbacks go through the main looper, so it is idled
            // before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertEquals(variant == 1, cancelled[0]);
        }
    }

    @Test
    public void dialogClickHandlerStoresWhichRunsCallbackAndOpensHelpPage() {
        AtomicInteger which = new AtomicInteger();
        // Kind 1 stores the which argument in the AtomicInteger, so a null dialog is accepted
        // here.
        new DialogClickHandler(which, 1).onClick(null, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(DialogInterface.BUTTON_NEGATIVE, which.get());

        boolean[] ran = new boolean[1];
        new DialogClickHandler((adutil.ActionCallback) () -> ran[0] = true, 2).onClick(null, 0);
        assertTrue(ran[0]);

        // Kind 3 starts a VIEW intent for a fixed help page from the holder's context; Robolectric
        // records the intent instead of opening it.
        new DialogClickHandler(new PremiumDialogHolder(app), 3).onClick(null, 0);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://support.google.com/dfp_premium/answer/7160685#push", page.getDataString());
    }

    @Test
    public void actionClickListenerLibraryCases() {
        ScreenState screen = new ScreenState(activity);
        // Kind 2 writes 2 into the screen state and finishes the screen's activity.
        new ActionClickListener(screen, 2).onClick(null);
        assertEquals(2, screen.state);
        assertTrue(activity.isFinishing());

        DatePickerFragment picker = new DatePickerFragment();
        picker.selector = 1;
        // Kind 3 swaps selector between 1 and 2, so two clicks return it to 1.
        ActionClickListener swap = new ActionClickListener(picker, 3);
        swap.onClick(null);
        assertEquals(2, picker.selector);
        swap.onClick(null);
        assertEquals(1, picker.selector);

        boolean[] ran = new boolean[1];
        new ActionClickListener((actions.ActionRunner) () -> ran[0] = true, 5).onClick(null);
        assertTrue(ran[0]);
    }

    @Test
    public void actionClickListenerSendsTheButtonsMessageCopyThenTheDismissMessage() {
        List<String> heard = new ArrayList<>();
        MessageMenu menu = new MessageMenu();
        menu.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                heard.add(msg.what + ":" + msg.obj);
            }
        };
        menu.firstView = new View(app);
        menu.secondView = new View(app);
        // The button's own message has what 7 and obj "second". The listener sends a copy of it,
        // so the original still has what 7 afterwards and could be sent again.
        menu.secondMessage = menu.handler.obtainMessage(7, "second");
        menu.index = 3;
        // Clicking secondView under kind 4 first sends the copied message and then a dismiss
        // message with what 1 and the menu index 3 as obj. This gives "7:second" and then "1:3",
        // in that order.
        new ActionClickListener(menu, 4).onClick(menu.secondView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("7:second", "1:3"), heard);
        assertEquals(7, menu.secondMessage.what);
    }

    @Test
    public void actionClickListenerCollapsesTheToolbarsActionView() {
        Toolbar toolbar = new Toolbar(activity);
        MenuItem item = toolbar.getMenu().add("search").setActionView(new View(activity))
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        item.expandActionView();
        assertTrue(toolbar.hasExpandedActionView());
        new ActionClickListener(toolbar, 6).onClick(null);
        assertFalse(toolbar.hasExpandedActionView());
        assertFalse(item.isActionViewExpanded());
    }

    @Test
    public void viewClickHandlerLibraryCases() {
        DatePickerConfirmAction confirm = new DatePickerConfirmAction();
        // Kind 6 throws on the null view, but only after it has set confirmed, as the assertion
        // that follows shows.
        assertThrows(NullPointerException.class, () -> new ViewClickHandler(confirm, 6).onClick(null));
        assertTrue(confirm.confirmed);

        TextFieldController field = new TextFieldController();
        field.editText = new EditText(activity);
        field.editText.setText("abc");
        // Kind 7 empties the field's text and marks the controller as refreshed.
        new ViewClickHandler(field, 7).onClick(null);
        assertEquals("", field.editText.getText().toString());
        assertTrue(field.refreshed);

        boolean[] updated = new boolean[1];
        new ViewClickHandler((inputfield.ViewController) () -> updated[0] = true, 8).onClick(null);
        assertTrue(updated[0]);

        PasswordToggleController toggle = new PasswordToggleController();
        toggle.passwordField = new EditText(activity);
        toggle.passwordField.setText("secret");
        toggle.passwordField.setSelection(3);
        // Kind 9 flips password masking on each click while keeping the cursor at 3; the test
        // checks both directions of the flip.
        ViewClickHandler toggler = new ViewClickHandler(toggle, 9);
        toggler.onClick(null);
        assertTrue(toggle.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, toggle.passwordField.getSelectionEnd());
        assertTrue(toggle.refreshed);
        toggler.onClick(null);
        assertFalse(toggle.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, toggle.passwordField.getSelectionEnd());
    }

    private static void animate(Object target, int kind, float value) {
        // An animator from value to value yields value at any fraction. setCurrentFraction
        // delivers one update to the listener at once, so no looper idling is needed.
        ValueAnimator animator = ValueAnimator.ofFloat(value, value);
        animator.addUpdateListener(new ViewAnimatorUpdateListener(target, kind));
        animator.setCurrentFraction(0.5f);
    }

    @Test
    public void viewAnimatorUpdateListenerAppliesTheValuePerKind() {
        BottomSheetBehavior sheet = new BottomSheetBehavior();
        sheet.shapeDrawable = new MaterialShapeDrawable();
        animate(sheet, 1, 0.25f);
        assertEquals(0.25f, sheet.shapeDrawable.drawableState.interpolation, 0f);
        assertTrue(sheet.shapeDrawable.stateChanged);

        TextInputLayout layout = new TextInputLayout(activity);
        animate(layout, 2, 0.75f);
        assertEquals(0.75f, layout.labelExpansion.fraction, 0f);

        fading.FadingDrawables fade = new fading.FadingDrawables();
        fade.firstDrawable = new GradientDrawable();
        fade.secondDrawable = new GradientDrawable();
        fade.view = new View(activity);
        animate(fade, 3, 0.5f);
        // Kind 3 sets each drawable's alpha to the value times 255, truncated, so 0.5 gives 127.5
        // and then 127.
        assertEquals(127, fade.firstDrawable.getAlpha());
        assertEquals(127, fade.secondDrawable.getAlpha());
        assertTrue(shadowOf(fade.view).wasInvalidated());
    }

    @Test
    public void pickSubmitListenerInvokesTheNamedHandlerUpTheContextChainOrThrows() {
        Host host = new Host(app);
        View view = new View(new ContextWrapper(host));
        // The listener resolves onPick on the Host reached through the wrapper context and calls
        // it with the clicked view.
        new PickSubmitListener(view, "onPick").onClick(view);
        assertSame(view, host.clicked);

        // An unknown method name throws IllegalStateException, and the message names the method
        // with its View parameter.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> new PickSubmitListener(view, "missing").onClick(view));
        assertTrue(e.getMessage().startsWith("Could not find method missing(View) in a parent or ancestor Context"));
    }
}
