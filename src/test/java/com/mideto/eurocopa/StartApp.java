/*
 * Chains activity launches under JUnit. Each activity is built and its main looper idled, it is
 * drawn into a PNG, and then it is polled until it starts another activity or finishes. The intent
 * it started becomes the next screen. The chain ends when no activity was started by the time the
 * activity finished or the wait ran out. Closing the DynamoStandIn at the end stops its process
 * and clears its properties.
 */
package com.mideto.eurocopa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app as a device would, under Robolectric: the DynamoDB stand-in with its item, then the
 * launcher activity, then each activity it starts, saving a picture of each screen under target/.
 * Run by the README's start command; its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        try (DynamoStandIn dynamo = DynamoStandIn.start("stubs/dynamodb/item.json")) {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // screen numbers the PNG files in launch order.
            for (int screen = 1; intent != null; screen++) {
                Activity activity = launch(intent);
                save(activity, "target/screen-" + screen + "-" + activity.getClass().getSimpleName() + ".png");
                intent = null;
                // Polls up to 300 times at 50 ms, about 15 seconds, idling the main looper each
                // time so that posted work and handler messages run.
                for (int wait = 0; wait < 300 && intent == null && !activity.isFinishing(); wait++) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                // The next intent the activity started, or null, which ends the chain.
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so the intent must be explicit; without a
        // component this throws NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible, so its window has a
        // laid-out decor view to draw.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void save(Activity activity, String file) throws IOException {
        View view = activity.getWindow().getDecorView();
        // Uses the decor view's current size; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
