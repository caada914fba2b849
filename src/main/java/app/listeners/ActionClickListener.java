/*
 * Dispatches a view click to one of several screen actions, chosen by the action code fixed at
 * construction, with the Object target cast to whatever type that code expects. Code 0 opens the
 * generator result screen with the chosen total, and a static click counter decides whether an
 * interstitial ad comes first. Code 1 opens the home screen, 2 records a state and finishes an
 * activity, 3 toggles a date picker selector, 4 forwards a menu message and 5 runs a runner. Any
 * other code collapses a toolbar's action view.
 */
package app.listeners;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.datepicker.DatePickerFragment;

import actions.ActionRunner;
import ads.AdManager;
import counters.ClickCounter;
import dialogs.MessageMenu;
import interstitial.InterstitialAd;
import screen.ScreenState;

import syroren.lotto.number.lottogame.HomeScreen;
import syroren.lotto.number.lottogame.MachineGenerator;
import syroren.lotto.number.lottogame.MachineGeneratorResult;
import syroren.lotto.number.lottogame.MainActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * The target is cast on each click to the type the action code requires, so a mismatched pair
     * fails with ClassCastException only when the view is clicked, not at construction.
     */
    public final Object target;
    public final int action;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                MachineGenerator gen = (MachineGenerator) target;
                // The spinner's selected item is sent as a string under the "total" extra. With
                // nothing selected, getSelectedItem returns null and this call throws.
                String total = gen.spinner.getSelectedItem().toString();
                Intent intent = new Intent(gen, MachineGeneratorResult.class);
                intent.putExtra("total", total);
                InterstitialAd ad = AdManager.interstitialAd;
                if (ad != null) {
                    // The ad is shown whenever the click counter is a multiple of three.
                    if (ClickCounter.lastResultActivityClickCount % 3 == 0) {
                        ad.show(gen);
                        // On this path the counter is not advanced and the intent is not started
                        // here. It is handed, with code 5 and this listener, to a task registered
                        // through showAfter.
                        AdManager.interstitialAd.showAfter(new AdGatedIntentTask(5, intent, this));
                    } else {
                        // Only this branch and the no-ad branch advance the counter. While the
                        // counter sits on a multiple of three, each click takes the ad branch
                        // instead.
                        ClickCounter.lastResultActivityClickCount++;
                        gen.startActivity(intent);
                    }
                } else {
                    // With no ad loaded the launch goes straight through but is still counted, so
                    // an ad loaded later is shown at the next multiple of three.
                    ClickCounter.lastResultActivityClickCount++;
                    gen.startActivity(intent);
                }
                break;
            }
            case 1: {
                MainActivity act = (MainActivity) target;
                act.startActivity(new Intent(act, HomeScreen.class));
                break;
            }
            case 2: {
                ScreenState ui = (ScreenState) target;
                ui.state = 2;
                ui.activity.finish();
                break;
            }
            case 3: {
                DatePickerFragment dateFrag = (DatePickerFragment) target;
                int currentSelector = dateFrag.selector;
                // Swaps the selector between 2 and 1; any other selector leaves it unchanged.
                if (currentSelector == 2) {
                    dateFrag.setSelector(1);
                } else if (currentSelector == 1) {
                    dateFrag.setSelector(2);
                }
                break;
            }
            case 4: {
                MessageMenu menu = (MessageMenu) target;
                Message msg = null;
                // Each view is matched by identity against the menu's three views. The stored
                // message is copied with Message.obtain so the stored one stays usable for later
                // clicks, and a null stored message skips the send.
                if (v == menu.firstView && menu.firstMessage != null) {
                    msg = Message.obtain(menu.firstMessage);
                } else if (v == menu.secondView && menu.secondMessage != null) {
                    msg = Message.obtain(menu.secondMessage);
                } else if (v == menu.thirdView && menu.thirdMessage != null) {
                    msg = Message.obtain(menu.thirdMessage);
                }
                if (msg != null) {
                    msg.sendToTarget();
                }
                // This is sent on every click, even when no view matched, with what code 1 and the
                // menu's index, to the menu's handler.
                menu.handler.obtainMessage(1, menu.index).sendToTarget();
                break;
            }
            case 5: {
                ActionRunner runner = (ActionRunner) target;
                runner.run();
                break;
            }
            default: {
                // Every action code other than 0 to 5 lands here, so for those codes the target
                // must be a Toolbar.
                Toolbar toolbar = (Toolbar) target;
                // A missing expanded action view is skipped rather than treated as an error.
                toolbar.collapseActionView();
                break;
            }
        }
    }
}
