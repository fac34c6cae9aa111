// Stand-in for firebase-database's DatabaseReference: a path in FirebaseDatabase's in-memory tree.
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase db;
    private final String path;

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    public DatabaseReference child(String key) {
        return db.getReference(path.isEmpty() ? key : path + "/" + key);
    }

    /**
     * Returns nothing, unlike the SDK's setValue, which returns a Task.
     */
    public void setValue(Object value) {
        db.set(path, value);
    }

    public void addValueEventListener(ValueEventListener listener) {
        db.addListener(path, listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        db.removeListener(path, listener);
    }
}
