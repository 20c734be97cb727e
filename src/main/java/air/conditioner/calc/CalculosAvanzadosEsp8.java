/*
 * Collects how many lamps of each of four kinds a room has and turns them into two stored figures.
 * onCreate inflates the layout, initialize looks up four NumberPickers, limits each to 0–999
 * without wrapping and wires the button, and then a banner ad is requested. Tapping the button
 * starts CalculosAvanzadosEsp10, reads the pickers, writes the lamp count as "luces" and a
 * weighted sum as "btu_luces" into the private "datos" preferences, and finishes this screen.
 */
package air.conditioner.calc;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

public class CalculosAvanzadosEsp8 extends AppCompatActivity {
	
	/**
	 * Private "datos" store; the button handler writes the keys "luces" and "btu_luces" here.
	 */
	private SharedPreferences datos;
        /**
         * Picker values are held as doubles, so the weighted sum is computed in floating point;
         * all stay 0 until the button is tapped.
         */
        private double incandescentes = 0.0;
        private double fluorescentes = 0.0;
        private double ahorrativas = 0.0;
        private double leds = 0.0;
        private double lucestot = 0.0;
        private double incand = 0.0;
        private double fluo = 0.0;
                private double ahorr = 0.0;
        private double btu_luces = 0.0;
              private double n_led = 0.0;

	
	private NumberPicker numberPickerIncande;
	private NumberPicker numberPickerFluore;
	private NumberPicker numberPickerAhorrativa;
	private NumberPicker numberPickerLed;
	private AdView mAdView;

	private Button button_siguiente;
	
	private Intent intento = new Intent();



	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.calculos_avanzados_esp8);
		initialize();
		initializeLogic();

                                              mAdView = findViewById(R.id.adView);
                                              AdRequest adRequest = new AdRequest.Builder().build();
                                              mAdView.loadAd(adRequest);
                                          
	}
	
	private void initialize() {
		button_siguiente = findViewById(R.id.button_siguiente);
		datos = getSharedPreferences("datos",Activity.MODE_PRIVATE);
		numberPickerAhorrativa = findViewById(R.id.numberPickerAhorrativa);
		numberPickerFluore = findViewById(R.id.numberPickerFluore);
		numberPickerIncande = findViewById(R.id.numberPickerIncande);
		numberPickerLed = findViewById(R.id.numberPickerLed);

                                              // Wrapping is turned off after the range is set,
                                              // because changing the range can switch wrapping
                                              // back on; scrolling then stops at 0 and 999 instead
                                              // of jumping between them.
                                              numberPickerLed.setMinValue (0);
numberPickerLed.setMaxValue(999);
numberPickerLed.setWrapSelectorWheel(false);

numberPickerAhorrativa.setMinValue (0);
numberPickerAhorrativa.setMaxValue(999);
numberPickerAhorrativa.setWrapSelectorWheel(false);

numberPickerIncande.setMinValue (0);
numberPickerIncande.setMaxValue(999);
numberPickerIncande.setWrapSelectorWheel(false);

numberPickerFluore.setMinValue (0);
numberPickerFluore.setMaxValue(999);
numberPickerFluore.setWrapSelectorWheel(false);
                    
                    
		button_siguiente.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// commit writes synchronously, so both keys below are stored before this handler
				// returns, even though the launch is requested first.
				intento.setClass(getApplicationContext(), CalculosAvanzadosEsp10.class);
				startActivity(intento);
                                              incandescentes = numberPickerIncande.getValue();
                           fluorescentes = numberPickerFluore.getValue();
			  ahorrativas = numberPickerAhorrativa.getValue();
                          leds = numberPickerLed.getValue();
                          // The count ignores lamp kind, and the cast to long drops the ".0", so
                          // 2, 3, 1 and 10 lamps are stored as "16".
                          lucestot = incandescentes + fluorescentes + ahorrativas + leds;
                          datos.edit().putString("luces", String.valueOf((long)(lucestot))).commit();





incand = numberPickerIncande.getValue();
fluo = numberPickerFluore.getValue();
ahorr=numberPickerAhorrativa.getValue();
n_led=numberPickerLed.getValue();
// Example: 2, 3, 1 and 10 lamps give 800 + 600 + 150 + 100 = 1650, stored as "1650"; 999 of each
// gives 759240, far inside the long range.
btu_luces = (((incand * 400) + (fluo * 200)) + (ahorr * 150)) + (n_led * 10);
datos.edit().putString("btu_luces", String.valueOf((long)(btu_luces))).commit();

				finish();
			}
		});
	}
	
	private void initializeLogic() {
	}
	
	private void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * x of the view's left edge in window coordinates, not screen coordinates; getLocationY reads
	 * index 1 for the top edge.
	 */
	private int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	private int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Inclusive at both ends, e.g. (3, 5) yields 3, 4 or 5; if _max is below _min, nextInt gets a
	 * bound of zero or less and throws IllegalArgumentException.
	 */
	private int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Only entries whose value is true are kept, because the sparse array can still hold false
	 * entries for items that were unchecked; positions come back as doubles in ascending order.
	 */
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	private float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	
	private int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	
	private int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
