package com.xy.zs.xingye;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xy.zs.xingye.activity.GuideActivity3;
import com.xy.zs.xingye.activity.LaunchActivity2;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): the backend stand-in, then the app under Robolectric as a user
 * opens it twice. The first start shows the guide; the second shows LaunchActivity2 with its
 * login and register buttons, whose screen is written to target/start-screen.png with
 * Robolectric's native graphics. Where those do not load, the same two starts run with the
 * default graphics and no picture is written.
 */
public class StartApp {

    @Test
    public void start() {
        Result drawn = JUnitCore.runClasses(Drawn.class);
        if (drawn.wasSuccessful()) {
            return;
        }
        System.out.println("no picture written: native graphics did not run here ("
                + drawn.getFailures().get(0).getMessage() + ")");
        Result shown = JUnitCore.runClasses(Shown.class);
        assertTrue(String.valueOf(shown.getFailures()), shown.wasSuccessful());
    }

    /** The two starts with the default graphics. */
    public static class Shown extends JobsBase {
        @Test
        public void start() {
            twoStarts();
        }
    }

    /** The two starts with native graphics, and the second screen drawn to a PNG. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Drawn extends JobsBase {
        @Test
        public void start() throws Exception {
            View screen = twoStarts().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen written to " + png.getAbsolutePath());
        }
    }

    /** Opens the app twice and prints what is in front each time; returns the second screen. */
    static LaunchActivity2 twoStarts() {
        LaunchActivity2 first = JobsBase.start(LaunchActivity2.class);
        Activity guide = JobsBase.follow(first, GuideActivity3.class);
        System.out.println("first start, in front: " + guide.getClass().getName());

        LaunchActivity2 second = JobsBase.start(LaunchActivity2.class);
        JobsBase.waitFor("the version check", () -> second.findViewById(R.id.ll_lr).getVisibility() == View.VISIBLE);
        System.out.println("second start, in front: " + second.getClass().getName());
        List<String> texts = new ArrayList<>();
        shownTexts(second.getWindow().getDecorView(), texts);
        System.out.println("second start, the screen shows: " + texts);
        return second;
    }

    private static void shownTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shownTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
