/*
 * Runs the EuroMillions and Powerball result screens against a local HTTP server. The server is
 * started as a separate Java process and fed a temporary file of six draws written out of date
 * order. Its port is read from its first output line and set before each test as the
 * API_BASE_PROPERTY system property. The property is cleared and the process destroyed after the
 * class. Because the server answers in real time, awaitGone sleeps and idles the main looper until
 * a screen hides its loader, and only then checks ordering, the fields shown and navigation.
 */
package syroren.lotto.number.lottogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import adapters.ResultAdapter;
import ads.AdManager;
import counters.ClickCounter;
import provider.RequestQueueProvider;

/**
 * Live EuroMillions and Powerball results (issue 6): the gift card's two cards, the latest draws
 * and the histories, served by the API stand-in from draws this test writes.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveResultsTest {
    /**
     * One server process is shared by every test in the class.
     */
    private static Process server;
    /**
     * The server's root URL, built from the port it reports.
     */
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        // The temporary draws file is removed when the test JVM exits.
        Path data = Files.createTempFile("draws", ".txt");
        data.toFile().deleteOnExit();
        // Each line holds, separated by '|', a game, a date, a title, the main numbers and the
        // bonus numbers; Powerball lines leave the bonus field empty. The order is deliberately
        // mixed so that newest-first sorting is tested.
        Files.writeString(data, String.join("\n",
                "euromillion|2025-02-14|EuroMillions 14 Feb 2025|4 8 15 16 23 42 44|3 7",
                "powerball|2025-03-01|Powerball 1 Mar 2025|5 10 20 30 40 25|",
                "euromillion|2025-03-21|EuroMillions 21 Mar 2025|2 6 13 21 33 45 49|1 12",
                "powerball|2025-01-11|Powerball 11 Jan 2025|9 19 29 39 49 9|",
                "euromillion|2025-01-03|EuroMillions 3 Jan 2025|1 5 9 17 26 35 47|4 11",
                "powerball|2025-02-08|Powerball 8 Feb 2025|11 22 33 44 55 6|"));
        // Runs the server source file with the same JVM's java launcher, passing a port argument
        // of 0 and the data file path. Server errors go to the test's own error output.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                new File("stubs/api/LottoApiServer.java").getAbsolutePath(), "0", data.toString())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Blocks until the server prints its first line, so no test starts before the server is
        // listening.
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        assertTrue("server said: " + line, line != null && line.startsWith("listening on "));
        base = "http://127.0.0.1:" + line.substring("listening on ".length()).trim();
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
        System.clearProperty(RequestQueueProvider.API_BASE_PROPERTY);
    }

    @Before
    public void reset() {
        AdManager.interstitialAd = null;
        ClickCounter.lastResultActivityClickCount = 0;
        // Set before every test because the offline test points the property at a failing path.
        System.setProperty(RequestQueueProvider.API_BASE_PROPERTY, base);
    }

    private static void awaitGone(View view) throws InterruptedException {
        // Waits at most 500 rounds of 20 ms, about ten seconds, before the final assertion fails.
        for (int i = 0; i < 500 && view.getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, view.getVisibility());
    }

    private static String texts(Activity screen, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((TextView) screen.findViewById(id)).getText().toString());
        }
        return String.join(" ", texts);
    }

    private static String titles(ResultAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            titles.add(adapter.items.get(i).optString("title"));
        }
        return String.join(", ", titles);
    }

    /** Lays the whole screen out at 480x800 and reads the first row the list shows on it. */
    private static String firstRow(Activity screen, RecyclerView list) {
        // Laying out first makes the RecyclerView create and bind rows; without it,
        // findViewHolderForAdapterPosition would find no row.
        GeneratorsTest.layOut(screen);
        ResultAdapter.Holder row = (ResultAdapter.Holder) list.findViewHolderForAdapterPosition(0);
        assertNotNull("the list shows no row", row);
        return row.rowTitle.getText() + " / " + row.rowNumbers.getText();
    }

    private static String started(Activity from) {
        // Consumes the started intent, so each call reads the next activity started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void giftCardCardsOpenEuroMillionsAfterTheAdThenPowerballDirectly() {
        GiftCard card = Robolectric.buildActivity(GiftCard.class).setup().get();
        AdManager.loadInterstitial(card);
        card.findViewById(R.id.firstCard).performClick();
        // The EuroMillions card is gated by the loaded ad and starts its screen only after idling.
        assertNull(shadowOf(card).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EuroMillionResults.class.getName(), started(card));
        assertNotNull(AdManager.interstitialAd);
        card.findViewById(R.id.secondCard).performClick();
        // The Powerball card, clicked with the count at 1, starts directly; the two clicks leave
        // the count at 2.
        assertEquals(PowerBallResults.class.getName(), started(card));
        assertEquals(2, ClickCounter.lastResultActivityClickCount);
    }

    @Test
    public void euroMillionResultsShowTheLatestDrawAndOpenTheHistory() throws Exception {
        EuroMillionResults screen = Robolectric.buildActivity(EuroMillionResults.class).setup().get();
        awaitGone(screen.findViewById(R.id.progressBar));
        // 21 Mar is the newest EuroMillions draw even though the file lists it second, so the
        // screen picks by date, not file order.
        assertEquals("EuroMillions 21 Mar 2025", texts(screen, R.id.titleText));
        assertEquals("2 6 13 21 33 45 49 1 12", texts(screen, R.id.number1Text, R.id.number2Text,
                R.id.number3Text, R.id.number4Text, R.id.number5Text, R.id.number6Text,
                R.id.number7Text, R.id.bonus1Text, R.id.bonus2Text));
        screen.findViewById(R.id.historyButton).performClick();
        assertEquals(EuroMillionResultHistory.class.getName(), started(screen));
    }

    @Test
    public void euroMillionHistoryListsEveryDrawNewestFirst() throws Exception {
        EuroMillionResultHistory screen = Robolectric.buildActivity(EuroMillionResultHistory.class).setup().get();
        awaitGone(screen.findViewById(R.id.progressBar));
        RecyclerView list = screen.findViewById(R.id.resultList);
        assertEquals("EuroMillions 21 Mar 2025, EuroMillions 14 Feb 2025, EuroMillions 3 Jan 2025",
                titles((ResultAdapter) list.getAdapter()));
        // A EuroMillions row joins the main numbers and the bonus numbers with "  +  "; the
        // Powerball row below has no bonus part.
        assertEquals("EuroMillions 21 Mar 2025 / 2 6 13 21 33 45 49  +  1 12", firstRow(screen, list));
    }

    @Test
    public void powerBallResultsShowTheLatestDrawAndOpenTheHistory() throws Exception {
        PowerBallResults screen = Robolectric.buildActivity(PowerBallResults.class).setup().get();
        awaitGone(screen.findViewById(R.id.quickLottoGameLoader));
        assertEquals("Powerball 1 Mar 2025", texts(screen, R.id.topic));
        assertEquals("5 10 20 30 40 25", texts(screen, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six));
        screen.findViewById(R.id.closeCircle).performClick();
        assertEquals(PowerBallResultHistory.class.getName(), started(screen));
    }

    @Test
    public void powerBallHistoryListsEveryDrawNewestFirst() throws Exception {
        PowerBallResultHistory screen = Robolectric.buildActivity(PowerBallResultHistory.class).setup().get();
        awaitGone(screen.findViewById(R.id.quickLottoGameLoader));
        RecyclerView list = screen.findViewById(R.id.history_view);
        assertEquals("Powerball 1 Mar 2025, Powerball 8 Feb 2025, Powerball 11 Jan 2025",
                titles((ResultAdapter) list.getAdapter()));
        assertEquals("Powerball 1 Mar 2025 / 5 10 20 30 40 25", firstRow(screen, list));
    }

    @Test
    public void offlineCardsToastAndFailedResultsAndHistoriesHideTheirLoaders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, both cards only show a toast and start nothing.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        GiftCard card = Robolectric.buildActivity(GiftCard.class).setup().get();
        for (int id : new int[] {R.id.firstCard, R.id.secondCard}) {
            // Resetting between clicks makes each card's toast count on its own.
            ShadowToast.reset();
            card.findViewById(id).performClick();
            assertEquals("Internet is not working", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(card).getNextStartedActivity());
        }

        // Requests under the unknown path fail, so the histories stay empty and every screen must
        // still hide its loader.
        System.setProperty(RequestQueueProvider.API_BASE_PROPERTY, base + "/missing");
        EuroMillionResultHistory euro = Robolectric.buildActivity(EuroMillionResultHistory.class).setup().get();
        awaitGone(euro.findViewById(R.id.progressBar));
        assertEquals(0, euro.resultAdapter.getItemCount());
        PowerBallResultHistory power = Robolectric.buildActivity(PowerBallResultHistory.class).setup().get();
        awaitGone(power.findViewById(R.id.quickLottoGameLoader));
        assertEquals(0, power.historyAdapter.getItemCount());
        EuroMillionResults euroResult = Robolectric.buildActivity(EuroMillionResults.class).setup().get();
        awaitGone(euroResult.findViewById(R.id.progressBar));
        PowerBallResults powerResult = Robolectric.buildActivity(PowerBallResults.class).setup().get();
        awaitGone(powerResult.findViewById(R.id.quickLottoGameLoader));
    }
}
