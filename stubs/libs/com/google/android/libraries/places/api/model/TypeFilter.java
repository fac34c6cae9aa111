// Stand-in for the Places SDK's TypeFilter: which kind of place a query suggests.
package com.google.android.libraries.places.api.model;

public enum TypeFilter { CITIES }
