/*
 * EpgEvent keeps one guide entry with its start and stop times as raw strings. It converts them
 * only when asked, either to local "HH:mm" text or to epoch milliseconds, and both paths go
 * through the same input pattern. Missing, short or unparseable times yield "" or 0 rather than an
 * exception, after printing the stack trace.
 */
package com.bravaren.uni.models;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class EpgEvent {
    private String title;
    private String desc;
    private String start;
    private String stop;
    private String channelId; // Associa o evento ao canal

    // Formato de data do EPG, com fuso horário
    private static final String INPUT_DATE_FORMAT = "yyyyMMddHHmmss Z";

    public EpgEvent(String start, String stop, String title, String desc, String channelId) {
        this.start = start;
        this.stop = stop;
        this.title = title;
        this.desc = desc;
        this.channelId = channelId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getStart() {
        return start;
    }

    public String getStop() {
        return stop;
    }

    /** Retorna o ID do canal associado a este evento */
    public String getChannelId() {
        return channelId;
    }

    public String getStartHour() {
        return formatUtcToLocalHour(start);
    }

    public String getStopHour() {
        return formatUtcToLocalHour(stop);
    }

    /** Retorna os timestamps em milissegundos */
    public long getStartTimeMillis() {
        return parseUtcToMillis(start);
    }

    public long getStopTimeMillis() {
        return parseUtcToMillis(stop);
    }

    private String formatUtcToLocalHour(String dateTimeStringWithOffset) {
        // Anything shorter than the 14-digit part cannot match, so the formatter is skipped and ""
        // is returned. A 14-character string without the offset passes this check but fails in
        // parse and still ends at "".
        if (dateTimeStringWithOffset == null || dateTimeStringWithOffset.length() < 14) {
            return "";
        }

        try {
            // A new formatter on each call keeps no parsing state shared between calls or threads.
            SimpleDateFormat sdfInput = new SimpleDateFormat(INPUT_DATE_FORMAT, Locale.getDefault());
            Date date = sdfInput.parse(dateTimeStringWithOffset);
            if (date != null) {
                // The parsed instant is shown in the device's zone, so 20:00 at +0000 displays as
                // 17:00 on a device at UTC-3.
                SimpleDateFormat sdfLocal = new SimpleDateFormat("HH:mm", Locale.getDefault());
                sdfLocal.setTimeZone(TimeZone.getDefault());
                return sdfLocal.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /** Converte string de data para milissegundos (long) */
    private long parseUtcToMillis(String dateTimeStringWithOffset) {
        // Returning 0 for missing or bad input makes such events indistinguishable from the epoch
        // instant itself.
        if (dateTimeStringWithOffset == null || dateTimeStringWithOffset.length() < 14) {
            return 0L;
        }

        try {
            SimpleDateFormat sdfInput = new SimpleDateFormat(INPUT_DATE_FORMAT, Locale.getDefault());
            Date date = sdfInput.parse(dateTimeStringWithOffset);
            // The offset in the string fixes the instant, so this value does not depend on the
            // device's time zone.
            if (date != null) return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }
}
