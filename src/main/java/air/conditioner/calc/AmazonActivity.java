package air.conditioner.calc;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shop screen: shows the product page that the last calculation stored under "amazon" in "datos".
 */
public class AmazonActivity extends AppCompatActivity {
	
	private WebView webview;
	private SharedPreferences datos;
	private AdView mAdView;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.amazon);
		webview = findViewById(R.id.webview);
		datos = getSharedPreferences("datos", Activity.MODE_PRIVATE);
		// Pages and their redirects open in this WebView rather than in a browser.
		webview.setWebViewClient(new WebViewClient());
		webview.loadUrl(datos.getString("amazon", "https://www.amazon.com"));
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
}
