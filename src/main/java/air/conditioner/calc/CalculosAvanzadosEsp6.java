/*
 * Collects the windows of a room for the advanced calculation. Taps on three wall images cycle
 * each wall's window count. Two text fields give one window's height and width, and the area shown
 * is height × width × total count. Every change to the count label, the height or the width
 * recomputes that area through the shared fields n_alto, n_ancho and n_ventana, so each edit
 * combines with the latest values of the other two. The next button checks both fields, stores the
 * shown area, unit and curtain choice in the "datos" preferences, opens CalculosAvanzadosEsp10 and
 * closes this screen.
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

public class CalculosAvanzadosEsp6 extends AppCompatActivity {
	
	/**
	 * Preference store "datos"; the next button writes its results here rather than into the
	 * intent.
	 */
	private SharedPreferences datos;
	
	private EditText alto;
	private EditText ancho;
	
	private TextView text_ventanas_num;
	private TextView sistema1;
	private TextView sistema2;
	private TextView area_vent;
	private TextView simbolo_area;
	
	private Button siguiente;
	
	private RadioButton radioButton;
	private RadioButton radioButton2;
	private RadioButton metros;
	private RadioButton pies;
	
	private ImageView ventana_der;
	private ImageView ventana_frontal;
	private ImageView ventana_izq;
	
	private Intent intent = new Intent();
	/**
	 * Tap counters for each wall; each goes 1, 2, 3 and is reset to 0 on the third tap, and its
	 * value picks both the image and the wall's window count.
	 */
	int clickcount_der = 0;
	int clickcount_frontal = 0;
	int clickcount_izq = 0;
	
	/**
	 * Window counts per wall for front, right and left; their sum is ventana_result, which the
	 * wall listeners write to the count label.
	 */
	double ventanaf = 0;
	double ventanad = 0;
	double ventanai = 0;
	
	double ventana_result = 0;
	
	/**
	 * Inputs to the area formula, kept in step with the count label and the two text fields by
	 * their watchers.
	 */
	private double n_ventana = 0;
	private double n_alto = 0;
	private double n_ancho = 0;
	
	/**
	 * Last computed area, always n_alto × n_ancho × n_ventana at the moment of the last edit.
	 */
	private double a_vent = 0;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.calculos_avanzados_esp6);
		initialize();
		initializeLogic();
		// The front wall starts with one window, matching n_ventana = 1 from initialize; because
		// this runs before any tap is possible, the first front tap moves the count to 2.
		ventanaf = 1;
		
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
	}
	
	private void initialize() {
		ventana_der = findViewById(R.id.ventana_der);
		ventana_frontal = findViewById(R.id.ventana_frontal);
		ventana_izq = findViewById(R.id.ventana_izq);
		
		text_ventanas_num = findViewById(R.id.text_ventanas_num);
		
		alto = findViewById(R.id.alto);
		ancho = findViewById(R.id.ancho);
		
		siguiente = findViewById(R.id.siguiente);
		
		area_vent = findViewById(R.id.area_vent);
		
		datos = getSharedPreferences("datos", Activity.MODE_PRIVATE);
		
		// Default values: one window of 1.5 x 1.0
		n_ventana = 1;
		n_alto = 1.5;
		n_ancho = 1;
		// 1.5 × 1 × 1 gives 1.5, the area shown before any input.
		a_vent = n_alto * n_ancho * n_ventana;
		area_vent.setText(String.valueOf(a_vent));
		
		radioButton = findViewById(R.id.radioButton);
		radioButton2 = findViewById(R.id.radioButton2);
		
		metros = findViewById(R.id.metros);
		pies = findViewById(R.id.pies);
		
		sistema1 = findViewById(R.id.sistema1);
		sistema2 = findViewById(R.id.sistema2);
		simbolo_area = findViewById(R.id.simbolo_area);
		// Right wall cycles 0 → 1 → 2 → 0 windows. clickcount_der goes back to 0 on the third tap
		// so the cycle repeats.
		ventana_der.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				clickcount_der++;
				if (clickcount_der == 1) {
					ventana_der.setImageResource(R.drawable.ventana_1_der);
					ventanad = 1;
					ventana_result =  ventanaf + ventanai + ventanad;
					// The (long) cast drops the fraction so the label reads "2", not "2.0"; the
					// label's watcher then parses it back into n_ventana and refreshes the area.
					text_ventanas_num.setText(String.valueOf((long)(ventana_result)));
				}
				else {
					if (clickcount_der == 2) {
						ventana_der.setImageResource(R.drawable.ventana_2_der);
						ventanad = 2;
						ventana_result =  ventanaf + ventanai + ventanad;
						text_ventanas_num.setText(String.valueOf((long)(ventana_result)));
					}
					else {
						if (clickcount_der == 3) {
							ventana_der.setImageResource(R.drawable.ventana_0_der);
							clickcount_der = 0;
							ventanad = 0;
							ventana_result =  ventanaf + ventanai + ventanad;
							text_ventanas_num.setText(String.valueOf((long)(ventana_result)));
						}
					}
				}
			}
		});
		
		// The front wall cycles 1 → 2 → 0 → 1, unlike the side walls, because it starts at one
		// window. Example: with one right window and none on the left, the first front tap gives 2
		// + 0 + 1 = 3.
		ventana_frontal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				clickcount_frontal++;
				if (clickcount_frontal == 1) {
					ventana_frontal.setImageResource(R.drawable.dos_ventanas_frontal);
					ventanaf = 2;
					ventana_result =  ventanaf + ventanai + ventanad;
					text_ventanas_num.setText(String.valueOf((long)(ventana_result)));
				}
				else {
					if (clickcount_frontal == 2) {
						ventana_frontal.setImageResource(R.drawable.cero_ventana_frontal);
						ventanaf = 0;
						ventana_result =  ventanaf + ventanai + ventanad;
						text_ventanas_num.setText(String.valueOf((long)(ventana_result)));
					}
					else {
						if (clickcount_frontal == 3) {
							ventana_frontal.setImageResource(R.drawable.una_ventana_frontal);
							clickcount_frontal = 0;
							ventanaf = 1;
							ventana_result =  ventanaf + ventanai + ventanad;
							text_ventanas_num.setText(String.valueOf((long)(ventana_result)));
						}
					}
				}
			}
		});
		
		// The left wall uses the same 0 → 1 → 2 → 0 cycle as the right wall.
		ventana_izq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				clickcount_izq++;
				if (clickcount_izq == 1) {
					ventana_izq.setImageResource(R.drawable.ventana_1_izq);
					ventanai = 1;
					ventana_result =  ventanaf + ventanai + ventanad;
					text_ventanas_num.setText(String.valueOf((long)(ventana_result)));
				}
				else {
					if (clickcount_izq == 2) {
						ventana_izq.setImageResource(R.drawable.ventana_2_izq);
						ventanai = 2;
						ventana_result =  ventanaf + ventanai + ventanad;
						text_ventanas_num.setText(String.valueOf((long)(ventana_result)));
					}
					else {
						if (clickcount_izq == 3) {
							ventana_izq.setImageResource(R.drawable.ventana_0_izq);
							clickcount_izq = 0;
							ventanai = 0;
							ventana_result =  ventanaf + ventanai + ventanad;
							text_ventanas_num.setText(String.valueOf((long)(ventana_result)));
						}
					}
				}
			}
		});
		
		// Within this class the label is only set from the wall listeners, always to whole
		// numbers, so parseDouble here gets a valid number.
		text_ventanas_num.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				if (text_ventanas_num.getText().toString().equals("")) {
					n_ventana = 0;
					a_vent = n_alto * n_ancho * n_ventana;
					// Only this empty case casts to long, so it shows "0", while the other
					// branches show values such as "0.0" or "3.0".
					area_vent.setText(String.valueOf((long)(a_vent)));
				}
				else {
					n_ventana = Double.parseDouble(text_ventanas_num.getText().toString());
					a_vent = n_alto * n_ancho * n_ventana;
					area_vent.setText(String.valueOf(a_vent));
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		// Empty height, or one that is not yet a number such as a lone ".", counts as 0, so the
		// area reads 0 until a height is typed.
		alto.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				if (alto.getText().toString().equals("")) {
					n_alto = 0;
					a_vent = n_alto * n_ancho * n_ventana;
					area_vent.setText(String.valueOf(a_vent));
				}
				else {
					try {
						// Example: height "2", width "1.5" and three windows give 2 × 1.5 × 3 =
						// 9.0.
						n_alto = Double.parseDouble(alto.getText().toString());
					} catch (NumberFormatException e) {
						n_alto = 0;
					}
					a_vent = n_alto * n_ancho * n_ventana;
					area_vent.setText(String.valueOf(a_vent));
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		// Empty or non-numeric width counts as 0, the same way as height.
		ancho.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				if (ancho.getText().toString().equals("")) {
					n_ancho = 0;
					a_vent = n_alto * n_ancho * n_ventana;
					area_vent.setText(String.valueOf(a_vent));
				}
				else {
					try {
						n_ancho = Double.parseDouble(ancho.getText().toString());
					} catch (NumberFormatException e) {
						n_ancho = 0;
					}
					a_vent = n_alto * n_ancho * n_ventana;
					area_vent.setText(String.valueOf(a_vent));
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		// Each tap fills at most one empty field. An empty height is set to "0" and the tap ends,
		// and a later tap checks the width. Only when both fields hold text does the screen move
		// on. Setting "0" fires that field's watcher, so the area becomes 0.
		siguiente.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (alto.getText().toString().equals("")) {
					alto.setText("0");
				}
				else {
					if (ancho.getText().toString().equals("")) {
						ancho.setText("0");
					}
					else {
						intent.setClass(getApplicationContext(), CalculosAvanzadosEsp10.class);
						startActivity(intent);
						// The stored area is the label text, so it keeps the label's format, for
						// example "9.0".
						datos.edit().putString("area_ventanas", area_vent.getText().toString()).apply();
						// If neither unit button is checked, the unit keys are not written and any
						// earlier values stay in the preferences.
						if (metros.isChecked()) {
							datos.edit().putString("sistema_ventana", getString(R.string.metros_guardado)).apply();
							datos.edit().putString("sistema_ventana_a", getString(R.string.m2_guardado)).apply();
						}
						else {
							if (pies.isChecked()) {
								datos.edit().putString("sistema_ventana", getString(R.string.pies_guardado)).apply();
								datos.edit().putString("sistema_ventana_a", getString(R.string.pies2_guardado)).apply();
							}
						}
						// The curtain key behaves the same way: with neither button checked, the
						// previous "cortinas" value is kept.
						if (radioButton.isChecked()) {
							datos.edit().putString("cortinas", getString(R.string.con_cortinas_guardado)).apply();
						}
						else {
							if (radioButton2.isChecked()) {
								datos.edit().putString("cortinas", getString(R.string.sin_cortinas_guardado)).apply();
							}
						}
						// finish removes this screen from the back stack, so going back from the
						// next screen skips it.
						finish();
					}
				}
			}
		});
		
		// Only the unit labels change; the typed numbers and the area are not converted.
		metros.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				sistema1.setText(" m ");
				sistema2.setText(" m ");
				simbolo_area.setText("  m² ");
			}
		});
		
		pies.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				sistema1.setText(R.string.pies_java);
				sistema2.setText(R.string.pies_java);
				simbolo_area.setText(R.string.pies2_java);
			}
		});
	}
	
	private void initializeLogic() {
	}
	
	/**
	 * Shows the given text as a short toast.
	 */
	private void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * X position of the view inside its window, in pixels, taken from getLocationInWindow.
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
	 * Returns a value from _min to _max inclusive; for example, 1 and 6 give nextInt(6) + 1, so 1
	 * to 6. If _max is below _min, the bound is not positive and nextInt throws.
	 */
	private int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Collects only the positions whose checked flag is true, as doubles, in ascending key order
	 * as SparseBooleanArray keeps them.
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
	 * Converts a dp value to pixels using the current display density.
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
