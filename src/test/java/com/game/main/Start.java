/*
 * Runs in order: set the manufacturer, rerun the application's onCreate, build GameMain, advance
 * the main looper, then read the toasts and draw the decor view into a bitmap.
 */
package com.game.main;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

/** The start (run by name): Android's part on an emulated vivo phone; prints what shows, writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		ShadowBuild.setManufacturer("vivo");
		// Robolectric ran onCreate before the test, ahead of the manufacturer change, so it is run
		// again to see vivo.
		RuntimeEnvironment.getApplication().onCreate();
		GameMain game = Robolectric.buildActivity(GameMain.class).setup().get();
		// Eight seconds covers the floating view, which FloatTest finds only after 7.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(t), "text"));
		}
		View decor = game.getWindow().getDecorView();
		// NATIVE graphics mode makes draw produce real pixels; the bitmap takes the decor view's
		// laid-out size.
		Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(screen));
		// The target folder must already exist, since FileOutputStream creates no folders.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: target/screen.png");
	}
}
