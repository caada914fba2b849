/*
 * Screen where a spinner offers choices from the ball_counts array resource and a button hands off
 * to an ActionClickListener with mode 0. It also loads a banner, hides the action bar and sets up
 * window insets with InsetsListener mode 2.
 */
package syroren.lotto.number.lottogame;

import ads.AdRequestBuilder;

import adrequests.AdRequest;

import app.listeners.ActionClickListener;
import app.listeners.InsetsListener;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import insets.ScreenLayoutController;

public class MachineGenerator extends AppCompatActivity {
    public Spinner spinner;
    public Button generateButton;
    public AdView adView;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.machine_generator);

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest(new AdRequestBuilder());
        adView.loadAd(adRequest);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        final Window window = getWindow();
        final View view = getWindow().getDecorView();
        ScreenLayoutController windowInsetsControllerCompat = new ScreenLayoutController(window, view);
        windowInsetsControllerCompat.configure();

        getWindow().getDecorView().setOnApplyWindowInsetsListener(new InsetsListener(windowInsetsControllerCompat, 2));

        spinner = this.findViewById(R.id.generateSpinner);
        generateButton = (Button) this.findViewById(R.id.button);

        // createFromResource uses simple_spinner_item for the closed spinner, and
        // setDropDownViewResource below sets the row layout of the open list.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.ball_counts,
                android.R.layout.simple_spinner_item
        );

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The adapter is attached before the click listener, so a selection exists whenever the
        // button can be pressed, as long as ball_counts is not empty.
        spinner.setAdapter(adapter);

        // MainActivity builds the same listener class with mode 1.
        generateButton.setOnClickListener(new ActionClickListener(this, DEFAULT_VALUE));
    }
}
