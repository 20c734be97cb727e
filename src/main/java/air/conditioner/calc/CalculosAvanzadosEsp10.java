/*
 * Final screen of a multi-step cooling-load calculator. It reads the answers that earlier step
 * screens saved in the "datos" preferences, shows them with matching icons, and lets each icon
 * reopen its step screen. Pressing the calculate button checks that every answer is present and
 * parses the dimensions. It then adds up fixed BTU/h contributions for climate, building, room,
 * volume, floor position, windows, people, lights and appliances. The total is shown in BTU/h,
 * frigorías, kW and TR, mapped to a suggested equipment size, and repeated in a dialog. Other
 * buttons open the store listing, document links, ads and the shopping screen.
 */
package air.conditioner.calc;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

/**
 * Holds every view reference and each per-source BTU/h term as a field, so values persist between
 * presses of the calculate button until a later press overwrites them.
 */
public class CalculosAvanzadosEsp10 extends AppCompatActivity {
	
	private Button calcular_free;
	private Button adsboton;
	private TextView info;
	private Button button_amazon_esp;
	private TextView resultado;
	private TextView resultado2;
	private TextView textview_equiposuge;
	private ImageView imagen_equipo;
	private TextView textView_frigorias;
	private TextView textView_kw;
	private TextView textView_tr;
	private Button boton_calc;
	private ImageView a_menu;
	
	private TextView clima;
	private TextView edificio;
	private TextView habitacion;
	private TextView alto;
	private TextView largo;
	private TextView ancho;
	private TextView caracteristicas;
	private TextView area_ventanas;
	private TextView personas;
	private TextView luces;
	private TextView electrodomesticos;
	private TextView watts;
	
	/**
	 * Sum of all contributions in BTU/h from the last complete calculation. The result labels and
	 * the equipment tier are all derived from it.
	 */
	private double btu_total = 0;
	
	/**
	 * Each btu_ field holds one source's share of the load. They are reassigned on every complete
	 * calculation rather than reset, so a branch that matches nothing leaves the previous value in
	 * place.
	 */
	private double btu_luces = 0;
	private double btu_electro = 0;
	private double area_v = 0;
	private double btu_personas = 0;
	private double btu_ventanas = 0;
	private double btu_volumen = 0;
	private double btu_clima = 0;
	private double btu_edificio = 0;
	private double btu_habitacion = 0;
	private double btu_caracteristica = 0;
	
	/**
	 * Room dimensions and head count parsed from the text of their labels. They are in whatever
	 * length unit the "sistema" preference selects.
	 */
	private double n_alto = 0;
	private double n_largo = 0;
	private double n_ancho = 0;
	private double n_personas = 0;
	
	private Vibrator vibrador;
	private SharedPreferences datos;
	/**
	 * One Intent shared by every navigation handler; each handler calls setClass to retarget it
	 * just before startActivity.
	 */
	private Intent intent = new Intent();
	
	private ImageView image_clima;
	private ImageView image_edificio;
	private ImageView image_habitacion;
	private ImageView image_caracteristicas;
	private ImageView image_dimensiones;
	private ImageView image_personas;
	private ImageView image_ventanas;
	private ImageView image_luces;
	private ImageView image_electro;
	
	private TextView textView_cortinas;
	private TextView textView22;
	private TextView textView23;
	private TextView textView33;
	private TextView simbolo_area_v;
	private ScrollView scrollview;
	private CheckBox checkBox_avanzado;
	private Button pdf_button;
	private Button videos;
	private Button acc_pro;
	
	/**
	 * Heat gain per unit of window area, chosen from the curtain label and the window unit.
	 * Multiplied by area_v to give btu_ventanas.
	 */
	private double fbtu_vent = 0;
	
