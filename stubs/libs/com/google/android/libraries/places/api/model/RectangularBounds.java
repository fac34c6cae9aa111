// Stand-in for the Places SDK's RectangularBounds (an area that biases suggestions); the callers
// only pass it along.
package com.google.android.libraries.places.api.model;

public final class RectangularBounds {
}
