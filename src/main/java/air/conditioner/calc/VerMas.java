/*
 * Shows a saved result summary read from the private "vermas" preferences. onCreate inflates the
 * layout, looks up the views and wires the click handlers. onStart runs after onCreate and again
 * each time the screen becomes visible; it fills the text views from stored strings and picks the
 * equipment picture. Three icons act as tabs: each puts one stored text into textView85,
 * highlights itself and clears the other two. Tapping textView76 closes the screen.
 */
package air.conditioner.calc;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class VerMas extends AppCompatActivity {

	/**
	 * Only read here; no code in this class writes to it, and a missing key is read as "" and
	 * shows as empty text.
	 */
	private SharedPreferences vermas;
	
	private Intent intent = new Intent();
	private ImageView imageView19;
	private ImageView imageView20;
	private ImageView imageView21;
	private ImageView imageView6;
	private TextView textView83;
	private TextView textView84;
	private TextView textView85;
	private TextView textView78;
	private TextView textView79;
	private TextView textView77;
	private TextView textView81;
	private TextView textView82;
	private TextView textView76;
	
	/**
	 * Because this runs on every return to the screen, the texts track the current stored values;
	 * the lookups find the same views that onCreate found.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		vermas = getSharedPreferences("vermas", Activity.MODE_PRIVATE);
		imageView19 = findViewById(R.id.imageView19);
		imageView20 = findViewById(R.id.imageView20);
		imageView21 = findViewById(R.id.imageView21);
		imageView6 = findViewById(R.id.imageView6);
		textView83 = findViewById(R.id.textView83);
		textView84 = findViewById(R.id.textView84);
		textView85 = findViewById(R.id.textView85);
		textView78 = findViewById(R.id.textView78);
		textView79 = findViewById(R.id.textView79);
		textView77 = findViewById(R.id.textView77);
		textView81 = findViewById(R.id.textView81);
		textView82 = findViewById(R.id.textView82);
		
		// Values are shown exactly as stored, with no formatting or parsing.
		textView83.setText(vermas.getString("resultadosugerido", ""));
		textView84.setText(vermas.getString("equiposugerido", ""));
		// On start, the tab text shows "equivalencias", the same value the first icon shows, so
		// the other two icons lose any highlight they had.
		textView85.setText(vermas.getString("equivalencias", ""));
		imageView20.setBackgroundColor(Color.TRANSPARENT);
		imageView21.setBackgroundColor(Color.TRANSPARENT);
		textView78.setText(vermas.getString("personas", ""));
		textView79.setText(vermas.getString("luces", ""));
		textView77.setText(vermas.getString("aparatos", ""));
		textView81.setText(vermas.getString("area", ""));
		textView82.setText(vermas.getString("temperatura", ""));
		// Only the strings "0" through "9" choose a picture, and the values are distinct, so at
		// most one branch matches; any other value, including a missing key read as "", leaves
		// imageView6 unchanged.
		if (Objects.equals(vermas.getString("iddelequipo", ""), "0")) {
			
			imageView6.setImageResource(R.drawable.ventana);
		}
		if (Objects.equals(vermas.getString("iddelequipo", ""), "1")) {
			imageView6.setImageResource(R.drawable.lg);
		}
		if (Objects.equals(vermas.getString("iddelequipo", ""), "2")) {
			imageView6.setImageResource(R.drawable.pisocassette);
		}
		if (Objects.equals(vermas.getString("iddelequipo", ""), "3")) {
			imageView6.setImageResource(R.drawable.central);
		}
		if (Objects.equals(vermas.getString("iddelequipo", ""), "4")) {
			imageView6.setImageResource(R.drawable.paquete);
		}
		if (Objects.equals(vermas.getString("iddelequipo", ""), "5")) {
			imageView6.setImageResource(R.drawable.chiller);
		}
		if (Objects.equals(vermas.getString("iddelequipo", ""), "6")) {
			imageView6.setImageResource(R.drawable.waterchiller);
		}
		if (Objects.equals(vermas.getString("iddelequipo", ""), "7")) {
			imageView6.setImageResource(R.drawable.panasonic);
		}
		if (Objects.equals(vermas.getString("iddelequipo", ""), "8")) {
			imageView6.setImageResource(R.drawable.whirlpool);
		}
		if (Objects.equals(vermas.getString("iddelequipo", ""), "9")) {
			imageView6.setImageResource(R.drawable.york);
		}
	}
	
	/**
	 * Listeners are attached once here, but each reads the store at tap time, so it shows the
	 * value current then rather than one captured at creation.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_ver_mas);
		vermas = getSharedPreferences("vermas", Activity.MODE_PRIVATE);
		imageView19 = findViewById(R.id.imageView19);
		imageView20 = findViewById(R.id.imageView20);
		imageView21 = findViewById(R.id.imageView21);
		imageView6 = findViewById(R.id.imageView6);
		textView83 = findViewById(R.id.textView83);
		textView84 = findViewById(R.id.textView84);
		textView85 = findViewById(R.id.textView85);
		textView78 = findViewById(R.id.textView78);
		textView79 = findViewById(R.id.textView79);
		textView77 = findViewById(R.id.textView77);
		textView81 = findViewById(R.id.textView81);
		textView82 = findViewById(R.id.textView82);
		textView76 = findViewById(R.id.textView76);
		
		imageView19.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				textView85.setText(vermas.getString("equivalencias", ""));
				// The colour is in #AARRGGBB form, so the highlight is partly transparent white;
				// each of the three handlers gives it to its own icon and sets the other two to
				// transparent, so only the tapped icon is highlighted.
				imageView19.setBackgroundColor(Color.parseColor("#72FFFFFF"));
				imageView20.setBackgroundColor(Color.TRANSPARENT);
				imageView21.setBackgroundColor(Color.TRANSPARENT);
			}
		});
		
		imageView20.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				textView85.setText(vermas.getString("preciosugerido", ""));
				imageView20.setBackgroundColor(Color.parseColor("#72FFFFFF"));
				imageView19.setBackgroundColor(Color.TRANSPARENT);
				imageView21.setBackgroundColor(Color.TRANSPARENT);
			}
		});
		
		imageView21.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				textView85.setText(vermas.getString("energiaconsumida", ""));
				imageView21.setBackgroundColor(Color.parseColor("#72FFFFFF"));
				imageView20.setBackgroundColor(Color.TRANSPARENT);
				imageView19.setBackgroundColor(Color.TRANSPARENT);
			}
		});
		
		// Ends the activity without returning a result and without touching the store.
		textView76.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
	}
}
