/*
 * Declares a final class whose only member is a private static string array.
 */
package com.bravaren.uni;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.lang.reflect.Array;

public class EpgReminderReceiver extends BroadcastReceiver {
    /**
     * The table is read by position. Index 1 is the log tag, 2–4 are the incoming extra names,
     * 7–12 are preference key prefixes, 14–19 are the outgoing extra names, and 20–29 are the
     * notification channel and display text.
     */
    private static String[] strings;

    static {
        strings = new String[]{
                "Receiver disparado! Intent:",
                "EPG_REMINDER",
                "canal_id",
                "program_title",
                "program_time",
                "canal_id está nulo!",
                "prefs",
                "canal_url_",
                "canal_nome_",
                "Canal",
                "canal_icone_",
                "canal_epg_id_",
                "canal_categoria_id_",
                "android.intent.action.VIEW",
                "id",
                "nome",
                "url",
                "icone",
                "epg_channel_id",
                "category_id",
                "epg_reminder",
                "notification",
                "Lembretes EPG",
                "Notificações de lembrete para programas de TV",
                "Lembrete de Programa",
                "O programa \"",
                "\" vai começar agora (",
                ")! Ir para o canal?",
                "Ir para o canal",
                "Notificação exibida!",
                "Dados do canal incompletos para canal_id:"
        };
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Log.d(Array.get(strings, 1).toString(), Array.get(strings, 0).toString() + intent);
        String canalId = intent.getStringExtra(Array.get(strings, 2).toString());
        String programTitle = intent.getStringExtra(Array.get(strings, 3).toString());
        String programTime = intent.getStringExtra(Array.get(strings, 4).toString());
        if (canalId == null) {
            Log.e(Array.get(strings, 1).toString(), Array.get(strings, 5).toString());
            return;
        }
        // The channel data must already be stored under these per-channel keys, for example
        // "canal_url_" + "42" for channel id 42.
        SharedPreferences prefs = context.getSharedPreferences(Array.get(strings, 6).toString(), Context.MODE_PRIVATE);
        // Only the URL defaults to null, so the check below fails when no URL is stored. A missing
        // name falls back to "Canal" instead.
        String streamUrl = prefs.getString(Array.get(strings, 7).toString() + canalId, null);
        String nomeCanal = prefs.getString(Array.get(strings, 8).toString() + canalId, Array.get(strings, 9).toString());
        String icone = prefs.getString(Array.get(strings, 10).toString() + canalId, "");
        String epgId = prefs.getString(Array.get(strings, 11).toString() + canalId, "");
        String categoriaId = prefs.getString(Array.get(strings, 12).toString() + canalId, "");
        if (streamUrl == null || nomeCanal == null) {
            Log.e(Array.get(strings, 1).toString(), Array.get(strings, 30).toString() + canalId);
            return;
        }
        Intent fullIntent = new Intent(context, FullscreenPlayerActivity.class);
        fullIntent.setAction(Array.get(strings, 13).toString());
        fullIntent.putExtra(Array.get(strings, 14).toString(), canalId);
        fullIntent.putExtra(Array.get(strings, 15).toString(), nomeCanal);
        fullIntent.putExtra(Array.get(strings, 16).toString(), streamUrl);
        fullIntent.putExtra(Array.get(strings, 17).toString(), icone);
        fullIntent.putExtra(Array.get(strings, 18).toString(), epgId);
        fullIntent.putExtra(Array.get(strings, 19).toString(), categoriaId);
        // A receiver has no activity task of its own, so NEW_TASK is needed to start an activity.
        // CLEAR_TOP removes any activities stacked above an existing player.
        fullIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Used both as the PendingIntent request code and the notification id
        int requestCode = (int) (System.currentTimeMillis() & 268435455);
        // Masking with 268435455 (0x0FFFFFFF) keeps the low 28 bits of the clock, so the value is
        // never negative and only repeats after about 74.6 hours. Because each reminder gets its
        // own request code, FLAG_UPDATE_CURRENT does not overwrite another reminder's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, fullIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String notifChannel = Array.get(strings, 20).toString();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Array.get(strings, 21).toString());
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // leaves the user's settings for it in place, so repeating this on every reminder is
        // harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(notifChannel, Array.get(strings, 22).toString(), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(Array.get(strings, 23).toString());
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The tap target and the "Ir para o canal" button share one PendingIntent, and auto-cancel
        // removes the notification once it is tapped. A missing title or time is concatenated as
        // the text "null".
        notificationManager.notify(requestCode, new NotificationCompat.Builder(context, notifChannel).setSmallIcon(R.drawable.ic_notification).setContentTitle(Array.get(strings, 24).toString()).setContentText(Array.get(strings, 25).toString() + programTitle + Array.get(strings, 26).toString() + programTime + Array.get(strings, 27).toString()).setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true).setContentIntent(pendingIntent).addAction(R.drawable.ic_play, Array.get(strings, 28).toString(), pendingIntent).build());
        Log.d(Array.get(strings, 1).toString(), Array.get(strings, 29).toString());
    }
}
