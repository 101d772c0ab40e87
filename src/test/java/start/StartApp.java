package start;

import android.app.Activity;
import android.content.Intent;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: launches the app against the stand-in server, prints what each screen it reaches
 * shows and writes a PNG of each. Properties: start.savedUser (true: a signed-in user is saved first), start.push
 * (launch extras as "key=value,...", as a push notification gives them), start.out (screenshot folder).
 */
@RunWith(StartRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = br.talvoria.flamengo.MyApplication.class, qualifiers = "w360dp-h640dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("start.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        StartHarness.server();
        if (Boolean.getBoolean("start.savedUser")) {
            StartHarness.saveUser();
        }
        File out = new File(System.getProperty("start.out", "target/start"));
        Intent intent = StartHarness.launcherIntent(System.getProperty("start.push", ""));
        for (int screen = 0; intent != null && screen < 4; screen++) {
            Activity activity = StartHarness.open(intent);
            System.out.print(StartHarness.describe(activity));
            System.out.println("  screenshot: " + StartHarness.screenshot(activity, out));
            intent = StartHarness.next(10000);
        }
        System.out.println("server answered: " + StartHarness.server().served);
    }
}
