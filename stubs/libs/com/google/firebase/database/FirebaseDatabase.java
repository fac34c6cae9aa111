// Stand-in for Firebase Realtime Database (firebase-database, not served here): one in-memory tree
// of values per process; references write into it and its listeners get the new values.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Map<String, Object> root = new HashMap<>();
    private final List<Object[]> listeners = new ArrayList<>(); // {path, ValueEventListener}
    private final Handler main = new Handler(Looper.getMainLooper());

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path.replaceAll("^/+|/+$", ""));
    }

    synchronized Object get(String path) {
        Object node = root;
        for (String key : keys(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    void set(String path, Object value) {
        List<Object[]> notify = new ArrayList<>();
        synchronized (this) {
            Map<String, Object> node = root;
            String[] keys = keys(path);
            for (int i = 0; i < keys.length - 1; i++) {
                Object next = node.get(keys[i]);
                if (!(next instanceof Map)) node.put(keys[i], next = new HashMap<String, Object>());
                node = (Map<String, Object>) next;
            }
            if (value == null) node.remove(keys[keys.length - 1]);
            else node.put(keys[keys.length - 1], value);
            // A write changes the written node, every node above it and every node below it.
            for (Object[] l : listeners) {
                String p = (String) l[0];
                if (p.equals(path) || path.startsWith(p + "/") || p.startsWith(path + "/")) notify.add(l);
            }
        }
        for (Object[] l : notify) deliver((String) l[0], (ValueEventListener) l[1]);
    }

    void addListener(String path, ValueEventListener listener) {
        synchronized (this) {
            listeners.add(new Object[]{path, listener});
        }
        deliver(path, listener);
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        listeners.removeIf(l -> l[0].equals(path) && l[1] == listener);
    }

    // Listeners are called on the main thread, with the node's value as it is then.
    private void deliver(String path, ValueEventListener listener) {
        main.post(() -> listener.onDataChange(new DataSnapshot(get(path))));
    }

    private static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/+");
    }
}
