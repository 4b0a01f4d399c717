package com.xy.zs.xingye;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.xy.zs.xingye.activity.GuideActivity3;
import com.xy.zs.xingye.activity.LaunchActivity2;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): the backend stand-in, then the app under Robolectric as a user
 * opens it twice. The first start shows the guide; the second shows LaunchActivity2 with its
 * login and register buttons, whose screen is written to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends JobsBase {

    @Test
    public void start() throws Exception {
        LaunchActivity2 first = start(LaunchActivity2.class);
        Activity guide = follow(first, GuideActivity3.class);
        System.out.println("first start, in front: " + guide.getClass().getName());

        LaunchActivity2 second = start(LaunchActivity2.class);
        waitFor("the version check", () -> second.findViewById(R.id.ll_lr).getVisibility() == View.VISIBLE);
        System.out.println("second start, in front: " + second.getClass().getName());

        View screen = second.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getAbsolutePath());
    }
}
