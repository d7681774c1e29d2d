/*
 * Checks under Robolectric that every generated resource constant matches the ID the runtime
 * resource table resolves by name, and that the splash theme and the manifest's application
 * attributes point at those same resources. Both tests share the application context and its
 * Resources.
 */
package com.calrodor.groovytv;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 34)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RTest {
  private final Context app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyIdIsItsResource() throws Exception {
    int count = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // Style fields replace the dots of XML style names with underscores, so the name is turned
        // back to dotted form before lookup.
        String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
        assertEquals(field.getInt(null), res.getIdentifier(name, type.getSimpleName(), app.getPackageName()));
        count++;
      }
    }
    // Counts fields across all nested R classes, so adding or removing any resource changes this
    // total.
    assertEquals(46, count);
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    Resources.Theme splash = res.newTheme();
    splash.applyStyle(R.style.Theme_App_SplashScreen, true);
    // Index 0 reads colorPrimary and index 1 windowBackground; getColor returns the default 0 when
    // the theme leaves one unset.
    TypedArray colors = splash.obtainStyledAttributes(new int[] {
        android.R.attr.colorPrimary, android.R.attr.windowBackground});
    assertEquals(res.getColor(R.color.colorPrimary, null), colors.getColor(0, 0));
    assertEquals(res.getColor(R.color.splashscreen_background, null), colors.getColor(1, 0));
    colors.recycle();
  }

  @Test
  public void manifestNamesRsResources() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.drawable.tv_banner, info.banner);
    assertEquals(R.style.AppTheme, info.theme);
  }
}
