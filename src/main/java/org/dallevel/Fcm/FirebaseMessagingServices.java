package org.dallevel.Fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.dallevel.Activity.Other.MyNotifications_Activity;
import org.dallevel.R;

/**
 * Turns each incoming FCM message into a system notification that opens MyNotifications_Activity.
 */
public class FirebaseMessagingServices extends FirebaseMessagingService {

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage)
  {
    // Only the notification payload's body is read. Data payload fields are not used, and a
    // message without a notification payload is let go.
    if (remoteMessage.getNotification() == null) {
      return;
    }
    Log.e("dataremote", ""+remoteMessage.getNotification().getBody());
    String body = remoteMessage.getNotification().getBody();
    Log.e("body", "gg"+body);
    sendNotification(body);
  }
  private void sendNotification(String body)
  {
    Intent intent = new Intent(this, MyNotifications_Activity.class);
    // CLEAR_TOP reuses an existing MyNotifications_Activity in the task instead of stacking
    // another copy.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // FLAG_ONE_SHOT lets this pending intent be used only once.
    PendingIntent pendingintent= PendingIntent.getActivity(this,0 /* Request code */, intent,PendingIntent.FLAG_ONE_SHOT);
    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    //Here we use the NotificationCompat.Builder class to set up our notification.

    NotificationCompat.Builder notifibuilder=new NotificationCompat.Builder(this).
    setSmallIcon(R.mipmap.ic_launcher).
    setContentTitle("CBD New Notifications").
    setContentText(body).
    setAutoCancel(true).
    setContentIntent(pendingintent);

    NotificationManager  notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

    // The fixed id 4 makes each new message replace the previous notification instead of adding
    // another.
    notificationManager.notify(4,notifibuilder.build());

  }

}
