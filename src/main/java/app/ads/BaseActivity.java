package app.ads;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common superclass of MainActivity and FullScreenShow: the app's AppCompat activity.
 */
public class BaseActivity extends AppCompatActivity {
}
