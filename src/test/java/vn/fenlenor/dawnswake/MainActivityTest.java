package vn.fenlenor.dawnswake;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchLoadsWebApp() {
        // The current WebView package is registered before the activity is created, so the WebView
        // built during startup finds one.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120";
        ShadowWebView.setCurrentWebViewPackage(webView);
        // setupActivity runs create, start and resume, so the bridge's first page load has
        // happened before the assertions.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("https://localhost", Shadows.shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
        assertEquals("AppTheme.NoActionBarLaunch", activity.getResources().getResourceEntryName(R.style.AppTheme_NoActionBarLaunch));
        assertEquals("Dawn's Wake", activity.getString(R.string.app_name));
    }
}
