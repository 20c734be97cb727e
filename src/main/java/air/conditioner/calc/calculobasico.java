/*
 * Estimates a room's cooling load in BTU per hour from six number fields and a chosen climate
 * zone, suggests a rounded equipment size with price and equipment texts, and saves the results to
 * the "vermas" preferences. The zone images set the shared zona field and, together with the two
 * unit radio buttons, call aplicar_factor_btu, which prefills the per-area factor field. Tapping
 * textView70 runs the whole calculation in one pass: parse, load formula, threshold ladders that
 * overwrite shared fields, equivalences, energy, unit-dependent tiers, temperature text, and then
 * storage. Storage is followed by enabling textView75. textView75, imageView5 and imageView7 open
 * a promotional dialog, a store listing and a menu activity.
 */
package air.conditioner.calc;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;

/**
 * All calculation state lives in fields rather than locals, so any value a branch does not
 * reassign carries over from the previous tap of textView70 into the next one's display and
 * storage.
 */
public class calculobasico extends AppCompatActivity {
    private RadioButton radioButton4;
    private RadioButton radioButton3;
    private ImageView imageView5;
    private ImageView imageView7;
    private EditText editText;
    private EditText editText2;
    private EditText editText3;
    private EditText editText4;
    private EditText editText5;
    private EditText editText6;
    /**
     * Length and width from the first two fields. Their product is both the area term of the load
     * formula and the area tested against the unit-specific tiers (2000 or 185).
     */
    private Double largo;
    private Double ancho;
    /**
     * Counts from the third to fifth fields. In the formula they are weighted by 600, 300 and 200
     * BTU each.
     */
    private double personas;
    private double luces;
    private double aparatos;
    /**
     * BTU per area unit read from editText6, which aplicar_factor_btu normally prefills from the
     * zone and the unit.
     */
    private double factorbtu;
    /**
     * A load of zero or less sets none of the suggestion fields, so the first calculation then
     * works from these starting values: no size, no message, and 10, outside the equipment ids
     * 0–9, for no equipment.
     */
    private String resultadodato = "";
    /**
     * Suggested equipment size in BTU. It is boxed, so the comparisons and the divisions in the
     * equivalence and energy steps unbox it. It starts at 0, so a first calculation with no
     * positive load converts 0.
     */
    private Integer resultadosugerido = 0;
    private TextView textView70;
    /**
     * One Intent shared by every tap on imageView7. Each tap sets its target class again before
     * starting it.
     */
    private Intent intent = new Intent();
    private ImageView imageView19;
    private ImageView imageView20;
    private ImageView imageView21;
    private ImageView imageView12;
    private ImageView imageView13;
    private ImageView imageView14;
    /**
     * Zone index from 0 to 5 once a zone image is tapped. The starting value 10 matches no zone:
     * aplicar_factor_btu leaves editText6 alone, no temperature text is chosen, and because 10 > 2
     * the load uses the subtracting formula.
     */
    private Integer zona = 10;
    private TextView textView72;
    private TextView textView74;
    /**
     * Price text chosen by the ladders. It stays null until some calculation produces a positive
     * load.
     */
    private String preciosugerido;
    private String equiposugerido;
    private Double area;
    /**
     * Raw load from the formula. One of the two formulas always runs, because every int is either
     * below 3 or above 2, so this is set before any ladder reads it.
     */
    private Double bturesultado;
    private String areadato;
    private String temperaturadato;
    /**
     * Private preferences file named "vermas". Each completed calculation writes all twelve keys
     * into it.
     */
    private SharedPreferences vermas;
    private String tonelada;
    private String kilowatt;
    private String frigoria;
    private String energiaconsumida;
    private Double energia;
    private String equivalencias;
    private TextView textView75;
    /**
     * A single builder reused on every tap of textView75. Each tap sets the message and button
     * again and creates a new dialog from it.
     */
    private AlertDialog.Builder dialog;
    private AlertDialog.Builder dialog2;
    private Integer iddelequipo = 10;
    /**
     * Banner ad view. A request is loaded into it once, when the activity is created.
     */
    private AdView mAdView;



