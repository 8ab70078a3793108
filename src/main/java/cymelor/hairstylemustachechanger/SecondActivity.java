/*
 * Runs the editing screen, where the photo held in MainPage.selectedBitmap sits in pickView
 * beneath separate hair and mustache image views. onCreate may show an interstitial and a one-time
 * help dialog, binds the views, fills the two drawable tables and gives each button a listener
 * built with this activity. captureView renders a laid-out view into a new bitmap, saveBitmap
 * writes such a bitmap as a JPEG and hands it to the media scanner, and applyColorFilter tints an
 * image view from the red, green and blue seek bars.
 */
package cymelor.hairstylemustachechanger;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public class SecondActivity extends Activity
{

    int[] hairIds;
    int[] mustacheIds;
    ViewGroup.LayoutParams fullLayoutParams;
    HorizontalScrollView hairScroll;
    LinearLayout optionsLayout;
    Drawable drawable;
    ImageView mustacheView;
    ImageView hairView;
    Bitmap bitmap;
    Activity act;
    ImageView pickView;
    Paint paint;
    Paint drawPaint;
    Matrix matrix;
    Button hairButton;
    int no_of_hair;
    int no_of_mustache;
    SharedPreferences prefs;
    RelativeLayout forview;
    Button mustacheButton;
    Button hairColorButton;
    Button mustacheColorButton;
    Button saveButton;
    Button moreButton;
    Button sideShareButton;
    Button sideWallpaperButton;
    Button sideRateButton;
    Button sideHomeButton;
    Button myPhotosButton;
    Animation slideUpAnim;
    Animation slideDownAnim;
    SeekBar redBar;
    SeekBar greenBar;
    SeekBar blueBar;
    LinearLayout verticalLayout;
    ImageButton backbutton;
    RelativeLayout captureLayout;
    RelativeLayout colorLayout;
    float degreeL = 0.0F;
    float[] lastEvent = null;
    float startd = 0.0F;
    int mode = 1;
    float scale = 1.0F;
    Matrix mat1 = new Matrix();
    int touchState = 1;
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    int hairStyleStep = 1;
    int mustacheStyleStep = 1;
    int mustacheColorStep = 1;
    int hairColorStep = 1;
    int lastindex = 0;
    int hairChosen = 0;
    int moreStep = 1;
    int mustacheFlag;
    int hairFlag;
    ImageButton imageButton;
    int mustacheChosen = 0;
    BitmapFactory.Options op = new BitmapFactory.Options();
    int sp = 0;
    /**
     * Name of the private preferences file that onCreate reads the help-dialog flag from.
     */
    public final String mypreference = "MyPreference";
    /**
     * Both seek bar listeners are built in the constructor, before onCreate, and receive this
     * activity.
     */
    SeekBar.OnSeekBarChangeListener hairColorListener;
    SeekBar.OnSeekBarChangeListener mustacheColorListener;

    public SecondActivity()
    {
        hairColorListener = new HairColorBarListener(this);
        mustacheColorListener = new MustacheColorBarListener(this);
    }

    /**
     * Sizes the bitmap from the measured width and height, so the view must already have been
     * measured; a null view or any exception, such as a zero size, leaves the result null.
     */
    public static Bitmap captureView(View v)
    {
        Bitmap b = null;
        if (v != null)
            try
            {
                b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

                v.draw(new Canvas(b));
            }
            catch (Exception e) {
            }
        return b;
    }

    boolean saveBitmap(Bitmap b)
    {
        // mkdirs creates any missing parent folders as well and changes nothing when the folder
        // already exists.
        File dirf = new File(Environment.getExternalStorageDirectory ().getAbsolutePath () + "/Hair Style and Mustache Changer/");
        dirf.mkdirs();
        // The number is drawn from 0 to 9999; a name already in use is drawn again, so an earlier
        // photo is never replaced.
        String s="Image-"+new Random().nextInt(10000)+".jpg";

        File path = new File(dirf, s);
        while(path.exists())
            path = new File(dirf, "Image-"+new Random().nextInt(10000)+".jpg");

        try
        {
            FileOutputStream out = new FileOutputStream(path);

            // JPEG at quality 90 out of 100.
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);

            out.flush();

            out.close();

        }
        catch (Exception e)
        {
            e.printStackTrace();
            // On failure the scanner is not called and the caller gets false.
            return false;
        }
        // Only a written file is handed to the media scanner.
        MediaScannerConnection.scanFile(this,
                new String[] { path.toString() }, null,
                new ScanCompletedListener(this));
        return true;
    }

    // Scales the red, green and blue channels by the seek bar values
    void applyColorFilter(ImageView v)
    {
        // A 4x5 color matrix whose diagonal scales each channel: a progress of 255 keeps the
        // channel, 0 removes it, and a red progress of 128 turns a red value of 200 into about
        // 100, while alpha passes through unchanged.
        float[] matrix = { redBar.getProgress() / 255f, 0, 0, 0, 0, 0, greenBar.getProgress() / 255f,
                0, 0, 0, 0, 0, blueBar.getProgress() / 255f, 0, 0, 0, 0, 0, 1, 0 };
        v.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage("Do you want to save this image");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes",new SaveAndHomeListener(this));
        builder.setNegativeButton("No",new MainPageDialogListener(this));
        builder.setNeutralButton("Edit",new CancelClickListener(this));
        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firstclass);
        // The interstitial shows before any has been shown, or once the cooldown after the last
        // show is over, and only once it has loaded.
        if ((!MainPage.adCooldownOver && MainPage.adShownCount == 0) || (MainPage.adCooldownOver && MainPage.adShownCount > 0))
        {
            if (MainPage.interstitialAd.isLoaded())
            {
                MainPage.interstitialAd.show();
            }
        }
        forview = (RelativeLayout) findViewById(R.id.forview);
        prefs = getSharedPreferences(mypreference, MODE_PRIVATE);
        // A missing key reads as true, so the help dialog appears until the flag is stored as
        // false.
        boolean showDialog = prefs.getBoolean("show_dialog2", true);
        myPhotosButton=(Button)findViewById(R.id.my_photos);
        sideHomeButton=(Button)findViewById(R.id.sidehome);
        sideRateButton=(Button)findViewById(R.id.siderateus);
        sideWallpaperButton=(Button)findViewById(R.id.sidesetwallpaper);
        sideShareButton=(Button)findViewById(R.id.sideshareimage);
        verticalLayout=(LinearLayout)findViewById(R.id.vert);
        slideUpAnim = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.layout_up);
        slideDownAnim = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.layout_down);
        // Help dialog with an animated gif, until the user opts out
        if (showDialog)
        { AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LinearLayout ll = new LinearLayout(getApplicationContext());
            ll.setOrientation(LinearLayout.VERTICAL);
            // The animated gif is shown by loading the asset file into a web view.
            UrlWebView gifWebView = new UrlWebView(this, null);
            gifWebView.loadUrl("file:///android_asset/gif.gif");
            ll.addView(gifWebView);

            LinearLayout llb = new LinearLayout(getApplicationContext());

            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llb.setLayoutParams(lparams);
            llb.setOrientation(LinearLayout.HORIZONTAL);
            CheckBox c = new CheckBox(getApplicationContext());
            TextView textview = new TextView(getApplicationContext());
            // The checkbox keeps weight 2; the text view gets its own copy with weight 8.
            lparams.weight=2;
            c.setLayoutParams(lparams);
            c.setOnCheckedChangeListener(new DontShowAgainListener(this));
            lparams = new LinearLayout.LayoutParams(lparams);
            lparams.weight=8;
            textview.setLayoutParams(lparams);
            textview.setText("Don't show this again");
            textview.setTextColor(Color.RED);
            llb.addView(c);
            llb.addView(textview);
            ll.addView(llb);
            ll.setGravity(Gravity.CENTER);
            // OK hands this activity to a CancelClickListener.
            builder.setPositiveButton("OK",new CancelClickListener(this));
            builder.setView(ll);
            builder.create().show();
        }
        saveButton = (Button) findViewById(R.id.save);
        hairButton = (Button) findViewById(R.id.hair);
        matrix = new Matrix();
        pickView = (ImageView) findViewById(R.id.pick);
        // captureLayout and forview are looked up by the same id and refer to one layout.
        captureLayout = (RelativeLayout) findViewById(R.id.forview);
        moreButton = (Button) findViewById(R.id.share);
        hairView = (ImageView) findViewById(R.id.hairview);
        hairColorButton = (Button) findViewById(R.id.clrhair);
        mustacheColorButton = (Button) findViewById(R.id.clrmustache);
        colorLayout = (RelativeLayout) findViewById(R.id.colorlinear);
        // Index 0 is the none drawable, and the entries are not in the numeric order of their
        // names, so an index does not match the number in a resource name.
        hairIds = new int[] { R.drawable.none, R.drawable.b3, R.drawable.b2, R.drawable.b1,
                R.drawable.b10, R.drawable.b11, R.drawable.b12,
                R.drawable.b7, R.drawable.b5, R.drawable.b6, R.drawable.b8,
                R.drawable.b9, R.drawable.b13,R.drawable.b17,
                R.drawable.b15, R.drawable.b16, R.drawable.b18, R.drawable.b19,R.drawable.g1,R.drawable.g2,
                R.drawable.g3,R.drawable.g7,R.drawable.g5, R.drawable.g6,R.drawable.g8,R.drawable.g9,R.drawable.g10,
                R.drawable.g11,R.drawable.g12, R.drawable.g13,R.drawable.g17, R.drawable.g15, R.drawable.g16,
                R.drawable.g18, R.drawable.g19, R.drawable.g20, R.drawable.g21

        };

        // Index 0 is again the none drawable, followed by m1 to m10 and then k1 to k16.
        mustacheIds = new int[] { R.drawable.none, R.drawable.m1, R.drawable.m2, R.drawable.m3,
                R.drawable.m4, R.drawable.m5, R.drawable.m6,
                R.drawable.m7, R.drawable.m8, R.drawable.m9,
                R.drawable.m10,R.drawable.k1,R.drawable.k2,R.drawable.k3,R.drawable.k4,R.drawable.k5,
                R.drawable.k6,R.drawable.k7,R.drawable.k8,R.drawable.k9,R.drawable.k10,R.drawable.k11,
                R.drawable.k12,R.drawable.k13,R.drawable.k14,R.drawable.k15,R.drawable.k16
        };
        act = this;
        drawPaint = new Paint();
        hairScroll = (HorizontalScrollView) findViewById(R.id.horiz1);
        mustacheButton = (Button) findViewById(R.id.mustache);
        optionsLayout = (LinearLayout) findViewById(R.id.linear1);
        mustacheView = (ImageView) findViewById(R.id.mustacheview);
        redBar = (SeekBar) findViewById(R.id.redbar);
        greenBar = (SeekBar) findViewById(R.id.greenbar);
        blueBar = (SeekBar) findViewById(R.id.bluebar);
        // The photo comes from a static field of MainPage, so it has to be set before this screen
        // opens.
        pickView.setImageBitmap(MainPage.selectedBitmap);
        pickView.setOnTouchListener(new MatrixTouchListener());

        captureLayout.setDrawingCacheEnabled(true);
        captureLayout.buildDrawingCache();
        paint = new Paint();
        // Fills the parent in both directions.
        fullLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Each button listener is built with this activity as its argument.
        hairColorButton.setOnClickListener(new HairColorClickListener(this));
        myPhotosButton.setOnClickListener(new EditorGalleryOpenListener(this));
        sideHomeButton.setOnClickListener(new SaveDialogListener(this));
        sideRateButton.setOnClickListener(new RateClickListener(this));
        sideWallpaperButton.setOnClickListener(new SetWallpaperListener(this));
        sideShareButton.setOnClickListener(new ShareClickListener(this));
        mustacheColorButton.setOnClickListener(new MustacheColorClickListener(this));
        hairButton.setOnClickListener(new HairStyleClickListener(this));
        mustacheButton.setOnClickListener(new MustacheClickListener(this));
        saveButton.setOnClickListener(new SaveImageListener(this));
        moreButton.setOnClickListener(new MoreClickListener(this));
    }
}
