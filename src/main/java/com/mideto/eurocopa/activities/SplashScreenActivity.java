/*
 * Splash screen that opens the shared database and starts an initial load task with its handler;
 * the app moves on to the table screen once the handler receives a completion or an error message.
 */
package com.mideto.eurocopa.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import euro.app.core.database.DatabaseHelper;
import euro.app.core.tasks.InitialLoadTask;

public class SplashScreenActivity extends AppCompatActivity {

    @SuppressLint("HandlerLeak")
	Handler handler;
	private boolean navigated;
    private final int initialCode;

    public SplashScreenActivity()
    {
     	super();
     	initialCode = 53;
     	// Built in the constructor, so it exists before onCreate passes it to the load task.
     	handler = new SplashHandler(this);
    }

    final void openTableActivity()
    {
    	// Guards against opening the table screen twice if more than one finishing message
    	// arrives; the flag is never reset.
    	if(navigated) return;
    	navigated = true;
	      Intent tableActivity = new Intent(this, TableActivity.class);
	      tableActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	      startActivity(tableActivity);
	      // Finishing the splash keeps Back on the table screen from returning to it.
	      finish();
	
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first, because the next statement asks the manager for its database.
        com.mideto.tables.database.DatabaseManager.setOpenHelper(new DatabaseHelper(this.getApplicationContext(),
				"database", 1));
		SQLiteDatabase db = com.mideto.tables.database.DatabaseManager.getInstance()
				.getDatabase();
        final InitialLoadTask initialTask = new InitialLoadTask(this.getApplicationContext(), handler, db);
        initialTask.setHashkey(72);
        initialTask.setGroupStageId(1);
        initialTask.setCompetitionId(3);
        // The task reports back through the handler, which then calls openTableActivity.
        initialTask.start();
    }
  
}
