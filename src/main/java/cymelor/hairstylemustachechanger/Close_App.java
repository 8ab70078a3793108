package cymelor.hairstylemustachechanger;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shown when Back leaves MainPage; its button opens MainPage again.
 */
public class Close_App extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.close_app);
        findViewById(R.id.open_main).setOnClickListener(new OpenMainPageListener(this));
    }
}
