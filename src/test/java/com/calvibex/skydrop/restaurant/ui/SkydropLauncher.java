package com.calvibex.skydrop.restaurant.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: runs the app as a user starts it (the README's start command), with one location fix
 * from -Dlatitude and -Dlongitude (by default a point that the stub "Centro" restaurant serves),
 * prints what the screen shows and saves a picture of it as target/skydrop-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkydropLauncher extends SkydropHarness {

    @Test
    public void run() throws Exception {
        start();
        fix(new double[]{Double.parseDouble(System.getProperty("latitude", String.valueOf(CENTRO[0]))),
                Double.parseDouble(System.getProperty("longitude", String.valueOf(CENTRO[1])))});
        View menu = activity.findViewById(com.calvibex.skydrop.restaurant.R.id.progress_bar);
        waitFor(() -> menu.getVisibility() != View.VISIBLE);
        Thread.sleep(500);
        idle();
        System.out.println("== " + activity.getActionBar().getTitle());
        for (String text : texts(activity.findViewById(com.calvibex.skydrop.restaurant.R.id.container))) {
            System.out.println(text);
        }
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/skydrop-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved target/skydrop-start.png");
    }
}
