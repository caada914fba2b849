/*
 * Turns three int extras, year, month and day, into five numbers shown in five text views, and
 * highlights one of them. The three values are summed, with a missing extra counting as 0. Each
 * number is the sum modulo 19, 39, 59, 79 or 99, plus 1. It also sets up insets with
 * InsetsListener mode 5, hides the action bar and loads a banner whose request carries extra
 * parameters.
 */
package syroren.lotto.number.lottogame;

import ads.AdRequestBuilder;

import adrequests.AdRequest;

import app.listeners.InsetsListener;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import insets.ScreenLayoutController;

import java.util.UUID;

public class OneLuckyNumber extends AppCompatActivity {
    public TextView number1View;
    public TextView number2View;
    public TextView number3View;
    public TextView number4View;
    public TextView number5View;
    public int dateSeed;
    public AdView adView;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate((savedInstanceState));
        setContentView(R.layout.one_lucky_number);

        final Window window = getWindow();
        final View view = getWindow().getDecorView();

        ScreenLayoutController windowInsetsControllerCompat = new ScreenLayoutController(window, view);
        windowInsetsControllerCompat.configure();

        getWindow().getDecorView().setOnApplyWindowInsetsListener(new InsetsListener(windowInsetsControllerCompat, 5));

        adView = findViewById(R.id.adView);

        // The Bundle reaches the request through addNetworkExtras, and a new random UUID is made
        // on each onCreate, so each creation of the screen sends a different id.
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        extras.putString("collapsible_request_id", UUID.randomUUID().toString());

        AdRequestBuilder adRequestBuilder = new AdRequestBuilder();

        adRequestBuilder.addNetworkExtras(extras);

        AdRequest adRequest = new AdRequest(adRequestBuilder);

        adView.loadAd(adRequest);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        number1View = (TextView)this.findViewById(R.id.number1View);
        number2View = (TextView)this.findViewById(R.id.number2View);
        number3View = (TextView)this.findViewById(R.id.number3View);
        number4View = (TextView)this.findViewById(R.id.number4View);
        number5View = (TextView)this.findViewById(R.id.number5View);

        dateSeed = getIntent().getIntExtra("year",0) + getIntent().getIntExtra("month",0) + getIntent().getIntExtra("day", 0);

        // For a sum of zero or more, the ranges are 1 to 19, 1 to 39, 1 to 59, 1 to 79 and 1 to
        // 99. For example, a sum of 100 gives 6, 23, 42, 22 and 2. A negative sum would give 0 or
        // less, since Java's % keeps the sign of the dividend.
        int oneLuckyNumber1 = (dateSeed % 19) + 1;
        int oneLuckyNumber2 = (dateSeed % 39) + 1;
        int oneLuckyNumber3 = (dateSeed % 59) + 1;
        int oneLuckyNumber4 = (dateSeed % 79) + 1;
        int oneLuckyNumber5 = (dateSeed % 99) + 1;

        number1View.setText(oneLuckyNumber1+"");
        number2View.setText(oneLuckyNumber2+"");
        number3View.setText(oneLuckyNumber3+"");
        number4View.setText(oneLuckyNumber4+"");
        number5View.setText(oneLuckyNumber5+"");

        // Highlights one of the five numbers, picked by the date sum.
        int luckyStar = (dateSeed % 5) + 1;

        // With a sum of 100, 100 % 5 = 0, so luckyStar is 1 and the first view is highlighted; the
        // other views keep the background from the layout.
        if (luckyStar == 1) {
            number1View.setBackgroundColor(Color.parseColor("#33673B"));
        }
        if (luckyStar == 2) {
            number2View.setBackgroundColor(Color.parseColor("#33673B"));
        }
        if (luckyStar == 3) {
            number3View.setBackgroundColor(Color.parseColor("#33673B"));
        }
        if (luckyStar == 4) {
            number4View.setBackgroundColor(Color.parseColor("#33673B"));
        }
        if (luckyStar == 5) {
            number5View.setBackgroundColor(Color.parseColor("#33673B"));
        }
    }
}
