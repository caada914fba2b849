/*
 * Screen with a button that hands off to an ActionClickListener with mode 1. It sets up window
 * insets with InsetsListener mode 4 and hides the action bar, and loads no ad.
 */
package syroren.lotto.number.lottogame;

import app.listeners.ActionClickListener;
import app.listeners.InsetsListener;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import insets.ScreenLayoutController;

public class MainActivity extends AppCompatActivity {
    public Button button;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        final Window window = getWindow();
        final View view = getWindow().getDecorView();
        ScreenLayoutController windowInsetsControllerCompat = new ScreenLayoutController(window, view);
        windowInsetsControllerCompat.configure();

        // configure runs first, so the controller has applied its window setup before the listener
        // receives it.
        getWindow().getDecorView().setOnApplyWindowInsetsListener(new InsetsListener(windowInsetsControllerCompat, 4));

        // getSupportActionBar returns null when the theme has no action bar, which is why the
        // check is needed.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        // These views must exist in the layout set above.
        button = (Button)this.findViewById(R.id.button);
        CheckBox checkBox = (CheckBox) this.findViewById(R.id.checkBox);

        button.setOnClickListener(new ActionClickListener(this, 1));
    }
}
