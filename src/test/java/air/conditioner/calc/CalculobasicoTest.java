/*
 * Robolectric tests for the zone calculator opened from the menu's zones entry. They set the
 * factor by unit and zone, fill length, width, people, lights and appliances, press calculate, and
 * check the load shown and the results stored in "vermas". The summary opened by the menu's
 * ver_mas entry is checked against those stored values. In a test, one screen can serve many
 * calculations, each overwriting what the last one stored.
 */
package air.conditioner.calc;

import static air.conditioner.calc.Pantallas.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CalculobasicoTest {

	/**
	 * The six zone images, in the same order as the feet factors listed in
	 * unitAndZoneFillTheFactor.
	 */
	private static final int[] ZONES = {R.id.imageView19, R.id.imageView20, R.id.imageView21,
			R.id.imageView12, R.id.imageView13, R.id.imageView14};

	private Activity fromMenu() {
		tap(launch(), R.id.calculadora_zonas);
		return follow();
	}

	private static void fill(Activity a, String largo, String ancho, String personas, String luces, String aparatos) {
		type(a, R.id.editText, largo);
		type(a, R.id.editText2, ancho);
		type(a, R.id.editText3, personas);
		type(a, R.id.editText4, luces);
		type(a, R.id.editText5, aparatos);
		// The factor in editText6 is not typed here; it keeps whatever a zone tap or load put
		// there before the calculation runs.
		tap(a, R.id.textView70);
	}

	/** Length 1 and width 1 make the factor the whole load. */
	private static SharedPreferences load(Activity a, String factor) {
		type(a, R.id.editText6, factor);
		// For example, load(a, "6000") calculates 1 × 1 × 6000 = 6000 BTU/h, with nothing added
		// for people, lights or appliances.
		fill(a, "1", "1", "0", "0", "0");
		return prefs("vermas");
	}

	@Test
	public void zoneLoadIsShownAndStored() {
		Activity a = fromMenu();
		// radioButton4 is the metric unit, as the stored "20.0 m²" shows; zone imageView21 then
		// fills 200, ten times its feet factor of 20.
		tap(a, R.id.radioButton4);
		tap(a, R.id.imageView21);
		assertEquals("200", text(a, R.id.editText6));
		assertEquals(a.getString(R.string.zona3), text(a, R.id.textView72));
		assertFalse(a.findViewById(R.id.textView75).isEnabled());
		// 4 × 5 = 20 m² at 200 gives 4000; the 2 people, 3 lights and 1 appliance add the other
		// 2300, making 6300.
		fill(a, "4", "5", "2", "3", "1");
		assertEquals("Cooling load: 6300.0 BTU/h", text(a, R.id.textView74));
		assertTrue(a.findViewById(R.id.textView75).isEnabled());
		SharedPreferences v = prefs("vermas");
		// 6300 falls between 6000 and 12000, so the suggestion and the equivalences name 12000
		// BTU/h and equipment id 1.
		assertEquals("The room needs 6300.0 BTU/h. Suggested size: 12000 BTU/h mini split.", v.getString("resultadosugerido", ""));
		assertEquals(a.getString(R.string.equiposugeridolg), v.getString("equiposugerido", ""));
		assertEquals("1", v.getString("iddelequipo", ""));
		assertEquals(a.getString(R.string.preciosugerido2), v.getString("preciosugerido", ""));
		assertEquals("20.0 m²", v.getString("area", ""));
		assertEquals("25ºC/77ºF", v.getString("temperatura", ""));
		assertEquals("2", v.getString("personas", ""));
		assertEquals("12000 BTU/h = 1.0 tons = 3.5 kW = 3022.7 frigorías", v.getString("equivalencias", ""));
		// The inverter figure is 30% of 0.804, that is 0.241.
		assertEquals("Energy used: 0.804 kW per hour. In an inverter it would be 0.241 kW per hour (70% energy savings)",
				v.getString("energiaconsumida", ""));
	}

	@Test
	public void coolZonesSubtractLightsAndAppliances() {
		Activity a = fromMenu();
		// With no unit tapped, imageView12 fills 350, the metric value; 20 × 350 = 7000, and the
		// same people, lights and appliances add only 100 here, against 2300 in zone 3.
		tap(a, R.id.imageView12);
		assertEquals("350", text(a, R.id.editText6));
		fill(a, "4", "5", "2", "3", "1");
		assertEquals("Cooling load: 7100.0 BTU/h", text(a, R.id.textView74));
	}

	@Test
	public void unitAndZoneFillTheFactor() {
		Activity a = fromMenu();
		String[] feet = {"55", "35", "20", "35", "45", "55"};
		for (int i = 0; i < ZONES.length; i++) {
			// Each zone is chosen in feet first; switching to metres multiplies the factor by ten,
			// which shows as a trailing 0 on the text.
			tap(a, R.id.radioButton3);
			tap(a, ZONES[i]);
			assertEquals(feet[i], text(a, R.id.editText6));
			tap(a, R.id.radioButton4);
			assertEquals(feet[i] + "0", text(a, R.id.editText6));
			for (int other : ZONES) {
				// Only the chosen zone gets the translucent white background; the other five turn
				// transparent.
				int background = ((ColorDrawable) a.findViewById(other).getBackground()).getColor();
				assertEquals(other == ZONES[i] ? Color.parseColor("#72FFFFFF") : Color.TRANSPARENT, background);
			}
		}
	}

	@Test
	public void anEmptyOrNonNumericFieldDoesNothing() {
		Activity a = fromMenu();
		tap(a, R.id.imageView19);
		// An empty width, and then a length of "." that does not parse, both leave the result
		// empty, keep the promo button disabled and store nothing.
		fill(a, "4", "", "2", "3", "1");
		assertEquals("", text(a, R.id.textView74));
		fill(a, ".", "5", "2", "3", "1");
		assertEquals("", text(a, R.id.textView74));
		assertFalse(a.findViewById(R.id.textView75).isEnabled());
		assertNull(prefs("vermas").getString("equivalencias", null));
	}

	@Test
	public void suggestionLadderStepsJustPastEachEdge() {
		Activity a = fromMenu();
		// Each pair is {load, start of equivalences}. Up to 240000 the load rises to the next
		// multiple of 6000: 0 and 6000 stay as they are, and 6000.5 becomes 12000. Above 240000
		// the load itself is shown.
		String[][] cases = {
				{"0", "0"},
				{"6000", "6000"}, {"6000.5", "12000"},
				{"12000", "12000"}, {"12000.5", "18000"},
				{"120000", "120000"}, {"120000.5", "126000"},
				{"240000", "240000"}, {"240001", "240001"},
		};
		for (String[] c : cases) {
			String stored = load(a, c[0]).getString("equivalencias", "");
			assertTrue(c[0] + " -> " + stored, stored.startsWith(c[1] + " BTU/h = "));
		}
		// After the last case, 240001, equiposugeridodaikin is the stored equipment.
		assertEquals(a.getString(R.string.equiposugeridodaikin), prefs("vermas").getString("equiposugerido", ""));
		// 30000.5 picks equipment id 2. 5000 lies below the first step, so it suggests a window
		// unit with id 0.
		load(a, "30000.5");
		assertEquals("2", prefs("vermas").getString("iddelequipo", ""));
		load(a, "5000");
		assertEquals("The room needs 5000.0 BTU/h: a small window unit is enough.", prefs("vermas").getString("resultadosugerido", ""));
		assertEquals("0", prefs("vermas").getString("iddelequipo", ""));
	}

	@Test
	public void largeAreasGetCentralEquipment() {
		Activity a = fromMenu();
		// {unit, length, width, factor, equipment id, price}
		Object[][] cases = {
				{R.id.radioButton3, "50", "40", "35", "2", R.string.preciosugerido12},
				{R.id.radioButton3, "50", "41", "35", "3", R.string.preciosugerido22},
				{R.id.radioButton4, "10", "18.5", "400", "2", R.string.preciosugerido13},
				{R.id.radioButton4, "10", "18.6", "400", "3", R.string.preciosugerido23},
		};
		// Each pair of rows straddles the edge between ids 2 and 3. In feet it is 50 × 40 = 2000
		// against 50 × 41 = 2050 ft² at 35; in metres it is 185 against 186 m² at 400. The price
		// text also differs by unit.
		for (Object[] c : cases) {
			tap(a, (Integer) c[0]);
			type(a, R.id.editText6, (String) c[3]);
			fill(a, (String) c[1], (String) c[2], "0", "0", "0");
			SharedPreferences v = prefs("vermas");
			assertEquals(c[1] + "x" + c[2], c[4], v.getString("iddelequipo", ""));
			assertEquals(a.getString((Integer) c[5]), v.getString("preciosugerido", ""));
		}
		// The last row stores its area in m²: 10 × 18.6 = 186.0.
		assertEquals("186.0 m²", prefs("vermas").getString("area", ""));
	}

	@Test
	public void summaryShowsTheLastCalculation() {
		Activity a = fromMenu();
		tap(a, R.id.imageView21);
		fill(a, "4", "5", "2", "3", "1");
		SharedPreferences v = prefs("vermas");
		// The summary is opened from a new menu launch, not from the calculator, and it shows only
		// what the calculation stored.
		tap(launch(), R.id.ver_mas);
		Activity summary = follow();
		assertEquals(v.getString("resultadosugerido", ""), text(summary, R.id.textView83));
		assertEquals(a.getString(R.string.equiposugeridolg), text(summary, R.id.textView84));
		assertEquals(v.getString("equivalencias", ""), text(summary, R.id.textView85));
		assertEquals("20.0 m²", text(summary, R.id.textView81));
		assertEquals("25ºC/77ºF", text(summary, R.id.textView82));
		assertEquals("3", text(summary, R.id.textView79));
		assertEquals(R.drawable.lg, picture(summary, R.id.imageView6));
		// The three tabs switch textView85 between the stored price, energy and equivalences, and
		// only the tapped tab is highlighted.
		int[] tabs = {R.id.imageView20, R.id.imageView21, R.id.imageView19};
		String[] shown = {"preciosugerido", "energiaconsumida", "equivalencias"};
		for (int i = 0; i < tabs.length; i++) {
			tap(summary, tabs[i]);
			assertEquals(v.getString(shown[i], ""), text(summary, R.id.textView85));
			for (int other : tabs) {
				int background = ((ColorDrawable) summary.findViewById(other).getBackground()).getColor();
				assertEquals(other == tabs[i] ? Color.parseColor("#72FFFFFF") : Color.TRANSPARENT, background);
			}
		}
		tap(summary, R.id.textView76);
		assertTrue(summary.isFinishing());
	}

	@Test
	public void promoRateAndMenuButtons() {
		Activity a = fromMenu();
		tap(a, R.id.imageView21);
		fill(a, "4", "5", "2", "3", "1");
		tap(a, R.id.textView75);
		// The dialog delivers its button click through a message on the main looper, so the looper
		// is idled before the started intent is read.
		AlertDialog promo = (AlertDialog) ShadowDialog.getLatestDialog();
		promo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=ac.calculator.pro", started().getDataString());
		tap(a, R.id.imageView5);
		Intent rate = started();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=air.conditioner.calc", rate.getDataString());
		tap(a, R.id.imageView7);
		assertTrue(follow() instanceof MenuEspActivity);
	}
}
