/*
 * Records the kind of room being sized (bedroom, living room, shop or office), chosen by tapping
 * one of four image buttons. Every listener follows the same steps: it aims the shared intent at
 * CalculosAvanzadosEsp10 and starts it, then shows the chosen label. It then stores the matching
 * string resource under the key "habitacion" in the private "datos" preferences and calls finish.
 * Only the bedroom listener saves with apply; the other three use commit. The private helpers at
 * the end are general utilities for positions, random numbers, dip sizes and checked list rows.
 */
package air.conditioner.calc;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

public class CalculosAvanzadosEsp3 extends AppCompatActivity {
	
	/**
	 * The four listeners share this intent. Each click overwrites its target class and adds no
	 * extras, so the room choice reaches the next screen only through preferences.
	 */
	private Intent intento = new Intent();
	
	private ImageButton dormitorio;
	private ImageButton sala;
	private ImageButton comercio;
	private ImageButton oficina;
	private TextView tipo_habitacion;
	private SharedPreferences datos;
	
	private AdView mAdView;
	
	private LinearLayout linear_sala;
	private LinearLayout linear_comercio;
	private LinearLayout linear_oficina;
	private LinearLayout linear_dormitorio;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.calculos_avanzados_esp3);
		initialize();
		initializeLogic();

		//Inicializo AdMob
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	
	private void initialize() {
		dormitorio = findViewById(R.id.dormitorio);
		sala = findViewById(R.id.sala);
		comercio = findViewById(R.id.comercio);
		oficina = findViewById(R.id.oficina);
		tipo_habitacion = findViewById(R.id.tipo_habitacion);
		datos = getSharedPreferences("datos", Activity.MODE_PRIVATE);
		linear_sala = findViewById(R.id.linear_sala);
		linear_comercio = findViewById(R.id.linear_comercio);
		linear_oficina = findViewById(R.id.linear_oficina);
		linear_dormitorio = findViewById(R.id.linear_dormitorio);
		
		dormitorio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intento.setClass(getApplicationContext(), CalculosAvanzadosEsp10.class);
				startActivity(intento);
				tipo_habitacion.setText(getString(R.string.dormitorio_guardado));
				// apply updates the in-memory preferences at once and queues the disk write, so it
				// returns without waiting.
				datos.edit().putString("habitacion", getString(R.string.dormitorio_guardado)).apply();
				// finish closes this chooser after the next screen has been started, leaving that
				// screen on top.
				finish();
			}
		});
		
		sala.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intento.setClass(getApplicationContext(), CalculosAvanzadosEsp10.class);
				startActivity(intento);
				tipo_habitacion.setText(getString(R.string.sala_guardado));
				// commit writes to disk synchronously on the UI thread and returns a success flag,
				// which is not read here.
				datos.edit().putString("habitacion", getString(R.string.sala_guardado)).commit();
				finish();
			}
		});
		
		comercio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intento.setClass(getApplicationContext(), CalculosAvanzadosEsp10.class);
				startActivity(intento);
				tipo_habitacion.setText(getString(R.string.comercio_guardado));
				datos.edit().putString("habitacion", getString(R.string.comercio_guardado)).commit();
				finish();
			}
		});
		
		oficina.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intento.setClass(getApplicationContext(), CalculosAvanzadosEsp10.class);
				startActivity(intento);
				tipo_habitacion.setText(getString(R.string.oficina_guardado));
				datos.edit().putString("habitacion", getString(R.string.oficina_guardado)).commit();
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
	
	private int getRandom(int _min, int _max) {
		Random random = new Random();
		// The bounds are inclusive: getRandom(0, 9) calls nextInt(10), giving 0 to 9. If max - min
		// + 1 overflows int or is not positive, nextInt throws IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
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
		// Converts a dp count to pixels using the screen density; for example, 16 dp at density
		// 2.0 becomes 32.0 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	private int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	private int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
