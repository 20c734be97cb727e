/*
 * Lets the user pick a building age (old, recent or new) by tapping one of three image buttons.
 * Each listener runs the same steps: it points the shared intent at CalculosAvanzadosEsp10 and
 * starts it, shows the chosen label, and stores the matching string resource under the key
 * "edificio" in the private "datos" preferences. It then calls finish. The intent carries no
 * extras, so the choice travels only through preferences. The private helpers at the end are
 * general utilities for screen positions, random numbers, dip sizes and checked list rows.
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

public class CalculosAvanzadosEsp2 extends AppCompatActivity {
	
	/**
	 * One Intent is reused by all three listeners; setClass resets its target on each click.
	 */
	private Intent intent = new Intent();
	
	private ImageButton nuevo;
	private ImageButton reciente;
	private ImageButton viejo;
	private TextView textView_edificioseleccionado;
	private SharedPreferences datos;
	private LinearLayout linear_n;
	private LinearLayout linear_r;
	private LinearLayout linear_v;
	
	private AdView mAdView;
	
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.calculos_avanzados_esp2);
		initialize();
		initializeLogic();

		//Inicializo AdMob
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	
	private void initialize() {
		viejo = findViewById(R.id.viejo);
		reciente = findViewById(R.id.reciente);
		nuevo = findViewById(R.id.nuevo);
		textView_edificioseleccionado = findViewById(R.id.textView_edificioseleccionado);
		// Other screens in this package open the same "datos" file, so keys written here are
		// shared with them.
		datos = getSharedPreferences("datos", Activity.MODE_PRIVATE);
		linear_n = findViewById(R.id.linear_n);
		linear_r = findViewById(R.id.linear_r);
		linear_v = findViewById(R.id.linear_v);
		
		viejo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), CalculosAvanzadosEsp10.class);
				startActivity(intent);
				// The label and preference updates can follow startActivity because the new
				// activity cannot start until this click handler returns. apply changes the
				// in-memory value at once and writes to disk in the background.
				textView_edificioseleccionado.setText(getString(R.string.edificio_antiguo_guardado));
				datos.edit().putString("edificio", getString(R.string.edificio_antiguo_guardado)).apply();
				// finish closes this picker, leaving the started screen on top.
				finish();
			}
		});
		
		reciente.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), CalculosAvanzadosEsp10.class);
				startActivity(intent);
				textView_edificioseleccionado.setText(getString(R.string.reciente_guardado));
				datos.edit().putString("edificio", getString(R.string.reciente_guardado)).apply();
				finish();
			}
		});
		
		nuevo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), CalculosAvanzadosEsp10.class);
				startActivity(intent);
				textView_edificioseleccionado.setText(getString(R.string.edificio_nuevo_guardado));
				datos.edit().putString("edificio", getString(R.string.edificio_nuevo_guardado)).apply();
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
		// The range is inclusive at both ends. With min 1 and max 6 this calls nextInt(6), which
		// gives 0 to 5; adding 1 gives 1 to 6. If max is below min, nextInt throws
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// Keeps only positions marked true: {0:true, 3:false, 5:true} yields [0.0, 5.0].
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
