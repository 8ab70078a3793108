package cymelor.hairstylemustachechanger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

import java.io.InputStream;

/**
 * Launcher: picks the photo that SecondActivity edits and opens the galleries, the live wallpaper
 * settings and the market page. It holds the interstitial and the state of its show rule.
 */
public class MainPage extends Activity
{
    static Bitmap selectedBitmap;
    static InterstitialAd interstitialAd;
    static AdCooldownTimer cooldownTimer;
    static boolean adCooldownOver;
    static int adShownCount;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_page);
        // After a show, the next interstitial waits for this minute to run out.
        cooldownTimer = new AdCooldownTimer(this, 60000, 1000);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new MainAdListener(this));
        adRequest = new AdRequest.Builder().addTestDevice("89FDAE76A8B129B5FEEBD8DCFE972C05").build();
        interstitialAd.loadAd(adRequest);
        findViewById(R.id.pick_photo).setOnClickListener(new PickPhotoListener(this));
        findViewById(R.id.my_photos).setOnClickListener(new GalleryOpenListener(this));
        findViewById(R.id.settings).setOnClickListener(new SettingsOpenListener(this));
        findViewById(R.id.rate).setOnClickListener(new MarketOpenListener(this));
        findViewById(R.id.refresh).setOnClickListener(new PageRefreshClickListener(this));
    }

    /**
     * The picked image is decoded through the ContentResolver and the editor opens on it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null)
            return;
        try
        {
            InputStream in = getContentResolver().openInputStream(data.getData());
            selectedBitmap = BitmapFactory.decodeStream(in);
            in.close();
            startActivity(new Intent(this, SecondActivity.class));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    void refreshPage()
    {
        finish();
        startActivity(getIntent());
    }

    @Override
    public void onBackPressed()
    {
        startActivity(new Intent(this, Close_App.class));
        finish();
    }
}
