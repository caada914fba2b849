/*
 * Handles a click on the gift card screen that opens a draw-results screen: mode 0 opens
 * EuroMillionResults and any other value opens PowerBallResults. It first requires a connected
 * active network, and shows a short toast when there is none. Otherwise it launches at once,
 * unless an interstitial is ready and the shared click count is a multiple of three. In that case
 * it shows the ad and leaves the launch to an AdGatedCardLaunchTask.
 */
package app.listeners;

import ads.AdManager;
import interstitial.InterstitialAd;
import counters.ClickCounter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import syroren.lotto.number.lottogame.EuroMillionResults;
import syroren.lotto.number.lottogame.GiftCard;
import syroren.lotto.number.lottogame.PowerBallResults;

public final class NetworkCheckClickListener implements View.OnClickListener {
    public final GiftCard card;
    public final int mode;


    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                GiftCard cardEuro = card;
                ConnectivityManager connManagerEuro =
                        (ConnectivityManager) cardEuro.getSystemService(
                                Context.CONNECTIVITY_SERVICE);
                // getSystemService may return null, and getActiveNetworkInfo returns null when
                // there is no default network. Either case, or a network that is not connected,
                // falls through to the toast.
                if (connManagerEuro != null) {
                    NetworkInfo networkInfoEuro = connManagerEuro.
                            getActiveNetworkInfo();
                    if (networkInfoEuro != null && networkInfoEuro.isConnected()) {
                        Intent intentEuro = new Intent(
                                cardEuro, EuroMillionResults.class);

                        // The counter is left alone on the ad path because AdGatedCardLaunchTask
                        // increments it when it runs. With a count of 0 the ad shows and the task
                        // moves it to 1; clicks at 1 and 2 launch directly, and count 3 shows the
                        // ad again.
                        InterstitialAd adEuro = AdManager.interstitialAd;
                        if (adEuro != null) {
                            if (ClickCounter.lastResultActivityClickCount % 3 == 0) {
                                adEuro.show(cardEuro);

                                AdManager.interstitialAd.showAfter(new AdGatedCardLaunchTask(
                                        cardEuro, intentEuro, 0));
                            } else {
                                ClickCounter.lastResultActivityClickCount++;
                                cardEuro.startActivity(intentEuro);
                            }
                        } else {
                            ClickCounter.lastResultActivityClickCount++;
                            cardEuro.startActivity(intentEuro);
                        }
                        // Returning here skips the toast meant for the no-network case.
                        return;
                    }
                }
                Toast.makeText(cardEuro, "Internet is not working",
                        Toast.LENGTH_SHORT).show();
                break;
            default:
                GiftCard cardPower = card;
                ConnectivityManager connManagerPower =
                        (ConnectivityManager) cardPower.
                                getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connManagerPower != null) {
                    NetworkInfo networkInfoPower = connManagerPower.
                            getActiveNetworkInfo();
                    if (networkInfoPower != null && networkInfoPower.isConnected()) {
                        Intent intentPower = new Intent(cardPower, PowerBallResults.class);

                        InterstitialAd adPower = AdManager.interstitialAd;
                        if (adPower != null) {
                            if (ClickCounter.lastResultActivityClickCount % 3 == 0) {
                                adPower.show(cardPower);

                                // Mode 1 is passed for PowerBall, although AdGatedCardLaunchTask
                                // runs the same steps for every mode.
                                AdManager.interstitialAd.showAfter(new AdGatedCardLaunchTask(
                                        cardPower, intentPower, 1));
                            } else {
                                ClickCounter.lastResultActivityClickCount++;
                                cardPower.startActivity(intentPower);
                            }
                        } else {
                            ClickCounter.lastResultActivityClickCount++;
                            cardPower.startActivity(intentPower);
                        }
                        return;
                    }
                }
                Toast.makeText(cardPower, "Internet is not working",
                        Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * source becomes mode without a range check: 0 selects EuroMillion results and anything else
     * selects PowerBall.
     */
    public NetworkCheckClickListener(GiftCard ctx, int source) {
        mode = source;
        card = ctx;
    }
}
