/*
 * Holds one compile-time int constant for crop_image_menu.
 */
package app.resources;

public final class MenuIds {

  public static final int crop_image_menu = 2131623936;
}
