// Stand-in for firebase-database's DatabaseError. The in-memory database never fails, so no
// listener is ever cancelled with one.
package com.google.firebase.database;

public class DatabaseError {
}