	private LinearLayout resultados_linear;
	private AdView mAdView;
	private InterstitialAd mInterstitialAd;
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// initialize must run before initializeLogic and the ad setup, because both use view
		// fields that initialize assigns.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.calculos_avanzados_esp10);
		initialize();
		initializeLogic();
		// Banner ad in the layout is requested right away. The interstitial is created and
		// preloaded here so the ads and shopping buttons can show it if loading has finished.
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mInterstitialAd = new InterstitialAd(this);
		// The ad unit id has to be set before loadAd is called on the interstitial.
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
	}
	
	/**
	 * Binds views and restores the saved answers into them, picks icons from those answers, and
	 * attaches every click and check listener. All values come from the private "datos"
	 * preferences, with "" as the default for any missing key.
	 */
	private void initialize() {
		calcular_free = findViewById(R.id.calcular_free);
		adsboton = findViewById(R.id.adsboton);
		info = findViewById(R.id.info);
		button_amazon_esp = findViewById(R.id.button_amazon_esp);
		resultado = findViewById(R.id.resultado);
		resultado2 = findViewById(R.id.resultado2);
		textview_equiposuge = findViewById(R.id.textview_equiposuge);
		imagen_equipo = findViewById(R.id.imagen_equipo);
		textView_frigorias = findViewById(R.id.textView_frigorias);
		textView_kw = findViewById(R.id.textView_kw);
		textView_tr = findViewById(R.id.textView_tr);
		boton_calc = findViewById(R.id.boton_calc);
		a_menu = findViewById(R.id.a_menu);
		clima = findViewById(R.id.clima);
		edificio = findViewById(R.id.edificio);
		habitacion = findViewById(R.id.habitacion);
		alto = findViewById(R.id.alto);
		largo = findViewById(R.id.largo);
		ancho = findViewById(R.id.ancho);
		caracteristicas = findViewById(R.id.caracteristicas);
		area_ventanas = findViewById(R.id.area_ventanas);
		personas = findViewById(R.id.personas);
		luces = findViewById(R.id.luces);
		electrodomesticos = findViewById(R.id.electrodomesticos);
		watts = findViewById(R.id.watts);
		vibrador = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		datos = getSharedPreferences("datos", MODE_PRIVATE);
		image_clima = findViewById(R.id.image_clima);
		image_edificio = findViewById(R.id.image_edificio);
		image_habitacion = findViewById(R.id.image_habitacion);
		image_caracteristicas = findViewById(R.id.image_caracteristicas);
		image_dimensiones = findViewById(R.id.image_dimensiones);
		image_personas = findViewById(R.id.image_personas);
		image_ventanas = findViewById(R.id.image_ventanas);
		image_luces = findViewById(R.id.image_luces);
		image_electro = findViewById(R.id.image_electro);
		textView_cortinas = findViewById(R.id.textView_cortinas);
		textView22 = findViewById(R.id.textView22);
		textView23 = findViewById(R.id.textView23);
		textView33 = findViewById(R.id.textView33);
		simbolo_area_v = findViewById(R.id.simbolo_area_v);
		pdf_button = findViewById(R.id.pdf_button);
		videos = findViewById(R.id.videos);
		acc_pro = findViewById(R.id.acc_pro);
		
		// The same "sistema" value, the chosen unit label, is shown next to all three dimension
		// fields.
		textView22.setText(datos.getString("sistema", ""));
		textView23.setText(datos.getString("sistema", ""));
		textView33.setText(datos.getString("sistema", ""));
		clima.setText(datos.getString("clima", ""));
		edificio.setText(datos.getString("edificio", ""));
		habitacion.setText(datos.getString("habitacion", ""));
		alto.setText(datos.getString("alto", ""));
		largo.setText(datos.getString("largo", ""));
		ancho.setText(datos.getString("ancho", ""));
		caracteristicas.setText(datos.getString("caracteristica", ""));
		area_ventanas.setText(datos.getString("area_ventanas", ""));
		personas.setText(datos.getString("personas", ""));
		luces.setText(datos.getString("luces", ""));
		electrodomesticos.setText(datos.getString("electrodomesticos", ""));
		watts.setText(datos.getString("otros", ""));
		textView_cortinas.setText(datos.getString("cortinas", ""));
		simbolo_area_v.setText(datos.getString("sistema_ventana_a", ""));
		// Selects the floor-position icon by comparing the saved text to localized string
		// resources. A value matching none of them keeps the layout's default image. The room,
		// climate and building blocks below follow the same rule.
		if(datos.getString("caracteristica", "").equals(getString(R.string.ultima_planta_guardado))){
			image_caracteristicas.setImageResource(R.drawable.segunda_planta);
		} else if(datos.getString("caracteristica", "").equals(getString(R.string.terraza_guardado))){
			image_caracteristicas.setImageResource(R.drawable.suelo_terraza);
		} else if(datos.getString("caracteristica", "").equals(getString(R.string.primer_planta_guardado))){
			image_caracteristicas.setImageResource(R.drawable.suelo_planta);
		} else if(datos.getString("caracteristica", "").equals(getString(R.string.techo_normal_guardado))){
			image_caracteristicas.setImageResource(R.drawable.suelo_techo);
		} else if(datos.getString("caracteristica", "").equals(getString(R.string.entre_planta_guardado))){
			image_caracteristicas.setImageResource(R.drawable.entre_plantas);
		}
		if(datos.getString("habitacion", "").equals(getString(R.string.oficina_guardado))){
			image_habitacion.setImageResource(R.drawable.oficina);
		} else if(datos.getString("habitacion", "").equals(getString(R.string.comercio_guardado))) {
			image_habitacion.setImageResource(R.drawable.comercio);
		} else if(datos.getString("habitacion", "").equals(getString(R.string.dormitorio_guardado))){
			image_habitacion.setImageResource(R.drawable.dormitorio);
		} else if(datos.getString("habitacion", "").equals(getString(R.string.sala_guardado))){
			image_habitacion.setImageResource(R.drawable.sala);
		}
		if(datos.getString("clima", "").equals(getString(R.string.muy_caliente_java))){
			image_clima.setImageResource(R.drawable.caliente);
		} else if(datos.getString("clima", "").equals(getString(R.string.calido_java))) {
			image_clima.setImageResource(R.drawable.medio);
		} else if(datos.getString("clima", "").equals(getString(R.string.fresco_java))){
			image_clima.setImageResource(R.drawable.frio);
		}
		if(datos.getString("edificio", "").equals(getString(R.string.edificio_antiguo_guardado))){
			image_edificio.setImageResource(R.drawable.edificio_viejo);
		} else if(datos.getString("edificio", "").equals(getString(R.string.reciente_guardado))){
			image_edificio.setImageResource(R.drawable.edificio_reciente);
		} else if(datos.getString("edificio", "").equals(getString(R.string.edificio_nuevo_guardado))){
			image_edificio.setImageResource(R.drawable.edificio_nuevo);
		}
		
		scrollview = findViewById(R.id.scrollview);
		checkBox_avanzado = findViewById(R.id.checkBox_avanzado);
		resultados_linear = findViewById(R.id.resultados_linear);
		
		// Keeps the "preferencias" key in step with the checkbox: "avanzado" when checked, "" when
		// not.
		checkBox_avanzado.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _isChecked) {
				if (_isChecked) {
					datos.edit().putString("preferencias", "avanzado").apply();
				}
				else {
					datos.edit().putString("preferencias", "").apply();
				}
			}
		});
		
		// The listener is attached before this restore, so a state change here writes the
		// preference again. The value written equals the one just read, so the stored value stays
		// the same.
		if(datos.getString("preferencias", "").equals("avanzado")){
			checkBox_avanzado.setChecked(true);
		} else {
			checkBox_avanzado.setChecked(false);
		}
		
		// Each step icon opens its own step screen and calls finish, so Back from that screen does
		// not return to this result screen. The eight icon handlers below differ only in the
		// target class.
		image_clima.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), CalculosAvanzadosEsp1.class);
				startActivity(intent);
				finish();
			}
		});
		
		image_edificio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), CalculosAvanzadosEsp2.class);
				startActivity(intent);
				finish();
			}
		});
		
		image_habitacion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), CalculosAvanzadosEsp3.class);
				startActivity(intent);
				finish();
			}
		});
		
		image_dimensiones.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), CalculosAvanzadosEsp4.class);
				startActivity(intent);
				finish();
			}
		});
		
		image_caracteristicas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), CalculosAvanzadosEsp5.class);
				startActivity(intent);
				finish();
			}
		});
		
		image_ventanas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), CalculosAvanzadosEsp6.class);
				startActivity(intent);
				finish();
			}
		});
		
		image_personas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), CalculosAvanzadosEsp7.class);
				startActivity(intent);
				finish();
			}
		});
		
		image_luces.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), CalculosAvanzadosEsp8.class);
				startActivity(intent);
				finish();
			}
		});
		
		image_electro.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), CalculosAvanzadosEsp9.class);
				startActivity(intent);
				finish();
			}
		});
		
		// Unlike the step icons, the menu link does not call finish, so Back returns here.
		info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), MenuEspActivity.class);
				startActivity(intent);
			}
		});
		
		a_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Tries the store app through the market scheme first. If no installed app handles
				// it, ActivityNotFoundException is caught and the same listing opens as a web page
				// instead.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=air.conditioner.calc")));
				}
				catch (android.content.ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=air.conditioner.calc")));
				}
			}
		});
		
		// Opens a document link in whatever app handles ACTION_VIEW for that URI.
		pdf_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://drive.google.com/open?id=1wBDfgeyghRpOOAL9szGf4poi-dP8noBI")));
				}
				catch (android.content.ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://drive.google.com/open?id=1wBDfgeyghRpOOAL9szGf4poi-dP8noBI")));
				}
			}
		});
		
		videos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://drive.google.com/open?id=1z3QdNcRbP4IifaeAAJjt7-xfcQVOyNut")));
				}
				catch (android.content.ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://drive.google.com/open?id=1z3QdNcRbP4IifaeAAJjt7-xfcQVOyNut")));
				}
			}
		});
		
		// Opens another app's store listing, with the same market-then-web fallback as a_menu.
		acc_pro.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ac.calculator.pro")));
				}
				catch (android.content.ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ac.calculator.pro")));
				}
			}
		});
		
		boton_calc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// A 50 ms vibration on every press, before validation, so rejected presses also
				// vibrate.
				vibrador.vibrate(50);
				// Checks run in a fixed order and stop at the first empty label. Its toast names
				// that field, so with both climate and height empty only the climate message
				// appears. Only the text already in the labels is tested, and that text was loaded
				// from preferences in initialize.
				if (clima.getText().toString().equals("")) {
					showMessage(getString(R.string.clima_java));
				}
				else {
					if (edificio.getText().toString().equals("")) {
						showMessage(getString(R.string.edificio_java));
					}
					else if (habitacion.getText().toString().equals("")) {
						showMessage(getString(R.string.habitacion_java));
					}
					else if (alto.getText().toString().equals("")) {
						showMessage(getString(R.string.alto_java));
					}
					else if (largo.getText().toString().equals("")) {
						showMessage(getString(R.string.largo_java));
					}
					else if (ancho.getText().toString().equals("")) {
						showMessage(getString(R.string.ancho_java));
					}
					else if (caracteristicas.getText().toString().equals("")) {
						showMessage(getString(R.string.caracteristica_java));
					}
					else if (area_ventanas.getText().toString().equals("")) {
						showMessage(getString(R.string.ventana_java));
					}
					else if (personas.getText().toString().equals("")) {
						showMessage(getString(R.string.personas_java));
					}
					else if (luces.getText().toString().equals("")) {
						showMessage(getString(R.string.luces_java));
					}
					else if (electrodomesticos.getText().toString().equals("")) {
						showMessage(getString(R.string.electrod_java));
					}
					else {
						// Climate term in BTU/h: 0, 873 or 2787. It is chosen by comparing the
						// stored preference, not the label, against localized strings.
						if (datos.getString("clima", "").equals(getString(R.string.fresco_java))){
							btu_clima = 0;
						} else if (datos.getString("clima", "").equals(getString(R.string.calido_java))){
							btu_clima = 873;
						} else if (datos.getString("clima", "").equals(getString(R.string.muy_caliente_java))){
							btu_clima = 2787;
						}
						// Building-age term: 80, 550 or 850 BTU/h.
						if (datos.getString("edificio", "").equals(getString(R.string.edificio_nuevo_guardado))){
							btu_edificio = 80;
						} else if (datos.getString("edificio", "").equals(getString(R.string.reciente_guardado))){
							btu_edificio = 550;
						} else if (datos.getString("edificio", "").equals(getString(R.string.edificio_antiguo_guardado))){
							btu_edificio = 850;
						}
						// Room-type term: 500, 700, 900 or 1100 BTU/h.
						if (datos.getString("habitacion", "").equals(getString(R.string.dormitorio_guardado))){
							btu_habitacion = 500;
						} else if (datos.getString("habitacion", "").equals(getString(R.string.sala_guardado))){
							btu_habitacion = 700;
						} else if (datos.getString("habitacion", "").equals(getString(R.string.oficina_guardado))){
							btu_habitacion = 900;
						} else if (datos.getString("habitacion", "").equals(getString(R.string.comercio_guardado))){
							btu_habitacion = 1100;
						}
						// The empty checks above only rule out "". A dimension that is not a number,
						// such as a lone ".", is reported like a missing one.
						String falta = getString(R.string.alto_java);
						// falta is updated before each parse, so the catch reports the dimension
						// that failed. With alto "2.5" and largo "x", parsing largo throws and the
						// largo message is shown. The return stops the calculation, so no result
						// field changes.
						try {
							n_alto = Double.parseDouble(alto.getText().toString());
							falta = getString(R.string.largo_java);
							n_largo = Double.parseDouble(largo.getText().toString());
							falta = getString(R.string.ancho_java);
							n_ancho = Double.parseDouble(ancho.getText().toString());
						} catch (NumberFormatException e) {
							showMessage(falta);
							return;
						}
						// Volume term is height × length × width × factor: 190 per cubic unit when
						// "sistema" equals the metric string, otherwise 5.38. For example, 3 × 5 ×
						// 4 × 190 = 11400 BTU/h, or 10 × 15 × 12 × 5.38 = 9684 BTU/h.
						if (datos.getString("sistema", "").equals(getString(R.string.m_java))){
							btu_volumen = n_alto*(n_largo*(n_ancho*190));
						} else {
							btu_volumen = n_alto*(n_largo*(n_ancho*5.38));
						}
						// Floor-position term: 1500, 1400, 1200, 800 or 400 BTU/h.
						if (datos.getString("caracteristica", "").equals(getString(R.string.entre_planta_guardado))){
							btu_caracteristica = 1500;
						} else if (datos.getString("caracteristica", "").equals(getString(R.string.ultima_planta_guardado))){
							btu_caracteristica = 1400;
						} else if (datos.getString("caracteristica", "").equals(getString(R.string.primer_planta_guardado))){
							btu_caracteristica = 1200;
						} else if (datos.getString("caracteristica", "").equals(getString(R.string.terraza_guardado))){
							btu_caracteristica = 800;
						} else if (datos.getString("caracteristica", "").equals(getString(R.string.techo_normal_guardado))){
							btu_caracteristica = 400;
						}
						// The window factor depends on two things: the curtain label and the
						// "sistema_ventana" unit. Without curtains it is 714 per square metre or
						// 68 per square foot. With curtains it is 214 or 21. If neither curtain
						// string matches, fbtu_vent keeps its previous value, 0 on the first
						// calculation.
						if (textView_cortinas.getText().toString().equals(getString(R.string.sin_cortinas_guardado))){
							if (datos.getString("sistema_ventana", "").equals(getString(R.string.metros_guardado))){
								fbtu_vent = 714;
							} else if (datos.getString("sistema_ventana", "").equals(getString(R.string.pies_guardado))){
								fbtu_vent = 68;
							}
						} else if (textView_cortinas.getText().toString().equals(getString(R.string.con_cortinas_guardado))){
							if (datos.getString("sistema_ventana", "").equals(getString(R.string.metros_guardado))){
								fbtu_vent = 214;
							} else if (datos.getString("sistema_ventana", "").equals(getString(R.string.pies_guardado))){
								fbtu_vent = 21;
							}
						}
						// Window term: for example, 2 m² without curtains gives 2 × 714 = 1428
						// BTU/h.
						area_v = Double.parseDouble(area_ventanas.getText().toString());
						btu_ventanas = area_v*fbtu_vent;
						n_personas = Double.parseDouble(personas.getText().toString());
						// 500 BTU/h per person, so 3 people add 1500.
						btu_personas = n_personas*500;
						// The lights and appliances terms are read from the "btu_luces" and
						// "btu_electro" preferences. The luces and electrodomesticos labels above
						// are only checked for being non-empty.
						btu_luces = Double.parseDouble(datos.getString("btu_luces", ""));
						btu_electro = Double.parseDouble(datos.getString("btu_electro", ""));
						// Total heat load in BTU/h
						btu_total = btu_clima + (btu_edificio + (btu_habitacion + (btu_volumen + (btu_caracteristica + (btu_ventanas + (btu_personas + (btu_luces + btu_electro)))))));
						// Math.round gives the nearest whole BTU/h: 10950.5 shows as 10951.
						resultado.setText(String.valueOf(Math.round(btu_total)));
						// The frigorías value is cast to long, which truncates it: 10951 × 0.252 =
						// 2759.65 shows as 2759. kW keeps two decimals: 10951 × 0.000293 = 3.21.
						textView_frigorias.setText(String.valueOf((long)(btu_total*0.252)));
						textView_kw.setText(new DecimalFormat("0.00").format(btu_total*0.000293));
						// TR uses 0.000083 per BTU/h with two decimals: 10951 × 0.000083 = 0.9089,
						// shown as "0.91".
						textView_tr.setText(new DecimalFormat("0.00").format(btu_total*0.000083));
						// Scrolls to the bottom so the freshly written results come into view.
						scrollview.smoothScrollTo(0, scrollview.getBottom());
						// Tier chain tested from the largest threshold down. Each test is strictly
						// greater-than, so the first match wins and a total exactly on a threshold
						// falls to the next tier down. For example, 12000 fails > 12000 and
						// matches > 10000, giving "12000 BTU/h (1 Ton)", while 12001 gives "18000
						// BTU/h (1.5 Ton)". Each branch sets the equipment image, stores a
						// shopping link under the "amazon" key, sets the suggestion text, and puts
						// the next size up in resultado2.
						if (btu_total > 228000) {
							imagen_equipo.setImageResource(R.drawable.chiller);
							datos.edit().putString("amazon", "https://www.amazon.com").apply();
							textview_equiposuge.setText(R.string.sugerir_chiller);
							// Above every fixed size, the label shows the computed TR with one
							// decimal: 240000 × 0.000083 = 19.92 gives "19.9TR/h".
							resultado2.setText(new DecimalFormat("0.0").format(btu_total*0.000083).concat("TR/h"));
						}
						else if (btu_total > 216000) {
							imagen_equipo.setImageResource(R.drawable.chiller);
							datos.edit().putString("amazon", "https://www.amazon.com").apply();
							textview_equiposuge.setText(R.string.sugerir_chiller);
							// For totals in the range above 216000 up to 228000, a fixed size
							// label is shown instead of a computed value.
							resultado2.setText("228000 BTU/h (19 TR/h)");
						}
						else if (btu_total > 204000) {
							imagen_equipo.setImageResource(R.drawable.chiller);
							datos.edit().putString("amazon", "https://www.amazon.com").apply();
							textview_equiposuge.setText(R.string.sugerir_chiller);
							resultado2.setText("216000 BTU/h (18 TR/h)");
						}
						else if (btu_total > 192000) {
							imagen_equipo.setImageResource(R.drawable.chiller);
							datos.edit().putString("amazon", "https://www.amazon.com").apply();
							textview_equiposuge.setText(R.string.sugerir_chiller);
							resultado2.setText("204000 BTU/h (17 TR/h)");
						}
						else if (btu_total > 180000) {
							imagen_equipo.setImageResource(R.drawable.chiller);
							datos.edit().putString("amazon", "https://www.amazon.com").apply();
							textview_equiposuge.setText(R.string.sugerir_chiller);
							resultado2.setText("192000 BTU/h (16 TR/h)");
						}
						else if (btu_total > 168000) {
							// From this tier down to the one above 132000, the package-unit image
							// and suggestion are shown. The tier above 108000 keeps that image but
							// switches the text to the central-unit suggestion.
							imagen_equipo.setImageResource(R.drawable.package_unit);
							datos.edit().putString("amazon", "https://www.amazon.com/dp/B07K8XSV1G/ref=cm_sw_r_other_apa_NS1aCbWK8FZD2").apply();
							textview_equiposuge.setText(R.string.sugerir_paquete);
							resultado2.setText("180000 BTU/h (15 TR/h)");
						}
						else if (btu_total > 156000) {
							imagen_equipo.setImageResource(R.drawable.package_unit);
							datos.edit().putString("amazon", "https://www.amazon.com/Ton-Seer-Goodman-Package-Conditioner/dp/B006X1AZOQ/ref=sr_1_2?s=local-services&ie=UTF8&qid=1522472934&sr=8-2&keywords=Package+Air+Conditioner").apply();
							textview_equiposuge.setText(R.string.sugerir_paquete);
							resultado2.setText("168000 BTU/h (14 TR/h)");
						}
						else if (btu_total > 144000) {
							imagen_equipo.setImageResource(R.drawable.package_unit);
							datos.edit().putString("amazon", "https://www.amazon.com/Daikin-Goodman-Commercial-Package-230-3-60/dp/B07K8YRFDX/ref=sr_1_7?srs=8181269011&ie=UTF8&qid=1543723867&sr=8-7&keywords=Daikin").apply();
							textview_equiposuge.setText(R.string.sugerir_paquete);
							resultado2.setText("156000 BTU/h (13 TR/h)");
						}
						else if (btu_total > 132000) {
							imagen_equipo.setImageResource(R.drawable.package_unit);
							datos.edit().putString("amazon", "https://www.amazon.com/Ton-Seer-Goodman-Package-Conditioner/dp/B006X1AZOQ/ref=sr_1_2?s=local-services&ie=UTF8&qid=1522472934&sr=8-2&keywords=Package+Air+Conditioner").apply();
							textview_equiposuge.setText(R.string.sugerir_paquete);
							resultado2.setText("144000 BTU/h (12 TR/h)");
						}
						else if (btu_total > 120000) {
							imagen_equipo.setImageResource(R.drawable.package_unit);
							datos.edit().putString("amazon", "https://www.amazon.com/Ton-Seer-Goodman-Package-Conditioner/dp/B006X1AZOQ/ref=sr_1_2?s=local-services&ie=UTF8&qid=1522472934&sr=8-2&keywords=Package+Air+Conditioner").apply();
							textview_equiposuge.setText(R.string.sugerir_paquete);
							resultado2.setText("132000 BTU/h (11 TR/h)");
						}
						else if (btu_total > 108000) {
							imagen_equipo.setImageResource(R.drawable.package_unit);
							datos.edit().putString("amazon", "https://www.amazon.com/Daikin-Goodman-Commercial-Package-230-3-60/dp/B07K8Z41TL/ref=sr_1_13?srs=8181269011&ie=UTF8&qid=1543724026&sr=8-13&keywords=Daikin").apply();
							textview_equiposuge.setText(R.string.sugerir_central);
							resultado2.setText("120000 BTU/h (10 TR/h)");
						}
						else if (btu_total > 96000) {
							// Totals above 72000 up to 108000 suggest a central unit.
							imagen_equipo.setImageResource(R.drawable.central_unit);
							datos.edit().putString("amazon", "https://www.amazon.com/Rheem-R410A-Conditioner-System-Classic/dp/B00WI7WJXE/ref=pd_day0_201_6?_encoding=UTF8&pd_rd_i=B00WI7WJXE&pd_rd_r=6A4CP24W3P1PZSPZE0X7&pd_rd_w=EJkRX&pd_rd_wg=UQVpe&psc=1&refRID=6A4CP24W3P1PZSPZE0X7").apply();
							textview_equiposuge.setText(R.string.sugerir_central);
							resultado2.setText("108000 BTU/h (9 TR/h)");
						}
						else if (btu_total > 84000) {
							imagen_equipo.setImageResource(R.drawable.central_unit);
							datos.edit().putString("amazon", "https://www.amazon.com/Daikin-Commercial-Package-Conditioner-460-3-60/dp/B07K8XXVQB/ref=sr_1_20?srs=8181269011&ie=UTF8&qid=1543724040&sr=8-20&keywords=Daikin").apply();
							textview_equiposuge.setText(R.string.sugerir_central);
							resultado2.setText("96000 BTU/h (8 TR/h)");
						}
						else if (btu_total > 72000) {
							imagen_equipo.setImageResource(R.drawable.central_unit);
							datos.edit().putString("amazon", "https://www.amazon.com/Rheem-R410A-Conditioner-System-Classic/dp/B00WI7WJXE/ref=pd_day0_201_6?_encoding=UTF8&pd_rd_i=B00WI7WJXE&pd_rd_r=6A4CP24W3P1PZSPZE0X7&pd_rd_w=EJkRX&pd_rd_wg=UQVpe&psc=1&refRID=6A4CP24W3P1PZSPZE0X7").apply();
							textview_equiposuge.setText(R.string.sugerir_central);
							resultado2.setText("84000 BTU/h (7 TR/h)");
						}
						else if (btu_total > 60000) {
							// Above 54000 up to 72000 uses the floor-ceiling image. Two of these
							// labels are in TR and one in Ton.
							imagen_equipo.setImageResource(R.drawable.pisotecho);
							datos.edit().putString("amazon", "https://www.amazon.com/Rheem-R410A-Conditioner-System-Classic/dp/B00WI7WJXE/ref=pd_day0_201_6?_encoding=UTF8&pd_rd_i=B00WI7WJXE&pd_rd_r=6A4CP24W3P1PZSPZE0X7&pd_rd_w=EJkRX&pd_rd_wg=UQVpe&psc=1&refRID=6A4CP24W3P1PZSPZE0X7").apply();
							textview_equiposuge.setText(R.string.sugerir_split);
							resultado2.setText("72000 BTU/h (6 TR/h)");
						}
						else if (btu_total > 54000) {
							imagen_equipo.setImageResource(R.drawable.pisotecho);
							datos.edit().putString("amazon", "https://www.amazon.com/Pioner-Floor-Ceiling-Ductless-Inverter/dp/B00UXQ0GN2/ref=sr_1_1?s=home-garden&ie=UTF8&qid=1522437321&sr=1-1&keywords=Floor+-+Ceiling+split").apply();
							textview_equiposuge.setText(R.string.sugerir_split);
							resultado2.setText("60000 BTU/h (5 Ton)");
						}
						else if (btu_total > 48000) {
							// Above 30000 up to 54000 suggests a cassette unit in half-ton steps.
							imagen_equipo.setImageResource(R.drawable.cassette);
							datos.edit().putString("amazon", "https://www.amazon.com/dp/B072N26NJY/ref=cm_sw_r_other_apa_1w0aCbMV08BJY").apply();
							textview_equiposuge.setText(R.string.sugerir_cassette);
							resultado2.setText("54000 BTU/h (4.5 Ton)");
						}
						else if (btu_total > 42000) {
							imagen_equipo.setImageResource(R.drawable.cassette);
							datos.edit().putString("amazon", "https://www.amazon.com/dp/B072KGDP1Z/ref=sspa_dk_detail_5?psc=1").apply();
							textview_equiposuge.setText(R.string.sugerir_cassette);
							resultado2.setText("48000BTU/h (4 Ton)");
						}
						else if (btu_total > 36000) {
							imagen_equipo.setImageResource(R.drawable.cassette);
							datos.edit().putString("amazon", "https://www.amazon.com/dp/B071GMS8ZS/ref=sspa_dk_detail_6?psc=1").apply();
							textview_equiposuge.setText(R.string.sugerir_cassette);
							resultado2.setText("42000 BTU/h (3.5 Ton)");
						}
						else if (btu_total > 30000) {
							imagen_equipo.setImageResource(R.drawable.cassette);
							datos.edit().putString("amazon", "https://www.amazon.com/dp/B072QYGT9W/ref=sspa_dk_detail_3?psc=1&pd_rd_i=B072QYGT9W&pf_rd_m=ATVPDKIKX0DER&pf_rd_p=f0dedbe2-13c8-4136-a746-4398ed93cf0f&pd_rd_wg=jjiDk&pf_rd_r=1DCG9GKF5FXH0XRJV2EH&pf_rd_s=desktop-dp-sims&pf_rd_t=40701&pd_rd_w=29lBf&pf_rd_i=desktop-dp-sims&pd_rd_r=1495ed09-f5dc-11e8-9981-db38986b7aa3").apply();
							textview_equiposuge.setText(R.string.sugerir_cassette);
							resultado2.setText("36000 BTU/h (3 Ton)");
						}
						else if (btu_total > 24000) {
							// Above 10000 up to 30000 suggests a mini-split.
							imagen_equipo.setImageResource(R.drawable.minisplit2);
							datos.edit().putString("amazon", "https://www.amazon.com/COOPER-HUNTER-Ductless-Split-Conditioner/dp/B07GCB9VDC/ref=sr_1_4?ie=UTF8&qid=1543727043&sr=8-4&keywords=mini+split+30000+btu").apply();
							textview_equiposuge.setText(R.string.sugerir_minisplit);
							resultado2.setText("30000BTU/h (2.5 Ton)");
						}
						else if (btu_total > 18000) {
							imagen_equipo.setImageResource(R.drawable.minisplit2);
							datos.edit().putString("amazon", "https://www.amazon.com/dp/B07GTDKJWH/ref=sspa_dk_detail_6?psc=1").apply();
							textview_equiposuge.setText(R.string.sugerir_minisplit);
							resultado2.setText("24000 BTU/h (2 Ton)");
						}
						else if (btu_total > 12000) {
							imagen_equipo.setImageResource(R.drawable.minisplit2);
							datos.edit().putString("amazon", "https://www.amazon.com/dp/B07GDSVZG9/ref=sspa_dk_detail_4?psc=1").apply();
							textview_equiposuge.setText(R.string.sugerir_minisplit);
							resultado2.setText("18000 BTU/h (1.5 Ton)");
						}
						else if (btu_total > 10000) {
							imagen_equipo.setImageResource(R.drawable.minisplit2);
							datos.edit().putString("amazon", "https://www.amazon.com/dp/B07GC6BKPQ/ref=sspa_dk_detail_1?psc=1&pd_rd_i=B07GC6BKPQ&pf_rd_m=ATVPDKIKX0DER&pf_rd_p=f0dedbe2-13c8-4136-a746-4398ed93cf0f&pd_rd_wg=RSaLh&pf_rd_r=78620P6YSAJ09SQKKGJW&pf_rd_s=desktop-dp-sims&pf_rd_t=40701&pd_rd_w=eM76D&pf_rd_i=desktop-dp-sims&pd_rd_r=e7cd1a11-f5ee-11e8-a9a4-91dd53fb1641").apply();
							textview_equiposuge.setText(R.string.sugerir_minisplit);
							resultado2.setText("12000 BTU/h (1 Ton)");
						}
						else if (btu_total > 9000) {
							// Above 4000 up to 10000 suggests a window unit.
							imagen_equipo.setImageResource(R.drawable.ventana);
							datos.edit().putString("amazon", "https://www.amazon.com/dp/B073CVRM37/ref=sspa_dk_detail_2?psc=1&pd_rd_i=B073CVRM37&pf_rd_m=ATVPDKIKX0DER&pf_rd_p=f0dedbe2-13c8-4136-a746-4398ed93cf0f&pd_rd_wg=OZ6QQ&pf_rd_r=PBSTBZB8XNGSMBDZNSZH&pf_rd_s=desktop-dp-sims&pf_rd_t=40701&pd_rd_w=uc0iU&pf_rd_i=desktop-dp-sims&pd_rd_r=9ede6b5c-f5f1-11e8-b5fe-297cd78b4fb2").apply();
							textview_equiposuge.setText(R.string.sugerir_de_ventana);
							resultado2.setText("10000 BTU/h");
						}
						else if (btu_total > 7000) {
							imagen_equipo.setImageResource(R.drawable.ventana);
							datos.edit().putString("amazon", "https://www.amazon.com/Innova-9000-Packaged-Terminal-Unit/dp/B079WQSNY5/ref=sr_1_3?ie=UTF8&qid=1543727683&sr=8-3&keywords=ventana+9000+btu").apply();
							textview_equiposuge.setText(R.string.sugerir_de_ventana);
							resultado2.setText("9000 BTU/h (3/4 Ton)");
						}
						else if (btu_total > 6000) {
							imagen_equipo.setImageResource(R.drawable.ventana);
							datos.edit().putString("amazon", "https://www.amazon.com/dp/B07BKV62TR/ref=sspa_dk_detail_4?psc=1&pd_rd_i=B07BKV62TR").apply();
							textview_equiposuge.setText(R.string.sugerir_de_ventana);
							resultado2.setText("8000 BTU/h (2/3 Ton)");
						}
						else if (btu_total > 5000) {
							imagen_equipo.setImageResource(R.drawable.ventana);
							datos.edit().putString("amazon", "https://www.amazon.com/Danby-Window-Air-Conditioner-000/dp/B07GH5HG35/ref=sr_1_1?ie=UTF8&qid=1543727220&sr=8-1&keywords=ventana+6000+btu").apply();
							textview_equiposuge.setText(R.string.sugerir_de_ventana);
							resultado2.setText("6000 BTU/h (1/2 Ton)");
						}
						else if (btu_total > 4000) {
							imagen_equipo.setImageResource(R.drawable.ventana);
							datos.edit().putString("amazon", "https://www.amazon.com/Keystone-000-115-Volt-Window-Mounted-Conditioner/dp/B07FF27J32/ref=sr_1_1?ie=UTF8&qid=1543727157&sr=8-1&keywords=ventana+5000+btu").apply();
							textview_equiposuge.setText(R.string.sugerir_de_ventana);
							resultado2.setText("5000 BTU/h");
						}
						else if (btu_total > 900) {
							imagen_equipo.setImageResource(R.drawable.portatil);
							datos.edit().putString("amazon", "https://www.amazon.com/Honeywell-MO08CESWK-Portable-Conditioner-Dehumidifier/dp/B078W54RDC/ref=sr_1_2_sspa?s=home-garden&ie=UTF8&qid=1522473357&sr=1-2-spons&keywords=portable+air+conditioner&psc=1").apply();
							textview_equiposuge.setText(R.string.sugerir_portatil);
							resultado2.setText(new DecimalFormat("0.0").format(btu_total).concat("BTU/h"));
						}
						else if (btu_total > 700) {
							imagen_equipo.setImageResource(R.drawable.ventilador);
							datos.edit().putString("amazon", "https://www.amazon.com/Lasko-1843-Control-Cyclone-Pedestal/dp/B001V8Y64Q/ref=sr_1_7?s=home-garden&ie=UTF8&qid=1522473401&sr=1-7&keywords=fan").apply();
							textview_equiposuge.setText(R.string.sugerir_ventilador);
							resultado2.setText(new DecimalFormat("0.0").format(btu_total).concat("BTU/h"));
						}
						else if (btu_total > 500) {
							imagen_equipo.setImageResource(R.drawable.ventilador_techo);
							datos.edit().putString("amazon", "https://www.amazon.com/Prominence-Home-40270-01-Brealey-Low-Profile/dp/B07613RH7D/ref=sr_1_4?s=home-garden&ie=UTF8&qid=1522473469&sr=1-4&keywords=ceiling+fan").apply();
							textview_equiposuge.setText(R.string.sugerir_ventilador_de_techo);
							resultado2.setText(new DecimalFormat("0.0").format(btu_total).concat("BTU/h"));
						}
						else if (btu_total > 300) {
							imagen_equipo.setImageResource(R.drawable.ventilador_peq);
							datos.edit().putString("amazon", "https://www.amazon.com/Honeywell-HT-900-TurboForce-Circulator-Black/dp/B001R1RXUG/ref=sr_1_4?s=home-garden&ie=UTF8&qid=1522473542&sr=1-4&keywords=fan").apply();
							textview_equiposuge.setText(R.string.sugerir_ventilador_peq);
							resultado2.setText(new DecimalFormat("0.0").format(btu_total).concat("BTU/h"));
						}
						else if (btu_total > 40) {
							imagen_equipo.setImageResource(R.drawable.abanico_mano);
							datos.edit().putString("amazon", "https://www.amazon.com/Amajiji-Charming-Handmade-Collapsible-Transparent/dp/B01N7NX9R2/ref=sr_1_1_sspa?s=home-garden&ie=UTF8&qid=1522473589&sr=1-1-spons&keywords=hand+fan&psc=1").apply();
							textview_equiposuge.setText(R.string.sugerir_abanico);
							resultado2.setText(new DecimalFormat("0.0").format(btu_total).concat("BTU/h"));
						}
						// Only a complete calculation opens the dialog.
						showDialog();
					}
				}
			}
			
			// Builds a fresh dialog on each call, copying the image and the two texts currently
			// shown on the activity. It therefore reflects whatever the tier chain just set.
			// requestWindowFeature must come before setContentView, since a window feature cannot
			// be requested after content is added.
			private void showDialog() {
				final Dialog dialog = new Dialog(CalculosAvanzadosEsp10.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.resultado);
				ImageView imagen_equipo_dialog = dialog.findViewById(R.id.imagen_equipo_dialog);
				TextView textview_equiposuge_dialog = dialog.findViewById(R.id.textview_equiposuge_dialog);
				TextView resultado2_dialog = dialog.findViewById(R.id.resultado2_dialog);
				imagen_equipo_dialog.setImageDrawable(imagen_equipo.getDrawable());
				textview_equiposuge_dialog.setText(textview_equiposuge.getText().toString());
				resultado2_dialog.setText(resultado2.getText().toString());
				dialog.show();
			}
		});
		
		// A new interstitial request is started, but the show depends on isLoaded, which reflects
		// an earlier load. The ads screen opens whether or not an interstitial was shown.
		adsboton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
				intent.setClass(getApplicationContext(), AdsActivity.class);
				startActivity(intent);
			}
		});
		
		// Same interstitial handling as adsboton, followed by opening the shopping screen.
		button_amazon_esp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
				intent.setClass(getApplicationContext(), AmazonActivity.class);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * Runs after initialize. It makes the calculate button visible and removes calcular_free from
	 * the layout so it takes no space.
	 */
	private void initializeLogic() {
		boton_calc.setVisibility(View.VISIBLE);
		calcular_free.setVisibility(View.GONE);
	}
	
	/**
	 * Short toast used for every validation message in the calculate handler.
	 */
	private void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns the view's left edge in window coordinates, taken from the first slot that
	 * getLocationInWindow fills.
	 */
	private int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	/**
	 * Same as getLocationX but returns the second slot, the top edge.
	 */
	private int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Inclusive on both ends: getRandom(1, 6) calls nextInt(6) and adds 1, giving 1 to 6. If _max
	 * is less than _min, the bound is not positive and nextInt throws IllegalArgumentException.
	 */
	private int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Collects positions whose entry in the list's checked array is true, as doubles. Entries
	 * stored as false are skipped.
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
	 * Converts density-independent pixels to pixels with the current display metrics. At a density
	 * of 2.0, 16 dp becomes 32.0 px.
	 */
	private float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Screen width in pixels from the current resources' display metrics.
	 */
	private int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	/**
	 * Screen height in pixels from the same display metrics.
	 */
	private int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
