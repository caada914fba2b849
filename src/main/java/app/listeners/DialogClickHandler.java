/*
 * Acts as a dialog click listener whose action depends on mode, with target cast to the type that
 * branch needs. A wrong pairing throws ClassCastException on click.
 */
package app.listeners;

import adutil.ActionCallback;
import adutil.PremiumDialogHolder;
import adutil.UriLauncher;
import adservices.AppServices;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

import syroren.lotto.number.lottogame.WelcomeScreen;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final Object target;
    public final int mode;

    public DialogClickHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                ((WelcomeScreen) target).finishAffinity();
                break;
            case 1:
                ((AtomicInteger) target).set(which);
                break;
            case 2:
                ((ActionCallback) target).execute();
                break;
            default:
                // Opens a fixed web address through UriLauncher.launch, using the holder's
                // context.
                PremiumDialogHolder holder = (PremiumDialogHolder) target;
                UriLauncher launcher = AppServices.instance.uriLauncher;
                Context context = holder.context;
                android.net.Uri uri = android.net.Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push");
                UriLauncher.launch(context, uri);
                break;
        }
    }
}
