/*
 * Shows one random number per ball, taking the count from the "total" string extra of the starting
 * intent. Each number becomes a white, centered, 30sp TextView on the result_blue background, 150
 * by 150 pixels with 20-pixel margins, added in order to the resultLayout container. It also sets
 * up window insets with InsetsListener mode 3, loads a banner and hides the action bar.
 */
package syroren.lotto.number.lottogame;

import ads.AdRequestBuilder;

import adrequests.AdRequest;

import app.listeners.InsetsListener;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import insets.ScreenLayoutController;

import java.util.Random;

public class MachineGeneratorResult extends AppCompatActivity {
    public String total;
    public LinearLayout resultContainer;
    public AdView adView;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.machine_generator_result);

        Window window = getWindow();
        final View view = getWindow().getDecorView();
        ScreenLayoutController windowInsetsControllerCompat = new ScreenLayoutController(window, view);
        windowInsetsControllerCompat.configure();

        getWindow().getDecorView().setOnApplyWindowInsetsListener(new InsetsListener(windowInsetsControllerCompat, 3));

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest(new AdRequestBuilder());
        adView.loadAd(adRequest);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        resultContainer = (LinearLayout) this.findViewById(R.id.resultLayout);
        // total must be a decimal integer string: a null or non-numeric extra makes parseInt throw
        // NumberFormatException, and 0 or a negative count adds no views.
        total = this.getIntent().getStringExtra("total");

        // One random number from 11 to 49 for each requested ball.
        for (int index = 1; index <= Integer.parseInt(total); ++index) {
            // Numbers can repeat within one result, since each draw uses the full range.
            Random random = new Random();
            // nextInt(39) gives 0 to 38, so adding 11 maps 0 to 11 and 38 to 49.
            final int nextInt = random.nextInt(39) + 11;

            TextView textView = new TextView(this);
            textView.setTextColor(Color.WHITE);
            textView.setText(nextInt + "");
            textView.setBackgroundResource(R.drawable.result_blue);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0F);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(35, 10, 35, 10);

            // 150 and the margins are raw pixels, not dp, so the ball's size on screen changes
            // with display density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(150, 150);
            layoutParams.setMargins(20, 20, 20, 20);
            textView.setLayoutParams(layoutParams);

            resultContainer.addView(textView);
        }

    }
}
