/*
 * Asks for the number of people in the room with a number picker and passes that count on. The
 * picker's value is copied into a label on each change. The next button stores the label's text
 * under "personas" in the "datos" preferences, opens CalculosAvanzadosEsp10 and closes this
 * screen.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

public class CalculosAvanzadosEsp7 extends AppCompatActivity {
	
	private SharedPreferences datos;
	
	private Intent intento = new Intent();
	private double personas = 0;
	
	private NumberPicker numberPicker;
	
	private TextView textview_num_personas;
	
	private Button button_siguiente;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.calculos_avanzados_esp7);
		initialize();
		initializeLogic();
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	
	private void initialize() {
		numberPicker = findViewById(R.id.numberPicker);
		button_siguiente = findViewById(R.id.button_siguiente);
		textview_num_personas = findViewById(R.id.textview_num_personas);
		datos = getSharedPreferences("datos", Activity.MODE_PRIVATE);
		personas = 1;
		
		// Range 0 to 999 with no wrap-around, so scrolling stops at each end instead of jumping
		// from 999 to 0; the wheel starts at 1.
		numberPicker.setMaxValue(999);
		numberPicker.setMinValue(0);
		numberPicker.setValue(1);
		numberPicker.setWrapSelectorWheel(false);
		numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker _param1, int _param2, int _param3) {
				// The label is written only here, when the user moves the picker; setValue(1)
				// above does not fire this listener, so until the picker moves, the label keeps
				// the text it already had.
				textview_num_personas.setText(String.valueOf(numberPicker.getValue()));
			}
		});
		
		button_siguiente.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intento.setClass(getApplicationContext(), CalculosAvanzadosEsp10.class);
				startActivity(intento);
				// The label text is stored, not numberPicker.getValue(); commit writes
				// synchronously and returns before finish runs.
				datos.edit().putString("personas", textview_num_personas.getText().toString()).commit();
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
	 * Inclusive range: nextInt(_max - _min + 1) + _min, so 0 and 2 give 0, 1 or 2.
	 */
	private int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Returns only the checked positions, converted to doubles, in ascending position order.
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
	 * Converts a dp value to pixels with the screen's density.
	 */
	private float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	private int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	private int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
