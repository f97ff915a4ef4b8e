/*
 * Writes a message to the Android debug log under the tag DebugHelper.
 */
package bb.commandoonmission;

import android.util.Log;

public class DebugHelper {
	public static void show(String message) {
		Log.d("DebugHelper", message);
	}
}
