/*
 * Drives the quick calculator screen under Robolectric, reaching it from the launcher menu as a
 * user would. Each test types the five inputs, taps calculate, then checks labels, the result
 * dialog, toasts, stored preferences or started intents through the Pantallas helpers. Because tap
 * drains the main looper, results can be read straight after it, and started screens wait in a
 * queue that started and follow take from one at a time.
 */
package air.conditioner.calc;

import static air.conditioner.calc.Pantallas.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculosEspActivityTest {

	/**
	 * Goes through the launcher so the menu runs first; this expects no stored preferred
	 * calculator, or the launcher would queue its own start ahead of the tap's.
	 */
	private Activity fromMenu() {
		tap(launch(), R.id.calculadora_rapida);
		return follow();
	}

	private static void fill(Activity a, String largo, String ancho, String personas, String luces, String aparatos) {
		type(a, R.id.edittext1, largo);
		type(a, R.id.edittext01, ancho);
		type(a, R.id.edittext2, personas);
		type(a, R.id.edittext3, luces);
		type(a, R.id.edittext4, aparatos);
		tap(a, R.id.boton_calcular);
	}

	@Test
	public void quickLoadShowsTheResultAndTheSuggestion() {
		Activity a = fromMenu();
		fill(a, "4", "5", "2", "3", "1");
		// Worked from these expectations: 4 by 5 is 20 m² at 650 each, 13000; two people at 500
		// add 1000; one appliance adds 400 (see the 9800 case), leaving 600 for three lights,
		// 15000 in all.
		assertEquals("15000", text(a, R.id.resultado));
		assertEquals("3780", text(a, R.id.textView_frigorias));
		assertEquals("4.40", text(a, R.id.textView_kw));
		assertEquals("1.24", text(a, R.id.textView_tr));
		// 15000 BTU/h is rounded up to the 18000 suggestion, which comes with the minisplit text,
		// image and stored shop link.
		assertEquals("18000 BTU/h (1.5 Ton)", text(a, R.id.resultado2));
		assertEquals(a.getString(R.string.sugerir_minisplit), text(a, R.id.textview_equiposuge));
		assertEquals(R.drawable.minisplit2, picture(a, R.id.imagen_equipo));
		assertEquals(View.VISIBLE, a.findViewById(R.id.imagen_equipo2).getVisibility());
		assertEquals("https://www.amazon.com/dp/B07GDSVZG9/ref=sspa_dk_detail_4?psc=1",
				prefs("datos").getString("amazon", ""));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("18000 BTU/h (1.5 Ton)", text(dialog, R.id.resultado2_dialog));
		assertEquals(R.drawable.minisplit2, picture(dialog, R.id.imagen_equipo_dialog));
	}

	@Test
	public void emptyFieldOrZeroLengthIsReported() {
		Activity a = fromMenu();
		// Only the length is checked for zero; width 0 still calculates in later tests. A lone dot
		// counts as missing data, not zero, and none of the three rejected inputs writes a result.
		fill(a, "4", "", "2", "3", "1");
		assertEquals(a.getString(R.string.error_faltan_datos), ShadowToast.getTextOfLatestToast());
		fill(a, "0", "5", "2", "3", "1");
		assertEquals(a.getString(R.string.error_cero), ShadowToast.getTextOfLatestToast());
		fill(a, ".", "5", "2", "3", "1");
		assertEquals(a.getString(R.string.error_faltan_datos), ShadowToast.getTextOfLatestToast());
		assertEquals("", text(a, R.id.resultado));
	}

	@Test
	public void unitButtonsSetTheFactorLabels() {
		Activity a = fromMenu();
		tap(a, R.id.pies);
		assertEquals("60.4", text(a, R.id.textView_factor_n));
		assertEquals(a.getString(R.string.factorpies), text(a, R.id.bthhm));
		tap(a, R.id.metros);
		assertEquals("650", text(a, R.id.textView_factor_n));
		assertEquals("BTU-h/m2", text(a, R.id.bthhm));
	}

	@Test
	public void feetUseTheirOwnFactor() {
		Activity a = fromMenu();
		tap(a, R.id.pies);
		fill(a, "10", "10", "0", "0", "0");
		// 10 by 10 square feet at 60.4 gives 6040, which the bands round up to the 8000
		// suggestion.
		assertEquals("6040", text(a, R.id.resultado));
		assertEquals("8000 BTU/h (2/3 Ton)", text(a, R.id.resultado2));
	}

	@Test
	public void suggestionBandsChangeJustPastTheirEdge() {
		Activity a = fromMenu();
		// A zero width leaves only the 500 BTU/h per person.
		String[][] cases = {
				{"20", "10000 BTU/h"},
				{"20.002", "12000 BTU/h (1 Ton)"},
				{"456", "228000 BTU/h (19 TR/h)"},
				{"456.002", "18.9TR/h"},
		};
		for (String[] c : cases) {
			// 20 people give 10000 and stay in that band, 20.002 give 10001 and move up; 456 give
			// 228000, the top band still written in BTU/h, and one more switches to a TR/h figure.
			fill(a, "1", "0", c[0], "0", "0");
			assertEquals(c[0], c[1], text(a, R.id.resultado2));
		}
	}

	@Test
	public void frigoriasAreTruncatedAndKilowattsKeepTwoDecimals() {
		Activity a = fromMenu();
		fill(a, "1", "0", "18", "0", "2");
		assertEquals("9800", text(a, R.id.resultado));
		// 18 × 500 plus two appliances at 400 gives 9800; frigorías is 9800 × 0.252 = 2469.6
		// truncated, while kW keeps two decimals.
		assertEquals("2469", text(a, R.id.textView_frigorias));
		assertEquals("2.87", text(a, R.id.textView_kw));
		assertEquals("0.81", text(a, R.id.textView_tr));
	}

	@Test
	public void checkBoxStoresThePreferredCalculator() {
		Activity a = fromMenu();
		CheckBox box = a.findViewById(R.id.checkBox_basico);
		tap(a, R.id.checkBox_basico);
		assertTrue(box.isChecked());
		assertEquals("basico", prefs("datos").getString("preferencias", null));
		tap(a, R.id.checkBox_basico);
		// Unticking stores an empty string rather than removing the key.
		assertEquals("", prefs("datos").getString("preferencias", null));
	}

	@Test
	public void linksOpenTheirPages() {
		Activity a = fromMenu();
		int[] buttons = {R.id.pdf_button, R.id.videos, R.id.acc_pro, R.id.rate};
		String[] pages = {"https://drive.google.com/open?id=PDF_FILE_ID_PLACEHOLDER",
				"https://drive.google.com/open?id=VIDEOS_FILE_ID_PLACEHOLDER",
				"market://details?id=ac.calculator.pro", "market://details?id=air.conditioner.calc"};
		for (int i = 0; i < buttons.length; i++) {
			tap(a, buttons[i]);
			// Each tap queues one view intent and started removes it, so index i stays paired with
			// its page.
			Intent view = started();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(pages[i], view.getDataString());
		}
	}

	@Test
	public void adsButtonOpensTheAdsScreen() {
		Activity a = fromMenu();
		tap(a, R.id.adsboton);
		Activity ads = follow();
		assertTrue(ads instanceof AdsActivity);
		assertEquals(View.VISIBLE, ads.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void shopShowsTheLinkOfTheLastCalculation() {
		Activity a = fromMenu();
		tap(a, R.id.button_amazon_esp);
		WebView page = follow().findViewById(R.id.webview);
		// Before any calculation the shop opens the plain store page; afterwards it loads whatever
		// link the calculation stored under amazon.
		assertEquals("https://www.amazon.com", shadowOf(page).getLastLoadedUrl());
		fill(a, "2", "2", "0", "0", "0");
		tap(a, R.id.button_amazon_esp);
		page = follow().findViewById(R.id.webview);
		assertEquals(prefs("datos").getString("amazon", ""), shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void infoOpensTheMenu() {
		Activity a = fromMenu();
		tap(a, R.id.info);
		assertTrue(follow() instanceof MenuEspActivity);
	}
}
