/*
 * Decodes every path in New_Gallery.imagePaths up front into an ImageView page, sampled to at
 * least 480 by 480, and hands the list to ImagePagerAdapter. The opening page comes from the
 * intent's position extra. Both buttons get listeners holding this activity; DeletePhotoListener
 * refreshes currentPosition from viewPager before it asks.
 */
package cymelor.hairstylemustachechanger;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Swipes through the photos of New_Gallery, opening at the tapped one; deletes the photo shown or
 * sets it as the live wallpaper's picture.
 */
public class ImageViewPager extends Activity
{
	ViewPager viewPager;
	int currentPosition;
	Bitmap composedBitmap;
	BitmapDrawable overlayDrawable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_view_pager);
		List<ImageView> pages = new ArrayList<ImageView>();
		for (String path : New_Gallery.imagePaths) {
			ImageView page = new ImageView(this);
			page.setImageBitmap(ImageManager.instance.decodeSampled(new File(path), 480, 480));
			pages.add(page);
		}
		// Index into imagePaths; 0, the first photo, when the extra is absent.
		currentPosition = getIntent().getIntExtra("position", 0);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		viewPager.setAdapter(new ImagePagerAdapter(pages));
		viewPager.setCurrentItem(currentPosition);
		findViewById(R.id.delete_photo).setOnClickListener(new DeletePhotoListener(this));
		findViewById(R.id.set_wallpaper).setOnClickListener(new SetWallpaperClickListener(this));
	}
}
