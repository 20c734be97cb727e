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
 * Start screen and menu. Each entry opens one calculator or the last zone summary. When started
 * from the launcher, it opens the calculator that "preferencias" in "datos" names, if any.
 */
public class MenuEspActivity extends AppCompatActivity {
	
	private Intent intent = new Intent();
	private Button calculadora_rapida;
	private Button calculadora_avanzada;
	private Button calculadora_zonas;
	private Button ver_mas;
	private SharedPreferences datos;
	private AdView mAdView;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.menu_esp);
		initialize();
		initializeLogic();
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	
	private void initialize() {
		calculadora_rapida = findViewById(R.id.calculadora_rapida);
		calculadora_avanzada = findViewById(R.id.calculadora_avanzada);
		calculadora_zonas = findViewById(R.id.calculadora_zonas);
		ver_mas = findViewById(R.id.ver_mas);
		datos = getSharedPreferences("datos", Activity.MODE_PRIVATE);
		
		calculadora_rapida.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				abrir(CalculosEspActivity.class);
			}
		});
		
		calculadora_avanzada.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				abrir(CalculosAvanzadosEsp10.class);
			}
		});
		
		calculadora_zonas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				abrir(calculobasico.class);
			}
		});
		
		ver_mas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				abrir(VerMas.class);
			}
		});
	}
	
	/**
	 * Only the launcher's start honours the preferred calculator; the "info" buttons of the
	 * calculators start this screen without an action, so they just show the menu.
	 */
	private void initializeLogic() {
		if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
			if (datos.getString("preferencias", "").equals("basico")) {
				abrir(CalculosEspActivity.class);
			}
			else if (datos.getString("preferencias", "").equals("avanzado")) {
				abrir(CalculosAvanzadosEsp10.class);
			}
		}
	}
	
	private void abrir(Class<?> _pantalla) {
		intent.setClass(getApplicationContext(), _pantalla);
		startActivity(intent);
	}
}
