package quarozo.lovecalculator;

import android.content.Intent;

/**
 * Result of the photo love test: the same screen as the name test, but the names come as
 * "YOURNAME" and "LOVERNAME".
 */
public class LoveCalPhotoTest extends LoveTestName {

	/**
	 * Both extras must be set, because onCreate upper-cases them with no null check.
	 */
	@Override
	protected void readNames(Intent intent) {
		yourName = intent.getStringExtra("YOURNAME");
		loverName = intent.getStringExtra("LOVERNAME");
	}
}
