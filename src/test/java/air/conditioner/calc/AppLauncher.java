package air.conditioner.calc;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app for a person: not part of the test suite (its name does not end in Test).
 * Run with {@code mvn -q test -Dtest=AppLauncher}; it starts the activity that the manifest's
 * launch intent names, prints the texts on screen and saves a screenshot under target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		Activity activity = Pantallas.launch();
		System.out.println("== started " + activity.getComponentName().flattenToShortString()
				+ " title=\"" + activity.getTitle() + "\"");
		View decor = activity.getWindow().getDecorView();
		dump(decor, "  ");
		System.out.println("screenshot: " + screenshot(decor, "target/screenshots/launch.png"));
	}

	private static void dump(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				dump(g.getChildAt(i), indent);
			}
		}
	}

	private static String screenshot(View v, String path) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(bitmap));
		File out = new File(path);
		out.getParentFile().mkdirs();
		try (OutputStream os = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
		}
		return out.getAbsolutePath() + " (" + v.getWidth() + "x" + v.getHeight() + ")";
	}
}
