/*
 * Opens one of the app's screens from a WelcomeScreen menu item, picking the target activity by
 * the item's index. Clicks are counted in ClickCounter.lastResultActivityClickCount, a static
 * counter shared by every instance. When an interstitial ad is loaded and the count is a multiple
 * of three, the ad is shown. In that case the launch is handed to an AdGatedScreenLaunchTask
 * instead of starting at once.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import ads.AdManager;
import syroren.lotto.number.lottogame.CalculateOneLuckyNumber;
import syroren.lotto.number.lottogame.GiftCard;
import syroren.lotto.number.lottogame.HomeScreen;
import syroren.lotto.number.lottogame.MachineGenerator;
import syroren.lotto.number.lottogame.SpinnerNumber;
import syroren.lotto.number.lottogame.WelcomeScreen;
import counters.ClickCounter;
import interstitial.InterstitialAd;

public final class MenuClickListener implements View.OnClickListener {
    public final WelcomeScreen screen;
    /**
     * Menu position: 0 HomeScreen, 1 MachineGenerator, 2 CalculateOneLuckyNumber, 3 SpinnerNumber;
     * any other value, negative included, opens GiftCard.
     */
    public final int index;

    public MenuClickListener(WelcomeScreen screen, int index) {
        this.index = index;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        Class<?> targetClass;

        switch (this.index) {
            case 0:
                targetClass = HomeScreen.class;
                break;
            case 1:
                targetClass = MachineGenerator.class;
                break;
            case 2:
                targetClass = CalculateOneLuckyNumber.class;
                break;
            case 3:
                targetClass = SpinnerNumber.class;
                break;
            default:
                targetClass = GiftCard.class;
                break;
        }

        WelcomeScreen activity = this.screen;

        Intent intent = new Intent(activity, targetClass);
        InterstitialAd interstitialAd = AdManager.interstitialAd;
        // With no loaded ad the count still advances, so the cycle carries on once an ad becomes
        // available.
        if (interstitialAd != null) {
            int clickNum = ClickCounter.lastResultActivityClickCount;

            // Every third click shows the ad before opening the screen
            if (clickNum % 3 == 0) {
                // This path leaves the count unchanged and never calls startActivity. The screen
                // opens only through the AdGatedScreenLaunchTask handed to showAfter.
                interstitialAd.show(activity);
                InterstitialAd ad = AdManager.interstitialAd;
                int type = this.index;

                // Passes the same index on to the task, collapsing every value outside 0 to 3 into
                // 4, which matches the GiftCard default above.
                switch (type) {
                    case 0:
                        ad.showAfter(new AdGatedScreenLaunchTask(activity, intent, 0));
                        return;
                    case 1:
                        ad.showAfter(new AdGatedScreenLaunchTask(activity, intent, 1));
                        return;
                    case 2:
                        ad.showAfter(new AdGatedScreenLaunchTask(activity, intent, 2));
                        return;
                    case 3:
                        ad.showAfter(new AdGatedScreenLaunchTask(activity, intent, 3));
                        return;
                    default:
                        ad.showAfter(new AdGatedScreenLaunchTask(activity, intent, 4));
                        break;
                }
                return;
            }

            // Example: count 4 becomes 5 and the screen opens directly; count 5 becomes 6, so the
            // next click with an ad loaded takes the ad path.
            ClickCounter.lastResultActivityClickCount = clickNum + 1;
            activity.startActivity(intent);

        } else {
            ClickCounter.lastResultActivityClickCount++;
            activity.startActivity(intent);
        }
    }
}
