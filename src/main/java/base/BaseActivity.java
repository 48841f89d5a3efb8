package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens; AdsManager takes it where it needs an AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
