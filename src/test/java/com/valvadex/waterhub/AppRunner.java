/*
 * Runs the app from its launcher intent against a local ReadingServer and prints what comes up,
 * rather than asserting. Screens.follow starts whatever the splash starts, and that screen is
 * rendered and printed through dump. The finally block clears both base-URL properties and stops
 * the server even when a step throws.
 */
package com.valvadex.waterhub;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import server.ReadingServer;

/**
 * The program's start on the host (Robolectric), with the server stand-in running on 127.0.0.1: launches the
 * manifest's launcher activity, follows it through the splash, writes what the screen shows to
 * target/screenshots/app.png and prints the view tree. Not matched by Surefire's default includes:
 * mvn -B test -Dtest=AppRunner
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {
    @Test
    public void run() throws Exception {
        // Port 0 is passed, so the URL is built from server.port() rather than a fixed number; the
        // store goes to a fresh temp directory.
        ReadingServer server = ReadingServer.start(0, new File("stubs/server/reading-seed.json"),
                Files.createTempDirectory("reading-server").toFile());
        String url = "http://127.0.0.1:" + server.port() + "/";
        System.setProperty("dx.baseUrl.MrApiManager", url);
        System.setProperty("dx.baseUrl.OcrApiManager", url);
        try {
            Activity splash = Screens.start(Screens.launcherIntent());
            System.out.println("Launched " + splash.getClass().getName() + ", server stand-in on " + url);
            Activity activity = Screens.follow();
            System.out.println("The splash " + (splash.isFinishing() ? "finished" : "stays") + " and started "
                    + activity.getClass().getName());
            File png = Screens.screenshot(activity, "app.png");
            System.out.println("Screenshot: " + png.getAbsolutePath());
            dump(activity.findViewById(android.R.id.content), "");
            // getLatestDialog is null when no dialog was made, and a dismissed dialog can still be
            // the latest, hence both checks.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog on top:");
                dump(dialog.getWindow().getDecorView(), "");
            }
        } finally {
            System.clearProperty("dx.baseUrl.MrApiManager");
            System.clearProperty("dx.baseUrl.OcrApiManager");
            server.stop();
        }
    }

    /**
     * Prints views depth-first, each parent before its children and two spaces deeper per level; a
     * view that is not VISIBLE is skipped together with its whole subtree.
     */
    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                // An id with no resource entry makes getResourceEntryName throw, and the line then
                // shows no id.
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException generatedId) { /* e.g. View.generateViewId() */ }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
