package cymelor.hairstylemustachechanger;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start on its host, Robolectric: launches MainPage as the launcher does and writes its
 * screen to target/MainPage.png. Run with: mvn test -Dtest=StartMainPage
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMainPage {
	@Test
	public void start() throws Exception {
		MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
		View screen = page.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/MainPage.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
