/*
 * Runs InitialLoadTask end to end, once against a DynamoStandIn serving stubs/dynamodb/item.json
 * and once with the connectivity settings aimed at a closed port. Results are read from the
 * handler's queued messages, from the "updates" preferences and from a newly opened
 * TournamentDataSource.
 */
package euro.app.core.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.mideto.eurocopa.DynamoStandIn;
import com.mideto.tables.database.DatabaseManager;
import com.mideto.tables.model.Match;
import com.mideto.tables.update.MatchUpdateThread;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import euro.app.core.data.TournamentDataSource;
import euro.app.core.database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class InitialLoadTaskTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The main looper is never idled here, so sent messages stay queued where hasMessages can see
     * them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InitialLoadTask task;

    @Before
    public void setUp() {
        DatabaseManager.setOpenHelper(new DatabaseHelper(context, "database", 1));
        task = new InitialLoadTask(context, handler, DatabaseManager.getInstance().getDatabase());
        // Hash key 72 selects the item the task loads.
        task.setHashkey(72);
    }

    @Test
    public void appliesNewerMatchListsAndKeepsTheirVersions() throws Exception {
        SharedPreferences preferences = context.getSharedPreferences("updates", Context.MODE_PRIVATE);
        // Seeding play-off version 1 before the run is what the later check of match 37 relies on.
        preferences.edit().putInt("versionPlayOffStageMatches", 1).commit();
        try (DynamoStandIn dynamo = DynamoStandIn.start("stubs/dynamodb/item.json")) {
            // run is called on the test thread inside the try, so the properties stay set for the
            // whole run and are cleared afterwards.
            task.run();
        }
        assertTrue(handler.hasMessages(MatchUpdateThread.COMPLETED_UPDATED));
        // The stored group version went from 0 to 1 during the run.
        assertEquals(1, preferences.getInt("versionGroupStageMatches", 0));
        // A new data source reads match 1 back, so these values show what the task wrote: 3-1,
        // half-time away score 0, home team 1.
        Match first = new TournamentDataSource(context, null).getEntry(1).getMatch();
        assertEquals(3, first.getHomeScore());
        assertEquals(1, first.getAwayScore());
        assertEquals(0, first.getHalfTime().getAwayScore());
        assertEquals(1, first.getHomeTeam().getId());
        // The play-off list is not newer than the version kept, so its results are not applied.
        assertEquals(-1, new TournamentDataSource(context, null).getEntry(37).getMatch().getHomeScore());
    }

    @Test
    public void reportsAnErrorWhenOffline() throws Exception {
        // The socket closes when the block ends, so the update.check properties point at a port
        // where nothing listens.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("update.check.host", "127.0.0.1");
            System.setProperty("update.check.port", String.valueOf(socket.getLocalPort()));
        }
        try {
            task.run();
        } finally {
            // Cleared in finally so that later tests do not inherit them.
            System.clearProperty("update.check.host");
            System.clearProperty("update.check.port");
        }
        assertTrue(handler.hasMessages(MatchUpdateThread.ERROR_UPDATED));
    }
}
