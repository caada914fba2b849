/*
 * Screen with two cards: it starts the ad SDK, loads a banner, and gives each card a
 * NetworkCheckClickListener for this activity, with mode 0 for the first card and 1 for the
 * second.
 */
package syroren.lotto.number.lottogame;

import ads.AdRequestBuilder;

import adrequests.AdRequest;

import app.listeners.EmptyActionCallback;
import app.listeners.NetworkCheckClickListener;

import android.os.Bundle;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

public class GiftCard extends AppCompatActivity {
    public AdView adView;
    public CardView firstCard;
    public CardView secondCard;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate((bundle));
        setContentView(R.layout.gift_card);

        // EmptyActionCallback is given 2 here, unlike the 0 and 1 on the two result screens.
        MobileAds.initialize(this, new EmptyActionCallback(2));

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest(new AdRequestBuilder());
        adView.loadAd(adRequest);

        // Both cards must be in gift_card, or the setOnClickListener calls below throw a
        // NullPointerException.
        firstCard = (CardView)this.findViewById(R.id.firstCard);
        secondCard = (CardView)this.findViewById(R.id.secondCard);

        firstCard.setOnClickListener(new NetworkCheckClickListener(this,  DEFAULT_VALUE));
        secondCard.setOnClickListener(new NetworkCheckClickListener(this, 1));
    }
}
