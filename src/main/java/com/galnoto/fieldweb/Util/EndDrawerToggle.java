package com.galnoto.fieldweb.Util;

/**
 * Toggle for a drawer opened from the end side. HomeActivityNew only declares a field of this type
 * and never creates one; the drawer it shows uses ActionBarDrawerToggle.
 */
public class EndDrawerToggle {
}
