/*
 * Feeds Firebase push messages straight into FirebaseMessagingServices.onMessageReceived and reads
 * the result from the shadow NotificationManager. A message without a notification payload must
 * post nothing, while one with a body must post notification id 4, which opens the notifications
 * list. The second test checks that the list screen shows one item per notification in the server
 * reply.
 */
package org.dallevel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import com.google.firebase.messaging.RemoteMessage;
import org.dallevel.Activity.Other.MyNotifications_Activity;
import org.dallevel.Fcm.FirebaseMessagingServices;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    @Rule
    public Backend server = new Backend();

    @Test
    public void pushMessageBecomesANotificationThatOpensTheList() throws Exception {
        // A data-only message: the bundle has no gcm.n keys, so the RemoteMessage carries no
        // notification part.
        Bundle data = new Bundle();
        data.putString("text", "data only");
        Robolectric.setupService(FirebaseMessagingServices.class).onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
        Bundle bundle = new Bundle();
        // Setting "gcm.n.e" to "1" marks the bundle as a notification message, and "gcm.n.body"
        // becomes its body text.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.body", "Gold rate is up");
        Robolectric.setupService(FirebaseMessagingServices.class).onMessageReceived(new RemoteMessage(bundle));
        // The notification is looked up under id 4; any other id returns null and fails the title
        // check.
        Notification notification = shadowOf(manager).getNotification(4);
        assertEquals("CBD New Notifications", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Gold rate is up", notification.extras.getString(Notification.EXTRA_TEXT));
        // The saved intent behind contentIntent must target the notifications list screen.
        assertEquals(MyNotifications_Activity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void notificationsScreenListsTheUsersNotifications() throws Exception {
        Backend.login("1");
        server.answer("GET /Trading_project/mynotification/1", "{\"notifications\":[{\"notifytext\":\"Gold rate is up\","
                + "\"notifystartdate\":\"2026-12-01\"},{\"notifytext\":\"Kiran joined\",\"notifystartdate\":\"2026-12-10\"}]}");
        MyNotifications_Activity screen = Robolectric.setupActivity(MyNotifications_Activity.class);
        server.answered("GET /Trading_project/mynotification/1");
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }
}
