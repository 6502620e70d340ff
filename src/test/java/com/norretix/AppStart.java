package com.norretix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches the app in Robolectric from the launcher intent, lets it
 * seed and open MainActivity, prints the screen's visible texts and writes target/start-screen.png.
 * Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        AppHost.boot();
        AppHost.installStore();
        MainActivity main = AppHost.launch().get();
        // the premium dialog opens at start: close it to see the screen
        main.premiumDialog.dismiss();
        AppHost.waitFor(() -> main.findViewById(R.id.homeFragmentContainer) != null
                && main.findViewById(R.id.homeFragmentContainer).isShown());
        View root = main.getWindow().getDecorView();
        AppHost.texts(root).forEach(System.out::println);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }
}
