/*
 * A Robolectric run of the app's start path. It routes HTTP to the local test server, launches the
 * launcher activity, lets it run and taps past the guide pages if they show. It then starts
 * whatever activity the launcher opens, prints the on-screen texts of each screen and saves a PNG
 * of the final one to target/app-start.png. Nothing is asserted; the printout and the picture are
 * the output.
 */
package com.obvatec.shoppingguide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The app's start (see README): launcher, splash, index screen; prints what it shows and writes a picture of it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server has to be running before launch so that the app's first requests already
        // reach it.
        AppDriver.startServer();
        Activity launcher = AppDriver.start(AppDriver.launcherIntent());
        System.out.println("== " + launcher.getClass().getSimpleName());
        // Gives the launcher screen 1.5 seconds to load before its texts are printed.
        AppDriver.run(1500);
        System.out.print(onScreen(launcher.getWindow().getDecorView(), new StringBuilder()));
        View guideSkip = launcher.findViewById(com.pinniuniu.guide.R.id.linear_launcher_guide_skip);
        // The guide skip view is shown only on a first run; otherwise the launcher is left to move
        // on by itself.
        if (guideSkip.isShown()) {
            System.out.println("(first run: the guide pages show; skipping them)");
            guideSkip.performClick();
        }
        // Waits up to 15 seconds for the launcher to request its next activity; if none comes, the
        // launcher itself is printed and drawn.
        Intent next = AppDriver.nextStarted(launcher, 15000);
        // Robolectric only records a requested start, so the activity is built and set up here.
        Activity shown = next == null ? launcher : AppDriver.start(next);
        // Allows three seconds for the screen's requests and layout before the texts and the
        // picture are taken.
        AppDriver.run(3000);
        View decor = shown.getWindow().getDecorView();
        System.out.println("== " + shown.getClass().getSimpleName());
        System.out.print(onScreen(decor, new StringBuilder()));
        // NATIVE graphics mode makes draw produce real pixels; the bitmap takes the laid-out decor
        // size.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/app-start.png");
    }

    /** The texts that the screen shows (views inside the window's visible area), one per line. */
    private static StringBuilder onScreen(View view, StringBuilder out) {
        // getGlobalVisibleRect drops views clipped or scrolled out of the window, which a plain
        // visibility check would still include.
        if (view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(((TextView) view).getText()).append('\n');
            }
            // Children are visited only when their parent is itself on screen.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                onScreen(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
