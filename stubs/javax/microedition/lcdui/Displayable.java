/*
 * Stand-in for the Displayable class of the maker's MIDP-on-Android layer, which can't be had: a
 * small working replacement written from the game's calls, not the maker's code.
 */
package javax.microedition.lcdui;

/** Something Display.setCurrent can show. */
public abstract class Displayable {
}
