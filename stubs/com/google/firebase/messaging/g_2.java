// Stands in for FCM's shrunk intent service (messaging.g_2): a is called once the task that handled an intent has
// completed. The service counts the intents it is handling and stops itself when the last one is done.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class g_2 extends Service {
    private int runningTasks;

    public synchronized void start(Intent intent) {
        runningTasks++;
    }

    public synchronized void a(Intent intent) {
        if (runningTasks > 0) {
            runningTasks--;
        }
        if (runningTasks == 0) {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
