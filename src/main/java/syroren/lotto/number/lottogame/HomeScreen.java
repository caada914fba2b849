/*
 * Screen with four menu cards and a start button, each given a PickDialogListener with modes 0 to
 * 4. It hides the action bar, loads a banner and sets up window insets. Until the disclaimer is
 * accepted, it shows a disclaimer dialog on each creation that back and outside taps cannot close.
 * Acceptance is read from the private "disclaimer_preference" file under the "disclaimer_accepted"
 * key, with false as the default.
 */
package syroren.lotto.number.lottogame;

import ads.AdRequestBuilder;

import android.content.DialogInterface;

import adrequests.AdRequest;

import app.listeners.DialogButtonListener;
import app.listeners.DisclaimerClickListener;
import app.listeners.InsetsListener;
import app.listeners.PickDialogListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import insets.ScreenLayoutController;

public class HomeScreen extends AppCompatActivity {
    public CardView firstMenuCard;
    public CardView secondMenuCard;
    public CardView thirdMenuCard;
    public CardView fourthMenuCard;
    public Button startButton;
    public AdView adView;
    public SharedPreferences preferences;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_screen);

        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest(new AdRequestBuilder());
        adView.loadAd(adRequest);

        // The same window setup appears on the other screens; here the InsetsListener gets mode 1.
        final Window window = getWindow();
        final View view = getWindow().getDecorView();
        ScreenLayoutController windowInsetsControllerCompat = new ScreenLayoutController(window, view);
        windowInsetsControllerCompat.configure();

        getWindow().getDecorView().setOnApplyWindowInsetsListener(new InsetsListener(windowInsetsControllerCompat, 1));

        // While the flag is false, including when it was never saved, the dialog is shown on every
        // onCreate, a rotation included.
        preferences = getSharedPreferences("disclaimer_preference", MODE_PRIVATE);
        boolean isAccepted = preferences.getBoolean("disclaimer_accepted", false);

        if (!isAccepted) {
            // No parent view is given because the dialog, not a view group here, hosts the
            // inflated view.
            View dialogView = this.getLayoutInflater().inflate(R.layout.disclaimer_view, null);
            CheckBox disclaimerCheckbox = (CheckBox) dialogView.findViewById(R.id.disclaimerCheckbox);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Disclaimer");
            builder.setMessage("This app will not increase your chance of winning and does not guarantee a win. You should only use this as automated strategy involving lotto math addition strategy.");
            // A null listener still adds the button; its click handler is replaced after show,
            // since AlertDialog's built-in handling would close the dialog on any tap.
            builder.setPositiveButton("Accept", null);
            DialogButtonListener localSkipListener = new DialogButtonListener(0);
            builder.setNegativeButton("Skip", localSkipListener);
            builder.setView(dialogView);
            // Not cancelable, so back and outside taps do not close it; only the buttons can.
            builder.setCancelable(false);
            AlertDialog dialogHolder = builder.create();
            // getButton returns the button only once show has created the dialog's views, so the
            // listener must be set after this call.
            dialogHolder.show();
            // The accept button only closes the dialog once the checkbox is handled by the listener.
            dialogHolder.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DisclaimerClickListener(this, disclaimerCheckbox, dialogHolder));
        }

        firstMenuCard = (CardView)this.findViewById(R.id.firstMenuCard);
        secondMenuCard = (CardView)this.findViewById(R.id.secondMenuCard);
        thirdMenuCard = (CardView)this.findViewById(R.id.thirdMenuCard);
        fourthMenuCard = (CardView)this.findViewById(R.id.fourthMenuCard);
        startButton = (Button)this.findViewById(R.id.startButton);

        firstMenuCard.setOnClickListener(new PickDialogListener(this, 0));
        secondMenuCard.setOnClickListener(new PickDialogListener(this, 1));
        thirdMenuCard.setOnClickListener(new PickDialogListener(this, 2));
        fourthMenuCard.setOnClickListener(new PickDialogListener(this, 3));
        startButton.setOnClickListener(new PickDialogListener(this, 4));
    }
}