        /**
         * Builds the screen, starts the ad request, looks up every view used later and attaches
         * all the click listeners. No calculation runs here; it waits for a tap on textView70.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout must be set before any findViewById call below, or those lookups find
            // nothing.
            setContentView(R.layout.activity_calculobasico);

            //MOBILEADS
            mAdView = findViewById(R.id.adView2);
            // A default ad request with no targeting options, loaded straight into the banner.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);


            textView70 = findViewById(R.id.textView70);
            editText = findViewById(R.id.editText);
            editText2 = findViewById(R.id.editText2);
            editText3 = findViewById(R.id.editText3);
            editText4 = findViewById(R.id.editText4);
            editText5 = findViewById(R.id.editText5);
            editText6 = findViewById(R.id.editText6);
            textView74 = findViewById(R.id.textView74);
            radioButton3 = findViewById(R.id.radioButton3);
            radioButton4 = findViewById(R.id.radioButton4);
            imageView19 = findViewById(R.id.imageView19);
            imageView20 = findViewById(R.id.imageView20);
            imageView21 = findViewById(R.id.imageView21);
            imageView12 = findViewById(R.id.imageView12);
            imageView13 = findViewById(R.id.imageView13);
            imageView14 = findViewById(R.id.imageView14);
            textView72 = findViewById(R.id.textView72);
            // Opened once here, so the calculation listener can write to it on every tap.
            vermas = getSharedPreferences("vermas", MODE_PRIVATE);
            textView75 = findViewById(R.id.textView75);
            // Builders take this activity as context, so the dialogs they create belong to this
            // screen.
            dialog = new AlertDialog.Builder(this);
            dialog2 = new AlertDialog.Builder(this);
            imageView5 = findViewById(R.id.imageView5);
            imageView7 = findViewById(R.id.imageView7);
            // Switching units reruns aplicar_factor_btu, so editText6 is rewritten with the factor
            // for the current zone in the new unit, for example 20 becoming 200 in zone 2. With no
            // zone chosen, the field keeps whatever was typed.
            radioButton3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aplicar_factor_btu();
                }
            });
            radioButton4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                aplicar_factor_btu();
                }
            });
            // Each of the six zone images follows the same steps. It stores its zone index, shows
            // that zone's label in textView72, refreshes the factor, and highlights itself while
            // clearing the other five backgrounds.
            imageView19.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // zona must be set before aplicar_factor_btu runs, because that method reads
                    // it to pick the factor. Choosing a zone overwrites any factor the user typed
                    // by hand.
                    zona = 0;
                    textView72.setText(getString(R.string.zone1));
                    aplicar_factor_btu();
                    // Only the tapped image gets the highlight colour; the five following lines
                    // make the rest transparent, so exactly one zone looks selected.
                    imageView19.setBackgroundColor(Color.parseColor("#72FFFFFF"));
                    imageView20.setBackgroundColor(Color.TRANSPARENT);
                    imageView21.setBackgroundColor(Color.TRANSPARENT);
                    imageView12.setBackgroundColor(Color.TRANSPARENT);
                    imageView13.setBackgroundColor(Color.TRANSPARENT);
                    imageView14.setBackgroundColor(Color.TRANSPARENT);
                }
            });
            imageView20.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zona = 1;
                    textView72.setText(getString(R.string.zona2));
                    aplicar_factor_btu();
                    imageView20.setBackgroundColor(Color.parseColor("#72FFFFFF"));
                    imageView19.setBackgroundColor(Color.TRANSPARENT);
                    imageView21.setBackgroundColor(Color.TRANSPARENT);
                    imageView12.setBackgroundColor(Color.TRANSPARENT);
                    imageView13.setBackgroundColor(Color.TRANSPARENT);
                    imageView14.setBackgroundColor(Color.TRANSPARENT);

                }
            });
            imageView21.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zona = 2;
                    textView72.setText(getString(R.string.zona3));
                    aplicar_factor_btu();
                    imageView21.setBackgroundColor(Color.parseColor("#72FFFFFF"));
                    imageView20.setBackgroundColor(Color.TRANSPARENT);
                    imageView19.setBackgroundColor(Color.TRANSPARENT);
                    imageView12.setBackgroundColor(Color.TRANSPARENT);
                    imageView13.setBackgroundColor(Color.TRANSPARENT);
                    imageView14.setBackgroundColor(Color.TRANSPARENT);

                }
            });
            imageView12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zona = 3;
                    textView72.setText(getString(R.string.zona4));
                    aplicar_factor_btu();
                    imageView12.setBackgroundColor(Color.parseColor("#72FFFFFF"));
                    imageView20.setBackgroundColor(Color.TRANSPARENT);
                    imageView21.setBackgroundColor(Color.TRANSPARENT);
                    imageView19.setBackgroundColor(Color.TRANSPARENT);
                    imageView13.setBackgroundColor(Color.TRANSPARENT);
                    imageView14.setBackgroundColor(Color.TRANSPARENT);

                }
            });
            imageView13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zona = 4;
                    textView72.setText(getString(R.string.zona5));
                    aplicar_factor_btu();
                    imageView13.setBackgroundColor(Color.parseColor("#72FFFFFF"));
                    imageView20.setBackgroundColor(Color.TRANSPARENT);
                    imageView21.setBackgroundColor(Color.TRANSPARENT);
                    imageView12.setBackgroundColor(Color.TRANSPARENT);
                    imageView19.setBackgroundColor(Color.TRANSPARENT);
                    imageView14.setBackgroundColor(Color.TRANSPARENT);

                }
            });
            imageView14.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zona = 5;
                    textView72.setText(getString(R.string.zona6));
                    aplicar_factor_btu();
                    imageView14.setBackgroundColor(Color.parseColor("#72FFFFFF"));
                    imageView20.setBackgroundColor(Color.TRANSPARENT);
                    imageView21.setBackgroundColor(Color.TRANSPARENT);
                    imageView12.setBackgroundColor(Color.TRANSPARENT);
                    imageView13.setBackgroundColor(Color.TRANSPARENT);
                    imageView19.setBackgroundColor(Color.TRANSPARENT);

                }
            });


            // Runs the whole estimate on each tap. It recomputes the load, the suggested size, the
            // texts and the equipment id from the six fields and zona, then saves them all and
            // enables textView75.
            textView70.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // Empty fields, and below fields that hold no number, stop the
                        // calculation. In that case nothing is shown or stored, and textView75
                        // stays as it was.
                        if (editText.getText().toString().equals("") ||
                                editText2.getText().toString().equals("") ||
                                editText3.getText().toString().equals("") ||
                                editText4.getText().toString().equals("") ||
                                editText5.getText().toString().equals("") ||
                                editText6.getText().toString().equals("")) {

                        } else {
                            // The six fields are read as length, width, people, lights, appliances
                            // and BTU per area unit, in that order. The formulas below depend on
                            // this mapping.
                            // A field that holds no number, such as a lone ".", stops the
                            // calculation like an empty one.
                            try {
                                // Double.parseDouble also accepts a sign and exponent forms such
                                // as "-2" or "1e3", so negative counts or sizes reach the formula
                                // unchanged.
                                largo = Double.parseDouble(editText.getText().toString());
                                ancho = Double.parseDouble(editText2.getText().toString());
                                personas = Double.parseDouble(editText3.getText().toString());
                                luces = Double.parseDouble(editText4.getText().toString());
                                aparatos = Double.parseDouble(editText5.getText().toString());
                                factorbtu = Double.parseDouble(editText6.getText().toString());
                            } catch (NumberFormatException e) {
                                return;
                            }

                            // In zones 0–2 every term adds. For example, 4 × 5 with factor 200, 2
                            // people, 3 lights and 1 appliance gives 4000 + 1200 + 900 + 200 =
                            // 6300.
                            if (zona < 3) {
                                bturesultado = (largo * ancho * factorbtu) + (personas * 600) + (luces * 300) + (aparatos * 200);
                                }
                                // In zones 3–5, and with no zone chosen (10), lights and
                                // appliances are subtracted. The same room in zone 3 with factor
                                // 350 gives 7000 + 1200 − 900 − 200 = 7100.
                                if (zona > 2) {
                                bturesultado = (largo * ancho * factorbtu) + (personas * 600) - (luces * 300) - (aparatos * 200);
                                }

                            // The load is shown as Double.toString gives it, so 6300 appears as
                            // "6300.0" between the two resource texts.
                            textView74.setText(String.format("%s%s%s", getString(R.string.resultadobasico), bturesultado.toString(), getString(R.string.btuh)));


                            // Every test in this ladder runs, in ascending order, and each match
                            // overwrites the one before, so the last threshold passed wins.
                            // Reordering the tests or chaining them with else changes the result.
                            // Up to 6000 the suggestion is the truncated load. Above that it is
                            // the next multiple of 6000 at or above the load: 6300 gives 12000,
                            // 12000 gives 12000, and 12000.5 gives 18000. If bturesultado is zero
                            // or negative, no branch runs, and resultadosugerido and
                            // preciosugerido keep the values from the previous calculation (0 and
                            // null before the first one).
                            if (bturesultado > 0) {
                                resultadosugerido = bturesultado.intValue();
                                preciosugerido = getString(R.string.preciosugerido1);
                            }
                            if (bturesultado > 6000) {
                                resultadosugerido = 12000;
                                preciosugerido = getString(R.string.preciosugerido2);
                            }
                            if (bturesultado > 12000) {
                                resultadosugerido = 18000;
                                preciosugerido = getString(R.string.preciosugerido3);
                            }
                            if (bturesultado > 18000) {
                                resultadosugerido = 24000;
                                preciosugerido = getString(R.string.preciosugerido4);
                            }
                            if (bturesultado > 24000) {
                                resultadosugerido = 30000;
                                preciosugerido = getString(R.string.preciosugerido5);
                            }
                            if (bturesultado > 30000) {
                                resultadosugerido = 36000;
                                preciosugerido = getString(R.string.preciosugerido6);
                            }
                            if (bturesultado > 36000) {
                                resultadosugerido = 42000;
                                preciosugerido = getString(R.string.preciosugerido7);
                            }
                            if (bturesultado > 42000) {
                                resultadosugerido = 48000;
                                preciosugerido = getString(R.string.preciosugerido8);
                            }
                            if (bturesultado > 48000) {
                                resultadosugerido = 54000;
                                preciosugerido = getString(R.string.preciosugerido9);
                            }
                            if (bturesultado > 54000) {
                                resultadosugerido = 60000;
                                preciosugerido = getString(R.string.preciosugerido10);
                            }
                            if (bturesultado > 60000) {
                                resultadosugerido = 66000;
                                preciosugerido = getString(R.string.preciosugerido11);
                            }
                            if (bturesultado > 66000) {
                                resultadosugerido = 72000;
                                preciosugerido = getString(R.string.preciosugerido12);
                            }
                            if (bturesultado > 72000) {
                                resultadosugerido = 78000;
                                preciosugerido = getString(R.string.preciosugerido13);
                            }
                            if (bturesultado > 78000) {
                                resultadosugerido = 84000;
                                preciosugerido = getString(R.string.preciosugerido14);
                            }
                            if (bturesultado > 84000) {
                                resultadosugerido = 90000;
                                preciosugerido = getString(R.string.preciosugerido15);
                            }
                            if (bturesultado > 90000) {
                                resultadosugerido = 96000;
                                preciosugerido = getString(R.string.preciosugerido16);
                            }
                            if (bturesultado > 96000) {
                                resultadosugerido = 102000;
                                preciosugerido = getString(R.string.preciosugerido17);
                            }
                            if (bturesultado > 102000) {
                                resultadosugerido = 108000;
                                preciosugerido = getString(R.string.preciosugerido18);
                            }
                            if (bturesultado > 108000) {
                                resultadosugerido = 114000;
                                preciosugerido = getString(R.string.preciosugerido19);
                            }
                            if (bturesultado > 114000) {
                                resultadosugerido = 120000;
                                preciosugerido = getString(R.string.preciosugerido20);
                            }
                            // From here up the thresholds change only resultadosugerido.
                            // preciosugerido keeps the text set for loads above 114000 unless the
                            // unit tiers further down replace it.
                            if (bturesultado > 120000) {
                                resultadosugerido = 126000;
                            }
                            if (bturesultado > 126000) {
                                resultadosugerido = 132000;
                            }
                            if (bturesultado > 132000) {
                                resultadosugerido = 138000;
                            }
                            if (bturesultado > 138000) {
                                resultadosugerido = 144000;
                            }
                            if (bturesultado > 144000) {
                                resultadosugerido = 150000;
                            }
                            if (bturesultado > 150000) {
                                resultadosugerido = 156000;
                            }
                            if (bturesultado > 156000) {
                                resultadosugerido = 162000;
                            }
                            if (bturesultado > 162000) {
                                resultadosugerido = 168000;
                            }
                            if (bturesultado > 168000) {
                                resultadosugerido = 174000;
                            }
                            if (bturesultado > 174000) {
                                resultadosugerido = 180000;
                            }
                            if (bturesultado > 180000) {
                                resultadosugerido = 186000;
                            }
                            if (bturesultado > 186000) {
                                resultadosugerido = 192000;
                            }
                            if (bturesultado > 192000) {
                                resultadosugerido = 198000;
                            }
                            if (bturesultado > 198000) {
                                resultadosugerido = 204000;
                            }
                            if (bturesultado > 204000) {
                                resultadosugerido = 210000;
                            }
                            if (bturesultado > 210000) {
                                resultadosugerido = 216000;
                            }
                            if (bturesultado > 216000) {
                                resultadosugerido = 222000;
                            }
                            if (bturesultado > 222000) {
                                resultadosugerido = 228000;
                            }
                            if (bturesultado > 228000) {
                                resultadosugerido = 234000;
                            }
                            if (bturesultado > 234000) {
                                resultadosugerido = 240000;
                            }

                            // A second ascending ladder, where again the last match wins, picks
                            // the message text and the equipment id. A load up to 6000 gets id 0
                            // and a message without a suggested size. Above that, the
                            // 6000/12000/18000/24000 tiers give ids 1, 7, 8 and 9, above 30000 the
                            // id is 2, and above 240000 it is 6.
                            if (bturesultado > 0) {
                                resultadodato = getString(R.string.resultadodato1) + (String.valueOf(bturesultado)) + getString(R.string.resultadodato2);
                                equiposugerido = getString(R.string.equiposugerido1);
                                iddelequipo = 0;
                            }
                            if (bturesultado > 6000) {
                                // This message embeds resultadosugerido, so it relies on the size
                                // ladder above having run first. A load of 6300 shows "6300.0" and
                                // "12000".
                                resultadodato = getString(R.string.resultadodato3) + (String.valueOf(bturesultado)) + getString(R.string.resultadodato4) + (String.valueOf(resultadosugerido)) + getString(R.string.resultadodato5);
                                // The outer test already guarantees a load above 6000, so this
                                // first inner branch always runs. The three after it then
                                // overwrite it tier by tier.
                                if (bturesultado > 6000) {
                                    equiposugerido = getString(R.string.equiposugeridolg);
                                    iddelequipo = 1;
                                }
                                if (bturesultado > 12000) {
                                    equiposugerido = getString(R.string.equiposugeridopanasonic);
                                    iddelequipo = 7;
                                }
                                if (bturesultado > 18000) {
                                    equiposugerido = getString(R.string.equiposugeridowhirlpool);
                                    iddelequipo = 8;
                                }
                                if (bturesultado > 24000) {
                                    equiposugerido = getString(R.string.equiposugeridoyork);
                                    iddelequipo = 9;
                                }

                            }
                            // For loads above 30000 this replaces the message and the id 7, 8 or 9
                            // chosen inside the block above with id 2.
                            if (bturesultado > 30000) {
                                resultadodato = getString(R.string.resultadodato6) + (String.valueOf(bturesultado)) + getString(R.string.resultadodato7) + (String.valueOf(resultadosugerido)) + getString(R.string.resultadodato8);
                                equiposugerido = getString(R.string.equiposugeridocarrier);
                                iddelequipo = 2;
                            }

                            if (bturesultado > 240000) {
                                // Above 240000 the stepped size is replaced by the truncated load.
                                // For example, 250000.7 becomes 250000, and the equivalences below
                                // convert that exact figure.
                                resultadosugerido = bturesultado.intValue();
                                resultadodato = getString(R.string.resultadodato9) + (String.valueOf(bturesultado)) + getString(R.string.resultadodato10);
                                equiposugerido = getString(R.string.equiposugeridohaier);
                                iddelequipo = 6;

                            }

                            //equivalencias
                            tonelada = new DecimalFormat("0.0").format(resultadosugerido / 12000.0);
                            // These conversions use the suggested size, not the raw load. A size
                            // of 12000 gives "1.0" for the first, "3.5" for the second (3.517
                            // rounded to one place) and "3022.7" for the third.
                            kilowatt = new DecimalFormat("0.0").format(resultadosugerido / 3412.0);
                            frigoria = new DecimalFormat("0.0").format(resultadosugerido / 3.970);
                            // The suggested size and the three converted figures are joined with
                            // the four equivalence resource texts between them.
                            equivalencias = String.format("%s", resultadosugerido) + getString(R.string.equivalencia1) + String.format("%s", tonelada) + getString(R.string.equivalencia2) + String.format("%s", kilowatt) + getString(R.string.equivalencia3) + String.format("%s", frigoria) + getString(R.string.equivalencia4);

                            //energia
                            energia = (((resultadosugerido * 0.6 / 10) + (resultadosugerido * 0.007)) / 1000) ;
                            // For a size of 12000 the energy is (720 + 84) / 1000 = 0.804, so the
                            // text shows "0.804". The second figure is 0.3 times that, shown as
                            // "0.241".
                            energiaconsumida = getString(R.string.energiaconsumida)+ new DecimalFormat("0.000").format(energia) + " kW per hour. In an inverter it would be " + new DecimalFormat("0.000").format(energia * 0.3) + " kW per hour (70% energy savings)";


                            //area
                            area = largo * ancho;

                            // The radioButton3 branch labels the area with the feet text and uses
                            // 2000 as the large-area limit. The radioButton4 branch below does the
                            // same with the metres text and 185. If neither is checked, areadato
                            // keeps its previous value and none of these tiers run.
                            if (radioButton3.isChecked())  {
                                // The area is printed as Double.toString gives it, for example
                                // "20.0" for a 4 × 5 room.
                                areadato = String.format("%s", area) + getString(R.string.feetcuadrado);

                                // A large area sets id 3 whatever the load. Its inner ladder takes
                                // the 21–30 price texts in place of 11–20 for loads above 60000.
                                // Loads at or below 60000 keep the earlier size and price.
                                if( area > 2000){
                                    equiposugerido = getString(R.string.equiposugeridomrcool);
                                    iddelequipo = 3;
                                    // Changes to resultadosugerido from here on come after the
                                    // equivalences and energy text were built, and that field is
                                    // not written to preferences. So from this block, only the
                                    // price, equipment text and id reach storage.
                                    if (bturesultado > 60000) {
                                        resultadosugerido = 66000;
                                        preciosugerido = getString(R.string.preciosugerido21);
                                    }
                                    if (bturesultado > 66000) {
                                        resultadosugerido = 72000;
                                        preciosugerido = getString(R.string.preciosugerido22);
                                    }
                                    if (bturesultado > 72000) {
                                        resultadosugerido = 78000;
                                        preciosugerido = getString(R.string.preciosugerido23);
                                    }
                                    if (bturesultado > 78000) {
                                        resultadosugerido = 84000;
                                        preciosugerido = getString(R.string.preciosugerido24);
                                    }
                                    if (bturesultado > 84000) {
                                        resultadosugerido = 90000;
                                        preciosugerido = getString(R.string.preciosugerido25);
                                    }
                                    if (bturesultado > 90000) {
                                        resultadosugerido = 96000;
                                        preciosugerido = getString(R.string.preciosugerido26);
                                    }
                                    if (bturesultado > 96000) {
                                        resultadosugerido = 102000;
                                        preciosugerido = getString(R.string.preciosugerido27);
                                    }
                                    if (bturesultado > 102000) {
                                        resultadosugerido = 108000;
                                        preciosugerido = getString(R.string.preciosugerido28);
                                    }
                                    if (bturesultado > 108000) {
                                        resultadosugerido = 114000;
                                        preciosugerido = getString(R.string.preciosugerido29);
                                    }
                                    if (bturesultado > 114000) {
                                        resultadosugerido = 120000;
                                        preciosugerido = getString(R.string.preciosugerido30);
                                    }

                                }
                                // This test and the two after it depend only on the load, not on
                                // the area. They run after the large-area block and override it:
                                // above 120000 the id is 4, above 360000 it is 5, and above 600000
                                // it is 6.
                                if( bturesultado > 120000){
                                    equiposugerido = getString(R.string.equiposugeridodaikin);
                                    iddelequipo = 4;
                                    preciosugerido = getString(R.string.preciosugerido31);

                                }
                                if( bturesultado > 360000){
                                    equiposugerido = getString(R.string.equiposugeridohitachi);
                                    iddelequipo = 5;
                                    preciosugerido = getString(R.string.preciosugerido32);

                                }
                                if( bturesultado > 600000){
                                    equiposugerido = getString(R.string.equiposugeridohaierwaterchiller);
                                    iddelequipo = 6;
                                    preciosugerido = getString(R.string.preciosugerido33);

                                }


                            }
                            // Same tiers as the radioButton3 branch, with the area limit at 185
                            // instead of 2000 and the metres label for the area text.
                            if (radioButton4.isChecked()){
                                areadato = String.format("%s", area) + getString(R.string.metroscuadrados);
                                // For a 15 × 13 room the area is 195, which passes this limit and
                                // gives id 3 even for a small load.
                                if( area > 185){
                                    equiposugerido = getString(R.string.equiposugeridomrcool);
                                    iddelequipo = 3;
                                    if (bturesultado > 60000) {
                                        resultadosugerido = 66000;
                                        preciosugerido = getString(R.string.preciosugerido21);
                                    }
                                    if (bturesultado > 66000) {
                                        resultadosugerido = 72000;
                                        preciosugerido = getString(R.string.preciosugerido22);
                                    }
                                    if (bturesultado > 72000) {
                                        resultadosugerido = 78000;
                                        preciosugerido = getString(R.string.preciosugerido23);
                                    }
                                    if (bturesultado > 78000) {
                                        resultadosugerido = 84000;
                                        preciosugerido = getString(R.string.preciosugerido24);
                                    }
                                    if (bturesultado > 84000) {
                                        resultadosugerido = 90000;
                                        preciosugerido = getString(R.string.preciosugerido25);
                                    }
                                    if (bturesultado > 90000) {
                                        resultadosugerido = 96000;
                                        preciosugerido = getString(R.string.preciosugerido26);
                                    }
                                    if (bturesultado > 96000) {
                                        resultadosugerido = 102000;
                                        preciosugerido = getString(R.string.preciosugerido27);
                                    }
                                    if (bturesultado > 102000) {
                                        resultadosugerido = 108000;
                                        preciosugerido = getString(R.string.preciosugerido28);
                                    }
                                    if (bturesultado > 108000) {
                                        resultadosugerido = 114000;
                                        preciosugerido = getString(R.string.preciosugerido29);
                                    }
                                    if (bturesultado > 114000) {
                                        resultadosugerido = 120000;
                                        preciosugerido = getString(R.string.preciosugerido30);
                                    }

                                }
                                if( bturesultado > 120000){
                                    equiposugerido = getString(R.string.equiposugeridodaikin);
                                    iddelequipo = 4;
                                    preciosugerido = getString(R.string.preciosugerido31);

                                }
                                if( bturesultado > 360000){
                                    equiposugerido = getString(R.string.equiposugeridohitachi);
                                    iddelequipo = 5;
                                    preciosugerido = getString(R.string.preciosugerido32);

                                }
                                if( bturesultado > 600000){
                                    equiposugerido = getString(R.string.equiposugeridohaierwaterchiller);
                                    iddelequipo = 6;
                                    preciosugerido = getString(R.string.preciosugerido33);

                                }


                        }
                        if (radioButton4.isChecked()) {
                            areadato = String.format("%s", area) + getString(R.string.metroscuadrados);
                        }


                            //temperatura
                            if (zona == 0) {
                                // Each zone 0–5 maps to a fixed outdoor temperature text. With
                                // zona still 10 nothing matches, so temperaturadato keeps its
                                // previous value, which is null before any zone is chosen.
                                temperaturadato = "38ºC/100.4ºF";
                            }
                            if (zona == 1) {
                                temperaturadato = "33ºC/91.4ºF";
                            }
                            if (zona == 2) {
                                temperaturadato = "25ºC/77ºF";
                            }
                            if (zona == 3) {
                                temperaturadato = "15ºC/59ºF";
                            }
                            if (zona == 4) {
                                temperaturadato = "5ºC/41ºF";
                            }
                            if (zona == 5) {
                                temperaturadato = "-5ºC/23ºF";
                            }


                            // Each key is written through its own edit() and apply(), so twelve
                            // separate asynchronous writes go out. A null value, such as the price
                            // or temperature before it has ever been set, removes that key instead
                            // of storing text.
                            vermas.edit().putString("personas",String.valueOf(editText3.getText())).apply();
                            vermas.edit().putString("luces",String.valueOf(editText4.getText())).apply();
                            vermas.edit().putString("aparatos",String.valueOf(editText5.getText())).apply();
                            vermas.edit().putString("area",areadato).apply();
                            vermas.edit().putString("temperatura",temperaturadato).apply();
                            vermas.edit().putString("preciosugerido",preciosugerido).apply();
                            vermas.edit().putString("equiposugerido",equiposugerido).apply();
                            // The equipment id is stored as text, for example "1" for a load of
                            // 6300, or "10" if no positive load has been seen yet.
                            vermas.edit().putString("iddelequipo",iddelequipo.toString()).apply();
                            // The "resultadosugerido" key receives the message text resultadodato,
                            // the same as the next key; the numeric size itself is not stored.
                            vermas.edit().putString("resultadosugerido",resultadodato).apply();
                            vermas.edit().putString("resultadodato",resultadodato).apply();
                            vermas.edit().putString("energiaconsumida",energiaconsumida).apply();
                            vermas.edit().putString("equivalencias",equivalencias).apply();
                            // textView75 is enabled only once a calculation reaches this point.
                            // Empty or unparsable input returns earlier and leaves it as it was.
                            textView75.setEnabled(true);

                        }

                }

            });
            // Shows a promotional message whose OK button opens another app's store listing.
            textView75.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setMessage and setPositiveButton replace the builder's earlier settings, so
                    // repeated taps do not stack buttons. The listener's dialog parameter hides
                    // the builder field inside onClick.
                    dialog.setMessage(R.string.vermaspromo).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The market: scheme needs an installed store app to handle it. If
                            // none does, startActivity throws ActivityNotFoundException and the
                            // same listing opens through the https link instead.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ac.calculator.pro")));
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ac.calculator.pro")));
                            }
                        }
                    });
                    dialog.create().show();

                }
            });
            // Opens the store listing whose id matches this class's package name, with the same
            // market-then-https fallback as the dialog button.
            imageView5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=air.conditioner.calc")));
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=air.conditioner.calc")));
                            }

                        }

                    }
            );
            // Goes to MenuEspActivity without finishing this activity, so Back returns here.
            imageView7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the application context, since the shared intent only needs a package
                    // and class to resolve the target.
                    intent.setClass(getApplicationContext(), MenuEspActivity.class);
                    startActivity(intent);
                }
            });



        }

    /**
     * Fills editText6 with the per-area BTU factor for the current zone and the checked unit. With
     * zona 10 neither block matches and the field is left as is. Both blocks are tested, so if
     * both buttons were checked the radioButton4 value would win.
     */
    private void aplicar_factor_btu() {
        if (radioButton3.isChecked()) {
            // Under radioButton3, zones 0–5 give 55, 35, 20, 35, 45 and 55. Choosing zone 2 then
            // puts "20" in the field.
            if (zona == 0){editText6.setText("55"); }
            if (zona == 1){editText6.setText("35"); }
            if (zona == 2){editText6.setText("20"); }
            if (zona == 3){editText6.setText("35"); }
            if (zona == 4){editText6.setText("45"); }
            if (zona == 5){editText6.setText("55"); }
        }
        // Under radioButton4 each factor is ten times the radioButton3 value for the same zone,
        // for example 200 instead of 20 in zone 2.
        if (radioButton4.isChecked()) {
            if (zona == 0){editText6.setText("550"); }
            if (zona == 1){editText6.setText("350"); }
            if (zona == 2){editText6.setText("200"); }
            if (zona == 3){editText6.setText("350"); }
            if (zona == 4){editText6.setText("450"); }
            if (zona == 5){editText6.setText("550"); }
        }
    }
}
