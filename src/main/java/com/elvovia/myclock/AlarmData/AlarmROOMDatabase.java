package com.elvovia.myclock.AlarmData;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import android.content.Context;

import app.alarm.db.AlarmDao;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

@Metadata(d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\b'\u0018\0 \u00052\u00020\u0001:\u0002\u0005\u0006B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H&\u00a8\u0006\u0007", d2 = { "Lcom/elvovia/myclock/AlarmData/AlarmROOMDatabase;", "Landroidx/room/RoomDatabase;", "()V", "alarmDao", "Lcom/elvovia/myclock/AlarmData/AlarmDao;", "Companion", "Converters", "app_release" }, mv = { 1, 1, 15 })
public abstract class AlarmROOMDatabase extends RoomDatabase {
    public static final AlarmROOMDatabase.DatabaseProvider Companion = new AlarmROOMDatabase.DatabaseProvider(null);
    public static volatile AlarmROOMDatabase instance;
    
    /**
     * --------------------------------------------------- Database Provider ---------------------------------------------------
     *
     * The [getDatabase] Func provides a Synchronized instance of the Database
     *
     * [instance] is volatile, so a write to it is immediately visible to other threads
     */
    public static final class DatabaseProvider {
        
        public final AlarmROOMDatabase getDatabase(Context context) {
            AlarmROOMDatabase instance = AlarmROOMDatabase.instance;
            if (instance != null) {
                return instance;
            }
            AlarmROOMDatabase database;
            synchronized (this) {
                if (AlarmROOMDatabase.instance != null) {
                    return AlarmROOMDatabase.instance;
                }
                database = AlarmROOMDatabase.instance = Room.databaseBuilder(context.getApplicationContext(), AlarmROOMDatabase.class, "alarm_database").build();
            }
            return database;
        }
        
        public DatabaseProvider(DefaultConstructorMarker marker) {
        }
    }
    
    /**
     * --------------------------------------------------- ListConverters ---------------------------------------------------
     *
     * Converts the list of alarm days to a JSON String and back,
     * the String 'alarmString' represents the Days Of The Weeks
     */
    public static final class Converters {
        
        public final java.lang.String fromIntList(java.util.ArrayList<java.lang.Integer> alarmList) {
            String json;
            if (alarmList != null) {
                Gson gson = new Gson();
                Class listClass = alarmList.getClass();
                StringWriter writer = new StringWriter();
                try {
                    gson.toJson(alarmList, listClass, gson.newJsonWriter(writer));
                } catch (IOException exception) {
                    throw new JsonIOException(exception);
                }
                json = writer.toString();
            } else {
                json = null;
            }
            return json;
        }
        
        public final java.util.ArrayList<java.lang.Integer> toIntList(java.lang.String alarmString) {
            ArrayList<Integer> days = new ArrayList<>();
            List parts;
            // Splits the JSON text on its brackets and commas
            split: {
                if (alarmString != null) {
                    String[] delimiters = {"[", ",", "]"};
                    if (delimiters.length == 1) {
                        int start = 0;
                        String delimiter = delimiters[0];
                        if ((delimiter.length() == 0 ? 1 : 0) == 0) {
                            int index = StringsKt.indexOf(alarmString, delimiter, 0, false);
                            if (index != -1) {
                                ArrayList pieces = new ArrayList<>(10);
                                do {
                                    pieces.add(alarmString.subSequence(start, index).toString());
                                    start = delimiter.length() + index;
                                    index = StringsKt.indexOf(alarmString, delimiter, start, false);
                                } while (index != -1);
                                pieces.add(alarmString.subSequence(start, alarmString.length()).toString());
                                parts = pieces;
                                break split;
                            }
                            parts = CollectionsKt.listOf(alarmString.toString());
                            break split;
                        }
                    }
                    Iterable split = StringsKt.split(alarmString, delimiters, false, 0);
                    ArrayList pieces = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(split, 10));
                    for (String piece : (Iterable<String>) split) {
                        pieces.add(piece);
                    }
                    parts = pieces;
                } else {
                    parts = null;
                }
            }
            if (parts != null) {
                if (parts.contains("1")) {
                    days.add(Integer.valueOf(1));
                }
                if (parts.contains("2")) {
                    days.add(Integer.valueOf(2));
                }
                if (parts.contains("3")) {
                    days.add(Integer.valueOf(3));
                }
                if (parts.contains("4")) {
                    days.add(Integer.valueOf(4));
                }
                if (parts.contains("5")) {
                    days.add(Integer.valueOf(5));
                }
                if (parts.contains("6")) {
                    days.add(Integer.valueOf(6));
                }
                if (parts.contains("7")) {
                    days.add(Integer.valueOf(7));
                }
            }
            if (days.size() == 0) {
                return null;
            }
            return days;
        }
        
        public Converters() {
            super();
        }
    }
    
    public abstract AlarmDao alarmDao();
    
    public AlarmROOMDatabase() {
        super();
    }
}
