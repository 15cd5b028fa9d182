/*
 * Hosts the table screen: it sets the activity layout and adds a ChampionsFragment to the fragment
 * holder under a fixed tag.
 */
package com.mideto.eurocopa.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.mideto.eurocopa.R;

import euro.app.core.fragments.ChampionsFragment;

public class TableActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table);
        ChampionsFragment fragment = new ChampionsFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.tableActivity_fragmentHolder, fragment,
                "com.mideto.euro2020.fragments.ChampionsFragment");
        // commit() only schedules the transaction, so the fragment is attached after onCreate
        // returns.
        transaction.commit();
    }

}
