/*
 * Collects a room's height, length and width and the unit system (metres or feet), then stores
 * them for CalculosAvanzadosEsp10. On start, initializeLogic restores the unit radio buttons and
 * the three text fields from the private "datos" preferences. Each field's TextWatcher copies its
 * text into a label with a unit suffix. The two radio buttons rewrite all three labels when
 * tapped, so the labels follow both typing and unit changes. The next button starts
 * CalculosAvanzadosEsp10, saves the raw field text plus a unit marker, and closes this screen.
 */
package air.conditioner.calc;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

public class CalculosAvanzadosEsp4 extends AppCompatActivity {
	
	private Intent intento = new Intent();
	
	private ImageView habitacion_a_dimensionar;
	private TextView alto1;
	private EditText alto_dat;
	private TextView largo1;
	private EditText largo_dat;
	private TextView ancho1;
	private EditText ancho_dat;
	private RadioButton metros;
	private RadioButton pies;
	private Button button_siguiente;
	private SharedPreferences datos;
	
	private double largo = 0;
	private double ancho = 0;
	private double alto = 0;
	
	private AdView mAdView;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.calculos_avanzados_esp4);
		initialize();
		initializeLogic();

		//Inicializo AdMob
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	
	private void initialize() {
		habitacion_a_dimensionar = findViewById(R.id.habitacion_a_dimensionar);
		alto1 = findViewById(R.id.alto1);
		largo1 = findViewById(R.id.largo1);
		ancho1 = findViewById(R.id.ancho1);
		datos = getSharedPreferences("datos", Activity.MODE_PRIVATE);
		button_siguiente = findViewById(R.id.button_siguiente);
		alto_dat = findViewById(R.id.alto_dat);
		largo_dat = findViewById(R.id.largo_dat);
		ancho_dat = findViewById(R.id.ancho_dat);
		metros = findViewById(R.id.metros);
		pies = findViewById(R.id.pies);
		
		ancho_dat.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				// The suffix follows whichever radio button is checked. If neither were checked
				// the label would stay unchanged, but initializeLogic always checks one before any
				// text is restored.
				if (metros.isChecked()) {
					ancho1.setText(ancho_dat.getText().toString().concat(getString(R.string.m_java)));
				}
				else {
					if (pies.isChecked()) {
						ancho1.setText(ancho_dat.getText().toString().concat(getString(R.string.pies_java)));
					}
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _editable) {
				
			}
		});
		
		largo_dat.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				if (metros.isChecked()) {
					largo1.setText(largo_dat.getText().toString().concat(getString(R.string.m_java)));
				}
				else {
					if (pies.isChecked()) {
						largo1.setText(largo_dat.getText().toString().concat(getString(R.string.pies_java)));
					}
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _editable) {
				
			}
		});
		
		alto_dat.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				if (metros.isChecked()) {
					alto1.setText(alto_dat.getText().toString().concat(getString(R.string.m_java)));
				}
				else {
					if (pies.isChecked()) {
						alto1.setText(alto_dat.getText().toString().concat(getString(R.string.pies_java)));
					}
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _editable) {
				
			}
		});
		
		button_siguiente.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intento.setClass(getApplicationContext(), CalculosAvanzadosEsp10.class);
				startActivity(intento);
				// Dimensions are stored as the raw field text and are not parsed, so an empty or
				// non-numeric entry is saved as is. initializeLogic reads the same keys back into
				// the fields the next time this screen opens.
				datos.edit().putString("alto", String.valueOf(alto_dat.getText())).apply();
				datos.edit().putString("largo", String.valueOf(largo_dat.getText())).apply();
				datos.edit().putString("ancho", String.valueOf(ancho_dat.getText())).apply();
				// The stored unit is the m_guardado or pies_guardado resource text, chosen by the
				// metres button alone, so any state with metres unchecked saves feet.
				if (metros.isChecked()) {
					datos.edit().putString("sistema", getString(R.string.m_guardado)).apply();
				}
				else {
					datos.edit().putString("sistema", getString(R.string.pies_guardado)).apply();
				}
				// finish closes this form after the preferences are written, leaving the next
				// screen on top.
				finish();
			}
		});
		
		metros.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Tapping a unit rewrites all three labels from the current field text, since the
				// watchers run only when a field's text changes.
				ancho1.setText(ancho_dat.getText().toString().concat(getString(R.string.m_java)));
				largo1.setText(largo_dat.getText().toString().concat(getString(R.string.m_java)));
				alto1.setText(alto_dat.getText().toString().concat(getString(R.string.m_java)));
			}
		});
		
		pies.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ancho1.setText(ancho_dat.getText().toString().concat(getString(R.string.pies_java)));
				largo1.setText(largo_dat.getText().toString().concat(getString(R.string.pies_java)));
				alto1.setText(alto_dat.getText().toString().concat(getString(R.string.pies_java)));
			}
		});
	}
	
	private void initializeLogic() {
		// Metres is selected only when the stored "sistema" text equals the m_java resource; any
		// other stored value checks feet.
		if (datos.getString("sistema", "").equals(getString(R.string.m_java))) {
			metros.setChecked(true);
			pies.setChecked(false);
		}
		else {
			pies.setChecked(true);
			metros.setChecked(false);
		}
		// These setText calls fire the watchers, which give the labels their unit suffix. That is
		// why the radio buttons must be set first, above.
		alto_dat.setText(datos.getString("alto", ""));
		largo_dat.setText(datos.getString("largo", ""));
		ancho_dat.setText(datos.getString("ancho", ""));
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
	
	private int getRandom(int _min, int _max) {
		Random random = new Random();
		// getRandom(5, 7) calls nextInt(3), which gives 0 to 2; adding 5 gives 5 to 7, both ends
		// included.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// Returns checked row indices as doubles, in the ascending key order that
		// SparseBooleanArray keeps; rows stored as false are skipped.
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
