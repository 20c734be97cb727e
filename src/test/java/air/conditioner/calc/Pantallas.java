/*
 * Builds activities from intents under Robolectric, clicks views and reads back their text or
 * image resource. Each tap drains the main looper so posted work has run before assertions.
 * started pops the intents the app asked to start, in order, and follow turns the next one into a
 * resumed activity, so each start is meant to be consumed once.
 */
package air.conditioner.calc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Moves through the app's screens as a user would: from the launcher, by taps, to what they start. */
final class Pantallas {

	private Pantallas() {
	}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	static SharedPreferences prefs(String name) {
		return context().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Starts the activity that the manifest's launch intent names. */
	static Activity launch() {
		// Tests thereby follow whatever class the launcher entry points to; a package with no
		// launcher entry gives null and fails in open.
		return open(context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()));
	}

	@SuppressWarnings("unchecked")
	static Activity open(Intent intent) {
		try {
			// Needs an explicit component; a view intent such as a web link has none and would
			// throw here.
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static Activity open(Class<? extends Activity> type) {
		return open(new Intent(context(), type));
	}

	/** The next activity that the app asked to start, or null. */
	static Intent started() {
		// Removes the intent it returns, so a second call gives the next one.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Opens the screen that the last tap started. */
	static Activity follow() {
		Intent next = started();
		if (next == null) {
			throw new AssertionError("no screen was started");
		}
		return open(next);
	}

	static void tap(Activity a, int id) {
		a.findViewById(id).performClick();
		// performClick runs the listener at once, but work it posts to the main thread runs only
		// when the looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static String text(Activity a, int id) {
		return text(a.findViewById(id));
	}

	static String text(Dialog d, int id) {
		return text(d.findViewById(id));
	}

	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	static int picture(Activity a, int id) {
		return picture(a.findViewById(id));
	}

	static int picture(Dialog d, int id) {
		return picture(d.findViewById(id));
	}

	private static int picture(View v) {
		// Gives the resource id the drawable was created from, so tests compare against R.drawable
		// constants.
		return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
	}
}
