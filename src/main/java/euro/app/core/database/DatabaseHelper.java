/*
 * SQLiteOpenHelper that, when the database is first created, runs each statement of the raw
 * tournament script in turn.
 */
package euro.app.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mideto.eurocopa.R;

import java.util.Scanner;

/**
 * Creates the tournament's tables and fills them from res/raw/tournament.sql.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private final Context context;

    public DatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Scanner statements = new Scanner(context.getResources().openRawResource(R.raw.tournament), "UTF-8")
                .useDelimiter(";\\s*");
        while (statements.hasNext()) {
            db.execSQL(statements.next());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
