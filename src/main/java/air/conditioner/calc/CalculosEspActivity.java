/*
 * Estimates a room's cooling load in BTU/h from its length, width, occupants, lights and
 * appliances, then suggests a size of cooling equipment for that load. Pressing calculate
 * validates and parses the five inputs, computes the total using the factor of the checked unit
 * button, and shows the total converted to other units. A threshold cascade then sets the
 * suggestion image, text and size label and saves a product URL in the "datos" preferences. A
 * dialog then copies those views. Other buttons load ads, open activities or open external links,
 * and a checkbox keeps a preference in the same preferences file.
 */
package air.conditioner.calc;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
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
 * Owns the inputs and the last total as double fields, the views looked up in initialize, and the
 * "datos" preferences that both the checkbox listener and the calculation write to.
 */
public class CalculosEspActivity extends AppCompatActivity {
	
	private AdView mAdView;
	/**
	 * Assigned in onCreate after initialize has already attached the listeners that use it. This
	 * is not a problem because no click can arrive before onCreate returns.
	 */
	private InterstitialAd mInterstitialAd;
	
	/**
	 * Inputs and the result stay in these fields between presses. A successful calculation
	 * overwrites all of them, except that btu_total is left alone when no unit is selected.
	 */
	private double area = 0;
	private double largo = 0;
	private double ancho = 0;
	private double personas = 0;
	private double luces = 0;
	private double electrodomesticos = 0;
	/**
	 * The suggestion cascade reads this right after it is computed. It starts at 0, so a first
	 * press with no unit button checked shows 0 and matches no tier.
	 */
	private double btu_total = 0;
	
	private LinearLayout linear1;
	private LinearLayout linear2;
	private CheckBox checkBox_basico;
	private LinearLayout linear4;
	private LinearLayout linear7;
	private LinearLayout linear8;
	private LinearLayout linear13;
	private LinearLayout linear16;
	private TextView textview13;
	private TextView info;
	private TextView resultado2;
	private TextView textview2;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private TextView textview3;
	private ImageView imageview3;
	private EditText edittext1;
	private EditText edittext01;
	private LinearLayout linear9;
	private LinearLayout linear11;
	private TextView textview4;
	private ImageView imageview4;
	private EditText edittext2;
	private LinearLayout linear10;
	private LinearLayout linear12;
	private TextView textview5;
	private ImageView imageview5;
	private EditText edittext3;
	private LinearLayout linear14;
	private LinearLayout linear15;
	private TextView textview6;
	private ImageView imageview6;
	private EditText edittext4;
	private Button boton_calcular;
	private TextView textview7;
	private Button adsboton;
	private Button button_amazon_esp;
	private TextView resultado;
	private TextView textview_equiposuge;
	private ImageView imagen_equipo;
	private ImageView imageview2;
	private TextView textView_frigorias;
	private TextView textView_kw;
	private TextView textView_tr;
	private Button calcular_free;
	private RadioButton metros;
	private RadioButton pies;
	private Button pdf_button;
	private Button videos;
	private Button acc_pro;
	private ImageView rate;
	/**
	 * Only a label. The calculation ignores this text and uses factors written into its own code,
	 * so changing a factor means editing the listener text and the formula together.
	 */
	private TextView textView_factor_n;
	private TextView bthhm;
	private LinearLayout imagen_equipo2;
	private Vibrator vibrador;
	private SharedPreferences datos;
	/**
	 * These three are assigned again every time a result dialog is built, so they always point
	 * into the most recent dialog.
	 */
	private ImageView imagen_equipo_dialog;
	private TextView textview_equiposuge_dialog;
	private TextView resultado2_dialog;
	
	/**
	 * Each Intent is reused; its click handler calls setClass on it before every startActivity.
	 */
	private Intent info2 = new Intent();
	private Intent ads = new Intent();
	private Intent amazon = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// setContentView has to come before initialize, because findViewById only finds views once
		// the layout is inflated. initialize has to come before initializeLogic, which uses
		// boton_calcular.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.calculos_esp);
		initialize();
		initializeLogic();
		mAdView = findViewById(R.id.adView);
		// One request loads the banner once, when the screen is created.
		AdRequest load = new AdRequest.Builder().build();
		
