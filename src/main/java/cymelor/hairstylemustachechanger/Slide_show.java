/*
 * Plays the images chosen in New_Gallery as a slideshow. Each selected file is decoded at a
 * reduced size into its own ImageView inside a ViewFlipper, which then switches views every two
 * seconds.
 */
package cymelor.hairstylemustachechanger;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class Slide_show extends Activity {

	ViewFlipper flipper;
	ImageView imageView;
	/**
	 * First reads only the image bounds, then picks a power-of-two sample size and decodes again:
	 * a 1200x800 file goes from sample 1 to 2 to 4, stops because 800/4/2 is 100, and loads as
	 * 300x200. An IOException leaves the result null.
	 */
	private Bitmap decodeSampled(File f) {
		Bitmap b=null;
		int sampleSize=1;
		try {
			BitmapFactory.Options o=new BitmapFactory.Options();
			o.inJustDecodeBounds=true;
			FileInputStream in1=new FileInputStream(f);
			BitmapFactory.decodeStream(in1, null, o);
			in1.close();

			// halve the sample size until either side drops below 150 pixels
			while(true){
				if(o.outWidth/sampleSize/2>=150 && o.outHeight/sampleSize/2>=150){
					sampleSize*=2;
				}else{
					break;
				}
			}

			BitmapFactory.Options options=new BitmapFactory.Options();
			options.inSampleSize=sampleSize;
			FileInputStream in=new FileInputStream(f);
			b=BitmapFactory.decodeStream(in, null, options);					
			in.close();

		} catch (IOException e) {
		}
		return b;

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.slide_show);

		flipper=(ViewFlipper)findViewById(R.id.myflipper);
		// selectedPositions holds indexes into New_Gallery.imageFiles, and the images are decoded
		// one after another on the main thread in selection order.
		for(int i=0;i<New_Gallery.selectedPositions.size();i++){

			imageView=new ImageView(getApplicationContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			Bitmap b=decodeSampled(New_Gallery.imageFiles[New_Gallery.selectedPositions.get(i)]);
			imageView.setImageBitmap(b);
			flipper.addView(imageView);
		}
		flipper.setAutoStart(true);
		// Flip interval in milliseconds.
		flipper.setFlipInterval(2000);
		flipper.startFlipping();

	}

}
