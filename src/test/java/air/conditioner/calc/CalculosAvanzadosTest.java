/*
 * Robolectric tests for the advanced calculator. The hub, CalculosAvanzadosEsp10, opens one step
 * screen per answer; each step saves into the "datos" preferences and starts a new hub; boton_calc
 * turns the saved answers into a load in BTU/h. Some tests walk the screens as a user would.
 * Others seed the preferences directly and change one answer, so that a single term of the 11041
 * BTU/h example can be traced. The hub finishes when a step opens and each step finishes on its
 * answer, so the helpers carry on with the newest screen.
 */
package air.conditioner.calc;

import static air.conditioner.calc.Pantallas.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculosAvanzadosTest {

	/** The answers in the order that boton_calc checks them, with the toast for each. */
	private static final String[] KEYS = {"clima", "edificio", "habitacion", "alto", "largo", "ancho",
			"caracteristica", "area_ventanas", "personas", "luces", "electrodomesticos"};
	/**
	 * TOASTS[i] is the message expected when KEYS[i] is the first missing answer, so the two
	 * arrays must keep the same length and order.
	 */
	private static final int[] TOASTS = {R.string.clima_java, R.string.edificio_java, R.string.habitacion_java,
			R.string.alto_java, R.string.largo_java, R.string.ancho_java, R.string.caracteristica_java,
			R.string.ventana_java, R.string.personas_java, R.string.luces_java, R.string.electrod_java};

	private Activity hub() {
		tap(launch(), R.id.calculadora_avanzada);
		return follow();
	}

	/** Taps a step's image on the hub and returns the step screen it opens. */
	private static Activity step(Activity hub, int image) {
		tap(hub, image);
		// Opening a step closes the hub, so the test continues with the step screen.
		assertTrue(hub.isFinishing());
		return follow();
	}

	private static Activity answer(Activity step, int button) {
		tap(step, button);
		assertTrue(step.isFinishing());
		Activity hub = follow();
		// An answer starts a new hub rather than returning to an old one; the new hub reads the
		// saved answer in its own start-up.
		assertTrue(hub instanceof CalculosAvanzadosEsp10);
		return hub;
	}

	/** Moves a picker as a finger would, so that its listener hears of the change. */
	private static void pick(Activity a, int picker, int value) {
		try {
			// NumberPicker.setValue does not call its OnValueChangedListener. The private
			// setValueInternal with notify set to true does, and that listener is how the step
			// learns the count.
			Method move = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
			move.setAccessible(true);
			move.invoke(a.findViewById(picker), value, true);
		} catch (ReflectiveOperationException e) {
			// A missing or renamed method fails the test instead of being ignored.
			throw new AssertionError(e);
		}
	}

	/** The worked example: warm, recent building, bedroom, 2.5 x 4 x 3 m, normal roof, 2 m² of bare window... */
	private static void seed() {
		// Every answer that boton_calc checks is present, along with the units, curtains and BTU
		// totals it reads. With these values the load is 11041 BTU/h, including 5700 for the 30 m³
		// volume in metres and 2 × 714 for the bare windows.
		Context a = context();
		prefs("datos").edit()
				.putString("clima", a.getString(R.string.calido_java))
				.putString("edificio", a.getString(R.string.reciente_guardado))
				.putString("habitacion", a.getString(R.string.dormitorio_guardado))
				.putString("alto", "2.5").putString("largo", "4").putString("ancho", "3")
				.putString("sistema", a.getString(R.string.m_guardado))
				.putString("caracteristica", a.getString(R.string.techo_normal_guardado))
				.putString("area_ventanas", "2.0")
				.putString("sistema_ventana", a.getString(R.string.metros_guardado))
				.putString("cortinas", a.getString(R.string.sin_cortinas_guardado))
				.putString("personas", "2")
				.putString("luces", "2").putString("btu_luces", "300")
				.putString("electrodomesticos", "1").putString("otros", "0").putString("btu_electro", "290.0")
				.commit();
	}

	private static String calculate() {
		// A fresh hub reads whatever the preferences hold at that moment, so each call sees the
		// edits made just before it.
		Activity a = open(CalculosAvanzadosEsp10.class);
		tap(a, R.id.boton_calc);
		return text(a, R.id.resultado);
	}

	@Test
	public void advancedLoadThroughEveryStep() {
		Activity hub = hub();
		hub = answer(step(hub, R.id.image_clima), R.id.calido);
		hub = answer(step(hub, R.id.image_edificio), R.id.reciente);
		hub = answer(step(hub, R.id.image_habitacion), R.id.dormitorio);
		Activity s = step(hub, R.id.image_dimensiones);
		tap(s, R.id.metros);
		type(s, R.id.alto_dat, "2.5");
		type(s, R.id.largo_dat, "4");
		type(s, R.id.ancho_dat, "3");
		hub = answer(s, R.id.button_siguiente);
		hub = answer(step(hub, R.id.image_caracteristicas), R.id.techo_normal);
		s = step(hub, R.id.image_ventanas);
		// A height of 2 and a width of 1 give the 2.0 m² checked on the hub.
		type(s, R.id.alto, "2");
		type(s, R.id.ancho, "1");
		tap(s, R.id.radioButton2);
		hub = answer(s, R.id.siguiente);
		s = step(hub, R.id.image_personas);
		pick(s, R.id.numberPicker, 2);
		hub = answer(s, R.id.button_siguiente);
		s = step(hub, R.id.image_luces);
		pick(s, R.id.numberPickerAhorrativa, 2);
		hub = answer(s, R.id.button_siguiente);
		s = step(hub, R.id.image_electro);
		pick(s, R.id.numberPickerTv, 1);
		hub = answer(s, R.id.button_siguiente);

		assertEquals("Cálido", text(hub, R.id.clima));
		assertEquals("2.0", text(hub, R.id.area_ventanas));
		assertEquals(" m²", text(hub, R.id.simbolo_area_v));
		// The walk ends at the same 11041 BTU/h as the seeded example.
		tap(hub, R.id.boton_calc);
		// The other figures are conversions of 11041 BTU/h: 11041 / 12000 ≈ 0.92 tons, about 3.24
		// kW and 2782 frigorías.
		assertEquals("11041", text(hub, R.id.resultado));
		assertEquals("2782", text(hub, R.id.textView_frigorias));
		assertEquals("3.24", text(hub, R.id.textView_kw));
		assertEquals("0.92", text(hub, R.id.textView_tr));
		// 11041 lies below 12000, so the suggested unit is 12000 BTU/h; the dialog that
		// calculating opens shows the same suggestion.
		assertEquals("12000 BTU/h (1 Ton)", text(hub, R.id.resultado2));
		assertEquals(R.drawable.minisplit2, picture(hub, R.id.imagen_equipo));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("12000 BTU/h (1 Ton)", text(dialog, R.id.resultado2_dialog));
	}

	@Test
	public void choiceStepsShowTheirAnswerWithItsPicture() {
		// {step image, answer shown, choice, answer string, picture}
		int[][] cases = {
				{R.id.image_clima, R.id.clima, R.id.muy_caliente, R.string.muy_caliente_java, R.drawable.caliente},
				{R.id.image_clima, R.id.clima, R.id.calido, R.string.calido_java, R.drawable.medio},
				{R.id.image_clima, R.id.clima, R.id.fresco, R.string.fresco_java, R.drawable.frio},
				{R.id.image_edificio, R.id.edificio, R.id.viejo, R.string.edificio_antiguo_guardado, R.drawable.edificio_viejo},
				{R.id.image_edificio, R.id.edificio, R.id.reciente, R.string.reciente_guardado, R.drawable.edificio_reciente},
				{R.id.image_edificio, R.id.edificio, R.id.nuevo, R.string.edificio_nuevo_guardado, R.drawable.edificio_nuevo},
				{R.id.image_habitacion, R.id.habitacion, R.id.dormitorio, R.string.dormitorio_guardado, R.drawable.dormitorio},
				{R.id.image_habitacion, R.id.habitacion, R.id.sala, R.string.sala_guardado, R.drawable.sala},
				{R.id.image_habitacion, R.id.habitacion, R.id.oficina, R.string.oficina_guardado, R.drawable.oficina},
				{R.id.image_habitacion, R.id.habitacion, R.id.comercio, R.string.comercio_guardado, R.drawable.comercio},
				{R.id.image_caracteristicas, R.id.caracteristicas, R.id.entre_planta, R.string.entre_planta_guardado, R.drawable.entre_plantas},
				{R.id.image_caracteristicas, R.id.caracteristicas, R.id.ultima_planta, R.string.ultima_planta_guardado, R.drawable.segunda_planta},
				{R.id.image_caracteristicas, R.id.caracteristicas, R.id.primer_planta, R.string.primer_planta_guardado, R.drawable.suelo_planta},
				{R.id.image_caracteristicas, R.id.caracteristicas, R.id.terraza, R.string.terraza_guardado, R.drawable.suelo_terraza},
				{R.id.image_caracteristicas, R.id.caracteristicas, R.id.techo_normal, R.string.techo_normal_guardado, R.drawable.suelo_techo},
		};
		Activity hub = hub();
		for (int[] c : cases) {
			// Each answer produces a new hub whose label shows the answer's resource text and
			// whose step image switches to the answer's picture.
			hub = answer(step(hub, c[0]), c[2]);
			assertEquals(hub.getString(c[3]), text(hub, c[1]));
			assertEquals(hub.getString(c[3]), c[4], picture(hub, c[0]));
		}
	}

	@Test
	public void dimensionsEchoTheirUnitAndKeepMetres() {
		Activity s = step(hub(), R.id.image_dimensiones);
		// Dimensions start in feet, so the echo reads "3 pies". Choosing metros rewrites the
		// echoes already typed as well as new ones.
		type(s, R.id.alto_dat, "3");
		assertEquals("3 pies", text(s, R.id.alto1));
		tap(s, R.id.metros);
		type(s, R.id.largo_dat, "4");
		assertEquals("3 m", text(s, R.id.alto1));
		assertEquals("4 m", text(s, R.id.largo1));
		type(s, R.id.ancho_dat, "5");
		Activity hub = answer(s, R.id.button_siguiente);
		// The hub gets the metric unit label, and reopening the step restores both the unit and
		// the typed width.
		assertEquals(" m", text(hub, R.id.textView22));
		assertEquals("5", text(hub, R.id.ancho));
		s = step(hub, R.id.image_dimensiones);
		assertTrue(((RadioButton) s.findViewById(R.id.metros)).isChecked());
		assertEquals("5 m", text(s, R.id.ancho1));
	}

	@Test
	public void wallsCycleTheirWindowsAndTheAreaFollows() {
		Activity s = step(hub(), R.id.image_ventanas);
		assertEquals("1.5", text(s, R.id.area_vent));
		// Each pair is {wall tapped, counter shown after the tap}. Three taps on each wall bring
		// the counter back to 1, and the front wall passes through 0 on the way.
		int[][] taps = {{R.id.ventana_der, 2}, {R.id.ventana_der, 3}, {R.id.ventana_der, 1},
				{R.id.ventana_izq, 2}, {R.id.ventana_izq, 3}, {R.id.ventana_izq, 1},
				{R.id.ventana_frontal, 2}, {R.id.ventana_frontal, 0}, {R.id.ventana_frontal, 1}};
		for (int[] t : taps) {
			tap(s, t[0]);
			assertEquals(String.valueOf(t[1]), text(s, R.id.text_ventanas_num));
		}
		assertEquals(R.drawable.una_ventana_frontal, picture(s, R.id.ventana_frontal));
		tap(s, R.id.ventana_der);
		// Sizes that do not parse count as 0, so the area reads 0.0 instead of the screen failing.
		type(s, R.id.alto, ".");
		type(s, R.id.ancho, "-");
		assertEquals("0.0", text(s, R.id.area_vent));
		type(s, R.id.alto, "");
		type(s, R.id.ancho, "1.5");
		// Pressing next with an empty height writes 0 into that field and keeps the screen open.
		tap(s, R.id.siguiente);
		assertEquals("0", text(s, R.id.alto));
		assertEquals("0.0", text(s, R.id.area_vent));
		assertFalse(s.isFinishing());
		// The right wall was tapped once more above, and 6.0 is twice 2 × 1.5.
		type(s, R.id.alto, "2");
		assertEquals("6.0", text(s, R.id.area_vent));
		tap(s, R.id.pies);
		assertEquals(" pies", text(s, R.id.sistema1));
		tap(s, R.id.radioButton);
		answer(s, R.id.siguiente);
		// The area is stored as shown, in the screen's own unit; the unit is kept under two keys,
		// and the curtains answer under "cortinas".
		SharedPreferences datos = prefs("datos");
		assertEquals("6.0", datos.getString("area_ventanas", ""));
		assertEquals(s.getString(R.string.pies_guardado), datos.getString("sistema_ventana", ""));
		assertEquals(s.getString(R.string.pies2_guardado), datos.getString("sistema_ventana_a", ""));
		assertEquals(s.getString(R.string.con_cortinas_guardado), datos.getString("cortinas", ""));
	}

	@Test
	public void peopleLightsAndAppliancesAreCountedAndEstimated() {
		// Pressing next without moving the picker stores one person.
		Activity hub = answer(step(hub(), R.id.image_personas), R.id.button_siguiente);
		assertEquals("1", text(hub, R.id.personas));
		Activity s = step(hub, R.id.image_luces);
		pick(s, R.id.numberPickerIncande, 1);
		pick(s, R.id.numberPickerFluore, 1);
		pick(s, R.id.numberPickerAhorrativa, 2);
		pick(s, R.id.numberPickerLed, 3);
		hub = answer(s, R.id.button_siguiente);
		s = step(hub, R.id.image_electro);
		pick(s, R.id.numberPickerPc, 1);
		pick(s, R.id.numberPickerTv, 1);
		pick(s, R.id.numberPickerImp, 1);
		pick(s, R.id.numberPickerProyec, 1);
		pick(s, R.id.numberPickerWatt, 100);
		hub = answer(s, R.id.button_siguiente);
		// The lights add up to 1 + 1 + 2 + 3 = 7. The four appliances are counted apart from the
		// 100 extra watts.
		assertEquals("7", text(hub, R.id.luces));
		assertEquals("4", text(hub, R.id.electrodomesticos));
		assertEquals("100", text(hub, R.id.watts));
		SharedPreferences datos = prefs("datos");
		// The steps store BTU totals as well as counts; the seeded example supplies these totals
		// directly as 300 and 290.0.
		assertEquals("930", datos.getString("btu_luces", ""));
		assertEquals("1525.0", datos.getString("btu_electro", ""));
	}

	@Test
	public void firstMissingAnswerIsToastedInOrder() {
		// For each i, the keys before i stay seeded and KEYS[i] onward are removed, so KEYS[i] is
		// the first missing answer. There must be no result, that answer's toast, and no dialog.
		for (int i = 0; i < KEYS.length; i++) {
			seed();
			SharedPreferences.Editor e = prefs("datos").edit();
			for (int j = i; j < KEYS.length; j++) {
				e.remove(KEYS[j]);
			}
			e.commit();
			assertEquals("", calculate());
			assertEquals(KEYS[i], context().getString(TOASTS[i]), ShadowToast.getTextOfLatestToast());
			assertNull(KEYS[i], ShadowDialog.getLatestDialog());
		}
		seed();
		// A length that does not parse is treated like a missing one.
		prefs("datos").edit().putString("largo", ".").commit();
		assertEquals("", calculate());
		assertEquals(context().getString(R.string.largo_java), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void volumeUsesTheMetricOrTheFeetFactor() {
		seed();
		// The seeded 2.5 × 4 × 3 = 30 m³ contributes 5700 in metres.
		assertEquals("11041", calculate());
		prefs("datos").edit().putString("sistema", context().getString(R.string.pies_guardado)).commit();
		// 2.5 x 4 x 3 x 5.38 = 161.4 in place of 5700
		assertEquals("5502", calculate());
	}

	@Test
	public void suggestionLabelsJustPastTheirEdge() {
		seed();
		// 88 people instead of 2 add 43000
		prefs("datos").edit().putString("personas", "88").commit();
		Activity a = open(CalculosAvanzadosEsp10.class);
		tap(a, R.id.boton_calc);
		// 54041 = 11041 + 86 × 500, which carries the label past its upper steps to the 5 ton unit
		// and its picture.
		assertEquals("54041", text(a, R.id.resultado));
		assertEquals("60000 BTU/h (5 Ton)", text(a, R.id.resultado2));
		assertEquals(R.drawable.pisotecho, picture(a, R.id.imagen_equipo));
		// In feet, 4 people instead of 2: 5502 + 1000
		prefs("datos").edit().putString("personas", "4")
				.putString("sistema", context().getString(R.string.pies_guardado)).commit();
		// 6502 lies just past 6000, so the dialog names the 8000 BTU/h unit.
		assertEquals("6502", calculate());
		assertEquals("8000 BTU/h (2/3 Ton)", text(ShadowDialog.getLatestDialog(), R.id.resultado2_dialog));
	}

	@Test
	public void windowFactorDependsOnCurtainsAndUnit() {
		seed();
		Context a = context();
		// {curtains, unit, load}: 2 x 714, 2 x 68, 2 x 214 and 2 x 21 on top of 9613
		Object[][] cases = {
				{R.string.sin_cortinas_guardado, R.string.metros_guardado, "11041"},
				{R.string.sin_cortinas_guardado, R.string.pies_guardado, "9749"},
				{R.string.con_cortinas_guardado, R.string.metros_guardado, "10041"},
				{R.string.con_cortinas_guardado, R.string.pies_guardado, "9655"},
		};
		// Only the curtains and the window unit change; 9613 is the seeded load without the 2 m²
		// of window.
		for (Object[] c : cases) {
			prefs("datos").edit().putString("cortinas", a.getString((Integer) c[0]))
					.putString("sistema_ventana", a.getString((Integer) c[1])).commit();
			assertEquals(c[2], calculate());
		}
	}

	@Test
	public void checkBoxStoresThePreferredCalculator() {
		Activity hub = hub();
		// The checkbox writes "avanzado" under "preferencias". MenuEspActivity reads that value on
		// a launcher start and opens the hub directly.
		tap(hub, R.id.checkBox_avanzado);
		assertTrue(((CheckBox) hub.findViewById(R.id.checkBox_avanzado)).isChecked());
		assertEquals("avanzado", prefs("datos").getString("preferencias", null));
		launch();
		assertEquals(CalculosAvanzadosEsp10.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void linksAdsShopAndMenu() {
		Activity hub = hub();
		int[] buttons = {R.id.a_menu, R.id.pdf_button, R.id.videos, R.id.acc_pro};
		String[] pages = {"market://details?id=air.conditioner.calc",
				"https://drive.google.com/open?id=1wBDfgeyghRpOOAL9szGf4poi-dP8noBI",
				"https://drive.google.com/open?id=1z3QdNcRbP4IifaeAAJjt7-xfcQVOyNut",
				"market://details?id=ac.calculator.pro"};
		// Each of the four buttons must start a view intent for its own page.
		for (int i = 0; i < buttons.length; i++) {
			tap(hub, buttons[i]);
			Intent view = started();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(pages[i], view.getDataString());
		}
		// The ads, shop and info buttons start AdsActivity, AmazonActivity and the menu screen.
		tap(hub, R.id.adsboton);
		assertTrue(follow() instanceof AdsActivity);
		tap(hub, R.id.button_amazon_esp);
		assertTrue(follow() instanceof AmazonActivity);
		tap(hub, R.id.info);
		assertTrue(follow() instanceof MenuEspActivity);
	}
}
