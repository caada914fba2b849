/*
 * Sets up a screen with one button: it loads the layout, finds the button, hides the action bar if
 * there is one, starts a banner ad load, gives the button a ViewClickHandler and hands window
 * inset changes to an InsetsListener.
 */
package syroren.lotto.number.lottogame;

import ads.AdRequestBuilder;

import adrequests.AdRequest;

import app.listeners.InsetsListener;
import app.listeners.ViewClickHandler;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import insets.ScreenLayoutController;

public class CalculateOneLuckyNumber extends AppCompatActivity {
    public Button button;
    public AdView adView;
    public DatePicker datePicker;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate((bundle));
        setContentView(R.layout.calculate_one_lucky_number);

        // findViewById can only find the button once setContentView has set the layout, so that
        // call must come first.
        button = (Button)this.findViewById(R.id.button);

        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }


        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest(new AdRequestBuilder());
        adView.loadAd(adRequest);

        // DEFAULT_VALUE (0) is the mode passed to ViewClickHandler; the history button on
        // EuroMillionResults uses 1.
        button.setOnClickListener(new ViewClickHandler(this, DEFAULT_VALUE));

        final Window window = getWindow();
        final View view = getWindow().getDecorView();
        // configure runs before the listener is installed, so the controller is already set up
        // when the listener is given it.
        ScreenLayoutController windowInsetsControllerCompat = new ScreenLayoutController(window, view);
        windowInsetsControllerCompat.configure();

        getWindow().getDecorView().setOnApplyWindowInsetsListener(new InsetsListener(windowInsetsControllerCompat, DEFAULT_VALUE));
    }
}
