/*
 * Activity that only inflates its main layout; it holds no state and starts nothing else.
 */
package com.mideto.tables;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mideto.eurocopa.R;

public class MainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

}
