/*
 * Reads one DynamoDB item and writes its group, play-off and final match lists into the local
 * database, then reports the outcome to the handler as COMPLETED_UPDATED or ERROR_UPDATED. run
 * checks connectivity first, loads the item keyed by hashkey and calls apply once per stage in a
 * fixed order. apply compares each list's version with the one stored in the "updates"
 * preferences, then turns every row into a Match and passes it to the superclass method for that
 * stage. Any RuntimeException thrown along the way ends the run with ERROR_UPDATED.
 */
package euro.app.core.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBMapper;
import com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient;
import com.mideto.tables.database.repository.MatchRepository;
import com.mideto.tables.model.Match;
import com.mideto.tables.update.MatchUpdateThread;
import com.mideto.tables.update.NewsUpdate;

import java.util.List;

/**
 * Loads the news item of the hash key and applies each match list that is newer than the version
 * kept on the device. The system property update.endpoint points the client at another DynamoDB
 * endpoint; sign-in is not rebuilt, so the credentials are plain ones.
 */
public class InitialLoadTask extends MatchUpdateThread {

    /**
     * Stage codes that apply uses to pick the inherited update method; any value other than 0 or 1
     * goes to the final-stage method.
     */
    private static final int GROUP_STAGE = 0;
    private static final int PLAY_OFF_STAGE = 1;
    private static final int FINAL_STAGE = 2;

    public InitialLoadTask(Context context, Handler handler, SQLiteDatabase database) {
        super(context, handler, database);
    }

    @Override
    public void run() {
        // Offline ends the run at once, before any client, preferences or database work.
        if (!isOnline()) {
            handler.sendEmptyMessage(ERROR_UPDATED);
            return;
        }
        try {
            AmazonDynamoDBClient client = new AmazonDynamoDBClient(new BasicAWSCredentials("app", "app"));
            // The property is read twice, and when it is unset the client keeps its default
            // endpoint.
            if (System.getProperty("update.endpoint") != null) {
                client.setEndpoint(System.getProperty("update.endpoint"));
            }
            // DynamoDBMapper.load returns null for a missing item, and the getter call below then
            // throws a NullPointerException that the catch reports as ERROR_UPDATED.
            NewsUpdate update = new DynamoDBMapper(client).load(NewsUpdate.class, hashkey);
            SharedPreferences preferences = context.getSharedPreferences("updates", Context.MODE_PRIVATE);
            MatchRepository matchRepository = new MatchRepository(database);
            // Each list is checked on its own, so a skipped group list does not stop the play-off
            // or final lists from being applied.
            apply(update.getGroupStageMatches(), update.getVersionGroupStageMatches(),
                    "versionGroupStageMatches", GROUP_STAGE, matchRepository, preferences);
            apply(update.getPlayOffStageMatches(), update.getVersionPlayOffStageMatches(),
                    "versionPlayOffStageMatches", PLAY_OFF_STAGE, matchRepository, preferences);
            apply(update.getFinalStageMatches(), update.getVersionFinalStageMatches(),
                    "versionFinalStageMatches", FINAL_STAGE, matchRepository, preferences);
            handler.sendEmptyMessage(COMPLETED_UPDATED);
        } catch (RuntimeException e) {
            handler.sendEmptyMessage(ERROR_UPDATED);
        }
    }

    private void apply(List<String> rows, int version, String keyVersion, int stage,
                       MatchRepository matchRepository, SharedPreferences preferences) {
        // A null list, or a version not above the stored one (0 when none is stored), is skipped:
        // with 1 stored, item version 1 is skipped and version 2 is applied. The new version is
        // not written here, but keyVersion and version are handed to each update call.
        if (rows == null || version <= preferences.getInt(keyVersion, 0)) {
            return;
        }
        for (String row : rows) {
            // Each row is split on commas into the array that getMatchFromStringArray expects;
            // String.split drops trailing empty fields.
            Match match = getMatchFromStringArray(row.split(","));
            // A new editor is taken for every row, so each update call gets its own editor.
            if (stage == GROUP_STAGE) {
                updateGroupStageMatches(matchRepository, match, preferences.edit(), keyVersion, version);
            } else if (stage == PLAY_OFF_STAGE) {
                updateMatches(matchRepository, match, preferences.edit(), keyVersion, version);
            } else {
                updateFinalStageMatches(matchRepository, match, preferences.edit(), keyVersion, version);
            }
        }
    }
}