		mAdView.loadAd(load);
		// Creates the interstitial and starts its first load here. The ad buttons request a new
		// load on every press.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
	}
	
	/**
	 * Looks up every view and attaches every listener. If an id is missing from the inflated
	 * layout, findViewById returns null and the first use of that view throws a
	 * NullPointerException.
	 */
	private void initialize() {
		calcular_free = findViewById(R.id.calcular_free);
		linear1 = findViewById(R.id.linear1);
		linear2 = findViewById(R.id.linear2);
		linear4 = findViewById(R.id.linear4);
		linear7 = findViewById(R.id.linear7);
		linear8 = findViewById(R.id.linear8);
		linear13 = findViewById(R.id.linear13);
		linear16 = findViewById(R.id.linear16);
		textview13 = findViewById(R.id.textview13);
		info = findViewById(R.id.info);
		resultado2 = findViewById(R.id.resultado2);
		textview2 = findViewById(R.id.textview2);
		linear5 = findViewById(R.id.linear5);
		linear6 = findViewById(R.id.linear6);
		textview3 = findViewById(R.id.textview3);
		imageview3 = findViewById(R.id.imageview3);
		edittext1 = findViewById(R.id.edittext1);
		edittext01 = findViewById(R.id.edittext01);
		linear9 = findViewById(R.id.linear9);
		linear11 = findViewById(R.id.linear11);
		textview4 = findViewById(R.id.textview4);
		imageview4 = findViewById(R.id.imageview4);
		edittext2 = findViewById(R.id.edittext2);
		linear10 = findViewById(R.id.linear10);
		linear12 = findViewById(R.id.linear12);
		textview5 = findViewById(R.id.textview5);
		imageview5 = findViewById(R.id.imageview5);
		edittext3 = findViewById(R.id.edittext3);
		linear14 = findViewById(R.id.linear14);
		linear15 = findViewById(R.id.linear15);
		textview6 = findViewById(R.id.textview6);
		imageview6 = findViewById(R.id.imageview6);
		edittext4 = findViewById(R.id.edittext4);
		boton_calcular = findViewById(R.id.boton_calcular);
		textview7 = findViewById(R.id.textview7);
		adsboton = findViewById(R.id.adsboton);
		button_amazon_esp = findViewById(R.id.button_amazon_esp);
		resultado = findViewById(R.id.resultado);
		textview_equiposuge = findViewById(R.id.textview_equiposuge);
		imagen_equipo = findViewById(R.id.imagen_equipo);
		imageview2 = findViewById(R.id.imageview2);
		textView_frigorias = findViewById(R.id.textView_frigorias);
		textView_kw = findViewById(R.id.textView_kw);
		textView_tr = findViewById(R.id.textView_tr);
		metros = findViewById(R.id.metros);
		pies = findViewById(R.id.pies);
		pdf_button = findViewById(R.id.pdf_button);
		videos = findViewById(R.id.videos);
		acc_pro = findViewById(R.id.acc_pro);
		rate = findViewById(R.id.rate);
		textView_factor_n = findViewById(R.id.textView_factor_n);
		bthhm = findViewById(R.id.bthhm);
		imagen_equipo2 = findViewById(R.id.imagen_equipo2);
		vibrador = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// A private preferences file shared by the checkbox (the "preferencias" key) and by the
		// suggestion cascade, which writes a product URL for the last result.
		datos = getSharedPreferences("datos", Activity.MODE_PRIVATE);
		checkBox_basico = findViewById(R.id.checkBox_basico);
		
		// Checking the box stores "basico" and unchecking it stores an empty string. In this class
		// the value is read back only when the screen is created, to restore the box.
		checkBox_basico.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _isChecked) {
				if (_isChecked) {
					datos.edit().putString("preferencias", "basico").apply();
				}
				else {
					datos.edit().putString("preferencias", "").apply();
				}
			}
		});
		
		// If the key is absent, the default "" leaves the box unchecked. The listener is attached
		// first, so restoring a checked state fires it and writes "basico" again, which changes
		// nothing.
		if (datos.getString("preferencias", "").equals("basico")) {
			checkBox_basico.setChecked(true);
		}
		else {
			checkBox_basico.setChecked(false);
		}
		
		info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Opens MenuEspActivity through the reused info2 Intent.
				info2.setClass(getApplicationContext(), MenuEspActivity.class);
				startActivity(info2);
			}
		});
		
		metros.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Changes only the displayed factor and its unit label. The radio state itself is
				// what selects the factor, when the calculation calls metros.isChecked().
				textView_factor_n.setText("650");
				bthhm.setText("BTU-h/m2");
			}
		});
		
		pies.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The feet label text comes from a string resource, unlike the literal metric
				// label.
				textView_factor_n.setText("60.4");
				bthhm.setText(getString(R.string.factorpies));
			}
		});
		
		boton_calcular.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Vibrates for 50 ms before any validation, so rejected presses also give
				// feedback.
				vibrador.vibrate(50);
				// This only checks that each field is non-empty. Text of spaces passes here and
				// then fails to parse, which shows the same missing-data message.
				if (!edittext1.getText().toString().equals("") && !edittext01.getText().toString().equals("") && !edittext2.getText().toString().equals("") && !edittext3.getText().toString().equals("") && !edittext4.getText().toString().equals("")) {
					// Only the exact text "0" in the length field is rejected. "0.0", "00" or a
					// zero width get through and give an area of 0. Negative numbers are not
					// rejected either.
					if (edittext1.getText().toString().equals("0")) {
						showMessage(getString(R.string.error_cero));
					}
					else {
						// Text that is not a number, such as a lone ".", is reported like a missing
						// field.
						try {
							// The fields are parsed in order and stored as they go. If a later
							// field fails, the earlier fields already hold new values while
							// btu_total and the views do not change, and the return also skips the
							// dialog.
							largo = Double.parseDouble(edittext1.getText().toString());
							ancho = Double.parseDouble(edittext01.getText().toString());
							// For example, 4 by 3 gives an area of 12.
							area = largo * ancho;
							personas = Double.parseDouble(edittext2.getText().toString());
							luces = Double.parseDouble(edittext3.getText().toString());
							electrodomesticos = Double.parseDouble(edittext4.getText().toString());
						} catch (NumberFormatException e) {
							showMessage(getString(R.string.error_faltan_datos));
							return;
						}
						// Carga en BTU/h: área por el factor de la unidad, más 500 por persona, 200 por luz y 400 por electrodoméstico
						if (metros.isChecked()) {
							// With metric units, 12 m², 2 people, 3 lights and 1 appliance give
							// 7800 + 1000 + 600 + 400 = 9800 BTU/h.
							btu_total = (area * 650) + ((personas * 500) + ((luces * 200) + (electrodomesticos * 400)));
						}
						else {
							// When neither button is checked, no branch runs. The readouts and the
							// suggestion are then built from btu_total as it was after the last
							// press.
							if (pies.isChecked()) {
								// With feet, 150 ft², 1 person, 2 lights and no appliances give
								// 9060 + 500 + 400 + 0 = 9960 BTU/h.
								btu_total = (area * 60.4) + ((personas * 500) + ((luces * 200) + (electrodomesticos * 400)));
							}
						}
						// The (long) casts truncate toward zero rather than round. For 9800 BTU/h,
						// 9800 × 0.252 = 2469.6 shows 2469. kW and tons are rounded to two decimals
						// instead: 9800 × 0.000293 = 2.8714 shows "2.87", 9800 × 0.000083 = 0.8134
						// shows "0.81". 0.000083 approximates 1/12000, one ton of refrigeration per
						// 12000 BTU/h.
						resultado.setText(String.valueOf((long)(btu_total)));
						textView_frigorias.setText(String.valueOf((long)(btu_total * 0.252)));
						textView_kw.setText(new DecimalFormat("0.00").format(btu_total * 0.000293));
						textView_tr.setText(new DecimalFormat("0.00").format(btu_total * 0.000083));
						// Shown after the first complete calculation and never hidden again in
						// this class.
						imagen_equipo2.setVisibility(View.VISIBLE);
						// Equipo sugerido según la carga calculada
						
						if (btu_total > 228000) {
							imagen_equipo.setImageResource(R.drawable.chiller);
							datos.edit().putString("amazon", "https://www.amazon.com").apply();
							textview_equiposuge.setText(R.string.sugerir_chiller);
							// Above 228000 there is no fixed size, so the label shows the computed
							// tonnage to one decimal. For example, 240000 × 0.000083 = 19.92 shows
							// "19.9TR/h", with no space before the unit.
							resultado2.setText(new DecimalFormat("0.0").format(btu_total * 0.000083).concat("TR/h"));
						}
						else {
							if (btu_total > 216000) {
								imagen_equipo.setImageResource(R.drawable.chiller);
								datos.edit().putString("amazon", "https://www.amazon.com").apply();
								textview_equiposuge.setText(R.string.sugerir_chiller);
								// From 120000 upward the bands are 12000 BTU/h wide, and each
								// label gives the tons as BTU/h divided by 12000: 228000 / 12000 =
								// 19.
								resultado2.setText("228000 BTU/h (19 TR/h)");
							}
							else {
								if (btu_total > 204000) {
									imagen_equipo.setImageResource(R.drawable.chiller);
									datos.edit().putString("amazon", "https://www.amazon.com").apply();
									textview_equiposuge.setText(R.string.sugerir_chiller);
									resultado2.setText("216000 BTU/h (18 TR/h)");
								}
								else {
									if (btu_total > 192000) {
										imagen_equipo.setImageResource(R.drawable.chiller);
										datos.edit().putString("amazon", "https://www.amazon.com").apply();
										textview_equiposuge.setText(R.string.sugerir_chiller);
										resultado2.setText("204000 BTU/h (17 TR/h)");
									}
									else {
										if (btu_total > 180000) {
											imagen_equipo.setImageResource(R.drawable.chiller);
											datos.edit().putString("amazon", "https://www.amazon.com").apply();
											textview_equiposuge.setText(R.string.sugerir_chiller);
											resultado2.setText("192000 BTU/h (16 TR/h)");
										}
										else {
											if (btu_total > 168000) {
												imagen_equipo.setImageResource(R.drawable.package_unit);
												datos.edit().putString("amazon", "https://www.amazon.com/dp/B07K8XSV1G/ref=cm_sw_r_other_apa_NS1aCbWK8FZD2").apply();
												textview_equiposuge.setText(R.string.sugerir_paquete);
												resultado2.setText("180000 BTU/h (15 TR/h)");
											}
											else {
												if (btu_total > 156000) {
													imagen_equipo.setImageResource(R.drawable.package_unit);
													datos.edit().putString("amazon", "https://www.amazon.com/Ton-Seer-Goodman-Package-Conditioner/dp/B006X1AZOQ/ref=sr_1_2?s=local-services&ie=UTF8&qid=1522472934&sr=8-2&keywords=Package+Air+Conditioner").apply();
													textview_equiposuge.setText(R.string.sugerir_paquete);
													resultado2.setText("168000 BTU/h (14 TR/h)");
												}
												else {
													if (btu_total > 144000) {
														imagen_equipo.setImageResource(R.drawable.package_unit);
														datos.edit().putString("amazon", "https://www.amazon.com/Daikin-Goodman-Commercial-Package-230-3-60/dp/B07K8YRFDX/ref=sr_1_7?srs=8181269011&ie=UTF8&qid=1543723867&sr=8-7&keywords=Daikin").apply();
														textview_equiposuge.setText(R.string.sugerir_paquete);
														resultado2.setText("156000 BTU/h (13 TR/h)");
													}
													else {
														if (btu_total > 132000) {
															imagen_equipo.setImageResource(R.drawable.package_unit);
															datos.edit().putString("amazon", "https://www.amazon.com/Ton-Seer-Goodman-Package-Conditioner/dp/B006X1AZOQ/ref=sr_1_2?s=local-services&ie=UTF8&qid=1522472934&sr=8-2&keywords=Package+Air+Conditioner").apply();
															textview_equiposuge.setText(R.string.sugerir_paquete);
															resultado2.setText("144000 BTU/h (12 TR/h)");
														}
														else {
															if (btu_total > 120000) {
																imagen_equipo.setImageResource(R.drawable.package_unit);
																datos.edit().putString("amazon", "https://www.amazon.com/Ton-Seer-Goodman-Package-Conditioner/dp/B006X1AZOQ/ref=sr_1_2?s=local-services&ie=UTF8&qid=1522472934&sr=8-2&keywords=Package+Air+Conditioner").apply();
																textview_equiposuge.setText(R.string.sugerir_paquete);
																resultado2.setText("132000 BTU/h (11 TR/h)");
															}
															else {
																if (btu_total > 108000) {
																	imagen_equipo.setImageResource(R.drawable.package_unit);
																	datos.edit().putString("amazon", "https://www.amazon.com/Daikin-Goodman-Commercial-Package-230-3-60/dp/B07K8Z41TL/ref=sr_1_13?srs=8181269011&ie=UTF8&qid=1543724026&sr=8-13&keywords=Daikin").apply();
																	textview_equiposuge.setText(R.string.sugerir_central);
																	resultado2.setText("120000 BTU/h (10 TR/h)");
																}
																else {
																	if (btu_total > 96000) {
																		imagen_equipo.setImageResource(R.drawable.central_unit);
																		datos.edit().putString("amazon", "https://www.amazon.com/Rheem-R410A-Conditioner-System-Classic/dp/B00WI7WJXE/ref=pd_day0_201_6?_encoding=UTF8&pd_rd_i=B00WI7WJXE&pd_rd_r=6A4CP24W3P1PZSPZE0X7&pd_rd_w=EJkRX&pd_rd_wg=UQVpe&psc=1&refRID=6A4CP24W3P1PZSPZE0X7").apply();
																		textview_equiposuge.setText(R.string.sugerir_central);
																		resultado2.setText("108000 BTU/h (9 TR/h)");
																	}
																	else {
																		if (btu_total > 84000) {
																			imagen_equipo.setImageResource(R.drawable.central_unit);
																			datos.edit().putString("amazon", "https://www.amazon.com/Daikin-Commercial-Package-Conditioner-460-3-60/dp/B07K8XXVQB/ref=sr_1_20?srs=8181269011&ie=UTF8&qid=1543724040&sr=8-20&keywords=Daikin").apply();
																			textview_equiposuge.setText(R.string.sugerir_central);
																			resultado2.setText("96000 BTU/h (8 TR/h)");
																		}
																		else {
																			if (btu_total > 72000) {
																				imagen_equipo.setImageResource(R.drawable.central_unit);
																				datos.edit().putString("amazon", "https://www.amazon.com/Rheem-R410A-Conditioner-System-Classic/dp/B00WI7WJXE/ref=pd_day0_201_6?_encoding=UTF8&pd_rd_i=B00WI7WJXE&pd_rd_r=6A4CP24W3P1PZSPZE0X7&pd_rd_w=EJkRX&pd_rd_wg=UQVpe&psc=1&refRID=6A4CP24W3P1PZSPZE0X7").apply();
																				textview_equiposuge.setText(R.string.sugerir_central);
																				resultado2.setText("84000 BTU/h (7 TR/h)");
																			}
																			else {
																				if (btu_total > 60000) {
																					imagen_equipo.setImageResource(R.drawable.pisotecho);
																					datos.edit().putString("amazon", "https://www.amazon.com/Rheem-R410A-Conditioner-System-Classic/dp/B00WI7WJXE/ref=pd_day0_201_6?_encoding=UTF8&pd_rd_i=B00WI7WJXE&pd_rd_r=6A4CP24W3P1PZSPZE0X7&pd_rd_w=EJkRX&pd_rd_wg=UQVpe&psc=1&refRID=6A4CP24W3P1PZSPZE0X7").apply();
																					textview_equiposuge.setText(R.string.sugerir_split);
																					resultado2.setText("72000 BTU/h (6 TR/h)");
																				}
																				else {
																					// Below 60000 the bands narrow to 6000 BTU/h, so the
																					// tonnage in the labels goes up in half-ton steps:
																					// 54000 / 12000 = 4.5.
																					if (btu_total > 54000) {
																						imagen_equipo.setImageResource(R.drawable.pisotecho);
																						datos.edit().putString("amazon", "https://www.amazon.com/Pioner-Floor-Ceiling-Ductless-Inverter/dp/B00UXQ0GN2/ref=sr_1_1?s=home-garden&ie=UTF8&qid=1522437321&sr=1-1&keywords=Floor+-+Ceiling+split").apply();
																						textview_equiposuge.setText(R.string.sugerir_split);
																						resultado2.setText("60000 BTU/h (5 Ton)");
																					}
																					else {
																						if (btu_total > 48000) {
																							imagen_equipo.setImageResource(R.drawable.cassette);
																							datos.edit().putString("amazon", "https://www.amazon.com/dp/B072N26NJY/ref=cm_sw_r_other_apa_1w0aCbMV08BJY").apply();
																							textview_equiposuge.setText(R.string.sugerir_cassette);
																							resultado2.setText("54000 BTU/h (4.5 Ton)");
																						}
																						else {
																							if (btu_total > 42000) {
																								imagen_equipo.setImageResource(R.drawable.cassette);
																								datos.edit().putString("amazon", "https://www.amazon.com/dp/B072KGDP1Z/ref=sspa_dk_detail_5?psc=1").apply();
																								textview_equiposuge.setText(R.string.sugerir_cassette);
																								resultado2.setText("48000BTU/h (4 Ton)");
																							}
																							else {
																								if (btu_total > 36000) {
																									imagen_equipo.setImageResource(R.drawable.cassette);
																									datos.edit().putString("amazon", "https://www.amazon.com/dp/B071GMS8ZS/ref=sspa_dk_detail_6?psc=1").apply();
																									textview_equiposuge.setText(R.string.sugerir_cassette);
																									resultado2.setText("42000 BTU/h (3.5 Ton)");
																								}
																								else {
																									if (btu_total > 30000) {
																										imagen_equipo.setImageResource(R.drawable.cassette);
																										datos.edit().putString("amazon", "https://www.amazon.com/dp/B072QYGT9W/ref=sspa_dk_detail_3?psc=1&pd_rd_i=B072QYGT9W&pf_rd_m=ATVPDKIKX0DER&pf_rd_p=f0dedbe2-13c8-4136-a746-4398ed93cf0f&pd_rd_wg=jjiDk&pf_rd_r=1DCG9GKF5FXH0XRJV2EH&pf_rd_s=desktop-dp-sims&pf_rd_t=40701&pd_rd_w=29lBf&pf_rd_i=desktop-dp-sims&pd_rd_r=1495ed09-f5dc-11e8-9981-db38986b7aa3").apply();
																										textview_equiposuge.setText(R.string.sugerir_cassette);
																										resultado2.setText("36000 BTU/h (3 Ton)");
																									}
																									else {
																										if (btu_total > 24000) {
																											imagen_equipo.setImageResource(R.drawable.minisplit2);
																											datos.edit().putString("amazon", "https://www.amazon.com/COOPER-HUNTER-Ductless-Split-Conditioner/dp/B07GCB9VDC/ref=sr_1_4?ie=UTF8&qid=1543727043&sr=8-4&keywords=mini+split+30000+btu").apply();
																											textview_equiposuge.setText(R.string.sugerir_minisplit);
																											resultado2.setText("30000BTU/h (2.5 Ton)");
																										}
																										else {
																											if (btu_total > 18000) {
																												imagen_equipo.setImageResource(R.drawable.minisplit2);
																												datos.edit().putString("amazon", "https://www.amazon.com/dp/B07GTDKJWH/ref=sspa_dk_detail_6?psc=1").apply();
																												textview_equiposuge.setText(R.string.sugerir_minisplit);
																												resultado2.setText("24000 BTU/h (2 Ton)");
																											}
																											else {
																												if (btu_total > 12000) {
																													imagen_equipo.setImageResource(R.drawable.minisplit2);
																													datos.edit().putString("amazon", "https://www.amazon.com/dp/B07GDSVZG9/ref=sspa_dk_detail_4?psc=1").apply();
																													textview_equiposuge.setText(R.string.sugerir_minisplit);
																													resultado2.setText("18000 BTU/h (1.5 Ton)");
																												}
																												else {
																													if (btu_total > 10000) {
																														imagen_equipo.setImageResource(R.drawable.minisplit2);
																														datos.edit().putString("amazon", "https://www.amazon.com/dp/B07GC6BKPQ/ref=sspa_dk_detail_1?psc=1&pd_rd_i=B07GC6BKPQ&pf_rd_m=ATVPDKIKX0DER&pf_rd_p=f0dedbe2-13c8-4136-a746-4398ed93cf0f&pd_rd_wg=RSaLh&pf_rd_r=78620P6YSAJ09SQKKGJW&pf_rd_s=desktop-dp-sims&pf_rd_t=40701&pd_rd_w=eM76D&pf_rd_i=desktop-dp-sims&pd_rd_r=e7cd1a11-f5ee-11e8-a9a4-91dd53fb1641").apply();
																														textview_equiposuge.setText(R.string.sugerir_minisplit);
																														resultado2.setText("12000 BTU/h (1 Ton)");
																													}
																													else {
																														// Between 4000 and 10000 the bands shrink to 1000 or
																														// 2000 BTU/h. Here a load of 9000.5 to 10000 is
																														// labelled with the 10000 size.
																														if (btu_total > 9000) {
																															imagen_equipo.setImageResource(R.drawable.ventana);
																															datos.edit().putString("amazon", "https://www.amazon.com/dp/B073CVRM37/ref=sspa_dk_detail_2?psc=1&pd_rd_i=B073CVRM37&pf_rd_m=ATVPDKIKX0DER&pf_rd_p=f0dedbe2-13c8-4136-a746-4398ed93cf0f&pd_rd_wg=OZ6QQ&pf_rd_r=PBSTBZB8XNGSMBDZNSZH&pf_rd_s=desktop-dp-sims&pf_rd_t=40701&pd_rd_w=uc0iU&pf_rd_i=desktop-dp-sims&pd_rd_r=9ede6b5c-f5f1-11e8-b5fe-297cd78b4fb2"
																															).apply();
																															textview_equiposuge.setText(R.string.sugerir_de_ventana);
																															resultado2.setText("10000 BTU/h");
																														}
																														else {
																															if (btu_total > 7000) {
																																imagen_equipo.setImageResource(R.drawable.ventana);
																																datos.edit().putString("amazon", "https://www.amazon.com/Innova-9000-Packaged-Terminal-Unit/dp/B079WQSNY5/ref=sr_1_3?ie=UTF8&qid=1543727683&sr=8-3&keywords=ventana+9000+btu").apply();
																																textview_equiposuge.setText(R.string.sugerir_de_ventana);
																																resultado2.setText("9000 BTU/h (3/4 Ton)");
																															}
																															else {
																																if (btu_total > 6000) {
																																	imagen_equipo.setImageResource(R.drawable.ventana);
																																	datos.edit().putString("amazon", "https://www.amazon.com/dp/B07BKV62TR/ref=sspa_dk_detail_4?psc=1&pd_rd_i=B07BKV62TR").apply();
																																	textview_equiposuge.setText(R.string.sugerir_de_ventana);
																																	resultado2.setText("8000 BTU/h (2/3 Ton)");
																																}
																																else {
																																	if (btu_total > 5000) {
																																		imagen_equipo.setImageResource(R.drawable.ventana);
																																		datos.edit().putString("amazon", "https://www.amazon.com/Danby-Window-Air-Conditioner-000/dp/B07GH5HG35/ref=sr_1_1?ie=UTF8&qid=1543727220&sr=8-1&keywords=ventana+6000+btu").apply();
																																		textview_equiposuge.setText(R.string.sugerir_de_ventana);
																																		resultado2.setText("6000 BTU/h (1/2 Ton)");
																																	}
																																	else {
																																		if (btu_total > 4000) {
																																			imagen_equipo.setImageResource(R.drawable.ventana);
																																			datos.edit().putString("amazon", "https://www.amazon.com/Keystone-000-115-Volt-Window-Mounted-Conditioner/dp/B07FF27J32/ref=sr_1_1?ie=UTF8&qid=1543727157&sr=8-1&keywords=ventana+5000+btu").apply();
																																			textview_equiposuge.setText(R.string.sugerir_de_ventana);
																																			resultado2.setText("5000 BTU/h");
																																		}
																																		else {
																																			// From this tier down, the label shows the computed
																																			// load to one decimal instead of a fixed size. For
																																			// example, 2500 shows "2500.0BTU/h".
																																			if (btu_total > 900) {
																																				imagen_equipo.setImageResource(R.drawable.portatil);
																																				datos.edit().putString("amazon", "https://www.amazon.com/Honeywell-MO08CESWK-Portable-Conditioner-Dehumidifier/dp/B078W54RDC/ref=sr_1_2_sspa?s=home-garden&ie=UTF8&qid=1522473357&sr=1-2-spons&keywords=portable+air+conditioner&psc=1").apply();
																																				textview_equiposuge.setText(R.string.sugerir_portatil);
																																				resultado2.setText(new DecimalFormat("0.0").format(btu_total).concat("BTU/h"));
																																			}
																																			else {
																																				if (btu_total > 700) {
																																					imagen_equipo.setImageResource(R.drawable.ventilador);
																																					datos.edit().putString("amazon", "https://www.amazon.com/Lasko-1843-Control-Cyclone-Pedestal/dp/B001V8Y64Q/ref=sr_1_7?s=home-garden&ie=UTF8&qid=1522473401&sr=1-7&keywords=fan").apply();
																																					textview_equiposuge.setText(R.string.sugerir_ventilador);
																																					resultado2.setText(new DecimalFormat("0.0").format(btu_total).concat("BTU/h"));
																																				}
																																				else {
																																					if (btu_total > 500) {
																																						imagen_equipo.setImageResource(R.drawable.ventilador_techo);
																																						datos.edit().putString("amazon", "https://www.amazon.com/Prominence-Home-40270-01-Brealey-Low-Profile/dp/B07613RH7D/ref=sr_1_4?s=home-garden&ie=UTF8&qid=1522473469&sr=1-4&keywords=ceiling+fan").apply();
																																						textview_equiposuge.setText(R.string.sugerir_ventilador_de_techo);
																																						resultado2.setText(new DecimalFormat("0.0").format(btu_total).concat("BTU/h"));
																																					}
																																					else {
																																						if (btu_total > 300) {
																																							imagen_equipo.setImageResource(R.drawable.ventilador_peq);
																																							datos.edit().putString("amazon", "https://www.amazon.com/Honeywell-HT-900-TurboForce-Circulator-Black/dp/B001R1RXUG/ref=sr_1_4?s=home-garden&ie=UTF8&qid=1522473542&sr=1-4&keywords=fan").apply();
																																							textview_equiposuge.setText(R.string.sugerir_ventilador_peq);
																																							resultado2.setText(new DecimalFormat("0.0").format(btu_total).concat("BTU/h"));
																																						}
																																						else {
																																							// This is the lowest tier. A load of 40 or less,
																																							// including 0 or a negative result, matches nothing.
																																							// The image, text, label and stored URL then keep
																																							// what an earlier press or the layout set, and the
																																							// dialog still opens with those values.
																																							if (btu_total > 40) {
																																								imagen_equipo.setImageResource(R.drawable.abanico_mano);
																																								datos.edit().putString("amazon", "https://www.amazon.com/Amajiji-Charming-Handmade-Collapsible-Transparent/dp/B01N7NX9R2/ref=sr_1_1_sspa?s=home-garden&ie=UTF8&qid=1522473589&sr=1-1-spons&keywords=hand+fan&psc=1").apply();
																																								textview_equiposuge.setText(R.string.sugerir_abanico);
																																								resultado2.setText(new DecimalFormat("0.0").format(btu_total).concat("BTU/h"));
																																							}
																																						}
																																					}
																																				}
																																			}
																																		}
																																	}
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
						// Only a complete calculation opens the dialog.
						showDialog();
					}
				}
				else {
					// Any empty field lands here, before any field or view is changed.
					showMessage(getString(R.string.error_faltan_datos));
				}
			}
			
			// Builds a new dialog on every call and copies what the activity's suggestion views
			// show at that moment. Calling it before the cascade would show the previous result.
			private void showDialog(){
				final Dialog dialog = new Dialog(CalculosEspActivity.this);
				// Diálogo sin barra de título
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.resultado);
				imagen_equipo_dialog = dialog.findViewById(R.id.imagen_equipo_dialog);
				textview_equiposuge_dialog = dialog.findViewById(R.id.textview_equiposuge_dialog);
				resultado2_dialog = dialog.findViewById(R.id.resultado2_dialog);
				
				// Copies the current image, suggestion text and size label, so the dialog and the
				// screen show the same result.
				imagen_equipo_dialog.setImageDrawable(imagen_equipo.getDrawable());
				textview_equiposuge_dialog.setText(textview_equiposuge.getText().toString());
				resultado2_dialog.setText(resultado2.getText().toString());
				dialog.show();
			}
		});
		
		adsboton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Requests a fresh load, but shows the interstitial only if isLoaded reports it
				// ready. AdsActivity starts whether or not the ad appears.
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
				if (mInterstitialAd.isLoaded()) {mInterstitialAd.show();} 					
				ads.setClass(getApplicationContext(), AdsActivity.class);
				startActivity(ads);
			}
		});
		
		button_amazon_esp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Follows the same ad pattern as the button above, then opens AmazonActivity with
				// the reused Intent.
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
				if (mInterstitialAd.isLoaded()) {mInterstitialAd.show();} 					
				amazon.setClass(getApplicationContext(), AmazonActivity.class);
				startActivity(amazon);
			}
		});
		
		pdf_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				try {
					// Opens the document link with whatever app handles an https VIEW Intent,
					// usually a browser.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://drive.google.com/open?id=PDF_FILE_ID_PLACEHOLDER")));
				}
				catch (ActivityNotFoundException _e) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://drive.google.com/open?id=PDF_FILE_ID_PLACEHOLDER")));
				}
			}
		});
		
		videos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				try {
					// Opens the videos link in the same way as the document button.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://drive.google.com/open?id=VIDEOS_FILE_ID_PLACEHOLDER")));
				}
				catch (ActivityNotFoundException _e) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://drive.google.com/open?id=VIDEOS_FILE_ID_PLACEHOLDER")));
				}
			}
		});
		
		acc_pro.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				try {
					// The market: scheme is handled by the store app. If no app can handle it,
					// ActivityNotFoundException is thrown and the https store page opens instead.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ac.calculator.pro")));
				}
				catch (ActivityNotFoundException _e) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ac.calculator.pro")));
				}
			}
		});
		
		rate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				try {
					// Uses the same store-then-web fallback, pointed at this app's own listing.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=air.conditioner.calc")));
				}
				catch (ActivityNotFoundException _e) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=air.conditioner.calc")));
				}
			}
		});
	}
	
	/**
	 * Shows the working calculate button, which is the only one given a listener, and hides
	 * calcular_free.
	 */
	private void initializeLogic() {
		boton_calcular.setVisibility(View.VISIBLE);
		calcular_free.setVisibility(View.GONE);
	}
	
	/**
	 * Shows a short toast. It uses the application context, so it does not depend on this
	 * activity's window.
	 */
	private void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns the view's x position in pixels within its window. Before layout this is usually 0.
	 */
	private int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	/**
	 * Returns the y position, measured the same way as getLocationX.
	 */
	private int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Returns a value in the range from _min to _max, both included: getRandom(1, 6) calls
	 * nextInt(6) and adds 1. If _max is less than _min, the bound is not positive and nextInt
	 * throws IllegalArgumentException.
	 */
	private int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Collects the positions whose entry is true, converted to Double. getCheckedItemPositions
	 * returns null when the list's choice mode is none, and _arr.size() then throws.
	 */
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * Converts dp to pixels using the display density. For example, 16 dp at density 2.0 gives
	 * 32.0.
	 */
	private float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Reads the current display metrics, so the value changes when the device is rotated.
	 */
	private int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	/**
	 * Reads the height from the same metrics as the width, so it also changes with rotation.
	 */
	private int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
