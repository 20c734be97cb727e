/*
 * Checks the launcher menu: its four entry labels, the screen each entry opens, and that a stored
 * preferencias value of basico or avanzado sends a launcher start straight to that calculator, but
 * not a menu reached from a calculator's info button.
 */
package air.conditioner.calc;

import static air.conditioner.calc.Pantallas.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuEspActivityTest {

	@Test
	public void launcherShowsTheMenuWithItsEntries() {
		Activity menu = launch();
		assertTrue(menu instanceof MenuEspActivity);
		assertEquals("Calculadora rápida", text(menu, R.id.calculadora_rapida));
		assertEquals("Calculadora avanzada", text(menu, R.id.calculadora_avanzada));
		assertEquals("Calculadora por zonas", text(menu, R.id.calculadora_zonas));
		assertEquals("Resumen del último cálculo por zonas", text(menu, R.id.ver_mas));
		// With no stored preference, showing the menu starts nothing else.
		assertNull(started());
	}

	@Test
	public void eachEntryOpensItsScreen() {
		Activity menu = launch();
		int[] entries = {R.id.calculadora_rapida, R.id.calculadora_avanzada, R.id.calculadora_zonas, R.id.ver_mas};
		Class<?>[] screens = {CalculosEspActivity.class, CalculosAvanzadosEsp10.class, calculobasico.class, VerMas.class};
		// Each follow consumes the start just queued, so entries[i] stays paired with screens[i].
		for (int i = 0; i < entries.length; i++) {
			tap(menu, entries[i]);
			assertTrue(screens[i].isInstance(follow()));
		}
	}

	@Test
	public void launcherOpensThePreferredCalculator() {
		prefs("datos").edit().putString("preferencias", "basico").commit();
		launch();
		// Only the queued start is checked; the menu itself is still created.
		assertEquals(CalculosEspActivity.class.getName(), started().getComponent().getClassName());
		prefs("datos").edit().putString("preferencias", "avanzado").commit();
		launch();
		assertEquals(CalculosAvanzadosEsp10.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void menuOpenedFromInfoJustShowsTheMenu() {
		prefs("datos").edit().putString("preferencias", "avanzado").commit();
		// Opened directly rather than by launch, so no forwarding start is queued ahead of the
		// info tap.
		Activity advanced = open(CalculosAvanzadosEsp10.class);
		tap(advanced, R.id.info);
		Intent toMenu = started();
		assertEquals(MenuEspActivity.class.getName(), toMenu.getComponent().getClassName());
		open(toMenu);
		// The menu started from info starts nothing even though avanzado is stored.
		assertNull(started());
	}
}
