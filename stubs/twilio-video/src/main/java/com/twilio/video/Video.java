// Stand-in for the Twilio Video SDK's entry point: connects to a room by name. Rooms of the same
// name, connected from this process, see each other's local participant as a remote participant
// (so a test can play the far end with a second connection).
package com.twilio.video;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class Video {
    static final List<Room> rooms = new ArrayList<>();

    public static synchronized Room connect(Context context, ConnectOptions connectOptions, Room.Listener roomListener) {
        String name = connectOptions.getRoomName() != null ? connectOptions.getRoomName()
                : "RM" + java.util.UUID.randomUUID().toString().replace("-", "");
        Room room = new Room(name, roomListener);
        room.connect(connectOptions);
        return room;
    }

    public static String getVersion() {
        return "7.10.2";
    }

    static synchronized List<Room> others(Room room) {
        List<Room> others = new ArrayList<>();
        for (Room r : rooms) if (r != room && r.getName().equals(room.getName())) others.add(r);
        return others;
    }
}
