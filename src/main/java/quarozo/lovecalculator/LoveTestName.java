package quarozo.lovecalculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.util.Locale;

/**
 * Result of the name love test: shows both names and the percentage sent by CategoryActivity.
 */
public class LoveTestName extends AppCompatActivity {
	TextView tvYourName, tvLoverName, tvPersantage;
	double persant;
	String yourName, loverName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_love_result);
		Intent intent = getIntent();
		// Runs before bindView; subclasses read the names from other extra keys.
		readNames(intent);
		// The key is spelled "percetange" as the senders write it; a missing extra shows 0%.
		persant = intent.getDoubleExtra("percetange", 0);
		bindView();

		// Locale.ENGLISH gives the same result whatever the device locale.
		tvYourName.setText(yourName.toUpperCase(Locale.ENGLISH));
		tvLoverName.setText(loverName.toUpperCase(Locale.ENGLISH));
		// The cast drops the fraction, so 77.9 shows as "77%".
		tvPersantage.setText((int) persant + "%");
	}

	/**
	 * The name test sends the names as "yourName" and "loverName".
	 */
	protected void readNames(Intent intent) {
		yourName = intent.getStringExtra("yourName");
		loverName = intent.getStringExtra("loverName");
	}

	private void bindView() {
		tvYourName = (TextView) findViewById(R.id.tvYourName);
		tvLoverName = (TextView) findViewById(R.id.tvYourLoverName);
		tvPersantage = (TextView) findViewById(R.id.tvPersantage);
	}
}
