package com.Zalrilor.SecretCallRecording;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as its host would: the manifest's launcher activity through its whole lifecycle.
 * It prints what the first screen lists and saves target/start-screen.png. The plain test run
 * leaves it out; run it with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The launcher is taken from the manifest rather than named, so a changed launcher is
		// still what starts.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		System.out.println("Started " + launcher.getSimpleName() + ": " + activity.getActionBar().getTitle());
		for (int page = 0; page < pager.getAdapter().getCount(); page++) {
			System.out.println("Page " + pager.getAdapter().getPageTitle(page));
		}
		ListView list = (ListView) activity.findViewById(R.id.listview_call);
		// getCount counts every adapter item, while the loop below sees only rows laid out on
		// screen.
		System.out.println("Calls listed on the first page: " + list.getCount());
		for (int i = 0; i < list.getChildCount(); i++) {
			System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.tv_contact_name)).getText());
		}

		View screen = activity.getWindow().getDecorView();
		// createBitmap throws on a zero width or height, so this needs the decor view laid out by
		// setup.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and opening fails if target does not
		// exist.
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/start-screen.png");
	}
}
