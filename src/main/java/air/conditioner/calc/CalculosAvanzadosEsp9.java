/*
 * Collects counts of four kinds of device plus a free wattage figure, and stores totals and a
 * weighted sum for a later step. initialize looks up five NumberPickers, gives the four count
 * pickers 0–999 and the wattage picker 0–99999, turns wrapping off and wires the button; onCreate
 * then requests a banner ad. The button starts CalculosAvanzadosEsp10, writes "electrodomesticos",
 * "otros" and "btu_electro" into the private "datos" preferences and finishes the screen.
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

public class CalculosAvanzadosEsp9 extends AppCompatActivity {

	private SharedPreferences datos;
        private double pc = 0.0;
        private double tv = 0.0;
        private double impr = 0.0;
        private double proyector = 0.0;
        private double otros = 0.0;
        /**
         * Holds only the sum of the four device counts; the wattage from numberPickerWatt is kept
         * apart in otros.
         */
        private double electro_tot = 0.0;
                private double watts = 0.0;
     private double btu_electro = 0.0;
		 private double proyect = 0.0;

	
	private NumberPicker numberPickerImp;
	private NumberPicker numberPickerPc;
	private NumberPicker numberPickerProyect;
	private NumberPicker numberPickerTv;
	private NumberPicker numberPickerWatt;
	private AdView mAdView;

	private Button button_siguiente;
	
	private Intent intento = new Intent();


	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.calculos_avanzados_esp9);
		initialize();
		initializeLogic();

                                              mAdView = findViewById(R.id.adView);
                                              AdRequest adRequest = new AdRequest.Builder().build();
                                              mAdView.loadAd(adRequest);
	}
	
	private void initialize() {
		button_siguiente = findViewById(R.id.button_siguiente);
		datos = getSharedPreferences("datos",Activity.MODE_PRIVATE);
		// Reset to 0 whenever initialize runs; the picker values replace these only when the
		// button is tapped.
		pc = 0;
			tv = 0;
			impr = 0;
			proyector = 0;
			otros = 0;
		numberPickerImp = findViewById(R.id.numberPickerImp);
		numberPickerPc = findViewById(R.id.numberPickerPc);
		numberPickerProyect = findViewById(R.id.numberPickerProyec);
		numberPickerTv = findViewById(R.id.numberPickerTv);
		numberPickerWatt = findViewById(R.id.numberPickerWatt);

                                              // Wrapping is disabled only after every range is
                                              // set, since changing a range can turn wrapping back
                                              // on.
                                              numberPickerWatt.setMaxValue(99999);
numberPickerWatt.setMinValue (0);
numberPickerTv.setMaxValue(999);
numberPickerTv.setMinValue (0);
numberPickerProyect.setMaxValue(999);
numberPickerProyect.setMinValue (0);
numberPickerPc.setMaxValue(999);
numberPickerPc.setMinValue (0);
numberPickerImp.setMaxValue(999);
numberPickerImp.setMinValue (0);
numberPickerImp.setWrapSelectorWheel(false);
numberPickerPc.setWrapSelectorWheel(false);
numberPickerTv.setWrapSelectorWheel(false);
numberPickerProyect.setWrapSelectorWheel(false);
numberPickerWatt.setWrapSelectorWheel(false);
		button_siguiente.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intento.setClass(getApplicationContext(), CalculosAvanzadosEsp10.class);
				startActivity(intento);
				pc = numberPickerPc.getValue();
				tv = numberPickerTv.getValue();
				impr = numberPickerImp.getValue();
				proyector = numberPickerProyect.getValue();
				// Example: 2 PCs, 1 TV, 1 printer and no projector give 4, stored as "4"; the
				// wattage is not part of this count.
				electro_tot = (((pc + tv) + impr) + proyector);
				otros = numberPickerWatt.getValue();
				datos.edit().putString("electrodomesticos", String.valueOf((long)(electro_tot))).commit();
				// Wattage is stored as its own key, cast to long, so 100 is stored as "100".
				datos.edit().putString("otros", String.valueOf((long)(otros))).commit();
				pc = numberPickerPc.getValue();
				tv = numberPickerTv.getValue();
				impr = numberPickerImp.getValue();
				proyector = numberPickerProyect.getValue();
				otros = numberPickerWatt.getValue();
				// Each count gets its own factor and the wattage a factor of 3; e.g. 2, 1, 1, 0
				// and 100 W give 700 + 290 + 150 + 0 + 300 = 1440.
				btu_electro = (((pc * 350) + (tv * 290)) + (impr * 150)) + ((proyector * 435) + (otros * 3));
				// Unlike the other keys, this double is not cast to long, so the stored string
				// keeps a decimal part, e.g. "1440.0".
				datos.edit().putString("btu_electro", String.valueOf(btu_electro)).commit();

				finish();
			}
		});
	}
	
	private void initializeLogic() {
	}
	
	private void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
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
	 * Inclusive range, e.g. (0, 2) yields 0, 1 or 2; a _max below _min makes the bound
	 * non-positive and nextInt throws.
	 */
	private int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Skips positions whose flag is false, because unchecked items can stay in the sparse array
	 * with a false value.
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
	
	/**
	 * Converts dp to pixels with the current density, e.g. 10 dp at density 2.0 gives 20.0.
	 */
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
