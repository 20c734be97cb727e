/*
 * Lets the user pick one of three climates for the advanced calculator. Each button's listener
 * passes the text of a string resource to guardar. guardar starts CalculosAvanzadosEsp10, writes
 * that text under "clima" in the shared "datos" preferences and finishes this screen, so the new
 * hub reads the fresh answer.
 */
package air.conditioner.calc;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Screen for picking the climate. Each of the three buttons stores its choice under "clima",
 * opens CalculosAvanzadosEsp10 and closes this screen.
 */
public class CalculosAvanzadosEsp1 extends AppCompatActivity {
	
	/**
	 * Reused on every click; only its target class is ever set, so it carries no extras.
	 */
	private Intent intent = new Intent();
	
	private Button muy_caliente;
	private Button calido;
	private Button fresco;
	private SharedPreferences datos;
	
	private AdView mAdView;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.calculos_avanzados_esp1);
		initialize();
		
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	
	private void initialize() {
		muy_caliente = findViewById(R.id.muy_caliente);
		calido = findViewById(R.id.calido);
		fresco = findViewById(R.id.fresco);
		datos = getSharedPreferences("datos", Activity.MODE_PRIVATE);
		
		muy_caliente.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				guardar(getString(R.string.muy_caliente_java));
			}
		});
		
		calido.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				guardar(getString(R.string.calido_java));
			}
		});
		
		fresco.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				guardar(getString(R.string.fresco_java));
			}
		});
	}
	
	/**
	 * Stores the climate as the resource text that CalculosAvanzadosEsp10 compares against.
	 */
	private void guardar(String _clima) {
		intent.setClass(getApplicationContext(), CalculosAvanzadosEsp10.class);
		startActivity(intent);
		// apply puts the value into the in-memory preferences at once, and the started hub is only
		// created after this click returns. So the hub already sees the new climate even though
		// startActivity is called first.
		datos.edit().putString("clima", _clima).apply();
		// Finishing means Back from the new hub does not reopen this choice.
		finish();
	}
}
