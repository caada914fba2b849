/*
 * Starts the app. It initializes AdManager, goes full screen, requests a consent information
 * update, and starts the Google Mobile Ads SDK if consent already allows ads. setupCore must run
 * first in onCreate because it is where AppCompatActivity.onCreate is called. The consent update
 * runs as a ConsentUpdateTask on the consent core's executor, with separate SplashConsentListener
 * instances for success and failure.
 */
package syroren.lotto.number.lottogame;

import consent.ConsentCore;
import consent.ConsentInformation;
import consent.ConsentRequestParameters;
import consent.ConsentUpdateTask;

import ads.AdManager;

import app.listeners.SplashCompleteListener;
import app.listeners.SplashConsentListener;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public class Splash extends AppCompatActivity
{
    public static final int DEFAULT_MODE = 0;

    public ConsentInformation consentInformation;

    /**
     * Makes MobileAds.initialize run at most once per activity instance; getAndSet checks and sets
     * the flag in one atomic step.
     */
    public final AtomicBoolean mobileAdsInitialized = new AtomicBoolean( false );

    @Override
    public final void onCreate(final Bundle b )
    {
        setupCore(b);
        setContentView(R.layout.activity_splash);
        this.getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
        this.getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION );
        final ActionBar actionBar = getSupportActionBar();
        if( actionBar != null)
        {
            actionBar.hide();
        }
        final ConsentRequestParameters params = new ConsentRequestParameters();
        final ConsentInformation information = ConsentCore.getInstance(this).informationHolder.get();
        this.consentInformation = information;
        final SplashConsentListener successListener = new SplashConsentListener(this);
        final SplashConsentListener failureListener = new SplashConsentListener(this);

        // Requests a consent information update on the consent executor.
        synchronized( information.lock )
        {
            // The flag is set under information.lock before the task is submitted, and work
            // submitted to an executor sees writes made before submission, so the task sees it as
            // true.
            information.updateRequested = true;
        }
        final ConsentCore core = information.core;
        final ConsentUpdateTask updateTask = new ConsentUpdateTask( core, this, params, successListener, failureListener, 0 );
        core.executor.execute( updateTask );

        // canRequestAds is read right after the task is queued, so it reflects consent state at
        // that moment, which need not include the update just requested.
        if( this.consentInformation.canRequestAds() && ! this.mobileAdsInitialized.getAndSet( true ) )
        {
            MobileAds.initialize( this, new SplashCompleteListener(this) );
        }
    }

    public final void setupCore(final Bundle bundle )
    {
        // super.onCreate is called here, so onCreate must call setupCore before setContentView or
        // any window work.
        super.onCreate(bundle);
        AdManager.initialize(this);
    }
}
