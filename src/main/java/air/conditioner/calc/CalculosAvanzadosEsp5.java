/*
 * Lets the user say what lies above or below the room for the advanced calculator. Each of the
 * five listeners hands guardar the text of its own string resource. guardar starts
 * CalculosAvanzadosEsp10, stores that text under "caracteristica" in the "datos" preferences and
 * finishes this screen. The hub tells the answers apart only by that text, so the five resource
 * texts must stay distinct.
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
 * Screen for picking what lies above or below the room. Each of the five buttons stores its choice
 * under "caracteristica", opens CalculosAvanzadosEsp10 and closes this screen.
 */
public class CalculosAvanzadosEsp5 extends AppCompatActivity {
	
	/**
	 * Reused across clicks; only its target class is ever set, so it carries no extras.
	 */
	private Intent intent = new Intent();
	
	private Button entre_planta;
	private Button ultima_planta;
	private Button primer_planta;
	private Button terraza;
	private Button techo_normal;
	private SharedPreferences datos;
	
	private AdView mAdView;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.calculos_avanzados_esp5);
		initialize();
		
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	
	private void initialize() {
		entre_planta = findViewById(R.id.entre_planta);
		ultima_planta = findViewById(R.id.ultima_planta);
		primer_planta = findViewById(R.id.primer_planta);
		terraza = findViewById(R.id.terraza);
		techo_normal = findViewById(R.id.techo_normal);
		datos = getSharedPreferences("datos", Activity.MODE_PRIVATE);
		
		entre_planta.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				guardar(getString(R.string.entre_planta_guardado));
			}
		});
		
		ultima_planta.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				guardar(getString(R.string.ultima_planta_guardado));
			}
		});
		
		primer_planta.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				guardar(getString(R.string.primer_planta_guardado));
			}
		});
		
		terraza.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				guardar(getString(R.string.terraza_guardado));
			}
		});
		
		techo_normal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				guardar(getString(R.string.techo_normal_guardado));
			}
		});
	}
	
	/**
	 * Stores the answer as the resource text that CalculosAvanzadosEsp10 compares against.
	 */
	private void guardar(String _caracteristica) {
		intent.setClass(getApplicationContext(), CalculosAvanzadosEsp10.class);
		startActivity(intent);
		// The write lands in the in-memory preferences at once, before the hub started above is
		// created, so that hub reads this answer. Writing with commit would instead block the
		// click on the disk write.
		datos.edit().putString("caracteristica", _caracteristica).apply();
		// Finishing drops this step, so Back from the new hub does not reopen the choice.
		finish();
	}
}
